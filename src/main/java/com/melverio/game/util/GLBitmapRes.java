package com.melverio.game.util;

import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.HashMap;

public class GLBitmapRes {
	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
	
	/**
	 * Cached per texture index and never evicted, so every caller shares one Bitmap.
	 */
	public static Bitmap load(GLTextures textures, int textureIndex){
		Bitmap bitmap = _cache.get(textureIndex);
		if(bitmap == null){
			bitmap = new Bitmap(textures, textureIndex, ScaleType.KeepRatio);
			_cache.put(textureIndex, bitmap);
		}
		return bitmap;
	}
	
	public static Bitmap getBitmap(GLTextures textures, Bitmap[] bitmaps, int[] textureIndices, int index, boolean isCircle){
		if(isCircle){
			// Index 5 over 3 bitmaps gives index 2; negative indices still fail.
			index = index % bitmaps.length;
		}else{
			if(index >= bitmaps.length){
				index = bitmaps.length-1;
			}
		}
		Bitmap bitmap = bitmaps[index];
		if(bitmap == null){
			bitmap = GLBitmapRes.load(textures, textureIndices[index]);
			bitmaps[index] = bitmap;
		}
		return bitmap;
	}
}
