/*
 * Pause overlay for a run, subclassed to supply toMean, the move to the main menu. init pauses the
 * game once, puts this group on the ui layer under the name gamePause and, depending on the AB
 * settings, shows ads, a banner or a paid gift. Resume removes the panel and starts the static
 * daojishi countdown, which after three seconds sets play running and removes the gamePause actor
 * by name. Return-to-menu swaps the panel for a yes/no dialog: yes stores the game-over record and
 * calls toMean, while no restores the previous face and rebuilds the panel.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * 游戏暂停
 *
 */
public abstract class MyGamePause extends MyGroup {

    @Override
    public void init() {
        setName("gamePause");
        // A second init while MyFail.isPause is already set does nothing, so no second panel or ad
        // is created.
        if (!MyFail.isPause) {
            MyFail.setPause();
            initUI();
            GStage.addToLayer(GLayer.ui, this);

            // ishidePause is used up once: when it is set, this pause skips all ads and
            // payInter.pause.
            if (MyRank.ishidePause) {
                MyRank.ishidePause = false;
            } else {

                if (GMain.payInter.getAB() == 0) {//AB测试

                    MyUITools.showInterstitialAd(null);
                    GMain.payInter.showBanner();//暂停界面底部banner
                } else {//不是AB测试

                    if (MyUITools.isNoAandAD()) {
                        MyUITools.showInterstitialAd(null);
                    } else {
                        // The paid gift appears only while MyZhongGaoScreen.jifeiSuccess is false,
                        // and it comes from the shared MyGift instance.
                        if (GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess) {

                            GameSpecial.isCZorHH = GameSpecial.CZLB;
                            GameSpecial.isShowNewLB = true;
                            addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
                        }
                    }

                    if (GMain.payInter.isAD())
                        GMain.payInter.showBanner();
                }
                // Reached on every init that did not use up ishidePause, after the ad or gift
                // choice.
                GMain.payInter.pause();
            }
        }
    }

    /**
     * Face saved by ifGoMean and restored by the no button.
     */
    private MyConstant.MyInterface faceBeforeDialog;

    private GGroupEx pauseEx;
    /**
     * Static so that the static daojishi, which GiftAdRank also calls, can reach it from its
     * delayed action; each call replaces it.
     */
    private static GGroupEx daojishiEx;
    private GGroupEx ifGoMeanEx;

    @Override
    public void exit() {

    }

    // 初始化UI
    private void initUI() {
        // Builds a new panel on every call; the no button relies on this to bring the panel back
        // after the menu button removed it.
        pauseEx = new GGroupEx();

        GShapeSprite mengban = new GShapeSprite();
        // Half-transparent black rectangle covering the full 848x480 stage behind the panel.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(0, 0, 0, 0.5f);

        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 237, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC2), 424, 92, 4);

        MyImgButton button_resumeGame = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON42), 424, 265, "go", 4);

        MyImgButton button_returnMain = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON43), 424, 335, "menu", 4);

        pauseEx.addActor(mengban);
        pauseEx.addActor(image_background);
        pauseEx.addActor(image_title);

        pauseEx.addActor(button_resumeGame);
        pauseEx.addActor(button_returnMain);

        addActor(pauseEx);

        button_resumeGame.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Only the panel goes; this group stays on the ui layer until the countdown
                // removes it by name.
                pauseEx.remove();
                daojishi();

                if (GMain.payInter.isAD()) {
                    GMain.payInter.clearBanner();
                }

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

        });

        button_returnMain.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                // The panel is removed before ifGoMean adds the dialog, so only one of them is
                // shown at a time.
                pauseEx.remove();

                ifGoMean();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }
        });

    }

    // 倒计时
    public static void daojishi() {
        // Builds its own overlay on the top layer, so it works without a MyGamePause instance.
        daojishiEx = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        Color c = new Color(0, 0, 0, 0.5f);
        mengban.setColor(c);

        daojishiEx.addActor(mengban);

        final GParticleSprite particle_countdown = MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COUNTDOWN).create(424, 240,
                daojishiEx);

        GStage.addToLayer(GLayer.top, daojishiEx);

        // Three-second delay, then go runs; the countdown particle plays in the meantime.
        Action delay = Actions.delay(3);
        Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {

                // Play status goes to ST_RUN only here, when the countdown ends, not when the
                // resume button is pressed.
                MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

                MyUItools.setALLRun();

                particle_countdown.free();

                daojishiEx.remove();
                daojishiEx.clear();
                // findActor returns null when no gamePause group is on the ui layer, and
                // removeActor then removes nothing.
                GStage.getLayer(GLayer.ui).removeActor(
                        GStage.getLayer(GLayer.ui).findActor("gamePause"));
                return true;
            }

        });

        Action action = Actions.sequence(delay, go);
        daojishiEx.addAction(action);

    }

    // 是否返回主菜单
    private void ifGoMean() {
        // The screen state before the dialog is kept in faceBeforeDialog, and face switches to
        // the return-to-menu dialog.
        faceBeforeDialog = MyGamePlayData.face;
        MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;
        ifGoMeanEx = new GGroupEx();

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        Color c = new Color(0, 0, 0, 0.5f);
        mengban.setColor(c);

        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 110, 4);

        Label.LabelStyle black_style = new Label.LabelStyle(MyAssets.font,
                Color.BLACK);
        Label label_ask = new Label("是否返回主菜单?", black_style);
        label_ask.setFontScale(1.2f);
        label_ask.setWrap(true);

        // A label wider than 200 is set to 335, and that width centers it: 424 - 335/2 puts its
        // left edge at x=256.5.
        if (label_ask.getWidth() > 200) {
            label_ask.setWidth(335);
        }
        label_ask.setPosition(424 - label_ask.getWidth() / 2, 205);
        // Widening to 355 after positioning keeps the left edge at 256.5, so the label now reaches
        // x=611.5 instead of being re-centered.
        label_ask.setWidth(355);

        MyImgButton no = new MyImgButton(PAK_ASSETS.IMG_BUTTON35, 325, 340, "no", 4);
        MyImgButton yes = new MyImgButton(PAK_ASSETS.IMG_BUTTON34, 540, 340, "yes", 4);

        yes.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                // Resumes all actors and stores the game-over record before leaving; the banner is
                // cleared only when ads are on.
                MyUItools.setALLRun();
                MyGameOver.gameOverRecord();



                if (GMain.payInter.isAD()) {
                    GMain.payInter.clearBanner();
                }

                // Navigation itself is left to the subclass.
                toMean();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

        });

        no.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                // Returns from the dialog to a rebuilt pause panel, with the face from before the
                // dialog. The game stays paused.
                MyGamePlayData.face = faceBeforeDialog;
                ifGoMeanEx.remove();
                initUI();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

        });

        ifGoMeanEx.addActor(mengban);

        ifGoMeanEx.addActor(image_background);
        ifGoMeanEx.addActor(image_title);
        ifGoMeanEx.addActor(label_ask);
        ifGoMeanEx.addActor(yes);
        ifGoMeanEx.addActor(no);

        addActor(ifGoMeanEx);
    }

    /**
     * Called only from the yes button, after the game-over record is stored and all actors are
     * resumed.
     */
    public abstract void toMean();

}
