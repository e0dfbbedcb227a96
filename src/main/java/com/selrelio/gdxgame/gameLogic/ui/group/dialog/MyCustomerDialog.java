/*
 * Shows a customer contact notice with a dimming mask, a frame that scales in from the static
 * originX/originY point, and three named buttons. Callers set originX and originY before init,
 * which reads them once for the pop-in origin. The touch listener acts on the touched actor's
 * name: connect passes a fixed number string to GMain.payInter.call, while sure and cancel shrink
 * the frame and then free the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyCustomerDialog extends MyGroup implements MyDialog {
	private Group group;
	/**
	 * The point the frame grows from. Both fields are static, so every instance uses the last
	 * values set.
	 */
	public static float originX;
	public static float originY;

	@Override
	public void init() {
		group = new Group();
		// getGroup fills group, so group must exist first; scale and origin are set afterwards so
		// the animation applies to the built frame.
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		group.setScale(0);
		group.setOrigin(originX, originY);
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
		// 背景框
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424,
				235, 4);
		// 背景块
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE4), 424, 56,
				4);
		// 内容（未加入组）
		new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE3), 424, 235,
				4);
		// 确定
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24),
				324, 405, "sure", 4);
		// 联系客服
		MyImgButton button_connect = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON58), 524, 405, "connect", 4);
		// 取消按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				767, 56, "cancel", 4);
		// 蒙版
		this.addActor(mengban);
		// 加入父布景
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(button_sure);
		group.addActor(button_connect);
		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// 只响应第一个触点
			if (pointer == 0) {
				// Only pointer 0 is claimed, so only that pointer reaches touchUp here.
				return true;

			} else {
				return false;
			}

		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("connect")) {
					// The dialog stays open after the call, with only the button sound played.
					GMain.payInter.call("4000000000");
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (index.equals("sure") || index.equals("cancel")) {
					Action scaleAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction freeAction = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyCustomerDialog.this.free();
							return true;
						}
					};
					// Shrinks over 0.3 s and then frees the dialog; sure and cancel close it the
					// same way.
					group.addAction(Actions.sequence(scaleAction, freeAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}

			}
		}

	}

}
