/*
 * Builds a fixed table of 50 levels as TollGate objects, each pairing a goal list with the tuning
 * that scene generation reads: prop weights in the eight-int array, step type thresholds in the
 * four-int array, a gap scale in the float, and edge-run settings in the last two ints. TollGate
 * wraps each quote into its _desc and keeps the title as given. The static helpers build a fresh
 * table on every call and read one value from it, so goal progress held in any other instance
 * never reaches them.
 */
package com.melverio.game.donkeyjump;

/**
 * Static table of the 50 levels. Every instance builds its own full copy in the constructor, so
 * the static helpers pay that cost on each call.
 */
public class TollGateConstants {
	
	public static final int INVALID_DRAWABLE_ID = -1;

	/**
	 * These ids are passed to Goal in the same argument position as the literal ids 152 to 164 and
	 * 275 used in the table below.
	 */
	public static final int JUMP_HEIGHT_ID = 100;
	public static final int SKIP_STEP_ID = 101;
	/**
	 * TollGate.clearJump resets each unachieved goal with this id whenever a report carries any id
	 * other than this one or JUMP_HEIGHT_ID, so its progress survives only reports of those two
	 * ids.
	 */
	public static final int JUMP_STEP_ID = 102;
	
	/**
	 * TollGateSceneUtil reports this id with an increment of 1 whenever the donkey lands on a
	 * Brash step or is relaunched from one near the top of a rise, so goals with it count Brash
	 * step touches, not distinct steps.
	 */
	public static final int TREAD_FRAGILESTEP_ID = 104;
	
	
	/**
	 * The text is chosen per goal kind, not per level, so several kinds share the same verb.
	 */
	public static final String MISSION_DESC_HOLYCUP = "Get";
	public static final String MISSION_DESC_MICHAEL = "Collect";
	public static final String MISSION_DESC_GLIDE = "Collect";
	public static final String MISSION_DESC_SMALL = "Collect";
	public static final String MISSION_DESC_BIG = "Collect";
	public static final String MISSION_DESC_UFO = "Collect";
	public static final String MISSION_DESC_BALLOON = "Collect";
	/**
	 * Same verb as MISSION_DESC_FRAGILE, so the spring and fragile-step goals read alike and
	 * differ only by drawable and count.
	 */
	public static final String MISSION_DESC_SPRING = "Jump over";
	/**
	 * Paired with JUMP_HEIGHT_ID goals, whose target is a JUMP_n_HEIGHT value in place of the
	 * small counts the other goals use.
	 */
	public static final String MISSION_DESC_JUMP = "Get";
	public static final String MISSION_DESC_SUPER = "Collect";
	public static final String MISSION_DESC_FRAGILE = "Jump over";
	
	/**
	 * World n's stage 10 uses TREAD_n_STEPS, from 5 at "1-10" to 25 at "5-10". Stage 9 uses
	 * TREAD_1_STEPS in every world.
	 */
	public static final int TREAD_1_STEPS = 5;
	/**
	 * Brash steps come from the four-int array and from fillUpStep, which inserts them into tall
	 * gaps. At "2-10", whose array gives Brash 9 of 100 rolls, ten touches are needed.
	 */
	public static final int TREAD_2_STEPS = 10;
	public static final int TREAD_3_STEPS = 15;
	public static final int TREAD_4_STEPS = 20;
	public static final int TREAD_5_STEPS = 25;
	
	/**
	 * World n's stage 5 goal asks for JUMP_n_HEIGHT. For example, "1-5" needs 20000 and "5-5"
	 * needs 100000.
	 */
	public static final int JUMP_1_HEIGHT = 20000;
	public static final int JUMP_2_HEIGHT = 35000;
	public static final int JUMP_3_HEIGHT = 60000;
	public static final int JUMP_4_HEIGHT = 80000;
	public static final int JUMP_5_HEIGHT = 100000;
	
