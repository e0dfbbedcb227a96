/*
 * Shows the lucky-draw gift dialog over a background and routes the player onward when they buy or
 * back out. The group, the screen instance and several flags are static, so buyGGLB and
 * exitAction1 can reach the dialog from outside once init has run. A buy tap only sends a message
 * through GMessage. run checks the result flags each frame; when one is set, buyGGLB waits half a
 * second, slides the dialog away and switches screens. The destination is picked by backID, unless
 * a touch found a lower overall ranking number, in which case it goes to the ranking screen
 * instead.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyLuckyDrawScreen extends GScreen implements MyScreen {
    /**
     * Static so the static exit methods can find the dialog. Each init replaces it with a new
     * group.
     */
    private   static Group group;

    public static boolean isLuckGift;                                                       //是否显示幸运礼包对话框
    public static boolean isGuoGuanGift;                                                          // 是否显示过关礼包对话框
    public static boolean isGuoGuanGiftFailOrSuccess;                                          // 过关礼包购买是否已有结果
    public static boolean isLuckGiftBuySuccess;                                                // 幸运礼包是否购买成功
    /**
     * Picks the screen after exit: 0 and 3 lead to the role screen, 1 to the normal map and 2 to
     * MyRank. At -1 or any other value the switches do nothing and the screen stays.
     */
    public static int backID=-1;                                                                      // 返回ID
    /**
     * Set by a touch that finds a lower ranking number and reset only in init. Once set, every
     * exit during this screen's life goes to the ranking screen.
     */
    private static boolean isShowRanking;
    /**
     * Set in init. The default exit step changes screens through it, so init must run before any
     * exit.
     */
    public static GScreen me;
    @Override
    public void init() {
        backNum = 0;
        me = this;
        isShowRanking = false;
        group = new Group();
        group.addListener(new MyInputListener());
        initBackGround();
        initDialog();
        initMenuBar();
        GStage.addToLayer(GLayer.map, group);
        System.out.println(MyGamePlayData.generalRanking+"===="+MyUITools.getGeneralRanking());
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0,
                0, Touchable.disabled);
        group.addActor(image_background);
    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void initDialog() {
        MyLuckyDrawDialog luckyDialog = (MyLuckyDrawDialog) MyDialogFactory
                .getInstance().getDialog(3);
        // Named luckyDialog so the exit methods can find it with findActor.
        luckyDialog.setName("luckyDialog");
        group.addActor(luckyDialog);
    }

    @Override
    public void run() {
        // Both flags are cleared before buyGGLB is called, so one result queues a single exit. If
        // they stayed set, a new exit would be queued every frame.
        if (isLuckGiftBuySuccess || isGuoGuanGiftFailOrSuccess) {
            isLuckGiftBuySuccess = false;
            isGuoGuanGiftFailOrSuccess = false;
            buyGGLB();
        }
    }

    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    public static void exitAction1(final GScreen nextScreen,final GSimpleAction action1){
        // Slides the dialog 480 up over 0.3 seconds, then runs action_turn. By default that step
        // switches to nextScreen and returns true, so it runs once. A passed action1 replaces the
        // switch.
        Action moveAction = Actions.moveBy(0, 480,
                0.3f, Interpolation.pow5In);
        GSimpleAction action_turn;
        if(action1 == null){
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    me.setScreen(nextScreen);
                    return true;
                }
            };
        }else{
            action_turn = action1;
        }
        group.findActor("luckyDialog").addAction(
                Actions.sequence(moveAction, action_turn));
    }

    /**
     * Same steps as exitAction1, as an instance method; it still uses the static group and me.
     */
    public void exitAction(final GScreen nextScreen,final GSimpleAction action1) {
        Action moveAction = Actions.moveBy(0, 480, 0.3f,
                Interpolation.pow5In);
        GSimpleAction action_turn;
        if(action1 == null){
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    me.setScreen(nextScreen);
                    return true;
                }
            };
        }else{
            action_turn = action1;
        }
        group.findActor("luckyDialog").addAction(
                Actions.sequence(moveAction, action_turn));
    }

    public static void buyGGLB() {
        // Runs once, after the 0.5 second delay below, then starts the same exit as the undo and
        // cancel buttons. The slide and screen switch therefore follow that wait.
        GSimpleAction backAction = new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                switch (backID) {
                    case 0:
                        if(isShowRanking){
                            exitAction1(new MyRankingScreen(), null);
                        }else{
                            exitAction1(new MyRoleScreen(), null);
                        }
                        break;
                    case 1:
                        if(isShowRanking){
                            exitAction1(new MyRankingScreen(), null);
                        }else{
                            exitAction1(new MyNormalMapScreen(), null);
                        }
                        break;
                    case 2:
                        if(isShowRanking){
                            exitAction1(new MyRankingScreen(), null);
                        }else{
                            exitAction1(new MyRank(), null);
                        }
                        break;
                    case 3:
                        if(isShowRanking){
                            exitAction1(new MyRankingScreen(), null);
                        }else{
                            exitAction1(new MyRoleScreen(), null);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };

        group.findActor("luckyDialog").addAction(
                Actions.sequence(Actions.delay(0.5f), backAction));
    }

    @Override
    public void exitAction(boolean isBack) {
        // backNum stops at 1: a first back press raises it from 0, and later presses leave it.
        // Nothing else happens here.
        if (!((backNum >= 1) && isBack)) {
            if (isBack) {
                backNum++;
            }
        }
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {

            // Only pointer 0 is accepted, so touchUp is only delivered for that pointer.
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
            if ((index != null) && (pointer <= 1)) {
                // Checked on any named touch before the buttons. If the stored ranking number is
                // larger than the current one, both values are passed to the ranking screen and
                // the stored value is updated. Example: stored 50 and current 30 set old 50 and
                // new 30, then store 30; a later tap compares 30 with 30 and changes nothing.
                int generalRanking= MyUITools.getGeneralRanking();
                if(MyGamePlayData.generalRanking>generalRanking){
                	isShowRanking=true;
                    MyRankingScreen.rankingUpNew=generalRanking;
                    MyRankingScreen.rankingUpOld=MyGamePlayData.generalRanking;
                    MyGamePlayData.generalRanking = generalRanking;
                    MyRankingScreen.backID = backID;
                    MyRankingScreen.isGeneralOrEndless = true;

                }

                // Buying changes no screen here. The exit follows once a result flag is set and
                // run sees it.
                if (index.equals("buyAll")) {// 购买
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // The payment branch depends on getAB(). Only value 3 marks the gift dialog
                    // and sends PP_ZHIZUNLB; any other value sends PP_GGLB.
                    if (GMain.payInter.getAB() == 3) {
                        isGuoGuanGift = true;

                        GMessage.send(GMessage.PP_ZHIZUNLB);
                    } else {
                        GMessage.send(GMessage.PP_GGLB);
                    }
                } else if (index.equals("undo") || index.equals("cancel")) {// 撤销
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Same routing as buyGGLB, but without the half-second delay.
                    switch (backID) {
                        case 0:
                            if(isShowRanking){
                                exitAction1(new MyRankingScreen(), null);
                            }else{
                                exitAction1(new MyRoleScreen(), null);
                            }
                            break;

                        case 1:
                            if(isShowRanking){
                                exitAction1(new MyRankingScreen(), null);
                            }else{

                                exitAction1(new MyNormalMapScreen(), null);


                            }
                            break;
                        case 2:
                            if(isShowRanking){
                                exitAction1(new MyRankingScreen(), null);
                            }else{
                                exitAction1(new MyRank(), null);
                            }
                            break;
                        case 3:
                            if(isShowRanking){
                                exitAction1(new MyRankingScreen(), null);
                            }else{
                                exitAction1(new MyRoleScreen(), null);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }
}
