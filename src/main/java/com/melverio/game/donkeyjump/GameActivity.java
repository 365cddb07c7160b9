/*
 * Runs the game screen. onCreate derives the scaled physics constants, builds the layout and GL
 * view, creates a Game wired to _handler, hooks up the pause and resume buttons and starts the
 * accelerometer. Game posts messages to _handler, which switches between the cover, the two
 * game-over overlays and the running state. setGameOverFlag ties the ad area and interstitial to
 * that state. hideViews and showViews share three flags so that overlays hidden during a GL view
 * change are restored later. The static getHSpeed reads the static accelerometer helper, so it
 * needs onCreate to have run first.
 */
package com.melverio.game.donkeyjump;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.melverio.game.global.Constants;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.player.DaoFactory;
import com.melverio.game.player.Player;
import com.dornelio.DorneLio;

public class GameActivity extends Activity {
	public static float _x = 0f;

	/**
	 * Static horizontal speed cap, computed in onCreate from the screen width; it stays 0 until
	 * then.
	 */
	public static float MAX_X_SPEED;

	private GL2DView _glView;

	private Game _game;

	private DummyCoverActivity _dummyCoverActivity;
	
	private DummyGameOverActivity _dummyGameoverActivity;
	
	private DummyGameOverActivity02 _dummyGameoverActivity02;

	private ImageView _pause;

	private View _resume;

	private ImageView _resumeDown;

	private ImageView _resumeExit;
   
	private GameLayout _gameLayout;
	
	/**
	 * Static so that getHSpeed can reach it without an activity; each onCreate replaces it with a
	 * new helper.
	 */
	private static AccelerometerHelper _accelerometerHelper;
	/**
	 * Decides in onKeyDown whether Back only pauses a running game or deals with the game-over and
	 * cover overlays.
	 */
	private boolean _isGameOverFlag = false;
	/**
	 * The ad area is visible only while this is true, and every true call asks DorneLio for
	 * another interstitial.
	 */
	public void setGameOverFlag(boolean val)
	{
		_isGameOverFlag = val;
		showAd(val);
		if(val)
		{
			DorneLio.showInterstitial(this);
		}
	}
	
	private void showAd(boolean show)
	{
		findViewById(R.id.ad_area).setVisibility(show?View.VISIBLE:View.GONE);
	}

	/**
	 * Returns true only when the cover screen has no player yet, after opening the name dialog;
	 * the dialog does not block, so the player is set later in its click handler.
	 */
	public boolean checkUserName() {
        
		boolean flag= false;

		if (_dummyCoverActivity.getPlayer() == null) {

			showInputDialog();
			flag = true;
		}
		return flag;
	}
	
