/*
 * Shows the end-of-run results for an inferno rank and lets the player leave or buy the missing
 * stars. init builds one parent group in this order: the background; a result panel with score,
 * gold, earned stars and either a random gift (cleared rank) or a fixed image; the buttons; a
 * particle layer; and, when fewer than three stars were earned, a pass offer overlay on top. All
 * touches reach one listener on the parent group, which acts on the touched actor's name. Buying
 * the pass marks the rank cleared and calls initPanel again, which rebuilds the panel in place.
 * Leaving grants the rolled gift and records the game over.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.Random;

/**
 * 地狱结算界面
 */
public class MyInfernoSettlementScreen extends GScreen implements MyScreen {
    /**
     * Parent of everything on this screen. The single input listener sits on it, so it handles
     * named children anywhere below it, including the pass overlay buttons.
     */
    private Group    group;																//父层
    private Group    group_pass;														// 通关面板
    private Group    group_panel;
    /**
     * Particle layer inside the panel. It is added before the panel background, so its particles
     * draw underneath the rest of the panel.
     */
    private GEffectGroup effect;
    /**
     * Particle layer for the stars and the stronger button. It is added to group after the panel
     * and buttons, so it draws above them. initPanel never clears it.
     */
    private GEffectGroup effect1;
    /**
     * Pass price. initPassPanel sets it from starNum, and the buy button checks it against the
     * diamond balance.
     */
    private int diamondNum;
    private int nextLev;
    /**
     * Set once the pass is bought. A rebuilt panel then counts one extra star, and the overlay is
     * not built again.
     */
    private boolean ispassShow;
    /**
     * Stars shown on the panel: finishNum, plus one after a pass purchase. It is computed in
     * initPanel, so initPassPanel must run after it.
     */
    private int starNum;
    /**
     * Gift rolled by initGift. It stays null unless the rank was cleared, and the listener grants
     * it only when it is not null.
     */
    private MyReward.reward rewardType;
    private int            rewardNum;

