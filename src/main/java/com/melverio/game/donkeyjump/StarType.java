/*
 * Lists eight star looks, each built from one texture id, and applies one to a OneStar through
 * setStar. Every constant passes that id in all three low, middle and high arrays, three entries
 * each. Whichever array OneStar uses, it therefore gets the same image.
 */
package com.melverio.game.donkeyjump;

public enum StarType {
    /**
     * BoowstarN uses only GLTextures.BOOWN, so ordinals 0 to 7 match BOOW1 to BOOW8.
     */
    Boowstar1(new int[]{GLTextures.BOOW1,GLTextures.BOOW1,GLTextures.BOOW1},
              new int[]{GLTextures.BOOW1,GLTextures.BOOW1,GLTextures.BOOW1},
              new int[]{GLTextures.BOOW1,GLTextures.BOOW1,GLTextures.BOOW1}),
    Boowstar2(new int[]{GLTextures.BOOW2,GLTextures.BOOW2,GLTextures.BOOW2},
              new int[]{GLTextures.BOOW2,GLTextures.BOOW2,GLTextures.BOOW2},
              new int[]{GLTextures.BOOW2,GLTextures.BOOW2,GLTextures.BOOW2}),
    Boowstar3(new int[]{GLTextures.BOOW3,GLTextures.BOOW3,GLTextures.BOOW3},
              new int[]{GLTextures.BOOW3,GLTextures.BOOW3,GLTextures.BOOW3},
              new int[]{GLTextures.BOOW3,GLTextures.BOOW3,GLTextures.BOOW3}),
    Boowstar4(new int[]{GLTextures.BOOW4,GLTextures.BOOW4,GLTextures.BOOW4},
              new int[]{GLTextures.BOOW4,GLTextures.BOOW4,GLTextures.BOOW4},
              new int[]{GLTextures.BOOW4,GLTextures.BOOW4,GLTextures.BOOW4}),
    Boowstar5(new int[]{GLTextures.BOOW5,GLTextures.BOOW5,GLTextures.BOOW5},
              new int[]{GLTextures.BOOW5,GLTextures.BOOW5,GLTextures.BOOW5},
              new int[]{GLTextures.BOOW5,GLTextures.BOOW5,GLTextures.BOOW5}),
    Boowstar6(new int[]{GLTextures.BOOW6,GLTextures.BOOW6,GLTextures.BOOW6},
              new int[]{GLTextures.BOOW6,GLTextures.BOOW6,GLTextures.BOOW6},
              new int[]{GLTextures.BOOW6,GLTextures.BOOW6,GLTextures.BOOW6}),
    Boowstar7(new int[]{GLTextures.BOOW7,GLTextures.BOOW7,GLTextures.BOOW7},
              new int[]{GLTextures.BOOW7,GLTextures.BOOW7,GLTextures.BOOW7},
              new int[]{GLTextures.BOOW7,GLTextures.BOOW7,GLTextures.BOOW7}),
    Boowstar8(new int[]{GLTextures.BOOW8,GLTextures.BOOW8,GLTextures.BOOW8},
              new int[]{GLTextures.BOOW8,GLTextures.BOOW8,GLTextures.BOOW8},
              new int[]{GLTextures.BOOW8,GLTextures.BOOW8,GLTextures.BOOW8});
   
    /**
     * Each array is built once per constant when the enum loads, and the constructor stores it
     * without copying.
     */
    private int[] _lowIds;
    private int[] _middleIds;
    private int[] _highIds;

    /**
     * 初始化敌人属性
     * 
     */
    StarType(int[] lowIds,int[] middleIds, int[] highIds ) {
        _lowIds= lowIds;
        _middleIds= middleIds;
        _highIds = highIds;
    }

    /**
     * The arrays go to setFrameIds in low, middle, high order. The arrays are handed over as they
     * are, so they are shared with the enum constant.
     */
    public void setStar(OneStar star) {
        star.setFrameIds(_lowIds,_middleIds,_highIds);
    }

}
