/*
 * Builds the main hub screen: one scene2d group on the map layer holding the background, the
 * selected role with its mount and pet, the menu and function bars and the character status panel,
 * then records the screen on the MyUITools navigation stack. Taps in the group reach one listener,
 * which reads the tapped actor's name and opens another screen, shows a gift or customer dialog,
 * or plays a rewarded video. Each screen change made here goes through exitAction, which slides
 * the panels down 480 units and switches screen only when the status panel's slide ends.
 * exitAction needs init to have run, since it finds children by the names init gives them.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

//主界面
public class MyDisplayScreen extends GScreen {
	/**
	 * Root of every actor on this screen, so its one listener sees every tap; dispose removes and
	 * clears it.
	 */
	private Group group;
	private int roleID;
	/**
	 * Index into petInset, or -1 when no pet is selected.
	 */
	private int petID;
	private int mountID;
	@Override
	public void init() {
		backNum = 0;
		roleID = MyData.gameData.getRoleSelectId();
		// The stored pet selection is divided by 6 to get the petInset index, so selection 13
		// gives pet 2.
		if (MyData.gameData.getPetSelectId() != -1)
			petID = MyData.gameData.getPetSelectId() / 6;
		else
			petID = -1;
		if (mountID != -1)
			mountID = MyData.gameData.getMountSelectId();
		group = new Group();
		group.addListener(new MyInputListener());
		// The order of these calls sets draw order: the background is added first and sits at the
		// bottom, and the status panel is added last and sits on top.
		initBackGround(); // 背景
		initCharacter(); // 角色宠物坐骑
		initMenuBar(); // 菜单
		initFunctionBar(); // 功能
		initCharacterStatus(); // 角色状态
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.Mydisplay;
		// list_screen must hold at least one entry here, because its last entry is read before
		// anything is added. This screen is pushed only when it is not already on top, so coming
		// back to it does not stack a duplicate.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	/**
	 * Nothing happens per frame; all motion on this screen comes from scene2d actions.
	 */
	@Override
	public void run() {
		
	}
	
	/** 背景 */
	private void initBackGround() {
		// The background accepts touches, so a tap on empty space hits it and still reaches the
		// group listener.
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0, Touchable.enabled);
		group.addActor(image_background);
	}

	/** 角色与宠物 */
	private void initCharacter() {
		Group group_character = new Group();
		group_character.setName("characterGroup");
		// roleInset holds the plain looks first and the dressed looks 5 places later, so role 2
		// dressed reads index 7.
		String roleName = MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)];
		SpineActor spine_role = new SpineActor(roleName);
		spine_role.setPosition(424f, 230f);
		// Track 0 loops the body animation and track 1 layers the wing or no-wing state on top of
		// it.
		spine_role.setAnimation(0, "animation", true);
		if (MyData.gameData.getRoleDressed()[roleID])
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		else
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
		
		if(mountID != -1) {
			String mountName = MyUITools.mountInset[mountID];
			SpineActor spine_mount = new SpineActor(mountName);
			spine_mount.setPosition(270f, 280f);
			spine_mount.setAnimation(0, "animation", true);
			group_character.addActor(spine_mount);
		} else {
			// When mountID is -1, a static image stands at the mount's spot instead.
			TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI021);
			MyImage image_mount = new MyImage(region, 270f, 280f, 4);
			group_character.addActor(image_mount);
		}
		
		// The role is added after the mount so it is drawn in front of it.
		group_character.addActor(spine_role);
		// The pet, or its placeholder, is shown only when GameSpecial.isBANHAO is false.
		if(!GameSpecial.isBANHAO) {
			if(petID != -1) {
				TextureRegion region = MyAssetsTools.getRegion(MyUITools.petInset[petID]);
				MyImage image_pet = new MyImage(region, 615f, 320f, 4);
				
				// 宠物上下浮动
				Action action = Actions.sequence(Actions.delay(0.5f),
						Actions.repeat(-1,Actions.sequence(
								Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
								Actions.moveBy(0,-5, 0.7f, Interpolation.sine),
								Actions.delay(0.1f))));
				// repeat(-1, …) runs forever. After 0.5 s, each cycle rises 5, falls 5 over 0.7 s
				// each and rests 0.1 s, so one cycle takes 1.5 s and ends at the start height.
				image_pet.addAction(action);
				group_character.addActor(image_pet);
			} else {
				TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI022);
				MyImage image_pet = new MyImage(region, 650f, 310f, 4);
				group_character.addActor(image_pet);
			}
		}
		
		
		group_character.setOrigin(424f, 240f);
		// The group starts 480 below its place and bounces up over 0.6 s; exitAction later moves
		// it down by the same 480.
		group_character.setY(group_character.getY() - 480f);
		group_character.addAction(Actions.moveBy(0f, 480f, 0.6f, Interpolation.bounceOut));
		group.addActor(group_character);
		
		if(!MyUITools.isTeachFinish()) {
		}
		MyUItools.playRoleSound(roleID);
	}

	/** 功能 */
	private void initFunctionBar() {
		MyFunctionBar group_functionbar = new MyFunctionBar();
		group_functionbar.setName("functionbar");
		group.addActor(group_functionbar);
	}

	/** 菜单 */
	private void initMenuBar() {
		MyMenuBar group_menubar = new MyMenuBar() {
		};
		group_menubar.setName("menubar");
		group.addActor(group_menubar);
	}

	@Override
	public void dispose() {
		// The group is detached and its children and actions cleared before every stage layer is
		// emptied.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// libGDX sends touchUp only to a listener that accepted the touchDown, so only touches
			// with pointer 0 get routed below.
			if (pointer == 0)
				return true;
			return false;
		}
		public void touchUp(final InputEvent event, float x, float y, int pointer, int button) {
			// The target is the actor that was hit, and its name picks the branch. Unnamed actors
			// are ignored.
			final Actor tempActor = event.getTarget();
			final String actorName = tempActor.getName();
			if (actorName == null)
				return;
			if(pointer > 1) return;
			System.out.println(actorName);
			if (actorName.equals("back")) {
				exitAction(false);
			} else if(actorName.equals("power")) {
				// positionID is set before the shop screen is built, so the shop can tell which
				// entry was tapped: power 3, gold 1, diamond 2.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if(actorName.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if(actorName.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (actorName.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			} else if (actorName.equals("character")) {
				exitAction(new MyRoleScreen(), null);
				// Playing the sound after exitAction still works because exitAction only queues
				// actions; the switch comes at least 0.6 s later.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("pet")) {
				exitAction(new MyPetScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("mount")) {
				exitAction(new MyMountScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("treasure")) {
				// treasure only plays the button sound.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("cornucopia")) {
				exitAction(new MyCornucopiaScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("freelilb")) {
				// Only success grants anything; fail and cancel leave the button and the data
				// untouched.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						MyData.gameData.addDiamond(50);
						MyHit.hint("获得钻石X50", Color.WHITE, 75);
						MyData.gameData.setGetFreeLB(true);
						// After one reward the flag is stored and the button and its particle are
						// removed, so the gift cannot be claimed twice from this screen.
						tempActor.remove(); tempActor.clear();
						MyFunctionBar.particle_freelilb.free();
					}
					@Override
					public void fail() {
					}
					@Override
					public void cancel() {
					}
				}, 0);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("chaozhilb")){
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("haohualb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("tiyanlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.tylb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("juesedalibao")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("xiangyaolb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jslb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("huolilb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hllb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("changwanlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.cwlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("zhizunlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.zzlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("customer")) {
				// The dialog origin is set before dialog 23 is built from the factory.
				MyCustomerDialog.originX = 800f;
				MyCustomerDialog.originY = 306f;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (actorName.equals("startgame")) {
				// The static screenID picks the destination; any value other than 0, 1 or 2 only
				// plays the sound.
				switch (screenID) {
				case 0: exitAction(new MyNormalMapScreen(), null); break;
				case 1: exitAction(new MyInfernoMapScreen(), null); break;
				case 2: exitAction(new MyPropScreen(), null); break;
				default: break;
				}
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			// Hands the event on to the base listener after routing.
			super.touchUp(event, x, y, pointer, button);
		}
	}

	/**
	 * Chooses what startgame opens: 0 the normal map, 1 the inferno map, 2 the prop screen.
	 */
	public static int screenID = 0;
	
	// 变身界面偏移
	private float getOffx() {
		float offx = 0;
		
		// The horizontal offset depends on the role and its dressed state, and roles outside 0–4
		// keep 0. For example, role 1 gives 20 dressed and 10 plain.
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 0;
			} else {
				offx = 0;
			}
			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 20;
			} else {
				offx = 10;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 10;
			} else {
				offx = 10;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 0;
			} else {	
				offx = 0;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 25;
			} else {
				offx = 25;
			}
			break;

		default:
			break;
		}
		
		return offx;
	}

	private float getOffy() {
		float offy = 0;
		
		// The vertical offset is chosen the same way. Role 0 gives -25 dressed and 0 plain, while
		// role 1 is the other way round with 0 dressed and -30 plain.
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -25;
			} else {
				offy = 0;
			}
			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = 0;
			} else {
				offy = -30;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -10;
			} else {
				offy = -15;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = 0;
			} else {	
				offy = -10;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -20;
			} else {
				offy = -10;
			}
			break;

		default:
			break;
		}
		
		return offy;
	}

	/** 角色状态 */
	private void initCharacterStatus() {
		MyCharacterStatus characterStatus = new MyCharacterStatus();
		characterStatus.setName("characterStatus");
		group.addActor(characterStatus);
	}

	public void exitAction(GScreen nextScreen, GSimpleAction action) {
		final GSimpleAction action_turn;
		// Only the status panel uses this action. The character group gets its own moveBy, because
		// one Action instance can run on only one actor.
		Action moveDown = Actions.moveBy(0, -480f, 0.6F, Interpolation.pow3In);
		
		if (action == null) {
			// With no action given, the default just switches to nextScreen when it runs.
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = action;
		}
		
		// findActor looks up the names given in init; without those children the calls below would
		// fail on null.
		MyMenuBar menuBar = group.findActor("menubar");
		menuBar.exitAction();
		MyFunctionBar functionBar = group.findActor("functionbar");
		functionBar.exitAction();
		group.findActor("characterGroup").addAction(Actions.moveBy(0, -480f, 0.6F, Interpolation.pow3In));
		// Putting the switch in a sequence after the 0.6 s slide makes the screen change only once
		// the panel is off screen, in step with the character group.
		group.findActor("characterStatus").addAction(Actions.sequence(moveDown, action_turn));
		
	}
	
	/**
	 * Builds a confirmation dialog and marks the CRJJ flag as shown, saving the game data to
	 * record slot 0 at once. The caller is the one that adds the returned group to the stage.
	 */
	private Group addCRJJ() {
		MyGroup gr = new MySureDialog1(){
			@Override
			public void toRank() {
			}
			@Override
			public void toPay() {
				// isCRJJ is set before any pay message is sent.
				GameSpecial.isCRJJ = true;
				// giftType 0–2 sends PP_HUOLILB, PP_CHANGWANLB or PP_ZHIZUNLB. Other giftType values send
				// nothing, and without the gift condition PP_CZLB is sent.
				if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0){
				switch (GameSpecial.giftType) {
				case 0:GMessage.send(GMessage.PP_HUOLILB);break;
				case 1:GMessage.send(GMessage.PP_CHANGWANLB);break;
				case 2:GMessage.send(GMessage.PP_ZHIZUNLB);break;
				}
			}else
				GMessage.send(GMessage.PP_CZLB);
			}
		};
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return gr;
	}
	@Override
	public void exitAction(boolean isBack) {
		// Back can exit only once per visit, because backNum is reset in init and raised below,
		// whether the back key or the on-screen button asked. This stops a second back from
		// popping list_screen again while the exit slide is still playing.
		if(backNum < 1) {
			// This screen's entry is popped first, so the top of list_screen is now the screen to
			// return to. For example, [A, Mydisplay] becomes [A], and the action below goes back
			// to A.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// This runs when the status panel's slide finishes, and reads the top of the
					// stack as it is at that moment.
					MyUITools.goBack(MyDisplayScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			backNum ++;
		}
	}
}
