/*
 * Builds the main menu stage: a logo group, a centred table holding one large start button above
 * two smaller buttons, and a row of three mini icon buttons. Every button plays a click by
 * broadcasting a "button" event and then broadcasts its own event through the shared Messages
 * service. The stage does not change screens itself. init must run before transitionIn, because
 * transitionIn uses the actors and the messages field that init creates. transitionIn staggers the
 * three groups the first time it runs and shows them all at once afterwards.
 */
package com.prilarel.game.Stages;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.prilarel.game.Assets.Assets;
import com.prilarel.game.Config;
import com.prilarel.game.Services.Event;
import com.prilarel.game.Services.Font;
import com.prilarel.game.Services.Messages;
import com.prilarel.game.Services.Progress;

public class MenuStage extends TransitionStage {
	
	private static final float MINI_ICONS_SIZE = 9.0f;
	private static final float MINI_ICONS_PADDING = 3.0f;
	/**
	 * Layout values are in stage units. transitionIn treats x = 50 as the horizontal centre, so a
	 * table 38 units wide is placed at x = 50 - 19 = 31.
	 */
	private static final float START_BTN_SIZE = 32f;
	private static final float TABLE_WIDTH = 38f;
	private static final float LOGO_WIDTH = 55f;
	private static final float LOGO_TOP_Y = 71f;
	private static final float SECOND_BTN_SIZE = 19f;
	private static final float MINI_ICONS_OPACITY = 1f;
	
	private Group logoActor;
	private Messages messages;
	private Drawable logo;
	private Button options;
	private Table menuTable;
	private ImageButton startBtn;
	private ImageButton levelsBtn;
	private ImageButton rewardsBtn;
	private Table shareTable;
	private Button share;
	private Button rate;
	private Label premiumLabel;
	private Progress progress;
	
	/**
	 * Stays true only until the first transitionIn call finishes scheduling. That first call gets
	 * the staggered delays, and every later call uses zero delay.
	 */
	private boolean neverTransition = true;

	public MenuStage(Viewport viewport) {
		super(viewport);
	}
	
