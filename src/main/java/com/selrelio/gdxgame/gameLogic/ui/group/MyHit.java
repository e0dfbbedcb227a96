/*
 * Shows a short-lived notice: a black label centred on a background image at x 424 and a given y,
 * plus a particle burst. Both are placed on the topmost layer under the name `GStage.HINT`. After
 * 3 s the text group fades out in 11 steps, and a final action then removes and frees both groups.
 * The method keeps no state, so each call stands alone.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * 提示类，提示当前在做什么操作等等
 */
public class MyHit {

	public static void hint(String hintContent, final Color color, float y) {
		final GGroupEx hintGroup = new GGroupEx();
		// Each hint fades with its own alpha, so hints whose fades overlap don't disturb each other.
		final float[] alpha = { 1 };

		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.BLACK);
		Label label_hint = new Label(hintContent, style);

		MyImage base = new MyImage(PAK_ASSETS.IMG_NOTICE2, 424, y, 4);

		// Centres the label on (424, y); a 200-px-wide label, for example, starts at x 324.
		label_hint.setPosition(424 - label_hint.getWidth() / 2, y - label_hint.getHeight() / 2);
		hintGroup.addActor(base);
		hintGroup.addActor(label_hint);
		final GEffectGroup gEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_CHENGJIU_JIESSUO).create(424, y, gEffectGroup);

		hintGroup.setName(GStage.HINT);
		gEffectGroup.setName(GStage.HINT);
		GStage.addToLayer(GLayer.most, hintGroup);
		GStage.addToLayer(GLayer.most, gEffectGroup);
		/** 显示 一定时间后 慢慢消失  */
		Action delay = Actions.delay(3);

		Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// The alpha is applied before being lowered, so the 11 runs set it to 1.0, 0.9, …
				// down to roughly 0.
				hintGroup.setColor(1, 1, 1, alpha[0]);

				// 渐隐效果
				alpha[0] -= 0.1;

				return true;
			}
		});
		Action dela = Actions.delay(0.04f);
		// Eleven steps with a 0.04 s pause each make the fade last about 0.44 s, for about 3.44 s
		// in all.
		Action changAlpha = Actions.repeat(11, Actions.sequence(act, dela));

		Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Frees the particle group along with the text.
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear();
				return true;
			}
		});

		SequenceAction show = Actions.sequence(delay, changAlpha, act2);

		// The sequence runs on `hintGroup` only, so the particles never fade; they are simply
		// freed at the end.
		hintGroup.addAction(show);

	}
}
