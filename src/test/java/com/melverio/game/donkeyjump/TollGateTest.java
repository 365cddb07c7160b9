package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules a level's goals follow as the run reports props, treads and height to them.
 */
public class TollGateTest {

	private final TollGate[] levels = new TollGateConstants().TOLL_GATES;

	@Test
	public void propsAndTreadsAddUpWhileHeightTakesTheLatestReading() {
		TollGate first = levels[0];
		TollGate.checkGoal(first, 1, Prop.PropType.PropBall.getValue(), 1, false);
		assertEquals("(1/2)", first._goalList[0].getCompletenessDesc());
		TollGate.checkGoal(first, 1, Prop.PropType.PropBall.getValue(), 1, false);
		TollGate.checkGoal(first, 1, Prop.PropType.PropBall.getValue(), 1, false);
		assertTrue(first._goalList[0]._isAchieved);
		assertEquals("a met goal stops counting", "(2/2)", first._goalList[0].getCompletenessDesc());

		TollGate height = levels[4];
		TollGate.checkGoal(height, 5, TollGateConstants.JUMP_HEIGHT_ID, 15000, true);
		TollGate.checkGoal(height, 5, TollGateConstants.JUMP_HEIGHT_ID, 12000, true);
		assertEquals("(12000/20000)", height._goalList[0].getCompletenessDesc());
		TollGate.checkGoal(height, 5, TollGateConstants.JUMP_HEIGHT_ID, 20000, true);
		assertTrue(height._goalList[0]._isAchieved);
	}

	@Test
	public void reportsCountOnlyForTheirOwnLevelAndGoal() {
		TollGate first = levels[0];
		TollGate.checkGoal(first, 2, Prop.PropType.PropBall.getValue(), 5, false);
		TollGate.checkGoal(first, 1, Prop.PropType.PropUfo.getValue(), 5, false);
		assertEquals("(0/2)", first._goalList[0].getCompletenessDesc());
		assertEquals("(0/1)", first._goalList[1].getCompletenessDesc());
	}

	@Test
	public void aLevelIsPassedOnlyWithEveryGoalIncludingTheCup() {
		TollGate first = levels[0];
		TollGate.checkGoal(first, 1, Prop.PropType.PropBall.getValue(), 2, false);
		assertFalse(first._isAllAchieved || first._isPassed);
		TollGate.checkGoal(first, 1, Prop.PropType.PropCup.getValue(), 1, false);
		assertTrue(first._isAllAchieved && first._isPassed);

		first.reset();
		assertFalse(first._isAllAchieved || first._isPassed || first._goalList[0]._isAchieved);
		TollGate.checkGoal(first, 1, Prop.PropType.PropCup.getValue(), 1, false);
		assertFalse("the cup alone does not pass", first._isPassed);
	}
}
