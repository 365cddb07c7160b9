package com.melverio.game.donkeyjump;

public enum StarType {
    /**
     * Each constant repeats one id across its low, middle and high arrays.
     */
    Boowstar1(new int[]{50,50,50},new int[]{50,50,50},new int[]{50,50,50}),
    Boowstar2(new int[]{51,51,51},new int[]{51,51,51},new int[]{51,51,51}),
    Boowstar3(new int[]{52,52,52},new int[]{52,52,52},new int[]{52,52,52}),
    Boowstar4(new int[]{53,53,53},new int[]{53,53,53},new int[]{53,53,53}),
    Boowstar5(new int[]{54,54,54},new int[]{54,54,54},new int[]{54,54,54}),
    Boowstar6(new int[]{55,55,55},new int[]{55,55,55},new int[]{55,55,55}),
    Boowstar7(new int[]{56,56,56},new int[]{56,56,56},new int[]{56,56,56}),
    Boowstar8(new int[]{57,57,57},new int[]{57,57,57},new int[]{57,57,57});
   
    private int[] _bmpmini;
    private int[] _bmpmini2;
    private int[] _bmp;

    /**
     * 初始化敌人属性
     * 
     */
    StarType(int[] ResAniLow,int[] ResAniMiddle, int[] ResAniHigh ) {
        _bmpmini= ResAniLow;
        _bmpmini2= ResAniMiddle;
        _bmp = ResAniHigh;
    }

    /**
     * The arrays go to setFrameIds in low, middle, high order. The arrays are handed over as they
     * are, so they are shared with the enum constant.
     */
    public void setStar(OneStar starOne) {
        starOne.setFrameIds(_bmpmini,_bmpmini2,_bmp);
    };

}
