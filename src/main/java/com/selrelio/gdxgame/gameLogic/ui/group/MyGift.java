/*
 * Builds and runs the gift-pack popups and grants their rewards. Each static add* method adds
 * currency and items to MyData.gameData, can unlock the first role, mount or magic entry not yet
 * owned, and writes a summary into hintText. getGift picks images, a Spine figure and buttons from
 * the gift enum and the GameSpecial and AB switches, then returns a root group with a dim layer
 * and a panel that scales in. Taps bubble to one MyInputListener on the panel, which matches the
 * target actor's name and either sends a GMessage code or grants rewards directly. free() then
 * scales the panel out and detaches both groups, and the static fields make the last panel built
 * the one it closes.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyGamePause;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 礼包UI
 */
public class MyGift {

    /**
     * Holds true right after a constructor run and false after any later getInstance call. On the
     * first getInstance call, the assignment to false runs before the holder class builds the
     * instance, so the constructor leaves the flag true; every later call leaves it false.
     */
    public static boolean isNotNew;
    /**
     * The most recently constructed MyGift; ss() and sf() forward to it.
     */
    public static MyGift me;
    /**
     * When true, closing the panel with Cancel or X calls MyGamePause.daojishi() so the paused
     * game resumes its countdown.
     */
    public static boolean isGamePause;
    /**
     * Reward summary written by the larger add* methods for callers to show. Methods that build no
     * text, such as addTYLB, leave the previous value in place.
     */
    public static String hintText;
    /**
     * Static so that the static free() can reach the panel that getGift built last. Holds the
     * scaled content and the tap listener.
     */
    private static Group panelGroup;//快捷组
    /**
     * Parent of the dim layer and panelGroup; getGift returns it, and free() detaches it from
     * whatever the caller added it to.
     */
    private static Group rootGroup;//根组
    /**
     * Copied from MyUITools.isNoAandBestirAd() on each getGift call. For xrlb and for a first
     * revive in fhlb, it switches the buy button to an ad flow.
     */
    private boolean isAd;//免费礼包
    /**
     * Set once a purchase or free claim starts. MyInputListener.touchDown then refuses touches, so
     * a second tap during the 0.3 s close cannot grant the pack twice; getGift resets it to false.
     */
    private boolean isSend;//是否在礼包动作结束前就已经发送了信息

    /**
     * Records itself in me so the static ss()/sf() relays reach this object.
     */
    public MyGift() {
        isNotNew = true;
        me = this;
    }

    /**
     * Lazy singleton through the holder class, whose static initializer runs once on first access
     * to INSTANCE.
     */
    public static final MyGift getInstance() {
        isNotNew = false;
        return MyGiftHolder.INSTANCE;
    }

    /**
     * The three diamond packs add a fixed amount and write no hintText.
     */
    public static void addDiamond20() {
        MyData.gameData.addDiamond(20);
    }

    public static void addDiamond65() {
        MyData.gameData.addDiamond(65);
    }

    public static void addDiamond300() {
        MyData.gameData.addDiamond(300);
    }

    /**
     * 超值大礼包
     */
    public static void addCZLB() {
        // Grants a fixed bundle, then unlocks at most one role.
        MyData.gameData.addDiamond(300);
        MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        // Scans roles 0 to 4 and unlocks only the first one not purchased. For example, with roles
        // 0 and 1 owned, role 2 is unlocked and the loop stops; with all five owned, nothing
        // changes and isOpen stays false.
        boolean isOpen = false;
        for (int i = 0; i < 5; i++) {
            if (!MyData.gameData.getRolePurchased()[i]) {
                MyData.gameData.getRolePurchased()[i] = true;
                isOpen = true;
                break;
            }
        }
        // Adds the new-role suffix only when the scan above unlocked something.
        hintText = "获得勾玉X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5" +
                (isOpen ? ",并获得新角色" : "");
    }

    /**
     * Same fixed bundle as addCZLB. Whether roles 1 and 2 are granted depends on
     * GMain.payInter.getAB().
     */
    public static void addJSDLB() {//解锁大礼包
        MyData.gameData.addDiamond(300);
        MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        // With AB 0 no role is unlocked and the text lists only the items.
        if (GMain.payInter.getAB() == 0) {//不解锁
            hintText = "获得勾玉X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5";
        } else {
            // The text is built before the two unlocks so each name is listed only if that role
            // was missing. Setting the flags first would always leave both suffixes empty.
            hintText = "获得勾玉X300,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5" +
                    (MyData.gameData.getRolePurchased()[1] ? "" : ",刚燃") +
                    (MyData.gameData.getRolePurchased()[2] ? "" : ",机敏");
            // Both roles are set true unconditionally; setting an owned role again changes
            // nothing.
            MyData.gameData.getRolePurchased()[1] = true;//解锁刚燃
            MyData.gameData.getRolePurchased()[2] = true;//解锁机敏
        }

    }

    /**
     * 坐骑大礼包
     */
    public static void addHHLB() {
        // Grants diamonds and role fragments, then unlocks at most one mount.
        MyData.gameData.addDiamond(400);
        MyData.gameData.addRoleFrag(100);
        int mountID = -1;
        // Only mounts 1 and 2 are candidates; index 0 is never touched. If both are owned, mountID
        // stays -1 and the suffix is dropped.
        for (int i = 1; i < 3; i++) {
            if (!MyData.gameData.getMountPurchased()[i]) {
                mountID = i;
                MyData.gameData.getMountPurchased()[i] = true;
                break;
            }
        }

        // Same rule as the other packs: the suffix appears only when a mount was actually
        // unlocked.
        hintText = "获得勾玉X400,进阶芯片X100" +
                (mountID != -1 ? ",并获得新坐骑" : "");
    }

