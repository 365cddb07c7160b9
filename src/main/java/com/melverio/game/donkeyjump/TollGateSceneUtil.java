/*
 * Builds and scrolls the level's scene of steps and props, culls sprites that leave the bottom,
 * and resolves the donkey's collisions with props and steps. init must run first: it reads the
 * toll gate, builds the prop weight tables and fills two screens with steps. After that,
 * generateScene turns upward scroll into new steps and props, and generateOverScene only scrolls
 * the scene down. Both share _movedSceneHeight and the last-step fields (_lastStep, _lastStepX,
 * _lastStepY), which each new step is placed relative to. Once the toll gate is achieved, only
 * steps leading to the cup are generated, and then a single cup prop is placed on the last of
 * them. detectCollision is the per-frame entry point for props first, then steps.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.donkeyjump.jump.Fly;
import com.melverio.game.donkeyjump.jump.FlyDiminish;
import com.melverio.game.donkeyjump.jump.FlyLargen;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.sprite.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class TollGateSceneUtil {

    /**
     * Number of steps generated after the toll gate is achieved before the cup appears;
     * generateStepForCup forces a stable step when _stepsForCup equals 19, so the cup always sits
     * on a stable step.
     */
    public static final int MAX_GEN_STEPS_FOR_CUP = 20;
    /**
     * Threshold for preGenSpan in genShootingStar, in the units returned by _game.getGameTime().
     */
    public static final int MAX_GEN_TIMESPAN = 2000;

    /**
     * Index i here matches index i of _tollGate._propAppearStatWeightList and of PROPS_1/PROPS_2;
     * getPropByRandom maps a hit at index i to PROP_LIST[i]. The weight list must therefore hold
     * at least eight entries.
     */
    public static final Prop.PropType[] PROP_LIST = new Prop.PropType[] {
            Prop.PropType.PropSpring, Prop.PropType.PropBall,
            Prop.PropType.PropHat, Prop.PropType.PropPlane,
            Prop.PropType.PropSuper, Prop.PropType.PropUfo,
            Prop.PropType.PropLargen, Prop.PropType.PropDiminish };

    /**
     * Thresholds are per 1000, but the total is multiplied by 15, so the last entry is about 66.
     * Example: eight weights of 1 give sum 8 and divisor 120, so each entry adds 1000/120 = 8 and
     * the array runs 8, 16 … 64. A draw of 0..999 then hits only for 0..64.
     */
    public int[] PROPS_1 = new int[PROP_LIST.length]; //scaled-down cumulative stat weights

    /**
     * Same thresholds without the factor 15. For eight weights of 1, each entry adds 125 and the
     * last is 1000, so nearly every draw hits. Integer truncation can leave the last entry a
     * little under 1000.
     */
    public int[] PROPS_2 = new int[PROP_LIST.length]; //full cumulative stat weights

    /**
     * Vertical distance between regular steps: _STEP_V_MAX_SPAN times _tollGate._stepVSpanWeight,
     * set in init.
     */
    private float _STEP_V_SPAN;
    /**
     * Taken from getPhysicsUtil().getS() times _GAME_Y_SCALE_FACTOR and truncated to int.
     * fillUpStep inserts extra steps when a gap reaches this value.
     */
    private float _STEP_V_MAX_SPAN;

    /**
     * Steps generated since the last prop; generateProp compares it with the gate's min/max step
     * counts and resets it to 0 when it places a prop.
     */
    private int _prop_gen_steps = 0;

    /**
     * Total scroll offset in scene units. It is raised by generateScene, lowered by
     * generateOverScene, and used as the cull line for sprites.
     */
    private float _movedSceneHeight = 0;//real moved height
    /**
     * Upward scroll not yet turned into steps; generateScene consumes it in whole _STEP_V_SPAN
     * units and keeps the remainder for the next call.
     */
    private float _movedHeight = 0;

    /**
     * In init, the y of the next step, advanced one span per iteration from SPRITE_GEN_MIN_HEIGHT.
     */
    private float _curY;

    private Game _game;

    /**
     * Most recently placed step. The cup is attached to it, and fillUpStep compares new steps with
     * it.
     */
    private Step _lastStep;
    /**
     * _lastStepY is the y requested for the last step, not its rect bottom; _lastStepX is its left
     * edge. Both are read by fillUpStep before being overwritten.
     */
    private float _lastStepY, _lastStepX;

    private Prop.PropType[] _propTypeItems = new Prop.PropType[6];

    //for random generate steps horizontally 
    private boolean _isInExStepState;
    /**
     * randomX decrements this count on each call and leaves the state once it drops below 0.
     */
    private int _levelExStepCount;  //extremely hard to jump to next step. so the next ...x.. steps must on different sides

    /**
     * Gate configuration (step and prop probabilities, spans, goals), taken from the view in init.
     */
    private TollGate _tollGate;

    private TollGateView _tollGateView;

    //for shooting star generating information
    private long _preGenTime; 


    //try to generate cup boss when 20 steps
    private boolean _isCupGen;
    /**
     * Counts non-null steps generated after the toll gate is achieved; reaching
     * MAX_GEN_STEPS_FOR_CUP stops step generation.
     */
    private int _stepsForCup;

    /**
     * Column 0 is a percent threshold and column 1 is how many stars to spawn. genShootingStar
     * reads only row 6, which gives a 7% chance of one star.
     */
    public static final int[][] LEVEL_GEN_SHOOTINGSTAR_STAT = {
        {0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}, {5, 1}, {7, 1}, {10, 1}, {14, 1}, {19, 1}
    };


    /**
     * Sets only the step span ceiling; init must be called before any generation or collision
     * method, because those read _tollGate.
     */
    public TollGateSceneUtil(Game game, GLTextures textures) {
        _game = game;
        _STEP_V_MAX_SPAN = (int) (_game.getPhysicsUtil().getS() * Constants._GAME_Y_SCALE_FACTOR);
    }


    /**
     * Fills array with cumulative thresholds out of 1000 from the gate's prop weights. If the
     * weights sum to 0, the integer division throws ArithmeticException.
     */
    private void initWeightsArray(int[] array, boolean fullFill) {
        int[] weights = _tollGate._propAppearStatWeightList;


        int weightAdd = getSum(weights);

        if (!fullFill) { //scale down the weights for the first pass
            weightAdd *= 15;
        }


        // Each term uses integer division, so small weights can add 0 and the running total can
        // end below 1000.
        array[0] = 1000 * weights[0] / weightAdd;
        for (int i = 1; i < PROP_LIST.length; i++) {
            array[i] = array[i - 1] + 1000 * weights[i] / weightAdd;
        }

    }

    private int getSum(int[] weights) {
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += weights[i];
        }
        return sum;
    }

    /**
     * Starts from SPRITE_GEN_MIN_HEIGHT and places one step, plus a possible prop, per
     * _STEP_V_SPAN until about two screen heights are covered. The last-step fields are updated
     * only when a step is returned.
     */
    public void init(ArrayList<Sprite> list) { //generate the starting scene of the level
        _tollGateView = _game.getTollGateView(); //for initialization
        _tollGate = _tollGateView.getTollGate();

        // Example: a max span of 200 and a weight of 0.6 give 120 between steps.
        _STEP_V_SPAN = _STEP_V_MAX_SPAN * _tollGate._stepVSpanWeight;

        initWeightsArray(PROPS_1, false);

        initWeightsArray(PROPS_2, true);

        for (int i = 0; i < _propTypeItems.length; i++) {
            _propTypeItems[i] = null;
        }


        _prop_gen_steps = 0;
        // All generation state is reset here, so init can start a fresh level on the same
        // instance.
        _curY = Constants2.SPRITE_GEN_MIN_HEIGHT;
        _lastStepY = 0;
        _lastStepX = 0;
        _lastStep = null;
        _movedSceneHeight = 0;


        _movedHeight = 0;



        _isInExStepState = false;
        _levelExStepCount = 0;

        _preGenTime = 0;

        _isCupGen = false;
        _stepsForCup = 0;

        //fill the first two screens with steps
        float screenW = ScaleFactory.getFullWidth();
        // Height still to fill: two full screens minus the starting offset.
        float remainingY = ScaleFactory.getFullHeight() * 2 - _curY;

        int count = 1;
        while (true) {
            _curY += _STEP_V_SPAN;

            Step tmp = generateStep(screenW, _curY);
            if (tmp != null) {
                _lastStepX = tmp._left;
                _lastStepY = _curY;
                _lastStep = tmp;
                _game.addSprite(tmp);
            }

            Prop prop = generateProp(tmp, screenW, _curY);
            if (prop != null)
                _game.addSprite(prop);

            remainingY -= _STEP_V_SPAN;
            // Stops once no more than one further span remains. For example, with 2000 to fill and
            // a span of 120, the loop places 16 steps and leaves 80.
            if (remainingY <= _STEP_V_SPAN)
                return;

            count++;
        }
    }

    /** generate the platform and the reward */
    public void generateScene(ArrayList<Sprite> list, float moveSpan) {
        if (moveSpan <= 0)
            return;
        _movedHeight += moveSpan;//real moved height
        _movedSceneHeight += moveSpan;

        // When the gate is achieved and enough cup steps exist, the cup prop is added once on
        // _lastStep. After that, calls only scroll and cull.
        if(_tollGateView.isTollGateAchieved() && _stepsForCup >= MAX_GEN_STEPS_FOR_CUP){
            if(!_isCupGen){
                _isCupGen = true;

                _game.addSprite(generateCupProp(_lastStep));

            }

            setSpriteMovedHeight(list, _movedSceneHeight);
            return;

        }


        float screenW = ScaleFactory.getFullWidth();

        _curY = (int)(_movedSceneHeight + 2 * ScaleFactory.getFullHeight());

        screenW = (int)screenW;

        // Example: with a span of 120 and _movedHeight 300, two steps are generated and 60 carries
        // over. The loop subtracts first and undoes the subtraction when the result goes negative.
        if (_movedHeight >= _STEP_V_SPAN) {
            int count = 1;
            while (true) {
                _movedHeight -= _STEP_V_SPAN;

                if (_movedHeight < 0) {
                    _movedHeight += _STEP_V_SPAN;
                    break;
                }


                // The next step sits one span above the last placed step. The extra 0.5 keeps
                // stepY - _lastStepY at or above _STEP_V_SPAN in the float check inside
                // generateStep and generateStepForCup.
                float stepY = _lastStepY + _STEP_V_SPAN + 0.5F;

                Step tmp;


                if (!_tollGateView.isTollGateAchieved()) {
                    tmp = generateStep(screenW, stepY);
                } else { //generate the steps leading to the cup when tollGate achieved
                    tmp = generateStepForCup(screenW, stepY);
                }

                //fill up missed steps
                if (tmp != null) {
                    // Must run before the last-step fields are updated, because fillUpStep reads
                    // them as the previous step's position.
                    fillUpStep(list, screenW, tmp, _lastStep);

                    _lastStepX = tmp._left;
                    _lastStepY = stepY;
                    _lastStep = tmp;

                    _game.addSprite(tmp);

                }

                // Props appear only before the gate is achieved; afterwards each new step counts
                // toward the cup instead.
                if (!_tollGateView.isTollGateAchieved()) {
                    Prop prop = generateProp(tmp, screenW, stepY);
                    if (prop != null) {
                        _game.addSprite(prop);
                    }
                } else
                {
                    if (tmp != null) _stepsForCup++;
                }

                count++;

            }
        }

        // Culls sprites below the new scroll line and pushes the offset to the remaining steps and
        // props.
        setSpriteMovedHeight(list, _movedSceneHeight);
    }

    /** move the scene down */
    public void generateOverScene(ArrayList<Sprite> list, float moveSpan) {
        if (moveSpan >= 0)
            return;

        _movedSceneHeight += moveSpan;


        setSpriteMovedHeight(list, _movedSceneHeight);

    }


    /**
     * Removes each sprite whose rect top is below movedHeight, which means fully below the view in
     * these y-up rects. Only surviving Step and Prop sprites receive the new offset.
     */
    private void setSpriteMovedHeight(ArrayList<Sprite> list, float movedHeight) {
        Sprite sprite;
        int i = 0;
        while (i < list.size()) {
            sprite = list.get(i);

            sprite.getRect(sprite._rect); //for check whether the sprite is gone or not

            if (sprite._rect.top < movedHeight) {//is out of screen
                _game.removeSprite(sprite);
                continue;//removed, so the next sprite takes this index
            } else {
                if (sprite instanceof Step) {
                    ((Step) sprite).setMovedHeight(movedHeight);

                } else if (sprite instanceof Prop) {
                    ((Prop) sprite).setMovedHeight(movedHeight);

                }
            }

            i++;
        }
    }


    /**
     * Returns true when no sprite reports being in screen, including for an empty list.
     */
    public boolean isSpritesOutOfScreen(ArrayList<Sprite> list) {
        boolean ret = true;
        for (int i = 0; i < list.size(); i++) {
            Sprite sprite = list.get(i);
            if (sprite.isInScreen()) {
                ret = false;
                break;
            }
        }

        return ret;
    }





    /**
     * Props are resolved first because a prop can reset the physics, which changes isUp for the
     * step checks that follow. The upward step result is discarded; only a downward landing is
     * returned.
     */
    public Sprite detectCollision(ArrayList<Sprite> sprites, Donkey donkey) {
        detectCollisionWithProps(sprites, donkey);
        detectCollisionWithStepsUp(sprites, donkey);
        return detectCollisionWithStepsDown(sprites, donkey);
    }


    /**
     * Re-applies the donkey's bottom so its matrix is rebuilt, then resets physics with the given
     * start velocity and acceleration. scaleFactor is not read here.
     */
    private void setDonkeyScale(Donkey donkey, float scaleFactor, float v0, float a){
        donkey.setBottom(donkey._bottom);//change donkey matrix info
        _game.getPhysicsUtil().reset(v0, a);
    }

    // detect the collision with props,and do the effect.
    private Sprite detectCollisionWithProps(ArrayList<Sprite> list, Donkey donkey) {
        Prop prop = null;
        Sprite sp = null;


        for (int i = list.size() - 1; i >= 0; i--) {
            sp = list.get(i);

            if (sp instanceof Prop) {
                prop = (Prop) sp;
                prop.getRect(prop._rect);

                if (prop.getType() == Prop.PropType.PropSpring) {
                    if (!_game.getPhysicsUtil().isUp() && isCollidedWithStep(donkey, prop._rect)) { //when down, and collide with spring, auto turn up with the spring velocity
                        _game.getPhysicsUtil().reset();
                        donkey.setBottom(prop._rect.top);
                        Fly fly = _game.getFlyFactory().getFlyByPropType(prop.getType());
                        fly.setProp(prop);


                        if (donkey.getFly() != null) {
                            donkey.getFly().reset();
                            fly.setPackFly(donkey.getFly());
                        }
                        donkey.setFly(fly);
                        TollGate.checkGoal(_tollGate, _tollGate._id, prop.getType().getValue(), 1, false);
                        _tollGateView.checkTollGate(_tollGate);

                        return prop;
                    }
                } else {
                    Fly fly = donkey.getFly();
                    if (isCollidedWithProp(donkey, prop._rect)) { //now has eaten, so the donkey state will be changed

                        // A non-cup prop is skipped while a fly is active, unless that fly allows
                        // overlay; the cup is always taken.
                        if (!(prop.getType() == Prop.PropType.PropCup
                                || fly == null
                                || (fly != null && fly.isAllowedOverlay())
                                )
                           ) continue;


                        prop.playMusic();
                        prop.startAnim();


                        if (prop.getType() == Prop.PropType.PropCup) { // for cup
                            _tollGateView.setCupStateGot();
                            TollGate.checkGoal(_tollGate, _tollGate._id, prop.getType().getValue(), 1, false);
                            _tollGateView.checkTollGate(_tollGate);

                            return null;

                        } else {

                            TollGate.checkGoal(_tollGate, _tollGate._id, prop.getType().getValue(), 1, false);
                            _tollGateView.checkTollGate(_tollGate);

                            // When a Diminish or Largen prop is eaten while a fly is active, the
                            // same fly type is prolonged and any other type is ended. The method
                            // then returns null without giving a new fly in this call.
                            if (prop.getType() == Prop.PropType.PropDiminish){
                                if (fly != null) {
                                    if (fly.getFlyType() == Prop.PropType.PropDiminish) {
                                        fly.prolongTime();
                                    } else {
                                        fly.finishFly();
                                    }
                                    return null;
                                }
                                setDonkeyScale(donkey, FlyDiminish.SCALE_FACTOR, Constants._G_DIMINISH_VELOCITY, Constants._G_DIMINISH_ACCELERATE);
                            } else if (prop.getType() == Prop.PropType.PropLargen) {
                                if (fly != null) {
                                    if (fly.getFlyType() == Prop.PropType.PropLargen) {
                                        fly.prolongTime();
                                    } else {
                                        fly.finishFly();
                                    }
                                    return null;
                                }
                                setDonkeyScale(donkey, FlyLargen.SCALE_FACTOR, Constants._G_LARGEN_VELOCITY, Constants._G_LARGEN_ACCELERATE);
                            } else {
                                // Every other prop restores normal scale and default physics
                                // before its fly is attached.
                                donkey.setScaleFactor(1.0f);
                                _game.getPhysicsUtil().reset();
                            }

                            donkey.setBottom(donkey._bottom);//change donkey matrix info


                            // The new fly comes from the fly factory by prop type and replaces any
                            // previous one.
                            donkey.setFly(_game.getFlyFactory().getFlyByPropType(prop.getType()));

                            return prop;
                        }
                    }
                }
            }
        }
        return null;
    }

    // detect the collision when jumping up between the jumper(Donkey) and the platform(step).
    private Sprite detectCollisionWithStepsUp(ArrayList<Sprite> list, Donkey donkey) {
        if (!_game.getPhysicsUtil().isUp()) {
            return null;
        } else {
            float v =_game.getPhysicsUtil().getCurVelocity();
            // only when v>0 and v<10, step up;
            if(!(v > 0 && v < 10)) return null;
        }

        Step step = null;
        Sprite collidedStep = null;
        Sprite sp = null;

        for (int i = list.size() - 1; i >= 0; i--) {
            sp = list.get(i);
            if(!(sp instanceof Step)) continue;
            step = (Step) sp;

            step.getCollisionRect(step._rect);

            if (isCollidedWithStep(donkey, step._rect)) {
                donkey.setBottom(donkey._bottom);//change donkey matrix info
                donkey.setLandedStep(step);

                donkey.startAnim(Donkey.AnimType.Fly);

                checkTimeEnoughWhenJump(donkey);


                //set jump step velocity
                _game.getPhysicsUtil().reset();
                _game.getPhysicsUtil().setUpcastWithVelocity(Constants._DONKEY_FLOATUP_VELOCITY);

                if(step.getType() == Step.StepType.Brash){
                    TollGate.checkGoal(_tollGate, _tollGate._id, TollGateConstants.TREAD_FRAGILESTEP_ID, 1, false);
                    _tollGateView.checkTollGate(_tollGate);
                }

                collidedStep = step;

                break;
            }
        }

        return collidedStep;
    }

    // detect the collision when falling down between the jumper(donkey) and the platform(step).
    // also will add the effect to the donkey
    private Sprite detectCollisionWithStepsDown(ArrayList<Sprite> list, Donkey donkey) {
        if (_game.getPhysicsUtil().isUp())
            return null;

        Step step = null;
        Sprite collidedStep = null;
        Sprite sp = null;

        for (int i = list.size() - 1; i >= 0; i--) {
            sp = list.get(i);

            if(!(sp instanceof Step)) continue;

            step = (Step) sp;
            step.getCollisionRect(step._rect);

            if (isCollidedWithStep(donkey, step._rect)) {
                step.playMusic();

                donkey.setBottom(step._rect.top);//change donkey matrix info


                donkey.setLandedStep(step);

                if (donkey.getFly() != null) {
                    // The fly's time check runs before its reset.
                    checkTimeEnoughWhenJump(donkey);

                    donkey.getFly().reset();
                } else {
                    _game.getPhysicsUtil().reset();
                }

                if(step.getType() == Step.StepType.Brash){
                    TollGate.checkGoal(_tollGate, _tollGate._id, TollGateConstants.TREAD_FRAGILESTEP_ID, 1, false);
                    _tollGateView.checkTollGate(_tollGate);
                }

                return step;
            }
        }
        return null;
    }

    private void checkTimeEnoughWhenJump(Donkey donkey) {
        Fly fly = donkey.getFly();
        if (fly != null) {
            fly.checkTimeEnoughWhenJump();
        }
    }  

    /**
     * Returns true at once when a bottom corner of the collided rect lies inside the step.
     * Otherwise it sweeps the path: calcX gives the donkey's x at the step's top and bottom y,
     * shifted by the collided-rect inset. It then requires some horizontal overlap at either y,
     * and that the donkey crossed the step band between the old and current frame.
     */
    public boolean isCollidedWithStep(Donkey donkey, RectF stepRect) {
        boolean ret = true;

        // _rect is refreshed before the collided rect because deltaX reads both.
        donkey.getRect(donkey._rect);

        //get donkey's collided rect
        donkey.getDonkeyCollidedRect(donkey._collidedRect);

        //first test whether a bottom corner is inside the step
        if (!isCollided(donkey._collidedRect.left, donkey._collidedRect.bottom, stepRect)
            && !isCollided(donkey._collidedRect.right, donkey._collidedRect.bottom, stepRect)) {
            float deltaX = donkey._collidedRect.left - donkey._rect.left;
            float bottomX = donkey.calcX(stepRect.bottom) + deltaX;
            float topX = donkey.calcX(stepRect.top) + deltaX;
            // With an infinite slope the path is vertical, so the old left edge is used at both
            // heights.
            if (donkey._k == Float.MAX_VALUE) {//if slope is maximum, should take its old x as new x
                bottomX = donkey._oldRect.left + deltaX;
                topX = donkey._oldRect.left + deltaX;
            }
            float width = donkey._collidedRect.right - donkey._collidedRect.left;

            ret = (topX >= stepRect.left && topX <= stepRect.right) || (topX+width >= stepRect.left && topX+width <= stepRect.right);
            ret = ret || (bottomX >= stepRect.left && bottomX <= stepRect.right) || (bottomX+width >= stepRect.left && bottomX+width <= stepRect.right);

            //the step may have been crossed between the last frame and this one
            ret = ret && (donkey._oldRect.bottom >= stepRect.top && donkey._rect.bottom <= stepRect.bottom);
        }

        return ret;
    }

    //ensure every props can be detected
    public boolean isCollidedWithProp(Donkey donkey, RectF propRect) {
        boolean ret = false;

        donkey.getRect(donkey._rect);

        if(
                isCollided(donkey._rect.left, donkey._rect.top, propRect) ||
                isCollided(donkey._rect.left, donkey._rect.bottom, propRect) ||
                isCollided(donkey._rect.right, donkey._rect.top, propRect) || 
                isCollided(donkey._rect.right, donkey._rect.bottom, propRect) ||
                isCollided(propRect.left, propRect.top, donkey._rect) ||
                isCollided(propRect.left, propRect.bottom, donkey._rect) ||
                isCollided(propRect.right, propRect.top, donkey._rect) || 
                isCollided(propRect.right, propRect.bottom, donkey._rect)

          ) {
            ret = true;
        } else {//don't collide in this frame
            float bottomX = donkey.calcX(propRect.bottom);
            float topX = donkey.calcX(propRect.top);
            if (donkey._k == Float.MAX_VALUE) {//if slope is maximum, should take its old x as new x
                bottomX = donkey._oldRect.left;
                topX = donkey._oldRect.left;
            }
            boolean containX = ((bottomX >= propRect.left && bottomX <= propRect.right)
                    || ((bottomX + donkey.getDonkeyWidth()) >= propRect.left && (bottomX + donkey.getDonkeyWidth()) <= propRect.right))
            		|| ((topX >= propRect.left && topX <= propRect.right)
                    || ((topX + donkey.getDonkeyWidth()) >= propRect.left && (topX + donkey.getDonkeyWidth()) <= propRect.right));

            boolean fullJumpIntoProp = (donkey._oldRect.top <= propRect.bottom && donkey._rect.bottom >= propRect.top) && containX;
            boolean fullFallIntoProp = (donkey._oldRect.bottom >= propRect.top && donkey._rect.top <= propRect.bottom) && containX;
            ret = fullJumpIntoProp || fullFallIntoProp;
        }

        return ret;
    }

    /**
     * Rects here are y-up (top >= bottom), and all edges count as inside. Example: left 0, right
     * 10, top 20, bottom 10 contains (5, 15) and (10, 20) but not (5, 25).
     */
    public boolean isCollided(float x, float y, RectF rect) {
        boolean ret = true;
        if (x < rect.left)
            ret = false;
        else if (x > rect.right)
            ret = false;
        else if (y > rect.top)
            ret = false;
        else if (y < rect.bottom)
            ret = false;
        return ret;
    }

    //fill up the steps vertically/horizontally
    public void fillUpStep(ArrayList<Sprite> list, float screenW, Step curStep, Step lastStep) {
        if (curStep == null || lastStep == null)
            return;

        float movedY = 0;

        float deltaY = curStep._bottom - _lastStepY;
        float stepX = _lastStepX; 
        float stepY = _lastStepY;

        if (deltaY > _STEP_V_MAX_SPAN) {
            Step tmp;
            // Each filler rises by twice its height and moves half its width toward the screen
            // centre. Example: a gap of 300, max 200 and height 20 place three fillers at +40, +80
            // and +120, and stop when 180 is left.
            while (deltaY - movedY >= _STEP_V_MAX_SPAN) {
                tmp = _game.getGcStep(Step.StepType.Brash);
                tmp.setMovedHeight(_movedSceneHeight);

                tmp.getRect(tmp._rect);

                // Math.abs is needed because RectF.height() is negative when top is above bottom.
                movedY += Math.abs(tmp._rect.height()) * 2.0f;

                if (stepX <= screenW / 2.0f) { //move towards the screen center
                    stepX += tmp._rect.width() / 2.0f;
                } else {
                    stepX -= tmp._rect.width() / 2.0f;
                }


                if (stepX < 0)
                    stepX = 0;
                else if (stepX > screenW - tmp._rect.width()) {
                    stepX = screenW - tmp._rect.width(); 
                }


                tmp.setLBPosition(stepX, stepY + movedY);
                list.add(list.size() - 1, tmp);
            }
        } else { //fill up horizontally only when the 2 steps may drift too far apart vertically
            float stepsVMax = curStep.getMoveVMax() + deltaY + lastStep.getMoveVMax();

            // Only a Brash last step, or a pair of FloatingTB steps, triggers the extra stable
            // step.
            if (stepsVMax > _STEP_V_MAX_SPAN
                    && (((lastStep.getType() == Step.StepType.Brash)
                            || (curStep.getType() == Step.StepType.FloatingTB && lastStep.getType() == Step.StepType.FloatingTB)

                            ))) {


                Step tmp = generateStableStep();
                tmp.setMovedHeight(_movedSceneHeight);

                tmp.getRect(tmp._rect);

                if (stepX <= screenW / 2.0f) {
                    stepX += tmp._rect.width() * 1.5F;
                } else {
                    stepX -= tmp._rect.width() * 1.5F;
                }


                if (stepX < 0)
                    stepX = 0;
                else if (stepX > screenW - tmp._rect.width()) {
                    stepX = screenW - tmp._rect.width(); 
                }

                // Placed 1.5 widths toward the centre and one step height above the last step,
                // clamped to the screen.
                tmp.setLBPosition(stepX, stepY + Math.abs(tmp._rect.height()));
                list.add(list.size() - 1, tmp);
            }

        }       


    }


    /**
     * Returns null unless stepY is at least one span above the last step. _stepAppearStatList
     * holds cumulative percent thresholds. Example: {40, 60, 80} gives stable for 0..40,
     * FloatingTB for 41..60, FloatingLR for 61..80 and Brash for 81..99.
     */
    public Step generateStep(float screenW, float stepY) {
        float tmpV, tmpX;

        Random random = _game.getRandom();

        float delta = 0;
        int rand = 0;

        Step tmp = null;

        delta = stepY - _lastStepY;

        if (delta >= _STEP_V_SPAN) { //step can be appeared by distance
            rand = random.nextInt(100);

            if (rand <= _tollGate._stepAppearStatList[0]) {
                tmp = generateStableStep();
            } else if (rand <= _tollGate._stepAppearStatList[1]) {
                tmp = _game.getGcStep(Step.StepType.FloatingTB);
                // A FloatingTB step may move by up to half the normal span; fillUpStep adds this
                // range when checking gaps.
                tmp.setMoveVMax(_STEP_V_SPAN / 2.0f);
            } else if (rand <= _tollGate._stepAppearStatList[2]) {
                tmp = _game.getGcStep(Step.StepType.FloatingLR);
            } else {
                tmp = _game.getGcStep(Step.StepType.Brash);
            }

            tmp.setMovedHeight(_movedSceneHeight);

            tmp.getRect(tmp._rect);

            tmpX = randomX(screenW, tmp._rect.width());
            tmpV = randomY(stepY);

            tmp.setLBPosition(tmpX, tmpV);

            _prop_gen_steps ++;
        }

        return tmp;
    }

    /**
     * Fixed mix of 0..20 stable, 21..50 FloatingLR and the rest Brash. FloatingTB is never
     * produced here.
     */
    public Step generateStepForCup(float screenW, float stepY) { //generate the steps leading to the cup
        float tmpV, tmpX;

        Random random = _game.getRandom();

        float delta = 0;
        int rand = 0;

        Step tmp = null;

        delta = stepY - _lastStepY;

        if (delta >= _STEP_V_SPAN) { //step can be appeared by distance
            rand = random.nextInt(100);

            // At 19, this is the 20th cup step, and the next generateScene call places the cup on
            // it.
            if (rand <= 20 || _stepsForCup == MAX_GEN_STEPS_FOR_CUP - 1) { //the last step will be the best for the cup
                tmp = generateStableStep();
            } else if (rand <= 50) {
                tmp = _game.getGcStep(Step.StepType.FloatingLR);
            } else {
                tmp = _game.getGcStep(Step.StepType.Brash);
            }

            tmp.setMovedHeight(_movedSceneHeight);

            tmp.getRect(tmp._rect);

            tmpX = randomX(screenW, tmp._rect.width());
            tmpV = randomY(stepY);

            tmp.setLBPosition(tmpX, tmpV);

            _prop_gen_steps ++;
        }

        return tmp;
    }    

    /**
     * Picks one of the five stable step types with equal chance.
     */
    private Step generateStableStep() {
        Step.StepType type = Step.StepType.Stable01;

        Random random = _game.getRandom();
        int itemIndex = random.nextInt(5); 

        switch (itemIndex) {
            case 0:
                type = Step.StepType.Stable01;
                break;
            case 1:
                type = Step.StepType.Stable02;
                break;
            case 2:
                type = Step.StepType.Stable03;
                break;
            case 3:
                type = Step.StepType.Stable04;
                break;
            case 4:
                type = Step.StepType.Stable05;
                break;
        }

        return _game.getGcStep(type);
    }

    /**
     * Returns the prop for the first index whose cumulative threshold is at or above rand, or null
     * when rand exceeds every entry.
     */
    private Prop getPropByRandom(int[] PROPS, int rand){
        Prop prop=null;
        for (int i = 0; i < PROPS.length; i++) {
            if (rand <= PROPS[i]) {
                prop = _game.getGcProp(PROP_LIST[i]);
                break; 
            }
        }

        return prop;
    }

    /**
     * The same draw is tested against the scaled table and then, if that misses and enough steps
     * have passed since the last prop, against the full table. The required count is larger or
     * smaller depending on whether the donkey currently has a fly. A placed prop is centred on the
     * step's top and linked to the step in both directions.
     */
    private Prop generateProp(Step step, float screenW, float stepY){
        Random random = _game.getRandom();

        Prop prop = null;
        int rand = 0;

        if (step == null || _prop_gen_steps < _tollGate._genPropMinSteps) {
            return prop;
        } else {
            rand = random.nextInt(1000);
            //first
            prop = getPropByRandom(PROPS_1, rand);
            if (prop == null){
                //second, once enough steps have passed without a prop
                if (_game.getDonkey().getFly() == null 
                        ? 
                                _prop_gen_steps >= _tollGate._genPropMaxSteps 
                                :
                                    _prop_gen_steps >= _tollGate._genPropMaxStepsWhenAvatar) {
                    prop = getPropByRandom(PROPS_2, rand);
                }
            }
            if (prop != null) {
                _prop_gen_steps = 0;
                // setXY for prop
                step.getRect(step._rect);
                prop.getRect(prop._rect);

                prop.setMovedHeight(_movedSceneHeight);
                // Centred horizontally: step left plus half the width difference, with the prop's
                // bottom on the step top.
                prop.setLBPosition(step._rect.left + (step._rect.width() - prop._rect.width()) / 2, step._rect.top);
                prop.setStep(step);
                step.setProp(prop);
            }
            return prop;
        }
    }

    /**
     * Places the cup centred on top of step and links them; step must not be null.
     */
    private Prop generateCupProp(Step step){
        Prop prop = _game.getGcProp(Prop.PropType.PropCup);

        step.getRect(step._rect);
        prop.getRect(prop._rect);

        prop.setMovedHeight(_movedSceneHeight);
        prop.setLBPosition(step._rect.left + (step._rect.width() - prop._rect.width()) / 2, step._rect.top);

        prop.setStep(step);
        step.setProp(prop);

        return prop;
    }

    /**
     * Spawn chance falls with the number of live stars: 100% at 0, 50% at 1, 25% at 2 and 0% at 3
     * (any other count also gives 0). Stars spawn at the donkey's left-bottom.
     */
    public void genShootingStar() {
        Random random = _game.getRandom();
        Donkey donkey = _game.getDonkey();

        float genX = donkey._left;
        float genY = donkey._bottom;
        int genStat = 0;
        
        final int maxShootingStarCount = 3;
        int aliveShootingStarCount = _game.getAliveShootingStarCount();
        if(aliveShootingStarCount == maxShootingStarCount) {
            genStat = 0;
        } else if(aliveShootingStarCount == 2) {
            genStat = 25;
        } else if(aliveShootingStarCount == 1) {
            genStat = 50;
        } else if (aliveShootingStarCount == 0) {
            genStat = 100;
        }
        
        long curGenTime = 0, preGenSpan = 0;
        // The span is measured only when no star is alive; the first such call sets _preGenTime
        // and so measures 0.
        if (aliveShootingStarCount == 0) { //measure the time since the last check with no shooting star alive
            curGenTime = _game.getGameTime();
            if (_preGenTime == 0) {
                _preGenTime = curGenTime;
            }            
            preGenSpan = curGenTime - _preGenTime;
            _preGenTime = curGenTime;
        }
        
        if (random.nextInt(100) < genStat){
            
            
            int rand = random.nextInt(100);
            if ((rand < LEVEL_GEN_SHOOTINGSTAR_STAT[6][0])
                || aliveShootingStarCount == 0 && preGenSpan > MAX_GEN_TIMESPAN) { 
                for (int i = 0; i < LEVEL_GEN_SHOOTINGSTAR_STAT[6][1]; i++) {
                    //generate something
                    ShootingStar shootingStar = _game.getShootingStar();
                    shootingStar.genShootingStar(genX, genY);
                    _game.addShootingStar(shootingStar);
                }
                _preGenTime = 0;
            }
        }
        
    }    

    /**
     * Normally returns a uniform x in [0, screenW - imgW). nextInt throws IllegalArgumentException
     * when the step is at least as wide as the screen. A roll at or below _seriateStepStat starts
     * a run that pins steps to the edges.
     */
    private float randomX(float screenW, float imgW) {
        if (!_isInExStepState) { //test whether to start recurring extreme steps
            Random random = _game.getRandom();
            int rand = random.nextInt(100); 
            if (rand <= _tollGate._seriateStepStat) {
                _levelExStepCount = _tollGate._seriateStepCount; 
                _isInExStepState = true;
            }
        }

        if (_isInExStepState) {
            _levelExStepCount -= 1;
            if (_levelExStepCount >= 0) {//in extreme state, the steps alternate between the left and right edges till not extreme state.
                // Example: a count of 3 yields left, right, left. At -1 the run ends and that call
                // returns a random x.
                return (_levelExStepCount % 2) == 0 ? 0 : (screenW - imgW);
            } else {
                _isInExStepState = false;
                _levelExStepCount = 0; 
            }
        }

        Random random = _game.getRandom();

        return random.nextInt((int)(screenW - imgW));
    }

    /**
     * Returns y unchanged, so steps sit exactly at the requested height.
     */
    private float randomY(float y) {
        return y;
    }
}
