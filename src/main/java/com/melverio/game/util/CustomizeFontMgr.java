/*
 * Loads one typeface from an asset file and applies it to text views, plain or bold. init must run
 * first, because until then the typeface is unset.
 */
package com.melverio.game.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a font loaded from the assets to text views.
 */
public class CustomizeFontMgr {

	private Typeface _typeface;

	public void init(Context context, String fontAsset) {
		_typeface = Typeface.createFromAsset(context.getAssets(), fontAsset);
	}

	public void setFont(TextView textView) {
		textView.setTypeface(_typeface);
	}

	public void setFontAndBoldStyle(TextView textView) {
		textView.setTypeface(_typeface, Typeface.BOLD);
	}
}