    @Override
    public void init() {
        backNum = 0;																// 是否按过返回键
        effect = new GEffectGroup();														// 粒子效果层
        effect1 = new GEffectGroup();														// 粒子效果层
        group = new Group();																// 父层
        initBackGround();																	// 背景
        initPanel();																		// 面板
        initButton();																		// 按钮
        // Added after the panel and buttons so star and button particles draw on top of them, but
        // before the pass overlay so the overlay covers them.
        group.addActor(effect1);
        // Must follow initPanel, which sets starNum; starNum decides whether the overlay is built
        // and what it costs.
        initPassPanel();                                                                    // 通关面板
        GStage.addToLayer(GLayer.map, group);												// 添加到舞台
        // 数据存档
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength,
                MyGamePlayData.distance);
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore,
                MySettlementData.getScore());
        // Record slot 1 gets the achievement data updated above. In this screen the game data,
        // with the raised star count, is written only by the pass purchase.
        GRecord.writeRecord(1, MyData.achieventData);
    }

    @Override
    public void initBackGround() {// 背景
        MyImage image_background = new MyImage(
                PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);
        group.addActor(image_background);
    }


    /**
     * 初始化中间面板
     */
    private void initPanel() {
        // initPanel runs again after a pass is bought. The old panel is emptied, including its
        // endless particle action, and then refilled where it stands, below effect1.
        if(group_panel!=null){
            group_panel.clear();
        }else{
            group_panel = new Group();
        }
        // isRankOver picks a different panel background for cleared and failed runs. It also
        // decides below between the gift and the fixed image.
        MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion((MyGamePlayData.isRankOver?PAK_ASSETS.IMG_SETTLEMENT3:PAK_ASSETS.IMG_SETTLEMENT9)),424,190,4);
        MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10), 413, 190, 4);// 标题

        GNumSprite num_score = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
                MySettlementData.getScore(), "", -2, 0);
        num_score.setPosition(344, 185);
        GNumSprite num_gold = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
                MySettlementData.getGold(), "", -2, 0);
        num_gold.setPosition(549, 185);
        MyImage  image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18),436, 210, 4);
        // On a cleared rank an endless action runs on the panel. act returns false so it never
        // finishes, and every tenth call it spawns a star burst at a random point from 30 to 818
        // across and 30 to 450 up. Clearing the panel on a rebuild removes this action.
        if(MyGamePlayData.isRankOver){
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
            group_panel.addAction(new GSimpleAction(){
            	private int index = 0;

            	@Override
				public boolean act(float delta) {
            		index++;
					if(index%10==0){
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
					}
					return false;
				}
            });
        }
        // effect goes in first so its particles lie under the panel background.
        group_panel.addActor(effect);
        group_panel.addActor(image_panelBackground); // 背景
        if(MyGamePlayData.isRankOver){
            initGift();
        }else{
            MyImage   image=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT26),424,265,4);
            group_panel.addActor(image);

        }
        group_panel.addActor(image_title1); // 标题
        group_panel.addActor(num_score);
        group_panel.addActor(num_gold);
        group_panel.addActor(image_line);

        // Example: finishNum 1 shows one star; after a pass purchase ispassShow is set and the
        // rebuild shows two. Values above 3 still draw only three stars, because the switch
        // ignores index 3 and up.
        starNum =MyGamePlayData.finishNum;
        if(ispassShow)starNum++;
        for(int i =0; i<starNum;i++){
            switch (i) {
                case 0:
                    MyImage image_starLeft = new MyImage(
                            MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6), 320, 136,
                            4);
                    // Each star also puts a particle burst into effect1. A rebuild after a
                    // purchase adds these bursts again for every star, not only the new one.
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starLeft.getX(), image_starLeft.getY(), effect1);
                    group_panel.addActor(image_starLeft);
                    break;
                case 1:
                    MyImage image_starMiddle = new MyImage(
                            MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT7), 415, 138,
                            4);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);
                    group_panel.addActor(image_starMiddle);
                    break;
                case 2:
                    MyImage image_starRight = new MyImage(
                            MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT8), 505, 140,
                            4);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starRight.getX(), image_starRight.getY(), effect1);
                    group_panel.addActor(image_starRight);
                    break;
                default:
                    break;
            }
        }

        // infernoStar is indexed from zero, while infernoRankID starts at 1. The stored best is
        // only raised, never lowered: a stored 2 with starNum 1 stays 2.
        if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]<starNum)MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]=starNum;
        // Only the first call attaches the panel. A rebuild keeps it where it already is in group,
        // below effect1, the buttons and any overlay.
        if(group_panel.getParent()==null)group.addActor(group_panel); // 添加到父层
    }

    /**
     * 获取道具缩放比
     */
    private float getScaleNum(int luckType) {
        // IDs outside the listed ranges keep scale 1. Example: ID 3 gives 0.8, ID 20 gives 0.7, ID
        // 150 gives 0.6 and ID 7 gives 1.
        float scaleNum = 1;
        if ((luckType >= 0) && (luckType <= 1)) {
            scaleNum = 0.7f;
        }
        if ((luckType >= 2) && (luckType <= 5)) {
            scaleNum = 0.8f;
        }
        if ((luckType >= 10) && (luckType <= 39)) {
            scaleNum = 0.7f;
        }
        if (luckType == 150) {
            scaleNum = 0.6f;
        }
        return scaleNum;
    }
    /**
     * 通关面板
     */
    private void initPassPanel() {
        // Built only for fewer than three stars and only before a purchase, so a panel rebuilt
        // after buying never brings it back.
        if(starNum<3&&!ispassShow){
            group_pass = new Group(); // 通关奖励面板
            group_pass.setName("groupPass");
            // A full-screen 848 by 480 rectangle tinted with mengBanColor sits behind the offer.
            GShapeSprite mengban = new GShapeSprite();                       // 画矩形部分
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyGamePlayData.mengBanColor);
            group_pass.addActor(mengban);
            MyImage image_scroll = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT22), 424, 240, 4);
            group_pass.addActor(image_scroll);
            // The listener matches the names settlePass and settleCanel, so these names must stay
            // in step with touchUp.
            MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON57), 300, 280, "settlePass", 4);       //开通按钮
            MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON56), 550, 280, "settleCanel", 4);     //取消按钮
            group_pass.addActor(button_buy);
            group_pass.addActor(button_cancel);
            // Price and next-level icon rise with the stars held: 0 stars costs 88, 1 costs 188
            // and 2 costs 288. The guard above keeps starNum below 3.
            switch (starNum) {
                case 0:
                    diamondNum=88;
                    nextLev=PAK_ASSETS.IMG_SETTLEMENT23;
                    break;
                case 1:
                    diamondNum=188;
                    nextLev=PAK_ASSETS.IMG_SETTLEMENT24;
                    break;
                case 2:
                    diamondNum=288;
                    nextLev=PAK_ASSETS.IMG_SETTLEMENT25;
                    break;
                default:
                    break;
            }
            GNumSprite num_dimond = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), diamondNum, "x", -4, 4);//开通则消耗钻石数量
            num_dimond.setOrigin(4);
            num_dimond.setScale(0.8f);
            num_dimond.setPosition(386, 185);
            group_pass.addActor(num_dimond);
            MyImage image_lev = new MyImage(MyAssetsTools.getRegion(nextLev), 464, 188, 4);//下轮的等级图标
            group_pass.addActor(image_lev);
            // The same price is drawn twice: once beside the next-level icon and once on the buy
            // button.
            GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), diamondNum, "x", -4, 4);//开通则消耗钻石数量
            num_diamond1.setOrigin(4);
            num_diamond1.setScale(0.8f);
            num_diamond1.setPosition(290, 277);
            group_pass.addActor(num_diamond1);
            group.addActor(group_pass);
        }
    }
    /**
     * 初始化礼包
     */
    private void initGift(){
        // Task data is keyed by infernoRankID itself, not by the zero-based index that the star
        // arrays use.
        MyData.InfernoTask infernoTask=MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
        Random random = new Random();
        // nextInt(2) yields 0 or 1 with equal odds, picking one of the task's two rewards. Each
        // call rolls anew, including the call made by a rebuild after a purchase.
        int dropID = random.nextInt(2);
        switch (dropID) {
            case 0:
                rewardType=infernoTask.getRewardType1();
                rewardNum=infernoTask.getRewardNum1();
                break;
            case 1:
                rewardType=infernoTask.getRewardType2();
                rewardNum=infernoTask.getRewardNum2();
                break;
            default:break;
        }

        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7),424,270,4);
        // The item image is looked up by the reward's image name plus .png. It is then scaled
        // around its center by getScaleNum applied to the reward ID.
        MyImage image=new MyImage(MyAssetsTools.getRegion(rewardType.getImageName()+".png"),424,265,4);
        image.setOrigin(image.getWidth()/2,image.getHeight()/2);
        image.setScale(getScaleNum(rewardType.getID()));
        GNumSprite num_magic = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+rewardNum, "x", -4, 4);
        num_magic.setPosition(424, 305);
        group_panel.addActor(image_frame);
        group_panel.addActor(image);
        group_panel.addActor(num_magic);
    }


    /**
     * 初始化按钮
     */
    private void initButton() {
        Group group_button = new Group(); // 按钮组
        MyUItools.setALLRun();
        MyImgButton button_continue = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 270, 405, "continue", 4);
        group_button.addActor(button_continue);

        MyImgButton button_stronger = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 580, 405, "stronger",
                4);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), effect1);
        group_button.addActor(button_stronger);

        // One listener on the parent handles these buttons and also the overlay buttons added
        // later, by matching the touched actor's name.
        group.addListener(new MyInputListener());
        group.addActor(group_button);

    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // The daily inferno count grows by one only for a cleared rank. That includes a rank
        // cleared by buying the pass, because the purchase sets isRankOver.
        if(MyGamePlayData.isRankOver){
            MyData.dailyData.addInfernoNum(1);
        }
        group.remove();
        group.clear();
        GStage.clearAllLayers();

    }

    @Override
    public void initDialog() {

    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void exitAction(boolean isBack) {
        // backNum counts up to 1 at most: the first back press raises it from 0 to 1, and later
        // presses leave it at 1. Nothing else happens here.
        if (!((backNum >= 1) && isBack)) {
            if (isBack) {
                backNum++;
            }
        }
    }

    /**
     *
     * 点击监听
     *
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {

            // Only the first pointer is accepted. scene2d sends touchUp only to listeners that
            // accepted the touchDown, so the pointer check in touchUp sees pointer 0 alone.
            if (pointer == 0) {
                return true;
            }
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            int lastKeptIndex;
            if ((index != null) && (pointer <= 1)) {
                System.out.println(index);
                if (index.equals("continue")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // The rolled gift is granted before the game-over record and the screen
                    // change. After a failed run it is null, so nothing is granted.
                    if(rewardType!=null)MyReward.addReward(rewardType, rewardNum);
                    MyGameOver.gameOverRecord(); // 游戏结束记录
                    MyInfernoSettlementScreen.this.setScreen(new MyInfernoMapScreen());
                }else if(index.equals("stronger")){
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    if(rewardType!=null)MyReward.addReward(rewardType, rewardNum);
                    MyGameOver.gameOverRecord(); // 游戏结束记录
                    MyInfernoSettlementScreen.this.setScreen(new MyRoleScreen());
                }else if (index.equals("settlePass")) {//通关弹出的购买
                    // Example: with 2 stars earned the price is 288. A balance of 300 leaves 12,
                    // the rank is marked open, and its stored stars become at least 3.
                    if(MyData.gameData.getDiamond()>=diamondNum){
                        MyData.gameData.addDiamonds(-diamondNum);
                        GSound.playSound(PAK_ASSETS.SOUND_U_LEVEL_UP);
                        // 存档
                        MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID - 1] = 1;
                        // starNum still holds the count from before the purchase here, so
                        // starNum+1 is the star total the rebuilt panel will show.
                        if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]<starNum+1)MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]=starNum+1;
                        // Slot 0 holds the game data, so the diamond spend, the open flag and the
                        // stars are saved together.
                        GRecord.writeRecord(0, MyData.gameData);
                        group_pass.remove(); // 移除

                        group_pass.clear();
                        // isRankOver and ispassShow must be set before initPanel. The rebuild then
                        // uses the cleared background, rolls a gift and counts the extra star.
                        MyGamePlayData.isRankOver = true;
                        ispassShow=true;
                        MyInfernoSettlementScreen.this.initPanel(); //重新更新界面

                    }else{
                        // With too few diamonds the offer closes after a hint, with no charge. It
                        // cannot be reopened on this screen.
                        MyHit.hint("勾玉不足", Color.WHITE,25);
                        group_pass.remove(); // 取消||直接移除
                        group_pass.clear();

                    }
                }else if (index.equals("settleCanel")) {//通关弹出的取消
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                    group_pass.remove(); // 取消||直接移除
                    group_pass.clear();
                }

                // 移除地狱地图之后记录的界面
                lastKeptIndex = MyUITools.list_screen
                        .indexOf(MyUITools.ScreenID.MyInferno);
                // Drops every recorded screen after the inferno map entry. Example: size 5 with
                // MyInferno at index 2 removes entries 4 and 3. If the entry is missing, indexOf
                // gives -1 and the whole list is emptied. This runs on every touch of a named
                // actor, including the overlay buttons.
                for (int i = MyUITools.list_screen.size() - 1; i > lastKeptIndex; i--) {
                    MyUITools.list_screen.remove(i);
                }
            }
        }
    }

}
