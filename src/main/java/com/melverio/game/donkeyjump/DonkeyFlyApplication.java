/*
 * Sets up the shared score client once, when the Android process starts and before any activity
 * runs. It initialises the singleton with this Application, then gives it the game name and icon
 * asset, one mode title, a local score list of 20 entries, the achievement list, a colour theme
 * and the ad hook. The cover and game-over screens later reach the same manager through
 * ScoreClientManagerSingleton.get().
 */
package com.melverio.game.donkeyjump;

import android.app.Application;

import com.melverio.api.scoreclient.ui.GameInfo;
import com.melverio.api.scoreclient.ui.ScoreClientManager;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.api.scoreclient.ui.Theme;

public class DonkeyFlyApplication extends Application {
    /**
     * One title, so the score client is set up with a single mode.
     */
    static final String[] _modeTitles = new String[] {"Endless"};
    /**
     * Asset name that ShareFileUtil.getShareFileFromAsset turns into a shareable file on both the
     * cover and the game-over screen.
     */
    public static final String SHARE_FILE = "share.jpg";
    
    @Override
    public void onCreate() {
        super.onCreate();
        ScoreClientManager manager = ScoreClientManagerSingleton.init(this);
        manager.setGameInfo(new GameInfo(getString(R.string.app_name), "game_icon.png"));
        manager.setModes(_modeTitles);
        // At most 20 local scores are kept by the client.
        manager.setLocalScoreListSize(20);
        // The point and count thresholds appear only in these description strings; nothing in this
        // method checks them.
        manager.addAchievement("Away from home", "Gain at least 5000 points", null, null);
        manager.addAchievement("Chase the sun", "Gain at least  12000 points", null, null);
        manager.addAchievement("Starry night", "Gain at least  40000 points", null, null);
        manager.addAchievement("Space Walker", "Gain at least  70000 points", null, null);
        manager.addAchievement("Outer Space", "Gain at least 100000 points", null, null);
        
        manager.addAchievement("Item Collector", "Collect all kinds of items", null, null);
        
        manager.addAchievement("Skilled Jumper", "Jump at least 10 clouds in a row", null, null);
        manager.addAchievement("Master Jumper", "Jump at least 25 clouds in a row", null, null);
        
        manager.addAchievement("Skilled Flyer", "Fly at least 50 clouds", null, null);
        manager.addAchievement("Master Flyer", "Fly at least 150 clouds", null, null);
        
        manager.addAchievement("Spring Mania", "Jump on Spring at least 30 times", null, null);
        manager.addAchievement("Balloon Mania", "Collect at least 30 balloons", null, null);
        manager.addAchievement("Dancing Mania", "Collect at least 30 dancing hats", null, null);
        manager.addAchievement("Glider Mania", "Collect at least 30 gliders", null, null);
        manager.addAchievement("Rocket Mania", "Collect at least 30 rockets", null, null);
        manager.addAchievement("Spaceship Mania", "Collect at least 30 spaceships", null, null);
        
        // Both colours are ARGB values with full alpha (FF).
        manager.setTheme(new Theme(0xFFC27626, 0xFF8F5211));
        // The high-score screen shows its banner through this hook.
        manager.setAdInScore(AdController.INSTANCE);
    }
    
}
