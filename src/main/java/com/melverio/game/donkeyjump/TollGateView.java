/*
 * Runs the level intro panel. loadTollGate fills up to three goal slots from the chosen level and
 * shows the panel. tapToStartGame hides it and starts the ready-go sequence. checkTollGate matches
 * achieved goals against the id tagged on each slot and posts MSG_TYPE_ACHIEVED messages to the
 * Handler, which redraws the slots and may briefly re-show the panel before a delayed
 * MSG_TYPE_HIDE. When every goal is achieved and the cup flag is set, the level counts as passed,
 * adventure progress is saved, and update ends the game once enough frame time has built up.
 */
package com.melverio.game.donkeyjump;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.game.player.DaoFactory;
import com.melverio.game.player.Player;

public class TollGateView {
    private static final int MSG_TYPE_HIDE = 1;
    private static final int MSG_TYPE_ACHIEVED = 2;
    /**
     * Delay in milliseconds passed to sendMessageDelayed before the re-shown panel is hidden.
     */
    private static final int HIDE_DELAY_TIME = 3000;
    /**
     * Compared against the running sum of getLastSpanTime values in update, so it uses the same
     * unit as that span.
     */
    private static final int DELAY_FINISH_TIME = 1000;
    private TollGateConstants _constants = new TollGateConstants();

    /**
     * Index into TOLL_GATES that is read by loadTollGate. It starts at 0 and is changed only by
     * setPlayer and setRetryFlag.
     */
    private int _tollGateIndex;

    /**
     * Per-slot achieved flags. checkTollGate sets them, the handler reads them, and clearGoalViews
     * clears them. They are volatile because both sides touch them.
     */
    private volatile boolean _isGoal01Achieved;
    private volatile boolean _isGoal02Achieved;
    private volatile boolean _isGoal03Achieved;

    private GameActivity _gameActivity;

    private TollGate _tollGate;

    private View _tollGatePanel;

    private ImageView _goal01;
    private ImageView _goal02;
    private ImageView _goal03;

    private ImageView _prop01;
    private ImageView _prop02;
    private ImageView _prop03;

    private TextView _complete01;
    private TextView _complete02;
    private TextView _complete03;

    private ImageView _taptostart;

    private TextView _txt01;
    private TextView _txt02;
    private TextView _txt03;
    private TextView _txtpre01;
    private TextView _txtpre02;
    private TextView _txtpre03;

    private TextView _txtdesctitle;

    private TextView _txtdesccontent;

    private View _panel01;
    private View _panel02;
    private View _panel03;

    private volatile boolean _isPassed;// 是否已经闯关

    private volatile boolean _isCupGot;// 关卡奖杯
    /**
     * Set by tapToStartGame and cleared on each load. It gates the delayed MSG_TYPE_HIDE.
     */
    private volatile boolean _isGameStart;

    private Player _player;

    /**
     * Time built up after passing. It is compared with DELAY_FINISH_TIME.
     */
    private int _delayTime;

    /**
     * Position in QUICK_INDICES for non-adventure modes. It starts at 0 and is never reset in this
     * class.
     */
    private int _quickIndex;

