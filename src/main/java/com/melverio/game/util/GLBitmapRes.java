package com.melverio.game.util;

import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.HashMap;

public class GLBitmapRes {
	private static final long serialVersionUID = 4513027971689141449L;
	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
	
	/**
	 * Cached per resource id and never evicted, so every caller shares one Bitmap.
	 */
	public static Bitmap load(GLTextures gl, int resId){
		Bitmap res = _cache.get(resId);
		if(res == null){
			res = new Bitmap(gl, resId, ScaleType.KeepRatio);
			_cache.put(resId, res);
		}
		return res;
	}
	
	public static Bitmap getBitmap(GLTextures gl, Bitmap[] arrays, int[] ids, int key, boolean isCircle){
		if(isCircle){
			// Key 5 over 3 bitmaps gives index 2; negative keys still fail.
			key = key % arrays.length;
		}else{
			if(key >= arrays.length){
				key = arrays.length-1;
			}
		}
		Bitmap res = arrays[key];
		if(res == null){
			res = GLBitmapRes.load(gl, ids[key]);
			arrays[key] = res;
		}
		return res;
	}
}
