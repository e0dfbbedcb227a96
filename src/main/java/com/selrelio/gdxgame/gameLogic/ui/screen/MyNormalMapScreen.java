/*
 * Builds a horizontally scrolling level-select map: `init` creates the two map images, one marker
 * per level from a JSON position file, the star counter and menu bar, and the shop/treasure
 * buttons. It then jumps the map to the page holding the last open level. One listener on the root
 * group handles both page-snapping swipes and taps, and it dispatches on the touched actor's name
 * to other screens or to an unlock panel for gated levels. The page indices, `isShowDialog`, and
 * the `openStarNum`/`openRankID` pair are shared between the listener's calls. `initMap` must run
 * before `initButton` and `initLibao`, and `initMenu` before `initLibao`, because each later
 * method adds to groups the earlier one creates.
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
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPosition;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.List;

public class MyNormalMapScreen extends GScreen {
	/**
	 * `screenFlag` is the page (1 to 4) under the map when a touch starts; `nextScreenFlag` is the
	 * page the map snaps to when it ends.
	 */
	private int screenFlag = -1, nextScreenFlag = -1;
	private Group group;
	private Group group_static;// 静态按钮组
	private GEffectGroup effect;
	private MyImage image_map, image_map0;
	/**
	 * Filled by `loadPosition` with one entry per level in file order; entry i becomes level
	 * number i+1 and is named `"rank" + i`.
	 */
	private List<MyPosition> list_position;
	private Group group_map;
	/**
	 * `isMove` is set while a drag pushes past the first or last page and cancels all of
	 * `touchUp`; `isCanMove` gates `touchDown`.
	 */
	public static boolean isMove, isCanMove, moveFlag;
	private int starNum;// 总星星数
	private MySignInDialog signInDialog;
	/**
	 * True while the unlock panel is open; it stops `touchUp` from sliding the map behind the
	 * panel.
	 */
	private boolean isShowDialog;
	/**
	 * Set when the `actor10` or `actor20` blocker is tapped, and read later when `promptyes` is
	 * tapped.
	 */
	private int openStarNum;
	/**
	 * Holds 10 or 20, the level index whose `bigRankOpen` slot (`openRankID / 10`) the purchase
	 * unlocks.
	 */
	private int openRankID;
	/**
	 * Ends up as the x of the last level, in list order, whose open flag is 1.
	 */
	private float newRankPosition;
	
	@Override
	public void init() {
		isCanMove = true;
		// `exitAction(boolean)` ignores a repeated back press once `backNum` reaches 1, so each
		// new map screen starts counting from zero.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		// This order is required because `initButton`, `initLibao` and the listener below all use
		// `group_map` and `image_map`, and `initLibao` uses `group_static` from `initMenu`.
		initMap();
		initButton();
		initMenu();
		initLibao();
		
		group_map.addListener(MyUItools.getMoveListener(group_map, image_map.getWidth()*2 - 368, 480, 0, true));// 地图移动监听
		
		System.out.println(newRankPosition + "==");
		// Touches on any child bubble up to this root listener, which reads `event.getTarget()`
		// names to decide what a tap does.
		group.addListener(new MyInputListener());
		group.addActor(group_map);
		// `group_static` was put inside `group_map` by `initLibao`; adding it here moves it to
		// `group`, so the menu stays fixed while the map scrolls.
		group.addActor(group_static);
		// Added to `group_map` so its particles scroll with the map, and `promptyes` draws unlock
		// bursts here.
		group_map.addActor(effect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_EFFECT).create(0, 480, effect);
		GStage.addToLayer(GLayer.map, group);
		// A zero-length `moveTo` places the map at once. Example: an open level at x 1000 gives
		// page 2, so the map x becomes -966.
		group_map.addAction(Actions.moveTo(getMapPosition(getScreenFlag1(newRankPosition)), 0, 0));
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyNoramlMap;
		// The screen ID is pushed only when it is not already the newest history entry, so
		// returning to this screen does not stack duplicates.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// Shows the tutorial finger only while the second level is open and the third is still
		// closed.
		if (MyData.gameData.getRankOpen()[1] == 1 && MyData.gameData.getRankOpen()[2] == 0) {
			if (MyData.teach.isMainQuest()) {
				MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(165, 352, group_map).setRotation(-80);
			}
		}
		if (MyData.teach.isPlayGame()&&!MyData.teach.isRoleUp()) {
			MyData.teach.teach(165, 356);
		}
	}

	private void initMenu() {
		group_static = new Group();
		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");
		group_static.addActor(menuBar);
		
		// The frame starts above its final spot; it bounces 480 down to y 450 here, and
		// `exitAction` sends it back to y -480.
		MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 775, -30, 4);
		image_starFrame.setName("starFrame");
		image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
		
		// Adds up the earned stars of every level; the field starts at 0 for each new screen
		// instance.
		for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
			starNum += MyData.gameData.getRankStar()[i];
		}
		GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum, "", -3, 4);
		num_star.setName("starNum");
		num_star.setPosition(780, -32);
		num_star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
		
		group_static.addActor(image_starFrame);
		group_static.addActor(num_star);
	}

	private void initMap () {
		group_map = new Group();
		
		image_map = new MyImage(PAK_ASSETS.IMG_NORMAL07, 0, 0 , 0, Touchable.enabled);
		// The second map image starts at x 1874 so that it continues the first.
		image_map0 = new MyImage(PAK_ASSETS.IMG_NORMAL08, 1874, 0 , 0, Touchable.enabled);
		group_map.addActor(image_map);
		group_map.addActor(image_map0);
	}
	
	private void initButton () {
		int[] stars = { PAK_ASSETS.IMG_SETTLEMENT6, PAK_ASSETS.IMG_SETTLEMENT7, PAK_ASSETS.IMG_SETTLEMENT8 };
		Group group_button = new Group();
		loadPosition("buttonPosition");// 关卡及其星级，关卡顺序
		for (int i = 0; i < list_position.size(); i++) {
			// The first level is always forced open, and this writes into the live game data
			// array.
			if (i == 0) {
				MyData.gameData.getRankOpen()[i] = 1;
			}
			MyPosition position = list_position.get(i);
			// The value is overwritten for every open level, so the last open one in the list
			// wins.
			if (MyData.gameData.getRankOpen()[i] == 1) {
				newRankPosition = position.getX();
			}
			
			// id 0 always uses IMG_NORMAL06; id 1 uses IMG_NORMAL00 when open and IMG_NORMAL09 when locked.
			int id = position.getId() == 0 ? PAK_ASSETS.IMG_NORMAL06 : MyData.gameData.getRankOpen()[i] == 1 ? PAK_ASSETS.IMG_NORMAL00 : PAK_ASSETS.IMG_NORMAL09;
			TextureRegion region = MyAssetsTools.getRegion(id);// 加载关卡功能区（锁，可选）
			float x = position.getX();
			float y = position.getY();
			MyImage button = new MyImage(region, x, y, 0);

			if (MyData.gameData.getRankOpen()[i] == 1) {
				// Draws one star per earned star, and j also indexes `stars`, so a level holds at
				// most three.
				for (int j = 0; j < MyData.gameData.getRankStar()[i]; j++) {
					TextureRegion region1 = MyAssetsTools.getRegion(stars[j]);// 关卡功能区选择时必定有星星，显示对应型数
					// Stars are spread 26 apart around the marker's centre. j=0 sits 26 left of
					// centre, j=1 at centre, and j=2 26 right of centre.
					float x1 = button.getX() + button.getWidth() / 2 + (j - 1) * 26;// 星星显示的位置
					float y1 = button.getY();
					// The middle star sits 5 higher than its neighbours: 85 against 80 on id-0
					// markers, and 95 against 90 otherwise.
					int h = j == 1 ? (position.getId() == 0 ? 85 : 95)
							: (position.getId() == 0 ? 80 : 90);
					MyImage image_star = new MyImage(region1, x1, y1 + h, 4, true);
					image_star.setOrigin(image_star.getWidth() / 2, image_star.getHeight() / 2);
					image_star.setScale(0.3f);
					group_button.addActor(image_star);
				}
			}

			// Id-1 markers are themselves the tap target, but only when open; id-0 markers get a
			// separate overlay (`button1`) below that carries the `"rank"` name.
			if (position.getId() == 1) {
				button.setName("rank" + i);
				if (MyData.gameData.getRankOpen()[i] == 1) {
					button.setTouchable(Touchable.enabled);// 地图上的小圆框
				}
			}

			button.setCanDrawOutside(true);
			group_button.addActor(button);
			if (position.getId() == 0 && MyData.gameData.getRankOpen()[i] == 1) {
				TextureRegion region2 = MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL05);// 白色选中大圆圈
				float x2 = position.getX();
				float y2 = position.getY();
				MyImage button1 = new MyImage(region2, x2, y2, 0);
				button1.setName("rank" + i);
				button1.setCanDrawOutside(true);
				button1.setTouchable(Touchable.enabled);
				group_button.addActor(button1);

				// Indices 10 and 20 (levels 11 and 21) stay blocked until their `bigRankOpen` slot
				// is 1. The invisible 80x80 actor is added after `button1`, so it is hit first and
				// the tap reads `actor10`/`actor20` instead of opening the level.
				if ((i == 10 || i == 20) && MyData.gameData.getBigRankOpen()[i / 10] == 0) {
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO).create(button.getX() + 37, button.getY() + 37, group_button)// 选中特效
							.setName("particle" + i);

					Actor actor = new Actor();
					actor.setBounds(button.getX(), button.getY(), 80, 80);
					actor.setTouchable(Touchable.enabled);
					actor.setName("actor" + i);

					group_button.addActor(actor);
				}
			}
			if (position.getId() == 0) {
				TextureRegion region1 = MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL04);
				// Prints the 1-based level number on each id-0 marker.
				GNumSprite num_rank = new GNumSprite(region1, i + 1, "", 0, 4);// 显示关卡序号专用类
				num_rank.setPosition(button.getX() + 37, button.getY() + 36);
				group_button.addActor(num_rank);
			}
		}
		
		group_map.addActor(group_button);
	}
	
	private void initLibao() {
		
		Group group_button = new Group();// 商店礼包
		group_button.setName("groupButton");
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11),
				60, 115, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12),
				60, 200, "shop", 4);
		
		Action a1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn);
		Action a2 = Actions.alpha(1, 0.3f, Interpolation.pow5In);
		Action a3 = Actions.parallel(a1, a2);
		
		// The treasure button and its particle appear only when `getAB()` is non-zero; the shop
		// button is always added.
		if (GMain.payInter.getAB() != 0) {
			group_button.addActor(button_treasure);
		}
		group_button.addActor(button_shop);
		if (GMain.payInter.getAB() != 0) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(), button_treasure.getY(), group_button);
		}
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(), button_shop.getY(), group_button);
		// The group starts fully transparent, and `a3` fades it in while scaling it to 1 over 0.3
		// seconds.
		group_button.setColor(1,1,1,0);
		group_button.addAction(a3);
		group_static.addActor(group_button);
		// This parent is temporary, since `init` re-adds `group_static` to the root `group`.
		group_map.addActor(group_static);
	}
	
	/**
	 * 改变地图状态
	 */
	private void changeMapState(SpineActor spine_map, String str, boolean isLoop) {
		// The animation name is the Spine actor's name, an underscore and `str`, played on track
		// 0.
		spine_map.setAnimation(0, spine_map.getName() + "_" + str, isLoop);
	}

	/**
	 * 加载关卡选择页面ui位置
	 */
	private void loadPosition(String str) {
		// The JSON is read as an array of arrays of objects, each with `id`, `x` and `y`. Every
		// object adds one `MyPosition` in order. If the file text is null, the list stays empty
		// and `initButton` builds no markers.
		list_position = new ArrayList<MyPosition>();
		String buttonPosition = GRes.getDataPath(str + ".json");
		JsonReader reader = new JsonReader();
		String s = GRes.readTextFile(buttonPosition);
		if (s != null) {
			JsonValue value = reader.parse(s);
			int x = 0, y = 0, id = 0;
			for (int i = 0; i < value.size; i++) {
				JsonValue value2 = value.get(i);
				for (int j = 0; j < value2.size; j++) {
					JsonValue value1 = value2.get(j);
					for (int j2 = 0; j2 < value1.size; j2++) {
						id = value1.getInt("id");
						x = value1.getInt("x");
						y = value1.getInt("y");
					}
					list_position.add(new MyPosition(x, y, id));
				}
			}
		}
	}

	/**
	 * 根据地图当前位置判断所在页（1~4）
	 */
	private int getScreenFlag(float x) {
		// The input is `group_map`'s x, which becomes more negative as the map scrolls left.
		// Example: -1000 is below -966 but not below -1932, so it gives page 3; anything under
		// -2900 gives -1.
		int ret = -1;
		if (x >= 0) {
			ret = 1;
		} else if (x >= -966) {
			ret = 2;
		} else if (x >= -966 * 2) {
			ret = 3;
		} else if (x >= -2900) {
			ret = 4;
		}
		return ret;
	}
	
	private int getScreenFlag1(float x) {
		// The input is a level's x in map space; each page spans 848 units and pages start 966
		// apart. An x in a gap, such as 900, gives -1, which `getMapPosition` turns into 0.
		int ret = -1;
		if (x >= 0 && x < 848) {
			ret = 1;
		} else if (x >= 966 && x < 1814) {
			ret = 2;
		} else if (x >= 1932 && x < 2780) {
			ret = 3;
		} else if (x >= 2900 && x < 3748) {
			ret = 4;
		}
		return ret;
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Takes the root group off the stage and drops its children before every layer is cleared.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	private float getMapPosition(int i) {
		// The inverse of the page lookup: the page number becomes `group_map`'s x, and any other
		// number leaves 0. Page 4 uses -2900 rather than 3 times -966.
		float p = 0;
		switch (i) {
		case 1:
			p = 0;
			break;
		case 2:
			p = -966;
			break;
		case 3:
			p = -966 * 2;
			break;
		case 4:
			p = -2900;
			break;
		}
		return p;
	}

	public void exitAction(final GScreen giveScreen, GSimpleAction action) {
		if (action == null) {// 当action为空时，新建GSimpleAction，在act中切换到目标Screen
			action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyNormalMapScreen.this.setScreen(giveScreen);
					return true;
				}
			};
		}

		Action a1 = Actions.alpha(0, 0.3f, Interpolation.pow5Out);
		// The action runs only after the 0.3-second fade of the shop/treasure group, so the screen
		// switch waits for it; `findActor` searches nested groups by name.
		group.findActor("groupButton").addAction(Actions.sequence(a1, action));

		group.findActor("starNum").addAction(Actions.moveTo(780, -480, 0.3f, Interpolation.bounceOut));
		group.findActor("starFrame").addAction(Actions.moveTo(775, -480, 0.3f, Interpolation.bounceOut));
		
		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction(); // 顶部菜单栏
	}
	
	private void initUnlockPanel (int starNum) {
		// A negative count is raised to 0 so the panel never shows a negative number or cost.
		if (starNum < 0) {
			starNum = 0;
		}
		Group group = new Group();
		group.setName("groupUnlockAll");
		
		Group group_unlock = new Group();
		// Centring the origin on the 848x480 screen makes the closing `scaleTo(0, 0)` shrink the
		// panel toward the middle.
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 240, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 420, 100, 4);
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 214, 4);
		GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum, "", -4, 4);
		num_rank.setPosition(370, 168);
		// The displayed cost is 5 diamonds per missing star, which matches the deduction in
		// `promptyes`.
		GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum * 5, "", -4, 4);
		num_cost.setPosition(385, 197);
		
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 330, "promptyes", 4);
		
		group.addActor(mengban);
		
		group_unlock.addActor(image_background);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_text);
		group_unlock.addActor(num_rank);
		group_unlock.addActor(num_cost);
		group_unlock.addActor(button_no);
		group_unlock.addActor(button_yes);
		
		group.addActor(group_unlock);
		
		// The panel goes into the root group above the map and menu, so its buttons' names reach
		// the same root listener.
		this.group.addActor(group);
	}
	
	@Override
	public void exitAction(boolean isBack) {
		System.out.println((backNum >= 1) + "====" + isBack + "=====" + MySignInDialog.isSignin);
		// Nothing happens while the sign-in flag is set, or on a hardware back after one has
		// already been handled.
		if ((backNum >= 1 && isBack) || MySignInDialog.isSignin) {
		} else {
			// Pops this screen's ID, so the new last entry is the screen `goBack` returns to once
			// the fade ends.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyNormalMapScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			// Only hardware back presses are counted; the on-screen `"back"` button passes false
			// and can repeat.
			if (isBack) {
				backNum++;
			}
		}
	}

	/**
	 * 输入监听类
	 */
	class MyInputListener extends InputListener {
		float x1, x2;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
										int pointer, int button) {
			// Only the first pointer starts a swipe, and only while `isCanMove` is true; a false
			// return means later drag and up events for this touch are not delivered here.
			if (isCanMove && pointer == 0) {
				x1 = x;
				isMove = false;
				// The page is clamped to 1 through 4 before it is used as the base for the snap.
				screenFlag = getScreenFlag(group_map.getX());//判断当前地图位置
				if (screenFlag < 1) {
					screenFlag = 1;
				}
				if (screenFlag > 4) {
					screenFlag = 4;
				}
				return true;
			}
			return false;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y,
									   int pointer) {
			super.touchDragged(event, x, y, pointer);
			x2 = x;
			// A drag of more than 20 units toward a side the map cannot scroll to (right on page
			// 1, left on page 4) sets `isMove`, which cancels the snap and the tap in `touchUp`.
			if (x2 - x1 > 20) {
				if (screenFlag == 1) {
					isMove = true;
				}
			} else if (x2 - x1 < -20) {
				if (screenFlag == 4) {
					isMove = true;
				}
			}
		}
		
		@Override
		public void touchUp (InputEvent event, float x, float y,
				int pointer, int button) {
			
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (!isMove) {
				x2 = x;
				// A right swipe of over 20 units goes to the previous page and a left swipe to the
				// next, clamped to 1 through 4. Example: page 2, x1 500, x2 400 gives a difference
				// of -100, so page 3 at x -1932. Smaller moves count as taps and snap back to the
				// same page.
				if (x2 - x1 > 20) {
					nextScreenFlag = screenFlag - 1;
					if (nextScreenFlag < 1) {
						nextScreenFlag = 1;
					}
				} else if (x2 - x1 < -20) {
					nextScreenFlag = screenFlag + 1;
					if (nextScreenFlag > 4) {
						nextScreenFlag = 4;
					}
				} else {
					nextScreenFlag = screenFlag;
				}
				if (!isShowDialog) {
					group_map.addAction(Actions.moveTo(getMapPosition(nextScreenFlag), 0, 0.5f));
				}

				if (index != null && pointer <= 1) {
					// For a name such as `"rank7"`, the digits after `"rank"` give index 7, so the
					// chosen level ID is 8.
					if (index.substring(0, 4).equals("rank")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
						MyGamePlayData.generalModeRankID = Integer.parseInt(index
								.substring(4, index.length())) + 1;
						setScreen(new MyGamePrepareScreen());
					}
					if (index.equals("back")) {
						exitAction(false);// 返回菜单
					} else if (index.equals("power")) {// -------商店---------------
						MyShopDialog.positionID = 3;
						setScreen(new MyShopScreen());
					} else if (index.equals("gold")) {
						MyShopDialog.positionID = 1;
						setScreen(new MyShopScreen());
					} else if (index.equals("diamond")) {
						MyShopDialog.positionID = 2;
						setScreen(new MyShopScreen());
					} else if (index.equals("mission")) {// -------任务---------------
						setScreen(new MyTaskScreen());
					} else if (index.equals("shop")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
						MyShopDialog.positionID = 0;
						setScreen(new MyShopScreen());
					} else if (index.equals("treasure")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
						setScreen(new MyTreasureScreen());
					} else if (index.equals("actor10")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
						// Missing stars toward the 28 needed. Example: 20 owned shows 8 and costs
						// 8*5 = 40 diamonds; 30 owned miss none and cost nothing.
						openStarNum = Math.max(0, 28 - starNum);//开启条件的缺少总星数
						initUnlockPanel(openStarNum);
						isShowDialog = true;
						openRankID = 10;
					} else if (index.equals("actor20")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
						openStarNum = Math.max(0, 58 - starNum);
						initUnlockPanel(openStarNum);
						isShowDialog = true;
						openRankID = 20;
					} else if (index.equals("promptno") || index.equals("promptcancel")) {
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						Action a = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
						GSimpleAction action = new GSimpleAction() {
							
							@Override
							public boolean act(float delta) {
								group.findActor("groupUnlockAll").remove();
								isShowDialog = false;
								return true;
							}
						};
						group.findActor("groupUnlock").addAction(Actions.sequence(a, action));
					} else if (index.equals("promptyes")) {
						// On success the diamonds are spent, the big-rank slot is opened and
						// saved, the blocker actor is removed, and a burst plays at the bubble
						// particle's spot before that particle is removed.
						if (MyData.gameData.getDiamond() >= openStarNum*5) {
							MyData.gameData.addDiamonds(-openStarNum*5);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
							MyData.gameData.getBigRankOpen()[openRankID/10] = 1;
							GRecord.writeRecord(0, MyData.gameData);
							group.findActor("actor" + openRankID).remove();
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO1).create(group.findActor("particle" + openRankID).getX()
									, group.findActor("particle" + openRankID).getY(), effect);
							group.findActor("particle" + openRankID).remove();
							GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);// sound
						} else {
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);// sound
							MyHit.hint("勾玉不足", Color.WHITE, 75);
							MyUITools.lockOfDG();
						}
						// The panel closes with the same shrink-then-remove sequence whether the
						// purchase succeeded or not.
						Action a = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
						GSimpleAction action = new GSimpleAction() {
							
							@Override
							public boolean act(float delta) {
								group.findActor("groupUnlockAll").remove();
								isShowDialog = false;
								return true;
							}
						};
						// `isShowDialog` is cleared only after the shrink finishes, so the map
						// keeps ignoring snaps until the panel is gone.
						group.findActor("groupUnlock").addAction(Actions.sequence(a, action));
					}
				}
			}
		}
	}
}