    public TollGateView(GameActivity gameActivity) {
        this._gameActivity = gameActivity;

        this._tollGatePanel = _gameActivity.findViewById(R.id.tollqate);

        this._goal01 = (ImageView) _gameActivity.findViewById(R.id.goal01);
        this._goal02 = (ImageView) _gameActivity.findViewById(R.id.goal02);
        this._goal03 = (ImageView) _gameActivity.findViewById(R.id.goal03);

        this._prop01 = (ImageView) _gameActivity.findViewById(R.id.prop01);
        this._prop02 = (ImageView) _gameActivity.findViewById(R.id.prop02);
        this._prop03 = (ImageView) _gameActivity.findViewById(R.id.prop03);

        this._complete01 = (TextView) _gameActivity.findViewById(R.id.complete01);
        this._complete02 = (TextView) _gameActivity.findViewById(R.id.complete02);
        this._complete03 = (TextView) _gameActivity.findViewById(R.id.complete03);

        this._taptostart = (ImageView) _gameActivity.findViewById(R.id.taptostart);

        this._txt01 = (TextView) _gameActivity.findViewById(R.id.txt01);
        this._txt02 = (TextView) _gameActivity.findViewById(R.id.txt02);
        this._txt03 = (TextView) _gameActivity.findViewById(R.id.txt03);
        this._txtpre01 = (TextView) _gameActivity.findViewById(R.id.txtpre01);
        this._txtpre02 = (TextView) _gameActivity.findViewById(R.id.txtpre02);
        this._txtpre03 = (TextView) _gameActivity.findViewById(R.id.txtpre03);

        this._txtdesctitle = (TextView) _gameActivity.findViewById(R.id.desctitle);
        this._txtdesccontent = (TextView) _gameActivity.findViewById(R.id.desccontent);

        this._panel01 = _gameActivity.findViewById(R.id.panel01);
        this._panel02 = _gameActivity.findViewById(R.id.panel02);
        this._panel03 = _gameActivity.findViewById(R.id.panel03);

        this._isPassed = false;
        this._isCupGot = false;
        _isGameStart = false;
        this._delayTime = 0;
        this._quickIndex = 0;

        // The latest saved player is loaded up front. setPlayer can replace it, and only setPlayer
        // also copies that player's saved index into _tollGateIndex.
        this._player = DaoFactory.getInstance().getPlayerDao(_gameActivity).findLatestPlayer();

    }

    /**
     * _tollGateIndex must be below TOLL_GATES.length here. The stored index reaches that length
     * once every level is passed.
     */
    public void loadTollGate() {
        // Per-level state is reset so a retry or next level starts unpassed, without the cup and
        // with no finish delay.
        this._isPassed = false;
        this._isCupGot = false;
        _isGameStart = false;
        this._delayTime = 0;

        this.clearGoalViews();

        // The TollGate comes from the shared constants array and is reused across loads, so
        // reset() runs on it before its goals are shown.
        this._tollGate = _constants.TOLL_GATES[_tollGateIndex];

        this._tollGate.reset();

        // A null title or description keeps whatever text the view already shows.
        if (_tollGate._title != null) {
            this._txtdesctitle.setText(_tollGate._title);
        }
        if (_tollGate._desc != null) {
            this._txtdesccontent.setText(_tollGate._desc);
        }

        Goal[] goals = _tollGate._goalList;

        final int len = goals.length;

        // Slots beyond the goal count stay hidden and tagged -1 from clearGoalViews. A fourth or
        // later goal gets no slot.
        if (len >= 1) {
            this.initGoal(_panel01, _goal01, _txt01, _txtpre01, _prop01, goals[0]);
        }
        if (len >= 2) {
            this.initGoal(_panel02, _goal02, _txt02, _txtpre02, _prop02, goals[1]);
        }
        if (len >= 3) {
            this.initGoal(_panel03, _goal03, _txt03, _txtpre03, _prop03, goals[2]);
        }

        // tapToStartGame requires this prompt to be visible before it starts the game.
        _taptostart.setVisibility(View.VISIBLE);

        _txtdesctitle.setVisibility(View.VISIBLE);

        _txtdesccontent.setVisibility(View.VISIBLE);

        this._tollGatePanel.setVisibility(View.VISIBLE);

    }

    private void clearGoalViews() {
        this._panel01.setVisibility(View.GONE);
        this._prop01.setVisibility(View.GONE);
        this._complete01.setVisibility(View.GONE);
        this._goal01.setVisibility(View.GONE);
        // The tag -1 keeps cleared slots from matching goals in checkTollGate.
        this._goal01.setTag(-1);
        this._isGoal01Achieved = false;
        // The goal texts are made visible again here because tapToStartGame hides them.
        this._txt01.setVisibility(View.VISIBLE);

        this._txt02.setVisibility(View.VISIBLE);
        this._txt03.setVisibility(View.VISIBLE);

        this._panel02.setVisibility(View.GONE);
        this._prop02.setVisibility(View.GONE);
        this._complete02.setVisibility(View.GONE);
        this._goal02.setVisibility(View.GONE);
        this._goal02.setTag(-1);
        this._isGoal02Achieved = false;

        this._panel03.setVisibility(View.GONE);
        this._prop03.setVisibility(View.GONE);
        this._complete03.setVisibility(View.GONE);
        this._goal03.setVisibility(View.GONE);
        this._goal03.setTag(-1);
        this._isGoal03Achieved = false;

    }

