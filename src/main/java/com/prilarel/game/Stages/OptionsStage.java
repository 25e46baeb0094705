/*
 * Builds the options screen: a centred title, a table with a sound toggle row, a "Full Version"
 * buy row shown only when the game is not full, and a reset row, plus a Done button. Button
 * presses broadcast events through Messages, except the sound toggle, which flips Audio directly.
 * The toggle then calls reloadOptionsTable, which tears down and rebuilds every actor so the
 * "On"/"Off" text is read again.
 */
package com.prilarel.game.Stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.prilarel.game.Services.Audio;
import com.prilarel.game.Services.Button;
import com.prilarel.game.Services.Event;
import com.prilarel.game.Services.Font;
import com.prilarel.game.Services.Messages;
import com.prilarel.game.Services.Progress;

public class OptionsStage extends TransitionStage {

	private TextButton doneBtn;
	/**
	 * Static fields are initialised before any instance exists, so TABLE_WIDTH is already 60 here
	 * even though it is declared below, which makes this 35.
	 */
	private float DONE_WIDTH = TABLE_WIDTH - 25;
	private static float COL1_WIDTH = 20f;
	private static float COL2_WIDTH = 20f;
	private static float TABLE_WIDTH = 60f;
	private Table optionsTable;
	private Messages messages;
	private Label optionTitle;
	private Audio audio;
	private Progress progress;

	private static final float TITLE_Y = 80f;

	Preferences prefs;

	public OptionsStage(Viewport view, Messages messages, Audio audio, Progress progress) {
		super(view);

		this.progress = progress;

		prefs = Gdx.app.getPreferences("SavedData");

		this.messages = messages;
		this.audio = audio;

		reloadOptionsTable();
	}

	@Override
	public void resetPositions() {
		// Puts the title and table back at the positions reloadOptionsTable gave them.
		optionTitle.setPosition(0f, TITLE_Y);
		optionsTable.setPosition((100f - TABLE_WIDTH)/2f, 0f);
	}

	/**
	 * Removes the previous title, table and actors before rebuilding, so the stage holds only one
	 * copy of each widget.
	 */
	private void reloadOptionsTable() {

		if(optionTitle != null){
			optionTitle.remove();
		}

		if(optionsTable != null){
			optionsTable.remove();
		}

		for(Actor a : getActors()) {
			a.remove();
		}

		LabelStyle titleStyle = new LabelStyle();
		titleStyle.font = Font.instance.fontMediumBold;

		optionTitle = new Label("Options", titleStyle);
		optionTitle.setAlignment(Align.center);
		optionTitle.setFontScale(0.12f);

		addActor(optionTitle);

		optionTitle.setWidth(100f);
		optionTitle.setPosition(0f, TITLE_Y);

		addActor(optionsTable());

		doneBtn = Button.instance.rectLongButton("Done", 25f);
		doneBtn.padLeft(-0.5f);
		// With a width of 35 the size is 35 × (35 × 0.385 − 2) ≈ 35 × 11.5, placed at x = (100 −
		// 35) / 2 = 32.5.
		doneBtn.setSize(DONE_WIDTH, DONE_WIDTH * 0.385f - 2f);
		doneBtn.setPosition((100f - DONE_WIDTH)/2f, 5f);
		doneBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				messages.broadcast(new Event("back_button"));
			}
		});
		addActor(doneBtn);

	}

	private Table optionsTable(){

		// The table is 60 wide and centred at x = 20. The sound row's height is 60 × 0.385 = 23.1.
		optionsTable = new Table();

		optionsTable.setWidth(TABLE_WIDTH);
		optionsTable.setHeight(100f);
		optionsTable.setPosition((100f - TABLE_WIDTH)/2f, 0f);
		optionsTable.setOrigin(this.getWidth()/2, this.getHeight()/2);

		// Add the sound row
		optionsTable.add(createAudioRow("Sound")).width(TABLE_WIDTH).height(TABLE_WIDTH * 0.385f);
		optionsTable.row();

		// The buy row is left out for a full-version player, so the reset row then follows the
		// sound row directly.
		if(!progress.isFull()) {
			com.badlogic.gdx.scenes.scene2d.ui.Button fullBtn = Button.instance.rectLongButton("Buy");
			fullBtn.padRight(1.5f);
			fullBtn.addListener(new ChangeListener() {
				public void changed(ChangeEvent event, Actor actor) {
					messages.broadcast(new Event("fullVersion"));
					messages.broadcast(new Event("button"));
				}
			});

			Table rowTable = new Table();
			rowTable.setWidth(TABLE_WIDTH);

			Label settingLabel = Font.createLabel("Full Version");
			settingLabel.setAlignment(Align.left);
			rowTable.add(settingLabel).width(COL1_WIDTH).align(Align.left);
			rowTable.add(fullBtn).width(COL2_WIDTH).height(COL2_WIDTH * 0.385f).padLeft(6f);
			optionsTable.add(rowTable).padTop(0);

			optionsTable.row();
		}

		com.badlogic.gdx.scenes.scene2d.ui.Button resetBtn = Button.instance.rectLongButton("Reset");
		// Broadcasts the reset request first and the click sound second. Unlike the menu, this
		// click event carries no value.
		resetBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				messages.broadcast(new Event("reset_game_stage"));
				messages.broadcast(new Event("button"));
			}
		});


		Table rowTable = new Table();
		rowTable.setWidth(TABLE_WIDTH);

		Label settingLabel = Font.createLabel("Reset Data");
		settingLabel.setAlignment(Align.left);
		rowTable.add(settingLabel).width(COL1_WIDTH).align(Align.left);
		rowTable.add(resetBtn).width(COL2_WIDTH).height(COL2_WIDTH * 0.385f).padLeft(6f);
		optionsTable.add(rowTable).padTop(6f);

		return optionsTable;
	}

	private Table createAudioRow(String text) {

		// The status is read when the row is built. It changes on screen only because the toggle
		// rebuilds the whole table.
		String status = audio.isEnabled() ? ": On" : ": Off";

		Table rowTable = new Table();
		rowTable.setWidth(TABLE_WIDTH);

		Label settingLabel = Font.createLabel(text + status);
		settingLabel.setAlignment(Align.left);

		final com.badlogic.gdx.scenes.scene2d.ui.Button settingBtn = Button.instance.rectLongButton("Toggle", COL2_WIDTH);
		settingBtn.setWidth(COL2_WIDTH);
		settingBtn.setHeight(COL2_WIDTH * 0.385f * COL2_WIDTH);

		rowTable.add(settingLabel).width(COL1_WIDTH).align(Align.left);
		// The cell sets the laid-out size to 20 × 7.7 (20 × 0.385), with a 6-unit gap after the
		// label.
		rowTable.add(settingBtn).width(COL2_WIDTH).height(COL2_WIDTH * 0.385f).padLeft(6f);

		settingBtn.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				// Passes the opposite of the current state, then rebuilds so the label shows the
				// new state before the click sound is sent.
				audio.toggle(!audio.isEnabled());
				reloadOptionsTable();
				messages.broadcast(new Event("button"));
			}
		});

		return rowTable;
	}
}
