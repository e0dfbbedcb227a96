/*
 * Shows a two-stage portrait picker over a full-screen dimming mask. The first stage has eight
 * portrait buttons in two rows of four and a highlight frame; the second stage sits 480 lower,
 * from y 572 to 845. A single MyInputListener on the dialog handles taps according to the tapped
 * actor's name. Digit names set headId and move the frame, and "sure" builds the chosen head
 * button and name label and shifts group_dialog by -480 to show the second stage. "head" shifts
 * back and removes that button, and "sure1" stores the head id and a fixed name and writes record
 * 0. The headId, label_Name and button_head fields carry state between these taps.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

@SuppressWarnings("unused")
public class MyHeadChoiceDialog extends MyGroup implements MyDialog {
	private Label label_Name;
	private GGroupEx group_dialog;
	private int headId;
	private MyImgButton button_head, button_sure,button_sure1;
	private MyImage image_frame;

	@Override
	public void init() {
		// Clears the shared isTeachFinished flag each time this dialog opens.
		MyUITools.isTeachFinished = false;
		addActor(getGroup());
		// The listener sits on the dialog, so taps on any named child reach it as the event
		// target.
		addListener(new MyInputListener());

	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		Group group = new Group();
		group_dialog = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD1), 424, 92, 4);
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD0), 424, 572, 4);
		MyImage image_headHint = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD2), 424, 765, 4);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 232, 4);
		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 712, 4);
		image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 260, 175, 4);
		MyImage image_frame1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HEAD4), 424, 695, 4);
		button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 365, "sure", 4);
		button_sure1 = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 845, "sure1", 4);
		group.addActor(mengban);
		group_dialog.addActor(image_background);
		group_dialog.addActor(image_background1);
		group_dialog.addActor(image_title);
		group_dialog.addActor(image_title1);
		group_dialog.addActor(button_sure);
		group_dialog.addActor(button_sure1);
		group_dialog.addActor(image_headHint);
		// Portrait i is named with its own index: the top row holds 0-3 at y 175 and the bottom
		// row holds 4-7 at y 285, each 110 apart starting at x 260.
		for (int i = 0; i < 4; i++) {
			// 头像框
			MyImage image_headFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i * 110 + 260, 175, 4);
			group_dialog.addActor(image_headFrame);
			MyImage image_headFrame1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), i * 110 + 260, 285, 4);
			group_dialog.addActor(image_headFrame1);
			// 头像
			MyImgButton button_headRole = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i]), i * 110 + 260, 175, i + "", 4);
			group_dialog.addActor(button_headRole);
			MyImgButton button_headRole1 = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i + 4]), i * 110 + 260, 285, (i + 4) + "", 4);
			group_dialog.addActor(button_headRole1);
		}
		group.addActor(group_dialog);

		// Both frames are added last so they draw over the portraits they highlight.
		group_dialog.addActor(image_frame);
		group_dialog.addActor(image_frame1);
		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Claiming only pointer 0 means touchUp arrives only for the first finger.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors such as the mask and plain images return here and are ignored.
			if (index == null || pointer > 1) {
				return;
			}
			System.out.println(index);
			if (index.equals("head")) {
				Action action1 = Actions.moveBy(0, 480, 0.3f);
				// Running after the slide inside the sequence, this removes button_head only once
				// the second stage has moved out of view.
				Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						group_dialog.removeActor(button_head);

						return true;
					}
				});
				Action action = Actions.sequence(action1, action2);
				group_dialog.addAction(action);

			} else if (index.equals("0") || index.equals("1") || index.equals("2") || index.equals("3") || index.equals("4") || index.equals("5") || index.equals("6") || index.equals("7")) {
				headId = Integer.parseInt(index);
				// Portraits 4-7 map back onto columns 0-3 of the lower row: headId 6 puts the
				// frame at (480, 285), while headId 2 gives (480, 175).
				image_frame.setPosition(headId > 3 ? ((headId - 4) * 110 + 260) : (headId * 110 + 260), headId > 3 ? 285 : 175);

			} else if (index.equals("sure")) {
				// Without a prior pick, headId keeps its default of 0, so portrait 0 is used. Each
				// "sure" builds a fresh button_head, which "head" later removes.
				button_head = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[headId]), 424, 695, "head", 4);

				// The name label is created only on the first "sure" and reused after that.
				if (label_Name == null) {
					label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_Name.setName("name1");
					label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
					group_dialog.addActor(label_Name);
				}
				group_dialog.addAction(Actions.moveBy(0, -480, 0.3f));
				group_dialog.addActor(button_head);

			} else if (index.equals("sure1")) {
				free();
				MyData.gameData.setPlayerHeadId(headId);
				// The name saved is always the fixed text "你", not the shown label, and the record
				// is written to slot 0.
				MyData.gameData.setPlayerName("你");
				GRecord.writeRecord(0, MyData.gameData);

			} else if (index.equals("name") || index.equals("name1")) {
				// Replaces the name label with a new one from getMyName(), re-centred at x 424
				// because its width may change.
				group_dialog.removeActor(label_Name);
				label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
				label_Name.setName("name1");
				label_Name.setPosition(424 - label_Name.getWidth() / 2, 775);
				group_dialog.addActor(label_Name);
			}

		}
	}
}
