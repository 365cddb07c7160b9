/*
 * Animates a shooting star as a trail of eight points laid along a curve from the shared
 * BezierLine. One point is revealed every SHOOTING_TIME/8 of game time, and each fades
 * SHOOTING_TIME after it appears. genShootingStar must run first: it calls init to reset the
 * per-point arrays and set _isAlive, picks start and end points from the game's Random, the screen
 * size and the sun, and fills _xList and _yList. update then advances the inherited _frameTime by
 * the game's last span time and runs the per-point timers, and draw renders only the points marked
 * visible. Until genShootingStar runs, _isAlive keeps its default false and nothing happens.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;
import com.melverio.game.util.AlignType;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class ShootingStar extends Sprite {

    /**
     * Point i of the trail draws frame i modulo this array's length, so the eight ids map one to
     * one onto the eight points.
     */
    private final static int[] _shootingStarIds = { GLTextures.SHOOTINGSTAR01, GLTextures.SHOOTINGSTAR02,
            GLTextures.SHOOTINGSTAR03, GLTextures.SHOOTINGSTAR04, GLTextures.SHOOTINGSTAR05, GLTextures.SHOOTINGSTAR06,
            GLTextures.SHOOTINGSTAR07, GLTextures.SHOOTINGSTAR08 };
    private final static int MAX_SIZE = 8;

    /**
     * Lifetime of each trail point once shown, in the units of the game's span time; divided by 8
     * it also sets the gap between points appearing, so the last point shows at 800 and the star
     * lasts about 1600.
     */
    private static final int SHOOTING_TIME = 800;

    private BitmapSeriesDiff _shootingStarSeries;
    private boolean _isAlive;

    /**
     * Captured in init; genShootingStar subtracts it from centerY to place the start point
     * relative to the screen.
     */
    private float _initMovedHeight;

    private float[] _xList = new float[MAX_SIZE];       //轨迹中心点X值
    private float[] _yList = new float[MAX_SIZE];       //轨迹中心点Y值
    private long[] _aliveTimeList = new long[MAX_SIZE]; //当前每个星星残像的存在时间
    private int[] _frameIndexList = new int[MAX_SIZE];        // 包含每个星星的帧值
    private boolean[] _frameVisible = new boolean[MAX_SIZE]; // 是否显示

    private Game _game;

    public ShootingStar(Game game, GLTextures textures) {
        _game = game;
        _shootingStarSeries = new BitmapSeriesDiff(textures, _shootingStarIds, ScaleType.KeepRatio,
                AlignType.CENTER, AlignType.Bottom);
    }

    /**
     * Restores every timer to SHOOTING_TIME and hides every point; without this the reveal test in
     * update, which needs a timer at exactly SHOOTING_TIME, would never show a faded point again.
     */
    private void init() {

        for (int i = 0; i < MAX_SIZE; i++) {
            _aliveTimeList[i] = SHOOTING_TIME;
            _frameIndexList[i] = i;
            _frameVisible[i] = false;
        }
        _frameTime = 0;
        _isAlive = true;

        _initMovedHeight = _game.getMovedHeight();

    }

    @Override
    public void update() {
        if (_isAlive) {
            _frameTime += _game.getLastSpanTime();

            // Number of points due so far; e.g. with _frameTime 250 and a step of 100, curIndex is
            // 2, so points 0 and 1 are shown. The i < MAX_SIZE test keeps the loop inside the
            // arrays once curIndex passes 8.
            int curIndex = (int) _frameTime / (SHOOTING_TIME / 8);

            for (int i = 0; i < curIndex; i++) {
                if (i < MAX_SIZE && !_frameVisible[i]
                        && _aliveTimeList[i] == SHOOTING_TIME) {
                    _frameVisible[i] = true;
                }
            }

            // A timer is checked before it is reduced, so a point whose timer reaches zero stays
            // visible until the next update hides it; a point just shown above is already reduced
            // in this same update.
            for (int i = 0; i < MAX_SIZE; i++) {
                if (_frameVisible[i]) {
                    if (_aliveTimeList[i] <= 0) {
                        _frameVisible[i] = false;
                    } else {
                        _aliveTimeList[i] -= _game.getLastSpanTime();
                    }
                }
            }
            // The last point appears last, so once its timer has run out every earlier one has
            // too, and the star ends.
            int len = _aliveTimeList.length;
            //当没有帧可以显示的时候,流星消失
            if (_aliveTimeList[len - 1] <= 0) {
                _isAlive = false;
            }
        }
    }

    @Override
    public void draw(GL10 gl) {
        if (_isAlive) {
            for (int i = 0; i < MAX_SIZE; i++) {
                if (_frameVisible[i]) {
                    gl.glPushMatrix();
                    // Setting the frame per point lets one BitmapSeriesDiff draw all eight; the
                    // push and pop keep each translation from adding to the next.
                    _shootingStarSeries.setFrame(_frameIndexList[i]
                            % _shootingStarIds.length);
                    gl.glTranslatef(_xList[i], _yList[i], 0);
                    _shootingStarSeries.draw(gl);
                    gl.glPopMatrix();
                }
            }
        }
    }

    @Override
    public void getRect(RectF tempRect) {

    }

    public void genShootingStar(float centerX, float centerY) {

        float sWidth = ScaleFactory.getFullWidth();
        float sHeight = ScaleFactory.getFullHeight();

        init();

        Random rand = _game.getRandom();
        //流星控制点
        float x0 = rand.nextInt((int) sWidth);
        // Start on the top edge, kept when sunBottom lies between zero and a quarter of the
        // screen.
        float y0 = sHeight;
        float sunBottom = _game.getSun()._bottom;
        // No star while the sun's bottom is above a quarter of the screen. Below zero, y0 falls in
        // the upper half of the space left above centerY. nextInt needs halfLeftHeight > 0.
        if (sunBottom > sHeight / 4) {
            _isAlive = false;
            return;
        } else if (!(sunBottom <= sHeight / 4 && sunBottom >= 0)) {
            int halfLeftHeight = (int) (sHeight - (centerY - _initMovedHeight)) / 2;
            y0 = rand.nextInt(halfLeftHeight);
            y0 = centerY - _initMovedHeight + y0 + halfLeftHeight;
        }
        // If x0 is at least SHOOTING_SPAN/2 from both edges, x3 may be anywhere across the width;
        // otherwise it is drawn from [SHOOTING_SPAN/2, sWidth - SHOOTING_SPAN/2).
        float x3 = 0;
        float y3 = 0;

        //以星星中心点为基点
        if (x0 >= Constants2.SHOOTING_SPAN / 2f && x0 <= sWidth - Constants2.SHOOTING_SPAN / 2f) {
            //(x3,y3)在全屏
            x3 = rand.nextInt((int) sWidth);
        } else {
            //(x3,y3)在非全屏,即在距离多出基点SHOOTING_SPAN/2以内
            x3 = Constants2.SHOOTING_SPAN / 2f + rand.nextInt((int) (sWidth - Constants2.SHOOTING_SPAN));
        }

        // nextInt() may be negative, and a negative odd value gives -1 here, taking the else
        // branch; either way y3 lands within SHOOTING_SPAN of y0.
        if (rand.nextInt() % 2 == 0) {
            y3 = y0 + rand.nextInt((int) Constants2.SHOOTING_SPAN);
        } else {
            y3 = y0 - rand.nextInt((int) Constants2.SHOOTING_SPAN);
        }

        //贝塞尔曲线控制点的坐标
        float x1 = x0 + (x3 - x0) / 4;
        // The control points sit a quarter and a half of the way from start to end, so all four
        // nodes lie on one segment; e.g. x0 100 and x3 500 give x1 200 and x2 300.
        float y1 = y0 + (y3 - y0) / 4;
        float x2 = x1 + (x3 - x0) / 4;
        float y2 = y1 + (y3 - y0) / 4;

        // The BezierLine comes from the game, so these nodes replace any set by an earlier call.
        BezierLine bezierLine = _game.getBezierLine();
        bezierLine.addNode(0, x0, y0);
        bezierLine.addNode(1, x1, y1);
        bezierLine.addNode(2, x2, y2);
        bezierLine.addNode(3, x3, y3);

        for (int i = 0; i < MAX_SIZE; i++) {
            bezierLine.updateAbs(i);
            _xList[i] = bezierLine.getX();
            _yList[i] = bezierLine.getY();
        }
    }

    public boolean isAlive() {
        return _isAlive;
    }
}
