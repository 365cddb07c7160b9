/*
 * Drives the title cover and the player-profile dialog of GameActivity as a plain helper object
 * rather than a real Activity. The constructor wires two click listeners: _coverListener on the
 * cells of the cover view and _listener on the buttons of the dialog that the game layout holds.
 * The current player in _player is shared by every path; each change goes through the player DAO
 * and is mirrored in the name and level labels by setName and setPlayerTollGate. Starting any mode
 * sets the game's mode and player, restarts the game and hides the cover 200 ms later through
 * _delayHandler.
 */
package com.melverio.game.donkeyjump;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.api.promptclient.util.ShareFileUtil;
import com.melverio.api.promptclient.util.ShareUtil;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.game.adapter.PlayerAdapter;
import com.melverio.game.basic.sound.SoundManager.Type;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.player.DaoFactory;
import com.melverio.game.player.Player;
import com.dornelio.DorneLio;

public class DummyCoverActivity {

    private GameActivity _gameActivity;
    private View _cover;
    private PlayerAdapter _adapter;
    private ListView _userList;
    /**
     * May be null when the DAO has no latest player; it is handed to the game on each mode start
     * and edited by the rename and reset dialogs.
     */
    private Player _player;

    /**
     * Tracks whether showDialog or hideDialog ran last, since the dialog itself is shown and
     * dismissed by id through GameActivity.
     */
    private int _dialogVisibility = View.GONE;
    /**
     * At this many saved players the create button is hidden.
     */
    private final static int MAX_USERS_COUNT = 4;
    /**
     * Starts from Preference.isSoundEffectEnable and is flipped by each tap on the music toggle.
     */
    private boolean _isMusicEnabled;

    /**
     * Kept so the create button can be hidden or shown again as the player count crosses
     * MAX_USERS_COUNT.
     */
    private View _createBtn;

    public DummyCoverActivity(GameActivity activity) {
        _gameActivity = activity;

        // _cover must be found first, because setParentCellsListener and setPlayer below both read
        // it.
        _cover = _gameActivity.findViewById(R.id.cover);
        setParentCellsListener(_coverListener);

        View dialog = _gameActivity.getGameLayout().getDialog();
        dialog.findViewById(R.id.btn_rename).setOnClickListener(_listener);
        dialog.findViewById(R.id.btn_delete).setOnClickListener(_listener);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(_listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(_listener);
        _createBtn = dialog.findViewById(R.id.btn_create);
        _createBtn.setOnClickListener(_listener);

        // This adapter is replaced on every showDialog; the item listener reads the _adapter field
        // at click time, so it always marks the row in the current adapter.
        _adapter = new PlayerAdapter(_gameActivity);
        _userList = (ListView)dialog.findViewById(R.id.userlist);
        _userList.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {

                _adapter.setSelectedIndex(position);
            }
        });

        // The latest saved player becomes the current one and may be null, which setPlayer
        // accepts.
        setPlayer(DaoFactory.getInstance().getPlayerDao(_gameActivity).findLatestPlayer());
        _isMusicEnabled = Preference.isSoundEffectEnable(_gameActivity);
        updateMusicToggle(_isMusicEnabled);
        
