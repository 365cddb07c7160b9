/*
 * Describes one rectangular region of an image asset and uploads that image to GL the first time
 * it is needed. The size accessors are the rectangle's extent times a debug scale, and colWidths
 * can split the region into columns.
 */
package com.melverio.game.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.melverio.game.global.GlobalSession;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	
	
	/**
	 * Supplies the asset folder prefix used in ensureLoad, so it must be set before loading.
	 */
	public AbstractGLTextures parent;
	
	
	public final String fileName;
	public final int left,top,right,bottom;
	public final int wrapWidth,wrapHeight;
	public boolean _isLoaded = false;
	
	public int textureId;
	
	public float[] colWidths;

	public Texture(String fileName, int left,int top,int right,int bottom,int wrapWidth,int wrapHeight){		
		this.fileName = fileName;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
		this.top = top;
		this.wrapWidth = wrapWidth;
		this.wrapHeight = wrapHeight;
	}
	
	
	public Texture(String fileName, int left,int top,int right,int bottom,int wrapWidth,int wrapHeight,float[] colWidths){
		this(fileName,left,top,right,bottom, wrapWidth, wrapHeight);
		this.colWidths = colWidths;
	}
	
	public Texture(String fileName, int left,int top,int right,int bottom,int wrapWidth,int wrapHeight,int cols){
		this(fileName,left,top,right,bottom, wrapWidth, wrapHeight);
		// Columns are equal: with left 0, right 100 and cols 4, each width is 25.0.
		colWidths = new float[cols];
		for(int i=0;i<cols;i++) {
			colWidths[i] = (right - left)*1.0f/cols;
		}
	}
	
	public int width() {
		return (int) ((right - left) * DebugScaleModifier.INSTANCE.getDebugScale(this));
	}
	
	public int height() {
		return (int) ((bottom - top) * DebugScaleModifier.INSTANCE.getDebugScale(this));
	}
	
	public void ensureLoad(GL10 gl){
		try {
			// The flag makes repeat calls cheap, so each texture is decoded once.
			if (!_isLoaded) {
				AssetManager am = GlobalSession.getAssetMgr();
				InputStream in = am.open(parent.getFolder() + fileName);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// textureId must already hold this texture's GL name, since it is only bound here
				// and never generated.
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				gl.glTexParameterx(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);

				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				// Reads and discards the GL error flag.
				gl.glGetError();
				// The pixels now live in GL, so the bitmap memory is freed.
				bitmap.recycle();
				_isLoaded = true;
			}
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked Error.
			throw new Error(e);
		}
	}

}
