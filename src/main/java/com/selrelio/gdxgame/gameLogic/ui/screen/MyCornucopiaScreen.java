/*
 * Shows a screen with a weekly offer and a monthly offer, each a slide-in panel with particles,
 * plus a button whose image and actor name reflect whether the offer is unbought, bought but
 * unclaimed, or claimed. One listener on the root group handles every tap and dispatches on the
 * name of the actor that was touched, so actor names act as command keys. The static button group,
 * hit areas and labels outlive the screen instance, so the static buyVIPSilver, buyVIPGold and
 * refreshLabel can update the screen after init has built them. Leaving slides the panels back
 * out, fades the buttons, then runs a transition action.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyCornucopiaScreen extends GScreen implements MyScreen{
	/**
	 * Invisible half-screen hit areas, created only for offers not yet bought; the buy methods
	 * disable them once the offer is bought.
	 */
	static Actor actorMonth,actorWeek;
	static Group group_button;
	private Group group ;
	private GParticleSprite particle_week,particle_month;
	public static Label label1;
	public static Label label2;
	@Override
	public void init() {
		// Re-arms exitAction(boolean), which runs at most once per init.
		backNum=0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		// touchUp reads event.getTarget(), so taps on any named descendant, including menu-bar
		// children, reach this one listener.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID=MyUITools.ScreenID.MyCornucopia;
		// Pushes this screen's id only if it is not already on top, so re-entering does not stack
		// duplicates; list_screen must be non-empty, or get(size-1) throws.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0,Touchable.disabled);
		group.addActor(image_background);
		// Each area covers a 424x424 half (x 0 or 424) and carries the same name as the unbought
		// button, so a tap anywhere on that half starts the purchase.
		if (GameSpecial.isBuyALL) {
			if (!MyData.gameData.isBuyWeek()) {
				actorWeek = new Actor();
				actorWeek.setBounds(0, 0, 424, 424);
				actorWeek.setTouchable(Touchable.enabled);
				actorWeek.setName("week");
				group.addActor(actorWeek);
			}
			if (!MyData.gameData.isBuyMonth()) {
				actorMonth = new Actor();
				actorMonth.setBounds(424, 0, 424, 424);
				actorMonth.setTouchable(Touchable.enabled);
				actorMonth.setName("month");
				group.addActor(actorMonth);
			}
		}
	}
	@Override
	public void initMenuBar() {
		MyMenuBar menuBar=new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
	private void initPanel(){
		Group group_panel =new Group();
		GEffectGroup effect = new GEffectGroup();
		// The images start 500 units off-screen and bounce in over 0.3s, ending at x 205
		// (-295+500) and 615 (1115-500); exitAction moves them back by the same amount.
		MyImage image_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI2), -295, 245, 4);
		image_week.setName("imageWeek");
		MyImage image_month =new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LICAI3), 1115,245, 4);
		image_month.setName("imageMonth");
		image_week.addAction(Actions.moveBy(500, 0,0.3f,Interpolation.bounceOut));
		image_month.addAction(Actions.moveBy(-500, 0,0.3f,Interpolation.bounceOut));
		group_panel.addActor(image_week);
		group_panel.addActor(image_month);
		// The particles are created at the images' start positions and given the same moveBy, so
		// they travel with the images.
		particle_week=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_ZHOUKA).create(image_week.getX(),image_week.getY(), effect);
		particle_month=MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUBAOPEN_YUEKA).create(image_month.getX(),image_month.getY(), effect);
		particle_week.addAction(Actions.moveBy(500, 0,0.3f,Interpolation.bounceOut));
		particle_month.addAction(Actions.moveBy(-500, 0,0.3f,Interpolation.bounceOut));
		group_panel.addActor(effect);
		group.addActor(group_panel);
	}
	private void initButton() {
		// group_button is static and reused, so on a later init it is detached from the old
		// screen's group and emptied before the new buttons are added.
		if(group_button==null)
			group_button =new Group();
		else{
			group_button.remove();
			group_button.clear();
		}
		MyImage button_week;
		// Bought and claimed gives "weekGot", bought but unclaimed gives "weekGet", unbought gives
		// "week"; for unbought, getAB()==3 is tested first, then button==1, then price==2, and
		// otherwise the default image is used.
		if (MyData.gameData.isBuyWeek()) {
			if (MyData.gameData.isWeekGet()) {
				button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 201,430, "weekGot",4);
			}else {
				button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201,430, "weekGet",4);
			}
		}else {
			if (GMain.payInter.getAB()==3) {
				if (GameSpecial.isButtonLinqu)
					button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201,430, "week",4);
				else
					button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 201,430, "week",4);
			}else if (GameSpecial.button==1) {
				button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 201,430, "week",4);
			}else if (GameSpecial.price==2) {
				button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 201,430, "week",4);
			}else {
				button_week = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON22), 201,430, "week",4);
			}
		}
		MyImage button_month;
		// Same state-to-name rule as the weekly button, using the monthly flags and images.
		if (MyData.gameData.isBuyMonth()) {
			if (MyData.gameData.isMonthGet()) {
				button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55), 670,430, "monthGot",4);
			}else {
				button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670,430, "monthGet",4);
			}
		}else {
			if (GMain.payInter.getAB()==3) {
				if (GameSpecial.isButtonLinqu)
					button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670,430, "month",4);
				else
					button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670,430, "month",4);
			}else if (GameSpecial.button==1) {
				button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 670,430, "month",4);
			}else if (GameSpecial.price==2) {
				button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670,430, "month",4);
			}else {
				button_month = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON23), 670,430, "month",4);
			}
		}
		button_week.setTouchable(Touchable.enabled);
		button_month.setTouchable(Touchable.enabled);
		group_button.addActor(button_week);
		group_button.addActor(button_month);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_week.getX(),button_week.getY(), group_button);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_month.getX(),button_month.getY(), group_button);
		// Starts fully transparent and fades to opaque over 0.3s.
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(Actions.alpha(1,0.3f,Interpolation.pow5In));
		group_button.setName("buttonGroup");
		// Chooses between the claim wording and the buy wording placed in the price labels:
		// getAB()==2 forces buy, getAB()==3 follows isButtonLinqu, and any other value keeps
		// claim.
		String lqOrgm="领取";
		if (GMain.payInter.getAB()==2) {
			lqOrgm="购买";
		}else if (GMain.payInter.getAB()==3) {
			if (GameSpecial.isButtonLinqu)
				lqOrgm="领取";
			else
				lqOrgm="购买";
		}
		// Price labels exist only when price==2; priceBlur 0 and 1 differ only in colour, 2 uses
		// short text at other positions, and any other value turns yellow when getAB()==5.
		if (GameSpecial.price==2) {
			switch (GameSpecial.priceBlur) {
			case 0:
				label1=new Label("点击"+lqOrgm+"立即支付10元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label2=new Label("点击"+lqOrgm+"立即支付24元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;
			case 1:
				label1=new Label("点击"+lqOrgm+"立即支付10元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label2=new Label("点击"+lqOrgm+"立即支付24元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;
			case 2:
				label1=new Label("仅需10元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label2=new Label("仅需30元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(50,400);
				label2.setFontScale(0.8f);
				label2.setPosition(530,394);
				break;
			default:
				label1=new Label("点击"+lqOrgm+"立即支付10元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, GMain.payInter.getAB()==5?Color.YELLOW:MyUITools.color_price));
				label2=new Label("点击"+lqOrgm+"立即支付24元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, GMain.payInter.getAB()==5?Color.YELLOW:MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
				break;
			}
			// A label is shown only under an offer that has not been bought.
			if (!MyData.gameData.isBuyWeek()) {
				group_button.addActor(label1);
			}
			if (!MyData.gameData.isBuyMonth()) {
				group_button.addActor(label2);
			}
		}
		group.addActor(group_button);
		// Finger hint particles sit on both buttons, turned -80 degrees.
		if (GameSpecial.hand) {
			GParticleSprite hand1 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_week.getX(),button_week.getY(), group);
			GParticleSprite hand2 = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_month.getX(),button_month.getY(), group);
			hand1.setRotation(-80);
			hand2.setRotation(-80);
		}
	}
	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer is accepted, and touchUp is delivered only for touches whose
			// touchDown returned true.
			if (pointer==0) {
				return true;
			}
			return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor =event.getTarget();
			String index=tempActor.getName();
			// Unnamed actors, such as the background and the panel images, are ignored.
			if (index==null||pointer>1) {
				return;
			}
			System.out.println(index);
			if (index.equals("week")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// When getAB() is 0 a confirm dialog opens with lbid 5 (6 for monthly); otherwise
				// a payment message is sent instead.
				if (GMain.payInter.getAB()==0) {
					MySureDialog.lbid=5;
					group.addActor(new MySureDialog());
				}else {
					GMessage.send(GMessage.PP_VIPSILVER);
				}
			}else if (index.equals("weekGot")) {
			
			}else if (index.equals("weekGet")){
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// The cast holds because only the weekly MyImage button is ever named "weekGet";
				// renaming it to "weekGot" first makes any later tap land in the empty branch, so
				// the reward (58 diamonds, 588 gold, 2 role fragments) is granted once, then saved
				// to record slot 0.
				MyImage imgButton=(MyImage)tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				imgButton.setName("weekGot");
				MyData.gameData.setWeekGet(true);
				MyData.gameData.addDiamonds(58);
				MyData.gameData.addGolds(588);
				MyData.gameData.addRoleFrags(2);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取勾玉*58,金币*588,精魄*2",new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
			}else if (index.equals("month")) {
				if (GMain.payInter.getAB()==0) {
					MySureDialog.lbid=6;
					group.addActor(new MySureDialog());
				}else {
				GMessage.send(GMessage.PP_VIPGOLD);
				}
			}else if (index.equals("monthGot")) {
				
			}else if (index.equals("monthGet")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				// Same one-time claim for the monthly offer with 100 diamonds, 1888 gold and 5
				// fragments.
				MyImage imgButton=(MyImage)tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON55));
				imgButton.setName("monthGot");
				MyData.gameData.setMonthGet(true);
				MyData.gameData.addDiamonds(100);
				MyData.gameData.addGolds(1888);
				MyData.gameData.addRoleFrags(5);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜你成功领取勾玉*100,金币*1888,精魄*5",new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);
			}else if (index.equals("back")) {
				exitAction(false);
			}else if (index.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			}else if (index.equals("power")) {
				// positionID picks the shop section the shop screen opens on: 3 for power, 1 for
				// gold, 2 for diamond.
				MyShopDialog.positionID=3;
				exitAction(new MyShopScreen(), null);
			}else if (index.equals("gold")) {
				MyShopDialog.positionID=1;
				exitAction(new MyShopScreen(), null);
			}else if (index.equals("diamond")) {
				MyShopDialog.positionID=2;
				exitAction(new MyShopScreen(), null);
			}
		}
	}
	@Override
	public void dispose() {
		// Detaches and empties the root group, then clears all stage layers.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	/**
	 * nextScreen is used only when action1 is null; either way the turn action runs after the 0.3s
	 * fade because both are in one sequence.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action1) {
		Action action = Actions.alpha(0, 0.3f,Interpolation.pow5In);
		GSimpleAction action_turn;
		if (action1 == null) {
			action_turn = new GSimpleAction() {
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		}else{
			action_turn = action1;
		}
		// Group.findActor searches descendants, so it finds the images inside the panel group.
		group.findActor("imageWeek").addAction(Actions.moveBy(-500, 0,0.3f,Interpolation.pow5In));
		group.findActor("imageMonth").addAction(Actions.moveBy(500, 0,0.3f,Interpolation.pow5In));
		particle_week.addAction(Actions.moveBy(-500, 0,0.3f,Interpolation.pow5In));
		particle_month.addAction(Actions.moveBy(500, 0,0.3f,Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(Actions.sequence(action,action_turn));
		MyMenuBar menuBar=group.findActor("menuBar");
		// The menu bar plays its own exit animation alongside.
		menuBar.exitAction();
	}
	/**
	 * Must run while the weekly button is still named "week", otherwise findActor returns null;
	 * the button becomes "weekGet" so the next tap claims the reward, and the hit area stops
	 * answering "week".
	 */
	public static void buyVIPSilver(){
		MyImage imgButton=group_button.findActor("week");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		imgButton.setName("weekGet");
		if (actorWeek!=null) {
			actorWeek.setTouchable(Touchable.disabled);
		}
	}
	/**
	 * Monthly counterpart: same precondition on the button named "month".
	 */
	public static void buyVIPGold(){
		MyImage imgButton=group_button.findActor("month");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
		imgButton.setName("monthGet");
		if (actorMonth!=null) {
			actorMonth.setTouchable(Touchable.disabled);
		}
	}
	@Override
	public void run() {

	}

	/**
	 * The labels may be null because they are created only when price==2.
	 */
	public static void refreshLabel(){
		if(MyData.gameData.isBuyWeek() && label1!=null){
			label1.setVisible(false);
		}
		if(MyData.gameData.isBuyMonth() && label2!=null){
			label2.setVisible(false);
		}
	}
	@Override
	public void initDialog() {

	}
	@Override
	public void exitAction(boolean isBack) {
		// backNum makes the exit run once: after the first back press or on-screen back tap, later
		// calls do nothing until init resets it.
		if (backNum<1) {
			// Pops this screen's id, then after the fade returns to the id now on top, which
			// requires a screen below this one in the list.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);

			GSimpleAction action=new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyCornucopiaScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			exitAction(null,action);
			// Blocks repeat exits until init resets backNum.
			backNum++;
		}
	}
}
