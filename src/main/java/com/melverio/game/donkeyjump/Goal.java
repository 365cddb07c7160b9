/*
 * Tracks one goal's progress toward _condition. update adds to _value or replaces it, and latches
 * _isAchieved once _value reaches the condition; after that, updates are ignored until reset.
 * getCompletenessDesc shows the progress, for example "(3/5)".
 */
package com.melverio.game.donkeyjump;

class Goal {

	public int _id;

	public int _pid;

	
	public int _value;

	public String _pre;

	public String _desc;

	public int _condition;
	
	public int _drawableid;
	
	public boolean _isAchieved;

	public Goal(int pid, int id, String pre, int condition,int drawableid) {
		this._pid = pid;
		this._id = id;
		this._pre = pre;
		// An INVALID_DRAWABLE_ID leaves _desc null; otherwise FORMAT gives, for example, "x5".
		if(drawableid != TollGateConstants.INVALID_DRAWABLE_ID)
			this._desc = String.format(FORMAT, condition);
		this._condition = condition;
		_drawableid = drawableid;
		reset();
	}

	/**
	 * With condition 5, adding 2 and then 3 reaches 5 and achieves the goal; in replace mode, an
	 * update of 4 after 3 leaves it at 4 and unachieved.
	 */
	public void update(int incrementValue, boolean isReplaced) {
		
		if(_isAchieved)
		{
			return;
		}
		
		if(isReplaced)
		{
			_value = incrementValue;
		}
		else {
			_value += incrementValue;
		}
		
		if(_value >= _condition)
		{
			_isAchieved = true;
		}
		
	}

	public void reset() {
		_value = 0;
		_isAchieved = false;
	}

	public String getCompletenessDesc() {
		return "(" + _value + "/" + _condition + ")";
	}

	public static final String FORMAT = "x%d";
}
