/*
 * Shows the selected role's status panel: background, a quality image chosen by the role's advance
 * level, the name image, a row of hearts and a level label. init reads the role from MyData and
 * then builds the parts in a fixed order, because the name is placed from the quality image's
 * position and the hearts from the name's. Every part has a layout only for screenId 0, so
 * setScreenId must be called before init runs.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup {
	/**
	 * Heart count: the role's minimum HP plus one for each HP threshold its level has reached.
	 */
	private int heartNums;
	private int advance;
	private int qualityId;
	private int nameId;
	private int roleLevel;
	private int backgroundId;
	private int roleID;
	private int screenId;


	private MyImage image_roleName;
	private MyImage image_roleQuality;
	private MyImage image_heart;
	private MyCharacter character;

	@Override
	public void init() {
		// The role shown is always the currently selected one; character is its entry in
		// MyCharacter.roleData.
		roleID = MyData.gameData.getRoleSelectId();
		character = MyCharacter.roleData.get(roleID);
		initBackground();
		initRoleQuality();
		initRoleName();
		initHeart();
		initRoleLevel();
		// The panel starts one screen height (480) below and rises, as the display screen's exit
		// slides it back down; the moveBy 480 lands it at y = 0 with a bounce.
		setY(-480);
		addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
	}

	@Override
	public void exit() {

	}

	public void setScreenId(int screenId) {
		this.screenId = screenId;
	}

	public void setQualityId(int qualityId) {
		this.qualityId = qualityId;
	}

	public void setNameId(int nameId) {
		this.nameId = nameId;
	}

	/**
	 * Counts the thresholds in getHpLevAdd that the role's level has reached. For example, hpMin
	 * 3, thresholds {5, 10, 15} and level 10 give 3 + 2 = 5 hearts.
	 */
	public void setHeartNums(MyCharacter character) {
		heartNums = character.getHpMin();
		int temp = 0;
		int[] hpAdds = character.getHpLevAdd();
		for (int i = 0; i < hpAdds.length; i++) {
			if (character.getLev()>= hpAdds[i]) {
				temp++;
			}
		}
		heartNums += temp;
	}

	/**
	 * 设置背景图片
	 */
	private void initBackground() {
		MyImage image_background = null;
		switch (screenId) {
			case 0:
				image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI001), 450, 85, 4);
				break;
		}
		addActor(image_background);
	}

	/**
	 * The value is read from gameData on every call and cached in advance; it indexes
	 * MyUITools.roleLev.
	 */
	private int getAdvance() {
		advance = MyData.gameData.getRoleAdvance()[roleID];
		return advance;
	}

	/**
	 * 设置角色品质图片
	 */
	private void initRoleQuality() {
		switch (screenId) {
			case 0:
				image_roleQuality = new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getAdvance()]), 285, 90, 4);
				break;
		}
		addActor(image_roleQuality);
	}

	/**
	 * 设置角色名字图片
	 */
	private void initRoleName() {
		switch (screenId) {
			case 0:
				// x is the quality image's x plus half its width plus half the name region's
				// width, which places the name just to the right of the quality badge.
				image_roleName = new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]), image_roleQuality.getX() + image_roleQuality.getWidth() / 2 + MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth() / 2, 85, 4);
				break;
		}
		addActor(image_roleName);
	}

	/**
	 * 设置爱心
	 */
	private void initHeart() {
		setHeartNums(character);
		switch (screenId) {
			case 0:
				for (int i = 0; i < heartNums; i++) {
					// Hearts start at the name's x plus half its width and are spaced 38 px apart,
					// so three hearts sit at offsets 0, 38 and 76.
					image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), image_roleName.getX() + image_roleName.getWidth() / 2 + i * 38, 75, 4);
					addActor(image_heart);
				}
				break;
		}
	}

	/**
	 * 设置等级
	 */
	private void initRoleLevel() {
		roleLevel = character.getLev();
		switch (screenId) {
			case 0:
				// The level text is fixed at build time and does not follow later level changes.
				Label label_level = new Label("等级:" + roleLevel + "级", new Label.LabelStyle(MyAssets.font, Color.GREEN));
				label_level.setPosition(460, 92);
				addActor(label_level);
				break;
		}
	}
}
