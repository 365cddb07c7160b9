/*
 * Holds one star particle's position, velocity, life and delay, filled by one of two randomizers
 * from the game's Random and read back through the getters. The first keeps a fixed vertical speed
 * and spreads the horizontal one inside a cone. The second keeps a fixed total speed in a random
 * direction.
 */
package com.melverio.game.donkeyjump;

import java.util.Random;

/**
 * 星星控制类
 * 
 */
public class StarRandomPara {

    private float _x;// XY坐标
    private float _y;
    private float _speedX;// XY方向的速度
    private float _speedY;
    private float _life;// 生命值
    private Game _game;

    private float _delay;

    public StarRandomPara(Game game) {
        this._game = game;
    }

    /**
     * 按照设定好的参数，随机产生一个星星<br>
     * <b>步骤:</b><br>
     * 1.根据朝向角的一半求出X轴最大速率<br>
     * 2.在0~最大速率之间随机X轴速率，并随机向左，右<br>
     * 3.y轴速率取飞行速率<br>
     * 4.延迟时间和存在时间，分别从0~1.2n，0.6n~n随机变换<br>
     * 
     * @param rot
     *            朝向角
     * @param x
     *            中心X坐标值
     * @param y
     *            中心Y坐标值
     * @param spdMax
     *            飞行速率
     * @param lifeMax
     *            存在时间
     */
    public void randomPara(double rot, float x, float y, float spdMax, float lifeMax) {

        // E.g. rot 60 and spdMax 10 give tan 30° ≈ 0.577 and maxSpeedX ≈ 5.77.
        double rotate = Math.tan(Math.toRadians(rot / 2));

        Random rand = _game.getRandom();

        _x = x;
        _y = y;
        float maxSpeedX = (float) (spdMax * rotate);

        // 随机一个X轴的方向A
        _speedX = rand.nextFloat() * maxSpeedX;
        // 以50%的概率朝左
        if (rand.nextBoolean()) {
            _speedX = -_speedX;
        }

        _speedY = spdMax;

        // nextInt needs positive bounds, so lifeMax must be at least 2.5 for lifeF to reach 1;
        // e.g. lifeMax 1000 gives lifeF 400 and delayF 1200.
        int lifeF = (int) (0.4 * lifeMax);
        int delayF = (int) (1.2 * lifeMax);
        // delay ~ [0, 1.2 * lifeMax)
        // life ~ [0.6 * lifeMax, 1.0 * lifeMax)

        _delay = rand.nextInt(delayF);
        _life = (int) (lifeMax - lifeF) + rand.nextInt(lifeF);
    }

    /**
     * 设定浮空得分star粒子
     */
    public void randomPara(float speed) {
        Random rand = _game.getRandom();
        // 随机一个X轴的方向A
        _speedX = rand.nextFloat() * speed;
        // 利用勾股定理求出Y开根号
        _speedY = (float) (Math.sqrt((speed * speed - _speedX * _speedX)));
        // 以50%的概率朝左
        if (rand.nextBoolean()) {
            _speedX = -_speedX;
        }
        if (rand.nextBoolean()) {
            _speedY = -_speedY;
        }

        float lifeMax = 300.0f;
        int lifeF1 = 120;
        int lifeF2 = (int) lifeMax - lifeF1;
        _delay = rand.nextInt(100);
        // Always 300, since lifeF1 and lifeF2 add back to lifeMax; only the delay, 0 to 99, is
        // random.
        _life = lifeF2 + lifeF1;
    }

    public float getX() {

        return _x;

    }

    public float getY() {

        return _y;
    }

    public float getSpeedX() {
        return _speedX;
    }

    public float getSpeedY() {
        return _speedY;
    }

    public float getLife() {
        return _life;
    }

    public void setLife(float life) {
        this._life = life;
    }

    public float getDelay() {
        return _delay;
    }

    public void setDelay(float d) {
        this._delay = d;
    }

}