	/**
	 * Goal counts per world. Worlds 1 and 2 both use AVATAR_1_TIMES, world 3 uses AVATAR_3_TIMES,
	 * world 4 AVATAR_4_TIMES and world 5 AVATAR_5_TIMES. AVATAR_2_TIMES appears only inside the
	 * eight-int arrays.
	 */
	public static final int AVATAR_1_TIMES = 2;
	/**
	 * Its 2 sits in the last slot of many eight-int arrays, which initWeightsArray pairs with
	 * PropDiminish, just as AVATAR_1_TIMES in the slot before pairs with PropLargen, so there both
	 * act as prop weights rather than goal counts.
	 */
	public static final int AVATAR_2_TIMES = 2;
	public static final int AVATAR_3_TIMES = 3;
	public static final int AVATAR_4_TIMES = 4;
	public static final int AVATAR_5_TIMES = 5;
	
	
	/**
	 * Fixed at 50 slots, and the constructor fills every one, so indices 0 to 49 each hold a
	 * level. Entry i carries level number i + 1 and the label "world-stage", with ten stages per
	 * world. To add a level, grow this size too, since getTotalCount reports the array length
	 * rather than a count of filled slots.
	 */
	public TollGate[] TOLL_GATES = new TollGate[50];
	
	/**
	 * Every level follows one pattern. Each Goal repeats its level number as its first argument.
	 * The last goal is always id 275 with a count of 1 and the cup drawable. World 1 adds one goal
	 * before it, and worlds 2 to 5 add two. Stages line up across worlds: stage 5 pairs a
	 * JUMP_HEIGHT_ID goal with JUMP_n_HEIGHT for world n, stage 9 pairs a spring goal with
	 * TREAD_1_STEPS, and stage 10 uses TREAD_n_STEPS for world n.
	 */
	public TollGateConstants() {		
		// Every entry has the same argument shape after the goals. First come five ints, always 0,
		// 0, 10, 20, 30. Then an eight-int array, a float, a four-int array, and finally 10 and 3,
		// which are also the same in every level.
		TOLL_GATES[0] = new TollGate(1, "1-1", "A bad beginning makes a bad ending.",
				new Goal[] {
						new Goal(1, 156, MISSION_DESC_BALLOON, AVATAR_1_TIMES, R.drawable.balloon),
						new Goal(1, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 10, 0, 0, 0, 0, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The five ints after the goals are initGameHeight, initBgHeight, genPropMinSteps,
		// genPropMaxSteps and genPropMaxStepsWhenAvatar. With 10, 20 and 30, no prop appears until
		// 10 steps since the last one, and the full-weight second pass opens at 20 steps, or at 30
		// while the donkey has a fly.
		TOLL_GATES[1] = new TollGate(2, "1-2", "A bad thing never dies.",
				new Goal[] {
						new Goal(2, 162, MISSION_DESC_MICHAEL, AVATAR_1_TIMES, R.drawable.michael),
						new Goal(2, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 1, 10, 0, 0, 0, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The trailing 10 and 3 are seriateStepStat and seriateStepCount: outside an edge run,
		// each placed step starts one with a chance of 11 in 100, and the run then puts its steps
		// at alternating screen edges.
		TOLL_GATES[2] = new TollGate(3, "1-3", "A bully is always a coward.",
				new Goal[] {
						new Goal(3, 157, MISSION_DESC_GLIDE, AVATAR_1_TIMES, R.drawable.gliding),
						new Goal(3, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 10, 0, 0, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The weight 10 sits in slot 7, PropDiminish, beside 2 for PropLargen; the sum of 15 gives
		// Diminish 1000 * 10 / 15 = 666 of the 1000 rolls on the full pass.
		TOLL_GATES[3] = new TollGate(4, "1-4", "Actions speak louder than words.",
				new Goal[] {
						new Goal(4, 153, MISSION_DESC_SMALL, AVATAR_1_TIMES, R.drawable.small),
						new Goal(4, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 2, 0, 0, 2, 10}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The stage 5 and stage 10 levels of world 1 use an all-ones eight-int array. The other
		// world 1 levels put larger values in one or two slots.
		TOLL_GATES[4] = new TollGate(5, "1-5", "A fall into a pit, a gain in your wit.",
				new Goal[] {
						new Goal(5, JUMP_HEIGHT_ID, MISSION_DESC_JUMP, JUMP_1_HEIGHT, R.drawable.meter),
						new Goal(5, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 1, 1, 1}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
	
		// Weights sum to 15, so PROPS_1 divides by 225 and ends at 64, with PropLargen taking
		// rolls 13 to 56. PROPS_2 divides by 15, and Largen takes 200 to 865.
		TOLL_GATES[5] = new TollGate(6, "1-6", "A man cannot spin and reel at the same time.",
				new Goal[] {
						new Goal(6, 152, MISSION_DESC_BIG, AVATAR_1_TIMES, R.drawable.big),
						new Goal(6, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 2, 0, 0, 10, 2}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The weight 10 is on PropSuper, slot 4, with Plane at 1 and the last two slots at 2.
		TOLL_GATES[6] = new TollGate(7, "1-7", "An apple a day keeps the doctor away.",
				new Goal[] {
						new Goal(7, 163, MISSION_DESC_SUPER, AVATAR_1_TIMES, R.drawable.rocket),
						new Goal(7, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 0, 1, 10, 0, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// The weight 10 moves to PropUfo, slot 5, one place after the previous level's peak.
		TOLL_GATES[7] = new TollGate(8, "1-8", "Books and friends should be few but good.",
				new Goal[] {
						new Goal(8, 164, MISSION_DESC_UFO, AVATAR_1_TIMES, R.drawable.ufo),
						new Goal(8, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 0, 0, 1, 10, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// Two slots of 10, PropSpring and PropBall, with a sum of 24, give each 1000 * 10 / 24 =
		// 416 of the full-pass range.
		TOLL_GATES[8] = new TollGate(9, "1-9", "Cannot see the wood for the trees.",
				new Goal[] {
						new Goal(9, 155, MISSION_DESC_SPRING, AVATAR_1_TIMES, R.drawable.spring),
						new Goal(9, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{10, 10, 0, 0, 0, 0, AVATAR_1_TIMES, AVATAR_2_TIMES}, 
				0.6f, 
				new int[]{100, 0, 0, 0}, 10, 3);
		
		// This is the first level where the four-int array moves away from {100, 0, 0, 0}. In
		// every level, the nonzero entries of that array rise and the last one is 100, e.g. {90,
		// 0, 0, 100} here and {80, 0, 90, 100} at "2-9".
		TOLL_GATES[9] = new TollGate(10, "1-10", "Caution is the parent of safety.",
				new Goal[] {
						new Goal(10, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_1_STEPS, R.drawable.stair),
						new Goal(10, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 1, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 0, 100}, 10, 3);
		
		
		
		// From world 2 on, {90, 0, 100, 0} sends rolls 91 to 99 to FloatingLR instead of Brash,
		// and FloatingTB never appears, since its threshold 0 is already covered by the first
		// entry. Weights favour PropBall and PropHat.
		TOLL_GATES[10] = new TollGate(11, "2-1", "Constant dripping wears away a stone.",
				new Goal[] {
						new Goal(11, 156, MISSION_DESC_BALLOON, AVATAR_1_TIMES, R.drawable.balloon),
						new Goal(11, 162, MISSION_DESC_MICHAEL, AVATAR_1_TIMES, R.drawable.michael),
						new Goal(11, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 8, 8, 0, 0, 0, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropHat and PropPlane each carry 8 of a sum of 19, so each gets 421 of the full-pass
		// range.
		TOLL_GATES[11] = new TollGate(12, "2-2", "Content is better than riches.",
				new Goal[] {
						new Goal(12, 162, MISSION_DESC_MICHAEL, AVATAR_1_TIMES, R.drawable.michael),
						new Goal(12, 157, MISSION_DESC_GLIDE, AVATAR_1_TIMES, R.drawable.gliding),
						new Goal(12, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 1, 8, 8, 0, 0, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropPlane and PropDiminish carry the weight 8; the other nonzero slots hold 1.
		TOLL_GATES[12] = new TollGate(13, "2-3", "Creep before you walk.",
				new Goal[] {
						new Goal(13, 157, MISSION_DESC_GLIDE, AVATAR_1_TIMES, R.drawable.gliding),
						new Goal(13, 153, MISSION_DESC_SMALL, AVATAR_1_TIMES, R.drawable.small),
						new Goal(13, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 8, 0, 0, 1, 8}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropLargen and PropDiminish at 8 each take most of the range, with Hat and Plane at 1.
		TOLL_GATES[13] = new TollGate(14, "2-4", "Diamond cuts diamond.",
				new Goal[] {
						new Goal(14, 153, MISSION_DESC_SMALL, AVATAR_1_TIMES, R.drawable.small),
						new Goal(14, 152, MISSION_DESC_BIG, AVATAR_1_TIMES, R.drawable.big),
						new Goal(14, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 1, 0, 0, 8, 8}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// Weights sum to 14, so PropSpring gets 500 of the full-pass range and each other prop 71,
		// with the last threshold at 997; rolls 998 and 999 select nothing.
		TOLL_GATES[14] = new TollGate(15, "2-5", "Do as you would be done by.",
				new Goal[] {
						new Goal(15, JUMP_HEIGHT_ID, MISSION_DESC_JUMP, JUMP_2_HEIGHT, R.drawable.meter),
						new Goal(15, 155, MISSION_DESC_SPRING, AVATAR_1_TIMES, R.drawable.spring),
						new Goal(15, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropHat and PropLargen carry the weight 8.
		TOLL_GATES[15] = new TollGate(16, "2-6", "Do it now.",
				new Goal[] {
						new Goal(16, 152, MISSION_DESC_BIG, AVATAR_1_TIMES, R.drawable.big),
						new Goal(16, 162, MISSION_DESC_MICHAEL, AVATAR_1_TIMES, R.drawable.michael),
						new Goal(16, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 8, 1, 0, 0, 8, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropPlane and PropSuper carry the weight 8.
		TOLL_GATES[16] = new TollGate(17, "2-7", "Don't put off till tomorrow what should be done today.",
				new Goal[] {
						new Goal(17, 163, MISSION_DESC_SUPER, AVATAR_1_TIMES, R.drawable.rocket),
						new Goal(17, 157, MISSION_DESC_GLIDE, AVATAR_1_TIMES, R.drawable.gliding),
						new Goal(17, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 0, 8, 8, 0, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// PropBall and PropUfo carry the weight 8, with Super and the last two slots at 1.
		TOLL_GATES[17] = new TollGate(18, "2-8", "Do well and have well.",
				new Goal[] {
						new Goal(18, 164, MISSION_DESC_UFO, AVATAR_1_TIMES, R.drawable.ufo),
						new Goal(18, 156, MISSION_DESC_BALLOON, AVATAR_1_TIMES, R.drawable.balloon),
						new Goal(18, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 8, 0, 0, 1, 8, 1, 1}, 
				0.6f, 
				new int[]{90, 0, 100, 0}, 10, 3);
		
		// The array {80, 0, 90, 100} gives 81 stable steps, 10 FloatingLR and 9 Brash in every 100
		// rolls.
		TOLL_GATES[18] = new TollGate(19, "2-9", "Easier said than done.",
				new Goal[] {
						new Goal(19, 155, MISSION_DESC_SPRING, AVATAR_1_TIMES, R.drawable.spring),
						new Goal(19, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_1_STEPS, R.drawable.stair),
						new Goal(19, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.6f, 
				new int[]{80, 0, 90, 100}, 10, 3);
		
		// PropUfo takes 7 of a sum of 14, so 500 of the full-pass range, while the step mix stays
		// as at "2-9".
		TOLL_GATES[19] = new TollGate(20, "2-10", "Easy come, easy go.",
				new Goal[] {
						new Goal(20, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_2_STEPS, R.drawable.stair),
						new Goal(20, 164, MISSION_DESC_UFO, AVATAR_1_TIMES, R.drawable.ufo),
						new Goal(20, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 7, 1, 1}, 
				0.6f, 
				new int[]{80, 0, 90, 100}, 10, 3);
		
		
		// The float argument steps up once per world from here on: 0.6 in worlds 1 and 2, 0.7 in
		// world 3, 0.8 in world 4 and 0.85 in world 5.
		TOLL_GATES[20] = new TollGate(21, "3-1", "Every advantage has its disadvantage.",
				new Goal[] {
						new Goal(21, 156, MISSION_DESC_BALLOON, AVATAR_3_TIMES, R.drawable.balloon),
						new Goal(21, 157, MISSION_DESC_GLIDE, AVATAR_3_TIMES, R.drawable.gliding),
						new Goal(21, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 8, 0, 5, 0, 0, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// World 3 keeps world 2's heavy slots in most stages but adds a weight of 5 on PropPlane
		// in stages 1, 2, 3, 6 and 7, and on PropBall in stage 8.
		TOLL_GATES[21] = new TollGate(22, "3-2", "Every man has his faults.",
				new Goal[] {
						new Goal(22, 162, MISSION_DESC_MICHAEL, AVATAR_3_TIMES, R.drawable.michael),
						new Goal(22, 157, MISSION_DESC_GLIDE, AVATAR_3_TIMES, R.drawable.gliding),
						new Goal(22, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 1, 8, 5, 0, 0, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// The world 3 step array {75, 0, 90, 100} gives 76 stable steps, 15 FloatingLR and 9 Brash
		// in 100 rolls.
		TOLL_GATES[22] = new TollGate(23, "3-3", "Every minute counts.",
				new Goal[] {
						new Goal(23, 157, MISSION_DESC_GLIDE, AVATAR_3_TIMES, R.drawable.gliding),
						new Goal(23, 153, MISSION_DESC_SMALL, AVATAR_3_TIMES, R.drawable.small),
						new Goal(23, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 0, 1, 5, 0, 0, 1, 8}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// PropLargen and PropDiminish at 7 each, with a sum of 16, get 437 of the full-pass range
		// apiece.
		TOLL_GATES[23] = new TollGate(24, "3-4", "Experience must be bought.",
				new Goal[] {
						new Goal(24, 153, MISSION_DESC_SMALL, AVATAR_3_TIMES, R.drawable.small),
						new Goal(24, 152, MISSION_DESC_BIG, AVATAR_3_TIMES, R.drawable.big),
						new Goal(24, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 1, 0, 0, 7, 7}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// With 0.7 and a maximum gap of 200, the working gap becomes about 140, against 120 in
		// worlds 1 and 2, so fewer steps fit each screen.
		TOLL_GATES[24] = new TollGate(25, "3-5", "Failure is the mother of success.",
				new Goal[] {
						new Goal(25, JUMP_HEIGHT_ID, MISSION_DESC_JUMP, JUMP_3_HEIGHT, R.drawable.meter),
						new Goal(25, 155, MISSION_DESC_SPRING, AVATAR_3_TIMES, R.drawable.spring),
						new Goal(25, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// PropLargen at 8 and PropPlane at 5 lead, with Spring, Ball and Diminish at 1.
		TOLL_GATES[25] = new TollGate(26, "3-6", "Fools grow without watering.",
				new Goal[] {
						new Goal(26, 152, MISSION_DESC_BIG, AVATAR_3_TIMES, R.drawable.big),
						new Goal(26, 157, MISSION_DESC_GLIDE, AVATAR_3_TIMES, R.drawable.gliding),
						new Goal(26, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 0, 5, 0, 0, 8, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		
		// PropSuper at 8 and PropPlane at 5 lead the weights.
		TOLL_GATES[26] = new TollGate(27, "3-7", "Fool's haste is no speed.",
				new Goal[] {
						new Goal(27, 163, MISSION_DESC_SUPER, AVATAR_3_TIMES, R.drawable.rocket),
						new Goal(27, 157, MISSION_DESC_GLIDE, AVATAR_3_TIMES, R.drawable.gliding),
						new Goal(27, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 0, 0, 5, 8, 0, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// PropUfo at 8 and PropBall at 5 lead the weights.
		TOLL_GATES[27] = new TollGate(28, "3-8", "Fools learn nothing from wise men, but wise men learn much from fools.",
				new Goal[] {
						new Goal(28, 164, MISSION_DESC_UFO, AVATAR_3_TIMES, R.drawable.ufo),
						new Goal(28, 156, MISSION_DESC_BALLOON, AVATAR_3_TIMES, R.drawable.balloon),
						new Goal(28, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 5, 0, 0, 1, 8, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		TOLL_GATES[28] = new TollGate(29, "3-9", "Four eyes see more than two.",
				new Goal[] {
						new Goal(29, 155, MISSION_DESC_SPRING, AVATAR_3_TIMES, R.drawable.spring),
						new Goal(29, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_1_STEPS, R.drawable.stair),
						new Goal(29, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// Fifteen Brash touches are needed while the array still gives Brash only 9 of 100 rolls,
		// so fillUpStep insertions and repeat landings make up part of the count.
		TOLL_GATES[29] = new TollGate(30, "3-10", "Good health is over wealth.",
				new Goal[] {
						new Goal(30, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_3_STEPS, R.drawable.stair),
						new Goal(30, 164, MISSION_DESC_UFO, AVATAR_3_TIMES, R.drawable.ufo),
						new Goal(30, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 7, 1, 1}, 
				0.7f, 
				new int[]{75, 0, 90, 100}, 10, 3);
		
		// World 4 reuses world 2's eight-int arrays stage by stage. Its step array {70, 0, 85,
		// 100} gives 71 stable steps, 15 FloatingLR and 14 Brash in 100.
		TOLL_GATES[30] = new TollGate(31, "4-1", "Great wits have short memories.",
				new Goal[] {
						new Goal(31, 156, MISSION_DESC_BALLOON, AVATAR_4_TIMES, R.drawable.balloon),
						new Goal(31, 162, MISSION_DESC_MICHAEL, AVATAR_4_TIMES, R.drawable.michael),
						new Goal(31, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 8, 8, 0, 0, 0, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[31] = new TollGate(32, "4-2", "Harm set, harm get.",
				new Goal[] {
						new Goal(32, 162, MISSION_DESC_MICHAEL, AVATAR_4_TIMES, R.drawable.michael),
						new Goal(32, 157, MISSION_DESC_GLIDE, AVATAR_4_TIMES, R.drawable.gliding),
						new Goal(32, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 1, 8, 8, 0, 0, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[32] = new TollGate(33, "4-3", "Health is happiness.",
				new Goal[] {
						new Goal(33, 157, MISSION_DESC_GLIDE, AVATAR_4_TIMES, R.drawable.gliding),
						new Goal(33, 153, MISSION_DESC_SMALL, AVATAR_4_TIMES, R.drawable.small),
						new Goal(33, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 8, 0, 0, 1, 8}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[33] = new TollGate(34, "4-4", "He is a fool that forgets himself.",
				new Goal[] {
						new Goal(34, 153, MISSION_DESC_SMALL, AVATAR_4_TIMES, R.drawable.small),
						new Goal(34, 152, MISSION_DESC_BIG, AVATAR_4_TIMES, R.drawable.big),
						new Goal(34, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 1, 0, 0, 8, 8}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		// At 0.8 the working gap is about 160 for a maximum of 200, and the height target rises to
		// JUMP_4_HEIGHT.
		TOLL_GATES[34] = new TollGate(35, "4-5", "He knows most who speaks least.",
				new Goal[] {
						new Goal(35, JUMP_HEIGHT_ID, MISSION_DESC_JUMP, JUMP_4_HEIGHT, R.drawable.meter),
						new Goal(35, 155, MISSION_DESC_SPRING, AVATAR_4_TIMES, R.drawable.spring),
						new Goal(35, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[35] = new TollGate(36, "4-6", "He that climbs high falls heavily.",
				new Goal[] {
						new Goal(36, 152, MISSION_DESC_BIG, AVATAR_4_TIMES, R.drawable.big),
						new Goal(36, 162, MISSION_DESC_MICHAEL, AVATAR_4_TIMES, R.drawable.michael),
						new Goal(36, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 8, 1, 0, 0, 8, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[36] = new TollGate(37, "4-7", "He who does not advance loses ground.",
				new Goal[] {
						new Goal(37, 163, MISSION_DESC_SUPER, AVATAR_4_TIMES, R.drawable.rocket),
						new Goal(37, 157, MISSION_DESC_GLIDE, AVATAR_4_TIMES, R.drawable.gliding),
						new Goal(37, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 0, 8, 8, 0, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		TOLL_GATES[37] = new TollGate(38, "4-8", "If you venture nothing, you will have nothing.",
				new Goal[] {
						new Goal(38, 164, MISSION_DESC_UFO, AVATAR_4_TIMES, R.drawable.ufo),
						new Goal(38, 156, MISSION_DESC_BALLOON, AVATAR_4_TIMES, R.drawable.balloon),
						new Goal(38, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 8, 0, 0, 1, 8, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 85, 100}, 10, 3);
		
		// Unlike the other world 4 stages, {70, 0, 90, 100} gives 20 FloatingLR and only 9 Brash
		// in 100 rolls, although a goal here counts Brash touches.
		TOLL_GATES[38] = new TollGate(39, "4-9", "It is better to die when life is a disgrace.",
				new Goal[] {
						new Goal(39, 155, MISSION_DESC_SPRING, AVATAR_4_TIMES, R.drawable.spring),
						new Goal(39, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_1_STEPS, R.drawable.stair),
						new Goal(39, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 90, 100}, 10, 3);
		
		// Twenty Brash touches are needed with the same 9 in 100 Brash share as "4-9".
		TOLL_GATES[39] = new TollGate(40, "4-10", "It is hard to please all.",
				new Goal[] {
						new Goal(40, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_4_STEPS, R.drawable.stair),
						new Goal(40, 164, MISSION_DESC_UFO, AVATAR_4_TIMES, R.drawable.ufo),
						new Goal(40, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 7, 1, 1}, 
				0.8f, 
				new int[]{70, 0, 90, 100}, 10, 3);
		
		
		
		// World 5 also reuses world 2's weights. Its array {65, 0, 80, 100} gives 66 stable steps,
		// 15 FloatingLR and 19 Brash in 100, the highest Brash share in the table.
		TOLL_GATES[40] = new TollGate(41, "5-1", "It is never too old to learn.",
				new Goal[] {
						new Goal(41, 156, MISSION_DESC_BALLOON, AVATAR_5_TIMES, R.drawable.balloon),
						new Goal(41, 162, MISSION_DESC_MICHAEL, AVATAR_5_TIMES, R.drawable.michael),
						new Goal(41, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 8, 8, 0, 0, 0, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		TOLL_GATES[41] = new TollGate(42, "5-2", "It is no use crying over spilt milk.",
				new Goal[] {
						new Goal(42, 162, MISSION_DESC_MICHAEL, AVATAR_5_TIMES, R.drawable.michael),
						new Goal(42, 157, MISSION_DESC_GLIDE, AVATAR_5_TIMES, R.drawable.gliding),
						new Goal(42, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 1, 8, 8, 0, 0, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		TOLL_GATES[42] = new TollGate(43, "5-3", "It takes three generations to make a gentleman.",
				new Goal[] {
						new Goal(43, 157, MISSION_DESC_GLIDE, AVATAR_5_TIMES, R.drawable.gliding),
						new Goal(43, 153, MISSION_DESC_SMALL, AVATAR_5_TIMES, R.drawable.small),
						new Goal(43, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 8, 0, 0, 1, 8}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		TOLL_GATES[43] = new TollGate(44, "5-4", "Knowledge is power.",
				new Goal[] {
						new Goal(44, 153, MISSION_DESC_SMALL, AVATAR_5_TIMES, R.drawable.small),
						new Goal(44, 152, MISSION_DESC_BIG, AVATAR_5_TIMES, R.drawable.big),
						new Goal(44, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 1, 1, 0, 0, 8, 8}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		// At 0.85 the working gap is about 170 for a maximum of 200, the widest in the table.
		TOLL_GATES[44] = new TollGate(45, "5-5", "Let the cat out of the bag.",
				new Goal[] {
						new Goal(45, JUMP_HEIGHT_ID, MISSION_DESC_JUMP, JUMP_5_HEIGHT, R.drawable.meter),
						new Goal(45, 155, MISSION_DESC_SPRING, AVATAR_5_TIMES, R.drawable.spring),
						new Goal(45, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		TOLL_GATES[45] = new TollGate(46, "5-6", "Love at first sight.",
				new Goal[] {
						new Goal(46, 152, MISSION_DESC_BIG, AVATAR_5_TIMES, R.drawable.big),
						new Goal(46, 162, MISSION_DESC_MICHAEL, AVATAR_5_TIMES, R.drawable.michael),
						new Goal(46, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 8, 1, 0, 0, 8, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		
		
		TOLL_GATES[46] = new TollGate(47, "5-7", "Make hay while the sun shines.",
				new Goal[] {
						new Goal(47, 163, MISSION_DESC_SUPER, AVATAR_5_TIMES, R.drawable.rocket),
						new Goal(47, 157, MISSION_DESC_GLIDE, AVATAR_5_TIMES, R.drawable.gliding),
						new Goal(47, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 0, 0, 8, 8, 0, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		TOLL_GATES[47] = new TollGate(48, "5-8", "Man proposes, God disposes.",
				new Goal[] {
						new Goal(48, 164, MISSION_DESC_UFO, AVATAR_5_TIMES, R.drawable.ufo),
						new Goal(48, 156, MISSION_DESC_BALLOON, AVATAR_5_TIMES, R.drawable.balloon),
						new Goal(48, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{0, 8, 0, 0, 1, 8, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 80, 100}, 10, 3);
		
		// {65, 0, 90, 100} shifts rolls from Brash to FloatingLR: 66 stable, 25 FloatingLR and 9
		// Brash in 100.
		TOLL_GATES[48] = new TollGate(49, "5-9", "Measure for measure.",
				new Goal[] {
						new Goal(49, 155, MISSION_DESC_SPRING, AVATAR_5_TIMES, R.drawable.spring),
						new Goal(49, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_1_STEPS, R.drawable.stair),
						new Goal(49, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{7, 1, 1, 1, 1, 1, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 90, 100}, 10, 3);
		
		// Twenty-five Brash touches, the largest TREAD target, come with the 9 in 100 Brash share
		// of "5-9".
		TOLL_GATES[49] = new TollGate(50, "5-10", "Pleasure comes through toil.",
				new Goal[] {
						new Goal(50, TREAD_FRAGILESTEP_ID, MISSION_DESC_FRAGILE, TREAD_5_STEPS, R.drawable.stair),
						new Goal(50, 164, MISSION_DESC_UFO, AVATAR_5_TIMES, R.drawable.ufo),
						new Goal(50, 275, MISSION_DESC_HOLYCUP, 1, R.drawable.cup)
				}, 
				0, 0, 10, 20, 30, 
				new int[]{1, 1, 1, 1, 1, 7, 1, 1}, 
				0.85f, 
				new int[]{65, 0, 90, 100}, 10, 3);
		
	}

	/**
	 * Callers can take the result as the level count; it is one more than the largest index
	 * getCurTollGateTitle reads directly.
	 */
	public static int getTotalCount(){
		// This builds a fresh instance, and with it all 50 levels and their goals, only to read
		// the array length. The result is always 50.
		return new TollGateConstants().TOLL_GATES.length;
	}
	
	/**
	 * curLevel is a zero-based index into TOLL_GATES, so level "1-1" is 0. 50, the index of a player
	 * who passed every level, reads the last level. Each call rebuilds the whole table before
	 * reading one entry.
	 */
	public static String getCurTollGateTitle(int curLevel){
		// The new instance is independent of any table a caller keeps, so goal or pass state held
		// there does not reach it; only the title, which no code shown here changes, is read.
		TollGateConstants constants = new TollGateConstants();
		// Math.min clamps only from above: curLevel 57 reads index 49 and returns "5-10", while a
		// negative value throws ArrayIndexOutOfBoundsException.
		TollGate curTollGate = constants.TOLL_GATES[Math.min(curLevel, constants.TOLL_GATES.length - 1)];
		// Returns the entry's _title field. Which constructor argument sets that field is decided
		// inside TollGate.
		return curTollGate._title;
	}
	
    /**
     * Field initializers run before the constructor body, so this array is set even though it is
     * declared after the constructor.
     */
    public int[] QUICK_INDICES = new int[] {0, 1, 4};
}
