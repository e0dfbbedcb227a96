/*
 * Builds the pet screen: a panel that slides in, a draggable strip of owned pet cards with their
 * stats, two draw buttons that spend gold or diamonds, and an optional ad row that grants a pet
 * after a rewarded video. One touch listener on the dialog dispatches by the name of the touched
 * actor: cards are named petPosition plus an id, and buttons are named goldPet, diamondPet and
 * sure. A draw saves the new id to MyData.gameData at once, then shows a mask, a shaking egg and a
 * reveal group. Only the sure button rebuilds the card strip through initPet. getPetID reads
 * list_pet, so it reflects ownership as of the last initPet.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPetDialog extends MyGroup implements MyDialog{
    /**
     * Set by MyInputListener when a touch moves more than 20 units from where it went down; a card
     * tap is ignored while it is true. Being static, it is shared by every instance.
     */
    static boolean isDragged;
    private Group group, group_pet;
    private MyImage image_circle, image_select;
    /**
     * Id of the selected pet, read when the strip is built; -1 means none and hides the circle.
     */
    private int selectID;

    private GClipGroup clip_pet;
    private GEffectGroup effect;
    /**
     * X of the selection circle: the selected card's x plus 56, set while building the strip. When
     * no card matches, it keeps its last value.
     */
    private float selectX;

    /**
     * Rebuilt and sorted with MyPetComparator on every initPet; getPetID scans it, so pets gained
     * since then are not seen.
     */
    private List<MyPet> list_pet;//背包宠物数据

    /**
     * Stat icons indexed by the case number of the stat switch in initPet, so the seven entries
     * must stay in the same order as those cases.
     */
    private static int[] images = {PAK_ASSETS.IMG_PET8, PAK_ASSETS.IMG_PET9, PAK_ASSETS.IMG_PET10, PAK_ASSETS.IMG_PET11, PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13, PAK_ASSETS.IMG_PET14};

    /**
     * Draw order for the gold button over the 24 ids 0 to 23; getPetID hands out the first one not
     * yet owned.
     */
    public final int[] oneToThree = {0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3,
            23};
    /**
     * Draw order for the diamond button over ids 24 to 35. Ids 30 to 35 are also the ad pets, so a
     * diamond draw can take one of them.
     */
    public final int[] threeToFour = {27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34};

    private MyImgButton button_bag;

    /**
     * Rewritten after each paid draw with the new count.
     */
    Label liangyuan1;// 每日抽取次数

    /**
     * Reveal group of the last draw; the sure handler removes it, so it must exist before that
     * button can be tapped.
     */
    private Group group_petBuy;
    /**
     * Set to true when the egg shake ends; the reveal group polls it each frame before scaling in.
     */
    private boolean isShowCg;

    /**
     * Holds the ad row; created by addADdiam and refilled by refreshADdiam.
     */
    private GGroupEx adDiam;

    /**
     * Offsets the dialog by 480 while the inner group moves by -480 over 0.3 s, so the panel
     * slides into place. getGroup must run before isHaveADpet, because that check reads list_pet,
     * which initPet fills. The ad row is added only when MyUITools.isNoAandBestirAd() holds and at
     * least one of pets 30 to 35 is still missing.
     */
    @Override
    public void init() {
        group = new Group();
        effect = new GEffectGroup();
        initGroup();
        addActor(getGroup());
        addListener(new MyInputListener());
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
        if (MyUITools.isNoAandBestirAd() && !isHaveADpet()) {
            addADdiam();
            refreshADdiam();
        }

    }

    /**
     * Must run before refreshADdiam, which adds to adDiam without a null check.
     */
    public void addADdiam() {
        adDiam = new GGroupEx();
        group.addActor(adDiam);

    }

    /**
     * Shows either a countdown, when MyData.petADtime is above zero, or the watch-ad button with
     * its two images. The children are cleared first, so repeated calls never stack rows.
     */
    private void refreshADdiam() {
        if (adDiam != null) {
            adDiam.clearChildren();
        }
        MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO18), 166, 380, 4);
        MyImage image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO16), 235, 292, 2);
        MyImage image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO15), 114, 450, 4);
        GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO20), 0 + "", ":", 0, 4);
        numSprite.setPosition(210, 450);
        numSprite.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
            // The countdown works on its own copy of MyData.petADtime, so this action leaves that
            // field unchanged; with 10800 it first shows 3:0:0.
            double t = MyData.petADtime;

            @Override
            public void run() {
                // Subtracts the frame time in seconds. The cast to long below drops the fraction,
                // so 59.7 shows as 0:0:59.
                t -= GStage.getDelta();
                numSprite.setNum(secondToTime((long) t));
                // Once the wait is over the row is rebuilt, with the watch-ad button again.
                if (t <= 0) {
                    refreshADdiam();
                }
            }
        })));

        MyImgButton diam = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GUANGGAO19), 160, 420, "diam", 4);
        diam.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The result arrives through the callback. Only success grants a pet and starts a
                // wait of 10800 seconds, which is three hours.
                MyUITools.showViodelAd(new ShowAdCallBack() {
                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        getAdPet();
                        MyData.petADtime = 10800;
                        refreshADdiam();
                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {
                        FreeGift.hintADCancel();
                    }
                }, 0);
            }
        });

        // Chooses what the row shows from the stored wait: a positive value means still waiting.
        if (MyData.petADtime > 0) {
            adDiam.addActor(image2);
            adDiam.addActor(numSprite);
        } else {
            adDiam.addActor(diam);
            adDiam.addActor(image);
            adDiam.addActor(image1);
        }
    }

    /**
     * True only when every id from 30 to 35 is already in list_pet, because getPetID returns -1
     * only in that case.
     */
    private boolean isHaveADpet() {
        return getPetID(new int[]{30, 31, 32, 33, 34, 35}) == -1;
    }

    /**
     * Grants the first missing pet among 30 to 35 and plays the same mask, egg and reveal sequence
     * as a paid draw. It spends nothing and leaves the daily draw count untouched.
     */
    public void getAdPet() {
        int[] pets = new int[6];
        pets[0] = 30;
        pets[1] = 31;
        pets[2] = 32;
        pets[3] = 33;
        pets[4] = 34;
        pets[5] = 35;
        int petID = getPetID(pets);
        // The last ad pet may have been drawn with gold or diamonds since the row was built.
        if (petID == -1) {
            return;
        }
        // Stays false, so the IMG_PET33 egg is shown.
        boolean isGoldPet = false;
        MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
        MyData.dailyData.addNewPetNum(1);
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
        GRecord.writeRecord(1, MyData.achieventData);
        group_petBuy = new Group();
        // Full-screen 848 by 480 mask under the egg; its name lets the sure handler find and
        // remove it.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setName("mengban");
        mengban.setColor(MyGamePlayData.mengBanColor);
        group.addActor(mengban);
        MyImage image_egg = new MyImage(MyAssetsTools.getRegion(isGoldPet ? PAK_ASSETS.IMG_PET32 : PAK_ASSETS.IMG_PET33), 424, 240, 4);
        group.addActor(image_egg);
        image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
        isShowCg = false;
        // Shake: +10, five rounds of -20 then +20, then -10. That nets zero rotation over 12 steps
        // of 0.05 s, 0.6 s in all. The last step raises isShowCg and drops the egg.
        image_egg.addAction(Actions.sequence(
                Actions.rotateBy(10, 0.05f),
                Actions.repeat(5, Actions.sequence(
                        Actions.rotateBy(-20, 0.05f),
                        Actions.rotateBy(20, 0.05f)
                )),
                Actions.rotateBy(-10, 0.05f),
                new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        isShowCg = true;
                        image_egg.remove();
                        image_egg.clear();
                        return true;
                    }
                }
        ));
        // Ownership is written to the record before the animation ends, so the pet is kept even if
        // the reveal is never confirmed.
        MyPet pet = MyPet.petData.get(petID);
        MyData.gameData.getPetHave().add(pet.getId());
        MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
        GRecord.writeRecord(0, MyData.gameData);
        // getPetNum turns the pet name into the index used by MyUITools.petInset and petNames.
        int petNum = getPetNum(pet.getName());
        MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petNum]), 455, 240, 4);
        Label label_pet = new Label(MyUITools.petNames[petNum], new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_pet.setFontScale(1.5f);
        label_pet.setPosition(424 - label_pet.getWidth() / 2, image_pet.getY() - 180);
        // 确定按钮
        MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
        button_select.setVisible(false);
        GParticleSprite particleSprite = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image_pet.getX(), image_pet.getY(), effect);
        group_petBuy.addActor(particleSprite);
        group_petBuy.addActor(image_pet);
        group_petBuy.addActor(label_pet);
        group_petBuy.addActor(button_select);
        // 星星
        int num = pet.getStar();
        // Centres num stars of width w on the label centre plus 10: with num 3 and w 20, the
        // offsets are -20, 0 and +20.
        for (int i = 0; i < num; i++) {
            MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5), label_pet.getX() + label_pet.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i, 125, 4);
            group_petBuy.addActor(image_star);
        }
        group_petBuy.setOrigin(424, 240);
        // Starts at scale 0, so nothing shows until the polling action below scales it to 1.
        group_petBuy.setScale(0);
        // Returns false each frame until isShowCg is set. It then queues a 0.5 s scale-up,
        // followed by showing the sure button and playing the sound, and ends.
        group_petBuy.addAction(new GSimpleAction() {

            @Override
            public boolean act(float delta) {
                if (isShowCg) {
                    group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f),
                            new GSimpleAction() {
                                @Override
                                public boolean act(float delta) {
                                    button_select.setVisible(true);
                                    GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                                    return true;
                                }
                            }));
                    return true;
                }
                return false;
            }
        });
        group.addActor(group_petBuy);
    }

    /**
     * Splits seconds into h:m:s with no zero padding: 3725 gives 1 hour with 125 left, then 2
     * minutes and 5 seconds, so 1:2:5.
     */
    private String secondToTime(long second) {
        long hour = second / 3600l;
        second -= 3600 * hour;
        long min = second / 60l;
        second -= 60 * min;
        return hour + ":" + min + ":" + second;
    }

    @Override
    public void exit() {

    }

    /**
     * Adds the background and title, then the card strip through initPet, then the egg, buttons
     * and counter, so those draw over the clip. Particles go into effect, which is added last and
     * so draws on top of all.
     */
    @Override
    public Group getGroup() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
        // 宠物标题
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET0), 424, 82, 4);
        MyImage image_egg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET1), 145, 285, 4);

        MyImgButton button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON25), 160, 255, "goldPet", 4);

        MyImgButton button_diamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON26), 160, 420, "diamondPet", 4);
        // 显示每日抽取次数
        liangyuan1 = new Label("每日限抽（" + (int) MyData.gameData.getPetTimes() + "/10）次", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        liangyuan1.setPosition(60, 70);
        group.addActor(image_background);
        group.addActor(image_title);

        initPet();

        group.addActor(image_egg);
        group.addActor(button_gold);
        group.addActor(liangyuan1);
        group.addActor(button_diamond);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN01).create(button_gold.getX(), button_gold.getY() + 40, effect);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN02).create(button_diamond.getX() - 10, button_diamond.getY() - 110, effect);
        group.addActor(effect);
        return group;
    }

    /**
     * Maps the six known pet names to 0 to 5 for the MyUITools image and name tables; any other
     * name also yields 0.
     */
    public static int getPetNum(String petName) {
        byte num = 0;
        if (petName.equals("mifeng")) {
            num = 0;
        } else if (petName.equals("chuanshanjia")) {
            num = 1;
        } else if (petName.equals("ciwei")) {
            num = 2;
        } else if (petName.equals("maotouying")) {
            num = 3;
        } else if (petName.equals("jiuselu")) {
            num = 4;
        } else if (petName.equals("jiuweihu")) {
            num = 5;
        }
        return num;
    }

    // 初始化宠物
    private void initPet() {
        // The first call creates the clip and the strip. Later calls detach and clear the strip,
        // which drops its children, actions and listeners, so the move listener is not added
        // twice.
        if (clip_pet == null) {
            clip_pet = new GClipGroup();
            group_pet = new Group();
        } else {
            group_pet.remove();
            group_pet.clear();
        }
        // The bag button is removed here and re-added at the end only when GMain.payInter.getAB()
        // is not zero, so a rebuild never leaves two.
        if (button_bag != null) {
            group.removeActor(button_bag);
        }
        // Read before the loop, so the card with this id gets the highlighted frame IMG_PET34.
        selectID = MyData.gameData.getPetSelectId();
        // 获取宠物背包
        list_pet = new ArrayList<MyPet>();
        int petNum = MyData.gameData.getPetHave().size();
        System.out.println(petNum);
        for (int i = 0; i < petNum; i++) {
            list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
        }
        // 排序
        Collections.sort(list_pet, new MyPetComparator());
        // Cards sit 180 apart starting at x 350: the third card, i 2, is at 710.
        for (int i = 0; i < list_pet.size(); i++) {
            MyPet pet = list_pet.get(i);
            // 宠物背景
            MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), i * 180 + 350, 285,
                    4);
            // The name carries the pet id after the 11 characters of petPosition; touchUp parses
            // it back with substring(11).
            image.setName("petPosition" + pet.getId());
            System.out.println(image.getName());
            image.setTouchable(Touchable.enabled);
            // 宠物名字
            MyImage image_petName = new MyImage(MyAssetsTools.getRegion(MyUITools.petName[getPetNum(pet.getName())]),
                    (pet.getLv() == 0 ? 350 : 336) + i * 180, 144, 4);
            // 宠物插图
            MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]), i * 180 + 350, 256,
                    4);
            group_pet.addActor(image);
            group_pet.addActor(image_petName);
            // Level 0 gets no badge and its name sits at 350. Otherwise the name moves left to
            // 336, and the badge follows at the name's right edge plus 14.
            if (pet.getLv() != 0) {
                MyImage image_level = new MyImage(MyAssetsTools.getRegion(MyUITools.petLevel[pet.getLv() - 1]),
                        image_petName.getX() + image_petName.getWidth() / 2 + 14, 142, 4);
                group_pet.addActor(image_level);
            }
            // 星星
            int num = pet.getStar();
            // Same centring as in the reveal, here around the pet image x, at height 334.
            for (int j = 0; j < num; j++) {
                MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5), image_pet.getX() - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * j, 334, 4);
                group_pet.addActor(image_star);
            }
            // Counts the stat rows shown, so each sits 17 below the last, starting at 357; zero
            // stats leave no gap.
            int tempFlag = 0;
            for (int j = 0; j < 7; j++) {
                String data = "";

                switch (j) {
                    case 0:
                        data += pet.getMagnetTime();
                        break;
                    case 1:
                        // Stored as a fraction and shown as a percent: 0.5 becomes 50.0, then 50
                        // after the trim below.
                        data += pet.getFlyCionMultiple() * 100;
                        break;
                    case 2:
                        data += pet.getPowerTime();
                        break;
                    case 3:
                        data += pet.getEscalatorTime();
                        break;
                    case 4:
                        data += pet.getRushTime();
                        break;
                    case 5:
                        data += (int) pet.getScorePercent();
                        break;
                    case 6:
                        data += (int) pet.getCoinPercent();
                        break;
                }
                // 弄成整型
                String[] temp = data.split("\\.");
                if (temp.length == 2 && temp[1].equals("0")) {
                    data = temp[0];
                }

                // Stats of 0, including 0.0 after the trim, are not shown.
                if (!data.equals("0")) {

                    tempFlag++;
                    MyImage image_text = new MyImage(MyAssetsTools.getRegion(images[j]), i * 180 + 350, tempFlag * 17 + 340, 4);
                    GNumSprite num_text = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8), "" + data, ".", -2, 4);
                    num_text.setPosition(i * 180 + 375, tempFlag * 17 + 340);
                    group_pet.addActor(image_text);
                    group_pet.addActor(num_text);
                }
            }
            group_pet.addActor(image_pet);
            // Marks the saved selection with the highlighted frame and records where the circle
            // goes.
            if (pet.getId() == selectID) {
                selectX = image.getX() + 56;
                image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
            }
        }

        image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET6), selectX, 182, 4);
        image_select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET7), selectX, 182, 4);
        // With no pet selected, as after a deselect, the circle stays hidden until a pet is tapped.
        image_circle.setVisible(selectID != -1);
        image_select.setVisible(selectID != -1);
        group_pet.addActor(image_circle);
        group_pet.addActor(image_select);
        // Only the window at 250,110, sized 548 by 340, of the strip is drawn, about three
        // 180-wide cards.
        clip_pet.setClip(250, 110, 548, 340);
        // The length given to the move listener grows with the card count: four pets give 4 times
        // 180 plus 15, which is 735.
        group_pet.addListener(MyUItools.getMoveListener(group_pet,
                petNum * 180 + 15, 550, 5, true));
        clip_pet.addActor(group_pet);
        group.addActor(clip_pet);

        if (GMain.payInter.getAB() != 0) {
            button_bag = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 815, 145,
                    "treasure", 4);
            group.addActor(button_bag);
        }
    }

    private void initGroup() {
    }


    /**
     * Handles every tap on the dialog by the target's name; the drag flag tells taps apart from
     * scroll gestures on the strip.
     */
    class MyInputListener extends InputListener {
        float x0, y0, x1, y1;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first finger starts tracking; returning false for others means their
            // touchUp never reaches this listener.
            if (pointer == 0) {
                isDragged = false;
                x0 = x;
                y0 = y;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            x1 = x;
            y1 = y;
            // A move past 20 in either axis counts as a drag: down at 100,200 and dragged to
            // 125,205 gives 25 in x, so it is a drag.
            if (Math.abs(x1 - x0) > 20 || Math.abs(y1 - y0) > 20) {
                isDragged = true;
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            final String index = tempActor.getName();
            // Unnamed actors, such as the background, are ignored.
            if (index == null || pointer > 1) {
                return;
            }
            if (index.contains("petPosition") && !isDragged) {
                // Tapping the already selected card clears the selection: frame back to IMG_PET4,
                // circle hidden and id set to -1.
                if (index.substring(11, index.length()).equals("" + MyData.gameData.getPetSelectId())) {
                    image_circle.setVisible(false);
                    image_select.setVisible(false);
                    // findActor searches nested groups, so it reaches cards inside the clip and
                    // the strip.
                    MyImage rightFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
                    rightFrame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                    MyData.gameData.setPetSelectId(-1);
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                    return;
                }
                // When nothing is selected the saved id is -1, no card has that name and lastFrame
                // is null.
                MyImage lastFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
                if (lastFrame != null) {
                    lastFrame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
                }
                MyImage rightFrame = (MyImage) tempActor;
                rightFrame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
                // 刷新圆
                image_circle.setVisible(true);
                image_select.setVisible(true);
                image_circle.setPosition(tempActor.getX() + 56, 182);
                image_select.setPosition(tempActor.getX() + 56, 182);
                // A card named petPosition27 is stored as id 27.
                MyData.gameData.setPetSelectId(Integer.parseInt(index.substring(11, index.length())));
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                // Tutorial step after a selection; which branch runs depends on the main quest
                // flag and on isNoAandBestirAd.
                if (!MyData.teach.isMainQuest()) {
                    if (MyUITools.isNoAandBestirAd()) {
                        MyData.teach.removeTeach();
                        MyData.teach.setMainQuest(true);
                        GRecord.writeRecord(3, MyData.teach);
                    } else {
                        MyData.teach.teach(801, 29);
                    }
                } else {
                    MyData.teach.removeTeach();
                }
            }

            // Any name other than the two draw buttons ends here, including a card tap that fell
            // through from above, after the sure case is handled.
            if (!index.equals("goldPet") && !index.equals("diamondPet")) {
                if (index.equals("sure")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Tears down the reveal and the mask, then rebuilds the strip so list_pet and
                    // the cards include the new pet.
                    group_petBuy.remove();
                    group_petBuy.clear();
                    group.findActor("mengban").remove();
                    initPet();
                    if (MyData.teach.isPlaySecondRank() && !MyData.teach.isMainQuest()) {
                        MyData.teach.teach(360, 290);
                        MyData.teach.setPet(true);
                        GRecord.writeRecord(3, MyData.teach);
                    }
                }
                isDragged = false;
                return;
            }
            GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            // The daily cap is checked before the cost; after ten draws both buttons stop.
            if (MyData.gameData.getPetTimes() >= 10) {
                MyHit.hint("已超限次", new Color(Color.WHITE), 25);
                return;
            }
            MyData.teach.removeTeach();
            int[] pets;
            int petID;
            boolean isGoldPet;
            // Gold costs 3000 and diamonds 50. The balance is checked before the owned-all case,
            // and it is deducted only after both checks pass.
            if (index.equals("goldPet")) {
                pets = oneToThree;
                petID = getPetID(pets);
                isGoldPet = true;
                if (MyData.gameData.getGold() < 3000) {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    MyUITools.lockOfDG();
                    return;
                }
                if (petID == -1) {
                    MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                    return;
                }
                MyData.gameData.addGolds(-3000);
            } else {
                pets = threeToFour;
                petID = getPetID(pets);
                isGoldPet = false;
                if (MyData.gameData.getDiamond() < 50) {
                    MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
                    MyUITools.lockOfDG();
                    return;
                }
                if (petID == -1) {
                    MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
                    return;
                }
                MyData.gameData.addDiamonds(-50);
            }

            // The counter is a byte, and the check above caps it at 10, so it stays in range.
            MyData.gameData.setPetTimes((byte) (MyData.gameData.getPetTimes() + 1));
            liangyuan1.setText("每日限抽（" + (int) MyData.gameData.getPetTimes() + "/10）次");
            GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
            MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
            MyData.dailyData.addNewPetNum(1);
            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
            GRecord.writeRecord(1, MyData.achieventData);
            // 新建
            group_petBuy = new Group();
            // 蒙版
            GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setName("mengban");
            mengban.setColor(MyGamePlayData.mengBanColor);
            group.addActor(mengban);
            MyImage image_egg = new MyImage(MyAssetsTools.getRegion(isGoldPet ? PAK_ASSETS.IMG_PET32 : PAK_ASSETS.IMG_PET33), 424, 240, 4);
            group.addActor(image_egg);
            image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
            isShowCg = false;
            image_egg.addAction(Actions.sequence(
                    Actions.rotateBy(10, 0.05f),
                    Actions.repeat(5, Actions.sequence(
                            Actions.rotateBy(-20, 0.05f),
                            Actions.rotateBy(20, 0.05f)
                    )),
                    Actions.rotateBy(-10, 0.05f),
                    new GSimpleAction() {

                        @Override
                        public boolean act(float delta) {
                            isShowCg = true;
                            image_egg.remove();
                            image_egg.clear();
                            return true;
                        }
                    }
            ));
            // Saved before the reveal; list_pet is not updated until sure calls initPet.
            MyPet pet = MyPet.petData.get(petID);
            MyData.gameData.getPetHave().add(pet.getId());
            MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
            GRecord.writeRecord(0, MyData.gameData);
            int petNum = getPetNum(pet.getName());
            MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petNum]), 455, 240, 4);
            Label label_pet = new Label(MyUITools.petNames[petNum], new Label.LabelStyle(MyAssets.font, Color.WHITE));
            label_pet.setFontScale(1.5f);
            label_pet.setPosition(424 - label_pet.getWidth() / 2, image_pet.getY() - 180);
            // 确定按钮
            final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
            button_select.setVisible(false);
            GParticleSprite particleSprite = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image_pet.getX(), image_pet.getY(), effect);
            group_petBuy.addActor(particleSprite);
            group_petBuy.addActor(image_pet);
            group_petBuy.addActor(label_pet);
            group_petBuy.addActor(button_select);
            // 星星
            int num = pet.getStar();
            for (int i = 0; i < num; i++) {
                MyImage image_star = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5), label_pet.getX() + label_pet.getWidth() / 2 + 10 - MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth() * i, 125, 4);
                group_petBuy.addActor(image_star);
            }
            group_petBuy.setOrigin(424, 240);
            group_petBuy.setScale(0);
            group_petBuy.addAction(new GSimpleAction() {

                @Override
                public boolean act(float delta) {
                    if (isShowCg) {
                        group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f),
                                new GSimpleAction() {
                                    @Override
                                    public boolean act(float delta) {
                                        button_select.setVisible(true);
                                        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                                        return true;
                                    }
                                }));
                        return true;
                    }
                    return false;
                }
            });
            group.addActor(group_petBuy);
            // Reset so the next tap is not taken as a drag.
            isDragged = false;
        }
    }

    /**
     * Returns the first id, in array order, that no pet in list_pet has, or -1 when all are owned.
     * With an empty list it returns array[0], and an empty array gives -1.
     */
    public int getPetID(int[] array) {
        for (int i = 0; i < array.length; i++) {
            boolean isOwned = false;
            for (int j = 0; j < list_pet.size(); j++) {
                if (array[i] == list_pet.get(j).getId()) {
                    isOwned = true;
                    break;
                }
            }
            if (!isOwned) {
                return array[i];
            }
        }
        return -1;
    }

}
