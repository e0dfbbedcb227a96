/*
 * Builds and runs the scrollable inferno level map: a 4240-pixel strip of five backgrounds holding
 * up to 30 level buttons with earned stars, boss animations, two paid locks and three reward
 * chests, plus a fixed layer with menu bars, the total star count and shop and treasure buttons.
 * init sums the saved stars first, because the chest markers and unlock costs read that total,
 * then builds the map and fixed UI and scrolls to the furthest open level. Touches bubble to one
 * shared MyInputListener on the root group, which dispatches on the touched actor's name to level
 * start, other screens, the unlock panel and its buttons. Chests carry their own listeners that
 * open the reward panel. Unlocks and chest claims change MyData.gameData and save it with
 * GRecord.writeRecord(0, ...).
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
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
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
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
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * @Description:炼狱的地图
 */
public class MyInfernoMapScreen extends GScreen {

	/**
	 * Fixed UI (menu bar, star counter, shop and treasure buttons) that does not scroll; created
	 * in initMenu and added to the root group last, so it draws above the map.
	 */
	private Group group_static;
	
	/**
	 * Scrollable strip holding backgrounds, level buttons, stars, bosses, locks, the chest group
	 * and the shared particle group, so all of them move together when dragged.
	 */
	private Group group_map;

	/**
	 * Chest group, rebuilt in place by initBox after a claim so icons and markers follow the saved
	 * flags.
	 */
	private Group group_box;
	
	/**
	 * Reward panel, kept between opens and emptied with clear() before each reuse.
	 */
	private Group group_boxOpen;
	
	/**
	 * Particle group: first added to the map, later replaced by a new group on the root when a
	 * lock is bought.
	 */
	private GEffectGroup effect;
	
	/**
	 * Sum of all saved inferno stars; it starts at 0 for each new screen and init adds to it, so
	 * init must run once per instance.
	 */
	private int starNum;
	
	/**
	 * Reward type of the last opened chest panel: 0 for a role, 1 for a mount.
	 */
	private int rewardType;
	
	/**
	 * Its listener receives every touch that bubbles up from child actors, and findActor on it
	 * searches the whole tree by name.
	 */
	private Group group;//用来盛装整个场景
	
	/**
	 * x of the last open level before the first closed one, used to choose the initial scroll.
	 */
	private float mapOffx;
	
