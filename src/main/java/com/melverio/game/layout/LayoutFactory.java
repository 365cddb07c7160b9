/*
 * Builds Android view trees in code. gen creates a full-screen RelativeLayout and hands it to the
 * subclass's fillup, which adds children through the protected helpers. Each helper turns a
 * LayoutSize into RelativeLayout params, so a child gets a fixed size plus left and top margins
 * from the parent's top-left corner. Bitmaps come from BitmapRes, and pressable elements share one
 * state-list builder.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverio.game.util.BitmapRes;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.dornelio.R;

/**
 * Utilities for android layout project
 * 
 * application note:
 * 	*Only the children of RelativeLayout is supported now.
 * 
 */
public abstract class LayoutFactory {

	protected Resources _res;
	protected Context _context;

	/**
	 * Passed to LayoutSize.getLeft and getTop, which swap the screen's width and height when it is
	 * true.
	 */
	protected boolean _isLandscape;

	public LayoutFactory(Activity activity, boolean isLandscape) {
		super();
		_context = activity;
		_res = activity.getResources();
		_isLandscape = isLandscape;
	}

	protected RelativeLayout.LayoutParams getParams(LayoutSize ls) {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ls.getWidth(), ls.getHeight());
		// Right and bottom margins stay 0, so placement rests only on the left and top margins.
		rlp.setMargins(ls.getLeft(_isLandscape), ls.getTop(_isLandscape), 0, 0);
		return rlp;
	}

	protected void addChild(RelativeLayout layout, View view, LayoutSize ls) {
		view.setLayoutParams(getParams(ls));
		layout.addView(view);
	}
	
	/**
	 * Adds an ImageView with no image or background, and returns it for the caller to configure.
	 */
	protected View addImageView(RelativeLayout layout, LayoutSize ls){
		ImageView imageView = new ImageView(_context);
		addChild(layout, imageView, ls);
		return imageView;
	}

	protected View addImageView(int drawableId, RelativeLayout layout, LayoutSize ls) {
		Bitmap bitmap = BitmapRes.load(_res, drawableId);
		ImageView imageView = new ImageView(_context);
		imageView.setImageBitmap(bitmap);
		addChild(layout, imageView, ls);
		return imageView;
	}

	protected View addPressableImageView(int drawableId, int pressedDrawableId, RelativeLayout layout, LayoutSize ls) {
		ImageView imageView = new ImageView(_context);
		Drawable d = getStateListDrawable(drawableId, pressedDrawableId);
		// The state list is set as the background, not as image content, so it is drawn to fill
		// the LayoutSize box.
		imageView.setBackgroundDrawable(d);
		addChild(layout, imageView, ls);
		return imageView;
	}
	
	protected RelativeLayout addClickableRelativeLayout(int drawableId, int pressedDrawableId, RelativeLayout layout, LayoutSize ls){
		RelativeLayout relativeLayout = new RelativeLayout(_context);
		Drawable d = getStateListDrawable(drawableId, pressedDrawableId);
		relativeLayout.setBackgroundDrawable(d);
		addChild(layout, relativeLayout, ls);
		return relativeLayout;
	}
	
	protected StateListDrawable getStateListDrawable(int drawableId, int pressedDrawableId){
		StateListDrawable slDrawable = new StateListDrawable();
		Bitmap normalBitmap = BitmapRes.load(_res ,drawableId);
		Bitmap pressedBitmap = BitmapRes.load(_res ,pressedDrawableId);
		// The pressed state must be added first. A StateListDrawable uses the first entry that
		// matches, and the empty state set below matches every state, so putting it first would
		// hide the pressed image.
		slDrawable.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(pressedBitmap));
        slDrawable.addState(new int[] { }, new BitmapDrawable(normalBitmap));
        return slDrawable ;
	}
	protected void addAdView(RelativeLayout layout, int relativeHorizontal, int relativeVertical){
		// The cast holds because the constructor accepts only an Activity as the context.
		AdView adView = new AdView((Activity)_context, AdSize.BANNER,
				"YOUR_AD_PUBLISHER_ID"); // ad publish id
		RelativeLayout.LayoutParams adLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both arguments are RelativeLayout verb constants applied without an anchor view, for
		// example CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM.
		adLp.addRule(relativeHorizontal);
		adLp.addRule(relativeVertical);
		adView.setLayoutParams(adLp);
		// The fixed id lets other RelativeLayout rules refer to the banner.
		adView.setId(R.id.ad_area);
		
		layout.addView(adView);
	}

	public View gen(){
		RelativeLayout parent = new RelativeLayout(_context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		
		parent.setLayoutParams(lp);

		fillup(parent);
		return parent;
	}

	public abstract void fillup(RelativeLayout layout);

}