	/**
	 * Rebuilds every actor from scratch, so calling it again (for example after the full version
	 * is bought) replaces the old widgets instead of adding a second set.
	 */
	public void init(Messages messages, Progress progress) {

		// Iterates over a copy of the actor array, because removing actors from the stage changes
		// the live array.
		for (Actor a : getActors().toArray())
			a.remove();
		
		this.progress = progress;
		this.messages = messages;
		
		menuTable = new Table();
		menuTable.setWidth(TABLE_WIDTH);

		logo = new TextureRegionDrawable(Assets.instance.logo);

		logoActor = new Group();
		Image logoImage = new Image(logo);
		logoImage.setWidth(LOGO_WIDTH);
		// Scales the height so the logo keeps the region's aspect ratio. For example, a 110×40
		// region at width 55 gives 55 × 40 / 110 = 20.
		logoImage.setHeight((LOGO_WIDTH * Assets.instance.logo.getRegionHeight())/ Assets.instance.logo.getRegionWidth());
		logoActor.setWidth(LOGO_WIDTH);
		logoActor.setHeight((LOGO_WIDTH * Assets.instance.logo.getRegionHeight())/ Assets.instance.logo.getRegionWidth());
		logoActor.addActor(logoImage);
		
		// The label is added only for a full-version player, and is placed relative to the logo
		// group so that it moves with the logo.
		if(progress.isFull()){
			premiumLabel = Font.createLabel("PREMIUM");
			premiumLabel.setWidth(20f);
			premiumLabel.setHeight(5f);
			premiumLabel.setPosition(36f, -3f);
			premiumLabel.setLayoutEnabled(true);
			logoActor.addActor(premiumLabel);
		}
		
		startBtn = new ImageButton(new TextureRegionDrawable(Assets.instance.startBtnUp), new TextureRegionDrawable(Assets.instance.startBtnDown));
		startBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				startGame();
			}
		});
		
		levelsBtn = new ImageButton(new TextureRegionDrawable(Assets.instance.levelsBtnUp), new TextureRegionDrawable(Assets.instance.levelsBtnDown));
		levelsBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				levelSelectScreen();
			}
		});
		
		rewardsBtn = new ImageButton(new TextureRegionDrawable(Assets.instance.rewardsBtnUp), new TextureRegionDrawable(Assets.instance.rewardsBtnDown));
		rewardsBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				rewardsPage();
			}
		});
		
		shareTable = createMinorBtnsTable();
		Table mainBtnsTable = createMainBtnsTable();

		menuTable.add(mainBtnsTable);

		addActor(logoActor);
		addActor(menuTable);
		addActor(shareTable);
	}
	
	private void playButtonSound(){
		messages.broadcast(new Event("button", 1f));
	}
	
	private Table createMainBtnsTable(){
		
		float padding = 5f;
		
		Table mainBtnsTable = new Table();
		mainBtnsTable.setWidth(TABLE_WIDTH);
		
		// The negative bottom padding pulls the row of smaller buttons 2 units up under the start
		// button.
		mainBtnsTable.add(startBtn)
			.width(START_BTN_SIZE)
			.height(START_BTN_SIZE)
			.padLeft(padding)
			.padRight(padding)
			.padTop(7f)
			.padBottom(-2f);
		
		mainBtnsTable.row();
		
		Table subTable = new Table();
		subTable.setWidth(TABLE_WIDTH);
		// Each smaller button gets 5 units of padding on its inner side, so the gap between the
		// levels and rewards buttons is 10 units.
		subTable.add(levelsBtn)
			.width(SECOND_BTN_SIZE)
			.height(SECOND_BTN_SIZE)
			.padRight(padding);
		subTable.add(rewardsBtn)
			.width(SECOND_BTN_SIZE)
			.height(SECOND_BTN_SIZE)
			.padLeft(padding);
		
		mainBtnsTable.add(subTable);
		mainBtnsTable.padLeft(-0.5f);
		
		return mainBtnsTable;
	}
	
	private Table createMinorBtnsTable(){
		
		Table shareTable = new Table();
		shareTable.setWidth(TABLE_WIDTH);

		ButtonStyle shareBtnStyle = new ButtonStyle();
		ButtonStyle rateBtnStyle = new ButtonStyle();
		ButtonStyle optionsBtnStyle = new ButtonStyle();

		shareBtnStyle.up = new TextureRegionDrawable(Assets.instance.shareUp);
		shareBtnStyle.down = new TextureRegionDrawable(Assets.instance.shareDown);
		share = new Button(shareBtnStyle);
		share.setWidth(MINI_ICONS_SIZE);
		share.setHeight(MINI_ICONS_SIZE);
		// An alpha of 1 draws the mini icons fully opaque. Lowering the constant fades all three
		// together.
		share.getColor().a = MINI_ICONS_OPACITY;

		optionsBtnStyle.up = new TextureRegionDrawable(Assets.instance.optionsUp);
		optionsBtnStyle.down = new TextureRegionDrawable(Assets.instance.optionsDown);
		options = new Button(optionsBtnStyle);
		options.setWidth(MINI_ICONS_SIZE);
		options.setHeight(MINI_ICONS_SIZE);
		options.getColor().a = MINI_ICONS_OPACITY;
		
		rateBtnStyle.up = new TextureRegionDrawable(Assets.instance.rateUp);
		rateBtnStyle.down = new TextureRegionDrawable(Assets.instance.rateDown);
		rate = new Button(rateBtnStyle);
		rate.setWidth(MINI_ICONS_SIZE);
		rate.setHeight(MINI_ICONS_SIZE);
		rate.getColor().a = MINI_ICONS_OPACITY;
		
		// Each mini button broadcasts the click sound first and then its own event name. The share
		// button sends "tweet".
		rate.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				messages.broadcast(new Event("rate"));
			}
		});
	
		options.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				messages.broadcast(new Event("options"));
			}
		});
		
		share.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				playButtonSound();
				messages.broadcast(new Event("tweet"));
			}
		});
		
		
		
		// Each cell is 9 + 3 + 3 = 15 units wide, so the three icons take 45 units in a row.
		shareTable.add(share).width(MINI_ICONS_SIZE).height(MINI_ICONS_SIZE).pad(MINI_ICONS_PADDING);
		shareTable.add(rate).width(MINI_ICONS_SIZE).height(MINI_ICONS_SIZE).pad(MINI_ICONS_PADDING);
		shareTable.add(options).width(MINI_ICONS_SIZE).height(MINI_ICONS_SIZE).pad(MINI_ICONS_PADDING);
		shareTable.padTop(15f);
		
		return shareTable;
		
	}
	private void startGame() {
		// A latest completed level of 0 means nothing has been finished yet, so play starts at
		// level 1. Otherwise play resumes after the latest completed level.
		if(progress.getLatestLevelCompleted() == 0) {
			newGame();
		} else {
			continueGame();
		}
	}
	
	private void newGame() {
		messages.broadcast(new Event("level_select", 1f));
	}
	
	private void continueGame() {
		
		// The cap is the full level count for a full-version player and the free-level limit
		// otherwise, truncated to int. With a cap of 10, a latest level of 5 sends 6, and a latest
		// level of 10 sends 10 rather than 11.
		int maxLevel = progress.isFull() ? Config.NUM_LEVELS : (int) Config.MAX_FREE_LEVELS;

		messages.broadcast(new Event("level_select", Math.min(progress.getLatestLevelCompleted() + 1, maxLevel)));
	}

	private void levelSelectScreen() {
		messages.broadcast(new Event("level_select_screen", 1f));
	}
	
	private void rewardsPage() {
		messages.broadcast(new Event("rewards_page", 1f));
	}

	@Override
    public void transitionIn() {
		
		// On the first showing the logo starts at 0.05 s, the buttons at 0.15 s and the mini
		// buttons at 0.30 s.
		final float DELAY_BTWN = 0.15f;
		final float MOVE_TIME = Config.TRANSITION_TIME;
		
        // Each group is positioned and hidden immediately, so nothing shows at a stale spot before
        // its scheduled task runs.
        menuTable.setPosition(50f - TABLE_WIDTH/2f, 48f);
        menuTable.setVisible(false);
        
        logoActor.setPosition(50f - logoActor.getWidth()/2f, LOGO_TOP_Y);
        logoActor.setVisible(false);

        shareTable.setVisible(false);
        shareTable.setPosition(50f - shareTable.getWidth()/2f, 20f);
	
        // Logo
        Timer.schedule(new Task(){
            @Override
            public void run() {
            	logoActor.setVisible(true);
                // The start position is set again inside the task, so the move always begins from
                // the same point even if the actor was moved since.
                logoActor.setPosition(50f - logoActor.getWidth()/2f, LOGO_TOP_Y);
                // The target y is 71 - 57.5 = 13.5, passed with the shared transition time.
                TransitionStage.transitionIn(logoActor, LOGO_TOP_Y - 57.5f, MOVE_TIME);
            }
        }, neverTransition ? 0.05f : 0);
        
        // Buttons
        Timer.schedule(new Task(){
            @Override
            public void run() {
            	menuTable.setPosition(50f - TABLE_WIDTH/2f, 48f);
            	menuTable.setVisible(true);
                // The target y is 48 - 36 = 12.
                TransitionStage.transitionIn(menuTable, 48 - 36f, MOVE_TIME);
            }
        }, neverTransition ? DELAY_BTWN : 0);

        // Mini buttons
        Timer.schedule(new Task(){
            @Override
            public void run() {
            	shareTable.setVisible(true);
            	shareTable.setPosition(50f - shareTable.getWidth()/2f, 20f);
            	// The target y is 20 - 9.5 = 10.5.
            	TransitionStage.transitionIn(shareTable, 20 - 9.5f, MOVE_TIME);
            }
        }, neverTransition ? DELAY_BTWN * 2 : 0);
        
        messages.broadcast(new Event("play_menu_music"));
        messages.broadcast(new Event("stop_music"));
        

        
        // Cleared only after all three tasks are scheduled, so each task's delay is chosen from
        // the first-showing value.
        neverTransition = false;
        
    }

    @Override
    public void draw() {
        // Adds nothing to the parent's drawing. The override only delegates.
        super.draw();
    }
}
