/*
 * Keeps one lazily created factory and builds a new dialog for each integer id. Ids 1, 4, 7, 20,
 * 21, negatives and those above 23 hit default and return null, so callers must check the result
 * before using it.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.*;

/** Builds a new dialog for each call; unknown ids give null. */
public class MyDialogFactory {
	private static MyDialogFactory instance;

	public static MyDialogFactory getInstance() {
		if (instance == null) {
			instance = new MyDialogFactory();
		}
		return instance;
	}

	public MyGroup getDialog(int id) {
		// The ids are not contiguous, so adding a dialog means picking an unused case value.
		switch (id) {
		case 0: return new MyHelpAndAboutDialog();
		case 2: return new MyPromptDialog();
		case 3: return new MyLuckyDrawDialog();
		case 5: return new MyNoticeDialog();
		case 6: return new MySettingDialog();
		case 8: return new MyShopDialog();
		case 9: return new MyRoleUpgradeDialog();
		case 10: return new MySignInDialog();
		case 11: return new MyTaskDialog();
		case 12: return new MyPetDialog();
		case 13: return new MyMountDialog();
		case 14: return new MyGamePrepareDialog();
		case 15: return new MyPropDialog();
		case 16: return new MyRoleDiaog();
		case 17: return new MyMountUpgradeDialog();
		case 18: return new MyHeadChoiceDialog();
		case 19: return new MyAdvanceDialog();
		case 22: return new MySkillInfoDialog();
		case 23: return new MyCustomerDialog();
		default: return null;
		}
	}
}
