/*
 * Draws a sky taller than the screen, the night image stacked above the day image, and scrolls it
 * down so the view passes from day to night. move lowers _bottom between 0 and
 * _minAllowedBottomNight. draw picks the images from _bottom and clips below _slipCoverTop with
 * the scissor box. reset derives both limits from the image heights, so the constructor creates
 * the bitmaps first.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * 天空背景（白天与夜晚）
 * 
 */
public class Sky extends Sprite {

    public static final float SKY_MOVE_LENGTH = 800f;

    public static final float SKY_RATE = 70f; // 天空背景滚动速率

    /**
     * 背景图片
     */
    private Bitmap _bgDay;

    private Bitmap _bgNight;

    /**
     * E.g. day height 1600 and screen height 800 give -800 here; with night height 1600,
     * _minAllowedBottomNight is -2400, where the night image's top meets the screen top.
     */
    private float _minAllowedBottomDay;

    private float _minAllowedBottomNight;

    private float _skyRateFactor;

    private float _moveRate;

    private int _slipCoverTop;

    private Game _game;

    public Sky(Game game, GLTextures textures) {
        _game = game;
        _bgDay = new Bitmap(textures, GLTextures.BACKGROUND, ScaleType.FitScreen);

        _bgNight = new Bitmap(textures, GLTextures.BACKGROUND_NIGHT,
                ScaleType.FitScreen);
        reset();
    }

    @Override
    public void update() {
        _frameTime += _game.getLastSpanTime();
    }

    @Override
    public void draw(GL10 gl) {
        gl.glPushMatrix();

        // The scissor box runs from _slipCoverTop, raised to at least _bottom, to the surface top,
        // and is widened back to the full surface before the pop.
        if (_slipCoverTop < _bottom) {
            _slipCoverTop = (int) _bottom;
        }

        gl.glScissor(0, _slipCoverTop, _game.getSurfaceWidth(), _game
                .getSurfaceHeight()
                - _slipCoverTop);
        gl.glTranslatef(_left, _bottom, 0);

        if (_bottom >= _minAllowedBottomDay) {
            _bgDay.draw(gl);
        }

        // Between the limits both images show: day first, then night one day height above it.
        if (_bottom > _minAllowedBottomNight && _bottom < _minAllowedBottomDay) {
            _bgDay.draw(gl);
            gl.glTranslatef(0, _bgDay.getHeight(), 0);
            _bgNight.draw(gl);
        }

        if (_bottom <= _minAllowedBottomNight) {
            gl.glTranslatef(0, _bgDay.getHeight(), 0);
            _bgNight.draw(gl);
        }

        gl.glScissor(0, 0, _game.getSurfaceWidth(), _game.getSurfaceHeight());
        gl.glPopMatrix();
    }

    @Override
    public void getRect(RectF tempRect) {

    }

    /**
     * set the top of cover,make the sky split into two parts
     * 
     * @param top
     */
    public void setSlipCoverTop(int top) {
        if (top < 0) {
            top = 0;
        }
        _slipCoverTop = top;
    }

    /**
     * 背景滚动期间，调用
     * 
     * @param length
     *            移动距离
     */
    public void move(float length) {
        if (_bottom >= _minAllowedBottomDay) {
            _skyRateFactor = 1f;
        } else if (_bottom > _minAllowedBottomNight
                && _bottom < _minAllowedBottomDay) {
            _skyRateFactor = 1.5f;
        } else if (_bottom <= _minAllowedBottomNight) {
            _skyRateFactor = 2f;
        }

        // The factor slows scrolling further on: length 140 gives a delta of 2 by day, about 1.33
        // between, and 1 at night.
        float delta = length / (_moveRate * _skyRateFactor); // 位移量
        // Moving down stops at _minAllowedBottomNight, moving back up stops at 0.
        _bottom -= delta; // 滚动累积

        // 检查是否越出底部
        if (delta >= 0 && _bottom <= _minAllowedBottomNight) {
            _bottom = _minAllowedBottomNight;
        }

        // 检查是否越出顶部
        if (delta < 0 && _bottom >= 0) {
            _bottom = 0;
        }
    }

    public void setBottom(float value) {
        _bottom = value;
    }

    public void reset() {
        _bottom = _left = 0;
        _slipCoverTop = 0;
        _skyRateFactor = 1f;
        _moveRate = SKY_RATE;

        _minAllowedBottomDay = -(_bgDay.getHeight() - ScaleFactory.getFullHeight());
        _minAllowedBottomNight = -(_bgDay.getHeight() + _bgNight.getHeight() - ScaleFactory.getFullHeight());
    }
}
