/*
 * Decodes a drawable resource into an Android bitmap through BitmapFactory, using default options.
 */
package com.melverio.game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapRes {

	public static Bitmap load(Resources res, int drawableId) {
		return BitmapFactory.decodeResource(res, drawableId);
	}
}
