/*
 * Runs one play session of the donkey jump game on an OpenGL surface: it builds the scenery
 * layers, the donkey, the on-screen counters and a path generator, then on each frame updates them
 * and draws them back to front. A GameState value gates the work. Loading and Cover show only the
 * progress bar, Run updates and generates everything, and WillOver keeps the falling donkey moving
 * until finishGame sets Over. Endless and kid modes build their path with SceneUtil, while every
 * other mode uses a TollGateView and TollGateSceneUtil. Results and loading events go out as
 * Handler messages, and removed steps and props are kept by type for reuse.
 */
package com.melverio.game.donkeyjump;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.donkeyjump.jump.FlyFactory;
import com.melverio.game.donkeyjump.jump.FlyFall;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.AbstractGame;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.player.Player;
import com.melverio.game.sprite.Sprite;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game extends AbstractGame
{
    /**
     * drawFrame draws the scene only outside Loading and Cover, and updateFrameImpl works only in
     * Run and WillOver. Path generation, collisions and counter updates happen only in Run.
     */
    public static enum GameState {
        Loading,//loading scene
        Cover,//keep loading scene , behind game activity
        Run,//game is running
        WillOver,//donkey in fall anim after crash
        Over//donkey stop moving, and over
    }

    public static final String GAMEMODE = "gamemode";

    /**
     * The mode codes also serve as the message what in finishGame, so they must stay distinct from
     * FINISH_LOADING and GLVIEW_CHANGED.
     */
    public static final int GAMEMODE_ADVENTURE = 10000;
    public static final int GAMEMODE_QUICK = 10001;
    public static final int GAMEMODE_KID = 10002;
    public static final int GAMEMODE_ENDLESS = 10003;
    public static final int FINISH_LOADING = 10004;
    public static final int GLVIEW_CHANGED = 10005;
    private final Context _context;
    private final GLTextures _textures;
    /**
     * Holds the steps, props and other path sprites, updated and drawn in list order. reset swaps
     * in a new list, so a list fetched earlier through getSpriteList stops being the live one.
     */
    private ArrayList<Sprite> _spritesList = new ArrayList<Sprite>(64);
    /**
     * Steps taken out of the scene, kept until getGcStep hands one out again. _gcPropList does the
     * same for props.
     */
    private ArrayList<Step> _gcStepList = new ArrayList<Step>(32);
    private ArrayList<Prop> _gcPropList = new ArrayList<Prop>(32);
    /**
     * Holds both live and dead stars; getShootingStar takes dead ones out for reuse.
     */
    private ArrayList<ShootingStar> _shootingStarList = new ArrayList<ShootingStar>(32);

    private Sky _sky;
    private Hill _floor;
    private Hill _hillnear;
    private Hill _hillfar;
    private Hill _sun;
    private Donkey _donkey;
    private Mileometer _mileometer;
    private Celebration _celebration;
    /**
     * Java runs the field initializers for _random, _physicsUtil and the lists before this body,
     * so the components built here can already reach them through this game. The donkey is built
     * before FlyFactory, which takes it as an argument.
     */
    public Game(Context context, GLTextures textures, Handler handler, int gamemode) {
        super(context,handler);
        
        _context = context;
        _textures = textures;
        _gamemode = gamemode;       
        _state = GameState.Loading;
        
        _bezierLine = new BezierLine(8);
        
        _achievementMgr = new AchievementManager(this);
        _achievementMgr.init();
        
        _sky = new Sky(this, _textures);

        _floor = new Hill(this, _textures, GLTextures.FLOOR, 0f, 0f, 3f, 0f);

        _hillnear = new Hill(this, _textures, GLTextures.HILL_NEAR, 0f, 0f, 50f, 0f);
        _hillfar = new Hill(this,_textures, GLTextures.HILL, 0f, 0f, 70f, 0f);

        _sun = new Hill(this, _textures, GLTextures.SUN, Constants2.SUN_LEFT, Constants2.SUN_BOTTOM, 70f, 0f);
        
        _donkey = new Donkey(this, _textures);
                
        _mileometer = new Mileometer(this, _textures);
        
        _celebration = new Celebration(this, _textures);

        _readyGO = new ReadyGo(this, _textures);
        
        _fireworks = new Fireworks(this, _textures);
        
        _progress = new Progress(this, _textures);
        
        _achievement = new Achievement(this, _textures);
        
        _sceneUtil = new SceneUtil(this, _textures);
        
        _flyFactory = new FlyFactory(this, _textures, _donkey);
        
        // Runs last because it fills _spritesList and needs _textures and this game's other parts
        // in place.
        checkForTollGate();
    }

    public FlyFactory getFlyFactory() {
        return _flyFactory;
    }
    
    private int _movedHeight;
    public int getMovedHeight() {
        return _movedHeight;
    }
    
    /**
     * In endless mode, the first time the score passes the record, the celebration shows at 60% of
     * the full height and fireworks start. The isRecordBreaking flag stops this from firing again
     * until _celebration.reset() clears it.
     */
    public void setMovedHeight(int moveHeight) {
        _movedHeight = moveHeight;
        
        if((_gamemode == GAMEMODE_ENDLESS) && !_celebration.isRecordBreaking() && _celebration.isMoreThanRecord(getScore())){
        	_celebration.setRecordBreaking(true);
            _celebration.setVisible(true);
            _celebration.setBottom(ScaleFactory.getFullHeight() * 0.6f);
            _fireworks.congratulations();
        }
        
    }

    /**
     * Divides the moved height by _GAME_Y_SCALE_FACTOR, truncates the result to int, then halves
     * it with integer division. A quotient of 501 gives a score of 250.
     */
    public int getScore() {
        return (int)(getMovedHeight() / Constants._GAME_Y_SCALE_FACTOR) / 2;
    }
    
    
    private TollGateView _tollGateView;
    
    private void checkForTollGate() {
        // Endless and kid modes have no toll-gate. Their scene comes from _sceneUtil, filled in
        // reset(). Adventure and quick build the view and TollGateSceneUtil once and reuse them.
        if(_gamemode == GAMEMODE_ENDLESS || _gamemode == GAMEMODE_KID){
            
        }else{
            //adventure, quick
            if(_tollGateView == null){
                // The context must be a GameActivity, or this cast throws ClassCastException.
                _tollGateView = new TollGateView((GameActivity)_context);
            }
            
            // loadTollGate runs on every call, including when the view was kept from an earlier
            // call.
            _tollGateView.loadTollGate();
            
            if(_tollGateSceneUtil == null) {
                _tollGateSceneUtil = new TollGateSceneUtil(this, _textures);
            }

            //init tollGateSceneUtil
            _tollGateSceneUtil.init(_spritesList);
        }
    }
    
    /**
     * Only the mode code changes here. The path source is picked again from the new mode the next
     * time reset or updateScene runs.
     */
    public void setGameMode(int gameMode) {
        _gamemode = gameMode;
        
        if(_tollGateView != null){
            _tollGateView.setVisibility(View.GONE);
        }        
    }
    
    /**
     * Puts the game back to a fresh run. The sprite and recycle lists are replaced before the path
     * generator fills them, so steps, props and stars from the last run are dropped rather than
     * reused. The state becomes Run at the end, after every part has been reset.
     */
    public void reset(){
        setMovedHeight(0);
        _sky.reset();
        _floor.reset();
        _sun.reset();
        _hillfar.reset();
        _hillnear.reset();
        _readyGO.reset();
        _celebration.reset();
        _donkey.reset();
        _physicsUtil.reset();
        _achievement.reset();       

        _achievementMgr.init();//clear achievement
        
        _spritesList = new ArrayList<Sprite>(64);
        _gcStepList = new ArrayList<Step>(32);
        _gcPropList = new ArrayList<Prop>(32);
        _shootingStarList = new ArrayList<ShootingStar>(32);
        
        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            _sceneUtil.init(_spritesList);
            
        }else {
            checkForTollGate();
        }
        
        _mileometer.reset();
        _mileometer.update();
        
        _state = GameState.Run;

        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            // In endless and kid modes the ready-go countdown starts right away.
            this.getReadyGo().readyGo();//other are running
        }
        

        // The sound manager is fetched here. Until this or getSoundMng runs, the replay and stop
        // methods do nothing.
        _soundMng = SoundManagerFactory.getInstance(_context);
        _soundMng.playBackground();
        
        // The progress bar is reset only when it has not finished loading.
        if(!_progress.isLoaded()){
            _progress.reset();
        }
    }

    private GameState _preState;
    /**
     * Saves the current state so that notifyFinishLoading can restore it, then pauses and asks the
     * UI to handle the view change. If this runs twice before loading finishes, the saved state
     * becomes Loading, and the game then goes to Cover instead of back to Run.
     */
    @Override
    public void initProgress() {
        _progress.reset();
        
        _preState = _state;
        _state = GameState.Loading;
        
        this.pause();
        
        _handler.sendEmptyMessage(GLVIEW_CHANGED);
    }
    
    @Override
    public void drawLoading(GL10 gl){
        // Draws nothing once loading is done, which leaves drawing to drawFrame.
        if(!_progress.isLoaded()){
            _progress.update();
            _progress.draw(gl);
        }
    }
    
    
    @Override
    public void drawFrame(GL10 gl){
        // Nothing is drawn until the progress bar reports loaded. After that, Loading and Cover
        // still show only the progress bar.
        if(_progress.isLoaded()){
            if(_state != GameState.Loading && _state != GameState.Cover ) {
                // updateFrame is called before drawing, so each frame is drawn after that frame's
                // update.
                updateFrame();
                
                // Each later draw paints over the earlier ones: sky first, then the ground, path
                // sprites, stars and the donkey, with the counters and ready-go last on top.
                _sky.draw(gl);
                
                _sun.draw(gl);
                
                _hillfar.draw(gl); //HillFar go ahead of HillNear
                
                _hillnear.draw(gl);
                
                _floor.draw(gl);

                for (int i = 0; i < _spritesList.size(); i++) {
                    _spritesList.get(i).draw(gl);
                }
                
                for(int i = 0; i < _shootingStarList.size(); i++) {
                    _shootingStarList.get(i).draw(gl);
                }
                
                //draw hero
                _donkey.draw(gl);

                //draw meter
                _mileometer.draw(gl);
                
                _celebration.draw(gl);
                
                //draw fireworks
                _fireworks.draw(gl);
                
                _achievement.draw(gl);

                //draw readygo
                _readyGO.draw(gl);
            }else{
                _progress.draw(gl);
            }
        }
    }
    
    /**
     * Synchronized on the game object. Sprites, stars, the donkey and the achievement display keep
     * updating in WillOver, so the fall animation still plays there.
     */
    @Override
    public synchronized void updateFrameImpl() {
        if(_state != GameState.Run && _state != GameState.WillOver){
            return;
        }

        // sizes are read on every pass since updates may remove sprites
        for (int i = 0; i < _spritesList.size(); i++) {
            _spritesList.get(i).update();
        }
        
        for(int i = 0; i < _shootingStarList.size(); i++) {
            _shootingStarList.get(i).update();
        }

        _donkey.update();
        
        _achievement.update();
        
        // The toll-gate view is updated only in toll-gate modes, and only when the view exists.
        if(_tollGateView != null) {
            if(_gamemode == GAMEMODE_ENDLESS || _gamemode == GAMEMODE_KID) {
                
            }else{
                _tollGateView.update();
            }
        }

        // The sun, counters, ready-go, star spawning and collision checks run only in Run. After a
        // crash the donkey can't be hit again.
        if (_state == GameState.Run) {
            _sun.update();
            _mileometer.update();
            _celebration.update();
            
            _readyGO.update();
            
            if(_gamemode == GAMEMODE_ENDLESS || _gamemode == GAMEMODE_KID) {
                //if hit, notify donkey
                _sceneUtil.genShootingStar();
                _sceneUtil.detectCollision(_spritesList, _donkey);
            }else {//collision with dynamic items
                _tollGateSceneUtil.genShootingStar();
                _tollGateSceneUtil.detectCollision(_spritesList, _donkey);
            }
        }      
    }
    
    /*
     * move scene for every moveSpan
     */
    public void updateScene(float moveSpan) {
                
        // Each layer gets the same span of movement. The top of each layer is then passed to the
        // layer behind it, so the far layers stay attached to the near ones.
        _floor.move(moveSpan);
        _hillnear.move(moveSpan);
        _hillfar.move(moveSpan);
        _sky.move(moveSpan);
        
        //slip top for attaching
        _hillnear.setSlipCoverTop(_floor.getTop());
        _hillfar.setSlipCoverTop(_hillnear.getTop());
        _sky.setSlipCoverTop(_hillfar.getTop());
        
        // Once the far hill's max moved height is at or below zero, the sun's move factor is set
        // to 0.6. It is set again on each call while that holds.
        if (_hillfar.getMaxMovedHeight() <= 0f) {
            _sun.setMoveFactor(0.6f);
        }
        _sun.move(moveSpan);
        // The sun takes its own top as its cover top, instead of one from the layer in front.
        _sun.setSlipCoverTop(_sun.getTop());
        
        // New path pieces come only in Run. In WillOver the over-scene variant builds the path
        // instead, and the other states add nothing.
        if (_state == GameState.Run) {
            if (_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
                _sceneUtil.generateScene(_spritesList, moveSpan);
            }else {
                _tollGateSceneUtil.generateScene(_spritesList, moveSpan);
            }
        } else if (_state == GameState.WillOver){
            if (_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
                _sceneUtil.generateOverScene(_spritesList, moveSpan);
            }else {
                _tollGateSceneUtil.generateOverScene(_spritesList, moveSpan);
            }
        }
    }
        
    /**
     * Starts the crash sequence. The donkey is moved to the bottom with zero height and given a
     * new FlyFall, which updateFrameImpl keeps driving in WillOver until finishGame is called.
     */
    public void notifyToFinish() {
        this._state = GameState.WillOver;
        _celebration.setVisible(false);
        _donkey.setBottom(0);
        _donkey.setMovedHeight(0);
        
        FlyFall flyfall = new FlyFall(this, _textures, _donkey);        
        _donkey.setFly(flyfall);
    }
    
    /**
     * Sends a message with the mode as what, the score as arg1, and 1 in arg2 only when the toll
     * gate was passed and the cup state is true. Without a toll-gate view, arg2 is 0.
     */
    public void finishGame() {
        this._state = GameState.Over;
        
        int hasCup = 0;
        if(_tollGateView != null) {
            if(_tollGateView.getTollGate()._isPassed&&_tollGateView.getCupState()) {
                hasCup=1;
            }
        }
        Message message = _handler.obtainMessage(_gamemode, getScore(), hasCup);

        _handler.sendMessage(message);
    }
    
    // ================================================
    public void addSprite(Sprite item) {
        _spritesList.add(item);
    }

    /**
     * List.remove drops the first equal entry. Steps and props are then unlinked from each other
     * and kept for reuse. Other sprite types are simply dropped.
     */
    public void removeSprite(Sprite item) {
        _spritesList.remove(item);                
        
        //gc strategy
        if(item instanceof Step) {
            addGcStep((Step)item);
        } else if(item instanceof Prop) {
            addGcProp((Prop)item);
        }
    }

    private void addGcStep(Step step) {
        step.clearProp();
        _gcStepList.add(step);
    }
    
    /**
     * Returns the first recycled step of the requested type after re-initialising it and removing
     * it from the list. The method returns right after the removal, so the shifted indices are
     * never read. For example, with [A of type X, B of type Y], asking for Y returns B and leaves
     * [A]. If no step matches, a new Step is built.
     */
    public Step getGcStep(Step.StepType type) {
        for(int i=0; i < _gcStepList.size(); i++) {
            Step stp = _gcStepList.get(i);
            if(stp.getType() == type) {
                stp.init();
                _gcStepList.remove(stp);
                return stp;
            }
        }
        return new Step(this, _textures, type);
    }

    private void addGcProp(Prop prop) {
        prop.clearStep();
        _gcPropList.add(prop);
    }

    /**
     * Works like getGcStep. When no recycled prop matches, Prop.generate builds a new one of the
     * requested type.
     */
    public Prop getGcProp(Prop.PropType type) {
        for(int i=0; i <_gcPropList.size(); i++) {
            Prop prop = _gcPropList.get(i);
            if(prop.getType() == type) {
                prop.init();
                _gcPropList.remove(prop);
                return prop;
            }
        }
        return Prop.generate(this,_textures,type);
    }
    
    /**
     * Stars stay in the list after they die. getShootingStar is what removes them.
     */
    public void addShootingStar(ShootingStar shootingStar) {
        _shootingStarList.add(shootingStar);
    }

    /**
     * Takes the first dead star out of the list, or builds a new one. Either way the returned star
     * is not in the list, so it is updated and drawn only after addShootingStar.
     */
    public ShootingStar getShootingStar() {
        for(int i = 0; i < _shootingStarList.size(); i++) {
            ShootingStar shootingStar = _shootingStarList.get(i);
            if(!shootingStar.isAlive()) {
                _shootingStarList.remove(shootingStar);
                return shootingStar;
            }
        }
        return new ShootingStar(this,_textures);
    }
    
    /**
     * Counts the live stars by scanning the whole list, dead entries included.
     */
    public int getAliveShootingStarCount() {
        int num = 0;
        for(int i = 0; i < _shootingStarList.size(); i++) {
            ShootingStar shootingStar = _shootingStarList.get(i);
            if(shootingStar.isAlive()) {
                num++;
            }
        }
        return num;
    }
    
    //some game context
    public Random getRandom() {
        return _random;
    }
    
    public PhysicsUtil getPhysicsUtil() {
        return _physicsUtil;
    }
    
    public SceneUtil getSceneUtil() {
        return _sceneUtil;
    }
    
    public GameState getGameState() {
        return _state;
    }
    
    public ArrayList<Sprite> getSpriteList() {
        return _spritesList;
    }
    
    public Context getContext() {
        return _context;
    }
    
    public Donkey getDonkey() {
        return _donkey;
    }
    
    public  BezierLine  getBezierLine() {
    	return _bezierLine;
    }
    
    public Hill getSun(){
        return _sun;
    }
    
    public AchievementManager getAchievementManager() {
        return _achievementMgr;
    }
    
    public Achievement getAchievement() {
        return _achievement;
    }
    
    
    /**
     * Keeping a reference to gl2Dview to read the surface size
     */
    private GL2DView _gl2dview   ;
    public void setGl2dView(GL2DView gl2dview) {
        _gl2dview = gl2dview;
    }    
    public GL2DView getGl2dView() {
        return _gl2dview;
    }
    
    
    /**
     * setGl2dView must be called first, or these throw NullPointerException.
     */
    public int getSurfaceWidth() {
        return _gl2dview.getSurfaceWidth();
    }

    public int getSurfaceHeight() {
        return _gl2dview.getSurfaceHeight();
    }
    
    public GLTextures getGLTextures() {
        return _textures;
    }
    
    public ReadyGo getReadyGo() {
        return _readyGO;
    }
    
    public int getGameMode() {
        return _gamemode;
    }
    
    public TollGateView getTollGateView() {
        return _tollGateView;
    }

    public Fireworks getFireworks() {
        return _fireworks;
    }
   
    public Progress getProgress() {
        return _progress;
    }
    
    public GameState getState() {
        return _state;
    }    

    /**
     * Called with no prior initProgress, the saved state is null, so neither branch runs and the
     * state stays as it is.
     */
    public void notifyFinishLoading(){
        // Loading goes on to Cover; Run, WillOver and Over are restored. A saved Cover leaves the
        // game in Loading, where drawFrame shows only the progress bar and updateFrameImpl does
        // nothing.
        if(_preState == GameState.Loading){
            _state = GameState.Cover;
        }else if(_preState == GameState.Run || _preState == GameState.WillOver || _preState == GameState.Over){
            _state = _preState;
        }
        
        // Sends FINISH_LOADING with the resulting state as obj.
        _handler.sendMessage(_handler.obtainMessage(FINISH_LOADING, _state));
    }
    
    private ReadyGo _readyGO;// the object who say "Ready go"

    private Fireworks _fireworks;

    //the path maker
    private SceneUtil _sceneUtil;

    private FlyFactory _flyFactory;
    
    private GameState _state;
    /*
     * for adventure and quick modes
     */
    private TollGateSceneUtil  _tollGateSceneUtil;
    
    //achievement counters
    private AchievementManager _achievementMgr;   

    //random number maker
    private Random _random = new Random ();
    
    //the lord of the game's physics:))))))
    private PhysicsUtil _physicsUtil  = new PhysicsUtil (Constants._DONKEY_VELOCITY, Constants._G_ACCELERATE);
    
    /**
     * Holds one of the GAMEMODE_ codes. Any value other than endless or kid takes the toll-gate
     * path.
     */
    private int _gamemode;
    private Achievement _achievement;

    private BezierLine _bezierLine;
    
    private Progress _progress;

    public void replayBackground() {
        if(_soundMng !=null) {
            _soundMng.playBackground();
        }
    }
    
    public void stopBackground() {
        if(_soundMng !=null) {
            _soundMng.stopBackground();
        }
    }

    public void stopGameoverBgMusic() {
        if(_soundMng != null) {
            _soundMng.stopGameOverBg();
        }
    }
    
    public SoundManager _soundMng;
    
    /**
     * Fetches the manager on first use, so the caller never gets null from here.
     */
    public SoundManager getSoundMng() {
        if(_soundMng == null) {
            _soundMng = SoundManagerFactory.getInstance(_context);
        }
        return _soundMng;
    }
    
    /**
     * In toll-gate modes this always builds a new TollGateView, replacing any existing one, then
     * gives it the player and loads its toll gate. TollGateSceneUtil is left as it is. Endless and
     * kid modes ignore the player.
     */
    public void setPlayer(Player player) { 
        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            
        }else {
            _tollGateView = new TollGateView((GameActivity)_context);
            _tollGateView.setPlayer(player);
            _tollGateView.loadTollGate();
        }        
    }
    
    /**
     * The mission view is shown only after ready-go reports that the game has started.
     */
    public void showMission() {
        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            return;
        }
        
        if(_tollGateView != null) {
            if(_readyGO.isGameStart()) {//already started
                _tollGateView.setVisibility(View.VISIBLE);   
            }            
        }        
    }
    
    /**
     * Hides the view with a fade, but only after ready-go reports that the game has started.
     */
    public void hideMission() {
        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            return;
        }
        if(_tollGateView != null) {
            if(_readyGO.isGameStart()) {//already started
                _tollGateView.hideTollGateWithFadeAnim();
            }            
        }        
    }
    
    /**
     * Returns false in endless and kid modes and whenever no toll-gate view exists. Otherwise the
     * view's own tap handling decides the result.
     */
    public boolean tapToStartGame() {
        if(_gamemode == Game.GAMEMODE_ENDLESS || _gamemode == Game.GAMEMODE_KID) {
            
        }else {
            if(_tollGateView != null) {
                return _tollGateView.tapToStartGame();
            }            
        }
        return false;
    }
    
}