	/**
	 * Order matters: effect and group must exist before initMap, which creates particles in effect
	 * and adds group_map to group; initMenu creates group_static, which initLibao then fills;
	 * effect joins group_map only after initMap has created it.
	 */
	@Override
	public void init() {
		GMain.payInter.setGDT(1);
		// Reset so exitAction lets exactly one back press through for this screen.
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		effect = new GEffectGroup();
		
		//获取总的星星数量
		int leng = MyData.gameData.getInfernoStar().length;
		for(int i=0;i<leng;i++){
			starNum+=MyData.gameData.getInfernoStar()[i];
		}
		
		//初始化地图
		initMap();
		//初始化上面的菜单条
		initMenuBar();
		//初始化底部菜单条
		initMenu();
		//初始化礼包按钮
		initLibao();
		group_map.addActor(effect);
		//把UI添加进场景
		group.addActor(group_static);
		
		GStage.addToLayer(GLayer.map, group);
		
		// Pushes this screen onto the navigation history unless it is already the last entry, so
		// exitAction pops exactly one entry.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}
	
	/**
	 * 把宝箱添加到地图上
	 * @param groupTemp 
	 */
	private void addbx(Group groupTemp,float x,float y,final int starNeed,final int id){		
		// Opened chests use a different image; the name "bx"+id matches no branch of the root
		// listener, so only the listener added below acts on it.
		MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id]?PAK_ASSETS.IMG_INFERNO15:PAK_ASSETS.IMG_INFERNO12),x,y, ""+"bx"+id,4);
		
		// Endless bob: up 5 px and back over 1.4 s, then a 0.1 s pause, repeated forever (count
		// -1).
		Action bxAction = Actions.repeat(-1, Actions.sequence(
				Actions.moveBy(0, 5, 0.7f,Interpolation.sine), 
				Actions.moveBy(0, -5,0.7f,Interpolation.sine),
				Actions.delay(0.1f)));
		bx.addAction(bxAction);
		groupTemp.addActor(bx);
		
		if(!MyData.gameData.getInfernoBXopen()[id]){//如果宝箱没有开过
			// A locked chest shows a star badge with the required count 70 px above it; once the
			// total meets the need (e.g. 30 stars for chest 0) a bobbing claim marker appears 20
			// px above instead. Opened chests show neither.
			if(starNeed>starNum){//如果星数不够
				MyImage starBase = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO13), x, 70+y,4);
				GNumSprite num_starNeed = new GNumSprite(PAK_ASSETS.IMG_NUMBER2,starNeed,0, (byte) 4);
				num_starNeed.setPosition(starBase.getX()-7, starBase.getY());
				
				groupTemp.addActor(starBase);
				groupTemp.addActor(num_starNeed);
			}else{
				MyImage lingqu = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO14),x, 20+y,4);
				
				Action bxAction2 = Actions.repeat(-1, Actions.sequence(
						Actions.moveBy(0, 5, 0.7f,Interpolation.sine), 
						Actions.moveBy(0, -5,0.7f,Interpolation.sine),
						Actions.delay(0.1f)));
				lingqu.addAction(bxAction2);
				groupTemp.addActor(lingqu);
			}
		}
		
		// Maps the chest id to reward and type (chest 2 is the mount); isGet is true only when the
		// total reaches starNeed, so a player short of stars sees the reward without getting it.
		bx.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//0是蝎子大王,1是金蛇夫人,2是业火麒麟
				int rewardID = 0;
				int rewardType = 0;//0是人物,1是坐骑
				switch (id) {
				case 0://开出蝎子大王
					rewardID = 0;
					rewardType = 0;
					break;
				case 1://开出金蛇夫人
					rewardID = 1;
					rewardType = 0;
					break;
				case 2://开出业火麒麟
					rewardID = 2;
					rewardType = 1;
					break;
				}
				
				showBoxOpen(starNeed<=starNum, rewardID, rewardType);
				
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true from touchDown is what makes scene2d deliver the matching touchUp
				// to this listener.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
	}
	
	/**
	 * 显示开过宝箱的UI<br>
	 */
	public void showBoxOpen(Boolean isGet,final int rewardID,int rewardType){
		// clear() drops the old actors, listeners and actions, including the endless spark action,
		// before new content is added.
		if(group_boxOpen!=null){
			group_boxOpen.remove();
			group_boxOpen.clear();
		}else{
			group_boxOpen = new Group();
		}
		GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
		final GEffectGroup effect = new GEffectGroup();
		// Added again on each open because clear() removed the previous one.
		group_boxOpen.addListener(new MyInputListener());
				
		// Full-screen touchable background, so touches over it land on the panel.
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0,Touchable.enabled);
		group_boxOpen.addActor(image_background);
		group_boxOpen.addActor(effect);
		
		int nameID = 0;
		String spineName = null;
		switch (rewardID) {
		case 0://开出蝎子大王
			// When the chest was earned, the role or mount is granted, the chest marked opened and
			// the save written at once, before the player confirms.
			if(isGet){
				MyData.gameData.getRolePurchased()[1] = true;
				MyData.gameData.getInfernoBXopen()[0] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.roleName[1];
			spineName = MyUITools.roleInset[1];
			break;
		case 1://开出金蛇夫人
			if(isGet){
				MyData.gameData.getRolePurchased()[2] = true;
				MyData.gameData.getInfernoBXopen()[1] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.roleName[2];
			spineName = MyUITools.roleInset[2];
			break;
		case 2://开出业火麒麟
			if(isGet){
				MyData.gameData.getMountPurchased()[2] = true;
				MyData.gameData.getInfernoBXopen()[2] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.mountName[2];
			spineName = MyUITools.mountInset[2];
			break;
		}
		this.rewardType = rewardType;
	
		MyImage image_name = new MyImage(nameID, 424, 50, 4);
		// Name and spine start at scale 0 and grow to full size over 0.6 s with swingOut around
		// their centers.
		image_name.setScale(0);
		image_name.setOrigin(image_name.getWidth()/2, image_name.getHeight()/2);
		image_name.addAction(Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut));
		group_boxOpen.addActor(image_name);
		
		//创建站立在背景上的精灵
		SpineActor spine = new SpineActor(spineName);
		spine.setAnimation(0, "animation", true);
		spine.setPosition(424, 250);
		spine.setScale(0);
		spine.setOrigin(spine.getWidth()/2, spine.getHeight()/2);
		spine.addAction(Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut));
		group_boxOpen.addActor(spine);
		
		//确认按钮
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 440, "Sure", 4);
		button_get.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The hint text comes from getName, which sets the same purchase flag again; the
				// save is repeated and initBox rebuilds the chests so this one shows the opened
				// image and no marker.
				if(isGet){
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜获得"+getName(rewardID), Color.WHITE, 25);
					MyData.gameData.getInfernoBXopen()[rewardID] = true;
					GRecord.writeRecord(0, MyData.gameData);
					//重置UI
					initBox();
				}
				
				//移除面板
				group_boxOpen.remove();
				group_boxOpen.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		});
		// Starts fully transparent and fades in alongside the reward's grow animation.
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1, 0.6f));
		group_boxOpen.addActor(button_get);
		
		//显示粒子特效
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine.getX(), spine.getY()-20, effect);
		
		//总特效动作
		group_boxOpen.addAction(new GSimpleAction() {
			
			private int index;
			
			@Override
			public boolean act(float delta) {
				// Counts frames; every 10th frame a star burst spawns at a random point within x
				// 30..818, y 30..450. Returning false keeps the action alive until clear() removes
				// it.
				index++;
			
				if(index%10==0){
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		});
		
		GStage.addToLayer(GLayer.top,group_boxOpen);
	}
	
	/**
	 * 根据ID得到name,同时开启这个功能<br>
	 * @param boxid
	 * @return
	 */
	private String getName(int boxid){
		// Besides returning the display name, each known id grants the same role or mount as
		// showBoxOpen; unknown ids grant nothing and return an empty string.
		String s;
		switch (boxid) {
		case 0:
			MyData.gameData.getRolePurchased()[1] = true;
			s = "蝎子大王";
			break;
		case 1:
			MyData.gameData.getRolePurchased()[2] = true;
			s = "金蛇夫人";
			break;
		case 2:
			MyData.gameData.getMountPurchased()[2] = true;
			s = "业火麒麟";
			break;
		default:
			s = "";
			break;
		}
		return s;
	}
	
	/**
	 * 返回按钮,上面的钱条,和下面的那个状态图标<br>
	 */
	private void initMenu(){
		// Must run before initLibao, which adds to the group created here.
		group_static = new Group();
		
		//菜单条,有金币.钻石和体力
		MyMenuBar menuBar = new MyMenuBar(){
		};
		menuBar.setName("menuBar");
		group_static.addActor(menuBar);
		
		//星星
		MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 80, -32,4);
		image_starFrame.setName("starFrame");
		// Frame and count start at y -32 and drop 480 px in 0.3 s with a bounce, ending at y 448.
		image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f,Interpolation.bounceOut));
		GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum, "", -3, 4);
		num_star.setName("starNum");
		num_star.setPosition(90, -32);
		num_star.addAction(Actions.moveBy(0, 480, 0.3f,Interpolation.bounceOut));
		
		group_static.addActor(image_starFrame);
		group_static.addActor(num_star);
	}
	
	private void initLibao(){
		Group group_button = new Group();
		
		//决定按钮出场动作的
		Action action = Actions.scaleTo(1, 1, 0.3f,Interpolation.swingIn);
		Action action1 = Actions.alpha(1, 0.3f,Interpolation.pow5In);
		Action action2 = Actions.parallel(action,action1);
		
		//财宝按钮
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 730, 436, "treasure", 4);
		//商店
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 440, "shop", 4);
		
		// The whole button group fades from alpha 0 to 1 over 0.3 s, with scale running to 1 in
		// parallel.
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(action2);
		
		// Created in group_static before group_button is added, so the particle draws beneath the
		// buttons.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(), button_shop.getY(), group_static);
		
		// The treasure button and its particle appear only when getAB() is non-zero; the shop
		// button is added in every case.
		if(GMain.payInter.getAB()!=0){
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(), button_treasure.getY(), group_static);
			
			group_button.addActor(button_treasure);
		}
		group_button.addActor(button_shop);
		group_static.addActor(group_button);
	}
	
	/**
	 * 初始化图片上的元素<br>
	 */
	private void initMenuBar(){
		MyMenuBar group_menubar = new MyMenuBar() {};
		// Added to the root after the map, so it draws above the map and below group_static.
		group.addActor(group_menubar);
	}
	
	/**
	 * 初始化地图场景<br>
	 */
	private void initMap(){
		group_map = new Group();
		
		//选择按钮
		int[] buttons = {PAK_ASSETS.IMG_INFERNO05,PAK_ASSETS.IMG_INFERNO06,PAK_ASSETS.IMG_INFERNO07};
		//对应的三种不同的星星类型
		int stars[] = {PAK_ASSETS.IMG_SETTLEMENT6,PAK_ASSETS.IMG_SETTLEMENT7,PAK_ASSETS.IMG_SETTLEMENT8};
		
		//地图背景的资源名字
		int bgname[] = {PAK_ASSETS.IMG_B1,PAK_ASSETS.IMG_B2,PAK_ASSETS.IMG_B3,PAK_ASSETS.IMG_B4,PAK_ASSETS.IMG_B5};
		
		// Five 848-px backgrounds end to end give the 4240-px strip passed to the move listener;
		// they are made touchable so drags on bare background still reach group_map's listener.
		for(int i=0;i<5;i++){
			MyImage image_map = new MyImage(bgname[i], i*848, 0, 0,Touchable.disabled);
			image_map.setCanDrawOutside(true);
			
			image_map.setTouchable(Touchable.enabled);
			group_map.addActor(image_map);
		}
		
		// x 2120 is the middle of the strip; placing it in effect lets it scroll once effect joins
		// group_map.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DADITU_EFFECT005).create(2120, 240, effect);
		
		for(int i=0;i<30;i++){
			// Level 0 is forced open in the saved data, so at least one button always exists.
			if(i==0)
				MyData.gameData.getInfernoOpen()[i] = 1;
			
			//当前这关的按钮类型和位置
			int buttonID = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
			int x =  MyData.infernoMapPlace.get(i).getX();
			int y =  MyData.infernoMapPlace.get(i).getY();
			
			//只显示开过的地图
			if(MyData.gameData.getInfernoOpen()[i]!=0){
				
				//这个地图位置对应的按钮
				MyImgButton button_enter = new MyImgButton(MyAssetsTools.getRegion(buttons[buttonID]), x, y,"inferno"+i,0);
				button_enter.setCanDrawOutside(true);
				group_map.addActor(button_enter);
			
				//当前关开过后,星星就在对应的地方显示
				for(int j=0;j<MyData.gameData.getInfernoStar()[i];j++){
					// Star j sits at the button center plus (j-1)*26 px: -26, 0 and +26 for three
					// stars, with the middle one 5 px higher (y+100 versus y+95); stars[j] limits
					// the count to three.
					MyImage image_star = new MyImage(MyAssetsTools.getRegion(stars[j]), button_enter.getX()+button_enter.getWidth()/2+(j-1)*26, (j==1?100:95)+button_enter.getY(), 4,true);
					image_star.setOrigin(image_star.getWidth()/2,image_star.getHeight()/2);
					image_star.setScale(0.3f);
					group_map.addActor(image_star);
				}
			}
		}
		
		//显示关卡数字,除了boss的关卡
		for(int i=0;i<30;i++){
			int x =  MyData.infernoMapPlace.get(i).getX();
			int y =  MyData.infernoMapPlace.get(i).getY();
			
			GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9), i+1, "", -4, 4);
			num_rank.setPosition(x+36, y+10);
			// Every fifth level (5, 10, ..., 30) is a boss stage shown by its animation instead,
			// so its number is created but not added.
			if((i+1)%5!=0)
				group_map.addActor(num_rank);
		}
		
		//boss
		for(int i=0;i<30;i++){
			//坐标
			int x = 0;
			int y = 0;
			if(MyData.gameData.getInfernoOpen()[i]!=0){
				
				
				if((i+1)%5==0&&MyData.gameData.getInfernoOpen()[i]!=0){
					// Index 4 (level 5) gives boss 0 and index 29 (level 30) gives boss 5; each
					// boss has a fixed map position, offset and scale.
					int bossID = (i+1)/5-1;
					
					float scaleNum = 0;
					float offx = 0;
					float offy = 0;
					//图片
					SpineActor actor = new SpineActor(MyUITools.bossSpine[bossID]);
					actor.setAnimation(0, "move", true);
					
					switch (bossID){
					case 0://坐标点
						scaleNum = 0.5f;
						x = 718;
						y = 330;
						offx = 30;
						offy = 20;
						break;
					case 1:
						scaleNum = 0.8f;
						x = 1491;
						y = 242;
						offx = 35;
						offy = 20;
						break;
					case 2:
						scaleNum = 0.8f;
						x = 2056;
						y = 344;
						offx = 30;
						offy = 20;
						break;
					case 3:
						scaleNum = 0.5f;
						x = 2818;
						y = 162;
						offx = 30;
						offy = 20;
						break;
					case 4:
						scaleNum = 0.5f;
						x = 3492;
						y = 218;
						offx = 40;
						offy = 30;
						break;
					case 5:
						scaleNum = 0.5f;
						x = 4112;
						y = 167;
						offx = 30;
						offy = 20;
						break;
					}
					
					actor.setScale(scaleNum);
					actor.setPosition(x+offx, y+offy);
					group_map.addActor(actor);
				}
			}
			
		}
		
		//显示锁
		for(int i=0;i<30;i++){
			int x =  MyData.infernoMapPlace.get(i).getX();
			int y =  MyData.infernoMapPlace.get(i).getY();
			// Indices 10 and 20 are gated by bigInfernoOpen[1] and [2]. While closed, a lock
			// image, a particle and an invisible 60x60 touch target get names ending in the index
			// so the purchase branch can find and remove them.
			if(i==10||i==20){
				if(MyData.gameData.getBigInfernoOpen()[i/10]==0){
					MyImage image_suo = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO11), x+29, y+30, 4,true);
					image_suo.setName("lock"+i);
					group_map.addActor(image_suo);
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO1).create(x+29, y+34, group_map).setName("particle"+i);
					
					
					// Added after the level buttons, so it lies above any button at the same spot
					// and receives the touch first.
					Actor actor = new Actor();
					actor.setBounds(x, y, 60, 60);
					actor.setTouchable(Touchable.enabled);
					actor.setName("actor"+i);
					group_map.addActor(actor);
				}
			}
		}
		
		group_map.addListener(MyUItools.getMoveListener(group_map, 4240, 848, 15, true));
		
		initBox();
		
		group.addActor(group_map);
		
		for(int i=0;i<31;i++){
			if(MyData.gameData.getInfernoOpen()[i]==0){
				// Index 0 is always open here, so i-1 never goes below 0; if no closed level is
				// found, mapOffx stays 0.
				mapOffx = MyData.infernoMapPlace.get(i-1).getX();
				break;
			}
		}
		
		//限制地图滚动的最大偏移
		mapOffx = Math.min(4240-248, mapOffx);
		// Puts that level 600 px (424 + 176) from the view's left edge: x 1500 gives map x -900, x
		// below 600 leaves 0. The 3992 cap limits the shift to 3392, where the map's right edge
		// (4240 - 3392 = 848) meets the view's right edge.
		group_map.addAction(Actions.moveTo(-Math.max(0, mapOffx-424-176), 0));
	}
	
	/**
	 * Re-adding group_box puts it last in group_map, so after a rebuild it draws above earlier map
	 * content.
	 */
	private void initBox(){
		if(group_box!=null){
			group_box.remove();
			group_box.clear();
		}else{
			group_box = new Group();
		}
		
		//第一个宝箱
		addbx(group_box,20+745, 85+20,30,0);
		
		//第二个宝箱
		addbx(group_box,20+2218, 130+20,60,1);
		
		//第三个宝箱
		addbx(group_box,20+3705, 195+20,90,2);
		
		group_map.addActor(group_box);
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	/**
	 * 解锁关卡的面板显示<br>
	 * @param starNum
	 */
	private void initUnlockPanel(int starNum){
		// The parameter is the star shortfall and shadows the field; the cost shown is five
		// diamonds per missing star, e.g. 8 missing cost 40. The inner panel's origin is the
		// screen center, so the close animation shrinks it there; it goes on this.group so its
		// button touches bubble to the root listener.
		if(starNum<0)
			starNum = 0;
		Group group = new Group();
		group.setName("groupUnlockAll");
		Group group_unlock = new Group();
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 255, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 115, 4);
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 249, 4);
		GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum, "", -4, 4);
		num_rank.setPosition(370, 203);
		GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum*5, "", -4, 4);
		num_cost.setPosition(385, 232);
		
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 365, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 365, "promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 671, 95, "promptcancel", 4);
		
		group.addActor(mengban);
		group_unlock.addActor(image_background);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_text);
		group_unlock.addActor(num_rank);
		group_unlock.addActor(num_cost);
		group_unlock.addActor(button_cancel);
		group_unlock.addActor(button_no);
		group_unlock.addActor(button_yes);
		
		group.addActor(group_unlock);
		
		this.group.addActor(group);
	}
	
	/**
	 * 从UI那里得来解锁的关卡的位置和星星数量<br>
	 */
	private int openStarNum;
	/**
	 * Set when a lock is touched and read when the purchase is confirmed; openRankID/10 picks the
	 * bigInfernoOpen slot.
	 */
	private int openRankID;
	
	/**
	 * Dispatches on the name of the actor actually touched, so any named descendant of the root
	 * triggers its matching branch.
	 */
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted; returning true is needed for touchUp to be
			// delivered.
			if(pointer!=0)
				return false;
			return true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
				// Unnamed actors such as backgrounds are ignored.
				if(index!=null){
					if(pointer>1){
						return;
					}
					
					//前面是关卡
					if(index.contains("inferno")){
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyGamePlayData.infernoRankID = Integer.parseInt(index.substring(7, index.length()))+1;
						System.out.println("======"+MyGamePlayData.infernoRankID);
						System.out.println(index.substring(7, index.length()));
						MyInfernoMapScreen.this.setScreen(new MyGamePrepareScreen());
					}
					
					//返回
					if(index.equals("back")){//返回
						exitAction(false);
					}else if(index.equals("shop")){//商店
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyShopDialog.positionID = 0;
						MyInfernoMapScreen.this.setScreen(new MyShopScreen());
					}else if(index.equals("treasure")){//财宝
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyInfernoMapScreen.this.setScreen(new MyTreasureScreen());
					}else if(index.equals("mission")){//任务
						MyInfernoMapScreen.this.setScreen(new MyTaskScreen());
					}else if(index.equals("power")){//体力
						MyShopDialog.positionID = 3;
						MyInfernoMapScreen.this.setScreen(new MyShopScreen());
					}else if(index.equals("gold")){//金币
						MyShopDialog.positionID = 1;
						MyInfernoMapScreen.this.setScreen(new MyShopScreen());
					}else if(index.equals("diamond")){//钻石
						MyShopDialog.positionID = 2;
						MyInfernoMapScreen.this.setScreen(new MyShopScreen());
					}else if(index.equals("actor10")){//解锁10关
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						
						// Shortfall to 28 stars for the level-10 gate (level 20 uses 58), e.g. 20
						// stars leave 8.
						openStarNum = Math.max(0, 28-starNum);
						initUnlockPanel(openStarNum);
						openRankID = 10;
					}else if(index.equals("actor20")){//解锁20关
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						
						openStarNum = Math.max(0, 58-starNum);
						initUnlockPanel(openStarNum);
						openRankID = 20;
					}else if(index.equals("promptno")||index.equals("promptcancel")){//取消购买
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						// Shrinks the panel to zero over 0.3 s, then a one-shot action (act
						// returns true) removes the whole overlay.
						Action action = Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
						GSimpleAction action_remove = new GSimpleAction() {
							
							@Override
							public boolean act(float delta) {
								group.findActor("groupUnlockAll").remove();
								return true;
							}
						};
						group.findActor("groupUnlock").addAction(Actions.sequence(action,action_remove));
					}else if(index.equals("promptyes")){//确定购买
						if(MyData.gameData.getDiamond()>=openStarNum*5){
							MyData.gameData.addDiamonds(-openStarNum*5);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
							MyData.gameData.getBigInfernoOpen()[openRankID/10] = 1;
							GRecord.writeRecord(0, MyData.gameData);
							group.findActor("actor"+openRankID).remove();
							group.findActor("lock"+openRankID).remove();
							// The lock particle has map coordinates, so the map's scroll x is
							// added to place the open burst on the unscrolled root; the effect
							// field now points to this new group.
							float x1 = group_map.getX()+group.findActor("particle"+openRankID).getX();
							float y1 = group.findActor("particle"+openRankID).getY();
							effect = new GEffectGroup();
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO2).create(x1, y1, effect);
							group.addActor(effect);
							group.findActor("particle"+openRankID).remove();
							
							GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
						}else{
							
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("勾玉不足", Color.WHITE, 75);
							MyUITools.lockOfDG();
						}
						
						//提示面板消失
						Action action1 = Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
						GSimpleAction action_remove = new GSimpleAction() {
							
							@Override
							public boolean act(float delta) {
								group.findActor("groupUnlockAll").remove();
								return true;
							}
						};
						group.findActor("groupUnlock").addAction(Actions.sequence(action1,action_remove));
					}

					super.touchUp(event, x, y, pointer, button);
				}
		}
	}
	
	@Override
	public void exitAction(boolean isBack) {
		// A back press (isBack true) works once per instance, counted by backNum; explicit exits
		// always go through. Each exit pops this screen from the history and returns to the new
		// last entry.
		if(backNum<1||!isBack){
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			MyUITools.goBack(MyInfernoMapScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
			if(isBack){
				backNum++;
			}
		}
	}
}