    private void initGoal(View panel, ImageView goal, TextView txt, TextView txtpre, ImageView prop, Goal sourcegoal) {
        panel.setVisibility(View.VISIBLE);
        // The tag stores the goal id that checkTollGate compares with. The goal icon stays hidden
        // until the handler marks the slot as achieved.
        goal.setTag(sourcegoal._id);
        goal.setVisibility(View.GONE);

        txtpre.setText(sourcegoal._pre);
        // An INVALID_DRAWABLE_ID means no prop image, and the prop view stays GONE from
        // clearGoalViews.
        if (sourcegoal._drawableid != TollGateConstants.INVALID_DRAWABLE_ID) {
            prop.setImageResource(sourcegoal._drawableid);
            prop.setVisibility(View.VISIBLE);
        }

        txt.setText(sourcegoal._desc);

    }

    /**
     * Walks the loaded level's goal list. Each slot flag flips at most once per load, so changed
     * is true only when a goal is newly achieved. Example: if the slots are tagged with ids 7 and
     * 9 and goal 9 becomes achieved, _isGoal02Achieved is set and one message is sent. Later calls
     * while 9 stays achieved send nothing.
     */
    public void checkTollGate(TollGate tollGate) {
        Goal[] goals = _tollGate._goalList;
        boolean changed = false;
        final int len = goals.length;
        for (int i = 0; i < len; i++) {
            if (goals[i]._isAchieved) {
                if ((Integer) this._goal01.getTag() == goals[i]._id) {
                    if (!_isGoal01Achieved) {
                        changed = true;
                        this._isGoal01Achieved = true;
                    }
                } else if ((Integer) this._goal02.getTag() == goals[i]._id) {
                    if (!_isGoal02Achieved) {
                        changed = true;
                        this._isGoal02Achieved = true;
                    }
                } else if ((Integer) this._goal03.getTag() == goals[i]._id) {
                    if (!_isGoal03Achieved) {
                        changed = true;
                        this._isGoal03Achieved = true;
                    }
                }
            }
        }

        // arg1 = 1 tells the handler to re-show the panel and hide it again after HIDE_DELAY_TIME
        // (3000 ms). It becomes 0 when this same call is about to pass the level, so no delayed
        // hide is queued.
        if (changed) {
            // The goal array travels with the message so the handler can write the completeness
            // text of each unachieved slot.
            Message message = this._handler.obtainMessage();
            message.what = MSG_TYPE_ACHIEVED;
            message.obj = goals;
            message.arg1 = 1;
            // This repeats the pass test below, but before _isPassed is set, so it detects the
            // call that is about to pass.
            if (this._tollGate._isAllAchieved) {
                if (!_isPassed) {
                    if (_isCupGot) {
                        message.arg1 = 0;
                    }
                }
            }

            this._handler.sendMessage(message);
        }

        // Passing happens once per load: _isPassed is only reset in loadTollGate. It needs the
        // retrieved flag and the cup flag from setCupStateGot.
        if (this._tollGate._isAllAchieved) {
            if (!_isPassed) {
                if (_isCupGot) {
                    _isPassed = true;
                    if (_gameActivity.getGame().getGameMode() == Game.GAMEMODE_ADVENTURE) {
                        // The saved index is capped at TOLL_GATES.length, the value
                        // isPassAllTollGate checks. With 5 levels, clearing index 4 stores 5, and
                        // no higher value is ever stored.
                        int index = this._tollGateIndex + 1;
                        if (index > this._constants.TOLL_GATES.length - 1) {
                            index = this._constants.TOLL_GATES.length;
                        }
                        this._player._tollGateIndex = index;
                        DaoFactory.getInstance().getPlayerDao(_gameActivity).save(_player);
                        // In adventure mode, the background music is swapped for the game-over
                        // track when the level is passed.
                        playMusic();
                    }
                }
            }
        }

    }

