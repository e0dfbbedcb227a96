/*
 * Builds the daily sign-in panel and grants the reward for the static day as soon as init runs.
 * init fills a private group through getGroup: a touchable full-screen background, the panel, a
 * claim button with a particle and a highlight frame placed by day. addGift then credits
 * MyData.gameData and stores the hint text, and isSignin becomes true. Releasing the button named
 * "signGet" detaches and clears the dialog, plays a sound, shows the stored text as a hint and
 * resets isSignin.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MySignInDialog extends MyGroup implements MyDialog{

	/**
	 * Holds every visual; the touch listener sits on this group, not on the dialog itself.
	 */
	private Group group;
	/**
	 * Shared across instances and only read here; 0-8 have a frame slot and a reward, any other
	 * value leaves the frame at (0,0) and grants nothing.
	 */
	public static int day;
	/**
	 * True from init until the claim button is released.
	 */
	public static boolean isSignin;
	/**
	 * Particle layer recreated by each getGroup call; initButton and initFrame emit into it, so it
	 * must exist before they run.
	 */
	private GEffectGroup effect;
	/**
	 * Set by addGift; for a day outside 0-8 it stays null and the hint shows "null" after its
	 * prefix.
	 */
	private String text;

	public void init(){
		group = new Group();
		group.addListener(new MyInputListener());
		addActor(getGroup());
		// The reward is credited when the dialog opens, before the button is pressed.
		addGift();
		isSignin = true;
	}
	
	public Group getGroup(){
		effect = new GEffectGroup();
	
		
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.enabled);		
		image_background.setTouchable(Touchable.enabled);		
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN1), 424, 240, 4);
		
		// the cancel button is created and positioned but never added to the group
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel", 4);
		button_cancel.setPosition(750, 70);
		
		group.addActor(image_background);
		group.addActor(image_panelBackground);
		
		// Runs after the panel is added so button and frame draw above it, and before the effect
		// layer so particles draw on top.
		initButton();
		initFrame();
		group.addActor(effect);
		
		return group;
	}

	private void initButton() {
		Group group_button = new Group();
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON31), 420, 445, "signGet", 4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_get.getX(), button_get.getY(), effect);
		group_button.addActor(button_get);
		group.addActor(group_button);
	}
	
	private void initFrame(){
		Group group_frame = new Group();
		float x = 0,y = 0;
		
		// days 0-4 on the top row, days 5-8 on the bottom row
		switch (day) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			// Five slots 120 apart from x=181, e.g. day 2 gives x=181+240=421, y=245; day 7 gives
			// x=244+2*120=484, y=361.
			x = 181+day*120;
			y = 245;
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			x = 244+(day-5)*120;
			y = 361;
			break;
		default:
			break;
		}
		
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN2), x, y, 4);
		group_frame.addActor(image_frame);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_QIANDAO_DUIHUAKUANG).create(image_frame.getX()-330, image_frame.getY()-90, effect);
		group.addActor(group_frame);
	}
	
	private void addGift() {
		switch (day) {
		case 0:
			MyData.gameData.addGolds(1000);
			text = "\u91d1\u5e01X1000";
			break;
		case 1:
			// Checks pet 18 first so a duplicate is not added; the hint text differs between the
			// two branches.
			if(MyData.gameData.getPetHave().contains(18)){
				text = "\u60a8\u5df2\u62e5\u6709\u8be5\u5ba0\u7269";
			}else{
				text = "\u65b0\u5ba0\u7269\u54c8\u4e43\u6b21\u90ce";
				MyData.gameData.addPets(18);
			} 
			
			break;
		case 2:
			MyData.gameData.addDiamonds(20);
			text = "\u52fe\u7389X20";
			break;
		case 3:
			MyData.gameData.addItemShields(3);
			text = "\u62a4\u76feX3";
			break;
		case 4:
			MyData.gameData.addGolds(2000);
			text = "\u91d1\u5e01X2000";
			break;
		case 5:
			MyData.gameData.addDiamonds(30);
			text = "\u52fe\u7389X30";
			break;
		case 6:
			MyData.gameData.addGolds(3000);
			text = "\u91d1\u5e01X3000";
			break;
		case 7:
			MyData.gameData.addItemRelays(3);
			text = "\u751f\u547d\u63a5\u529bX3";
			break;
		case 8:
			MyData.gameData.addDiamonds(40);
			text = "\u52fe\u7389X40";
			break;

		default:
			break;
		}
	}
	
	public void exit() {
	}
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer starts a touch, and scene2d sends touchUp only to a listener
			// that accepted touchDown.
			return  pointer == 0; 
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			// Buttons are matched by actor name, so unnamed images return here.
			String index = tempActor.getName();
			if(index == null){
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(index);
			if(index.equals("signGet")){
				// The dialog is detached and cleared before the hint is shown; isSignin is reset
				// last.
				remove();
				clear();
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("\u606d\u559c\u60a8\u83b7\u5f97"+text, Color.WHITE, 25);
				isSignin=false;
			}
		}
	}
}
