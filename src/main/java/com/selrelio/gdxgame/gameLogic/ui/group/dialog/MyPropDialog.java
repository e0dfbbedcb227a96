/*
 * Builds a slide-in pre-run dialog: a scrollable, clipped panel of five purchasable props, the
 * selected role, mount and pet, the best endless ranking and score, menu buttons, a start button
 * and the currently held wish bonus. init() calls getGroup(), which assembles every part in a
 * fixed order and then animates the content down into view. One listener on the dialog routes each
 * tap by the tapped actor's name: it checks gold, deducts the price, grants the item or rolls a
 * new wish, and plays feedback. act() copies item counts from the shared game data into the count
 * labels every frame, so purchases show without a rebuild.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Keeps shared state across instances through the static labels and the static
 * MyGamePlayData.endLessWishId, so building a second dialog takes over the count labels of the
 * first.
 */
public class MyPropDialog extends MyGroup implements MyDialog {

	private Group group;
	/**
	 * Holds the wish frame, name and icon; addStartButton() must create it before initOpenWish()
	 * clears and fills it.
	 */
	private Group group_openWish;
	
	/**
	 * These static fields stay null; the labels array below copies their null values once at class
	 * load, so later writes to labels[i] do not reach them.
	 */
	private static Label label_prop1;
	private static Label label_prop2;
	private static Label label_prop3;
	private static Label label_prop4;
	private static Label label_prop5;
	
	/**
	 * Parallel row tables indexed 0 to 4, giving the icon, price and description of each panel
	 * row; row i's buy button is named "button" + (i + 2).
	 */
	private static int props[] = { PAK_ASSETS.IMG_EQUIPMENT27, PAK_ASSETS.IMG_EQUIPMENT28, PAK_ASSETS.IMG_EQUIPMENT25, PAK_ASSETS.IMG_EQUIPMENT24, PAK_ASSETS.IMG_EQUIPMENT26 };
	/**
	 * The listener hard-codes the same amounts per button (button2 costs 400, button6 costs 500),
	 * so a price change here must be made there too.
	 */
	private static int propsPrice[] = { 400, 3000, 200, 800, 500 };
	private static String propsDesc[] = { 
		"神圣之光带来好运", 
		"失败后生命接力继续向前", 
		"开局极速飞行400米", 
		"保护主角,吸收一次伤害",
		"失败后靠毅力飞行一段距离" };

	/**
	 * Only slots 1 to 4 are filled, by initPanel(), and act() reads just those four; slot 0, the
	 * wish row, has no count label.
	 */
	private static Label[] labels = { label_prop1, label_prop2, label_prop3, label_prop4, label_prop5 };

	/**
	 * Particle container shared by the panel's row effects and the purchase bursts spawned in
	 * touchUp; initPanel() must run before any purchase.
	 */
	private GEffectGroup effect;

	private Label label_addition;
	private MyImage image_addIcon;
	private MyOpenWish.WishData wishChall;

	/**
	 * ranking and score are read once per getGroup() call and do not refresh while the dialog is
	 * open.
	 */
	private int ranking;
	private int score;
	/**
	 * Last id drawn by getOpenWishID().
	 */
	private byte wishChallId;

	@Override
	public void init() {

		// getGroup() runs next and sets up the fields that act() and the listener use, so the
		// listener is only added after the content exists.
		me = this;

		group = new Group();

		addActor(getGroup());

		addListener(new MyInputListener());

		// The dialog sits 480 up while the group moves down 480 over 0.3 s, so the content ends at
		// a net offset of 0; pow5In starts slowly and speeds up toward the end.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
	}

	@Override
	public void exit() {
	}