    private void showInputDialog() {
    	// Caps typed names at MAX_LENGTH, which is 12 characters.
    	InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) };
    	final EditText et = new EditText(this);
    	et.setId(R.id.input_name);
    	et.setSingleLine();
    	et.setFilters(filters);
		new AlertDialog.Builder(this)
		           .setTitle(R.string.dlg_input)
		           .setIcon(R.drawable.icon)
		           .setView(et)
		           .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String input = et.getEditableText().toString();
						// An empty name closes the dialog without saving, so the cover screen
						// still has no player.
						if(input == null || input.equals(""))
							return;
						Player p = new Player();
						p._name = input;
						p._tollGateIndex = 0;
						// The player is saved and then read back as the latest stored player, so
						// the cover screen holds the record the DAO stored rather than this
						// object.
						DaoFactory.getInstance().getPlayerDao(GameActivity.this).save(p);
						_dummyCoverActivity.setPlayer(DaoFactory.getInstance().getPlayerDao(GameActivity.this).findLatestPlayer());
					}
				})
				.show();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{	
		Dialog dialog =null;
		// Only USERNAME_DIALOG_ID builds a dialog, using the layout's panel view; any other id
		// gets null.
		if(id==USERNAME_DIALOG_ID)
		{
	       dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(
				R.string.dlg_panel).setView(_gameLayout.getDialog()).create();
		}
		
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		
	}

	/**
	 * GAMEMODE_ENDLESS shows the score screen with arg1. GAMEMODE_ADVENTURE and GAMEMODE_QUICK
	 * show the second game-over screen with what and arg2. FINISH_LOADING carries the target
	 * GameState in obj. GLVIEW_CHANGED hides the overlays.
	 */
	private Handler _handler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == Game.GAMEMODE_ENDLESS) {
				// stop the accelerometerHelper and stop the game
				setGameOverFlag(true);
				_dummyGameoverActivity.setVisibility(View.VISIBLE);
				_dummyGameoverActivity.setScore(msg.arg1);
				stopGame();

			} else if (msg.what==Game.GAMEMODE_ADVENTURE||msg.what==Game.GAMEMODE_QUICK) {

				// stop the accelerometerHelper and stop the game
				setGameOverFlag(true);
				
				_dummyGameoverActivity02.setVisibility(View.VISIBLE);
				_dummyGameoverActivity02.setPassedFlag(msg.what,msg.arg2);
				stopGame();

			} else if (msg.what == Game.FINISH_LOADING) {
				// msg.obj must hold a GameState for this message, or the cast throws.
				Game.GameState state = (Game.GameState) msg.obj;
				if (state == Game.GameState.Cover) {
					setGameOverFlag(true);
					stopGame();
					// Constants are scaled and views laid out before the cover is made visible, so
					// the cover appears with the scaled layout.
					GlobalSession.scaleConstants();
					_gameLayout.layoutViews();
					_dummyCoverActivity.setVisibility(View.VISIBLE);
					checkUserName();

				} else if (state == Game.GameState.Run || state == Game.GameState.WillOver) {
					// Run and the fall after a crash restore exactly the overlays that the last
					// GLVIEW_CHANGED message hid.
					_game.resume();
					showViews();
				}

			} else if (msg.what == Game.GLVIEW_CHANGED) {
				hideViews();
			}
		}
	};

	View.OnClickListener _listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			// Pause stops play and opens the mission panel. Resume reverses both. Exit ends the
			// game and shows the cover.
			case R.id.pause: {
				pauseGame();
				_game.showMission();
				break;
			}
			case R.id.resume_down: {
				resumeGame();
				_game.hideMission();
				break;
			}
			case R.id.resume_exit: {
				// The game-over flag is set before stopping, so a later Back takes the game-over
				// branch in onKeyDown instead of pausing again.
				setGameOverFlag(true);
				stopGame();
				_game.hideMission();
				_dummyCoverActivity.setVisibility(View.VISIBLE);
				break;
			}
			default: {
				break;
			}
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// All setup runs only when GlobalSession.init returns true. Otherwise _game and the views
		// stay null, which is why onPause and onDestroy test _game.
		if(GlobalSession.init(this))
		{

		// For example: velocity 20 * 0.7 * 1.2 = 16.8, acceleration 0.65 * 0.7² = 0.3185, sprint 30 *
		// 0.7 = 21.
		float largenFactor = 0.7f;
		float largenSpeedFactor = 1.2f;
		Constants._G_LARGEN_VELOCITY = Constants._DONKEY_VELOCITY
				* largenFactor * largenSpeedFactor;
		Constants._G_LARGEN_ACCELERATE = (float) (Constants._G_ACCELERATE * Math
				.pow(largenFactor, 2));
		Constants._LARGEN_SPRINT_VELOCITY = Constants._SPRINT_VELOCITY
				* largenFactor;
		// For example: velocity 20 * 1.3 * 1.4 = 36.4, acceleration 0.65 * 1.3² = 1.0985, sprint 30 *
		// 1.3 = 39.
		float diminishFactor = 1.3f;
		float diminishSpeedFactor = 1.4f;
		Constants._G_DIMINISH_VELOCITY = Constants._DONKEY_VELOCITY
				* diminishFactor * diminishSpeedFactor;
		Constants._G_DIMINISH_ACCELERATE = (float) (Constants._G_ACCELERATE * Math
				.pow(diminishFactor, 2));
		Constants._DIMINISH_SPRINT_VELOCITY = Constants._SPRINT_VELOCITY
				* diminishFactor;

		// Ratio of the real screen size to the designed size, used by getHSpeed to scale tilt
		// input; for example, a 960-wide screen against a 480 design width gives 2.
		Constants._GAME_X_SCALE_FACTOR = ScaleFactory.getFullWidth()
				/ Constants.DESIGNED_SCREEN_WIDTH;
		Constants._GAME_Y_SCALE_FACTOR = ScaleFactory.getFullHeight()
				/ Constants.DESIGNED_SCREEN_HEIGHT;

		_gameLayout = new GameLayout(this);
		setContentView(_gameLayout.gen());
		_glView = (GL2DView) findViewById(R.id.game_view);

		GLTextures textures = new GLTextures();
		// Without a gamemode extra the game starts in endless mode.
		_game = new Game(this, textures,
				_handler,getIntent().getIntExtra(Game.GAMEMODE, Game.GAMEMODE_ENDLESS));

		// bind the gl view to game
		_game.setGl2dView(_glView);
		_glView.bindGame(_game, textures);

		_pause = (ImageView) findViewById(R.id.pause);
		_pause.setOnClickListener(_listener);
		// The pause button starts hidden; resumeGame shows it.
		_pause.setVisibility(View.GONE);

		_resume = findViewById(R.id.resume);
		_resumeDown = (ImageView) findViewById(R.id.resume_down);
		_resumeDown.setOnClickListener(_listener);
		_resumeExit = (ImageView) findViewById(R.id.resume_exit);
		_resumeExit.setOnClickListener(_listener);

		_dummyCoverActivity = new DummyCoverActivity(this);
		_dummyGameoverActivity = new DummyGameOverActivity(this);
		_dummyGameoverActivity02 = new DummyGameOverActivity02(this);
		
		// For example: 1.3 * 480 / 61.538464 ≈ 10.14 for a 480-wide screen.
		MAX_X_SPEED = 1.3f * ScaleFactory.getFullWidth() / 61.538464f;
		
		_accelerometerHelper = new AccelerometerHelper(this);
		_accelerometerHelper.start();
		
		AdController.loadAd(this);
		// Ads stay hidden during play and appear through setGameOverFlag(true).
		showAd(false);
		DorneLio.register(this);
		
		// dim the system bars on API levels 14+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			_glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		}
		
	}
	
	/**
	 * Swaps the pause button for the resume panel, freezes game logic, redraws only on request,
	 * and stops tilt input and music.
	 */
	private void pauseGame()
	{
		_pause.setVisibility(View.GONE);
		_resume.setVisibility(View.VISIBLE);
		_game.pause();
		_glView.setRenderMode(GL2DView.RENDERMODE_WHEN_DIRTY);
		_accelerometerHelper.stop();
		_game.stopBackground();
	}
	
	/**
	 * Mirrors pauseGame step for step, restarting continuous rendering, tilt input and background
	 * music.
	 */
	private void resumeGame()
	{
		_resume.setVisibility(View.GONE);
		_pause.setVisibility(View.VISIBLE);
		_game.resume();
		_glView.setRenderMode(GL2DView.RENDERMODE_CONTINUOUSLY);
		_accelerometerHelper.start();
		_game.replayBackground();
		// While textures are still loading, the overlays just shown are hidden again. showViews
		// restores them when a Run or WillOver state arrives.
		if(!_game.getGLTextures().isLoadedEverything())
			hideViews();
	}

	/**
	 * Game over and exit reuse the pause path, so the resume panel becomes visible here as well.
	 */
	public void stopGame() {
		pauseGame();
	}

	/**
	 * The game-over music is stopped after resumeGame has restarted the background music, so only
	 * the game-over track ends.
	 */
	public void restartGame() {
		_game.reset();
		resumeGame();
		_game.stopGameoverBgMusic();
	}

	@Override
	protected void onPause() {
		// Loading and Cover need no pause, nor does an activity left on an unsupported screen
		// without a game. A game that is already paused is left alone, so the mission panel is
		// not opened twice.
		if (_game != null && _game.getState() != Game.GameState.Loading
				&& _game.getState() != Game.GameState.Cover) {
		if(!_game.isPaused())
		{
			pauseGame();
			_game.showMission();
		}

		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Same null test as onPause, so teardown is skipped when setup never ran.
		if (_game != null) {
			_accelerometerHelper.stop();
			_game.stopBackground();
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// a tap starts the game from the welcome screen
		if (_game.tapToStartGame()) {
			return true;
		}

		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// During play, Back pauses when the game is not over. After a game over it returns from
		// either result overlay to the cover, or finishes otherwise. On Loading or Cover, an open
		// cover dialog is hidden, unless no player exists, in which case the activity finishes.
		case KeyEvent.KEYCODE_BACK: {
			if (_game.getState() != Game.GameState.Loading
					&& _game.getState() != Game.GameState.Cover) {
				if (!_isGameOverFlag) {
					showExitConfirmDlg();
				}
				else {
					if(_dummyGameoverActivity.getVisibility()==View.VISIBLE||_dummyGameoverActivity02.getVisibility()==View.VISIBLE){
						stopGame();
						_dummyGameoverActivity.setVisibility(View.GONE);
						_dummyGameoverActivity02.setVisibility(View.GONE);
						_dummyCoverActivity.setVisibility(View.VISIBLE);
					}else {
						finish();
					}
				}
			} else {	 				
				if(_dummyCoverActivity.getDialogVisibility()==View.VISIBLE)
				{
				   if(_dummyCoverActivity.getPlayer()==null){
					   finish();
				       return true;
				   }
				   _dummyCoverActivity.hideDialog();
				}
				else{
					
				   finish();
				}
			}
			return true;
		}

		// Menu and Search are consumed and do nothing.
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			return true;

		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Pauses only while the resume panel is hidden, so Back on an already paused game changes
	 * nothing.
	 */
	private void showExitConfirmDlg() {
		if(_resume.getVisibility() == View.GONE)
			pauseGame();
	}

	public Game getGame() {
		return _game;
	}

	public GameLayout getGameLayout() {
		return _gameLayout;
	}

	public DummyCoverActivity getDummyCoverActivity() {
		return _dummyCoverActivity;
	}

	/**
	 * Snapshot taken by hideViews of the overlays it hid; showViews restores only these, and each
	 * hideViews clears the snapshot first.
	 */
	private boolean _pauseVisible;
	private boolean _resumeVisible;
	private boolean _missionVisible;

	private void hideViews() {
		_pauseVisible = false;
		_resumeVisible = false;
		_missionVisible = false;

		if (_pause.getVisibility() == View.VISIBLE) {
			_pauseVisible = true;
			_pause.setVisibility(View.GONE);
		}

		if (_resume.getVisibility() == View.VISIBLE) {
			_resumeVisible = true;
			_resume.setVisibility(View.GONE);
			// While the resume panel is hidden, the view draws continuously; showViews puts it
			// back to on-request rendering.
			_glView.setRenderMode(GL2DView.RENDERMODE_CONTINUOUSLY);
		}

		if (_game.getTollGateView() != null) {
			if (_game.getTollGateView().getVisibility() == View.VISIBLE) {
				_missionVisible = true;
				_game.getTollGateView().setVisibility(View.GONE);
			}
		}

	}

	private void showViews() {
		if (_pauseVisible) {
			_pause.setVisibility(View.VISIBLE);
		}
		if (_resumeVisible) {
			_resume.setVisibility(View.VISIBLE);
			_glView.setRenderMode(GL2DView.RENDERMODE_WHEN_DIRTY);
		}

		if (_game.getTollGateView() != null) {
			if (_missionVisible) {
				_game.getTollGateView().setVisibility(View.VISIBLE);
			}
		}

	}
	
	public static float getHSpeed() {
		// Tilt away from neutral, doubled and scaled to the screen width; for example, tilt 1.5
		// with a factor of 2 gives 6.
		return _accelerometerHelper.getAccelerationFromNeutralH() * 2 * Constants._GAME_X_SCALE_FACTOR;
	}
	
	/**
	 * Longest name the input dialog accepts.
	 */
	public final static int MAX_LENGTH = 12;
	public final static int USERNAME_DIALOG_ID = 10001;
}
