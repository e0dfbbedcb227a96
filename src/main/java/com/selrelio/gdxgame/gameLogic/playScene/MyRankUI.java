/*
 * Builds the run's HUD over the map and routes its touches to the player and the rank. One
 * listener on the group reads the name of the touched actor: jump and squat act on touch-down,
 * pause on touch-up through MyRank.pause. MyRank calls update each frame to refresh the three
 * labels.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * The run's HUD: score, distance and gold, the squat (bottom left) and jump (bottom right)
 * buttons, and the pause button. The tutorial (MyTeach) lays its masks and tap areas over it.
 */
public class MyRankUI extends Group {
	/** 1 while the squat button is held */
	public static int squatPressedIndex;
	private final Label label_score, label_distance, label_gold;
	/**
	 * Last shown values; -1 makes the first update set every label.
	 */
	private int score = -1, distance = -1, gold = -1;

	public MyRankUI(final MyRank rank) {
		// Reset here so a squat held when the last run ended does not carry over.
		squatPressedIndex = 0;
		addActor(new MyImage(MyPlayMap.region("056"), 0, 340, "squat", 0, Touchable.enabled));
		addActor(new MyImage(MyPlayMap.region("054"), 708, 340, "jump", 0, Touchable.enabled));
		addActor(new MyImgButton(MyPlayMap.region("058"), 808, 38, "pause", 4));
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		label_score = label(style, 20);
		label_distance = label(style, 320);
		label_gold = label(style, 560);
		update();

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				if ("jump".equals(name)) {
					MyRank.player.toJump();
				} else if ("squat".equals(name)) {
					squatPressedIndex = 1;
					MyRank.player.toSquat();
				}
				// Only pointers 0 and 1 are claimed, and only a claimed touch receives touchUp.
				return pointer <= 1;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				if ("squat".equals(name)) {
					squatPressedIndex = 0;
				} else if ("pause".equals(name)) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					rank.pause();
				}
			}
		});
	}

	private Label label(Label.LabelStyle style, float x) {
		Label label = new Label("", style);
		label.setPosition(x, 20);
		addActor(label);
		return label;
	}

	/** Refreshes the numbers that changed. */
	void update() {
		int s = MySettlementData.getScore();
		if (score != s) {
			score = s;
			label_score.setText("分数 " + score);
		}
		// Text is only rebuilt when a value changes, so a frame with no change makes no new
		// strings.
		if (distance != MyGamePlayData.distance) {
			distance = MyGamePlayData.distance;
			label_distance.setText("距离 " + distance + "米");
		}
		if (gold != MySettlementData.gold) {
			gold = MySettlementData.gold;
			label_gold.setText("金币 " + gold);
		}
	}
}