	/**
	 * Besides returning the content group, this fills it as a side effect and records ranking and
	 * score. addStartButton() must come before addOpenWish(), because it creates group_openWish,
	 * which initOpenWish() clears.
	 */
	@Override
	public Group getGroup() {
		ranking = MyGamePlayData.endlessRanking;
		score = MyData.gameData.getMaxScore();

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);

		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT52), 200, 265, 4);
		MyImage image_background2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT51), 200, 433, 4);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT37), 424, 82, 4);

		// The -4 and 4 arguments match the ones used for the other number sprites here; their
		// meaning comes from GNumSprite.
		GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), ranking, "", -4, 4);
		num_ranking.setPosition(149, 434);

		// 无尽分数
		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score, "", -4, 4);
		num_score.setPosition(279, 434);

		group.addActor(image_background);
		group.addActor(image_background1);
		group.addActor(image_background2);
		group.addActor(num_ranking);
		group.addActor(num_score);
		group.addActor(image_title);

		initPanel();
		initRole();
		initButton();

		addStartButton();

		addOpenWish();

		return group;
	}

	private void initButton() {
		Group group_button = new Group();

		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 225, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 145, "shop", 4);

		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 504, 362, "mount", 4);
		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 600, 363, "role", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 693, 364, "pet", 4);

		// The treasure button is added only when the payment interface reports a non-zero value
		// from getAB(); the other buttons are always shown.
		if (GMain.payInter.getAB() != 0) {
			group_button.addActor(button_treasure);
		}

		group_button.addActor(button_shop);

		group_button.addActor(button_mount);
		group_button.addActor(button_role);
		group_button.addActor(button_pet);

		group.addActor(group_button);
	}

	private void addStartButton() {

		// On a rebuild, the old wish container is detached and emptied before a new one replaces
		// it.
		if (group_openWish != null) {
			group_openWish.remove();
			group_openWish.clear();
		}

		group_openWish = new Group();
		// The wish container is added before the start button, so the button and its particles are
		// drawn above the wish display.
		group.addActor(group_openWish);

		MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 420, "start", 4);

		group.addActor(button_start);

		GEffectGroup effectStart = new GEffectGroup();
		// The start effect is placed at the button's own coordinates and sits in a separate group
		// added after the button, so it draws on top of it.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effectStart);
		group.addActor(effectStart);
	}

	/**
	 * A stored id of -1 means no wish is held, so a reopened dialog shows the earlier roll only if
	 * one exists.
	 */
	private void addOpenWish() {
		if (MyGamePlayData.endLessWishId != -1)
			initOpenWish(MyGamePlayData.endLessWishId);

	}

	private void initOpenWish(byte id) {
		// Saving the id in the static play data is what lets addOpenWish() restore this wish the
		// next time the dialog is built.
		MyGamePlayData.endLessWishId = id;

		group_openWish.clear();

		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT36), 725, 435, 4);

		wishChall = MyOpenWish.openWish.get(id);
		// The name label is replaced only when the id resolves to an entry; otherwise the previous
		// label object is kept.
		if (wishChall != null) {
			label_addition = new Label(wishChall.getName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
			label_addition.setFontScale(0.7f);
			label_addition.setPosition(660, 425);
		}

		image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 780, 435, 4);

		// The frame, label and icon are attached only for a real id, so the container stays empty
		// for -1.
		if (id != -1) {
			group_openWish.addActor(image_frame);
			group_openWish.addActor(label_addition);
			group_openWish.addActor(image_addIcon);
		}
	}

	/**
	 * Picks one entry at random from the table, so an id that appears several times is drawn more
	 * often than one listed once; for example, with a uniform index, an id listed four times among
	 * the 61 entries has four chances in 61.
	 */
	private byte getOpenWishID() {
		byte[] luckId = { 23, 23, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5, 6, 7, 8, 18, 18, 18, 18, 15, 14,
				14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1,
				0, 0, 0, 0, 16, 26, 26 };

		wishChallId = luckId[GTools.getRandom(0, luckId.length - 1)];
		return wishChallId;
	}

	/**
	 * Returns the role's horizontal nudge, chosen by role id and by whether that role is dressed;
	 * role 2 dressed gives 10, undressed 25, and any id outside 0 to 4 gives 0.
	 */
	private float getOffx() {
		float offx = 0;

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 15 : 15;
			break;
		case 1:
			offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 15 : 10;
			break;
		case 2:
			offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 10 : 25;
			break;
		case 3:
			offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 25 : 0;
			break;
		case 4:
			offx = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 35 : 25;
			break;
		default:
			offx = 0;
			break;
		}

		return offx;
	}

	/**
	 * Vertical counterpart of getOffx(); for role 2 dressed, the role is placed at (570 + 10, 250
	 * - 10) = (580, 240).
	 */
	private float getOffy() {
		float offy = 0;

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? -10 : 0;
			break;
		case 1:
			offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 0 : -40;
			break;
		case 2:
			offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? -10 : -20;
			break;
		case 3:
			offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 0 : -5;
			break;
		case 4:
			offy = MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? -30 : -30;
			break;
		default:
			offy = 0;
			break;
		}

		return offy;
	}

	private void initRole() {
		Group group_role = new Group();

		// A mount id of -1 means none is selected, so no mount actor is created.
		if (MyData.gameData.getMountSelectId() != -1) {
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[MyData.gameData.getMountSelectId()]);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(480, 235);
			spine_mount.setAnimation(0, "animation", true);
			group_role.addActor(spine_mount);
		}

		SpineActor spine_role = new SpineActor(MyUITools.roleInset[MyData.gameData.getRoleSelectId()]);
		spine_role.setPosition(570 + getOffx(), 250 + getOffy());
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0, "animation", true);
		group_role.addActor(spine_role);

		// Track 1 plays the wing state over the base animation on track 0, so the wing look
		// follows the dressed flag.
		if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) {
			spine_role.addAnimation(1, State.withwing.name(), true, 0f);
		} else {
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0f);
		}

		if (MyData.gameData.getPetSelectId() != -1) {
			// Pet ids are grouped in sixes per image; for example, pet 13 uses petInset[13 / 6] =
			// petInset[2].
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[(MyData.gameData
					.getPetSelectId() / 6)]), 690, 280, 4);

			// After a 0.5 s wait, the pet bobs up 5, then down 5, then pauses 0.1 s, a 1.5 s
			// cycle; repeat(-1, ...) repeats it forever in libGDX.
			Action action = Actions.sequence(Actions.delay(0.5f),
					Actions.repeat(-1,
							Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
									Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));

			image_pet.addAction(action);
			group_role.addActor(image_pet);

		}

		group.addActor(group_role);
	}

	private void initPanel() {
		Group group_panel = new Group();

		effect = new GEffectGroup();

		GClipGroup clip_prop = new GClipGroup();
		// Each row is 80 pixels apart starting at y 162; the row image is made touchable but has
		// no name, so touchUp ignores taps on it.
		for (int i = 0; i < 5; i++) {
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT22), 200, i * 80 + 162, 4);
			image.setTouchable(Touchable.enabled);
			MyImage image_icon = new MyImage(MyAssetsTools.getRegion(props[i]), 99, image.getY() - 5, 4);
			group_panel.addActor(image);
			group_panel.addActor(image_icon);

			Label label_describle = new Label(propsDesc[i], new Label.LabelStyle(MyAssets.font, Color.MAROON));
			label_describle.setFontScale(0.7f);
			label_describle.setPosition(140, image.getY() + 7);
			group_panel.addActor(label_describle);

		}
		// Starts at 1 because row 0, the wish, is not stocked; rows 1 to 4 show the owned counts
		// of relay, open-fly, shield and death-fly, in the same order act() refreshes them.
		for (int i = 1; i < 5; i++) {
			MyImage image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT23), 71, 214 + (i - 1) * 80, 4);

			int temp = 0;
			switch (i) {
			case 1:
				temp = MyData.gameData.getItem_relay();
				break;
			case 2:
				temp = MyData.gameData.getItem_openfly();
				break;
			case 3:
				temp = MyData.gameData.getItem_shield();
				break;
			case 4:
				temp = MyData.gameData.getItem_deathFly();
				break;

			default:
				break;
			}
			labels[i] = new Label("" + temp, new Label.LabelStyle(MyAssets.font, Color.WHITE));
			labels[i].setName("num" + i);
			labels[i].setFontScale(0.7f);
			// Offsets the label from the circle's position by 0.7 of half its width and height.
			labels[i].setPosition(image_circle.getX() - 0.7f * image_circle.getWidth() / 2,
					image_circle.getY() - 0.7f * image_circle.getHeight() / 2);
			group_panel.addActor(image_circle);
			group_panel.addActor(labels[i]);
		}

		for (int i = 0; i < 5; i++) {
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT21), 182, i * 78 + 158, 4);
			GNumSprite number = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), propsPrice[i], "", -3, 4);
			number.setPosition(image.getX() + 8, image.getY());
			group_panel.addActor(image);
			group_panel.addActor(number);

			// Buttons are named button2 to button6 to match the dispatch branches in touchUp; the
			// price tags step by 78 pixels while the buttons step by 80.
			MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON11), 285, i * 80 + 150, "button" + (i + 2), 4);
			group_panel.addActor(button);

			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_GOUMAI).create(button.getX(), button.getY(), effect);
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, image.getY() - 5, effect);
			group_panel.addActor(effect);
		}

		group_panel.addActor(effect);

		group_panel.addListener(MyUItools.getMoveListener(group_panel, 400, 290, 5, false));

		clip_prop.addActor(group_panel);
		// Only the 290 by 290 area from (55, 115) is drawn, so rows scrolled out by the move
		// listener are hidden.
		clip_prop.setClip(55, 115, 290, 290);

		group.addActor(clip_prop);
	}

	@Override
	public void act(float delta) {
		// Refreshing every frame keeps the counts in step with purchases made in touchUp and with
		// changes made anywhere else to gameData.
		labels[1].setText("" + MyData.gameData.getItem_relay());
		labels[2].setText("" + MyData.gameData.getItem_openfly());
		labels[3].setText("" + MyData.gameData.getItem_shield());
		labels[4].setText("" + MyData.gameData.getItem_deathFly());
		super.act(delta);
	}

	/**
	 * scene2d sends touchUp only for touches whose touchDown returned true, so only the first
	 * pointer reaches the dispatch below.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			if (pointer != 0)
				return false;

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();
			// The dispatch key is the name of the actor actually hit; named buttons work, while
			// unnamed images and labels return early.
			String index = tempActor.getName();

			if (index == null) {
				return;
			}

			if (pointer > 1)
				return;

			System.out.println(index);

			if (index.equals("button0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(GMessage.PP_CZLB);
			} else if (index.equals("button1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				GMessage.send(GMessage.PP_HHLB);
			} else if (index.equals("button2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// Each purchase branch follows the same pattern: check gold, deduct the price,
				// grant, burst particles 10 above the tapped button, play the success sound and
				// show a hint; with too little gold it shows a hint and calls lockOfDG().
				if (MyData.gameData.getGold() >= 400) {
					MyData.gameData.addGolds(-400);
					// Instead of adding a stocked item, this branch rolls a new wish, which
					// replaces the shown one and sets wishChall for the hint on the next lines.
					initOpenWish(getOpenWishID());
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功获得" + wishChall.getName(), new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button3")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 3000) {
					MyData.gameData.addGolds(-3000);
					MyData.gameData.addItemRelays(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买生命接力", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 200) {
					MyData.gameData.addGolds(-200);
					MyData.gameData.addItemOpenFlys(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买开局冲刺", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button5")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 800) {
					MyData.gameData.addGolds(-800);
					MyData.gameData.addItemShields(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买护盾", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button6")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				if (MyData.gameData.getGold() >= 500) {
					MyData.gameData.addGolds(-500);
					MyData.gameData.addItemDeathFlys(1);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜你成功购买终极冲刺", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
				}
			}
		}
	};
}