    public void playMusic() {
        _gameActivity.getGame().getSoundMng().stopBackground();
        _gameActivity.getGame().getSoundMng().playGameOverBg(1);
    }

    /**
     * Does nothing until the level is passed. Example: with spans of 16 each, _delayTime reaches
     * 1008 on the 63rd call, and finishGame runs.
     */
    public void update() {
        if (_isPassed) {
            _delayTime += _gameActivity.getGame().getLastSpanTime();
            if (_delayTime >= DELAY_FINISH_TIME) {
                _gameActivity.getGame().finishGame();
            }
        }
    }

    public boolean isPassed() {
        return _isPassed;
    }

    public TollGate getTollGate() {
        return this._tollGate;
    }

    /**
     * Hides the prompt, the description text and the panel, but leaves the goal slots as they are.
     * The panel's visibility alone hides them.
     */
    private void hideTollGate() {
        this._taptostart.setVisibility(View.GONE);
        this._txtdesccontent.setVisibility(View.GONE);
        _tollGatePanel.setVisibility(View.GONE);
    }

    /**
     * The panel is set to GONE first and then the fade animation is started on it.
     */
    public void hideTollGateWithFadeAnim() {
        hideTollGate();
        Animation animation = AnimationUtils.loadAnimation(_gameActivity, R.anim.fade);
        _tollGatePanel.startAnimation(animation);
    }

    /**
     * Passing false moves to the next level. In adventure mode it takes the player's saved index.
     * Otherwise it steps through QUICK_INDICES and stays on the last entry.
     */
    public void setRetryFlag(boolean flag) {
        // Passing true (retry) keeps the current index, so loadTollGate reloads the same level.
        // Example with three QUICK_INDICES: successive false calls move _quickIndex 0 to 1 to 2,
        // then stay on 2.
        if (!flag) {
            if (_gameActivity.getGame().getGameMode() == Game.GAMEMODE_ADVENTURE) {
                // This relies on checkTollGate having saved the incremented index on the player
                // when the level was passed.
                _tollGateIndex = _player._tollGateIndex;
            } else {
                if (_quickIndex < _constants.QUICK_INDICES.length - 1) {
                    _quickIndex++;
                }
                _tollGateIndex = _constants.QUICK_INDICES[_quickIndex];
            }
        }
    }

