/*
 * Shows an eight-card lucky draw that slides down into view: the player taps one face-down card,
 * which flips to reveal a reward drawn from MyLuck and credited through MyReward, while the other
 * seven flip to show shuffled entries from a fixed seven-item prize list. init must run first: it
 * fills the prize list, creates groupClick, and only then lets getGroup build frames and cards
 * into group. The dialog's own MyInputListener receives taps that bubble up from the cards and
 * drives the reveal through timed scene2d action sequences. The buy-all and undo buttons are
 * created hidden and detached, and are attached and faded in only after the pick. Many branches
 * depend on GMain.payInter.getAB() and GameSpecial flags.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class MyLuckyDrawDialog extends MyGroup implements MyDialog {

    /**
     * Created only when GameSpecial.addgetRightTop is set and stays null otherwise, so it is
     * null-checked before being attached.
     */
    private MyImage button_y;
    /**
     * Root of all visible content; it is the actor that slides in, and findActor on it locates
     * cards and frames by name, including those nested in groupClick.
     */
    private Group group;
    /**
     * Holds the eight tappable cards named "0" to "7" plus the hint image drawn on top; initGroup
     * creates it before getGroup fills it, and it sits inside group.
     */
    private GGroupEx groupClick;
    /**
     * Seven prize entries for the cards the player did not pick; shuffled at pick time and
     * consumed by position, one entry per card.
     */
    private ArrayList<luckGift> list_libao;
    /**
     * Target size in pixels for initLibao; set on each call and read straight away to build that
     * call's scale action.
     */
    private int scaleNum;
    /**
     * Index 0 to 7 of the picked card, used to skip that card when the others are filled.
     */
    private int clickId;

    /**
     * Hint image over the cards; hidden as soon as a card is picked.
     */
    private MyImage image_text;
    /**
     * Created in getGroup but attached to group only after a pick; in the GameSpecial.button cases
     * both buttons start at alpha 0 and fade in at reveal.
     */
    private MyImgButton button_buyAll;
    private MyImgButton button_undo;

    /**
     * 初始化奖品
     */
    @Override
    public void init() {
        // Two prize tables, chosen by getAB; each has seven entries, one per unpicked card,
        // matched by position across the id, name and count arrays. For example, entry 2 of the
        // first table pairs IMG_EQUIPMENT40 with count 10.
        list_libao = new ArrayList<>();
        if (GMain.payInter.getAB() != 3) {
            int[] libaoIDS = {PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_EQUIPMENT40, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_SHOP19};
            String[] names = {"金币", "勾玉", "开局冲刺", "金币", "护盾", "终极冲刺", "勾玉"};
            int[] libaoNum = {2500, 100, 10, 2500, 5, 5, 100};
            for (int i = 0; i < libaoIDS.length; i++) {
                luckGift gift = new luckGift(libaoIDS[i], libaoNum[i], names[i]);
                list_libao.add(gift);
            }
        } else {
            int[] libaoIDS = {PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT43, PAK_ASSETS.IMG_SHOP13};
            String[] names = {"金币", "勾玉", "体力", "终极冲刺", "护盾", "生命接力", "金币"};
            int[] libaoNum = {3888, 400, 10, 10, 10, 10, 5000};
            for (int i = 0; i < libaoIDS.length; i++) {
                luckGift gift = new luckGift(libaoIDS[i], libaoNum[i], names[i]);
                list_libao.add(gift);
            }
        }
        // group must exist and groupClick must be created by initGroup before getGroup runs,
        // because getGroup adds actors to both.
        group = new Group();
        initGroup();
        addActor(getGroup());
        // The listener sits on the dialog itself, so a tap on any child card reaches it by
        // bubbling, with the card as the event target.
        addListener(new MyInputListener());

        // The dialog sits at y 480 and group moves down by 480 over 0.3 s, so the content starts a
        // full screen height up and settles at screen y 0, easing out sharply with pow5Out.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f,
                Interpolation.pow5Out));
    }

    @Override
    public void exit() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    private void addAphleAction(Actor actor) {
        Action hide = Actions.alpha(0, 0);
        Action deAction = Actions.delay(0.8f);
        Action show = Actions.alpha(1, 0.3f);
        actor.addAction(Actions.sequence(hide, deAction, show));
    }

    /**
     * 当点击购买全部时屏幕任意地方都可点击
     */
    private void touchAnyWhere(final Actor touchActor) {
        // This 848 by 480 actor is added to group after every child already present, so it lies
        // above them and becomes the hit target for taps on them. It copies the given actor's
        // name, so such a tap reports that name, and its touchDown returns true to claim the
        // touch.
        Actor actor = new Actor();
        actor.setBounds(0, 0, 848, 480);
        actor.setName(touchActor.getName());
        group.addActor(actor);
        actor.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
    }

    @Override
    public Group getGroup() {
        // Builds all the static content and returns group; the buttons are only created here, not
        // added to group.
        MyImage image_background = new MyImage
                (MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);

        MyImage image_title = new MyImage
                (MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW0), 424, 64, 4);

        image_text = new MyImage
                (MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW1), 430, 330, 4);
        image_text.standOut(1.15f);
        // GameSpecial.button picks the layout. Case 0 puts buy-all at 284 and undo at 564 on y
        // 435. Cases 1 and 2 put buy-all at 588,421 and undo near the top, shifted left when
        // addgetRightTop is set. Each case sets both buttons to alpha 0 so the later alpha action
        // can fade them in.
        switch (GameSpecial.button) {
            case 0:
                if ((GMain.payInter.getAB() == 0 || GMain.payInter.getAB() == 4)) {
                    button_buyAll = new MyImgButton
                            (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 284, 435, "buyAll", 4);
                } else {
                    button_buyAll = new MyImgButton
                            (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 284, 435, "buyAll", 4);

                }
                button_undo = new MyImgButton
                        (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 564, 435, "undo", 4);
                button_buyAll.setColor(1, 1, 1, 0);
                button_undo.setColor(1, 1, 1, 0);
                break;
            case 1:
                button_buyAll = new MyImgButton
                        (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 588, 421, "buyAll", 4);
                button_undo = new MyImgButton
                        (MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), GameSpecial.addgetRightTop ? 200 : 655, 52, "undo", 4);
                button_buyAll.setColor(1, 1, 1, 0);
                button_undo.setColor(1, 1, 1, 0);

                break;
            case 2:
                if (GameSpecial.price == 0) {
                    button_buyAll = new MyImgButton
                            (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 588, 421, "buyAll", 4);
                } else {
                    button_buyAll = new MyImgButton
                            (MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 588, 421, "buyAll", 4);
                }
                button_undo = new MyImgButton
                        (MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT14), GameSpecial.addgetRightTop ? 190 : 655, 52, "undo", 4);
                button_buyAll.setColor(1, 1, 1, 0);
                button_undo.setColor(1, 1, 1, 0);

                break;
        }

        // When getAB is 3, the buy-all button is replaced by one loaded by file name, whatever the
        // switch chose; this replacement is not made transparent here.
        if (GMain.payInter.getAB() == 3) {
            button_buyAll = new MyImgButton
                    (GAssetsManager.getTextureRegion("qblq.png"), 588, 421, "buyAll", 4);

        }

        group.addActor(image_background);
        group.addActor(image_title);
        if (GameSpecial.addgetRightTop) {
            // Takes the buy-all button's name, so a tap on it carries the same name as buy-all.
            button_y = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 660, 52, button_buyAll.getName(), 4, Touchable.enabled);
        }

        // Frame i sits at x = i*110+254 on the y 150 row, and frame i+4 at the same x on the y 260
        // row; for example, frame 6 sits at x 474, y 260. Frames are untouchable, so they never
        // become tap targets.
        for (int i = 0; i < 4; i++) {
            MyImage image = new MyImage
                    (MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), i * 110 + 254, 150, "frame" + i, 4, Touchable.disabled);
            image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            group.addActor(image);
            MyImage image2 = new MyImage
                    (MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13), i * 110 + 254, 260, "frame" + (i + 4), 4, Touchable.disabled);
            image2.setOrigin(image2.getWidth() / 2, image2.getHeight() / 2);
            group.addActor(image2);
        }

        // The cards mirror the frame layout and use the bare index as their name, which the
        // listener parses. Their origins are centred so that scaleTo(0, 1) later flips each card
        // around its middle.
        for (int i = 0; i < 4; i++) {
            MyImage image = new MyImage
                    (MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), i * 110 + 254, 150, "" + i, 4, Touchable.enabled);
            image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            groupClick.addActor(image);
            MyImage image2 = new MyImage
                    (MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2), i * 110 + 254, 260, "" + (i + 4), 4, Touchable.enabled);
            image2.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            groupClick.addActor(image2);
        }
        // groupClick is added after the frames so the cards draw over them, and image_text is
        // added last so it draws over the cards.
        group.addActor(groupClick);
        groupClick.addActor(image_text);
        return group;
    }

    private void initGroup() {
        groupClick = new GGroupEx();
    }

    class MyInputListener extends InputListener {
        String luckName;

        /**
         * Claims only the first pointer, so touchUp arrives only for pointer 0 and a second finger
         * cannot start another pick.
         */
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return pointer == 0;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            Actor tempActor = event.getTarget();
            String index;
            index = tempActor.getName();

            // Taps on unnamed actors are ignored; named actors that are not cards, such as buttons
            // or frames, fail the check below and do nothing here.
            if (index == null || pointer > 1)
                return;
            System.out.println(index);

            // Names are compared as strings, so each card's name must remain exactly its index for
            // this check and for the parseInt below.
            if (index.equals("0") || index.equals("1") || index.equals("2") || index.equals("3")
                    || index.equals("4") || index.equals("5") || index.equals("6") || index.equals("7")) {

                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);

                // Disables all eight cards at the first pick, so one tap yields one reward, however
                // soon another tap follows. findActor searches nested groups, so it reaches the
                // cards inside groupClick.
                for (int i = 0; i < 8; i++) {
                    group.findActor("" + i).setTouchable(Touchable.disabled);
                }
                // Hiding the hint and shrinking card and frame to zero width starts the flip;
                // actionShow runs after a 0.3 s delay, just as the flip reaches zero width.
                image_text.setVisible(false);
                clickId = Integer.parseInt(index);
                final MyImage image = (MyImage) groupClick.findActor(index);
                final MyImage image_frame = (MyImage) group.findActor("frame" + index);
                image.addAction(Actions.scaleTo(0, 1, 0.3f));

                image_frame.addAction(Actions.scaleTo(0, 1, 0.3f));

                // Runs once, at the midpoint of the flip: it draws the reward, swaps the card
                // face, grows the card back, shows the count, attaches the buttons and credits the
                // reward.
                GSimpleAction actionShow = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        // MyLuck.getLuck draws from the listed ids; luckName is kept on the
                        // listener so the next step in the sequence can label the card.
                        MyLuck luck = MyLuck
                                .getLuck(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20});
                        luckName = luck.getType().getName();
                        if (GMain.payInter.getAB() != 3) {
                            image.setTextureRegion(MyAssetsTools.getRegion(luck
                                    .getImage() + ".png"));
                        } else {
                            image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT30));
                        }
                        image.setScale(0);

                        // This local size shadows the field. Gold and Diamond target 55 pixels and
                        // everything else 65, divided by the region width to give a scale; a
                        // 110-pixel-wide region would end at 0.5 for gold, or about 0.59
                        // otherwise.
                        int scaleNum;
                        switch (luck.getType()) {
                            case Gold:
                            case Diamond:
                                scaleNum = 55;
                                break;

                            default:
                                scaleNum = 65;
                                break;
                        }
                        image.addAction(Actions.scaleTo(scaleNum
                                / image.getWidth(), scaleNum / image.getWidth(),
                                0.3f));

                        image_frame.setTextureRegion(MyAssetsTools
                                .getRegion(PAK_ASSETS.IMG_FABAO26));
                        image_frame.addAction(Actions.scaleTo(1, 1, 0.3f));

                        // The count text is "x" plus the amount, so a count of 5 reads "x5"; it
                        // sits 33 above the card's position and grows from 0 to 0.8, but is
                        // attached only when getAB is not 3.
                        GNumSprite num_magic = new GNumSprite(
                                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + luck.getNum(), "x", -4, 4);
                        num_magic.setOrigin(num_magic.getWidth() / 2,
                                num_magic.getHeight() / 2);
                        num_magic.setPosition(image.getX(),
                                image.getY() + 33);
                        num_magic.setScale(0);
                        Action aa = Actions.scaleTo(.8f, .8f, 0.3f);
                        num_magic.addAction(aa);
                        if (GMain.payInter.getAB() != 3)
                            group.addActor(num_magic);

                        // effect receives the burst here and, through the endless action below,
                        // the later star particles as well.
                        final GEffectGroup effect = new GEffectGroup();
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGGUANJL_BOOM).create(image.getX(), image.getY(), effect);
                        group.addActor(effect);
                        // When getAB is not 3, the buttons attach now, with buy-all at index 0 so
                        // it draws behind everything and undo on top. The delayed step re-attaches
                        // them, which only reorders them, because scene2d's addActor first removes
                        // an actor from its old parent.
                        if (GMain.payInter.getAB() != 3) {
                            group.addActorAt(0, button_buyAll);
                            group.addActor(button_undo);
                            if (button_y != null) {
                                group.addActor(button_y);
                            }
                        }

                        if (GMain.payInter.getAB() == 0 && GameSpecial.isLTParent) {
                            Label itemHint = new Label("开局冲刺，护盾，终极冲刺，生命接力道具可在无尽模式中使用", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                            itemHint.setPosition(424 - itemHint.getWidth() / 2 + 55, 480 - itemHint.getHeight());
                            itemHint.setFontScale(0.8f);
                            group.addActor(itemHint);
                        }

                        // Fades both buttons in from the alpha 0 given in getGroup.
                        button_buyAll.addAction(Actions.alpha(1, .3f, Interpolation.fade));
                        button_undo.addAction(Actions.alpha(1, .3f, Interpolation.fade));

                        // The drawn reward is credited at reveal time, 0.3 s after the tap.
                        MyReward.addReward(luck.getType(), luck.getNum());
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        MyHit.hint("恭喜您获得" + luck.getType() + "X" + luck.getNum(), Color.WHITE, 25);
                        // Never-ending action: it returns false, so it runs every frame while
                        // group lives, and every tenth frame it spawns a star at a random point
                        // within x 30 to 818 and y 30 to 450.
                        group.addAction(new GSimpleAction() {
                            int index;

                            @Override
                            public boolean act(float delta) {
                                index++;
                                if (index % 10 == 0) {
                                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR)
                                            .create(GTools.getRandom(30, 818),
                                                    GTools.getRandom(30, 450), effect);
                                }
                                return false;
                            }
                        });
                        // Returning true ends actionShow, so the sequence moves on to the
                        // labelling step.
                        return true;
                    }
                };

                // Timeline for the picked card: a 0.3 s delay, actionShow, the name label, a 2 s
                // pause, then the final button and offer setup.
                image.addAction(Actions.sequence(Actions.delay(0.3f),
                        actionShow, new GSimpleAction() {

                            @Override
                            public boolean act(float delta) {
                                // With getAB 3, the label shows a fixed text instead of the drawn
                                // reward's type name.
                                if (GMain.payInter.getAB() == 3)
                                    luckName = "超值礼包";
                                Label label_magicName = new Label(luckName, new Label.LabelStyle(MyAssets.font, Color.WHITE));
                                label_magicName.setPosition(image.getX() - label_magicName.getWidth() / 2, image.getY() - 45);
                                group.addActor(label_magicName);
                                return true;
                            }
                        }, Actions.delay(2), new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                // Attaches the buttons again, which also covers the getAB 3 case
                                // where actionShow skipped them.
                                group.addActorAt(0, button_buyAll);
                                group.addActor(button_undo);
                                if (button_y != null) {
                                    group.addActor(button_y);
                                }

                                // Only for getAB 3: adds the price label and an optional pointer
                                // particle at buy-all, then shows either an interstitial ad or a
                                // gift popup on the top layer, depending on MyUITools.isNoAandAD.
                                // The popup path sets the GameSpecial and screen flags first.
                                if (GMain.payInter.getAB() == 3) {
                                    addlabel();
                                    if (GameSpecial.hand) {
                                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group);
                                    }
                                    if (MyUITools.isNoAandAD()) {
                                        MyUITools.showInterstitialAd(null);
                                    } else {
                                        GameSpecial.isCZorHH = GameSpecial.CZLB;
                                        GameSpecial.isShowNewLB = true;
                                        MyLuckyDrawScreen.isLuckGift = true;
                                        GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
                                    }
                                }

                                return true;
                            }
                        }));
                //初始化其他卡牌中的物品
                Collections.shuffle(list_libao);
                int j = 0;
                for (int i = 0; i < 8; i++) {
                    if (i != clickId) {
                        j++;
                        initLibao(i, j);
                    }
                }
                // Adds a pointer particle at buy-all, rotated -80 degrees, when GameSpecial.hand
                // is set and getAB is not 3; for getAB 3 the pointer comes in the delayed step
                // instead.
                if (GMain.payInter.getAB() != 3) {
                    if (GameSpecial.hand) {
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group)
                                .setRotation(-80);
                    }
                }
                // With isBuyALL set, a full-screen catcher carrying buy-all's name is laid over
                // the dialog's current content.
                if (GameSpecial.isBuyALL)
                    touchAnyWhere(button_buyAll);
            }

        }
    }

    /**
     * Reveals card i with prize entry id-1, since id is 1-based. The flip starts at 0.4 s, the
     * texture swaps at 0.7 s and the card has grown back by 1.3 s; the count sprite grows from 1.0
     * s and the name label appears at 1.3 s.
     */
    private void initLibao(int i, int id) {
        int index = -1;
        Object[] temps = new Object[8];
        Random random = new Random();
        HashMap<Object, Object> hashtable = new HashMap<Object, Object>();
        final MyImage image = (MyImage) group.findActor(i + "");
        do {
            int number = random.nextInt(8);
            if (!hashtable.containsKey(number)) {
                index++;
                temps[index] = number;
                hashtable.put(number, number);
            }
        } while (hashtable.size() != 8);

        // id runs from 1 to 7 in the listener, so this index stays within the seven-entry list.
        final luckGift gift = list_libao.get(id - 1);

        if (gift.getId() == PAK_ASSETS.IMG_SHOP13 || gift.getId() == PAK_ASSETS.IMG_SHOP19) {
            // Only IMG_SHOP13 and IMG_SHOP19 get the smaller 55 size, matching the Gold/Diamond size
            // for the picked card. It is stored in the field, so it must be read before the next
            // initLibao call.
            scaleNum = 55;
        } else {
            scaleNum = 65;
        }
        // 设置缩放和显示图片，添加结果
        image.addAction(Actions.sequence(Actions.delay(0.4f),
                Actions.scaleTo(0, 1, 0.3f), new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        image.setScale(0);
                        image.setTextureRegion(MyAssetsTools.getRegion(gift
                                .getId()));
                        return true;
                    }
                }, Actions.delay(0.3f), Actions.scaleTo(scaleNum / image.getWidth(),
                scaleNum / image.getHeight(), 0.3f)));
        // 卡框缩放显示
        group.findActor("frame" + i).addAction(
                Actions.sequence(Actions.delay(0.4f),
                        Actions.scaleTo(0, 1, 0.3f), Actions.delay(0.3f),
                        Actions.scaleTo(1, 1, 0.3f)));
        // 添加底部数字
        GNumSprite num_magic = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x" + gift.getNum(), "x", -4, 4);
        // The count sprite is added at once but stays at scale 0, and so invisible, until its 1.0
        // s delay ends.
        num_magic.setScale(0);
        num_magic.setPosition(image.getX(), image.getY()+33);
        num_magic.addAction(Actions.sequence(Actions.delay(1.0f), Actions.scaleTo(0.8f, 0.8f,
                0.3f), new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                // The label is centred horizontally on the card's x and placed 45 below it.
                Label label_magicName = new Label(gift.getName(),
                        new Label.LabelStyle(MyAssets.font, Color.WHITE));
                label_magicName.setPosition(image.getX()
                        - label_magicName.getWidth() / 2,
                        image.getY() - 45);
                group.addActor(label_magicName);
                return true;
            }
        }));
        group.addActor(num_magic);
    }

    /**
     * Plain holder for one prize entry: the region id for the card face, the count shown as "x"
     * plus the count, and the display name used for the label.
     */
    class luckGift {
        private int id;
        private int num;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public luckGift(int id, int num, String name) {
            super();
            this.id = id;
            this.num = num;
            this.name = name;
        }

    }

    /**
     * Adds a price label only when GameSpecial.price is 2, centred on x 424 but shifted 20 left,
     * with its top 10 below y 480.
     */
    private void addlabel() {
        if (GameSpecial.price == 2) {

            Label label_luc = new Label("购买28元礼包，立即获得价值128元豪华大礼包一份。", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
            label_luc.setPosition(424 - label_luc.getWidth() / 2 - 20, 480 - label_luc.getHeight() - 10);
            group.addActor(label_luc);

            // priceBlur values 0, 1 and 2 set the label's alpha to 0.2, 1 and 0.5; any other value
            // leaves the label's color unchanged.
            switch (GameSpecial.priceBlur) {
                case 0://模糊程度大
                    label_luc.setColor(1, 1, 1, 0.2f);
                    break;
                case 1://正常
                    label_luc.setColor(1, 1, 1, 1);
                    break;
                case 2://模糊程度中
                    label_luc.setColor(1, 1, 1, 0.5f);
                    break;
            }
        }

    }

    private void addLable1() {
        if (GameSpecial.price == 2) {
            String lqOrgm = "领取";
            if (GMain.payInter.getAB() == 2) {
                lqOrgm = "购买";
            }
            if (GMain.payInter.getAB() == 3) {
                if (GameSpecial.isButtonLinqu) {
                    lqOrgm = "领取";
                } else {
                    lqOrgm = "购买";
                }
            }

            Label hint;
            switch (GameSpecial.priceBlur) {
                case 0:
                    hint = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    hint.setPosition(424 - hint.getWidth() / 2, 480 - hint.getHeight() - 10);
                    break;
                case 1:
                    hint = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
                    hint.setPosition(424 - hint.getWidth() / 2, 480 - hint.getHeight() - 10);
                    break;
                case 2:
                    hint = new Label("仅需20元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    hint.setPosition(590, 76);
                    break;
                default:
                    hint = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
                    hint.setPosition(424 - hint.getWidth() / 2, 480 - hint.getHeight() - 10);
                    break;
            }

            group.addActor(hint);
        }
    }

}
