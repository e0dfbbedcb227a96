/*
 * Builds and drives a scene2d mount-selection dialog: a six-head carousel clipped to a strip, the
 * selected mount's animation, name and level, buy, use and upgrade buttons, skill icons and a
 * hexagonal ability chart. getGroup assembles everything into the static root group, and each
 * frame run refreshes the level readout. One MyInputListener routes every touch by the target
 * actor's name: dragging and snapping the carousel, picking a mount, buying it with gold or
 * diamonds, selecting or deselecting it, and closing the reward overlay built by showMount. The
 * current mount index lives in the static mountID, which initShape, initSkills, changeButton and
 * the listener all read. After mountID changes, the code calls changeButton, initShape and
 * initSkills to rebuild the panel. initGroup must run before getGroup, because getGroup and
 * initShape add into the groups it creates.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyMountDialog extends MyGroup implements MyDialog {

    /**
     * Index of the mount currently shown. getGroup seeds it from the saved selection, and the
     * listener changes it when a head is picked. It is static so the static initShape can read it.
     */
    public static int mountID;
    /**
     * Root of all dialog content; static because initShape re-adds the chart to it.
     */
    private static Group group;

    /**
     * Holds the ability chart's dots and triangles; initShape empties and refills it on every
     * refresh.
     */
    private static Group group_shape;
    /**
     * The six chart vertices as {x, y}. The dot loop in initShape fills them and the triangle loop
     * reads them.
     */
    private static float[][] position = new float[6][2];

    private Group group_skill;
    private Group group_mount;

    private SpineActor spine_role;

    private MyImgButton button_upgrade;

    private GParticleSprite particle_upgrade;

    private MyImage image_costType;
    private MyImage button_use;

    private MyImgButton button_buy;
    private GParticleSprite particle_buy;

    /**
     * Refreshed from game data every frame in run, so upgrades made elsewhere show at once.
     */
    private int mountLevel;
    private boolean isGetMount;

    private GNumSprite num_cost;
    private GNumSprite num_lev;

    private Group group_role;
    private MyImage image_name;
    /**
     * The six carousel heads in creation order; index i starts at x = 85 + 100 * i. It is rebuilt
     * on each initRole.
     */
    private static ArrayList<MyHeadRole> list_headRole;

    /**
     * Cleared on touch down and set once a drag moves 20 px or more horizontally. touchUp reads it
     * to tell a tap from a drag that needs snapping.
     */
    private static boolean isDragged;
    /**
     * Six head images, the same three in the same order twice. This matches the names in initRole,
     * where heads 3 to 5 reuse the digits 0 to 2, so the wrapping carousel never shows a gap.
     */
    private static int[] headSmall = {PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134, PAK_ASSETS.IMG_CHARACTER135, PAK_ASSETS.IMG_CHARACTER136, PAK_ASSETS.IMG_CHARACTER134};

    /**
     * Filled by initShape. Entries 0 to 5 are chart radii in pixels, 6 and 7 hold score and gold
     * values for level lev, and 8 and 9 are zero.
     */
    public static float[] ability = new float[10];

    @Override
    public void init() {
        // Must precede getGroup, which adds actors into group and, through initShape, into
        // group_shape.
        initGroup();
        addActor(getGroup());
        addListener(new MyInputListener());

        // The dialog sits 480 up while its content slides down 480 in 0.3 s, so the panel enters
        // from above and comes to rest at the dialog's base position.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, .3f, Interpolation.pow5Out));
    }

    private void initGroup() {
        group = new Group();
        group_shape = new Group();
    }

    @Override
    public void exit() {

    }

    @Override
    public void run(float delta) {
        super.run(delta);

        // Level array is indexed by mountID, which is 0 to 2 once getGroup has run.
        mountLevel = MyData.gameData.getMountLev()[mountID];
        // Skips frames before initRole has created the sprite. When it exists, the text reads
        // level/max, for example "3/10".
        if (num_lev != null)
            num_lev.setNum(mountLevel + "/" + MyMount.mountData.get(mountID).getLevelMax());

    }

    @Override
    public Group getGroup() {

        // -1 means no mount is selected (set by the mountCancel button), so the dialog then opens
        // on mount 0.
        mountID = MyData.gameData.getMountSelectId();
        if (mountID == -1)
            mountID = 0;

        MyMount mount = MyMount.mountData.get(mountID);

        // 背景
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424, 260, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER52), 424, 82, 4);

        // 属性指示背景
        MyImage image_attribute = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 659, 213, 4);
        image_attribute.setOrigin(image_attribute.getWidth() / 2, image_attribute.getHeight() / 2);
        // Origin is centred first so the 0.7 scale shrinks the panel around its middle rather than
        // toward a corner.
        image_attribute.setScale(0.7f);

        // 升级按钮
        button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 655, 420, "upgrade", 4);

        // 购买
        image_costType = new MyImage(MyAssetsTools.getRegion(mount.getBuyCostType() == MyReward.reward.Gold ? PAK_ASSETS.IMG_CHARACTER138 : PAK_ASSETS.IMG_CHARACTER139), 630, 370,
                4);
        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyMount.mountData.get(mountID).getBuyCost(), "", -3, 0);
        // Number starts 20 px right of the currency icon and is centred on the icon's y.
        num_cost.setPosition(image_costType.getX() + 20, image_costType.getY() - num_cost.getHeight() / 2);
        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 655, 420, "buy", 4);

        group.addActor(image_background);
        group.addActor(image_title);

        group.addActor(button_upgrade);
        // Particle placed on its button; changeButton ties its visibility to that button.
        particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);

        group.addActor(button_buy);
        particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);

        group.addActor(image_costType);
        group.addActor(num_cost);

        group.addActor(image_attribute);

        // initRole ends with changeButton, which uses the buy, upgrade, cost and particle actors,
        // so those must exist first. initShape and initSkills come after so their groups draw
        // above the attribute panel.
        initRole();
        initSkills();
        initShape();

        return group;
    }

    public void initSkills() {

        // On later calls the existing group is detached and emptied, then re-added at the end, so
        // icons from the previous mount don't pile up.
        if (group_skill == null) {
            group_skill = new Group();
        } else {
            group_skill.remove();
            group_skill.clear();
        }

        // 技能
        int[] tempSkills = MyMount.mountData.get(mountID).getLvSkill0();
        final ArrayList<Integer> skills = new ArrayList<Integer>();
        for (int i = 0; i < tempSkills.length; i++)
            skills.add(tempSkills[i]);

        int skillNum = -1;
        int skillX;
        // Skills whose image name is "0" get no icon. skillNum counts only the icons that are
        // drawn, so gaps don't leave holes in the layout.
        for (int i = 0; i < tempSkills.length; i++) {
            if ("0".equals(MyData.roleSkillData.get(tempSkills[i]).getImgName()))
                continue;
            skillNum++;
            // Two columns 60 px apart and rows 60 px apart, starting at 82, 198. For example, the
            // third shown icon (skillNum 2) lands at 82, 258 and the fourth at 142, 258.
            skillX = skillNum % 2 == 0 ? 0 : 60;
            MyImgButton button_skill = new MyImgButton(MyAssetsTools.getRegion(
                    MyData.roleSkillData.get(tempSkills[i]).getImgName() + ".png"), 82 + skillX,
                    198 + skillNum / 2 * 60, "skill" + tempSkills[i], 4);
            button_skill.setOrigin(button_skill.getWidth() / 2, button_skill.getHeight() / 2);
            button_skill.setScale(.7f);
            group_skill.addActor(button_skill);
        }

        // Re-adding puts the skill group above everything added to group so far.
        group.addActor(group_skill);

    }

    private void initRole() {
        // 剪切
        GClipGroup clip_role = new GClipGroup();

        // Holds the heads; it is placed in clip_role so heads that slide outside the strip are cut
        // off.
        group_role = new Group();

        list_headRole = new ArrayList<MyHeadRole>();

        // 坐骑名字
        image_name = new MyImage(MyAssetsTools.getRegion(MyUITools.mountName[mountID]), 105, 140, 4);
        // X is recomputed from the texture's width, so names of different lengths sit at a
        // consistent offset from 105 + 23.
        image_name.setX(image_name.getWidth() / 2 + 105 + 23);

        MyImage image_level = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 350, 150, 4);
        // Initial text is only "level/"; run replaces it with the full level/max text on the first
        // frame.
        num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyData.gameData.getMountLev()[mountID] + "/", "/", 0, 0);
        num_lev.setPosition(image_level.getX() + 30, image_level.getY() - 8);

        button_use = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2), 445, 345, 4);
        // The listener dispatches on this name. changeButton renames the same actor to mountCancel
        // when its mount is already selected.
        button_use.setName("use");
        button_use.setTouchable(Touchable.enabled);

        spine_role = new SpineActor(MyUITools.mountInset[mountID]);
        spine_role.setPosition(300, 280);
        spine_role.setAnimation(0, "animation", true);

        MyHeadRole image;
        for (int i = 0; i < 6; i++) {
            // Heads start 100 px apart at x = 85, 185, …, 585.
            image = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), 85 + 100 * i, 395, 4);
            image.setID(i);
            image.setTouchable(Touchable.enabled);
            // The digit after "headRole" (character 8) is the mount id the head stands for. Heads
            // 3 to 5 map back to 0 to 2.
            image.setName("headRole" + (i > 2 ? i - 3 : i));
            list_headRole.add(image);
            group_role.addActor(image);
        }

        group.addActor(spine_role);
        // Invisible touchable area over the mount animation. Touches on it drag or tap the
        // carousel through whichever head is currently centred.
        Actor actor = new Actor();
        actor.setBounds(70, 135, 400, 235);
        actor.setName("test");
        actor.setTouchable(Touchable.enabled);
        group.addActor(actor);
        // Only the 290×150 window starting at 130, 346 of the head strip is drawn.
        clip_role.setClip(130, 346, 290, 150);
        clip_role.addActor(group_role);

        group.addActor(image_name);
        group.addActor(image_level);
        group.addActor(num_lev);
        group.addActor(button_use);
        group.addActor(clip_role);

        // Zero-duration move that centres the head with index mountID at x 268. For example, with
        // mountID 1, head 1 moves from 185 to 268 and all others shift by the same 83 px.
        MyHeadRole.moveList(268 - list_headRole.get(mountID).getX(), 0, list_headRole, 0);

        // Sets buy or use button state for the mount shown.
        changeButton();

    }

    /**
     * Carousel head. Each frame it wraps its x into a fixed band and scales itself by distance
     * from the centre slot, so the list behaves like a ring and the centred head stands out.
     */
    static class MyHeadRole extends MyImage {

        int id;

        public void setIsRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        /**
         * Stored by setIsRefresh; no other reads appear in this class.
         */
        boolean isRefresh;

        public void setID(int id) {
            this.id = id;
        }

        public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
            super(region, x, y, anchor);

        }

        // 移动
        public static void getHeadChoice(ArrayList<MyHeadRole> list, float touchx, float touchy, float touchx1,
                                         float touchy1, float x, float y, float offx, String selectId) {
            int id = Integer.parseInt(selectId);

            for (int i = 0; i < id; i++) {
                list.get(i).setX(touchx1 - (id - i) * offx);
            }

            for (int j = id; j < 6; j++) {
                list.get(j).setX((j - id) * offx + touchx1);

            }
        }

        // 缩放
        @Override
        public void act(float delta) {
            super.act(delta);

            // Origin is reset every frame so scaling stays centred on the head whatever its size.
            this.setOrigin(getWidth() / 2, getHeight() / 2);
            // Wraps x into a band from 65 to 670 with a 605 px period. For example, a head dragged
            // to 40 moves to 645, and one at 700 moves to 95, so the six heads act as a ring.
            if (this.getX() < 65) {
                this.setX(this.getX() + 605);
            }
            if (this.getX() > 670) {
                this.setX(this.getX() - 605);
            }

            // Only a head strictly between 220 and 300 reaches full scale. Code elsewhere finds
            // the selected head by checking for scaleX == 1, so this window defines the selection.
            // Every other position gets 0.7.
            if (this.getX() > 220 && this.getX() < 300) {
                this.setScale(1);
            } else if ((this.getX() > 150 && this.getX() <= 220) || (this.getX() >= 300 && this.getX() < 380)) {
                this.setScale(.7f);

            } else {
                this.setScale(.7f);
            }

            // Every branch sets y to 415, so any head with 0 < x <= 500 sits at 415; heads outside
            // that range keep their y.
            if (getX() > 0 && getX() <= 500) {
                if (this.getX() <= 268) {
                    this.setY(415);
                } else {
                    if (this.getX() - 268 > 268) {
                        this.setY(415);

                    } else {
                        this.setY(415);
                    }
                }
            }

        }

        // 递进移动，累计offx
        public static void moveList(float offx, float offy, ArrayList<MyHeadRole> list, float duration) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addAction(Actions.moveBy(offx, offy, duration));
            }
        }

    }

    class MyInputListener extends InputListener {

        /**
         * Head that was centred (scale 1) when a touch began on the test area; it stands in for
         * that area in drag and release handling.
         */
        Actor tempActor;
        /**
         * Press point and latest drag point, in the dialog's local coordinates.
         */
        float touchx, touchy, touchx1, touchy1;
        /**
         * Carousel index, as a string, of the head that should follow the finger while dragging.
         */
        String temp;
        boolean isCanTouch = true;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            boolean result = false;

            // Only the first pointer is tracked. Returning true only for named targets means
            // scene2d sends drag and release events for this touch only when a named actor was
            // hit.
            if (pointer == 0) {
                isCanTouch = false;
                touchx = x;
                touchy = y;
                isDragged = false;
                String name;
                Actor tempActor = event.getTarget();
                name = tempActor.getName();
                if (name != null && pointer <= 1) {

                    if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")) {

                        // Character 8 of the name is the head's digit, for example "headRole2"
                        // gives "2".
                        temp = name.substring(8, 9);

                    } else if (name.equals("test")) {
                        // After this loop, tempActor is the selected head, the one at scale 1. Its
                        // position becomes the drag origin.
                        for (int i = 0; i < list_headRole.size(); i++) {
                            if (list_headRole.get(i).getScaleX() == 1) {
                                this.tempActor = list_headRole.get(i);

                            } else {
                                continue;
                            }
                        }
                        // Uses the mount index as the carousel index, so the head at that index is
                        // the one placed under the finger while dragging.
                        temp = mountID + "";
                        // The drag threshold for the test area is then measured from the centred
                        // head's x, not from the press point.
                        touchx = this.tempActor.getX();
                        touchy = this.tempActor.getY();

                    }
                    result = true;
                }

            }
            return result;

        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {

            super.touchDragged(event, x, y, pointer);
            touchx1 = x;
            touchy1 = y;
            // Moves under 20 px horizontally are ignored, so a slightly shaky tap still counts as
            // a tap.
            if (Math.abs(touchx1 - touchx) < 20) {

                return;
            } else {

                isDragged = true;
                String name;
                Actor tempActor = event.getTarget();
                name = tempActor.getName();
                if (name != null && pointer <= 1) {

                    if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")) {

                        // Lays the whole carousel out around the finger so the head with index
                        // temp follows it.
                        MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, tempActor.getX(),
                                tempActor.getY(), 100, temp);

                    } else if (name.equals("test")) {

                        MyHeadRole.getHeadChoice(list_headRole, touchx, touchy, touchx1, touchy1, this.tempActor.getX(),
                                this.tempActor.getY(), 100, temp);

                    }
                }
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            boolean isrefresh = true;
            boolean isHeadRole = true;
            // A release on the test area is treated as a release on the head that was centred at
            // touch down.
            Actor tempActor = event.getTarget();
            if ("test".equals(tempActor.getName())) {
                tempActor = this.tempActor;
            }
            String name = tempActor.getName();
            float temp = tempActor.getX();
            // 头像间距100、起点85，用于拖动后吸附到最近的位置
            int remainder = (int) Math.abs((temp - 85) % 100);
            // Example: x 262 gives 177, so slot 1 and remainder 77. Because 77 > 40, the head
            // snaps to 2 * 100 + 85 = 285, a move of 23. An x of 210 gives remainder 25, so the
            // head snaps back to 185, a move of -25.
            int slot = (int) ((temp - 85) / 100);
            int nearestSlot = slot;

            if (name != null && pointer <= 1) {

                // 购买
                if (name.equals("buy")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    MyMount tempMount = MyMount.mountData.get(mountID);
                    // The balance check uses subtraction, so exact change is accepted. A cost type
                    // that is neither Gold nor Diamond buys nothing but still triggers the refresh
                    // below.
                    if (tempMount.getBuyCostType() == MyReward.reward.Gold) {

                        if (MyData.gameData.getGold() - tempMount.getBuyCost() >= 0) {
                            MyData.gameData.addGolds(-tempMount.getBuyCost());
                            MyData.gameData.setMountPurchased(mountID, true);
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
                            // Record slot 1 is written with achievement data; slot 0 elsewhere is
                            // written with game data.
                            GRecord.writeRecord(1, MyData.achieventData);
                            showMount(mountID);
                        } else {
                            MyHit.hint("金币不足", new Color(Color.WHITE), 25f);
                            MyUITools.lockOfDG();
                            // No purchase happened, so the panel rebuild at the end is skipped.
                            isrefresh = false;
                        }

                    } else if (tempMount.getBuyCostType() == MyReward.reward.Diamond) {
                        if (MyData.gameData.getDiamond() - tempMount.getBuyCost() >= 0) {
                            MyData.gameData.addDiamonds(-tempMount.getBuyCost());
                            MyData.gameData.setMountPurchased(mountID, true);
                            MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
                            GRecord.writeRecord(1, MyData.achieventData);
                            showMount(mountID);
                        } else {
                            MyHit.hint("勾玉不足", new Color(Color.WHITE), 25f);
                            MyUITools.lockOfDG();
                            isrefresh = false;
                        }
                    }

                } else if (name.equals("use")) {
                    // Selecting the already-selected mount does nothing, so no sound is played and
                    // nothing is saved.
                    if (mountID != MyData.gameData.getMountSelectId()) {
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        MyData.gameData.setMountSelectId(mountID);
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                } else if (name.equals("mountCancel")) {
                    // -1 means no mount is selected; getGroup falls back to mount 0 for display
                    // when this value is read.
                    MyData.gameData.setMountSelectId(-1);
                    GRecord.writeRecord(0, MyData.gameData);
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

                } else if (name.equals("Sure")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Reached through the overlay's own listener. The refresh below then runs with
                    // buttons updated for the newly owned mount.
                    group_mount.remove();
                    group_mount.clear();
                } else if (name.equals("headRole0") || name.equals("headRole1") || name.equals("headRole2")
                        || name.equals("test")) {

                    // Tap path. Tapping the head already shown returns early, skipping the
                    // animation and refresh. Otherwise the tapped head jumps to the centre slot at
                    // 268.
                    if (isDragged == false) {
                        if (name.substring(8, name.length()).equals(mountID + "")) {
                            return;
                        } else {
                            MyHeadRole.moveList(268 - temp, 0, list_headRole, 0);
                            GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        }

                    } else {
                        // Drag path: slides every head by the amount that puts the released head
                        // on the nearer slot, using the snap values computed above.
                        MyHeadRole.moveList(
                                (remainder > 40 ? ((nearestSlot + 1) * 100 + 85 - temp) : (nearestSlot * 100 + 85 - temp)),
                                0, list_headRole, 0);
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    }

                    if (isDragged == false) {
                        // The name is always a head name here, because a release on the test area
                        // was swapped for the centred head.
                        mountID = Integer.parseInt(name.substring(8, 9));
                        System.out.println("roleid=" + mountID);
                        image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));

                        // Fades the old animation out over 0.5 s, swaps in the new mount's
                        // skeleton once the fade ends, then fades it back in.
                        final Action actionAlpha = Actions.alpha(0, 0.5f);
                        GSimpleAction action = new GSimpleAction() {

                            @Override
                            public boolean act(float delta) {
                                spine_role.setSpine(MyUITools.mountInset[mountID]);
                                spine_role.setAnimation(0, "animation", true);
                                spine_role.addAction(Actions.alpha(1, 0.5f));
                                return true;
                            }
                        };
                        spine_role.addAction(Actions.sequence(actionAlpha, action));

                        isCanTouch = true;
                    } else {
                        // Which head ends up centred is not known until the snap move applies. The
                        // panel refresh is therefore done in the delayed action instead of at the
                        // end of this method.
                        isHeadRole = false;
                        // A short delay lets the zero-duration moves run and act recompute scales.
                        // Only after that does a scale of 1 mark the centred head.
                        Action action1 = Actions.delay(0.1f);
                        GSimpleAction action2 = new GSimpleAction() {

                            @Override
                            public boolean act(float delta) {

                                // The first head at full scale decides the new mount. If none is
                                // centred, mountID keeps its old value.
                                for (int i = 0; i < list_headRole.size(); i++) {
                                    if (list_headRole.get(i).getScaleX() == 1) {
                                        mountID = Integer
                                                .parseInt(list_headRole.get(i).getName().substring(8, 9));
                                        System.out.println("roleID" + mountID);
                                        break;
                                    }
                                }
                                System.out.println("roleid==" + mountID);
                                image_name.setTextureRegion(MyAssetsTools.getRegion(MyUITools.mountName[mountID]));

                                final Action actionAlpha = Actions.alpha(0, 0.5f);
                                GSimpleAction action = new GSimpleAction() {

                                    @Override
                                    public boolean act(float delta) {
                                        spine_role.setSpine(MyUITools.mountInset[mountID]);
                                        spine_role.setAnimation(0, "animation", true);
                                        spine_role.addAction(Actions.alpha(1, 0.5f));
                                        return true;
                                    }
                                };
                                spine_role.addAction(Actions.sequence(actionAlpha, action));
                                isCanTouch = true;

                                changeButton();
                                initShape();
                                initSkills();

                                return true;
                            }
                        };
                        Action action = Actions.sequence(action1, action2);
                        // Runs on the dialog itself, not on a head, so the action survives the
                        // per-head move actions.
                        addAction(action);

                    }

                }
                // Rebuilds buttons, chart and skills for the current mountID after a buy, use,
                // cancel, close or tap on a new head.
                if (isrefresh && isHeadRole) {
                    changeButton();
                    initShape();
                    initSkills();
                }
                isCanTouch = true;
            }
        }
    }

    /**
     * Static so it can be called without a dialog instance, but it relies on initGroup having
     * created group and group_shape. It empties the chart and redraws it for mountID at its saved
     * level.
     */
    public static void initShape() {
        if (group_shape != null) {
            group_shape.remove();
            group_shape.clear();
        }

        int lev = MyData.gameData.getMountLev()[mountID];

        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    // Each stat is scaled so reaching the divisor gives the full 85 px radius. For
                    // example, a magnet value of 3.5 gives 85 * 3.5 / 7 = 42.5 px.
                    ability[i] = 85 * (MyUITools.getMountMagnet(mountID, lev) / (7f));
                    break;
                case 1:
                    ability[i] = 85 * (MyUITools.getMountFlyCoin(mountID, lev) / (100f));
                    break;
                case 2:
                    ability[i] = 85 * (MyUITools.getMountBig(mountID, lev) / (7f));
                    break;
                case 3:
                    ability[i] = 85 * (MyUITools.getMountEscalator(mountID, lev) / (7f));
                    break;
                case 4:
                    ability[i] = 85 * (MyUITools.getMountRush(mountID, lev) / (7f));
                    break;
                case 5:
                    ability[i] = 85 * (MyUITools.getMountHunt(mountID, lev) / (450f));
                    break;
                case 6:
                    ability[6] = MyUITools.getScore(-1, lev);
                    break;
                case 7:
                    ability[7] = MyUITools.getGold(-1, lev);
                    break;
                case 8:
                    ability[8] = 0;
                    break;
                case 9:
                    ability[9] = 0;
                    break;
            }
        }
        // Vertices sit 60° apart around (658, 206), since the 5 and -2 offsets shift 653, 208
        // there. Each is r away from the centre because (r/2)² + (r√3/2)² = r². For example, with
        // r 42.5, vertex 2 is at (700.5, 206).
        for (int i = 0; i < 6; i++) {
            float x = 5, y = -2;
            switch (i) {
                case 0:
                    x = x + 653 - ability[i] / 2;
                    y = (float) (y + 208 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 1:
                    x = x + 653 + ability[i] / 2;
                    y = (float) (y + 208 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 2:
                    x = x + 653 + ability[i];
                    y = y + 208;
                    break;
                case 3:
                    x = x + 653 + ability[i] / 2;
                    y = (float) (y + 208 + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 4:
                    x = x + 653 - ability[i] / 2;
                    y = (float) (y + 208 + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 5:
                    x = x + 653 - ability[i];
                    y = y + 208;
                    break;

            }
            // Kept so the triangle loop can join neighbouring vertices.
            position[i][0] = x;
            position[i][1] = y;
            // 描点
            GShapeSprite shape_point = new GShapeSprite();
            shape_point.setColor(MyUITools.color_point);
            shape_point.createCircle(true, x, y, 2.5f);
            group_shape.addActor(shape_point);
        }
        // 三角型
        for (int i = 0; i < 6; i++) {
            GShapeSprite shape_triangle = new GShapeSprite();
            shape_triangle.setColor(MyUITools.color_triangle);
            // Each triangle fans from the vertices' centre (658, 206) to two neighbouring
            // vertices, and index 5 wraps to 0 to close the hexagon.
            shape_triangle.createTriangle(true, 658, 206, position[i][0], position[i][1],
                    position[i + 1 > 5 ? 0 : i + 1][0], position[i + 1 > 5 ? 0 : i + 1][1]);
            group_shape.addActor(shape_triangle);

        }
        // Re-adding puts the fresh chart on top of the group's other actors.
        group.addActor(group_shape);
    }

    public void changeButton() {

        // Ownership decides which controls show: owned mounts get use and upgrade, unowned ones
        // get buy with its cost.
        if (MyData.gameData.getMountPurchased()[mountID]) {
            isGetMount = true;
        } else {
            isGetMount = false;
        }
        if (isGetMount) {
            button_buy.setVisible(false);
            image_costType.setVisible(false);
            num_cost.setVisible(false);
            button_use.setVisible(true);

            // The same actor toggles between select (use) and deselect (mountCancel), by both
            // texture and name, since the listener dispatches on the name.
            if (MyData.gameData.getMountSelectId() != mountID) {
                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
                button_use.setName("use");
            } else {
                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON1));
                button_use.setName("mountCancel");
            }
            button_upgrade.setVisible(true);
        } else {
            // Currency icon and price are refreshed here because the shown mount may have changed
            // since getGroup.
            image_costType.setTextureRegion(MyAssetsTools
                    .getRegion(MyMount.mountData.get(mountID).getBuyCostType() == MyReward.reward.Gold ? PAK_ASSETS.IMG_CHARACTER138 : PAK_ASSETS.IMG_CHARACTER139));
            button_buy.setVisible(true);
            image_costType.setVisible(true);
            num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
            num_cost.setVisible(true);
            button_use.setVisible(false);
            button_upgrade.setVisible(false);
        }

        // Particles mirror their buttons' visibility, so hidden buttons show no glow.
        particle_buy.setVisible(button_buy.isVisible());
        particle_upgrade.setVisible(button_upgrade.isVisible());
    }

    // 显示新坐骑

    public void showMount(int mountID) {

        // The overlay group is reused. scene2d's clear() also drops its children, actions and
        // listeners, so the listener and star action added below don't stack across purchases.
        if (group_mount != null) {
            group_mount.remove();
            group_mount.clear();
        } else {
            group_mount = new Group();
        }

        final GEffectGroup effect = new GEffectGroup();
        group_mount.addListener(new MyInputListener());
        // Touchable background makes taps on the overlay hit it instead of the actors behind it.
        MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.enabled);

        group_mount.addActor(image_background);
        group_mount.addActor(effect);

        MyImage image_mountName = new MyImage(MyUITools.mountName[mountID], 424, 50, 4);
        // Name and animation grow from scale 0 to 1 over 0.6 s with a swing overshoot.
        image_mountName.setScale(0);
        image_mountName.setOrigin(image_mountName.getWidth() / 2, image_mountName.getHeight() / 2);
        image_mountName.addAction(Actions.scaleTo(1, 1, .6f, Interpolation.swingOut));
        group_mount.addActor(image_mountName);

        SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
        spine_mount.setAnimation(0, "animation", true);
        spine_mount.setPosition(424, 235);
        spine_mount.setScale(0);
        spine_mount.setOrigin(spine_mount.getWidth() / 2, spine_mount.getHeight() / 2);
        spine_mount.addAction(Actions.scaleTo(1, 1, .6f, Interpolation.swingOut));
        group_mount.addActor(spine_mount);

        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
        MyHit.hint("恭喜获得新坐骑", Color.WHITE, 25f);

        MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);
        // The Sure button starts fully transparent and fades in over 0.6 s alongside the pop-in.
        button_get.setColor(1, 1, 1, 0);
        button_get.addAction(Actions.alpha(1, 0.6f));
        group_mount.addActor(button_get);

        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_mount.getX(), spine_mount.getY() - 20, effect);
        // Returns false, so it runs every frame for as long as the overlay keeps its actions.
        // Every 10th frame it spawns a star particle at a random point between 30 and 818
        // horizontally and 30 and 450 vertically.
        group_mount.addAction(new GSimpleAction() {
            private int index;

            @Override
            public boolean act(float delta) {

                index++;
                if (index % 10 == 0)
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);

                return false;
            }
        });

        // Named "Sure", so the listener removes this overlay when the button is released.
        GStage.addToLayer(GLayer.top, group_mount);

    }
}