    /**
     * Making the panel visible first queues a refresh with arg1 = 0. The slots then show their
     * current state without scheduling an automatic hide.
     */
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {

            // _tollGate must already be loaded here, because its goal list is read.
            Message msg = _handler.obtainMessage();
            msg.what = MSG_TYPE_ACHIEVED;
            msg.obj = this._tollGate._goalList;
            msg.arg1 = 0;
            _handler.sendMessage(msg);
        }
        this._tollGatePanel.setVisibility(visibility);
    }

    public int getVisibility() {
        return this._tollGatePanel.getVisibility();
    }

    public void setPlayer(Player player) {
        // A null player is rejected here, because later calls read and save its _tollGateIndex.
        if (player == null) {
            throw new RuntimeException();
        }
        _player = player;
        _tollGateIndex = _player._tollGateIndex;
    }

    /**
     * Returns true only for the first tap after a load. hideTollGate hides the prompt, so the
     * check fails on later taps until loadTollGate shows it again.
     */
    public boolean tapToStartGame() {
        if (_tollGatePanel.getVisibility() == View.VISIBLE) {
            if (this._taptostart.getVisibility() == View.VISIBLE) {
                _isGameStart = true;
                this.hideTollGate();

                // The goal texts are hidden during play. The handler brings back each text when
                // its goal is achieved, and clearGoalViews restores them all.
                this._txt01.setVisibility(View.GONE);
                this._txt02.setVisibility(View.GONE);
                this._txt03.setVisibility(View.GONE);

                this._gameActivity.getGame().getReadyGo().readyGo();
                return true;
            }
        }
        return false;
    }

    /**
     * True once the saved index has reached the value that checkTollGate stores after the last
     * level is cleared.
     */
    public boolean isPassAllTollGate() {
        return _player._tollGateIndex == _constants.TOLL_GATES.length;
    }

    /**
     * checkTollGate needs this flag, together with all goals achieved, before it passes the level.
     * Only loadTollGate clears it.
     */
    public void setCupStateGot() {
        _isCupGot = true;
    }

    public boolean getCupState() {
        return _isCupGot;
    }

    /**
     * Walks the goals itself rather than reading _isAllAchieved. It returns true when every goal
     * other than id 275 is achieved, and also for an empty goal list.
     */
    public boolean isTollGateAchieved() {
        Goal[] goals = this._tollGate._goalList;
        for (Goal g : goals) {
            if (!g._isAchieved) {
                if (g._id != 275) {// goal 275 is not required
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The Handler is built with the no-argument constructor during field setup, so it runs on the
     * looper of the thread that creates this object. All slot view changes from checkTollGate go
     * through it.
     */
    private Handler _handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TYPE_HIDE) {
                // A delayed hide only takes effect after tapToStartGame has set _isGameStart, so
                // it can't hide the intro panel.
                if (_isGameStart) {
                    hideTollGate();
                }
            } else if (msg.what == MSG_TYPE_ACHIEVED) {

                // The slot order matches the goal array order that initGoal used, so index 0 fills
                // slot 1, and so on.
                Goal[] goals = (Goal[]) msg.obj;
                // arg1 is 1 for an ordinary achievement update, and 0 when the level is about to
                // pass or when setVisibility asks for a refresh.
                boolean isSelfClosed = msg.arg1 == 1;
                boolean changed = false;

                // Each achieved slot shows its goal icon and its text again, since tapToStartGame
                // hid the texts. Any other slot that has a goal shows its completeness text
                // instead.
                if (_isGoal01Achieved) {

                    _complete01.setVisibility(View.GONE);

                    _goal01.setVisibility(View.VISIBLE);

                    _txt01.setVisibility(View.VISIBLE);

                    changed = true;
                } else {
                    // The length checks keep slots without a goal hidden, so they get no
                    // completeness text.
                    if (goals.length > 0) {
                        _complete01.setVisibility(View.VISIBLE);
                        _goal01.setVisibility(View.GONE);
                        _complete01.setText(goals[0].getCompletenessDesc());
                    }
                }

                if (_isGoal02Achieved) {
                    _complete02.setVisibility(View.GONE);

                    _goal02.setVisibility(View.VISIBLE);

                    _txt02.setVisibility(View.VISIBLE);

                    changed = true;
                } else {
                    if (goals.length > 1) {
                        _complete02.setVisibility(View.VISIBLE);
                        _goal02.setVisibility(View.GONE);
                        _complete02.setText(goals[1].getCompletenessDesc());
                    }
                }
                if (_isGoal03Achieved) {
                    _complete03.setVisibility(View.GONE);

                    _goal03.setVisibility(View.VISIBLE);

                    _txt03.setVisibility(View.VISIBLE);

                    changed = true;
                } else {
                    if (goals.length > 2) {
                        _complete03.setVisibility(View.VISIBLE);
                        _goal03.setVisibility(View.GONE);
                        _complete03.setText(goals[2].getCompletenessDesc());
                    }
                }

                // The panel is re-shown only when some slot is achieved and a hide was requested.
                // The MSG_TYPE_HIDE message sent 3000 ms later hides it again only if the game has
                // started.
                if (changed) {
                    if (isSelfClosed) {
                        _tollGatePanel.setVisibility(View.VISIBLE);
                        Message message = _handler.obtainMessage();
                        message.what = MSG_TYPE_HIDE;
                        this.sendMessageDelayed(message, HIDE_DELAY_TIME);
                    }
                }
            }

        }
    };

}
