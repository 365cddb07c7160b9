/*
 * Shows a high-score celebration: a banner centred across the screen with a balloon on each side,
 * the right one a mirror image of the left. The three balloon bitmaps cycle as animation frames
 * while the whole group slides down. The record to beat is read from preferences on construction
 * and on each reset, and isMoreThanRecord compares a score against it. _bottom starts at zero and
 * update hides the group once it reaches zero, so it stays visible past one update only after
 * setBottom gives it a positive height.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Celebration extends Sprite {

    private Game _game;
    private Bitmap _highScore;
    private float _screenWidth;

    private Bitmap[] _balloonBmpList = new Bitmap[3];
    private float[] _balloonXList = new float[3];
    private float[] _balloonYList = new float[3];

    private boolean _visible;

    private static final int _MIN_RECORD = 5000;
    private int _record;

    private boolean _recordBreaking = false;

    private int _frameIndex;
    private static final int FRAME_TIME = 30;

    private static final int MAX_SIZE = 3;

    private static final float SCROLL_MOVE_RANGE = 5;

    public Celebration(Game game, GLTextures textures) {
        _game = game;
        _highScore = new Bitmap(textures, GLTextures.HIGHSCORE, ScaleType.KeepRatio);
        _balloonBmpList[0] = new Bitmap(textures, GLTextures.BALLOON01, ScaleType.KeepRatio);
        _balloonBmpList[1] = new Bitmap(textures, GLTextures.BALLOON02, ScaleType.KeepRatio);
        _balloonBmpList[2] = new Bitmap(textures, GLTextures.BALLOON03, ScaleType.KeepRatio);

        _screenWidth = ScaleFactory.getFullWidth();

        _left = (_screenWidth - _highScore.getWidth()) / 2;
        _bottom = 0;

        // Each balloon is placed so that 53% of its width lies left of a point 17.5% into the
        // banner, and is raised by 5% of its own height; the frames can differ in size, so each
        // frame gets its own offset.
        _balloonXList[0] = _left + _highScore.getWidth() * 0.175f - 0.53f * _balloonBmpList[0].getWidth();
        _balloonYList[0] =  _balloonBmpList[0].getHeight() * 0.05f;
        _balloonXList[1] = _left + _highScore.getWidth() * 0.175f  - 0.53f * _balloonBmpList[1].getWidth();
        _balloonYList[1] =  _balloonBmpList[1].getHeight() * 0.05f;
        _balloonXList[2] = _left + _highScore.getWidth() * 0.175f  - 0.53f * _balloonBmpList[2].getWidth();
        _balloonYList[2] =  _balloonBmpList[2].getHeight() * 0.05f;

        reset();
    }
    public boolean isRecordBreaking() {
        return _recordBreaking;
    }

    public void setRecordBreaking(boolean recordBreaking) {
        _recordBreaking = recordBreaking;
    }

    public boolean isVisible(){
        return _visible;
    }

    public void setVisible(boolean visible){
        _visible = visible;
    }

    public boolean isMoreThanRecord(int score){
        return  score > _record;
    }

    @Override
    public void getRect(RectF rect) {

    }

    public void reset() {
        _frameIndex = 0;
        _frameTime = 0;
        _visible=false;
        _recordBreaking = false;
        _record = Preference.getScore(_game.getContext(), Preference.FIRST_SCORE);
        // The stored best score is floored at 5000, so a stored 3200 still makes 5000 the record
        // to beat.
        _record = _record > _MIN_RECORD ? _record : _MIN_RECORD;
    }

    @Override
    public void update() {
       if(!_visible){
           return;
       }
        _frameTime += _game.getLastSpanTime();
        // Frames advance every 30 time units and wrap after three: at 95 accumulated units the
        // index is 95 / 30 % 3 = 0.
        _frameIndex = (int)_frameTime / FRAME_TIME % MAX_SIZE ;

        // The group drops 5 units per update, however much time has passed, and hides once it
        // reaches or passes zero; starting at 300 it lasts 60 updates.
        _bottom -= SCROLL_MOVE_RANGE;
        if(_bottom <= 0){
            setVisible(false);
        }
    }

    @Override
    public void draw(GL10 gl) {
        if(!_visible){
            return ;
        }

        gl.glPushMatrix();
        gl.glTranslatef(_balloonXList[_frameIndex], _bottom + _balloonYList[_frameIndex], 0f);
        _balloonBmpList[_frameIndex].draw(gl);
        gl.glPopMatrix();

        gl.glPushMatrix();
        // Mirror the left balloon about the screen centre: after the flip and the shift by the
        // width, local x = u lands at screenWidth - balloonX - u, so the bitmap covers the same
        // span measured from the right edge.
        gl.glTranslatef(_screenWidth - _balloonBmpList[_frameIndex].getWidth() - _balloonXList[_frameIndex], _bottom + _balloonYList[_frameIndex], 0f);
        gl.glScalef(-1f, 1f, 1f );
        gl.glTranslatef(-_balloonBmpList[_frameIndex].getWidth(), 0, 0f);
        _balloonBmpList[_frameIndex].draw(gl);
        gl.glPopMatrix();

        gl.glPushMatrix();
        gl.glTranslatef(_left, _bottom, 0f);
        _highScore.draw(gl);
        gl.glPopMatrix();
    }

    public void setBottom(float bottom) {
        _bottom = bottom;
    }
}
