/*
 * Runs the game-over panel of GameActivity. setScore takes the final score, shows it with the
 * score client's local user name, reports it to the score client, merges it into a local top three
 * kept in Preference and shows an interstitial. The panel's buttons retry, open the game catalog,
 * the high-score list, sharing or the achievement list, and submit the score through
 * HighScoresHelper. Submitting happens at most once per showing, guarded by _isSubmitted, which
 * setVisibility clears each time the panel is shown.
 */
package com.melverio.game.donkeyjump;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.melverio.api.promptclient.util.ShareFileUtil;
import com.melverio.api.promptclient.util.ShareUtil;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.HighScoresHelper;
import com.melverio.api.scoreclient.ui.OnSubmitListener;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.game.basic.sound.SoundManager.Type;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.dornelio.DorneLio;

public class DummyGameOverActivity implements OnSubmitListener {

    private GameActivity _gameActivity;
    private View _gameover;
    /**
     * True after one submit; cleared whenever the panel is made visible.
     */
    private boolean _isSubmitted;
    private int _score;
    private TextView _scoreView;
    private TextView _usernameView;

    public DummyGameOverActivity(GameActivity activity) {
        _gameActivity = activity;

        _gameover = _gameActivity.findViewById(R.id.gameover);
        _gameover.findViewById(R.id.retry_game).setOnClickListener(_listener);
        _gameover.findViewById(R.id.more_games).setOnClickListener(_listener);
        _gameover.findViewById(R.id.high_scores).setOnClickListener(_listener);
        _gameover.findViewById(R.id.share).setOnClickListener(_listener);
        _gameover.findViewById(R.id.cup).setOnClickListener(_listener);
        _gameover.findViewById(R.id.rock).setOnClickListener(_listener);

        _scoreView = (TextView) _gameover.findViewById(R.id.game_score);
        _usernameView = (TextView) _gameover.findViewById(R.id.game_username);

        _isSubmitted = false;
    }

    /**
     * All per-game bookkeeping happens here, so two calls for one game record the score twice in
     * the local top three.
     */
    public void setScore(int score) {
        _score = score;
        _scoreView.setText(String.valueOf(score));
        ScoreClientManagerSingleton.get().onGamePlayEnded(score, 0);
        _usernameView.setText(ScoreClientManagerSingleton.get().getLocalUserName());
        sortAndUpdateScores(_score);
        DorneLio.showInterstitial(_gameActivity);
    }

    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            _isSubmitted = false;
        }
        // The background is set on every call, both when showing and when hiding.
        _gameover.setBackgroundResource(R.drawable.gameover);
        _gameover.setVisibility(visibility);
    }

    public int getVisibility() {
        return _gameover.getVisibility();
    }

    private Handler _delayHandler = new Handler() {
        public void handleMessage(Message msg) {
            setVisibility(View.GONE);
        }
    };

    private OnClickListener _listener = new OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.retry_game:
                    _gameActivity.setGameOverFlag(false);
                    // The hide is posted with a 100 ms delay and restartGame runs at once, so the
                    // panel goes away shortly after the restart begins.
                    _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(), 100);
                    _gameActivity.restartGame();
                    break;
                case R.id.more_games:
                    DorneLio.showCatalog(_gameActivity);
                    break;
                case R.id.high_scores:
                    HighScoresHelper.showHighScores(_gameActivity, null, 0, true);
                    break;
                case R.id.rock:
                    // A repeated tap returns early and so skips the click sound as well.
                    if(!_isSubmitted){
                        _isSubmitted = true;
                        HighScoresHelper.submitHighScore(_gameActivity, null, 0, _score, DummyGameOverActivity.this);
                    }else{
                        return;
                    }
                    break;
                case R.id.share:
                    String shareFile = ShareFileUtil.getShareFileFromAsset(_gameActivity, DonkeyFlyApplication.SHARE_FILE);
                    // The score is passed as text together with the shared file.
                    ShareUtil.share(_gameActivity, String.valueOf(_score), shareFile);
                    break;
                case R.id.cup:
                    Intent intent = new Intent(_gameActivity, AchievementListActivity.class);
                    _gameActivity.startActivity(intent);
                    break;
            }
            SoundManagerFactory.getInstance(_gameActivity).playSoundEffect(Type.BtnClick);
        }
    };

    /**
     * Merges the new score into the three stored ones: the four values are sorted in descending
     * order by pairwise swaps and the lowest is dropped. Example: stored 900, 500, 200 and a new
     * 600 sort to 900, 600, 500, 200, so 900, 600, 500 are stored; a new 100 leaves the three
     * unchanged.
     */
    private void sortAndUpdateScores(int newScore) {
        int scores[] = new int[] {
                Preference.getScore(_gameActivity, "firstScore"),
                Preference.getScore(_gameActivity, "secondScore"),
                Preference.getScore(_gameActivity, "thirdScore"),
                newScore
        };
        for (int i = 0; i < scores.length - 1; i++) {
            for (int j = i + 1; j < scores.length; j++) {
                if (scores[i] < scores[j]) {
                    int p = scores[i];
                    scores[i] = scores[j];
                    scores[j] = p;
                }
            }
        }
        Preference.setScore(_gameActivity, "firstScore", scores[0]);
        Preference.setScore(_gameActivity, "secondScore", scores[1]);
        Preference.setScore(_gameActivity, "thirdScore", scores[2]);

    }

    /**
     * Callback required by OnSubmitListener; its body is empty, so nothing follows a submit in
     * this class.
     */
    public void OnSubmit(String username) {
    }
}
