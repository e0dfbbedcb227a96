/*
 * A pop-up that shows notice images one at a time and lets the player cycle through them. init
 * builds and shows anything only when GMain.payInter.getAB() is nonzero. In that case it picks the
 * one-image or two-image list according to GameSpecial.isNoSdk before getGroup reads from it. The
 * listener advances the index with wrap-around when the image is released after a drag or when the
 * confirm button is pressed. The cancel button scales the panel out and then frees it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyNoticeDialog extends MyGroup implements MyDialog {
	
	private Group group;
	MyImage image_text;
	/**
	 * Index into noticeIDs, starting at 0 and wrapping back to 0 past the last entry.
	 */
	private int noticeID;
	/**
	 * Static and assigned in init. getGroup indexes it, so it must be set before getGroup runs.
	 */
	static int []noticeIDs;
	static int []noticeIDs1={
		PAK_ASSETS.IMG_NOTICE5};
	static int []noticeIDs2={
		PAK_ASSETS.IMG_NOTICE5,
		PAK_ASSETS.IMG_NOTICE6};
	public static final int DOWNLOADID=-1;
	
	static int []noticeIDs3={
		PAK_ASSETS.IMG_NOTICE5,
		PAK_ASSETS.IMG_NOTICE6,
		PAK_ASSETS.IMG_NOTICE3};
	@Override
	public void init() {
		group = new Group();
		// When getAB() returns 0, the dialog stays empty and no listener is attached.
		if (GMain.payInter.getAB()!=0) {
			if (GameSpecial.isNoSdk) {
				noticeIDs=noticeIDs1;
			}else {
				noticeIDs=noticeIDs2;
			}
			
			addActor(getGroup());
			addListener(new MyInputListener());
			
			group.setScale(0);
			group.setOrigin(424, 240);
			group.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut));
		}
		
		
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05),424,235,4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NOTICE1),424,56,4);
		// The image is named "text" and made touchable so that touchUp can recognise it and later
		// swap its region.
		image_text = new MyImage(MyAssetsTools.getRegion(noticeIDs[noticeID]),424,235,"text",4,Touchable.enabled);
		MyImage button_sure =  new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON24),424,398,"sure",4,Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),767,56,"cancel",4);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		
		group.addActor(image_title);
		group.addActor(image_text);
		group.addActor(button_sure);
		return group;
	}
	
	class MyInputListener extends InputListener{
		float x0;
		float y0;
		float x1;
		float y1;
		boolean isDragged;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// The flag is reset on every press and set by any drag event, however small, so even
			// slight finger movement counts as a swipe.
			isDragged = false;
			x0 = x;
			y0 = y;
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			isDragged = true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null) {
				if (pointer > 1) {
				}else {
					System.out.println(tempActor.getName());
					if (index.equals("text")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						if (isDragged) {
							System.out.println(noticeID+"==="+(noticeIDs.length-1));
							
							// This increments and then wraps. With two images the index goes 0 → 1
							// → 0.
							if ((noticeID=noticeID+1)>noticeIDs.length-1) {
								noticeID=0;
							}
							MyImage image = (MyImage) group.findActor("text");
							System.out.println(noticeID+"===========");
							image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
						}
					}else if (index.equals("sure")) {
						// With a single notice, confirm starts the close animation. With several
						// notices it only advances, so confirming on the last notice wraps back to
						// the first instead of closing.
						if (noticeIDs.length<=1) {
							Action action = Actions.scaleTo(0, 0,0.3f,Interpolation.swingIn);
							GSimpleAction closeAction = new GSimpleAction(){
								@Override
								public boolean act(float delta) {
									MyNoticeDialog.this.free();
									return true;
								}
							};
							group.addAction(Actions.sequence(action, closeAction));
							GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						}
						if ((noticeID=noticeID+1)>noticeIDs.length-1) {
							noticeID=0;
						}
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyImage image = (MyImage) group.findActor("text");
						System.out.println(noticeID+"===========");
						image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
					}else if (index.equals("cancel")) {
						Action action = Actions.scaleTo(0, 0,0.3f,Interpolation.swingIn);
						GSimpleAction closeAction = new GSimpleAction(){
							@Override
							public boolean act(float delta) {
								MyNoticeDialog.this.free();
								return true;
							}
						};
						// The sequence makes free run only after the 0.3 s shrink has finished.
						group.addAction(Actions.sequence(action, closeAction));
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
					}
				}
			}
		}
	}
}
