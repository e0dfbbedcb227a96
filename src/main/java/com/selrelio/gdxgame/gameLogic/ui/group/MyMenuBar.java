/*
 * Top bar showing power, gold and diamond counts, a power countdown, and buttons for back, three
 * "add" actions and missions. `init` builds the actors and attaches a listener that plays a sound
 * chosen by the touched actor's name. The bar slides down into place when built and slides back up
 * on `exitAction`. Each `act` copies the counts from `MyData.gameData` into the number sprites and
 * switches between the countdown and the max icon.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

public abstract class MyMenuBar extends MyGroup {
	private GNumSprite num_power;
	private GNumSprite num_gold;
	private GNumSprite num_diamond;// 钻石数量

	private GNumSprite time;

	/**
	 * These private fields are not assigned in the class, so the number sprites are built with 0
	 * and show real values from the first `act`.
	 */
	private int data_power;
	private int data_gold;
	private int data_diamond;
	private MyImage max;
	
	@Override
	public void init() {
		initButtons();
		addListener(new MyInputListener());
	}
	
	private void initButtons() {
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC001), 58, 28, "back", 4);

		MyImage image_power = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC003), 213, 25, 4);
		// The max icon sits 25 px right of and 2 px below the power image, sharing the spot where
		// the countdown is drawn.
		max = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC011), image_power.getX() + 25, image_power.getY() - 2, 4);
		time = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC010), data_power, ":", 0,4);
		time.setPosition(211, 24);
		MyImgButton button_addpower = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 289, 22, "power", 4);
		num_power = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_power, "", 0, 1);
		num_power.setPosition(155, image_power.getY() - 2);

		MyImage image_gold = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC004), 425, 25, 4);
		MyImgButton button_addgold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 496, 22, "gold", 4);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_gold, "", 0, 1);
		num_gold.setPosition(375, image_gold.getY() - 2);

		MyImage image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC005), 645, 25, 4);
		MyImgButton button_adddiamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC006), 722, 22, "diamond", 4);
		num_diamond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC008), data_diamond, "", 0, 1);
		num_diamond.setPosition(590, image_diamond.getY() - 2);
		
		MyImgButton button_mission = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC009), 800, 30, "mission", 4);
		button_mission.setScale(0.8f);
		GEffectGroup effect = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_RENWU).create(button_mission.getX(), button_mission.getY(), effect);
		
		addActor(button_back);
		addActor(image_power);
		addActor(time);
		addActor(max);
		addActor(button_addpower);
		addActor(num_power);
		addActor(image_gold);
		addActor(button_addgold);
		addActor(num_gold);
		addActor(image_diamond);
		addActor(button_adddiamond);
		addActor(num_diamond);
		addActor(button_mission);
		// The reward mark is chosen once when the bar is built; later changes in task state do not
		// add or remove it.
		if (MyTaskDialog.isTaskRewardCanGet()) {
			MyImage image_mark=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC014), 830, 15, 4);
			image_mark.setScale(0.8f);
			addActor(image_mark);
		}
		
		// These particles go straight into the bar, while the mission particle lives in `effect`.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_addpower.getX(), button_addpower.getY(), MyMenuBar.this);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_addgold.getX(), button_addgold.getY(), MyMenuBar.this);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIAHAO).create(button_adddiamond.getX(), button_adddiamond.getY(), MyMenuBar.this);
		// Added last so the mission particle draws above every button.
		addActor(effect);
		
		// The bar starts 50 px below its place and rises to y 0 in 0.3 s; `exitAction` moves it
		// back down by the same 50 px.
		setPosition(0, -50);
		Action act = Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out);
		addAction(act);
	}
	
	public void exitAction() {
		Action act = Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out);
		addAction(act);
	}
	
	/**
	 * 点击事件 区分
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only the first pointer means `touchUp` is called only for touches that
			// began with pointer 0.
			return pointer == 0;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor hit, so its name is the string given to a button's
			// constructor; unnamed images return early.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			
			// Back plays SOUND_U_CANCEL and the other named buttons play SOUND_U_BUTTOM. Any other name gets
			// no sound, but the event still reaches super.touchUp.
			if (index.equals("back")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			} else if (index.equals("power")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (index.equals("gold")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (index.equals("diamond")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (index.equals("mission")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * At POWER_MAX or more power the max icon replaces the countdown.
	 */
	private void runTimeCount(float delta) {
		if (MyData.gameData.getPower() >= MyData.POWER_MAX) {
			time.setVisible(false);
			max.setVisible(true);
		} else {
			// The cast applies to `runTime` before the division: for example, 125.7 gives 125, so
			// minute is 2 and second is 5, shown as "02:05".
			int minute = (int) MyData.runTime / 60;
			int second = (int) MyData.runTime % 60;
			String powerTime;
			if (second < 10) {
				powerTime = "0" + (minute) + ":0" + (second);
			} else {
				powerTime = "0" + (minute) + ":" + (second);
			}
			time.setVisible(true);
			time.setNum(powerTime);
			max.setVisible(false);
		}
	}
	@Override
	public void exit() {
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (num_power != null) {
			// A negative count is shown as "0".
			String num = Long.toString(MyData.gameData.getPower());
			if (MyData.gameData.getPower() < 0) {
				num = "0";
			}
			num_power.setNum(num);
		}
		if (num_gold != null) {
			String num = Long.toString(MyData.gameData.getGold());
			if (MyData.gameData.getGold() < 0) {
				num = "0";
			}
			num_gold.setNum(num);
		}
		if (num_diamond != null) {
			String num = Long.toString(MyData.gameData.getDiamond());
			if (MyData.gameData.getDiamond() < 0) {
				num = "0";
			}
			num_diamond.setNum(num);
		}
		runTimeCount(delta);
	}
}
