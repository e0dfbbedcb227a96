/*
 * Builds a result panel over a touch-catching mask: init() calls draw() once per slot, and each
 * draw changes gameData as it is made. The one or ten finds pop in one after another. The other
 * actors take no touches, so a tap anywhere ends on the mask and closes the panel through free().
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Result of a treasure hunt: one draw (isOneOrTen) or ten; a rare hunt (isRare) finds treasures
 * (法宝, ids 0-29) more often, else treasure fragments. The finds go into gameData, which is
 * saved; a tap on "treasureClose" removes the display.
 */
public class MyTreausureDisplay extends MyGroup {
	public static boolean isRare;
	public static boolean isOneOrTen;

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		mengban.setName("treasureClose");
		addActor(mengban);
		addActor(new MyImage(PAK_ASSETS.IMG_TREASUREHUNT4, 424, 240, 4, Touchable.disabled));

		int num = isOneOrTen ? 1 : 10;
		Group group_item = new Group();
		for (int i = 0; i < num; i++) {
			// Ten finds fill two rows of five, 120 apart: i = 7 sits at x 184 + 2*120 = 424, y 180
			// + 120 = 300; a single find sits at the centre.
			float x = num == 1 ? 424 : 184 + (i % 5) * 120;
			float y = num == 1 ? 230 : 180 + (i / 5) * 120;
			String text = draw();
			boolean isMagic = text.startsWith("法宝");
			MyImage image = new MyImage(isMagic ? PAK_ASSETS.IMG_TREASUREHUNT5 : PAK_ASSETS.IMG_TREASUREHUNT8, x, y, 4, Touchable.disabled);
			Label label = new Label(text, new Label.LabelStyle(MyAssets.font, isMagic ? MyUITools.color_price
					: MyUITools.color_text10));
			label.setPosition(x - label.getWidth() / 2, y + 40);
			label.setTouchable(Touchable.disabled);
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			image.setScale(0);
			// Each find grows from zero after a delay of 0.1 s per index, so the tenth starts 0.9
			// s in.
			image.addAction(Actions.sequence(Actions.delay(0.1f * i), Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
			group_item.addActor(image);
			group_item.addActor(label);
		}
		addActor(group_item);
		// Saved once, after every draw of the loop has changed gameData.
		GRecord.writeRecord(0, MyData.gameData);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor target = event.getTarget();
				if ("treasureClose".equals(target.getName())) {
					free();
				}
			}
		});
	}

	/** One draw into gameData; returns its text. */
	private String draw() {
		// A treasure needs a roll of at most 30 out of 1-100 on a rare hunt, 10 otherwise, and
		// fewer than 30 owned; failing either gives fragments.
		int chance = isRare ? 30 : 10;
		if (GTools.getRandom(1, 100) <= chance && MyData.gameData.getMagicHave().size() < 30) {
			int id;
			// Retries random ids until one is not yet owned; with fewer than 30 held, at least one
			// of ids 0-29 is free as long as the held ids are among them.
			do {
				id = GTools.getRandom(0, 29);
			} while (MyData.gameData.getMagicHave().contains(id));
			MyData.gameData.getMagicHave().add(id);
			MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
			return "法宝" + (id + 1);
		}
		int id = GTools.getRandom(0, 29);
		// A fragment draw adds 2-5 of one random fragment on a rare hunt, 1-3 otherwise, and the
		// text shows the 1-based id and the count.
		int n = isRare ? GTools.getRandom(2, 5) : GTools.getRandom(1, 3);
		MyData.gameData.getFragmentHave()[id] += n;
		return "碎片" + (id + 1) + "X" + n;
	}

	@Override
	public void exit() {
	}
}
