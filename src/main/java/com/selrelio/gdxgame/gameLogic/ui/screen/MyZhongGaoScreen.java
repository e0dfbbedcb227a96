package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;

/**
 * First screen: the health-advice notice (zhonggao.jpg) for about 2 s, then the cover.
 */
public class MyZhongGaoScreen extends GScreen {
	/** Set once a payment succeeded (AB channels): no more gift pop-ups this session. */
	public static boolean jifeiSuccess;

	private Group group;
	private float time;
	private boolean isOver;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addActor(new MyImage(PAK_ASSETS.IMG_ZHONGGAO, 0, 0, 0, Touchable.enabled));
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void run() {
		time += GStage.getDelta();
		if (!isOver && time >= 2) {
			isOver = true;
			setScreen(new MyCoverScreen());
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
}
