/*
 * Shows the in-game pause menu. init pauses play through MyFail and builds one group holding a
 * full-screen mask, a background, a title and three named buttons. A listener then acts on the
 * name of the touched actor. Resuming frees the dialog and sets play status back to running.
 * Returning to the main menu opens a confirmation prompt inside this dialog's group, after first
 * setting the prompt's static text field.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

/**
 * 暂停界面，继续，退出
 * 
 */
public class MyPauseDialog extends MyGroup implements MyDialog {
	
	private Group group;

	@Override
	public void init() {
		// 没暂停
		if (!MyFail.isPause) {
			// Reached only when MyFail.isPause was false; otherwise init adds nothing to the
			// stage.
			MyFail.setPause();

			// group must exist before getGroup runs, because getGroup adds every child to this
			// field rather than creating it.
			group = new Group();
			addActor(getGroup());
			// The listener sits on the dialog, so touches on any child bubble up to it.
			addListener(new MyInputListener());

			GStage.addToLayer(GLayer.ui, this);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// 蒙版
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers 848 by 480 from the origin; the x of 424 used below is its horizontal
		// centre, so every piece is centred.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		// 大背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 210,
				4);

		// 标题
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2),
				424, 95,
				4);

		// 超值礼包
		MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON63),
				424, 175,
				"chaozhilb", 4);

		// 继续游戏
		MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42),
				424, 245,
				"resumeGame", 4);

		// 返回主菜单
		MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43),
				424, 315,
				"returnMain", 4);

		group.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_chaozhilb);
		group.addActor(button_resumeGame);
		group.addActor(button_returnMain);

		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is claimed; returning false means scene2d sends no touchUp
			// here for other pointers.
			if (pointer != 0) {
				return false;
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget(); // 响应touchDown的Actor对象
			// Buttons carry the names passed to MyImgButton; the unnamed mask, background and
			// title give null and are ignored.
			String index = tempActor.getName(); // 获取该Actor name值
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}

			System.out.println(tempActor.getName());

			if (index.equals("chaozhilb")) {

			}
			// 继续游戏
			else if (index.equals("resumeGame")) {
				// Frees the dialog, then marks play as running and calls setALLRun.
				free();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();

			}
			// 返回主菜单
			else if (index.equals("returnMain")) {
				// text is static and is read when the prompt builds its label, so it is set before
				// the prompt is constructed.
				MyPromptDialog.text = "是否返回主菜单？";
				MyPromptDialog myprompt = new MyPromptDialog();
				// The prompt is added to this dialog's group, so when the prompt frees itself the
				// pause menu stays in place.
				group.addActor(myprompt);
			} else if (index.equals("yes")) {
			}
		}
	}
}
