/*
 * Builds the main screen's function buttons, slides them in from the screen edges, and keeps
 * particle effects pinned to some of them. `init` runs `initButtons`, which creates a left column,
 * a right-side spine button and lower-right gift buttons. Each group gets a staggered entrance
 * animation, and buttons are added to the group according to `GameSpecial` flags and saved game
 * data. Every frame, `act` looks up each tracked button by name and copies its position and scale
 * to its particle, so the particles follow the tweens. `exitAction` reverses the entrance
 * movements using the same lists, so it needs `initButtons` to have run first.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup {
	private GParticleSprite particle_cornucopia;
	private GParticleSprite particle_magic;
	private GParticleSprite particle_start;
	/**
	 * Static, so it is shared by every bar; it is only assigned when the free gift button is
	 * shown, and `act` checks it for null.
	 */
	public static GParticleSprite particle_freelilb;

	private ArrayList<MyImgButton> list_leftButton;
	private ArrayList<MyImgButton> list_addLibao;// 主UI右下角的功能按钮，包括充值礼包等
	private ArrayList<SpineActor> list_rightButton;
	
	/**
	 * The spine animation and a separate invisible hit-area actor named "tiyanlb"; only the spine
	 * is in `list_rightButton`, so only it animates.
	 */
	public static SpineActor button_xiangyaolb;
	public static Actor actor_xiangyaolb;
	
	@Override
	public void init() {
		initButtons();
	}
	
	@Override
	public void act(float delta) {
		if (particle_cornucopia != null) {
			// `findActor` looks the button up by the name passed to its constructor, so these
			// names must stay in step with `initButtons`.
			particle_cornucopia.setPosition(findActor("cornucopia").getX(), findActor("cornucopia").getY());
			particle_cornucopia.setScale(findActor("cornucopia").getScaleX());
		}

		if (particle_magic != null) {
			particle_magic.setPosition(findActor("treasure").getX(), findActor("treasure").getY());
			particle_magic.setScale(findActor("treasure").getScaleX());
		}
		if (particle_start != null) {
			particle_start.setPosition(findActor("startgame").getX(), findActor("startgame").getY());
			particle_start.setScale(findActor("startgame").getScaleX());
		}
		
		// The free gift particle is only tracked while the free gift has not been taken.
		if (!MyData.gameData.isGetFreeLB()) {
			if (particle_freelilb!=null) {
				particle_freelilb.setPosition(findActor("freelilb").getX(), findActor("freelilb").getY());
				particle_freelilb.setScale(findActor("freelilb").getScaleX());
			}
		}
		
		// Positions are copied before `super.act` advances the buttons' actions, so each particle
		// uses the button values from the previous frame.
		super.act(delta);
	}
	
	private void initButtons() {

		list_leftButton = new ArrayList<MyImgButton>();
		list_addLibao = new ArrayList<MyImgButton>();
		list_rightButton = new ArrayList<SpineActor>();
		
		// 左侧按钮
		MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI005), -45, 110, "character", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI006), -45, 190, "pet", 4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI007), -45, 270, "mount", 4);
		GEffectGroup effect = new GEffectGroup();
		MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI009), -45, 360, "cornucopia", 4);
		// The particle is created at the button's start position inside the shared effect group,
		// which is only added to the bar near the end of `initButtons`.
		particle_cornucopia = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_JUBAOPEN).create(button_cornucopia.getX(), button_cornucopia.getY(), effect);
		
		MyImgButton freelb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO5), 150, 115, "freelilb", 4);
		freelb.standOut(1.15f);
		
		list_leftButton.add(button_character);
		// Leaving out the pet button shifts later indices: with it, mount is index 2 and animates
		// for 0.4 s; without it, mount is index 1 and takes 0.3 s.
		if (!GameSpecial.isBANHAO) {
			list_leftButton.add(button_pet);
		}
		list_leftButton.add(button_mount);
		list_leftButton.add(button_cornucopia);

		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			// The origin uses the width for both coordinates, so scaling pivots on the centre only
			// for square images.
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			// Each button starts at scale 0 at x -45, then moves 100 right to x 55 while growing
			// to full size. The duration is 0.2 + 0.1·i, so the first button takes 0.2 s and the
			// fourth 0.5 s, staggering the arrivals.
			Action act = Actions.moveBy(100, 0, 0.2f + i * 0.1f, Interpolation.swingOut);
			Action act2 = Actions.scaleTo(1.0f, 1.0f, 0.2f + i * 0.1f, Interpolation.swingOut);
			button.addAction(Actions.parallel(act, act2));
            
		}
		
		final float xiangyaoXon = 898;
		final float xiangyaoYon = 430;
		button_xiangyaolb = new SpineActor("TYLB");
		button_xiangyaolb.setPosition(xiangyaoXon, xiangyaoYon);
		button_xiangyaolb.setAnimation(0, "animation", true);
		actor_xiangyaolb = new Actor();
		// The hit area is not in any list, so it keeps these bounds while the spine slides from x
		// 898 to 798.
		actor_xiangyaolb.setBounds(755, 384, 93, 82);
		actor_xiangyaolb.setName("tiyanlb");
		
		list_rightButton.add(button_xiangyaolb);

		// The list holds only one button, so its entrance lasts 0.3 s.
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			button.setScale(0);
			Action act = Actions.moveBy(-100, 0, 0.3f + i * 0.1f, Interpolation.swingOut);
			Action act2 = Actions.scaleTo(1.0f, 1.0f, 0.3f + i * 0.1f, Interpolation.swingOut);
			button.addAction(Actions.parallel(act, act2));
		}

		// 右下角的按钮
		int yPoint = 306;
		// The customer button slides from x 985 to 800 in 0.3 s; it is in no list, so `exitAction`
		// does not move it back.
		MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI014), 985, yPoint, "customer",
				4);
		button_customer.setOrigin(button_customer.getWidth() / 2, button_customer.getWidth() / 2);
		Action act2 = Actions.moveBy(-185, 0, 0.3f, Interpolation.swingOut);
		button_customer.addAction(act2);

		MyImgButton button_huolilb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT37), 980, 180, "huolilb", 4);
		MyImgButton button_changwanlb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT39), 980, 260, "changwanlb", 4);
		MyImgButton button_zhizunlb=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT38), 980, 340, "zhizunlb", 4);
		MyImgButton button_jueselb = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), 980, 110, "juesedalibao", 4);
		// With `isAddLB` the three gift buttons join the list, making `button_jueselb` index 3
		// with a 0.6 s slide; without them it is index 0 with 0.3 s.
		if (GameSpecial.isAddLB) {
			list_addLibao.add(button_huolilb);
			list_addLibao.add(button_changwanlb);
			list_addLibao.add(button_zhizunlb);		
		}
		
		list_addLibao.add(button_jueselb);
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
			// Every listed button starts at x 980 and ends at 795.
			Action act = Actions.moveBy(-185, 0, 0.3f + i * 0.1f, Interpolation.swingOut);
			button.addAction(act);
		}
		// The gift buttons get their actions whenever `isAddLB` is set, but they are added to the
		// bar only when `isNoSdk` is also false.
		if (GameSpecial.isAddLB && !GameSpecial.isNoSdk) {
			addActor(button_huolilb);
			addActor(button_changwanlb);
			addActor(button_zhizunlb);
		}

		MyImgButton button_startgame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 422, -46, "startgame", 4);
		button_startgame.setOrigin(button_startgame.getWidth() / 2, button_startgame.getWidth() / 2);
		// The start button begins below the screen at y -46 and bounces up to y 434 over 0.6 s.
		Action act3 = Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut);
		button_startgame.addAction(act3);

		// 添加按钮
		addActor(button_character);
		// Like the list above, the pet button is left out while isBANHAO is set.
		if (!GameSpecial.isBANHAO) {
			addActor(button_pet);
		}
		addActor(button_mount);
		addActor(button_cornucopia);
		addActor(button_customer);
		addActor(button_jueselb);
		// The spine and its hit area are shown only until that gift is obtained, yet the spine
		// stays in `list_rightButton` and still receives the exit actions.
		if(!MyData.gameData.isGetTYLB()) {
			addActor(button_xiangyaolb);
			addActor(actor_xiangyaolb);
		}
		// These actors are hidden, not removed, so name lookups and `act` still find them.
		if (GameSpecial.isNoSdk) {
			button_cornucopia.setVisible(false);
			particle_cornucopia.setVisible(false);
			button_xiangyaolb.setVisible(false);
			actor_xiangyaolb.setVisible(false);
		}
		addActor(button_startgame);

		particle_start = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_startgame.getX(), button_startgame.getY(), effect);
		// The effect group is added after the buttons, so its particles draw on top of them.
		addActor(effect);
		
		if (!MyData.gameData.isGetFreeLB()) {
			// The free gift button needs both the gift to be unclaimed and
			// `MyUITools.isNoAandBestirAd()` to be true.
			if (MyUITools.isNoAandBestirAd()) {
				addActor(freelb);
				particle_freelilb=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_LIBAO).create(freelb.getX(),freelb.getY(),effect);
			}
		}
	}

	public void exitAction() {
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			button.addAction(Actions.moveBy(-100, 0, (i * (0.1f)) + 0.2f, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0.0f, 0.0f, i * 0.1f + 0.2f, Interpolation.swingIn));
		}
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.addAction(Actions.moveBy(185, 0, (i * (0.1f)) + 0.3f, Interpolation.swingIn));
		}
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.addAction(Actions.moveBy(100, 0, i* 0.1f + 0.3f, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0.0f, 0.0f, i * 0.1f + 0.3f, Interpolation.swingIn));
		}
		// The start button is fetched by name because it has no field or list entry.
		findActor("startgame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));

	}

	@Override
	public void exit() {
	}

}
