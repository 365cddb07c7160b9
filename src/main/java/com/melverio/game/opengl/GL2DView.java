/*
 * Renders a 2D game into an Android GL surface. bindGame installs the view as its own renderer.
 * onSurfaceCreated sets fixed GL state and loads textures, onSurfaceChanged records the surface
 * size, and onDrawFrame redraws continuously using that size. The game and texture objects must be
 * bound before the render thread calls back, since every callback dereferences them.
 */
package com.melverio.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.melverio.game.layout.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer{
	
	public GL2DView(Context context) {
		super(context);
	}
	
	
	public GL2DView(Context context, AttributeSet attrs){
		super(context,attrs);
	}

	public void bindGame(AbstractGame game, AbstractGLTextures textures){
		_game = game;
		_textures = textures;	
		setRenderer(this);
		// setRenderMode comes after setRenderer because the render thread it configures is created
		// by setRenderer.
		setRenderMode(RENDERMODE_CONTINUOUSLY);
	}
	
	
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClearDepthf(1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT
				| GL10.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// With modelview current, this ortho maps 0.._width by 0.._height onto the whole viewport
		// with the origin at the bottom left; on an 800x480 surface the point (400,240) lands at
		// the centre.
		gl.glOrthof(0, _width, 0, _height, -100,
				100);

		gl.glScissor(0, 0, _width, _height);
		
		_game.drawLoading(gl);
		
		_game.drawFrame(gl);
		
		// Texture loading runs only after the frame's drawing calls have been issued.
		_textures.loadInIdle(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		_width = width;
		_height = height;
		Screen.CURRENT_SCREEN.setBounds(width, height);
		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearDepthf(1.0f);
		gl.glDisable(GL10.GL_DEPTH_TEST); // disables depth testing
		gl.glEnable(GL10.GL_BLEND);// enables alpha transparency
		// The source factor GL_ONE treats incoming colour as already multiplied by its alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glClearColor(0, 0, 0, 0);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
				GL10.GL_NICEST);

		gl.glEnable(GL10.GL_POLYGON_SMOOTH_HINT);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT,
				GL10.GL_NICEST);

		gl.glEnable(GL10.GL_SCISSOR_TEST);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		_textures.initTextures(this.getResources(),gl);
		
		_game.initProgress();
	}
	
	private AbstractGame _game;
	private int _width,_height;	
	private AbstractGLTextures _textures;
	
	public int getSurfaceWidth(){
		return _width;
	}
	
	public int getSurfaceHeight(){
		return _height;
	}

	
}
