/*
 * Shows the upgrade dialog for the role picked in MyRoleDiaog. It draws a dimmed backdrop, a
 * hexagon chart of six abilities, progress bars with values, an HP-threshold note, and a button
 * that raises the role one level for gold or diamonds. getGroup builds the panel and then calls
 * initShape, initButton and initProgress in that order, because initShape sets lev and the static
 * ability arrays that the other two read. A successful upgrade in the touch listener changes the
 * saved level and currency, then rebuilds those three groups in the same order. run re-reads the
 * saved level every frame and hides the purchase controls once the role's maximum is reached.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyRoleUpgradeDialog extends MyGroup implements MyDialog {

	/**
	 * Hexagon radii: entries 0 to 5 are each ability scaled so its maximum gives a radius of 105.
	 * Being static, the array is shared by every instance and rewritten on each initShape.
	 */
	private static float[] ability = new float[10];
	/**
	 * Pairs of (value, maximum) per ability at indices 2i and 2i+1. initProgress reads them for
	 * bar widths and labels; for abilities 6 and 7 only the value slot is written.
	 */
	private static float[] abilityPairs = new float[16];
	/**
	 * The six hexagon vertices from the last initShape, kept so the triangle fan can join
	 * neighbouring points.
	 */
	private static float[][] position = new float[6][2];
	
	private Group group;
	private Group group_button;
	private Group group_shape;
	private Group group_progress;
	private GParticleSprite particleMax;
	private GParticleSprite particleUpgrade;
	
	private MyImgButton button_gold;
	private MyImage image_diamond;
	
	private GNumSprite num_ability;
	
	/**
	 * Current role level. initShape and run set it from the save data; initButton and the upgrade
	 * branch choose currency and price from it.
	 */
	private int lev;
	private int roleID;
	/**
	 * Price of the next level, set in initButton and charged by the upgrade branch.
	 */
	private int cost;

	@Override
	public void init() {
		me = this;
		
		group = new Group();
		// Must be read before getGroup, because initShape uses roleID to look up levels and
		// abilities.
		roleID = MyRoleDiaog.roleID;
		
		initGroup();
		
		addActor(getGroup());
		
		addListener(new MyInputListener());
		
		if(MyData.teach.isPlayGame() && !MyData.teach.isRoleUp()){
			MyData.teach.teach(616, 382);
		}
	}
	
	@Override
	public Group getGroup() {
		// The dim layer is added to this dialog, not to group, so it stays full-screen while the
		// panel scales in from zero.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 230, 4);
		MyImage image_panelBackground1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 250, 252, 4);
		MyImage image_panelBackground2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG09), 607, 217, 4);
		MyImage image_panelBackground3 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG08), 424, 53, 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 765, 52, "upgradeCancel", 4);
		
		addActor(mengban);
		
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);
		
		initShape();
		initButton();
		initProgress();
		
		// Starts at scale 0 around the panel centre, then swings out to full size over 0.3 s.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));
		
		return group;
	}

	private void initGroup(){
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}
	
	
	@Override
	public void run(float delta) {
		super.run(delta);
		// Re-read every frame so that reaching the maximum hides the controls without waiting for
		// a rebuild.
		lev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
		if(lev >= MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
			button_gold.setVisible(false);
			// image_diamond exists only after a build at level 61 or higher; the particles may be
			// null too, hence the checks.
			if(image_diamond != null)
				image_diamond.setVisible(false);
			
			num_ability.setVisible(false);
			
			if(particleMax != null)
				particleMax.setVisible(false);
			
			if(particleUpgrade != null)
				particleUpgrade.setVisible(false);
		}
	}
	
	private void initButton(){
		// Detaches and empties the button group so a rebuild after each upgrade never stacks old
		// buttons; the group is re-attached at the end.
		group_button.remove();
		group_button.clear();
		
		// The diamond art and icon go with the diamond price, from level 61 on.
		if(lev >= 61){
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON9), 615, 383, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 575, 383, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		}
		else{
			button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON8), 615, 383, "upbygold", 4);
			group_button.addActor(button_gold);
		}
		
		// Only i == 1 builds the price sprite, using IMG_NUMBER13 at x 605.
		for(int i=0;i<2;i++){
			if(i!=0){
				// Price ladder: below 26 it is lev*100 (level 10 costs 1000), from 26 to 60 it is
				// 2500, and from 61 on it is 20, charged in diamonds by the listener.
				if(lev<26)
					cost = lev*100;
				else if(lev<61)
					cost = 2500;
				else
					cost = 20;
				
				num_ability = new GNumSprite(MyAssetsTools.getRegion(i>0?PAK_ASSETS.IMG_NUMBER13:PAK_ASSETS.IMG_NUMBER12), cost, "", -4, 4);
				num_ability.setPosition(375+i*230, 383);
				num_ability.setOrigin(num_ability.getWidth()/2, num_ability.getHeight()/2);
				num_ability.setScale(0.8f);
				group_button.addActor(num_ability);
			}
		}
		
		// Created inside group_button, so the next clear() removes it along with the buttons.
		particleUpgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_gold.getX(), button_gold.getY(), group_button);
		
		group.addActor(group_button);
	}
	
	private void initShape(){
		if(group_shape != null){
			group_shape.remove();
			group_shape.clear();
		}
		
		// Sets the level before initButton runs; getGroup and the refresh path rely on that order.
		this.lev = MyData.gameData.getRoleLev()[roleID];
		
		for(int i=0;i<10;i++){
			switch (i) {
				case 0:     //磁铁范围
					// Example: a magnet value of 3.5 against its maximum of 7 gives a radius of
					// 105 * 0.5 = 52.5.
					ability[i] = 105 * (MyUITools.getMagnet(roleID, lev)/7f);
					abilityPairs[i*2] = MyUITools.getMagnet(roleID, lev);
					abilityPairs[i*2+1] = 7;
					break;
					
				case 1:    //飞金币距离范围
					ability[i] = 105 * (MyUITools.getFlyCoin(roleID, lev)/100f);
					abilityPairs[i*2] = MyUITools.getFlyCoin(roleID, lev);
					abilityPairs[i*2+1] = 100;
					break;
					
				case 2:    //巨大技能时间长度
					ability[i] = 105 * (MyUITools.getBig(roleID, lev)/7f);
					abilityPairs[i*2] = MyUITools.getBig(roleID, lev);
					abilityPairs[i*2+1] = 7;
					break;
					
				case 3:    //电梯
					ability[i] = 105 * (MyUITools.getEscalator(roleID, lev)/7f);
					abilityPairs[i*2] = MyUITools.getEscalator(roleID, lev);
					abilityPairs[i*2+1] = 7;
					
					break;
					
				case 4:    //冲刺
					ability[i] = 105 * (MyUITools.getRush(roleID, lev)/7f);
					abilityPairs[i*2] = MyUITools.getRush(roleID, lev);
					abilityPairs[i*2+1] = 7;
					break;
					
				case 5:    //猎魂范围
					ability[i] = 105 * (MyUITools.getHunt(roleID, lev)/450f);
					abilityPairs[i*2] = MyUITools.getHunt(roleID, lev);
					abilityPairs[i*2+1] = 450;
					break;
					
				case 6:     //分数加成
					// The chart entry uses the -1 role argument, while the shown number uses this
					// role; neither of slots 6 and 7 feeds the hexagon, which only reads entries 0
					// to 5.
					ability[6] = MyUITools.getScore(-1, lev);
					abilityPairs[i*2] = MyUITools.getScore(roleID, lev);
					break;
					
				case 7:     //金币加成
					ability[7] = MyUITools.getGold(-1, lev);
					abilityPairs[i*2] = MyUITools.getGold(roleID, lev);
					break;
					
				case 8:
					ability[8] = 0;
					break;
					
				case 9:
					ability[9] = 0;
					break;
			}
		}
		
		// Places the six vertices 60 degrees apart around the centre (248, 243). Example: vertex 0
		// with radius 105 lands at x = 248 - 52.5 = 195.5 and y = 243 - 105*0.866 ≈ 152.1.
		for(int i=0;i<6;i++){
			float x = 0,y = 0;
			switch (i) {
			case 0:
				x = 248-ability[i]/2;
				y = (float) (243-(ability[i]*Math.sqrt(3)/2));
				break;
				
			case 1:
				x = 248+ability[i]/2;
				y = (float) (243-(ability[i]*Math.sqrt(3)/2));
				break;
				
			case 2:
				x = 248+ability[i];
				y = 243;
				break;
				
			case 3:
				x = 248+ability[i]/2;
				y = (float) (243+(ability[i]*Math.sqrt(3)/2));
				break;
				
			case 4:
				x = 248-ability[i]/2;
				y = (float) (243+(ability[i]*Math.sqrt(3)/2));
				break;

			case 5:
				x = 248-ability[i];
				y = 243;
				break;
			}
			
			position[i][0] = x;
			position[i][1] = y;
			
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}
		
		// Fills the chart as a fan of triangles from the centre to each pair of neighbouring
		// vertices; vertex 5 wraps back to vertex 0.
		for(int i = 0; i<6; i++){
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 248, 243, position[i][0], position[i][1], position[i+1>5?0:i+1][0], position[i+1>5?0:i+1][1]);
			group_shape.addActor(shape_triangle);
		}
		
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER145), 245, 395, 4);
		group_shape.addActor(image_frame);
		
		{
			int lev = MyData.gameData.getRoleLev()[roleID];
			int addLev = 0;
			int[] levs = MyCharacter.roleData.get(roleID).getHpLevAdd();
			for(int i=0;i<levs.length;i++)
				if(lev < levs[i]){
					addLev = levs[i];
					break;
				}
			
			Label label = new Label("人物将在"+addLev+"级提升血量", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
			// When no threshold remains, or the role is at its maximum, shows the max-level
			// message instead.
			if(addLev == 0 || lev == MyCharacter.roleData.get(roleID).getLevelMax())
				label.setText("您当前等级已达最高级");
			
			label.setPosition(140, 382);
			group_shape.addActor(label);
		}
		
		group.addActor(group_shape);
	}
	
	private void initProgress(){
		group_progress.remove();
		group_progress.clear();
		
		for(int i=0;i<8;i++){
			// Indices 6 and 7 show only whole-number values for score and gold bonus, at x 540 and
			// 696.
			if(i>5){
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), (int)abilityPairs[i*2], "", -2, 4);
				num_ability.setPosition(540+(i-6)*156, 318);
				group_progress.addActor(num_ability);
			}
			else{
				GClipGroup group_clip = new GClipGroup();
				MyImage image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER90+i), 557, 109+i*34.5f, 4);
				
				group_clip.addActor(image_progress);
				// Clips the bar to value/maximum of its width; a value of 3.5 of 7 shows the left
				// half of the image.
				group_clip.setClip((int)(image_progress.getX()-image_progress.getWidth()/2), (int)(image_progress.getY()-image_progress.getHeight()/2), (int)(image_progress.getWidth()*(abilityPairs[i*2]/abilityPairs[i*2+1])), (int)image_progress.getHeight());
				
				
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER3), new DecimalFormat(".0").format(abilityPairs[i*2]), ".", -2, 4);
				num_ability.setPosition(728, 110+i*34);
				num_ability.setScale(0.9f);
				
				group_clip.addActor(image_progress);
				
				group_progress.addActor(num_ability);
				group_progress.addActor(group_clip);
			}
		}
		
		MyImage arrowBar = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 763, 146, 4);
		MyImage arrowMark = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER146), 715, 350, 4);
		
		// Moves the marker down one 33-pixel row per level within each cycle of six. Level 7 gives
		// row 0 (y 111) and level 12 gives row 5 (y 276).
		arrowBar.setPosition(780, 111+((MyData.gameData.getRoleLev()[roleID]%6==0?5:MyData.gameData.getRoleLev()[roleID]%6-1))*33);
		// The name lets touchUp find this actor when it places the progress-bar particle.
		arrowBar.setName("arrows");
		
		// Odd levels put the mark at x 598, even levels at x 756.
		arrowMark.setPosition(598+(MyData.gameData.getRoleLev()[roleID]%2==1?0:1)*158, 318);
		
		group_progress.addActor(arrowBar);
		group_progress.addActor(arrowMark);
		
		group.addActor(group_progress);
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			// Accepts only the first pointer, so touchUp never fires for other fingers.
			if(pointer != 0) return false;
			
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			Actor tempActor = event.getTarget();
			// Buttons carry their command as the actor name; actors without a name are ignored.
			String index = tempActor.getName();
			if(index == null || pointer > 1) return;
			boolean isRefresh = true;
			
			System.out.println(index);
			
			if(index.equals("upgradeCancel")){
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				Action action = Actions.scaleTo(0,0, 0.3f, Interpolation.swingIn);
				// Runs after the shrink animation, then releases this dialog and rebuilds the
				// parent role dialog's views from the new level. Returning true ends the action.
				GSimpleAction action1 = new GSimpleAction(){

					@Override
					public boolean act(float delta) {

						MyRoleUpgradeDialog.this.free();
						
						MyRoleDiaog.initShape();
						MyRoleDiaog.initSkills();
						MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
						MyRoleDiaog.initRoleStatus();
						
						if(MyData.teach.isRoleUp() && !MyData.teach.isPlaySecondRank()){
							MyData.teach.teach(63, 28);
						}
						
						return true;
					}
				};
				
				group.addAction(Actions.sequence(action, action1));
			}
			else if(index.equals("upbygold")){
				// Uses the field lev, so the currency follows the level shown when the buttons
				// were last built.
				if(lev<61){
					// Needs enough gold for the current cost and a level below the role's maximum;
					// either failure falls to the hint branch.
					if((MyData.gameData.getGold()-cost >= 0) && (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]<MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax())){
						MyData.gameData.addGolds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
						MyData.dailyData.addRoleUpgradeNum(1);
						
						// Reaching the maximum saves the max-role achievement and writes it to
						// record slot 1.
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
					}
					else{
						// Shows a not-enough-gold hint and skips the rebuild, since nothing
						// changed.
						MyHit.hint("金币不足", new Color(Color.WHITE), 25f);
						MyUITools.lockOfDG();
						isRefresh = false;
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
					
					// The tutorial check runs whether or not the purchase succeeded. It fires
					// once, when role 0 is at level 5, and then saves the flag to record slot 3.
					if(!MyData.teach.isRoleUp() && MyData.gameData.getRoleLev()[0] == 5){
						MyData.teach.teach(765, 50);
						MyData.teach.setRoleUp(true);
						GRecord.writeRecord(3, MyData.teach);
					}
				}
				else{
					// Diamond path from level 61 on, with the same checks and achievement handling
					// as the gold path.
					if(MyData.gameData.getDiamond()-cost >= 0 && (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]<MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax())){
						MyData.gameData.addDiamonds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
						MyData.dailyData.addRoleUpgradeNum(1);
						
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole, 1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						
						GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
					}
					else{
						MyHit.hint("勾玉不足", new Color(Color.WHITE), 25f);
						MyUITools.lockOfDG();
						isRefresh = false;
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					}
				}

			}
			else if(index.equals("promptcancel")){
				isRefresh = false;
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
			
			// Rebuilds in the order initShape, initButton, initProgress so that the new lev, cost
			// and ability arrays carry through.
			if(isRefresh){
				initShape();
				initButton();
				initProgress();
				
				if(index.equals("upbygold")){
					GEffectGroup effectUpgrade = new GEffectGroup();
					
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_LIGHT01).create(425, 230, effectUpgrade);
					// Runs after initProgress, so the "arrows" marker already sits in the new row;
					// the glow is offset left and down from it.
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_JINDUTIAO).create(group.findActor("arrows").getX()-269, group.findActor("arrows").getY()-1, effectUpgrade);
					
					group.addActor(effectUpgrade);
					
					MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_SJL).create(424, 240,group);
				}
			}
		}
	}

	/**
	 * Does nothing; closing goes through the cancel button's action instead.
	 */
	@Override
	public void exit() {
	}
}
