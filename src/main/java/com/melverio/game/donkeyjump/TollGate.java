/*
 * Holds one level's configuration and goal list, and decides when the level is passed. Progress
 * arrives through the static checkGoal, which ignores already passed or foreign levels and lets
 * clearJump reset unfinished JUMP_STEP_ID goals. It then advances the matching goal and calls
 * update, which latches _isAllAchieved and _isPassed once every goal is achieved. reset clears all
 * goals and both flags.
 */
package com.melverio.game.donkeyjump;

/*
 * 关卡实体
 */
public class TollGate {

	public static final String PREFIX_STRING = "Mr. Donkey says  \"";
	public static final String POSTFIX_STRING = "\"";
	
    public int _id;

    public String _title;

    public String _desc;

    public boolean _isAllAchieved;

    public boolean _isPassed;

    public Goal[] _goalList;

    public int _initGameHeight;

    public int _initBgHeight;

    public int _genPropMinSteps;

    public int _genPropMaxSteps;

    public int _genPropMaxStepsWhenAvatar;

    public int[] _propAppearStatWeightList;

    public float _stepVSpanWeight;

    public int[] _stepAppearStatList;

    public int _seriateStepStat;

    public int _seriateStepCount;

    public TollGate(
            int id,
            String title,
            String desc,
            Goal[] goalList,
            int initGameHeight,
            int initBgHeight,
            int genPropMinSteps,
            int genPropMaxSteps,
            int genPropMaxStepsWhenAvatar,
            int[] propAppearStatWeightList,
            float stepVSpanWeight,
            int[] stepAppearStatList,
            int seriateStepStat,
            int seriateStepCount) {
        this._id = id;
        this._title = title;
        // The stored description is wrapped, for example as Mr. Donkey says  "text".
        this._desc = PREFIX_STRING + desc + POSTFIX_STRING;
        this._isAllAchieved = false;
        this._isPassed = false;
        this._goalList = goalList;
        this._initGameHeight = initGameHeight;
        this._initBgHeight = initBgHeight;
        this._genPropMinSteps = genPropMinSteps;
        this._genPropMaxSteps = genPropMaxSteps;
        this._genPropMaxStepsWhenAvatar = genPropMaxStepsWhenAvatar;
        this._propAppearStatWeightList = propAppearStatWeightList;
        this._stepVSpanWeight = stepVSpanWeight;
        this._stepAppearStatList = stepAppearStatList;
        this._seriateStepStat = seriateStepStat;
        this._seriateStepCount = seriateStepCount;
    }

    public boolean isBelongToSelf(int tollGateId) {
        return _id == tollGateId;
    }

    /**
     * Returns the first goal with a matching id, or null; checkGoal skips the goal update on null.
     */
    public Goal getGoalByID(int goalID) {
        for(int i=0;i<_goalList.length;i++) {
            if(_goalList[i]._id == goalID)
                return _goalList[i];
        }
        return null;
    }

    /**
     * _isAllAchieved latches, so a level is marked passed only once. A level with an empty goal list
     * passes on its first update.
     */
    public void update() {
        if(_isAllAchieved)
            return;
        for(int i=0;i<_goalList.length;i++) {
            if(!_goalList[i]._isAchieved) {
                return;
            }
        }
        _isAllAchieved = true;
        _isPassed = true;
    }

    /**
     * Clears every goal and both flags, which is the only way to unlatch a passed level.
     */
    public void reset() {
        for(int i=0;i<_goalList.length;i++) {
            _goalList[i].reset();
        }
        _isAllAchieved = false;
        _isPassed = false;
    }

    //根据普通跳跃目标，清除高难度跳跃目标ID
    private void clearJump(int goalID) {
        // A JUMP_HEIGHT_ID report never clears anything. Any other report resets every unachieved
        // JUMP_STEP_ID goal except the reported one.
        if(goalID == TollGateConstants.JUMP_HEIGHT_ID) return;
        for(int i=0;i<_goalList.length;i++) {
            if(_goalList[i]._id == TollGateConstants.JUMP_STEP_ID
            && _goalList[i]._id != goalID
            && !_goalList[i]._isAchieved) {
                _goalList[i].reset();
            }
        }
    }

	/**
	 * clearJump runs before the reported goal is updated. Reporting goal X resets other unachieved
	 * JUMP_STEP_ID goals and then advances X, unless X is already achieved. update is called even
	 * when no goal matches, so a level with all goals already met still latches.
	 */
	public static final void checkGoal(TollGate tollGate,int tollGateId,int goalID, int goalIncrementValue, boolean isReplaced) {
		if(tollGate._isAllAchieved) {
			return;
		}
		
		if (!tollGate.isBelongToSelf(tollGateId)) {
			return;
		}
		
		 //根据普通跳跃目标，清除高难度跳跃目标ID
        tollGate.clearJump(goalID);  
		
		Goal goal = tollGate.getGoalByID(goalID);
		if(goal != null) {
			if(!goal._isAchieved) {
				goal.update(goalIncrementValue, isReplaced);
			}
		}

        tollGate.update();
	}
	
}
