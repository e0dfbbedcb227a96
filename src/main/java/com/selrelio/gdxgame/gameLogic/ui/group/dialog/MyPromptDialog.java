/*
 * Shows a yes/no confirmation popup whose message comes from the static text field. init blocks
 * map movement through MyNormalMapScreen.isCanMove and builds the panel group. It then pops the
 * panel in by scaling from 0 to 1 around the screen centre. The dimming mask sits on the dialog
 * itself, outside the scaled group. On the cover screen, yes ends the process. Elsewhere, yes, no
 * and cancel all shrink the panel, free the dialog and allow map movement again.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog {

	private Label label_text;
	/**
	 * Read only when getGroup builds the label, so it must be set before the dialog is created.
	 */
	public static String text;
	private Group group;
	public static boolean isMapClock;
	public static int starNum;
	public static int rankId;

	@Override
	public void init() {
		// Stays false until one of the buttons closes the dialog.
		MyNormalMapScreen.isCanMove = false;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// Starting at scale 0 with origin 424, 240, the centre of the 848 by 480 mask, makes the
		// panel grow from mid-screen over 0.3 seconds.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// 蒙版

		GShapeSprite mengban = new GShapeSprite();

		mengban.createRectangle(true, 0, 0, 848, 480);

		mengban.setColor(MyGamePlayData.mengBanColor);

		// 大背景

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 250,
				4);

		// 标题

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0),
				424, 110, 4);

		label_text = new Label(text,new Label.LabelStyle(MyAssets.font, Color.BLACK));
		label_text.setFontScale(1.2f);
		label_text.setWrap(true);
		
		
		// The width tested is the one the Label took at construction. Text wider than 200 is
		// centred as if it were 335 wide, and the 355 set afterwards does not move the left edge.
		if(label_text.getWidth()>200){
			label_text.setWidth(335);
		}
		label_text.setPosition(424-label_text.getWidth()/2, 205);
		label_text.setWidth(355);

		// 否

		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 340,
				"promptno", 4);

		// 是

		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 340,
				"promptyes", 4);

		// 取消

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				645,
				110, "promptcancel", 4);
		// The position set here after construction is the one that takes effect, not the 645, 110
		// given to the constructor.
		button_cancel.setPosition(670,
				92);

		// The mask goes on the dialog, not on group, so it stays full size while group scales in
		// and out.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);

		return group;

	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// As in the pause dialog, only pointer 0 gets a touchUp.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget(); // 响应touchDown的Actor对象

			String index = tempActor.getName(); // 获取该Actor name值
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			System.out.println(index);
			if (index.equals("promptyes")) {

				if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
					// System.exit does not return, so the sound and the flag below run only on
					// screens other than the cover.
					System.exit(0);
				}
				else{
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				// Runs after the 0.3 second shrink finishes; it calls free and returns true to end
				// the action.
				GSimpleAction action1 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyPromptDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MyNormalMapScreen.isCanMove = true;
			} else if (index.equals("promptno") || index.equals("promptcancel")) {

				
				// No and cancel close the same way as yes does off the cover screen, but they play
				// the cancel sound.
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyPromptDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				MyNormalMapScreen.isCanMove = true;		
			}		
		}
	}

}
