/*
 * Shows a loading view while the spine data for the next run is prepared, then hands over to
 * MyRank. init collects spine names for the selected role, mount and pet, adding any that an
 * inferno task sets. Each name builds a SpineActor, but only the first one, the player's role, is
 * placed and animated on screen. run adds up frame time and switches once after half a second.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Loading screen before a run: loads the spines of the run's role, mount and pet (the role runs
 * on the screen meanwhile), then starts MyRank. Pushes no ScreenID.
 */
public class MyloadingScreen extends GScreen {
	private Group group;
	private float time;
	private boolean isOver;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addActor(new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.enabled));
		Label label = new Label("加载中...", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		// Centred on x 424, the same x as the role spine below it.
		label.setPosition(424 - label.getWidth() / 2, 420);
		group.addActor(label);

		int roleID = MyData.gameData.getRoleSelectId();
		int mountID = MyData.gameData.getMountSelectId();
		int petID = MyData.gameData.getPetSelectId();
		ArrayList<String> spines = new ArrayList<String>();
		// A dressed role uses index roleID + 5: role 2 dressed gives "shejingskin0", undressed
		// gives "renwu03".
		spines.add(MyUITools.roleInset[MyData.gameData.getRoleDressed()[roleID] ? roleID + 5 : roleID]);
		if (mountID >= 0) {
			spines.add(MyUITools.mountInset[mountID]);
		}
		if (petID >= 0) {
			spines.add(MyPet.petData.get(petID).getName());
		}
		// an inferno level may set its own role, mount and pet
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			MyData.InfernoTask task = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			if (task.getRoleID() >= 0) {
				spines.add(MyUITools.roleInset[task.getRoleID()]);
			}
			if (task.getMountID() >= 0) {
				spines.add(MyUITools.mountInset[task.getMountID()]);
			}
			if (task.getPetID() >= 0) {
				// Task pet 2 reads petData entry 12.
				spines.add(MyPet.petData.get(task.getPetID() * 6).getName()); // petID is the species
			}
		}
		// building an actor loads (and caches) its spine data
		for (int i = 0; i < spines.size(); i++) {
			SpineActor spine = new SpineActor(spines.get(i));
			if (i == 0) {
				spine.setPosition(424, 360);
				spine.setAnimation(0, "move", true);
				group.addActor(spine);
			}
		}
		GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void run() {
		time += GStage.getDelta();
		// isOver makes sure setScreen runs only once, even though run keeps being called on later
		// frames.
		if (!isOver && time >= 0.5f) {
			isOver = true;
			setScreen(new MyRank());
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
}
