/*
 * A modal dialog that shows one mount's stats and lets the player buy one level at a time, with
 * gold up to level 60 and with diamonds from level 61. init copies the mount id from MyMountDialog
 * and creates the three sub-groups before getGroup uses them. getGroup then builds the backdrop
 * and calls initShape, initButton and initProgress in that order. initShape reloads lev and fills
 * the static ability and abilityPairs arrays that the other two read. A purchase in the touch
 * listener rebuilds all three in the same order, and run hides the purchase controls once the
 * level reaches the mount's cap.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyMountUpgradeDialog extends MyGroup implements MyDialog {
	
	private Group group;
	private Group group_button;
	private Group group_shape;
	private Group group_progress;
	private MyImage image_diamond;
	private GNumSprite num_ability;
	private GParticleSprite particleUpgrade;
	private MyImgButton button_gold;
	private int mountID;
	/**
	 * Entries 0–5 hold chart radii in pixels, 6 and 7 hold raw score and gold values that
	 * initProgress prints as integers, and 8 and 9 are set to 0. The array is static, so every
	 * instance shares it.
	 */
	private static float[] ability = new float [10];	//各项能力值
	private static float[] abilityPairs = new float [12];	//进度条的当前值与最大值
	private static float[][] position = new float [6][2];		//金刚石的六个顶点的xy坐标
	/**
	 * Current level of the mount, reloaded from game data by initShape and on every run call.
	 */
	private int lev;
	/**
	 * Price for the next level, set by initButton and charged by touchUp with whichever currency
	 * lev selects.
	 */
	private int cost;
	@Override
	public void init() {
		me = this;
		group = new Group();
		mountID = MyMountDialog.mountID;
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}
	
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claiming only the first pointer means only that pointer's release reaches touchUp.
			return pointer==0;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null) {
				if (pointer > 1) {
				}else {
					System.out.println(tempActor.getName());
					// Only a failed purchase sets this false, so a cancel or any other named actor
					// also rebuilds the panels.
					boolean isRefresh = true;
					if (index.equals("upgradeCancel")){
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						// The dialog scales to nothing over 0.3 s. It is freed only afterwards,
						// and the parent chart is then redrawn.
						Action action = Actions.scaleTo(0, 0,0.3f,Interpolation.swingIn);
						GSimpleAction closeAction = new GSimpleAction(){
							@Override
							public boolean act(float delta) {
								MyMountUpgradeDialog.this.free();
								MyMountDialog.initShape();
								return true;
							}
						};
						group.addAction(Actions.sequence(action, closeAction));
					}else if (index.equals("upbygold")) {
						// The currency must agree with the one initButton priced. A lev below 61
						// means the cost is gold, otherwise it is diamonds.
						if (lev<61) {
							// The subtraction allows an exact balance, so 1200 gold buys a level
							// that costs 1200.
							if (MyData.gameData.getGold()-cost>=0) {
								MyData.gameData.addGolds(-cost);
								MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
								MyData.dailyData.addMountUpgradeNum(1);
								GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
								// The check runs after the level is incremented, so the
								// achievement is saved and written on the purchase that reaches
								// the mount's maximum level.
								if (MyData.gameData.getMountLev()[MyMountDialog.mountID]==MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
							}else {
								GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
								MyHit.hint("金币不足", new Color(Color.WHITE), 25);
								MyUITools.lockOfDG();
								isRefresh = false;
							}
						}else {
							if (MyData.gameData.getDiamond()-cost>=0) {
								MyData.gameData.addDiamonds(-cost);
								MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
								MyData.dailyData.addMountUpgradeNum(1);
								GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
								if (MyData.gameData.getMountLev()[MyMountDialog.mountID]==MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
							}else {
								GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
								MyHit.hint("勾玉不足", new Color(Color.WHITE), 25);
								MyUITools.lockOfDG();
								isRefresh = false;
							}
						}
					}
					// initShape must run first because it reloads lev. initButton then picks the
					// art and cost for the new level, and initProgress recreates the "arrows"
					// actor that the particle below is placed against.
					if (isRefresh) {
						initShape();
						initButton();
						initProgress();
						if (index.equals("upbygold")) {
							GEffectGroup effectUpgrade = new GEffectGroup();
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectUpgrade);
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX()-255, group.findActor("arrows").getY(), effectUpgrade);
							group.addActor(effectUpgrade);
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240, group);
						}
					}

				}
			}
		}
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		// The backdrop covers the whole 848×480 screen. It is added to this group rather than to
		// group, so it does not take part in the scale-in.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05),424,230,4);
		MyImage image_panelBackground1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07),258,252,4);
		MyImage image_panelBackground2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09),607,223,4);
		MyImage image_panelBackground3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08),424,53,4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),660,110,"upgradeCancel",4);
		button_cancel.setPosition(765, 52);
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);
		initShape();
		initButton();
		initProgress();
		
		// The panel starts at scale 0 and grows to full size over 0.3 s about its centre (424,
		// 240).
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut));
		return group;
	}

	private void initGroup() {
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}
	
	@Override
	public void run(float delta) {
		super.run(delta);
		lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
		// Once the cap is reached, the price, the button and its particle are hidden. Other
		// purchase widgets are still hidden each frame even after a rebuild recreates them.
		if (lev>=MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
			button_gold.setVisible(false);
			// image_diamond is only created once a level of 61 or more has been shown.
			if (image_diamond!=null) {
				image_diamond.setVisible(false);
			}
			num_ability.setVisible(false);
			if (particleUpgrade!=null) {
				particleUpgrade.setVisible(false);
			}
		}
	}
	
	private void initButton(){
		// Removing and clearing first stops repeated calls from stacking buttons and particles.
		group_button.remove();
		group_button.clear();
		// Up to level 60, which costs gold, the gold button art is used. From 61 on, the
		// diamond-style art plus a diamond icon are used.
		if (lev<61) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8),640,390,"upbygold",4);
			group_button.addActor(button_gold);
		}else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9),640,390,"upbygold",4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 600, 390, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		// Iteration 0 is skipped, so the body runs once with i = 1. That gives IMG_NUMBER13 and x =
		// 630.
		for (int i = 0; i < 2; i++) {
			if (i==0) {
				continue;
			}
			// Worked costs: level 12 costs 100×12 = 1200 gold, levels 26–60 cost 2500 gold, and
			// level 61 or above costs 20 diamonds.
			if (lev<26) {
				cost = 100*lev;
			} else if (lev<61) {
				cost = 2500;
			}else {
				cost = 20;
			}
			num_ability = new GNumSprite(MyAssetsTools.getRegion(i>0?PAK_ASSETS.IMG_NUMBER13:PAK_ASSETS.IMG_NUMBER12), cost, "", -4, 4);
			num_ability.setOrigin(num_ability.getWidth()/2, num_ability.getHeight()/2);
			num_ability.setScale(0.8f);
			num_ability.setPosition(i*230+400, 388);
			// The particle is created inside group_button, so the next rebuild clears it together
			// with the button.
			particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);	
			group_button.addActor(num_ability);
		}
		group.addActor(group_button);
	}
	
	
	/**
	 * Rebuilds the chart. Each radius is 105 px × value / cap, so a magnet value of 3.5 with a cap
	 * of 7 gives 52.5 px. The raw value and cap are kept in abilityPairs for the bars.
	 */
	private void initShape(){
		if (group_shape!=null) {
			group_shape.remove();
			group_shape.clear();
		}
		
		// This reads the level through the mountID field copied at init, while purchases write
		// through MyMountDialog.mountID.
		lev = MyData.gameData.getMountLev()[mountID];
		float max = 105;
		for (int i = 0; i < 10; i++) {
			float numerator = 0;
			float denominator = 0;
			switch (i) {
			case 0:
				numerator = MyUITools.getMountMagnet(mountID, lev);
				denominator = 7;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 1:
				numerator = MyUITools.getMountFlyCoin(mountID, lev);
				// With a cap of 100, a fly-coin value of 50 gives a radius of 105 × 50 / 100 =
				// 52.5 px.
				denominator = 100;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 2:
				numerator = MyUITools.getMountBig(mountID, lev);
				denominator = 7;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 3:
				numerator = MyUITools.getMountEscalator(mountID, lev);
				denominator = 7;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 4:
				numerator = MyUITools.getMountRush(mountID, lev);
				denominator = 7;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 5:
				numerator = MyUITools.getMountHunt(mountID, lev);
				// The hunt cap is 450, so 225 maps to half the radius, 52.5 px.
				denominator = 450;
				ability[i] = max*(numerator/denominator);
				abilityPairs[i*2]=numerator;
				abilityPairs[i*2+1]=denominator;
				break;
			case 6:
				// This value is not divided by a cap. initProgress truncates it to an int and
				// shows it as a number, not as a bar.
				ability[6] = MyUITools.getScore(-1,lev);
				break;
			case 7:
				ability[7] = MyUITools.getGold(-1,lev);
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			}
			
		}
		// Places vertex i at 60° steps around the centre (256, 243) with radius ability[i]. For
		// example, radius 52.5 on vertex 2 gives (308.5, 243), and radius 105 on vertex 5 gives
		// (151, 243). Each vertex is also marked with a 2.5 px dot.
		for (int i = 0; i < 6; i++) {
			float x = 8,y=0;
			switch (i) {
			case 0:{
				x+=(248 - ability[i]/2);
				y=(float) (243 - ability[i]*Math.sqrt(3)/2);
				break;
			}
			case 1:{
				x+=(248 + ability[i]/2);
				y=(float) (243 - ability[i]*Math.sqrt(3)/2);
				break;
			}
			case 2:{
				x+=(248 + ability[i]);
				y=243;
				break;
			}
			case 3:{
				x+=(248 + ability[i]/2);
				y=(float) (243 + ability[i]*Math.sqrt(3)/2);
				break;
			}
			case 4:{
				x+=(248 - ability[i]/2);
				y=(float) (243 + ability[i]*Math.sqrt(3)/2);
				break;
			}
			case 5:{
				x+=(248 - ability[i]);
				y=243;
				break;
			}
			}
			position[i][0]=x;
			position[i][1]=y;
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}
		
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			// A fan of six triangles from the centre (256, 243), where x = 8 + 248 puts the
			// vertices, to each pair of adjacent vertices. Vertex 5 wraps back to vertex 0 to
			// close the hexagon.
			shape_triangle.createTriangle(true, 256, 243, position[i][0], position[i][1], position[i+1>5?0:i+1][0], position[i+1>5?0:i+1][1]);
			group_shape.addActor(shape_triangle);
		}
		group.addActor(group_shape);
	}
	
	
	
	private void initProgress(){
		group_progress.remove();
		group_progress.clear();
		// Indices 0–5 become clipped bars with a value label. Indices 6 and 7 become plain numbers
		// at x = 544 and x = 696.
		for (int i = 0; i < 8; i++) {
			if (i>5) {
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)ability[i], "", -2, 4);
				num_ability.setPosition(544+(i-6)*152, 324);
				group_progress.addActor(num_ability);
			}else {
				GClipGroup group_clip = new GClipGroup();
				// The bar art is taken from consecutive asset ids starting at IMG_CHARACTER90, and
				// the rows are 34.5 px apart.
				MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90+i),557.5f,115+i*34.5f,4);
				group_clip.addActor(image_progress);
				// The clip width is the bar width × value / cap + 1. A value of 3.5 with a cap of
				// 7 on a 200 px bar shows 101 px, and a zero value still shows 1 px.
				group_clip.setClip((int)(image_progress.getX()-image_progress.getWidth()/2),(int)(image_progress.getY()-image_progress.getHeight()/2),(int)(image_progress.getWidth()*(abilityPairs[i*2]/abilityPairs[i*2+1]))+1,(int)(image_progress.getHeight()));
				// The ".0" pattern gives one decimal and no leading zero, so 0.5 prints as ".5".
				// Bar 5 always shows "0.0".
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), i==5?"0.0":new DecimalFormat(".0").format(abilityPairs[i*2]), ".", -2, 4);
				num_ability.setPosition(726, 118+i*33.5f);
				group_clip.addActor(image_progress);
				group_progress.addActor(num_ability);
				group_progress.addActor(group_clip);
				
			}
		}
		MyImage arrowImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 755, 152, 4);
		MyImage markerImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 716, 350, 4);
		// The row is chosen by level mod 5, with multiples of 5 going to the last row. Level 7
		// gives row 1 (y = 151), and level 10 gives row 4 (y = 253). The name "arrows" is what
		// touchUp looks up to place the upgrade particle.
		arrowImage.setPosition(770, (MyData.gameData.getMountLev()[mountID]%5==0?4:MyData.gameData.getMountLev()[mountID]%5-1)*34+117);
		arrowImage.setName("arrows");
		// Odd levels put the marker at x = 600 and even levels put it at x = 750.
		markerImage.setPosition(600+150*(MyData.gameData.getMountLev()[mountID]%2==1?0:1), 326);
		group_progress.addActor(arrowImage);
		group_progress.addActor(markerImage);
		group.addActor(group_progress);
	}
}
