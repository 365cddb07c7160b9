/*
 * Builds the whole game screen in code and can later re-apply its sizes. fillup takes the root
 * RelativeLayout, keeps it in _parent, and adds children in this order: the GL2DView, a pause
 * button, a hidden resume panel, a hidden mission panel (tollqate), the hidden cover menu, two
 * hidden game-over panels, and last the ad view. A user dialog is built at the same time but is
 * kept in _dialog and handed out through getDialog. Each position and size comes from a LayoutSize
 * built on Screen.WVGA data, and each font size comes from a LayoutSize height and the display
 * density. layoutViews only works after fillup; it finds views by id under _parent and gives them
 * new layout params.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverio.game.layout.LayoutSize.Data;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.util.CustomizeFontMgr;
import com.dornelio.R;

public class GameLayout extends LayoutFactory {
	
	/**
	 * Text colour for the mission title and description, the player name on the cover, and the
	 * score and username on the first game-over panel.
	 */
	private static final int TEXT_COLOR = 0xFFF7BE51;
	
	/**
	 * Used for the two label texts on the first game-over panel and for the dialog title.
	 */
	private static final int TEXT_TIP_COLOR = 0xFF23150A;
	
	/**
	 * Used only by the covertollqate text on the cover.
	 */
	private static final int TEXT_BROWN_COLOR = 0xFF3A1B00;
	
	/**
	 * Used for the goal-row texts, the divider line under the mission title and the create-user
	 * text in the dialog.
	 */
	private static final int TEXT_WHITE_COLOR = Color.WHITE;

	/**
	 * Root that fillup fills; layoutViews and the findViewThen helpers search under it, so it
	 * stays null until fillup runs.
	 */
	private RelativeLayout _parent;
	/**
	 * Built by fillup but not added to _parent here; getDialog exposes it so a caller can show it.
	 */
	private LinearLayout _dialog;
	
	/**
	 * Each LayoutSize below feeds fillup. layoutViews builds its own LayoutSize objects from
	 * matching Data values instead of reading these fields, so a changed number has to be changed
	 * in both places.
	 */
	LayoutSize pauseSize = new LayoutSize(new Data(Screen.WVGA, 408,740,57,54	));
	LayoutSize resumeSize = new LayoutSize(new Data(Screen.WVGA, 85,126,327,402));
	/**
	 * These two entries carry resumeSize's last two numbers as extra values, and their views are
	 * added inside the resume panel rather than to the root.
	 */
	LayoutSize resumeExitSize = new LayoutSize(new Data(Screen.WVGA, 69,270,51,48,327,402));
	LayoutSize resumeDownSize = new LayoutSize(new Data(Screen.WVGA, 209,270,51,48,327,402));
	
	
	LayoutSize coverDlgSize = new LayoutSize(new Data(Screen.WVGA, 20,220,200,420));
	LayoutSize coverDlgTitleSize = new LayoutSize(new Data(Screen.WVGA, 40,0,360,60));
	LayoutSize coverDlgSubPanelSize = new LayoutSize(new Data(Screen.WVGA, 70,65,346,178));
	LayoutSize coverDlgRenameSize = new LayoutSize(new Data(Screen.WVGA, 33,0,135,60));
	LayoutSize coverDlgDeleteSize = new LayoutSize(new Data(Screen.WVGA, 33,0,135,60));
	LayoutSize coverDlgOkSize = new LayoutSize(new Data(Screen.WVGA, 33,0,135,60));
	LayoutSize coverDlgCancelSize = new LayoutSize(new Data(Screen.WVGA, 33,0,135,60));
	
	LayoutSize coverTapSize = new LayoutSize(new Data(Screen.WVGA, 30,190,230,160));
	LayoutSize coverNameSize = new LayoutSize(new Data(Screen.WVGA, 45,218,195,60));
	LayoutSize coverCupSize = new LayoutSize(new Data(Screen.WVGA, 125,630,79,79));
	LayoutSize coverTollGateSize = new LayoutSize(new Data(Screen.WVGA, 250,430,218,68));
	LayoutSize coverAdvModeSize = new LayoutSize(new Data(Screen.WVGA, 250,458,218,68));
	LayoutSize coverQuickModeSize = new LayoutSize(new Data(Screen.WVGA, 250,520,218,68));
	/**
	 * Same values as coverQuickModeSize. Quick mode starts GONE, so only kid mode is seen at that
	 * spot.
	 */
	LayoutSize coverKidModeSize = new LayoutSize(new Data(Screen.WVGA, 250,520,218,68));
	LayoutSize coverEndlessModeSize = new LayoutSize(new Data(Screen.WVGA, 250,590,218,68));
	LayoutSize coverMoreSize = new LayoutSize(new Data(Screen.WVGA, 5,490,94,48));
	LayoutSize coverSoundSize = new LayoutSize(new Data(Screen.WVGA, 376,48,56,56));
	LayoutSize coverShareSize = new LayoutSize(new Data(Screen.WVGA, 0,0,99,99));
	
	
	
	LayoutSize shareSize = new LayoutSize(new Data(Screen.WVGA, 0,0,99,99));
	LayoutSize cupSize = new LayoutSize(new Data(Screen.WVGA, 391,10,79,79));
	LayoutSize rockSize = new LayoutSize(new Data(Screen.WVGA, 361,505,103,77));
	LayoutSize infoSize = new LayoutSize(new Data(Screen.WVGA, 160,460,270,80));
	LayoutSize userTipSize = new LayoutSize(new Data(Screen.WVGA, 50,457,125,50));
	LayoutSize scoreTipSize = new LayoutSize(new Data(Screen.WVGA, 50,495,125,50));
	LayoutSize userSize = new LayoutSize(new Data(Screen.WVGA, 180,457,200,48));
	LayoutSize scoreSize = new LayoutSize(new Data(Screen.WVGA, 180,501,200,42));
	
	LayoutSize highScoreSize = new LayoutSize(new Data(Screen.WVGA, 23,584,144,117));
	LayoutSize retrySize = new LayoutSize(new Data(Screen.WVGA, 168,584,158,117));
	LayoutSize moreSize = new LayoutSize(new Data(Screen.WVGA, 326,584,131,117));
	LayoutSize nextSize = new LayoutSize(new Data(Screen.WVGA, 326,584,131,117));
	LayoutSize menuSize = new LayoutSize(new Data(Screen.WVGA, 23,584,144,117));
	
	LayoutSize shareSize02 = new LayoutSize(new Data(Screen.WVGA, 0,0,99,99));
	LayoutSize retrySize02 = new LayoutSize(new Data(Screen.WVGA, 173,584,144,117));
	LayoutSize moreSize02 = new LayoutSize(new Data(Screen.WVGA, 180,584,131,117));
	
	/**
	 * Only the width and position of this entry are kept; fillup replaces its height with
	 * WRAP_CONTENT.
	 */
	LayoutSize tollGateSize = new LayoutSize(new Data(Screen.WVGA,40,100,400,0));
	LayoutSize titleSize = new LayoutSize(new Data(Screen.WVGA,0,0,45,45));
	LayoutSize goalSize = new LayoutSize(new Data(Screen.WVGA,0,0,33,27));
	LayoutSize dotSize = new LayoutSize(new Data(Screen.WVGA,0,0,14,14));
	LayoutSize propSize = new LayoutSize(new Data(Screen.WVGA,0,0,73,59));
	LayoutSize tapSize = new LayoutSize(new Data(Screen.WVGA,0,0,362,32));
	/**
	 * Used only to derive text sizes: its height is divided by a weight and by the density in
	 * addTextViewToParent and addGoalView.
	 */
	LayoutSize textSize = new LayoutSize(new Data(Screen.WVGA,0,0,0,50));
	
	private CustomizeFontMgr _font = new CustomizeFontMgr();
	/**
	 * Display density read once in the constructor. Dividing a pixel height by it gives a value
	 * that setTextSize, which takes scaled pixels, turns back into roughly that many pixels at the
	 * default font scale.
	 */
	private float _density;
	
	/**
	 * Scale factors copied once from CoordinateMapper in the constructor. They scale the padding
	 * and margin constants, for example 10*_scaleX, and later changes in CoordinateMapper do not
	 * reach them.
	 */
	float _scaleX,_scaleY;
	
	/**
	 * Loads the custom font before fillup needs it for text styling, and caches the density and
	 * the two scale factors.
	 */
	public GameLayout(Activity context) {
		super(context, true);
		_font.init(context, "comic.ttf");
		Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        _density = metrics.density;
        
        _scaleX = CoordinateMapper.getScaleX();
        _scaleY = CoordinateMapper.getScaleY();
	}
	
	/**
	 * Creates every view once and assigns the ids that other code uses to find them. Run it only
	 * once per parent, because each call adds a new set of children and repeats the ids.
	 */
	@Override
	public void fillup(RelativeLayout parent) {
		this._parent = parent;	
		
		// Added first, so the RelativeLayout draws it below every panel that follows.
		GL2DView glView = new GL2DView(_context);
		glView.setId(R.id.game_view);
		addChild(parent, glView, LayoutSize.getFullSize());
		
		// addImageView returns a View, and the cast depends on it creating an ImageView. The pause
		// button is the only control here that starts visible.
		ImageView pause = (ImageView)addImageView(parent, pauseSize);
		pause.setBackgroundResource(R.drawable.btn_pause);
		pause.setId(R.id.pause);
		
		// Starts GONE; its two image buttons are children of this panel, so hiding or showing
		// resume hides or shows them as well.
		RelativeLayout resume = new RelativeLayout(_context);
		addChild(parent, resume,resumeSize);
		resume.setBackgroundResource(R.drawable.btn_resume);
		resume.setId(R.id.resume);
		resume.setVisibility(View.GONE);
		
		ImageView btnDown = new ImageView(_context);
		addChild(resume, btnDown, resumeDownSize);
		btnDown.setScaleType(ScaleType.FIT_XY);
		btnDown.setImageResource(R.drawable.btn_resume_down);
		btnDown.setId(R.id.resume_down);
		
		ImageView btnExit = new ImageView(_context);
		addChild(resume, btnExit, resumeExitSize);
		btnExit.setScaleType(ScaleType.FIT_XY);
		btnExit.setImageResource(R.drawable.btn_resume_exit);
		btnExit.setId(R.id.resume_exit);
        
        
        LinearLayout tollGate = new LinearLayout(_context);
        addChild(parent, tollGate, tollGateSize);
        // The height is replaced with WRAP_CONTENT after addChild so the panel grows with its goal
        // rows and description text. Width and position still come from tollGateSize.
        RelativeLayout.LayoutParams tollGateParams = (RelativeLayout.LayoutParams)tollGate.getLayoutParams();
        tollGateParams.height = LayoutParams.WRAP_CONTENT;
        tollGate.setVisibility(View.GONE);
        tollGate.setId(R.id.tollqate);
        tollGate.setLayoutParams(tollGateParams);
        tollGate.setOrientation(LinearLayout.VERTICAL);
        tollGate.setGravity(Gravity.CENTER);
        tollGate.setPadding((int)(10 * _scaleX), (int)(10*_scaleY), (int)(10 * _scaleX), (int)(10*_scaleY));
        tollGate.setBackgroundResource(R.drawable.tollqatebg);
        
        // The title row holds desctitle and the mission cup icon, and it is the first thing in the
        // vertical tollGate panel.
        RelativeLayout titlePanel = new RelativeLayout(_context);
        RelativeLayout.LayoutParams titlePanelparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titlePanel.setLayoutParams(titlePanelparams);
        tollGate.addView(titlePanel);

        TextView desctitle = new TextView(_context);
        LinearLayout.LayoutParams contentParams0 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams0.setMargins((int)(5*_scaleX), 0, (int)(5*_scaleX), 0);
        desctitle.setLayoutParams(contentParams0);
        // With a null parent, addTextViewToParent only styles the view: size is textSize height /
        // 1.5 / density, single-line and bold. The view is then added to titlePanel by hand.
        addTextViewToParent(null, desctitle, textSize, R.id.desctitle, TEXT_COLOR,Gravity.CENTER, 1.5f, null, true, true);
        titlePanel.addView(desctitle);
        
        ImageView goaltitle = new ImageView(_context);
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(titleSize.getWidth(), titleSize.getHeight());
        goaltitle.setLayoutParams(params01);
        goaltitle.setImageResource(R.drawable.mission_cup);
        goaltitle.setScaleType(ScaleType.FIT_XY);
        titlePanel.addView(goaltitle);
        
        ImageView divider = new ImageView(_context);
        // A one-pixel-high white line spanning the panel width, placed between the title row and
        // the goal rows.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(TEXT_WHITE_COLOR);
        tollGate.addView(divider);
        
        // Holds the three goal rows in a vertical stack, with a scaled margin above and below.
        LinearLayout subTollGate = new LinearLayout(_context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(0, (int)(10*_scaleY), 0, (int)(10*_scaleY));
        subTollGate.setLayoutParams(contentParams);
        subTollGate.setOrientation(LinearLayout.VERTICAL);
        tollGate.addView(subTollGate);
        
        // Each call adds one goal row with its own six ids, so code can reach a single row's text,
        // icon, check mark and completion text by id.
        addGoalView(subTollGate, R.id.panel01, R.id.goal01, R.id.txt01, R.id.complete01, R.id.txtpre01, R.id.prop01);
        addGoalView(subTollGate, R.id.panel02, R.id.goal02, R.id.txt02, R.id.complete02, R.id.txtpre02, R.id.prop02);
        addGoalView(subTollGate, R.id.panel03, R.id.goal03, R.id.txt03, R.id.complete03, R.id.txtpre03, R.id.prop03);
        
        
        TextView desccontent = new TextView(_context);
        LinearLayout.LayoutParams contentParams01 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams01.setMargins((int)(5*_scaleX), 0, (int)(5*_scaleX), 0);
        desccontent.setLayoutParams(contentParams01);
        // tollGate is a LinearLayout, so the view keeps contentParams01, and textSize only sets
        // its font size.
        addTextViewToParent(tollGate, desccontent, textSize, R.id.desccontent, TEXT_COLOR,Gravity.LEFT, 2f, null, false, false);
        

        // The tap-to-start image is the last child of tollGate, so it sits below the description
        // text.
        ImageView taptostart = new ImageView(_context);
        LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(tapSize.getWidth(), tapSize.getHeight());
        params02.setMargins(0, (int)(10*_scaleY), 0, (int)(5*_scaleY));
        taptostart.setLayoutParams(params02);
        taptostart.setScaleType(ScaleType.FIT_XY);
        taptostart.setImageResource(R.drawable.btn_taptostart);
        taptostart.setId(R.id.taptostart);
        tollGate.addView(taptostart);
		
		// The cover is added after tollGate, so it draws over tollGate when both are visible.
		RelativeLayout cover = new RelativeLayout(_context);
		cover.setBackgroundResource(R.drawable.cover);
		cover.setId(R.id.cover);
		cover.setVisibility(View.GONE);
		addChild(parent, cover, LayoutSize.getFullSize());
		
		TextView name = new TextView(_context);
		// Not single-line, so a long name can wrap inside coverNameSize. The text size is that
		// height / 2 / density.
		addTextViewToParent(cover,name,coverNameSize,R.id.show_name,TEXT_COLOR,Gravity.CENTER, 2f, null, false, true);
		
		// No image is set here; it only gives the area above the name a clickable id, tap_name.
		View tapName = addImageView(cover,coverTapSize);
		tapName.setId(R.id.tap_name);
		
		// The cover copy of R.id.cup starts GONE, while the game-over copy added later is visible.
		View cup = addPressableImageView(R.drawable.btn_cup_normal,R.drawable.btn_cup_highlight,cover,coverCupSize);
		cup.setId(R.id.cup);
		cup.setVisibility(View.GONE);
		
		TextView tollGateView = new TextView(_context);
		addTextViewToParent(cover,tollGateView,coverTollGateSize,R.id.covertollqate,TEXT_BROWN_COLOR,Gravity.CENTER, 2.2f, null, true, true);
		
		// addPressableImageView takes a normal and a pressed drawable. Here it gets the drawable
		// ids as they are named.
		View advMode = addPressableImageView(R.drawable.aduenture_a,R.drawable.aduenture_b,cover,coverAdvModeSize);
		advMode.setId(R.id.adv_mode);
		
		View quickMode = addPressableImageView(R.drawable.kid_a,R.drawable.kid_b,cover,coverQuickModeSize);
		quickMode.setVisibility(View.GONE);
		quickMode.setId(R.id.quick_mode);
		
		View kidMode = addPressableImageView(R.drawable.kid_a,R.drawable.kid_b,cover,coverKidModeSize);
		kidMode.setId(R.id.kid_mode);
		
		View endlessMode = addPressableImageView(R.drawable.endless_a,R.drawable.endless_b,cover,coverEndlessModeSize);
		endlessMode.setId(R.id.endless_mode);
		
		View more = addPressableImageView(R.drawable.more_a,R.drawable.more_b,cover,coverMoreSize);
		more.setId(R.id.more_games);
		
		// No image is assigned here, so the sound icon has to be set elsewhere through
		// R.id.music_toggle.
		ImageView soundToggle = (ImageView)addImageView(cover,coverSoundSize);
		soundToggle.setScaleType(ScaleType.FIT_XY);
		soundToggle.setId(R.id.music_toggle);
		
		// R.id.share is also given to buttons on both game-over panels. Lookups by this id have to
		// be limited to one panel, as layoutViews does.
		View share = addImageView(R.drawable.btn_share,cover,coverShareSize);
		share.setId(R.id.share);
		
		
		// WRAP_CONTENT on both axes: the dialog's size comes from the fixed-size sub panel and the
		// button row.
		LayoutParams dialogparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		_dialog = new LinearLayout(_context);
		_dialog.setGravity(Gravity.CENTER_HORIZONTAL);
		_dialog.setOrientation(LinearLayout.VERTICAL);
		_dialog.setId(R.id.dialog);
        _dialog.setLayoutParams(dialogparams);
        
        TextView title = new TextView(_context);
        title.setVisibility(View.GONE);
        // Starts GONE, with id -1, so addTextViewToParent sets no id and the title cannot be found
        // by id.
        addTextViewToParent(_dialog,title,coverDlgTitleSize,-1,TEXT_TIP_COLOR,Gravity.CENTER, 2f, _context.getString(R.string.dlg_title), false, true);
        
        // The fixed size from coverDlgSubPanelSize holds the user list and the create text under
        // it on a dark background.
        LinearLayout.LayoutParams subPanelparams = new LinearLayout.LayoutParams(coverDlgSubPanelSize.getWidth(), coverDlgSubPanelSize.getHeight());
        LinearLayout subPanel = new LinearLayout(_context);
        subPanel.setOrientation(LinearLayout.VERTICAL);
        subPanel.setBackgroundColor(0xFF333333);
        _dialog.addView(subPanel, subPanelparams);
        
        ListView listview = new ListView(_context);
        LinearLayout.LayoutParams userparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
        listview.setId(R.id.userlist);
        // A transparent cache colour hint keeps the list from filling its background with a solid
        // colour while scrolling over the dark panel.
        listview.setCacheColorHint(Color.TRANSPARENT);
        listview.setLayoutParams(userparams);
        subPanel.addView(listview);
        
        TextView create = new TextView(_context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        create.setId(R.id.btn_create);
        create.setLayoutParams(params);
        create.setText(R.string.dlg_user);
        create.setTextColor(TEXT_WHITE_COLOR);
        create.setGravity(Gravity.CENTER);
        // The size comes from userTipSize height / 2 / density. With a height of 50 px and density
        // 1.5, that is about 16.7.
        create.setTextSize(userTipSize.getHeight()/2/_density);
        _font.setFontAndBoldStyle(create);
        subPanel.addView(create);
        
		RelativeLayout.LayoutParams btnParamsLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout btnLayout = new RelativeLayout(_context);
        btnLayout.setLayoutParams(btnParamsLayout);
        // The scaled top and bottom padding spaces the two button rows away from the list panel
        // and the dialog edge.
        btnLayout.setPadding(0, (int)(20*_scaleY), 0, (int)(15*_scaleY));
        _dialog.addView(btnLayout);
        
        // Rename and delete sit on the first row, one aligned left and one aligned right, each
        // with a bottom margin of 11*_scaleY.
        addDialogButton(btnLayout, R.id.btn_rename, R.string.btn_raname, R.drawable.btn_score2_normal,R.drawable.btn_score2_highlight, coverDlgRenameSize, RelativeLayout.ALIGN_PARENT_LEFT, coverDlgRenameSize.getLeft(false), 0, 0, (int)(11*_scaleY));
        addDialogButton(btnLayout, R.id.btn_delete, R.string.btn_delete, R.drawable.btn_score2_normal,R.drawable.btn_score2_highlight, coverDlgDeleteSize, RelativeLayout.ALIGN_PARENT_RIGHT,0,0,coverDlgDeleteSize.getLeft(false), (int)(11*_scaleY));
        // OK and cancel get a top margin of the button height plus 11*_scaleY, which puts them on
        // a second row under rename and delete inside the same RelativeLayout.
        addDialogButton(btnLayout, R.id.btn_ok, R.string.btn_ok, R.drawable.btn_score2_normal,R.drawable.btn_score2_highlight, coverDlgOkSize, RelativeLayout.ALIGN_PARENT_LEFT,coverDlgOkSize.getLeft(false),coverDlgOkSize.getHeight()+(int)(11*_scaleY),0,0);
        addDialogButton(btnLayout, R.id.btn_cancel, R.string.btn_cancel, R.drawable.btn_score2_normal,R.drawable.btn_score2_highlight, coverDlgCancelSize, RelativeLayout.ALIGN_PARENT_RIGHT,0,coverDlgCancelSize.getHeight()+(int)(11*_scaleY),coverDlgCancelSize.getLeft(false),0);
        
		
		// The first game-over panel holds high scores, retry and more buttons, share, cup and rock
		// images, two labels, and the score and username texts.
		RelativeLayout gameover = new RelativeLayout(_context);
		gameover.setBackgroundResource(R.drawable.gameover);
		gameover.setId(R.id.gameover);
		gameover.setVisibility(View.GONE);
		addChild(parent, gameover, LayoutSize.getFullSize());
		
		ImageView shareOver = (ImageView)addImageView(gameover,shareSize);
		shareOver.setScaleType(ScaleType.FIT_XY);
		shareOver.setId(R.id.share);
		shareOver.setImageResource(R.drawable.btn_share);
		
		View cupover = addPressableImageView(R.drawable.btn_cup_normal,R.drawable.btn_cup_highlight,gameover,cupSize);
		cupover.setId(R.id.cup);
		
		View rockover = addImageView(R.drawable.rock,gameover,rockSize);
		rockover.setId(R.id.rock);
		
		View highScoresover = addPressableImageView(R.drawable.btn_score2_normal,R.drawable.btn_score2_highlight,gameover,highScoreSize);
		highScoresover.setId(R.id.high_scores);
		
		View retryover = addPressableImageView(R.drawable.btn_retry2_normal,R.drawable.btn_retry2_highlight,gameover,retrySize);
		retryover.setId(R.id.retry_game);
		
		View moreover = addPressableImageView(R.drawable.btn_more2_normal,R.drawable.btn_more2_highlight,gameover,moreSize);
		moreover.setId(R.id.more_games);
		
		TextView tipover = new TextView(_context);
		// The label texts use id -1, so they get no id; their strings are set here and are never
		// looked up later.
		addTextViewToParent(gameover,tipover,scoreTipSize,-1,TEXT_TIP_COLOR,Gravity.CENTER, 2f, _context.getString(R.string.scoretip),true, true);
		
		TextView usertipover = new TextView(_context);
		addTextViewToParent(gameover,usertipover,userTipSize,-1,TEXT_TIP_COLOR,Gravity.CENTER, 2f, _context.getString(R.string.usertip),true, true);
		
		TextView scoreover = new TextView(_context);
		addTextViewToParent(gameover,scoreover,scoreSize,R.id.game_score,TEXT_COLOR,Gravity.CENTER_VERTICAL, 2f, null, false, true);
		
		TextView name01over = new TextView(_context);
		addTextViewToParent(gameover,name01over,userSize,R.id.game_username,TEXT_COLOR,Gravity.CENTER_VERTICAL, 2f, null, false, true);
		
		// The second game-over panel reuses the gameover background but offers menu, next, retry,
		// more and share. retry_game, more_games and share repeat ids already used on other
		// panels.
		RelativeLayout gameover02 = new RelativeLayout(_context);
		gameover02.setBackgroundResource(R.drawable.gameover);
		gameover02.setId(R.id.gameover02);
		gameover02.setVisibility(View.GONE);
		addChild(parent, gameover02, LayoutSize.getFullSize());
		
		ImageView shareOver02 = (ImageView)addImageView(gameover02,shareSize02);
		shareOver02.setScaleType(ScaleType.FIT_XY);
		shareOver02.setId(R.id.share);
		shareOver02.setImageResource(R.drawable.btn_share);
		
		View menuover = addPressableImageView(R.drawable.btn_menu_normal,R.drawable.btn_menu_highlight,gameover02,menuSize);
		menuover.setId(R.id.menu_game);
		
		View nextover = addPressableImageView(R.drawable.btn_next_normal,R.drawable.btn_next_highlight,gameover02,nextSize);
		nextover.setId(R.id.next_game);

		
		View retryover02 = addPressableImageView(R.drawable.btn_retry2_normal,R.drawable.btn_retry2_highlight,gameover02,retrySize02);
		retryover02.setId(R.id.retry_game);

		
		View moreover02 = addPressableImageView(R.drawable.btn_more2_normal,R.drawable.btn_more2_highlight,gameover02,moreSize02);
		moreover02.setId(R.id.more_games);

		
		// Called after every panel has been added, with the two RelativeLayout rules passed as
		// arguments.
		addAdView(parent,RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_BOTTOM);
	}
	
	
	/**
	 * Adds one text button to the dialog's button row. Its size is the LayoutSize width and
	 * height, one RelativeLayout rule picks the side, and the four margins place it on its row.
	 * findViewThenSetSize later sets the same kinds of values again.
	 */
	private void addDialogButton(RelativeLayout btnLayout, int id, int nameID, int normalResID, int pressResID, LayoutSize size, int verb, int marginLeft,int marginTop,int marginRight,int marginBottom) {
		Button btn = new Button(_context);
		btn.setText(nameID);
		btn.setId(id);
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(size.getWidth(), size.getHeight());
		btnParams.addRule(verb);
		btnParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		btnLayout.addView(btn, btnParams);
	}

	/**
	 * Builds one horizontal goal row inside subTollGate, in this order: dot, pre-text, prop image,
	 * main text, check mark, completion text. The check mark and completion text start GONE. No
	 * drawable is set on the prop image here, so it stays empty until it is filled in by id.
	 */
	private void addGoalView(LinearLayout subTollGate, int panelid, int goalid, int txtid, int completeid, int txtPreid, int propid) {
		LinearLayout content = new LinearLayout(_context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins((int)(20*_scaleX), 0, (int)(20*_scaleX), 0);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setId(panelid);
        subTollGate.addView(content);
		
		ImageView dot = new ImageView(_context);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize.getWidth(), dotSize.getHeight());
        dotParams.gravity = Gravity.CENTER_VERTICAL;
        dot.setImageResource(R.drawable.dian);
        dot.setScaleType(ScaleType.FIT_XY);
        dot.setLayoutParams(dotParams);
        content.addView(dot);
        
        
        TextView txtpre = new TextView(_context);
        LinearLayout.LayoutParams paramspre02 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramspre02.gravity = Gravity.CENTER_VERTICAL;
        paramspre02.setMargins((int)(10*_scaleX), 0, (int)(10*_scaleX), 0);
        txtpre.setId(txtPreid);
        txtpre.setLayoutParams(paramspre02);
        txtpre.setTextColor(TEXT_WHITE_COLOR);
        // The size is textSize height / 2 / density, the same as the main text, so both texts in
        // the row match.
        txtpre.setTextSize(textSize.getHeight()/2/_density);
        _font.setFont(txtpre);
        content.addView(txtpre);
        
        ImageView prop = new ImageView(_context);
        LinearLayout.LayoutParams propParams = new LinearLayout.LayoutParams(propSize.getWidth(), propSize.getHeight());
        propParams.gravity = Gravity.CENTER_VERTICAL;
        prop.setScaleType(ScaleType.FIT_XY);
        prop.setLayoutParams(propParams);
        prop.setId(propid);
        content.addView(prop);
        
        TextView txt = new TextView(_context);
        LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the main text take the row's leftover width. That pushes the check mark
        // and completion text to the right end.
        params02.weight = 1;
        params02.gravity = Gravity.CENTER_VERTICAL;
        params02.setMargins((int)(10*_scaleX), 0, (int)(10*_scaleX), 0);
        txt.setId(txtid);
        txt.setLayoutParams(params02);
        txt.setTextColor(TEXT_WHITE_COLOR);
        txt.setTextSize(textSize.getHeight()/2/_density);
        _font.setFont(txt);
        content.addView(txt);
        
        ImageView goal = new ImageView(_context);
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(goalSize.getWidth(), goalSize.getHeight());
        params01.gravity = Gravity.CENTER_VERTICAL;
        goal.setId(goalid);
        goal.setBackgroundResource(R.drawable.check);
        goal.setLayoutParams(params01);
        goal.setVisibility(View.GONE);
        content.addView(goal);
        
        
        TextView complete = new TextView(_context);
        // The height equals the check mark's height so both line up vertically. The text size is
        // that height / 1.2 / density.
        LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, goalSize.getHeight());
        params03.gravity = Gravity.CENTER_VERTICAL;
        complete.setId(completeid);
        complete.setLayoutParams(params03);
        complete.setTextColor(TEXT_WHITE_COLOR);
        complete.setTextSize(goalSize.getHeight()/1.2f/_density);
        complete.setVisibility(View.GONE);
        content.addView(complete);
	}
	
	
	
	
	/**
	 * Styles a TextView and, when parent is not null, attaches it. A RelativeLayout parent goes
	 * through addChild with ls. Any other ViewGroup keeps the view's existing layout params, so ls
	 * then only decides the text size. An id of zero or less leaves the id unset. The size is ls
	 * height / textSizeWeight / density; for example, a height of 60 with weight 2 at density 1.5
	 * gives 20.
	 */
	private void addTextViewToParent(ViewGroup parent, TextView textView, LayoutSize ls,int id, int color, int gravity, float textSizeWeight, String content, boolean isSingleLine, boolean isBold) {
		if (parent != null) {
			if (parent instanceof RelativeLayout) {
				addChild((RelativeLayout)parent, textView, ls);
			} else {
				parent.addView(textView);
			}
		}
		
		if (id > 0) {
			textView.setId(id);
		}
		
		// The transparent background and zero padding make the text fill exactly the box given by
		// its layout params.
		textView.setBackgroundResource(R.color.transparent);
        textView.setPadding(0, 0, 0, 0);
        
        if (isSingleLine){
        	textView.setSingleLine();
        }
		
		if (content != null) {
			textView.setText(content);
		}
		
        textView.setTextColor(color);
        textView.setGravity(gravity);
        textView.setTextSize(ls.getHeight() / textSizeWeight / _density);
        
        // Bold or not, the custom font from the constructor is applied, replacing the default
        // typeface.
        if (isBold) {
        	_font.setFontAndBoldStyle(textView);
    	} else {
    		_font.setFont(textView);
    	}
		
	}
	
	public View getDialog() {
		return _dialog;
	}
	
	/**
	 * Width of the cover dialog; fillup uses coverDlgSize nowhere else.
	 */
	public int getDlgWidth(){
		return coverDlgSize.getWidth();
	}
	
	public LayoutSize getNextLayoutSize() {
		return nextSize;
	}

	/**
	 * Returns the second game-over panel's retry size, not retrySize.
	 */
	public LayoutSize getRetryLayoutSize() {
		return  retrySize02;
	}
	
	/**
	 * Does nothing before fillup has set _parent. Otherwise it puts new layout params on views
	 * found by id, using new LayoutSize objects with the same Data values as the fields. Ids that
	 * are not found are skipped.
	 */
	public void layoutViews(){
		if (_parent == null) {
			return;
		}
		
		findViewThenSetLayoutParams(R.id.game_view, LayoutSize.getFullSize());
		findViewThenSetLayoutParams(R.id.music_toggle,new LayoutSize(new Data(Screen.WVGA, 376,48,56,56)));
		// Searched under the whole root; only the first game-over panel has a high_scores view, so
		// the first match is that one.
		findViewThenSetLayoutParams(R.id.high_scores,new LayoutSize(new Data(Screen.WVGA, 23,584,144,117)));
		
		
		findViewThenSetLayoutParams(R.id.cover, LayoutSize.getFullSize());
		findViewThenSetLayoutParams(R.id.show_name,new LayoutSize(new Data(Screen.WVGA, 45,218,195,60)));
		findViewThenSetLayoutParams(R.id.tap_name,new LayoutSize(new Data(Screen.WVGA, 30,190,230,160)));
		findViewThenSetLayoutParams(R.id.adv_mode,new LayoutSize(new Data(Screen.WVGA, 250,458,218,68)));
		findViewThenSetLayoutParams(R.id.quick_mode,new LayoutSize(new Data(Screen.WVGA, 250,520,218,68)));
		findViewThenSetLayoutParams(R.id.kid_mode,new LayoutSize(new Data(Screen.WVGA, 250,520,218,68)));
		findViewThenSetLayoutParams(R.id.endless_mode,new LayoutSize(new Data(Screen.WVGA, 250,590,218,68)));
		findViewThenSetLayoutParams(R.id.covertollqate,new LayoutSize(new Data(Screen.WVGA, 250,430,218,68)));
		
		// share, more_games, cup and retry_game repeat across panels. A search of the whole root
		// would stop at the first match found depth-first, so the search starts at the panel's id.
		findViewThenSetLayoutParamsInParentView(R.id.cover, R.id.share,new LayoutSize(new Data(Screen.WVGA, 0,0,99,99)));
		findViewThenSetLayoutParamsInParentView(R.id.cover,R.id.more_games,new LayoutSize(new Data(Screen.WVGA, 5,490,94,48)));
		findViewThenSetLayoutParamsInParentView(R.id.cover, R.id.cup,new LayoutSize(new Data(Screen.WVGA, 125,630,79,79)));
		
		// Only the sizes are new here; the margins come from the fields, just as in fillup's
		// addDialogButton calls.
		findViewThenSetSize(R.id.btn_rename,new LayoutSize(new Data(Screen.WVGA, 33,0,135,60)), RelativeLayout.ALIGN_PARENT_LEFT, coverDlgRenameSize.getLeft(false),0,0, (int)(11*_scaleY));
		findViewThenSetSize(R.id.btn_delete,new LayoutSize(new Data(Screen.WVGA, 33,0,135,60)), RelativeLayout.ALIGN_PARENT_RIGHT,0,0,coverDlgDeleteSize.getLeft(false), (int)(11*_scaleY));
		findViewThenSetSize(R.id.btn_ok,new LayoutSize(new Data(Screen.WVGA, 33,0,135,60)), RelativeLayout.ALIGN_PARENT_LEFT,coverDlgOkSize.getLeft(false),coverDlgOkSize.getHeight()+(int)(11*_scaleY),0,0);
		findViewThenSetSize(R.id.btn_cancel,new LayoutSize(new Data(Screen.WVGA, 33,0,135,60)), RelativeLayout.ALIGN_PARENT_RIGHT,0,coverDlgCancelSize.getHeight()+(int)(11*_scaleY),coverDlgCancelSize.getLeft(false),0);

		
		findViewThenSetLayoutParams(R.id.pause, new LayoutSize(new Data(Screen.WVGA, 408,740,57,54	)));
		findViewThenSetLayoutParams(R.id.resume, new LayoutSize(new Data(Screen.WVGA, 85,126,327,402)));
		// These two are children of resume, so searching under the root finds them inside that
		// panel.
		findViewThenSetLayoutParams(R.id.resume_down, new LayoutSize(new Data(Screen.WVGA, 209,270,51,48,327,402)));
		findViewThenSetLayoutParams(R.id.resume_exit, new LayoutSize(new Data(Screen.WVGA, 69,270,51,48,327,402)));
		
		findViewThenSetLayoutParams(R.id.gameover, LayoutSize.getFullSize());
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.high_scores, new LayoutSize(new Data(Screen.WVGA, 23,584,144,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.retry_game, new LayoutSize(new Data(Screen.WVGA, 168,584,158,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.more_games, new LayoutSize(new Data(Screen.WVGA, 326,584,131,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.share, new LayoutSize(new Data(Screen.WVGA, 0,0,99,99)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.cup, new LayoutSize(new Data(Screen.WVGA, 391,10,79,79)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover, R.id.rock, new LayoutSize(new Data(Screen.WVGA, 361,505,103,77)));

		// The second panel's buttons are looked up under gameover02, so they do not pick up the
		// first panel's views with the same ids.
		findViewThenSetLayoutParams(R.id.gameover02, LayoutSize.getFullSize());
		findViewThenSetLayoutParamsInParentView(R.id.gameover02, R.id.more_games, new LayoutSize(new Data(Screen.WVGA, 180,584,131,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover02, R.id.retry_game, new LayoutSize(new Data(Screen.WVGA, 173,584,144,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover02, R.id.next_game, new LayoutSize(new Data(Screen.WVGA, 326,584,131,117)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover02, R.id.share, new LayoutSize(new Data(Screen.WVGA, 0,0,99,99)));
		findViewThenSetLayoutParamsInParentView(R.id.gameover02, R.id.menu_game, new LayoutSize(new Data(Screen.WVGA, 23,584,144,117)));
		
	}
	
	
	/**
	 * Searches under _parent and returns the first match. When an id is used on several panels,
	 * use findViewThenSetLayoutParamsInParentView instead.
	 */
	private void findViewThenSetLayoutParams(int id, LayoutSize ls) {
		View v = _parent.findViewById(id);
		if (v != null) {
			v.setLayoutParams(getParams(ls));
		}
	}
	
	/**
	 * Finds the panel pid first and then searches only inside it for id. If either lookup fails,
	 * nothing changes.
	 */
	private void findViewThenSetLayoutParamsInParentView(int pid, int id, LayoutSize ls) {
		View pv = _parent.findViewById(pid);
		if (pv != null) {
			View v = pv.findViewById(id);
			if (v != null) {
				v.setLayoutParams(getParams(ls));
			}
		}
	}
	
	
	/**
	 * Changes the existing RelativeLayout.LayoutParams in place instead of replacing them, so
	 * rules already set on the view stay. The cast needs the view's parent to be a RelativeLayout,
	 * which is true for the four dialog buttons. If id is not found under _parent, nothing
	 * changes.
	 */
	private void findViewThenSetSize(int id, LayoutSize ls, int verb,
			int marginLeft, int marginTop, int marginRight, int marginBottom) {
		View v = _parent.findViewById(id);
		if (v != null) {
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)v.getLayoutParams();
			params.width = ls.getWidth();
			params.height = ls.getHeight();
			params.addRule(verb);
			params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		}
	}

	
}
