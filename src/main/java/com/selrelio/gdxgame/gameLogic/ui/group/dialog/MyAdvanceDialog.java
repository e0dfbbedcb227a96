/*
 * Shows the character advancement dialog for the role chosen by MyRoleDiaog.roleID: a dimming
 * mask, a frame that pops in by scaling, a left panel with the portrait and the level marks
 * reached, and a right panel with the next level, the skill art and text, and the fragment and
 * gold cost. init builds the frame through getGroup, which runs initLeft and initRight; both
 * panels are rebuilt after each upgrade. The listener reads the cost fields that initRight sets.
 * It checks gold and then fragments, raises the advance level, saves record slot 0 and refreshes
 * MyRoleDiaog's views.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog {
	private Group group;
	private Group group_left;
	private Group group_right;
	/**
	 * Static, so every instance shares this one mask sprite; getGroup re-sizes it to the full
	 * 848x480 area and re-colors it each time before adding it.
	 */
	private static GShapeSprite mengban = new GShapeSprite();
	/**
	 * roleAdvance, costSone and costGold hold the advance level and upgrade costs from the last
	 * initRight call; the listener compares the two costs against the player's gold and fragments.
	 */
	private int roleAdvance;
	private int costSone;
	private int costGold;
	@Override
	public void init() {
		group = new Group();
		// group must exist before this call, because getGroup fills it and starts its pop-in
		// animation.
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		// 蒙版
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// 背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 240,
				4);
		// 标题背景
		MyImage image_background3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG04), 424, 63,
				4);
		// 半身像背景
		MyImage image_background4 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG03), 604, 240,
				4);
		// 取消按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 785, 55, "cancel",
				4);
		// 蒙版
		this.addActor(mengban);
		// 加入父布景
		group.addActor(image_background);
		group.addActor(image_background3);
		group.addActor(image_background4);
		group.addActor(button_cancel);
		// 初始左边
		initLeft();
		// 初始化右边
		initRight();
		// 执行放大动画
		group.setScale(0);
		// The origin is the center of the 848x480 area, so the frame grows from the middle of the
		// screen; the shrink on cancel uses the same origin.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}

	/**
	 * 初始化左边
	 */
	private void initLeft() {
		// The panel is reused across rebuilds: removing it from its parent and clearing its
		// children lets initLeft run again after an upgrade without stacking duplicates, and the
		// last line adds it back to group.
		if (group_left == null) {
			group_left = new Group();
		} else {
			group_left.remove();
			group_left.clear();
		}
		// 立绘
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[MyRoleDiaog.roleID]);
		spine_role.setPosition(225, 215);
		// Dims the portrait to 40% brightness at full alpha.
		spine_role.setColor(0.4f, 0.4f, 0.4f, 1f);
		group_left.addActor(spine_role);
		// 底座
		MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER76), 255, 250,
				4);
		group_left.addActor(image_star);
		// 0级
		MyImage image_lev0 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER77), 115, 337,
				4);
		group_left.addActor(image_lev0);
		// 1级
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 1) {
			MyImage image_lev1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER78), 200, 221,
					4);
			group_left.addActor(image_lev1);
		}
		// 2级
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 2) {
			MyImage image_lev2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER79), 325, 288,
					4);
			group_left.addActor(image_lev2);
		}
		// 3级
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 3) {

			MyImage image_lev3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER80), 396, 165,
					4);
			group_left.addActor(image_lev3);
		}
		group.addActor(group_left);
	}

	/**
	 * 初始化右边
	 */
	private void initRight() {

		// This uses the same remove-and-clear reuse as group_left, so the panel can be rebuilt
		// after an upgrade.
		if (group_right == null) {
			group_right = new Group();
		} else {
			group_right.remove();
			group_right.clear();
		}

		// 进阶等级
		int[] roleLev = MyUITools.roleLev;
		// Shows the next level while one remains, otherwise the current one: advance 0 picks
		// roleLev[1], advance 2 picks roleLev[3], and advance 3 stays at roleLev[3].
		int advanceLevel = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		// 进阶等级
		TextureRegion levelRegion = MyAssetsTools.getRegion(roleLev[advanceLevel
				+ (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3 ? 1 : 0)]);
		MyImage image_lev = new MyImage(levelRegion, 510, 120, 4);
		// 角色名字
		TextureRegion nameRegion = MyAssetsTools.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
		// The name sits to the right of the level image: half its width, plus half the width of
		// IMG_CHARACTER119, plus a 10 px gap.
		float roleNameX = 510 + image_lev.getWidth() / 2
				+ MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER119).getRegionWidth() / 2 + 10;
		MyImage image_roleName = new MyImage(nameRegion, roleNameX, 120, 4);
		// 技能技能描述
		int skillID = 0;
		// 当前
		int infoID = 0;
		int infoID1 = 0;

		// Picks the skill set by advance level: 0 uses getSkill1, 1 uses getSkill2, and 2 and 3
		// share getSkill3. Entries 0 and 1 give the two attribute texts. The skill shown is at
		// index 2, 3 or 4 for role 0 and at 4, 5 or 6 for roles 1 to 4. Any other role ID or
		// advance level leaves all three IDs at 0.
		switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]) {
		case 0:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[2];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;

			}
			break;
		case 1:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[3];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;

			}
			break;
		case 2:
		case 3:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[4];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;

			}
			break;

		}
		// 技能图片
		TextureRegion skillRegion = MyAssetsTools
				.getRegion(MyData.roleSkillData.get(skillID).getImgName() + ".png");
		MyImage image_skill = new MyImage(skillRegion, 535, 225, 4);
		// The name lets the listener find this image with group.findActor and place the upgrade
		// particles on it.
		image_skill.setName("imageSkill");
		// 进阶升级按钮
		TextureRegion upgradeRegion = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6);
		MyImgButton button_upgrade = new MyImgButton(upgradeRegion, 628, 405, "advanceUpgrade",
				4);
		// 进阶信息
		String info = MyData.roleSkillData.get(skillID).getInfo();

		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.BLACK);
		Label label_skill = new Label(info, style);

		// Wrapping depends on the fixed 185 px width set below to break the lines.
		label_skill.setWrap(true);
		// 左上对齐
		label_skill.setAlignment(Align.topLeft);
		label_skill.setWidth(185);
		label_skill.setFontScale(0.9f);
		label_skill.setPosition(590, 190);

		// 技能1,2的组合
		String attributeText = MyData.roleSkillData.get(infoID).getInfo() + "\r\n"
				+ MyData.roleSkillData.get(infoID1).getInfo();
		Label.LabelStyle attributeStyle = new Label.LabelStyle(MyAssets.font, Color.BLACK);
		// Shows both attribute texts, joined by CRLF so they render as two lines.
		Label label_attribute = new Label(attributeText, attributeStyle);
		label_attribute.setFontScale(0.9f);
		label_attribute.setPosition(590, 285);

		/*
		 * ************************************* 显示升级所需的精魄和金币
		 */
		// 角色的当前进阶
		roleAdvance = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		// 角色进阶加载
		int[] advanceCosts = MyCharacter.roleData.get(MyRoleDiaog.roleID).getAdvance();
		// 升级所需精魄和金币
		costSone = advanceCosts[(roleAdvance > 2 ? 2 : roleAdvance) * 2];
		// Costs are stored as fragment/gold pairs per level, with the level clamped to 2: advance
		// 0 reads indices 0 and 1, advance 1 reads 2 and 3, and advances 2 and 3 both read 4 and
		// 5.
		costGold = advanceCosts[(roleAdvance > 2 ? 2 : roleAdvance) * 2 + 1];
		// Shows the fragments owned over the amount needed, for example 12/30.
		String costStoneText = MyData.gameData.getRoleFrag() + "/" + costSone;
		Label.LabelStyle costStoneStyle = new Label.LabelStyle(MyAssets.font, Color.BLACK);
		Label label_costStone = new Label(costStoneText, costStoneStyle);
		label_costStone.setFontScale(0.8f);
		label_costStone.setPosition(564, 353);
		String costGoldText = costGold + "";
		Label.LabelStyle costGoldStyle = new Label.LabelStyle(MyAssets.font, Color.BLACK);
		Label label_costGold = new Label(costGoldText, costGoldStyle);
		label_costGold.setFontScale(0.8f);
		label_costGold.setPosition(660, 353);

		// 加入右边组

		group_right.addActor(image_lev);
		group_right.addActor(image_roleName);
		group_right.addActor(image_skill);
		group_right.addActor(label_skill);
		group_right.addActor(label_attribute);
		// At the top advance level 3, the upgrade button, its particle and the cost labels are
		// left out, so the listener never receives advanceUpgrade at that level.
		if (roleAdvance != 3) {
			group_right.addActor(button_upgrade);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(),
					group_right);
			group_right.addActor(label_costGold);
			group_right.addActor(label_costStone);
		}
		group.addActor(group_right);
	}

	/**
	 * Handles taps by the name of the touched actor: cancel closes the dialog and advanceUpgrade
	 * tries an upgrade.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// 只响应第一个触点
			if (pointer == 0) {
				// Claiming pointer 0 makes scene2d deliver touchUp to this listener; other
				// pointers get no touchUp here.
				return true;

			} else {
				return false;
			}

		}

		/**
		 * Spots for the light particle on reaching advance levels 1, 2 and 3, indexed by the new
		 * level minus 1.
		 */
		float[][] position = { { 200, 265 }, { 343, 322 }, { 380, 185 } };

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("cancel")) {
					// Shrinks the frame to zero over 0.3 s and only then frees the dialog; the
					// mask sits outside group, so it stays visible until the free.
					Action scaleAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction freeAction = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyAdvanceDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleAction, freeAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				} else if (index.equals("advanceUpgrade")) {
					// Gold is checked before fragments, so when both fall short only the gold hint
					// appears; either hint calls lockOfDG and spends nothing.
					if (costGold > MyData.gameData.getGold()) {
						MyHit.hint("金币不足", new Color(Color.WHITE), 25);
						MyUITools.lockOfDG();
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					} else if (costSone > MyData.gameData.getRoleFrag()) {
						MyHit.hint("精魄不足", new Color(Color.WHITE), 25);
						MyUITools.lockOfDG();
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					} else {
						// Spends the costs captured when the panel was last built; the guard keeps
						// the level at 3 or below.
						if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3) {
							MyData.gameData.addRoleAdvances(MyRoleDiaog.roleID);
							MyData.gameData.addGolds(-costGold);
							MyData.gameData.addRoleFrags(-costSone);
							GSound.playSound(PAK_ASSETS.SOUND_JINJIE);
						}
						// Rebuilds both panels so that imageSkill, the labels and the cost fields
						// match the new level before the code below uses them.
						initLeft();
						initRight();
						MyRoleDiaog.initShape();
						MyRoleDiaog.setHeartNums(
								MyCharacter.roleData.get(MyRoleDiaog.roleID));
						MyRoleDiaog.initRoleStatus();
						MyRoleDiaog.initSkills();
						// Saves the updated game data to record slot 0 once the costs are paid.
						GRecord.writeRecord(0, MyData.gameData);
						// 粒子效果
						GEffectGroup effectUpgrade = new GEffectGroup();
						// findActor searches all of group's descendants, so it finds the rebuilt
						// imageSkill inside group_right.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_JINENG).create(
								group.findActor("imageSkill").getX(),
								group.findActor("imageSkill").getY(), effectUpgrade);
						group_right.addActor(effectUpgrade);
						// The new level minus 1 indexes position: reaching level 1 uses {200, 265}
						// and reaching level 3 uses {380, 185}.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JINJIE_LIGHT01).create(
								position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]
										- 1][0],
								position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]
										- 1][1],
								effectUpgrade);
						// 粒子效果结束

					}
				}

			}
		}

	}

}