        //init sound manager
        SoundManagerFactory.getInstance(_gameActivity);
    }

    /**
     * One listener serves all nine cover views, and dispatch is by view id inside it.
     */
    public void setParentCellsListener(OnClickListener listener) {

        _cover.findViewById(R.id.adv_mode).setOnClickListener(listener);
        _cover.findViewById(R.id.quick_mode).setOnClickListener(listener);
        _cover.findViewById(R.id.kid_mode).setOnClickListener(listener);
        _cover.findViewById(R.id.endless_mode).setOnClickListener(listener);

        _cover.findViewById(R.id.more_games).setOnClickListener(listener);
        _cover.findViewById(R.id.music_toggle).setOnClickListener(listener);
        
        _cover.findViewById(R.id.cup).setOnClickListener(listener);
        _cover.findViewById(R.id.share).setOnClickListener(listener);
        _cover.findViewById(R.id.tap_name).setOnClickListener(listener);
    }

    /**
     * A null player leaves the level label with its previous text; otherwise the title comes from
     * TollGateConstants for the player's level index.
     */
    private void setPlayerTollGate(Player player) {
        if (player != null) {
            ((TextView) _cover.findViewById(R.id.covertollqate))
                    .setText(TollGateConstants.getCurTollGateTitle(player._tollGateIndex));
        }
    }

    public void setVisibility(int visibility) {
        // The level label is refreshed before the cover is shown, so it reflects _player's level
        // index at that moment.
        if (visibility == View.VISIBLE) {
            setPlayerTollGate(_player);
        }
        _cover.setVisibility(visibility);
    }

    public int getVisibility() {
        return _cover.getVisibility();
    }

    /**
     * A fresh adapter is built on each call so the list includes players saved since the last
     * showing. With 4 or more players the create button is hidden; in this class only a delete
     * that brings the count below 4 makes it visible again.
     */
    public void showDialog() {
        _adapter = new PlayerAdapter(_gameActivity);
        if(_adapter.getCount() >= MAX_USERS_COUNT) {
            _createBtn.setVisibility(View.GONE);
        }
        _userList.setAdapter(_adapter);
        
        _dialogVisibility = View.VISIBLE;
        _gameActivity.showDialog(GameActivity.USERNAME_DIALOG_ID);
    }

    public void hideDialog() {
        _dialogVisibility = View.GONE;
        // Uses the same dialog id as showDialog.
        _gameActivity.dismissDialog(GameActivity.USERNAME_DIALOG_ID);
    }

    public int getDialogVisibility(){
        return _dialogVisibility;
    }
    
    /**
     * With a null player the name label keeps its old text as well as the level label.
     */
    public void setPlayer(Player player) {
        _player = player;
        if (_player != null) {
            setName(player._name);
        }
        setPlayerTollGate(_player);
    }
    
    public Player getPlayer() {
        return _player;
    }
    
    private void moreGames() {
        DorneLio.showCatalog(_gameActivity);
    }

    /**
     * Only the icon changes here; the preference is written by the caller.
     */
    private void updateMusicToggle(boolean enable) {
        ImageView musicBtn = (ImageView) _cover.findViewById(R.id.music_toggle);
        musicBtn.setImageResource(enable ? R.drawable.btn_sound_enabled : R.drawable.btn_sound_disabled);
    }
    
    public void setName(String name) {
        TextView playerName = (TextView) _cover.findViewById(R.id.show_name);
        // The label is looked up on each call, and a missing show_name view is skipped without
        // error.
        if(playerName != null) {
            playerName.setText(name);
        }
    }

    //hides the cover after a delay
    private Handler _delayHandler = new Handler() {
        // Any message hides the cover; callers post an empty one 200 ms after restartGame.
        public void handleMessage(Message msg) {
            setVisibility(View.GONE);
        }
    };
    //Input to create new player 
    public void showInputDialog() {
        // Names are limited to GameActivity.MAX_LENGTH characters on a single line.
        InputFilter[] inputFilters = new InputFilter[] {
                new InputFilter.LengthFilter(GameActivity.MAX_LENGTH)
        };
        final EditText et = new EditText(_gameActivity);
        et.setId(R.id.input_name);
        et.setSingleLine();
        et.setFilters(inputFilters);
        new AlertDialog.Builder(_gameActivity)
                .setTitle(R.string.dlg_input)
                .setIcon(R.drawable.icon)
                .setView(et)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = et.getEditableText().toString();
                        // Empty input saves nothing; the AlertDialog still closes and the profile
                        // dialog stays open.
                        if (name == null || name.equals("")) {
                            return;
                        }
                        Player player = new Player();
                        player._name = name;
                        // A new player starts at level index 0.
                        player._tollGateIndex = 0;
                        DaoFactory.getInstance().getPlayerDao(_gameActivity).save(player);
                        // _player is read back from the DAO as the latest player after the save
                        // rather than taken from the local object.
                        _player = DaoFactory.getInstance().getPlayerDao(_gameActivity).findLatestPlayer();
                        // The adapter is not updated here; the next showDialog builds a new one
                        // that lists this player.
                        hideDialog();
                        setName(name);
                        setPlayerTollGate(_player);
                    }
                }).setNegativeButton(R.string.btn_cancel, null).show();
    }

    /**
     * Handles the profile dialog buttons; every case, and any unmatched id, ends with the click
     * sound.
     */
    private OnClickListener _listener = new OnClickListener() {

        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_rename:
                    // With no players, rename, ok and cancel all open the create prompt instead,
                    // so none of them closes the profile dialog while the list is empty.
                    if(_adapter.getCount() == 0){
                        showInputDialog();
                    }else{
                        showRenameDialog();
                    }
                    break;
                case R.id.btn_delete:

                    // Nothing happens unless a row is selected.
                    final Player player = _adapter.getSelectedItem();
                    if (player != null) {

                        TextView tv = new TextView(_gameActivity);
                        // The confirmation text is as wide as the dialog from the game layout and
                        // centred.
                        tv.setWidth(_gameActivity.getGameLayout().getDlgWidth());
                        tv.setGravity(Gravity.CENTER);

                        tv.setText(_gameActivity.getString(R.string.dlg_sure_content, player._name));
                        new AlertDialog.Builder(_gameActivity)
                                .setTitle(R.string.dlg_sure)
                                .setIcon(R.drawable.icon)
                                .setView(tv)
                                .setPositiveButton(R.string.btn_yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                                DaoFactory.getInstance().getPlayerDao(_gameActivity)
                                                        .delete(player);
                                                // The row leaves the adapter after the DAO delete;
                                                // for example, deleting one of 4 players leaves 3,
                                                // below MAX_USERS_COUNT, so the create button
                                                // reappears.
                                                _adapter.deleteSelectedItem();
                                                if(_adapter.getCount() < MAX_USERS_COUNT){
                                                    _createBtn.setVisibility(View.VISIBLE);
                                                }
                                                // The adapter's selection after the delete becomes
                                                // the current player and is saved again when it is
                                                // not null.
                                                _player = _adapter.getSelectedItem();
                                                if (_player != null) {
                                                    DaoFactory.getInstance().getPlayerDao(_gameActivity).save(_player);
                                                }
                                                // When no players remain, the name label is cleared.
                                                // The level label keeps its old text because
                                                // setPlayerTollGate ignores null.
                                                setName(_player == null ? "" : _player._name);
                                                setPlayerTollGate(_player);
                                            }
                                        }).setNegativeButton(R.string.btn_no, null).show();
                    }
                    break;
                case R.id.btn_ok:
                    if(_adapter.getCount() == 0){
                        showInputDialog();
                    }else{
                        hideDialog();
                        // The selected row becomes _player, is saved through the DAO and shown on
                        // the cover after the dialog is hidden.
                        _player = _adapter.getSelectedItem();
                        DaoFactory.getInstance().getPlayerDao(_gameActivity).save(_player);
                        setName(_player._name);
                        setPlayerTollGate(_player);
                    }
                    
                    break;
                case R.id.btn_cancel:
                    if(_adapter.getCount() == 0){
                        showInputDialog();
                    }else{
                        hideDialog();
                    }
                    break;
                case R.id.btn_create:
                    // Opens the create prompt; the count limit is enforced only through the
                    // button's visibility.
                    showInputDialog();
                    break;
            }
            // Runs after every branch, including the ones that only open another dialog.
            SoundManagerFactory.getInstance(_gameActivity).playSoundEffect(Type.BtnClick);
        }
    };

    public void showRenameDialog() {
        // The selected row becomes the current player only once a name is given.
        final Player selected = _adapter.getSelectedItem();
        InputFilter[] inputFilters = new InputFilter[] {
                new InputFilter.LengthFilter(GameActivity.MAX_LENGTH)
        };
        final EditText et = new EditText(_gameActivity);
        et.setId(R.id.input_name);
        et.setSingleLine();
        et.setFilters(inputFilters);

        // The field is pre-filled with the current name of the selected row.
        if (selected != null) {
            et.setText(selected._name);
        }

        new AlertDialog.Builder(_gameActivity)
                .setTitle(R.string.dlg_input)
                .setIcon(R.drawable.icon)
                .setView(et)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = et.getEditableText().toString();
                        if (name == null || name.equals("")) {
                            return;
                        }
                        // The selected object is renamed in place, saved, and passed to
                        // updatePlayer so its row shows the new name without rebuilding the
                        // adapter; the profile dialog stays open.
                        _player = selected;
                        _player._name = name;
                        DaoFactory.getInstance().getPlayerDao(_gameActivity).save(_player);
                        _adapter.updatePlayer(_player);
                        setName(_player._name);
                        setPlayerTollGate(_player);
                    }
                }).setNegativeButton(R.string.btn_cancel, null).show();

    }
    
    /**
     * Offered when every level is passed. Reset sets the level index to 0 and starts adventure mode
     * straight away, the same steps as the adv_mode cell.
     */
    public void showResetDialog() {

        TextView tv = new TextView(_gameActivity);
        tv.setWidth(_gameActivity.getGameLayout().getDlgWidth());
        tv.setGravity(Gravity.CENTER);
        tv.setText(R.string.pass_tip_cover);
        new AlertDialog.Builder(_gameActivity)
                .setTitle(R.string.pass_title)
                .setIcon(R.drawable.icon)
                .setView(tv)
                .setPositiveButton(R.string.btn_reset, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Only the level index is reset; the same _player object is then given to
                        // the game.
                        _player._tollGateIndex = 0;
                        DaoFactory.getInstance().getPlayerDao(_gameActivity).save(_player);

                        _gameActivity.setGameOverFlag(false);
                        _gameActivity.getGame().setGameMode(Game.GAMEMODE_ADVENTURE);
                        _gameActivity.getGame().setPlayer(_player);
                        _gameActivity.restartGame();

                        _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(), 200);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }

    /**
     * While checkUserName returns true, every tap is ignored, including the click sound.
     */
    private OnClickListener _coverListener = new OnClickListener() {

        public void onClick(View v) {

            if (!_gameActivity.checkUserName()) {
                switch (v.getId()) {

                    case R.id.adv_mode:
                        // An index at or past the total count means every level is passed; with a
                        // total of 30, index 30 opens the reset dialog and nothing starts.
                        if (_player._tollGateIndex >= TollGateConstants.getTotalCount()) {
                            showResetDialog();
                            break;
                        }
                        
                        // Each mode start keeps this order: clear the game-over flag, set the
                        // mode, hand over _player, restart the game, then post the delayed hide of
                        // the cover.
                        _gameActivity.setGameOverFlag(false);
                        _gameActivity.getGame().setGameMode(Game.GAMEMODE_ADVENTURE);
                        _gameActivity.getGame().setPlayer(_player);
                        _gameActivity.restartGame();

                        _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(), 200);
                        break;

                    case R.id.kid_mode:

                        _gameActivity.setGameOverFlag(false);
                        _gameActivity.getGame().setGameMode(Game.GAMEMODE_KID);
                        _gameActivity.getGame().setPlayer(_player);
                        _gameActivity.restartGame();

                        _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(), 200);

                        break;

                    case R.id.endless_mode:

                        _gameActivity.setGameOverFlag(false);
                        _gameActivity.getGame().setGameMode(Game.GAMEMODE_ENDLESS);
                        _gameActivity.getGame().setPlayer(_player);
                        _gameActivity.restartGame();

                        _delayHandler.sendMessageDelayed(_delayHandler.obtainMessage(), 200);
                        // Only endless mode passes the player's name to the score client, which
                        // the game-over screen then shows through getLocalUserName.
                        if(_player != null){
                            ScoreClientManagerSingleton.get().setLocalUserName(_player._name);
                        }
                        break;

                    case R.id.tap_name:
                        
                        // Opens the profile dialog with a freshly built player list.
                        showDialog();

                        break;

                    case R.id.more_games:

                        moreGames();
                        break;

                    case R.id.music_toggle:
                        // The flipped value is stored in Preference and the icon follows it.
                        _isMusicEnabled = !_isMusicEnabled;
                        Preference.setMusic(_gameActivity, _isMusicEnabled);
                        updateMusicToggle(_isMusicEnabled);
                        break;
                        
                    case R.id.share:
                        // The cover shares the asset file alone, while the game-over screen also
                        // passes the score text.
                        String shareFile = ShareFileUtil.getShareFileFromAsset(_gameActivity, DonkeyFlyApplication.SHARE_FILE);
                        ShareUtil.share(_gameActivity, shareFile);
                        break;
                    case R.id.cup:
                        // Opens the score client's achievement list as a separate activity.
                        Intent intent = new Intent(_gameActivity, AchievementListActivity.class);
                        _gameActivity.startActivity(intent);
                        break;
                }
                SoundManagerFactory.getInstance(_gameActivity).playSoundEffect(Type.BtnClick);
            }
        }

    };
}
