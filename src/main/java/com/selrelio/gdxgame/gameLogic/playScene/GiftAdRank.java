/*
 * Builds the in-run gift popup as a group that pauses play as soon as it is constructed and frees
 * itself when the gift ends. init picks the free gift when MyUITools.isNoAandBestirAd holds,
 * otherwise the paid gift unless MyUITools.isNoAandAD holds, and both gifts report back through
 * overridden callbacks that lead to sendGiftOver. The static MyIndiana.isIndiana flag is raised
 * only while the paid gift is open, and every exit path lowers it. A group-wide touch listener
 * also ends the popup when a descendant named giftCancel or giftX is released.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * Gift popup shown during a run. It pauses play, then shows a free gift, a paid gift, or nothing.
 * Every branch ends in sendGiftOver, but for a cancel from the pause screen, whose countdown
 * restarts play.
 */
public class GiftAdRank extends GGroupEx {
    public GiftAdRank() {
        init();
    }

    private void init() {
        // Pausing first means every branch below, including the immediate sendGiftOver, acts on a
        // paused game that setALLRun later resumes.
        MyFail.setPause();
        if (MyUITools.isNoAandBestirAd()) {
            // Both free-gift callbacks, taking the gift or closing it, end the popup the same way.
            FreeGift freeGift = new FreeGift(FreeGift.gt.xylb) {
                @Override
                public void getLibao() {
                    sendGiftOver();
                }

                @Override
                public void libaoX() {
                    sendGiftOver();
                }
            };

            addActor(freeGift);
        } else {

            if (!MyUITools.isNoAandAD()) {
                // These shared flags mark a pay gift as being on show before it is built; the
                // cancel handler resets them.
                GameSpecial.isCZorHH = GameSpecial.CZLB;
                GameSpecial.isShowNewLB = true;
                MyIndiana.isIndiana = true; // GMessage hands the pay answer to this gift
                MyGift myGift = new MyGift() {
                    @Override
                    public void sendSuccess() {
                        sendGiftOver();
                    }

                    @Override
                    public void sendFail() {
                        sendGiftOver();
                    }
                };
                addActor(myGift.getGift(MyGift.gift.jsdlb));
            } else {
                // With neither gift allowed, the popup ends during construction, so play resumes
                // before anything is displayed.
                sendGiftOver();
            }
        }

        this.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the pointer, so scene2d delivers the matching touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor tempActor = event.getTarget();
                String index = tempActor.getName();//获取触发事件的actor的名字
                // Releases on descendants bubble up to this group; targets without a name and
                // pointers above 1 are ignored.
                if (index != null && pointer <= 1) {
                    if (index.equals("giftCancel") || index.equals("giftX")) {
                        GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                        MyRevive.isCountingDown=true;
                        MyNormalMapScreen.isCanMove = true;
                        MyCoverScreen.isCanback =false;
                        MyCoverScreen.isShowCZLB=false;
                        GameSpecial.isShowNewLB=false;
                        GameSpecial.isCZorHH=0;
                        // If the gift was opened from the pause screen, the resume countdown is
                        // started again, and it sets play running when it ends.
                        if (MyGift.isGamePause) {
                            MyGamePause.daojishi();
                            MyIndiana.isIndiana = false;
                            free();
                        } else {
                            // Outside the pause screen, cancel resumes play at once through
                            // sendGiftOver.
                            sendGiftOver();
                        }
                    }
                }
            }
        });

    }

    /**
     * Common exit: clears the pay-answer routing flag, then resumes all actors and frees the
     * popup.
     */
    private void sendGiftOver() {
        MyIndiana.isIndiana = false;
        duobaojieshu();

    }

    /**
     * setALLRun runs before free, so play restarts even though this group is being released.
     */
    private void duobaojieshu() {
        MyUItools.setALLRun();
        free();
    }
}