    /**
     * 图腾大礼包
     */
    public static void addTYLB() {
        // Small fixed bundle with no hintText update.
        MyData.gameData.addItemShield(1);
        MyData.gameData.addDiamond(15);
        MyData.gameData.addGold(1500);
    }

    /**
     * 召唤大礼包
     */
    public static void addXYLB() {
        // Fixed bundle plus the first magic id not yet owned.
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(6888);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
        MyData.gameData.addItemRelay(2);
        int magicID = -1;
        // Looks for the lowest id from 0 to 29 missing from getMagicHave(), adds it and increases
        // the magic count by one to keep the two in step. If all 30 are present, nothing is added
        // and magicID stays -1.
        for (int i = 0; i < 30; i++) {
            if (!MyData.gameData.getMagicHave().contains(i)) {
                magicID = i;
                MyData.gameData.getMagicHave().add(i);//添加法宝数据
                MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
                break;
            }
        }

        // The new-equipment suffix depends on whether the scan found a free id.
        hintText = "获得勾玉X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2" +
                (magicID != -1 ? ",并获得新装备" : "");
    }

    /**
     * Reward for the scfh code; no hintText.
     */
    public static void addSCFHLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addItemDeathFly(1);
    }

    /**
     * Reward for the ydfh code; no hintText.
     */
    public static void addYDFHLB() {
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addDiamond(10);
    }

    /**
     * Also granted by the ad-based free revive in MyInputListener, whose hint text lists these
     * same amounts.
     */
    public static void addJGLB() {
        MyData.gameData.addItemShield(2);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addDiamond(50);
    }

    /**
     * Fixed bundle with no unlocks and no hintText.
     */
    public static void addGGLB() {
        MyData.gameData.addDiamond(200);
        MyData.gameData.addGold(5000);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemDeathFly(5);
    }

    /**
     * Sets the week flag and sets the counter to 15. A second purchase resets the counter to 15;
     * it does not add to it.
     */
    public static void addVIPSilver() {
        MyData.gameData.setBuyWeek(true);
        MyData.gameData.setWeekTime(15);
    }

    /**
     * Same as the week pack, but with the month flag and a counter of 30.
     */
    public static void addVIPGold() {
        MyData.gameData.setBuyMonth(true);
        MyData.gameData.setMonthTime(30);
    }

    /**
     * Used by the newcomer pack paths. It also sets the getHDLB flag, which addXMDJLB sets too.
     */
    public static void addHDLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addGold(1000);
        MyData.gameData.addDiamond(50);
        MyData.gameData.setGetHDLB(true);

    }

    /**
     * Item bundle that sets the same getHDLB flag as addHDLB.
     */
    public static void addXMDJLB() {
        MyData.gameData.addGold(1000);
        MyData.gameData.addItemDeathFly(3);
        MyData.gameData.addItemRelay(3);
        MyData.gameData.addItemShield(3);
        MyData.gameData.setGetHDLB(true);

    }

    /**
     * Fixed bundle with no hintText; it is granted for the PP_HUOLILB code.
     */
    public static void addHUOLILB() {
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(2888);
        MyData.gameData.addItemRelay(2);
        MyData.gameData.addItemDeathFly(5);
    }

    public static void addCHANGWANLB() {
        MyData.gameData.addDiamond(250);
        MyData.gameData.addGold(5888);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
    }

    /**
     * Largest fixed bundle, plus at most one unlock chosen by priority.
     */
    public static void addZHIZUNLB() {
        MyData.gameData.addDiamond(400);
        MyData.gameData.addGold(8888);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemRelay(10);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addItemDeathFly(10);

        // Ownership is read before any change. That way the nested checks below grant exactly one
        // item: role 3 first, else mount 1, else role 4, else none.
        boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
        boolean isGetFC = MyData.gameData.getMountPurchased()[1];
        boolean isGetDD = MyData.gameData.getRolePurchased()[4];
        hintText = "获得400勾玉,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
        // With AB 0 no unlock happens. The getGift display for zzlb and the jsdlb variant 2
        // follows the same priority order, so the figure shown matches what is granted.
        if (GMain.payInter.getAB() != 0) {
            if (!isGetJZ) {//赛罗未购买
                MyData.gameData.getRolePurchased()[3] = true;
                hintText += ",赛罗超限";
            } else {
                if (!isGetFC) {//陆行鸟未解锁
                    MyData.gameData.getMountPurchased()[1] = true;
                    hintText += ",魔导陆行鸟";
                } else {
                    if (!isGetDD) {//银河胜利未解锁
                        MyData.gameData.getRolePurchased()[4] = true;
                        hintText += ",银河胜利";
                    }
                }
            }
        }

    }

    /**
     * Makes the close button appear late. It turns fully transparent at once, waits 0.8 s and then
     * fades in over 0.3 s, so it is fully visible 1.1 s after the panel opens.
     */
    private void addAphleAction(Actor actor) {
        Action a2 = Actions.alpha(0);
        Action d2 = Actions.delay(0.8f);
        Action a = Actions.alpha(1.0f, 0.3f);
        actor.addAction(Actions.sequence(a2, d2, a));
    }

    /**
     * 全屏透明触摸层，点击任意处等同点击该按钮
     */
    private void touchAnyWhere(Actor touchActor) {
        // The invisible actor covers the whole 848 by 480 area, like the dim layer. It still
        // counts as a hit because a plain Actor is touchable by default.
        Actor actor = new Actor();
        actor.setBounds(0, 0, 848, 480);//这里设置响应位置
        // It copies the buy button's name, so the panel listener, which dispatches on the target's
        // name, treats a tap anywhere as a buy. Actors added later sit above it and still take
        // their own taps first, because scene2d hit-tests children from last to first.
        actor.setName(touchActor.getName());
        panelGroup.addActor(actor);
    }

    /**
     * Builds a fresh panel for giftType. The caller must add the returned rootGroup to a stage; it
     * is closed through free() or the listener.
     */
    public Group getGift(gift giftType) {
        // Read once per panel; every ad branch below and in the listener uses this stored value.
        isAd = MyUITools.isNoAandBestirAd();
        isSend = false;
        // Map scrolling stays blocked until a buy, claim or close path sets it true again.
        MyNormalMapScreen.isCanMove = false;
        // Each call replaces the static groups, so free() only affects the newest panel.
        panelGroup = new Group();
        rootGroup = new Group();
        // One listener on the panel handles every named child, because touch events bubble from
        // the hit actor up to its parents.
        panelGroup.addListener(new MyInputListener());
        GShapeSprite mengban;
        MyImage image_base;
        MyImage image_panel = null;
        MyImage image_label = null;
        MyImage image_labelPrice = null;
        MyImage image_labelDescrible = null;
        MyImgButton button_buy = null;
        MyImgButton button_cancel = null;
        MyImgButton button_x = null;
        GNumSprite num_cost = null;
        SpineActor spine_role = null;
        Label label = null;//价格

        // Indexed by id, which holds a GMessage pack code, so each code must lie from 0 to 16. For
        // example, a panel built with id PP_TYLB reads price[PP_TYLB] for its label.
        float[] price = new float[17];
        price[0] = 2;
        price[1] = 6;
        price[2] = 15;
        price[3] = 25;
        price[4] = 30;
        // Value shown for index 5 depends on MySwitch.isYiFen: 0.01 when it is non-zero, otherwise
        // 0.1.
        price[5] = MySwitch.isYiFen != 0 ? 0.01f : 0.1f;
        price[6] = 15;
        price[7] = 0.1f;
        price[8] = 2;
        price[9] = 8;
        price[10] = 20;
        price[11] = 10;
        price[12] = 30;
        price[13] = 15;
        price[14] = 21;
        price[15] = 28;
        price[16] = 25;

        // Verb used in the price label; it becomes "购买" for some AB values further down.
        String lqOrgm = "领取";
        // The id has two uses. It selects the entry in price, and it equals the code the buy
        // branch passes to GMessage.send. For example, czlb uses and sends PP_CZLB, tylb uses and
        // sends PP_TYLB, and the new-pack variants use PP_HUOLILB, PP_CHANGWANLB and PP_ZHIZUNLB.
        // Keep both sides in step when adding a gift.
        int id = -1;//两用
        // Dim layer across the full 848 by 480 design area. It sits in rootGroup, so the panel's
        // scale animation does not shrink it.
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        // Background frame centred at 424,210. Every case below adds its title, label, button and
        // figure on top of it.
        image_base = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
        switch (giftType) {
            case czlb:

                // Marks that the czlb panel is showing; the Cancel and X handler sets it back to
                // false.
                MyCoverScreen.isShowCZLB = true;
                // When both new-pack flags are set, GameSpecial.giftType 0, 1 or 2 replaces the
                // pack with one of three variants. The buy handler reads the same flags and
                // giftType, so the code it sends matches the panel.
                if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
                    switch (GameSpecial.giftType) {
                        case 0:
                            id = GMessage.PP_HUOLILB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 1:
                            id = GMessage.PP_CHANGWANLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 2:
                            id = GMessage.PP_ZHIZUNLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;

                    }
                } else {
                    id = GMessage.PP_CZLB;
                    // The defaults of role 4 and no price badge apply when every role from 0 to 4
                    // is already owned.
                    int roleNum = 4;
                    int roleCostNum = 0;
                    boolean isShowText = false;
                    // Shows the same role that addCZLB would unlock: the first unowned one from 0
                    // to 4, with its buy cost on a badge.
                    for (int i = 0; i < 5; i++) {
                        if (!MyData.gameData.getRolePurchased()[i]) {//有未买
                            roleNum = i;
                            roleCostNum = MyCharacter.roleData.get(roleNum).getBuyCost();
                            isShowText = true;
                            break;
                        }
                    }
                    image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 276, 44, 0);
                    image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 245, 150, 4);
                    // The badge and cost number appear only when an unowned role was found.
                    if (isShowText) {
                        image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), roleCostNum, "", -4, 4);
                        num_cost.setPosition(605, 342);
                    }
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                    // roleNum is the found role, or 4 when all are owned.
                    spine_role = new SpineActor(MyUITools.roleInset[roleNum]);
                    spine_role.setPosition(650, 250);
                    spine_role.setAnimation(0, "animation", true);
                }
                break;
            case hhlb:
                if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
                    switch (GameSpecial.giftType) {
                        case 0:
                            id = GMessage.PP_HUOLILB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 1:
                            id = GMessage.PP_CHANGWANLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 2:
                            id = GMessage.PP_ZHIZUNLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                    }
                } else {
                    id = GMessage.PP_HHLB;
                    // Defaults to mount 2 with no badge when mounts 1 and 2 are both owned,
                    // matching the scan in addHHLB.
                    int mountNum = 2;
                    int mountcostNum = 0;
                    boolean isShowText = false;
                    // Same rule as addHHLB: the first unowned mount among 1 and 2 is shown with
                    // its cost.
                    for (int i = 1; i < 3; i++) {
                        if (!MyData.gameData.getMountPurchased()[i]) {//有未买
                            mountNum = i;
                            mountcostNum = MyMount.mountData.get(mountNum).getBuyCost();
                            isShowText = true;
                            break;
                        }
                    }
                    image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT17), 276, 44, 0);
                    if (isShowText) {
                        image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26), mountcostNum, "", -4, 4);
                        // The cost number is rotated by -17 degrees, unlike the role badge, to fit
                        // the mount badge image.
                        num_cost.setPosition(575, 335);
                        num_cost.setRotation(-17);
                    }
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                    spine_role = new SpineActor(MyUITools.mountInset[mountNum]);
                    spine_role.setPosition(600, 250);
                    spine_role.setAnimation(0, "animation", true);
                }
                break;
            case jsdlb:
                if (GameSpecial.isShowNewLB && GameSpecial.isAddLB) {
                    // With isGiftRandom set, the variant is re-rolled and written back into
                    // GameSpecial.giftType. The buy handler reads that same static, so the shown
                    // and sent packs agree.
                    if (GMessage.isGiftRandom) {
                        GameSpecial.giftType = GTools.getRandom(1, 2);
                    }
                    switch (GameSpecial.giftType) {
                        case 0:
                            id = GMessage.PP_HUOLILB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 1:
                            id = GMessage.PP_CHANGWANLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                            spine_role.setScale(0.8f);
                            spine_role.setPosition(640, 245);
                            spine_role.setAnimation(0, "animation", true);
                            break;
                        case 2:
                            id = GMessage.PP_ZHIZUNLB;
                            image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
                            image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
                            button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                            // Picks the figure in the same priority order as addZHIZUNLB (role 3,
                            // mount 1, role 4) so the panel shows the item the purchase would
                            // unlock.
                            boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
                            boolean isGetFC = MyData.gameData.getMountPurchased()[1];
                            boolean isGetDD = MyData.gameData.getRolePurchased()[4];

                            // With AB 0 there is no unlock, so role 1 is shown without a price
                            // badge.
                            if (GMain.payInter.getAB() == 0) {//暂时用刚燃
                                spine_role = new SpineActor(MyUITools.roleInset[1]);
                                spine_role.setScale(0.8f);
                                spine_role.setPosition(640, 245);
                                spine_role.setAnimation(0, "animation", true);
                            } else {
                                if (!isGetJZ) {
                                    spine_role = new SpineActor(MyUITools.roleInset[3]);
                                    spine_role.setScale(0.8f);
                                    spine_role.setPosition(640, 245);
                                    spine_role.setAnimation(0, "animation", true);
                                    image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                                    num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                            MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
                                    num_cost.setPosition(605, 342);
                                } else {
                                    if (!isGetFC) {//陆行鸟
                                        spine_role = new SpineActor(MyUITools.mountInset[1]);
                                        spine_role.setPosition(680, 250);
                                        spine_role.setAnimation(0, "animation", true);
                                        image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                                        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                                MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
                                        num_cost.setPosition(580, 346);
                                    } else {
                                        if (!isGetDD) {
                                            spine_role = new SpineActor(MyUITools.roleInset[4]);
                                            spine_role.setScale(0.8f);
                                            spine_role.setPosition(640, 245);
                                            spine_role.setAnimation(0, "animation", true);
                                            image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                                            num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                                    MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
                                            num_cost.setPosition(605, 342);
                                        } else {//刚燃
                                            spine_role = new SpineActor(MyUITools.roleInset[1]);
                                            spine_role.setScale(0.8f);
                                            spine_role.setPosition(640, 245);
                                            spine_role.setAnimation(0, "animation", true);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                } else {
                    id = GMessage.PP_JSDLB;
                    image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 276, 44, 0);

                    // Mirrors addJSDLB. With AB 0 only the figure for role 9 is shown. Otherwise
                    // the description image replaces the figure while role 1 or role 2 is still
                    // missing, and role 9 appears once both are owned.
                    if (GMain.payInter.getAB() == 0) {//暂时
                        spine_role = new SpineActor(MyUITools.roleInset[9]);
                        spine_role.setPosition(660, 245);
                        spine_role.setAnimation(0, "animation", true);
                    } else {
                        // True unless roles 1 and 2 are both purchased.
                        if (!(MyData.gameData.getRolePurchased()[1] && MyData.gameData.getRolePurchased()[2])) {
                            image_labelDescrible = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT05), 640, 250, 4);
                        } else {
                            spine_role = new SpineActor(MyUITools.roleInset[9]);
                            spine_role.setPosition(660, 245);
                            spine_role.setAnimation(0, "animation", true);
                        }
                    }
                    image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 245, 150, 4);
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                }
                break;
            case jslb:
                id = GMessage.PP_XYLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT12), 276, 44, 0);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[5]);
                spine_role.setFlipX(true);
                spine_role.setScale(0.8f);
                spine_role.setPosition(630, 245);
                spine_role.setAnimation(0, "animation", true);
                break;
            case fhlb:
                id = GMessage.PP_FHLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT19), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT20), 245, 150, 4);
                image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);

                // On an ad-based free revive (isAd and no revives used yet), the paid label image
                // is hidden; the price label is removed for the same case later on.
                if (isAd && MyData.gameData.getReviveNum() == 0) {
                    image_label.setVisible(false);
                }

                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[9]);
                spine_role.setPosition(620, 250);
                spine_role.setAnimation(0, "animation", true);
                break;
            case scfh:
                id = GMessage.PP_SCFHLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT09), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 245, 150, 4);
                image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 530, 295, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[7]);
                spine_role.setPosition(630, 240);
                spine_role.setAnimation(0, "animation", true);
                break;
            case ydfh:
                id = GMessage.PP_YDFHLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT33), 245, 150, 4);
                image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 545, 325, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[8]);
                spine_role.setPosition(630, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case tylb:
                id = GMessage.PP_TYLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT24), 276, 44, 0);
                // Label image chosen by the same MySwitch.isYiFen switch that sets price[5].
                image_label = new MyImage(MyAssetsTools.getRegion(MySwitch.isYiFen != 0 ? PAK_ASSETS.IMG_GIFT25 : PAK_ASSETS.IMG_GIFT10), 245, 150, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[6]);
                spine_role.setScale(0.8f);
                spine_role.setPosition(600, 260);
                spine_role.setAnimation(0, "animation", true);
                break;
            case xrlb:
                //首次新人
                id = -1;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT36), 276, 44, 0);
                //广告控制
                if (isAd) {
                    // Image picked by GameSpecial.videoOrInters.
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.videoOrInters ? PAK_ASSETS.IMG_GUANGGAO3 : PAK_ASSETS.IMG_GUANGGAO1), 555, 420, "", 4);
                    image_labelDescrible = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO10), 550, 315, 4);
                    button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), 670, 44, "", 4);
                    button_x.addListener(new MyInputListener() {//关闭界面
                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            MyHit.hint("恭喜你获得钻石X50，金币X1000，护盾X1", Color.WHITE, 25);
                            addHDLB();
                            MyNormalMapScreen.isCanMove = true;
                            free();
                        }

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }
                    });

                } else {
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + giftType, 4);
                }
                // Attached in both modes. Without ads it does nothing, so only the giftBuy name
                // handled by the panel listener takes effect.
                button_buy.addListener(new MyInputListener() {//领取按钮
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (isAd) {//广告控制
                            MyUITools.showInterstitialAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    // Success grants the bundle and closes the panel. Fail leaves
                                    // the panel open, and cancel only shows the FreeGift notice.
                                    FreeGift.freeAdCancel();
                                    MyHit.hint("恭喜你获得钻石X100，金币X2000，护盾X2", Color.WHITE, 25);
                                    MyData.gameData.addItemShield(2);
                                    MyData.gameData.addGold(2000);
                                    MyData.gameData.addDiamond(100);
                                    MyData.gameData.setGetHDLB(true);
                                    MyNormalMapScreen.isCanMove = true;
                                    free();
                                }

                                @Override
                                public void fail() {

                                }

                                @Override
                                public void cancel() {
                                    FreeGift.hintADCancel();
                                }
                            });
                        }
                        // Without ads the button carries the buy name, so the panel listener grants
                        // the pack and closes the panel.
                    }

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }
                });
                // Shared figure for both newcomer modes.
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(640, 260);
                spine_role.setAnimation(0, "animation", true);
                break;
            case hllb:
                id = GMessage.PP_HUOLILB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT44), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT40), 245, 150, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[5]);
                spine_role.setScale(0.8f);
                spine_role.setPosition(640, 245);
                spine_role.setAnimation(0, "animation", true);
                // Adds a looping withwing animation on track 1 on top of the base animation on
                // track 0.
                spine_role.addAnimation(1, State.withwing.name(), true, 0);
                break;
            case cwlb:
                id = GMessage.PP_CHANGWANLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT43), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT41), 245, 150, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setScale(0.8f);
                spine_role.setPosition(640, 245);
                spine_role.setAnimation(0, "animation", true);
                break;
            case zzlb:
                id = GMessage.PP_ZHIZUNLB;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT45), 276, 44, 0);
                image_label = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT42), 245, 150, 4);
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 410, "giftBuy" + giftType, 4);
                // Same priority choice as the zzlb variant inside jsdlb and as addZHIZUNLB.
                boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
                boolean isGetFC = MyData.gameData.getMountPurchased()[1];
                boolean isGetDD = MyData.gameData.getRolePurchased()[4];

                if (GMain.payInter.getAB() == 0) {//暂时用刚燃
                    spine_role = new SpineActor(MyUITools.roleInset[1]);
                    spine_role.setScale(0.8f);
                    spine_role.setPosition(640, 245);
                    spine_role.setAnimation(0, "animation", true);
                } else {
                    if (!isGetJZ) {
                        spine_role = new SpineActor(MyUITools.roleInset[3]);
                        spine_role.setScale(0.8f);
                        spine_role.setPosition(640, 245);
                        spine_role.setAnimation(0, "animation", true);
                        image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                MyCharacter.roleData.get(3).getBuyCost(), "", -4, 4);
                        num_cost.setPosition(605, 342);
                    } else {
                        if (!isGetFC) {//陆行鸟
                            spine_role = new SpineActor(MyUITools.mountInset[1]);
                            spine_role.setPosition(680, 250);
                            spine_role.setAnimation(0, "animation", true);
                            image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 575, 330, 4);
                            num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                    MyMount.mountData.get(1).getBuyCost(), "", -4, 4);
                            num_cost.setPosition(580, 346);
                        } else {
                            if (!isGetDD) {
                                spine_role = new SpineActor(MyUITools.roleInset[4]);
                                spine_role.setScale(0.8f);
                                spine_role.setPosition(640, 245);
                                spine_role.setAnimation(0, "animation", true);
                                image_labelPrice = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 575, 330, 4);
                                num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                                        MyCharacter.roleData.get(4).getBuyCost(), "", -4, 4);
                                num_cost.setPosition(605, 342);
                            } else {//刚燃
                                spine_role = new SpineActor(MyUITools.roleInset[1]);
                                spine_role.setScale(0.8f);
                                spine_role.setPosition(640, 245);
                                spine_role.setAnimation(0, "animation", true);
                            }
                        }
                    }
                }
                break;
            case xylb:
                // No pack code: the button has an empty name and its own listener grants a free
                // bundle. This path never reaches the price label, because image_label stays null.
                id = -1;
                image_panel = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC012), 276, 44, 0);

                image_labelDescrible = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC013), 550, 315, 4);

                // The empty name keeps the panel listener from treating this button as a buy.
                button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "", 4);
                spine_role = new SpineActor(MyUITools.roleInset[6]);
                spine_role.setFlip(true, false);
                spine_role.setPosition(650, 220);
                spine_role.setAnimation(0, "animation", true);
                // touchDown plays the sound and returns true, which scene2d needs before it
                // delivers touchUp.
                button_buy.addListener(new MyInputListener() {//领取免费奖励
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // A second tap during the shrink is ignored here as in the panel listener.
                        if (isSend) {
                            return;
                        }
                        // Set before granting so that a repeated touchUp sees the guard, and so
                        // the panel listener's touchDown refuses further touches.
                        isSend = true;
                        MyNormalMapScreen.isCanMove = true;
                        MyData.gameData.addGold(100);
                        MyData.gameData.addItemDeathFly(1);
                        MyData.gameData.addItemOpenFly(1);
                        MyData.gameData.addItemShield(1);
                        MyHit.hint("恭喜你获得金币X100，终极冲刺X1，护盾X1,开局冲刺X1", Color.WHITE, 25);
                        // Same 0.3 s swingIn close as free(). The extra step below also calls ss()
                        // once the groups are detached.
                        Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                        GSimpleAction action1 = new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                panelGroup.remove();
                                panelGroup.clear();
                                rootGroup.remove();
                                rootGroup.clear();
                                // Runs after the groups are removed, and forwards to sendSuccess
                                // on the instance held in me.
                                ss();
                                return true;
                            }
                        };
                        panelGroup.addAction(Actions.sequence(action, action1));
                    }

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        return true;
                    }
                });
                break;
        }
        // Paid packs get buttons from GameSpecial.button. Style 0 keeps the buy button at 320,410
        // and adds Cancel at 555,410. Styles 1 and 2 rebuild the buy button at 555,420 and add an
        // X whose position moves left when addgetRightTop is set.
        if (giftType != gift.xrlb && giftType != gift.xylb && giftType != gift.scfh && giftType != gift.ydfh && giftType != gift.fhlb) {
            switch (GameSpecial.button) {
                // Cancel's name "giftCancel" is matched by the panel listener.
                case 0:
                    button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel", 4);
                    break;
                // With addgetRightTop the X goes to x 165 instead of 680, which leaves 680,60 free
                // for the buy-named button_y added further down.
                case 1:
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + giftType, 4);
                    button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 165 : 680, 60, "giftX", 4);
                    break;
                case 2:
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy" + giftType, 4);
                    button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 185 : 690, 50, "giftX", 4);
                    break;
            }
            // With AB 3 the buy button is rebuilt once more, whatever the style above. It goes at
            // 555,420, with IMG_BUTTON54 or IMG_BUTTON48 chosen by isButtonLinqu.
            if (GMain.payInter.getAB() == 3) {
                if (GameSpecial.isButtonLinqu) {
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 555, 420, "giftBuy" + giftType, 4);
                } else {
                    button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 555, 420, "giftBuy" + giftType, 4);
                }
            }
        }
        MyImage image_progress = null;
        // Revive-type packs (scfh, ydfh, fhlb) get their own button set. Styles 1 and 2 add a
        // progress bar over the buy button that MyRevive animates.
        if (giftType == gift.scfh || giftType == gift.ydfh || giftType == gift.fhlb) {
            switch (GameSpecial.button) {
                case 0:
                    button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 410, "giftCancel", 4);
                    break;
                case 1:
                    //广告控制
                    if (isAd && giftType == gift.fhlb && MyData.gameData.getReviveNum() == 0) {
                        button_buy = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.videoOrInters ? PAK_ASSETS.IMG_GUANGGAO4 : PAK_ASSETS.IMG_GUANGGAO13), 555, 420, "giftBuy" + giftType, 4);
                    } else {
                        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + giftType, 4);
                    }
                    button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 165 : 680, 60, "giftX", 4);
                    // The bar sits 11 units above the button centre. Its full width is stored in
                    // MyRevive.failparLength before failparAction uses it.
                    image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button_buy.getX(), button_buy.getY() + 11, 4);
                    MyRevive.failparLength = image_progress.getWidth();
                    image_progress.addAction(MyRevive.failparAction(image_progress));
                    // X is added here and added again further down. scene2d's addActor first
                    // detaches an actor from its current parent, so it ends up in the later
                    // position.
                    panelGroup.addActor(button_x);
                    break;
                case 2:
                    if (isAd && giftType == gift.fhlb && MyData.gameData.getReviveNum() == 0) {
                        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO13), 555, 420, "giftBuy" + giftType, 4);
                    } else {
                        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION0), 555, 420, "giftBuy" + giftType, 4);
                    }
                    button_x = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 165 : 680, 60, "giftX", 4);
                    image_progress = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_RESURRECTION1), button_buy.getX(), button_buy.getY() + 11, 4);
                    MyRevive.failparLength = image_progress.getWidth();
                    image_progress.addAction(MyRevive.failparAction(image_progress));
                    panelGroup.addActor(button_x);
                    break;
            }
        }


        // The dim layer goes on rootGroup, below panelGroup, which is added last.
        rootGroup.addActor(mengban);
        panelGroup.addActor(image_base);

        //点击任意处即触发购买
        if (GameSpecial.isBuyALL) {
            // Added right after the background, so every later actor stays tappable above the
            // full-screen hit area.
            touchAnyWhere(button_buy);
        }

        if (spine_role != null) {
            panelGroup.addActor(spine_role);
        }
        panelGroup.addActor(image_panel);
        if (button_x != null) {
            // When GameSpecial.delay is set, the X only shows after the 1.1 s fade described at
            // addAphleAction.
            if (GameSpecial.delay) {
                addAphleAction(button_x);
            }
            panelGroup.addActor(button_x);
        }
        //右上角按钮
        if (GameSpecial.addgetRightTop) {
            // With addgetRightTop the top-right slot holds a button that copies the buy button's
            // name, so tapping it buys. The two free packs are excluded.
            if (giftType != gift.xrlb && giftType != gift.xylb) {
                MyImgButton button_y = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 680, 60, button_buy.getName(), 4);
                panelGroup.addActor(button_y);
            }
        }
        if (image_label != null) {
            // Price mode 0 shows the label image, mode 1 shows nothing, and mode 2 builds a text
            // label instead. Panels without image_label get neither.
            if (GameSpecial.price == 0) {//价格标签支持
                panelGroup.addActor(image_label);
            } else if (GameSpecial.price == 1) {

            } else if (GameSpecial.price == 2) {
                // The verb becomes "购买" for AB 2 or 5, or for AB 3 without isButtonLinqu.
                // Otherwise it stays "领取".
                if (GMain.payInter.getAB() == 2 || GMain.payInter.getAB() == 5) {
                    lqOrgm = "购买";
                }
                if (GMain.payInter.getAB() == 3 && !GameSpecial.isButtonLinqu) {
                    lqOrgm = "购买";
                }
                // priceBlur 0 and the default case both build the long top line in
                // MyUITools.color_price, and 1 builds it in yellow. Each is centred at 424 and
                // placed 10 units below the top edge.
                switch (GameSpecial.priceBlur) {
                    case 0:
                        label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                        label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                        break;
                    case 1:
                        label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                        label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                        break;
                    case 2:
                        // Float concatenation prints the Java float form, so a price of 2 shows as
                        // "2.0" and 0.1f as "0.1".
                        label = new Label("仅需" + price[id] + "元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                        label.setPosition(590, 74);
                        break;
                    default:
                        label = new Label("点击" + lqOrgm + "立即支付" + price[id] + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                        label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
                        break;
                }
            }
        }
        if (image_labelPrice != null) {
            panelGroup.addActor(image_labelPrice);
        }
        if (image_labelDescrible != null) {
            panelGroup.addActor(image_labelDescrible);
        }
        if (num_cost != null) {
            panelGroup.addActor(num_cost);
        }
        panelGroup.addActor(button_buy);
        if (image_progress != null) {
            panelGroup.addActor(image_progress);
        }
        if (button_cancel != null) {
            panelGroup.addActor(button_cancel);

        }
        // The label is added and then removed again on the free fhlb revive, so no price text
        // shows there.
        if (label != null) {
            panelGroup.addActor(label);
            //免费复活礼包
            if (isAd && giftType == gift.fhlb && MyData.gameData.getReviveNum() == 0) {
                panelGroup.removeActor(label);
            }
        }

        // The finger particle is drawn at the buy button's position, rotated by -80 degrees.
        if (GameSpecial.hand) {
            GParticleSprite hand = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buy.getX(), button_buy.getY(), panelGroup);
            hand.setRotation(-80);
        }

        //特效
        GEffectGroup effectGift = new GEffectGroup();
        // Flash effect centred at 424,240, on the panel so it scales with it.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIFEIDIAN_FLASH).create(424, 240, effectGift);
        // Hint line shown only with AB 0 and isLTParent. It is shifted 55 units right of centre
        // and scaled to 0.8.
        if (GMain.payInter.getAB() == 0 && GameSpecial.isLTParent) {//友情提示
            Label itemHint = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
            itemHint.setPosition(424 - itemHint.getWidth() / 2 + 55, 480 - itemHint.getHeight() - 10);
            itemHint.setFontScale(0.8f);
            panelGroup.addActor(itemHint);
        }
        panelGroup.addActor(effectGift);
        // The panel starts at scale 0 around the screen centre 424,240 and grows to full size over
        // 0.3 s with swingOut. free() reverses this.
        panelGroup.setScale(0);
        panelGroup.setOrigin(424, 240);
        panelGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        // The returned group holds the dim layer and then the panel, in that order.
        rootGroup.addActor(panelGroup);
        return rootGroup;
    }

    /**
     * Closes the panel built most recently, since it works on the static groups. The groups stay
     * attached during the 0.3 s shrink and are removed and cleared only after it.
     */
    public static void free() {
        // swingIn shrinks the panel to nothing over 0.3 s before the removal step runs.
        Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
        GSimpleAction action1 = new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                panelGroup.remove();
                panelGroup.clear();
                rootGroup.remove();
                rootGroup.clear();
                return true;
            }
        };
        // The removal step returns true from act, so the sequence runs it once and finishes.
        panelGroup.addAction(Actions.sequence(action, action1));
    }

    public void sendSuccess() {

    }

    public void sendFail() {

    }

    /**
     * Static relays let code without a MyGift reference reach the instance stored in me.
     */
    public static void ss() {
        me.sendSuccess();
    }

    public static void sf() {
        me.sendFail();
    }

    /**
     * The constant names become the suffix of the buy button name ("giftBuy" plus the name), and
     * the listener matches that suffix as a string. Renaming a constant therefore breaks its buy
     * branch.
     */
    public enum gift {
        xylb,
        xrlb,
        czlb,
        hhlb,
        jslb,
        fhlb,
        scfh,
        tylb,
        ydfh,
        hllb,
        cwlb,
        zzlb,
        jsdlb//轮换的大礼包
    }

    /**
     * 监听层
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Accepting only the first pointer while nothing has been sent means touchUp reaches
            // this listener only for pointer 0, so the later pointer <= 1 test always passes.
            return !isSend && pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the actor that was hit, such as a button, the full-screen area or
            // button_y. Its name decides the action, and unnamed actors are skipped.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                if (index.contains("giftBuy")) {//购买处触发记录
                    // "giftBuy" has seven characters, so substring(7) yields the enum name; for
                    // example "giftBuyczlb" gives "czlb".
                    System.out.println(index.substring(7, index.length()));
                    // Each suffix maps to one pack code, and the ids chosen in getGift match these
                    // codes.
                    if (index.substring(7, index.length()).equals("scfh")) {//生存法魂礼包
                        GMessage.send(GMessage.PP_SCFHLB);
                    } else if (index.substring(7, index.length()).equals("ydfh")) {//移动法魂礼包
                        GMessage.send(GMessage.PP_YDFHLB);
                    } else if (index.substring(7, index.length()).equals("fhlb")) {//复活礼包
                        //广告控制
                        if (isAd && MyData.gameData.getReviveNum() == 0) {
                            // A video ad replaces payment on the first revive. On success it
                            // records 8 spent, counts the revive, grants addJGLB and revives at
                            // once; fail and cancel only resume the revive countdown.
                            MyUITools.showViodelAd(new ShowAdCallBack() {
                                @Override
                                public void success() {
                                    FreeGift.freeAdCancel();

                                    MyData.gameData.addSpendRMBs(8);
                                    MyData.gameData.addReviveNum();
                                    hintText = "获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50,立即复活";
                                    // This hint uses a duration of 75, longer than the 25 used by
                                    // the other hints here.
                                    MyHit.hint(hintText, Color.WHITE, 75);
                                    MyRank.revive.free();
                                    addJGLB();
                                    MyRevive.revive();
                                }

                                @Override
                                public void fail() {
                                    MyRevive.isCountingDown = true;
                                }

                                @Override
                                public void cancel() {
                                    MyRevive.isCountingDown = true;
                                }
                            }, 2);
                        } else {
                            GMessage.send(GMessage.PP_FHLB);

                        }
                    } else if (index.substring(7, index.length()).equals("czlb")) {
                        //超值礼包
                        if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                            // Same variant rule as the czlb case in getGift: the giftType value
                            // that selected the images also selects the code sent.
                            switch (GameSpecial.giftType) {
                                case 0:
                                    GMessage.send(GMessage.PP_HUOLILB);
                                    break;
                                case 1:
                                    GMessage.send(GMessage.PP_CHANGWANLB);
                                    break;
                                case 2:
                                    GMessage.send(GMessage.PP_ZHIZUNLB);
                                    break;
                            }
                        } else {
                            GMessage.send(GMessage.PP_CZLB);
                        }
                    } else if (index.substring(7, index.length()).equals("hhlb")) {//坐骑大礼包
                        if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                            switch (GameSpecial.giftType) {
                                case 0:
                                    GMessage.send(GMessage.PP_HUOLILB);
                                    break;
                                case 1:
                                    GMessage.send(GMessage.PP_CHANGWANLB);
                                    break;
                                case 2:
                                    GMessage.send(GMessage.PP_ZHIZUNLB);
                                    break;
                            }
                        } else {
                            GMessage.send(GMessage.PP_HHLB);
                        }
                    } else if (index.substring(7, index.length()).equals("jslb")) {//解锁大礼包

                        // jslb sends the PP_XYLB code, which matches the id that getGift assigned
                        // for jslb.
                        GMessage.send(GMessage.PP_XYLB);
                    } else if (index.substring(7, index.length()).equals("jsdlb"))
                    {//解锁大礼包
                        if (GameSpecial.isAddLB && GameSpecial.isShowNewLB) {
                            switch (GameSpecial.giftType) {
                                case 0:
                                    GMessage.send(GMessage.PP_HUOLILB);
                                    break;
                                case 1:
                                    GMessage.send(GMessage.PP_CHANGWANLB);
                                    break;
                                case 2:
                                    GMessage.send(GMessage.PP_ZHIZUNLB);
                                    break;
                            }
                        } else
                        {
                            GMessage.send(GMessage.PP_JSDLB);
                        }

                    } else if (index.substring(7, index.length()).equals("tylb")) {//图腾礼包
                        GMessage.send(GMessage.PP_TYLB);
                    } else if (index.substring(7, index.length()).equals("hllb")) {//回流礼包
                        // hllb, cwlb and zzlb send the same codes as variants 0, 1 and 2 of the
                        // rotating packs.
                        GMessage.send(GMessage.PP_HUOLILB);
                    } else if (index.substring(7, index.length()).equals("cwlb")) {//畅玩礼包
                        GMessage.send(GMessage.PP_CHANGWANLB);
                    } else if (index.substring(7, index.length()).equals("zzlb")) {//至尊礼包
                        GMessage.send(GMessage.PP_ZHIZUNLB);
                    } else if (index.substring(7, index.length()).equals("xrlb")) {//新人大礼包
                        // The non-ad newcomer pack is granted right here, with no GMessage code.
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        MyHit.hint("恭喜你获得勾玉X50，金币X1000，护盾X1", Color.WHITE, 25);
                        addHDLB();
                    } else if (index.substring(7, index.length()).equals("xmdjlb")) {//新手超值大礼包
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        MyHit.hint("恭喜你获得终极冲刺X3，生命接力X3，护盾X3,金币X1000", Color.WHITE, 25);
                        addXMDJLB();
                    }
                    // The steps below run for every giftBuy target, the ad-revive branch included,
                    // so the panel closes as soon as the handler returns.
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Blocks further touches through touchDown while the panel shrinks.
                    isSend = true;
                    free();//所有购买都不可反悔
                    //重新响应触摸
                    MyNormalMapScreen.isCanMove = true;
                }
                // Cancel and X also resume the revive countdown via MyRevive.isCountingDown, and
                // restart the pause countdown when the panel was opened from pause. They reset the
                // flags that select the new-pack variants, so the next panel opens in its default form.
                if (index.equals("giftCancel") || index.equals("giftX")) {
                    // Cancel and X play the cancel sound, close the panel and restore the flags
                    // described above. No pack is granted.
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                    MyRevive.isCountingDown = true;
                    free();
                    if (isGamePause) {
                        MyGamePause.daojishi();
                    }
                    MyNormalMapScreen.isCanMove = true;
                    MyCoverScreen.isCanback = false;
                    MyCoverScreen.isShowCZLB = false;
                    GameSpecial.isShowNewLB = false;
                    GameSpecial.isCZorHH = 0;
                }
            }
        }
    }

    /**
     * 懒加载单例
     */
    private static class MyGiftHolder {
        /**
         * Built when MyGiftHolder is first loaded. The JVM runs a class initializer only once, so
         * there is a single instance even under concurrent calls.
         */
        private static final MyGift INSTANCE = new MyGift();
    }
}
