/*
 * Builds the pre-game screen shown before a level starts: background, title, the level number,
 * three task goals, reward icons, the chosen mount, role and pet animations, and the action
 * buttons. init decides the branch from MyGamePlayData.modeType, loads the matching task record
 * from MyData and sets MyGamePlayData.playMode. getGroup then draws the static images and calls
 * initPanel, initRole and initButton, which all add into the shared group field. The builders read
 * isNormalOrInferno and the task record init set, so init must run first; afterwards the whole
 * group slides into view.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 游戏准备界面
 *
 */
@SuppressWarnings("unused")
public class MyGamePrepareDialog extends MyGroup implements MyDialog {

	private Group group, group_panel;
	private GEffectGroup effect;
	private MyData.GeneralModeTask generalTask;
	private MyData.InfernoTask infernoTask;
	private boolean isNormalOrInferno;
	private int ranking, score;

	@Override
	public void init() {
		group = new Group();
		effect = new GEffectGroup();
		// True only for GourdLegend. Every other mode takes the inferno branch and reads its
		// loadout and tasks from infernoTask.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			isNormalOrInferno = true;
		} else {
			isNormalOrInferno = false;
		}
		if (isNormalOrInferno) {
			generalTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			// Every fifth general rank is a boss stage: rank 10 gives bossMode, rank 11 gives
			// GeneralMode.
			if (MyGamePlayData.generalModeRankID % 5 == 0) {
				MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
			} else {
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
			}
		} else {
			infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			MyGamePlayData.playMode = infernoTask.getPlayMode();
		}
		// generalTask/infernoTask and playMode must be set before this call, because the panel
		// and role builders read them.
		this.addActor(getGroup());
		// The dialog sits 480 up while group slides down 480 over 0.3s, so the content ends at
		// offset 0; pow5In starts slow and speeds up at the end.
		this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
		// effect is added after all panel actors, so it draws above them.
		group.addActor(effect);
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG10), 204, 256, 4);
		group.addActor(image_background);
		group.addActor(image_background1);
		if (isNormalOrInferno) {
			MyImage image_ranking = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT51), 205, 433, 4);
			group.addActor(image_ranking);
		}

		// The title image depends on which display screen is active: IMG_EQUIPMENT13 only when
		// screenID is 0.
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(MyDisplayScreen.screenID == 0 ? PAK_ASSETS.IMG_EQUIPMENT13 : PAK_ASSETS.IMG_EQUIPMENT14), 424, 82, 4);
		group.addActor(image_title);
		MyImage image_describle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT0), 200, 150, 4);
		group.addActor(image_describle);

		initPanel();
		initRole();
		initButton();

		return group;
	}

	private void initButton() {
		Group group_button = new Group();
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 225, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 145, "shop", 4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 504, 362, "mount", 4);
		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 600, 363, "role", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 693, 364, "pet", 4);
		MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 420, "start", 4);
		// The treasure button and its particle effect appear only when payInter.getAB() is
		// non-zero; the shop button is always shown.
		if (GMain.payInter.getAB() != 0) {
			group_button.addActor(button_treasure);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(), button_treasure.getY(), group_button);
		}
		group_button.addActor(button_shop);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(), button_shop.getY(), group_button);
		// Only GourdLegend offers mount, role and pet buttons, and the pet button also needs
		// isBANHAO to be false; other modes get a lock image in that area.
		if (isNormalOrInferno) {
			group_button.addActor(button_mount);
			group_button.addActor(button_role);
			if (!GameSpecial.isBANHAO) {
				group_button.addActor(button_pet);
			}
		} else {
			MyImage image_suo = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT21), 580, 360, 4);
			group_button.addActor(image_suo);
		}
		group_button.addActor(button_start);
		// The start-button particles get their own effect group, added after button_start so they
		// draw over it.
		GEffectGroup effectStart = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effectStart);
		group_button.addActor(effectStart);
		group.addActor(group_button);
	}

	private void initRole() {
		Group group_role = new Group();
		// -1 means nothing is selected, and each branch below skips its actor in that case; petID
		// starts at -1 so it stays empty when no pet is selected in general mode.
		int mountID, roleID, petID = -1;

		if (!isNormalOrInferno) {
			mountID = infernoTask.getMountID();
			System.out.println("setMountID" + mountID);
		} else {
			mountID = MyData.gameData.getMountSelectId();
		}
		if (mountID != -1) {
			// mountID, roleID and petID are used directly as indexes into the MyUITools inset
			// arrays.
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(460, 250);
			spine_mount.setAnimation(0, "animation", true);
			group_role.addActor(spine_mount);
		}

		if (!isNormalOrInferno) {
			roleID = infernoTask.getRoleID();
		} else {
			roleID = MyData.gameData.getRoleSelectId();
		}
		if (roleID != -1) {
			MyUItools.playRoleSound(roleID);
			SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
			spine_role.setPosition(590, 210);
			spine_role.setScale(0.8f);
			spine_role.setAnimation(0, "animation", true);
			group_role.addActor(spine_role);
			// Track 1 layers the wing or no-wing animation over the looping base animation on
			// track 0, chosen by the role's dressed flag.
			if (MyData.gameData.getRoleDressed()[roleID]) {
				spine_role.addAnimation(1, State.withwing.name(), true, 0);
			} else {
				spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
			}
		}

		if (!isNormalOrInferno) {
			petID = infernoTask.getPetID();
			System.out.println("setPetID" + petID);
		} else if(MyData.gameData.getPetSelectId()!=-1){
			// The stored pet selection is divided by 6 to get the pet image index: selection 13
			// gives petInset[2].
			petID = MyData.gameData.getPetSelectId() / 6;
		}
		System.out.println(petID + "petid" +isNormalOrInferno );
		if (petID != -1) {
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petID]), 725, 260, 4);
			image_pet.setScale(0.8f);

			// The pet waits 0.5s, then bobs forever (repeat count -1): up 5 over 0.7s, down 5 over
			// 0.7s, then a 0.1s pause.
			Action action = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
			image_pet.addAction(action);
			group_role.addActor(image_pet);
		}

		group.addActor(group_role);
	}

	private void initPanel() {
		if (isNormalOrInferno) {
			// Score is the sum of all stored rank scores. It adds onto the field, so it is correct
			// only for one initPanel call per dialog.
			for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
				this.score += MyData.gameData.getRankScore()[i];
			}
			this.ranking = MyGamePlayData.generalRanking;
		}

		// group_panel must exist before addTask and addReward, which add their actors to it.
		group_panel = new Group();
		String rankid;
		if (isNormalOrInferno) {
			rankid = MyGamePlayData.generalModeRankID + "";
		} else {
			rankid = MyGamePlayData.infernoRankID + "";
		}
		Label label_rankID = new Label(rankid, new Label.LabelStyle(MyAssets.font, MyUITools.color_text10));
		// Subtracting half the label's width and height centres the level number on (203, 122).
		label_rankID.setPosition(203 - label_rankID.getWidth() / 2, 122 - label_rankID.getHeight() / 2);

		addTask();
		addReward();

		// Both number sprites are built in every mode, but they are only added to the panel in
		// GourdLegend.
		GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), ranking, "", -(4), 4);
		num_ranking.setPosition(149, 434);
		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score, "", -(4), 4);
		num_score.setPosition(279, 434);

		group_panel.addActor(label_rankID);
		if (isNormalOrInferno) {
			group_panel.addActor(num_ranking);
			group_panel.addActor(num_score);
		}
		group.addActor(group_panel);

	}

	private void addTask() {
		if (isNormalOrInferno) {
			// The distance goal is the task length minus 10, and the score goal adds 12 points per
			// counted metre: a length of 510 shows 500 m and a score of the base plus 6000.
			addTask(0, "到达终点", "米", generalTask.getLength() - 10);
			addTask(1, "分数达到", "分", generalTask.getScore() + 12 * (generalTask.getLength() - 10));
			System.out.println(generalTask.getType().getInfo());
			addTask(2, generalTask.getType().getInfo(), generalTask.getType().getUnit(), generalTask.getTarget());
		} else {

			addTask(0, infernoTask.getTaskType1().getInfo(), infernoTask.getTaskType1().getUnit(), infernoTask.getTarget1());
			addTask(1, infernoTask.getTaskType2().getInfo(), infernoTask.getTaskType2().getUnit(), infernoTask.getTarget2());
			addTask(2, infernoTask.getTaskType3().getInfo(), infernoTask.getTaskType3().getUnit(), infernoTask.getTarget3());
		}
	}

	private void addTask(int id, String info, String unit, int num) {
		Label label = new Label(info, new Label.LabelStyle(MyAssets.font, MyUITools.color_text11));
		// Rows are 32 apart, at y 185, 217 and 249 for ids 0 to 2.
		label.setPosition(115, id * 32 + 185);
		GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), num, "", -(3), 0);
		numSprite.setPosition(label.getX() + label.getWidth() + 2, label.getY());
		Label label_unit = new Label(unit, new Label.LabelStyle(MyAssets.font, MyUITools.color_text11));
		// The unit label is placed 2 px after the drawn width of the number, which itself sits 2
		// px after the text label.
		label_unit.setPosition(numSprite.getX() + numSprite.getNumImageWidth() + 2, numSprite.getY());
		group_panel.addActor(label);
		// An empty unit string adds no unit label, and a target of 0 or 1 hides the number while
		// still showing the text.
		if (label_unit.getText().length() != 0) {
			group_panel.addActor(label_unit);
		}
		if (num > 1) {
			group_panel.addActor(numSprite);
		}
	}

	private void addReward() {
		if (isNormalOrInferno) {
			addReward(0, 100, 0);
			addReward(1, 200, 0);
			addReward(2, 300, 0);
		} else {
			addInfernoReward();
		}
	}

	/**
	 * Shrinks reward icons by ID range before a final 0.8 factor: IDs 0-1 and 10-39 give 0.56, IDs
	 * 2-5 give 0.64, ID 150 gives 0.48, and any other ID gives 0.8.
	 */
	private float getScaleNum(int luckType) {
		float scaleNum = 1;
		if (luckType >= 0 && luckType <= 1) {
			scaleNum = 0.7f;
		}
		if (luckType >= 2 && luckType <= 5) {
			scaleNum = 0.8f;
		}
		if (luckType >= 10 && luckType <= 39) {
			scaleNum = 0.7f;
		}
		if (luckType == 150) {
			scaleNum = 0.6f;
		}

		return 0.8f * scaleNum;
	}

	private void addInfernoReward() {
		// Three slots at x 110, 200 and 300. The first two come from the task's reward types, and
		// the third is always 50 of shop19.png.
		for (int i = 0; i < 3; i++) {
			String imageName = null;
			float scaleNum = -1;
			int rewardNum = 0;
			switch (i) {
				case 0:
					imageName = infernoTask.getRewardType1().getImageName() + ".png";
					scaleNum = getScaleNum(infernoTask.getRewardType1().getID());
					rewardNum = infernoTask.getRewardNum1();
					break;
				case 1:
					imageName = infernoTask.getRewardType2().getImageName() + ".png";
					scaleNum = getScaleNum(infernoTask.getRewardType2().getID());
					rewardNum = infernoTask.getRewardNum2();
					break;
				case 2:
					imageName = "shop19.png";
					scaleNum = getScaleNum(1);
					rewardNum = 50;
					break;
			}
			System.out.println(imageName + "==imageName");
			MyImage image = new MyImage(MyAssetsTools.getRegion(imageName), (i == 2 ? 95 : 90) * i + 110, 355, 4);
			// Centring the origin makes setScale shrink the icon around its centre, not its
			// corner.
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			image.setScale(scaleNum);
			group_panel.addActor(image);

			// The count is drawn as "x" plus the amount, 30 below the icon's top-left and scaled
			// to 0.7.
			GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + rewardNum, "x", -(4), 4);
			num_diamond1.setPosition(image.getX(), image.getY() + 30);
			num_diamond1.setScale(0.7f);
			group_panel.addActor(num_diamond1);

		}

	}

	private void addReward(int id, int rewardNum, int type) {
		// id selects one of three shop images and the x position: id 0 gives 127, id 1 gives 231,
		// id 2 gives 323.
		MyImage image = new MyImage(MyAssetsTools.getRegion(new int[]{PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP23}[id]), id * (id == 2 ? 98 : 104) + 127, 380, 4);
		image.setScale(0.6f);
		group_panel.addActor(image);
	}

}
