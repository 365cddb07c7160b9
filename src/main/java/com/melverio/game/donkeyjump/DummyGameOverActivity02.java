/*
 * Runs the game-over overlay (the gameover02 view) inside GameActivity. The constructor looks that
 * view up and attaches one click listener to its five buttons. Retry and next restart the game
 * through the activity and the toll gate view, then hide the overlay a moment later. When every
 * toll gate is passed, next shows a dialog instead. Menu returns to the cover, and two other
 * buttons open a catalog or share a file. Call setPassedFlag before showing the overlay so its
 * background and buttons match the game mode and result.
 */
package com.melverio.game.donkeyjump;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverio.api.promptclient.util.ShareFileUtil;
import com.melverio.api.promptclient.util.ShareUtil;
import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.layout.LayoutSize;
import com.dornelio.DorneLio;

public class DummyGameOverActivity02 {

    private View _gameover;
    private GameActivity _gameActivity;
    
    /**
     * Hides the overlay when a message arrives. Retry and next post an empty message with a 100 ms
     * delay, so the hide comes after restartGame has run. It hides through this class's
     * setVisibility, and GONE never triggers the interstitial.
     */
    private Handler _delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setVisibility(View.GONE);
        }
    };

    /**
     * One listener serves all five buttons and tells them apart by view id.
     */
    private View.OnClickListener _listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Retry and next share a case and are split by the inner test. Both restart paths
                // clear the game-over flag and set the toll gate retry flag before restartGame:
                // true replays the current gate, false moves on.
                case R.id.retry_game:
                case R.id.next_game:
                    if (v.getId() == R.id.retry_game) {
                        _gameActivity.setGameOverFlag(false);
                        _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(),100);
                        _gameActivity.getGame().getTollGateView().setRetryFlag(true);
                        _gameActivity.restartGame();

                    } else {
                        // With every toll gate passed there is no next level, so a dialog replaces
                        // the restart. Its OK button does the same as the menu button.
                        if(_gameActivity.getGame().getTollGateView().isPassAllTollGate()){
                            TextView  txt = new TextView(_gameActivity);
                            // The text view gets the layout's dialog width so that centred gravity
                            // centres the text across the dialog.
                            txt.setWidth(_gameActivity.getGameLayout().getDlgWidth());
                            txt.setGravity(Gravity.CENTER);
                            txt.setText(R.string.pass_tip_over);

                            new AlertDialog.Builder(_gameActivity).setTitle(R.string.pass_title).setIcon(
                                    R.drawable.icon).setView(txt)

                            .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Hides the view directly rather than through setVisibility.
                                    _gameover.setVisibility(View.GONE);
                                    _gameActivity.getDummyCoverActivity().setVisibility(View.VISIBLE);
                                }
                            }).show();
                            
                        }else{
                            _gameActivity.setGameOverFlag(false);
                            _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(),100);
                            _gameActivity.getGame().getTollGateView().setRetryFlag(false);
                            _gameActivity.restartGame();
                        }
                    }
                    break;
                case R.id.menu_game:
                    _gameover.setVisibility(View.GONE);
                    _gameActivity.getDummyCoverActivity().setVisibility(View.VISIBLE);
                    break;
                case R.id.more_games:
                    DorneLio.showCatalog(_gameActivity);
                    break;
                case R.id.share:
                    String path = ShareFileUtil.getShareFileFromAsset(_gameActivity, DonkeyFlyApplication.SHARE_FILE);
                    ShareUtil.share(_gameActivity, path);
                    break;
            }
            // Runs after the switch, so every click plays the sound, including clicks on ids no
            // case handles.
            SoundManagerFactory.getInstance(_gameActivity).playSoundEffect(SoundManager.Type.BtnClick);
        }
    };

    /**
     * The activity's content must already hold gameover02 and its five buttons; otherwise
     * findViewById returns null and the listener calls throw.
     */
    public DummyGameOverActivity02(GameActivity activity) {
        _gameActivity = activity;
        _gameover = _gameActivity.findViewById(R.id.gameover02);
        _gameover.findViewById(R.id.retry_game).setOnClickListener(_listener);
        _gameover.findViewById(R.id.next_game).setOnClickListener(_listener);
        _gameover.findViewById(R.id.menu_game).setOnClickListener(_listener);
        _gameover.findViewById(R.id.more_games).setOnClickListener(_listener);        
        _gameover.findViewById(R.id.share).setOnClickListener(_listener);
    }

    /**
     * Making the overlay visible also asks DorneLio for an interstitial first; any other
     * visibility just passes through.
     */
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            DorneLio.showInterstitial(_gameActivity);
        }

        _gameover.setVisibility(visibility);
    }
    
    public int getVisibility () {
        return _gameover.getVisibility();
    }
    
    /**
     * A passedFlag of 0 means the level was not passed: the plain gameover background, next hidden
     * and retry shown. Any other value gives gameover02, shows next and hides retry.
     */
    public void setPassedFlag (int gamemode, int passedFlag) {
        if (gamemode == Game.GAMEMODE_ADVENTURE) {

            _gameover.setBackgroundResource(passedFlag == 0 ? R.drawable.gameover : R.drawable.gameover02);

            _gameover.findViewById(R.id.next_game).setVisibility(passedFlag == 0 ? View.GONE : View.VISIBLE);

            View retry = _gameover.findViewById(R.id.retry_game);
            // Retry takes the next button's place when the level was not passed
            LayoutSize size = _gameActivity.getGameLayout().getRetryLayoutSize();
            if (passedFlag == 0) {
                size = _gameActivity.getGameLayout().getNextLayoutSize();
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size.getWidth(), size.getHeight());

            // Only the left and top margins position the button, taken from the chosen size with
            // false passed to both getters.
            params.setMargins(size.getLeft(false), size.getTop(false), 0, 0);

            retry.setLayoutParams(params);

            if (passedFlag == 0) {
                retry.setVisibility(View.VISIBLE);
            } else {
                retry.setVisibility(View.GONE);
            }
        } else if (gamemode == Game.GAMEMODE_QUICK) {

            _gameover.setBackgroundResource(passedFlag == 0 ? R.drawable.gameover : R.drawable.gameover02);

            _gameover.findViewById(R.id.menu_game).setVisibility(View.VISIBLE);

            _gameover.findViewById(R.id.next_game).setVisibility(passedFlag != 0 ? View.VISIBLE : View.GONE);
        }

    }
    
}
