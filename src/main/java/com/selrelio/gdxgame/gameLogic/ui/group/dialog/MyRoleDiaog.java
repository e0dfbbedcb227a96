/*
 * Builds and runs the character screen: a root group that slides in from above, a wrapping ring of
 * ten head icons for choosing among five roles, the role's Spine figure, a six-point ability
 * chart, skill icons, a heart row, level numbers and a wing panel with buy, watch-ad, use, try and
 * dress controls. init() creates the root groups and getGroup() fills them, with initRole()
 * picking roleID first. The static rebuild methods then draw into the shared static groups from
 * roleID and MyData. One MyInputListener on the dialog reads each touched actor's name, changes
 * roleID or saved game data, and calls those rebuild methods again. Because the groups and roleID
 * are static, every rebuild targets the root group created by the most recent init().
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
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyRoleDiaog extends MyGroup implements MyDialog {

    /**
     * Role whose details are on screen. initRole() takes it from MySettlementScreen.buyRoleID, or
     * from the saved selection when that is -1. Head taps and drags in the listener change it, and
     * every rebuild method indexes its tables with it.
     */
    public static int roleID;
    // 人物名字
    private MyImage image_name;
    /**
     * Root container of the dialog. It is static so the static rebuild methods can add their
     * subgroups to it, and initGroup() replaces it on each init().
     */
    private static Group group;
    /**
     * Chart, skill and status subgroups, static because the static rebuild methods replace their
     * contents in place.
     */
    private static Group group_shape, group_skill, group_roleStatus;
    private Group group_clothe, group_role, group_show;
    /**
     * Scaled ability values filled by initShape(). Entries 0 to 5 are pixel radii for the hexagon
     * chart, 6 and 7 hold score and gold values as returned, and 8 and 9 are set to zero.
     */
    public static float[] ability = new float[10];
    private SpineActor spine_role;
    /**
     * Set by the listener once a press moves 20 px or more horizontally; touchUp() reads it to
     * choose between snapping the ring and treating the press as a tap.
     */
    private static boolean isDragged;
    /**
     * Ten head icons in ring order, rebuilt by initRole(). Index 0 carries role 4, indexes 1 to 5
     * carry roles 0 to 4, and 6 to 9 carry roles 0 to 3, so each of the five roles appears twice.
     */
    private static ArrayList<MyHeadRole> list_headRole;
    /**
     * Head textures by ring index. Entries 5 to 9 repeat entries 0 to 4, so each picture matches
     * the role digit that initRole() puts in that head's name.
     */
    private static int[] headSmall = {PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER109, PAK_ASSETS.IMG_CHARACTER111, PAK_ASSETS.IMG_CHARACTER110, PAK_ASSETS.IMG_CHARACTER108, PAK_ASSETS.IMG_CHARACTER107, PAK_ASSETS.IMG_CHARACTER109, PAK_ASSETS.IMG_CHARACTER111};
    private static float[][] position = new float[6][2];// 保存六芒星图中顶点的位置
    private MyImgButton button_upgrade, button_advance, button_buy, button_kan;
    private MyImage image_costType, button_use;
    /**
     * Advance-stage badge. It is created in initRole() and retextured by setHeartNums() and
     * initShape(), so those two need initRole() to have run.
     */
    private static MyImage image_lev;
    private MyCharacter character;
    /**
     * True while a wing trial runs. While it is set, touchDragged() and touchUp() ignore input,
     * and the full rebuild at the end of touchUp() is skipped.
     */
    public static boolean isTryClothe;
    private int roleLev;
    /**
     * Level and level-cap numbers, recreated by initRoleStatus() and updated every frame in run().
     */
    private static GNumSprite num_lev, num_levMax;
    private static Group group_heart;
    private static int heartNums;
    private GNumSprite num_cost;
    private boolean isGetRole;
    /**
     * Glow effects placed on the action buttons. changeButton() shows each one only while its
     * button is visible.
     */
    private GParticleSprite particle_upgrade, particle_advance, particle_buy, particle_kan;

    /**
     * initGroup() must create the root and status groups before getGroup() fills them. The dialog
     * is raised by 480 while the root group moves down by 480 over 0.3 s, so the panel slides from
     * 480 above its place to a net offset of 0.
     */
    @Override
    public void init() {
        initGroup();
        addActor(getGroup());
        addListener(new MyInputListener());
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3F, Interpolation.pow5Out));
    }

    /**
     * Gives each new dialog fresh root, chart and status groups. The skill group is kept across
     * dialogs and only emptied by initSkills().
     */
    private void initGroup() {

        group = new Group();
        group_shape = new Group();
        group_roleStatus = new Group();

    }

    @Override
    public void exit() {
    }

    /**
     * Runs every frame so the level readout follows MyCharacter data without a rebuild. num_levMax
     * is overwritten here with the level cap, which replaces the value that initRoleStatus() set
     * from the saved role levels.
     */
    @Override
    public void run(float DeltaTime) {
        super.run(DeltaTime);

        character = MyCharacter.roleData.get(roleID);
        roleLev = character.getLev();
        // Null only before initRoleStatus() has run once.
        if (num_lev != null) {
            num_lev.setNum(roleLev + "/");
        }
        if (num_levMax != null) {
            num_levMax.setNum(character.getLevelMax());
        }
    }

    /**
     * Builds the whole panel into the static root group and returns it. Later adds draw on top:
     * background, title, buttons with their glow particles, cost, chart backdrop and frame, then
     * the role area, status, chart, hearts, skills and clothes.
     */
    @Override
    public Group getGroup() {

        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG05), 424F, 260F, 4);
        group.addActor(image_background);

        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER51), 424F, 82F, 4);
        // 背后的六芒星图
        MyImage image_attribute = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FRAG07), 655F, 196F, 4);
        image_attribute.setOrigin(image_attribute.getWidth() / 2, image_attribute.getHeight() / 2);
        image_attribute.setScale(0.7f);
        // 边框
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER67), 655F, 320F, 4);

        button_upgrade = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON5), 580F, 420F, "upgrade", 4);
        button_advance = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON6), 720F, 420F, "advance", 4);
        image_costType = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), 530F, 420F, 4);
        // Built before initRole() sets roleID, so it reads whatever value the static roleID holds
        // at that moment. changeButton() later sets the number for the role actually shown.
        num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), MyCharacter.roleData.get(roleID).getBuyCost(), "", -3, 4);
        num_cost.setPosition(image_costType.getX() + 35, image_costType.getY());
        button_buy = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 670F, 420F, "buy", 4);
        // Ad button for unlocking a role. Its image depends on GameSpecial.videoOrInters, and it
        // shares the buy button's position, so changeButton() shows at most one of the two.
        button_kan = new MyImgButton(MyAssetsTools.getRegion(GameSpecial.videoOrInters ? PAK_ASSETS.IMG_GUANGGAO11 : PAK_ASSETS.IMG_GUANGGAO12), 670F, 420F, "kan", 4);

        group.addActor(image_background);
        group.addActor(image_title);
        group.addActor(button_upgrade);
        // UI光效---------------------------------------------------
        particle_upgrade = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_upgrade.getX(), button_upgrade.getY(), group);
        group.addActor(button_advance);
        particle_advance = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_advance.getX(), button_advance.getY(), group);
        group.addActor(button_buy);
        group.addActor(button_kan);
        particle_buy = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_buy.getX(), button_buy.getY(), group);
        particle_kan = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_LVUP_BUTTON02).create(button_kan.getX(), button_kan.getY(), group);
        group.addActor(image_costType);
        group.addActor(num_cost);
        group.addActor(image_attribute);
        group.addActor(image_frame);

        // initRole() must run before the status, chart, heart and skill builders. It sets roleID
        // and creates image_lev, which setHeartNums() and initShape() retexture.
        initRole();

        initRoleStatus();
        initShape();

        setHeartNums(MyCharacter.roleData.get(roleID));
        initSkills();
        initClothe();
        return group;
    }

    /**
     * Rebuilds the level readout inside the same group_roleStatus object. remove() detaches it,
     * and clear() drops its children along with its actions and listeners, as scene2d's
     * Group.clear() does. It is then re-added at the top of the root.
     */
    public static void initRoleStatus() {
        if (group_roleStatus != null) {
            group_roleStatus.remove();
            group_roleStatus.clear();
        }
        // 等级
        MyImage image_level = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER56), 295F, 150F, 4);

        // Shows the current level with a trailing slash. num_levMax is placed right after this
        // number's measured width.
        num_lev = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyCharacter.roleData.get(roleID).getLev() + "/", "/", 0, 0);
        num_lev.setPosition(image_level.getX() + 30, image_level.getY() - 10);

        num_levMax = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14), MyData.gameData.getRoleLev()[roleID] + "/", "/", 0, 0);
        num_levMax.setPosition(num_lev.getX() + num_lev.getWidth(), image_level.getY() - 10);
        // During a wing trial the cap number switches to another digit atlas and moves down 2 px.
        if (isTryClothe) {
            num_levMax.setAtlasRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), "");
            num_levMax.setY(num_levMax.getY() - 2);
        }
        group_roleStatus.addActor(image_level);
        group_roleStatus.addActor(num_lev);
        group_roleStatus.addActor(num_levMax);
        group.addActor(group_roleStatus);
    }

    /**
     * Picks the role to show, then builds the role name, the use button, the Spine figure, the
     * head ring inside a clip group and a transparent touch area over the figure. Finally it
     * centres the chosen head and sets up the buttons.
     */
    private void initRole() {
        if (MySettlementScreen.buyRoleID == -1) {
            roleID = MyData.gameData.getRoleSelectId();
        } else {
            roleID = MySettlementScreen.buyRoleID;
        }
        GClipGroup clip_role = new GClipGroup();
        group_role = new Group();

        // A fresh list each time initRole() runs. The static field is what the listener and the
        // delayed head actions read.
        list_headRole = new ArrayList<MyHeadRole>();

        TextureRegion region = MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]);
        image_lev = new MyImage(region, 105F, 140F, 4);

        TextureRegion region1 = MyAssetsTools.getRegion(MyUITools.roleName[roleID]);
        image_name = new MyImage(region1, 190F, 123F, 4);

        TextureRegion region2 = MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2);
        button_use = new MyImage(region2, 435F, 345F, 4);
        button_use.setName("use");
        button_use.setTouchable(Touchable.enabled);

        // roleInset holds the plain skeletons at roleID and the winged ones at roleID + 5, chosen
        // by the saved dressed flag. Track 1 adds the matching wing animation over the looping
        // base animation on track 0.
        String str = MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)];
        spine_role = new SpineActor(str);
        spine_role.setPosition(240, 260);
        spine_role.setAnimation(0, "animation", true);
        if (MyData.gameData.getRoleDressed()[roleID]) {
            spine_role.addAnimation(1, State.withwing.name(), true, 0);
        } else {
            spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
        }
        // Heads start 80 px apart at x = 28, 108, ... 748. That span of 800 is what
        // MyHeadRole.act() wraps around.
        for (int i = 0; i < 10; i++) {
            TextureRegion regionhead = MyAssetsTools.getRegion(headSmall[i]);
            MyHeadRole image = new MyHeadRole(regionhead, 28 + i * 80, 415F, 4);
            image.setID(i);
            image.setTouchable(Touchable.enabled);

            // Maps ring index to role digit: i = 0 gives 4, i = 1 to 5 give 0 to 4, and i = 6 to 9
            // give 0 to 3. The listener reads the digit at character 8 of this name.
            image.setName("headRole"
                    + (i == 0 ? 4 : (i > 5 ? i - 6 : i - 1)));
            list_headRole.add(image);
            group_role.addActor(image);
        }

        group.addActor(spine_role);

        // Invisible touch target over the figure. The listener redirects presses here to the
        // centred head, so the ring can be dragged from the figure area.
        Actor actor = new Actor();
        actor.setBounds(70, 135, 400, 235);
        actor.setName("touchArea");
        actor.setTouchable(Touchable.enabled);
        group.addActor(actor);

        clip_role.setClip(73, 170, 401, 300);
        clip_role.addActor(group_role);
        group.addActor(image_name);
        group.addActor(button_use);

        setHeartNums(MyCharacter.roleData.get(roleID));

        group.addActor(clip_role);

        // Moves every head so that ring index roleID + 1, the first head carrying role roleID,
        // lands at x = 268, inside the full-scale band of MyHeadRole.act(). For roleID 0, head 1
        // starts at 108, so the ring shifts by 160. A 0 s move completes on the heads' next act.
        MyHeadRole.moveList(268F - list_headRole.get(roleID + 1).getX(),
                0F, list_headRole, 0.0F);

        // changeButton() relies on the buttons that getGroup() creates before it calls initRole().
        changeButton();
        MyUItools.playRoleSound(roleID);
    }

    /**
     * Draws hpMax empty hearts, then the filled hearts on top at the same x positions. The filled
     * count is hpMin plus one for each getHpLevAdd() threshold the level has reached. Example:
     * hpMin 3, thresholds {5, 10, 15} and level 12 give 5 filled hearts at x 270, 308, 346, 384
     * and 422. It also refreshes the advance badge.
     */
    public static void setHeartNums(MyCharacter chacter) {
        if (group_heart != null) {
            group_heart.remove();
            group_heart.clear();
        }
        group_heart = new Group();
        heartNums = chacter.getHpMin();

        int temp = 0;
        int[] lev = chacter.getHpLevAdd();
        for (int i = 0; i < lev.length; i++) {
            if (chacter.getLev() >= lev[i]) {
                temp++;
            }
        }
        heartNums += temp;

        for (int i = 0; i < chacter.getHpMax(); i++) {
            MyImage image_heart = new MyImage(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54), 270 + i * 38, 121F, 4);
            group_heart.addActor(image_heart);
        }
        for (int i = 0; i < heartNums; i++) {
            MyImage image_heart = new MyImage(
                    MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 270 + i * 38, 121F, 4);
            group_heart.addActor(image_heart);
        }
        image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
        group.addActor(group_heart);
    }

    /**
     * Draws an icon for every skill in the role's final-stage list that has an image, and greys
     * out those missing from the current stage's list, so locked skills stay visible.
     */
    public static void initSkills() {
        if (group_skill == null) {
            group_skill = new Group();
        } else {
            group_skill.remove();
            group_skill.clear();
        }
        ArrayList<Integer> list_skill = null;
        // list_skill holds the skills unlocked at the current advance stage. Only values 0 to 3
        // fill it, and it is read for every skill drawn below.
        switch (MyData.gameData.getRoleAdvance()[roleID]) {
            case 0:
                int[] skills0 = MyCharacter.roleData.get(roleID).getSkill0();
                list_skill = new ArrayList<Integer>();
                for (int i = 0; i < skills0.length; i++) {
                    list_skill.add(skills0[i]);
                }
                break;
            case 1:
                int[] skills1 = MyCharacter.roleData.get(roleID).getSkill1();
                list_skill = new ArrayList<Integer>();
                for (int i = 0; i < skills1.length; i++) {
                    list_skill.add(skills1[i]);
                }
                break;
            case 2:
                int[] skills2 = MyCharacter.roleData.get(roleID).getSkill2();
                list_skill = new ArrayList<Integer>();
                for (int i = 0; i < skills2.length; i++) {
                    list_skill.add(skills2[i]);
                }
                break;
            case 3:
                int[] skills3 = MyCharacter.roleData.get(roleID).getSkill3();
                list_skill = new ArrayList<Integer>();
                for (int i = 0; i < skills3.length; i++) {
                    list_skill.add(skills3[i]);
                }
                break;
        }

        // Counts drawn icons starting from -1, so the first icon gets slot 0.
        int skillNum = -1;
        int[] skill = MyCharacter.roleData.get(roleID).getSkill3();
        for (int i = 0; i < skill.length; i++) {
            // A skill whose image name is "0" gets no icon and takes no grid slot.
            if (!"0".equals(MyData.roleSkillData.get(skill[i]).getImgName())) {
                skillNum++;
                int offx;
                // Icons fill a two-column grid: even slots at x 82, odd slots at 142, with a new
                // 60 px row every two icons. The fourth drawn icon (skillNum 3) sits at (142,
                // 258).
                if (skillNum % 2 == 0) {
                    offx = 0;
                } else offx = 60;
                MyImage button_skill = new MyImage(
                        MyAssetsTools.getRegion(MyData.roleSkillData
                                .get(skill[i]).getImgName() + ".png"), 82 + offx,
                        198 + skillNum / 2 * 60, "skill" + skill[i], 4,
                        Touchable.enabled);
                button_skill.setOrigin(button_skill.getWidth() / 2,
                        button_skill.getHeight() / 2);
                button_skill.setScale(0.7F);
                // The comparison is by skill id, so an icon shown in colour belongs to a skill
                // already reached at the current advance stage.
                if (!list_skill.contains(MyData.roleSkillData.get(skill[i]).getId())) {
                    button_skill.setColor(Color.GRAY);
                }
                group_skill.addActor(button_skill);
            }
        }
        group.addActor(group_skill);
    }

    /**
     * Recomputes the six chart radii from the role's stats at its saved level and draws the chart
     * centred at (653, 190): a dot at each vertex and six filled triangles fanning out from the
     * centre. It also refreshes the advance badge.
     */
    public static void initShape() {
        if (group_shape != null) {
            group_shape.remove();
            group_shape.clear();
        }
        image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
        int lev = MyData.gameData.getRoleLev()[roleID];
        GShapeSprite shape_point;
        GShapeSprite shape_triangle;
        // Each stat is divided by a fixed divisor and multiplied by 85, so a value equal to its
        // divisor reaches an 85 px radius. Magnet, big, escalator and rush use 7, fly coin uses
        // 100 and hunt uses 450. A magnet value of 3.5 gives 85 * 3.5 / 7 = 42.5 px.
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    ability[i] = 85
                            * (MyUITools.getMagnet(roleID, lev) / 7.0f);
                    break;
                case 1:
                    ability[i] = 85 * (MyUITools.getFlyCoin(roleID, lev) / 100f);
                    break;
                case 2:
                    ability[i] = 85 * (MyUITools.getBig(roleID, lev) / 7.0f);
                    break;
                case 3:
                    ability[i] = 85 * (MyUITools.getEscalator(roleID, lev) / 7f);
                    break;
                case 4:
                    ability[i] = 85 * (MyUITools.getRush(roleID, lev) / 7.0f);
                    break;
                case 5:
                    ability[i] = 85 * (MyUITools.getHunt(roleID, lev) / (450.0f));
                    break;
                case 6:
                    // Score and gold are stored unscaled, computed with role -1, and are not drawn
                    // in the hexagon.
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
        // Vertex i lies ability[i] px from the centre, 60 degrees past vertex i - 1. Vertex 0 is
        // at (-r/2, -r√3/2), 1 at (+r/2, -r√3/2), 2 at (+r, 0), 3 at (+r/2, +r√3/2), 4 at (-r/2,
        // +r√3/2) and 5 at (-r, 0). With r = 40, vertex 0 is at (633, 155.36).
        for (int i = 0; i < 6; i++) {
            float x = 0;
            float y = 0;
            switch (i) {
                case 0:

                    x = 653 - ability[i] / 2;
                    y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 1:
                    x = 653 + ability[i] / 2;
                    y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
                    break;
                case 2:
                    x = 653 + ability[i];
                    y = 190;
                    break;
                case 3:
                    x = 653 + ability[i] / 2;
                    y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 4:
                    x = 653 - ability[i] / 2;
                    y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
                    break;
                case 5:
                    x = 653 - ability[i];
                    y = 190;
                    break;
            }
            // Vertices go into the static position table because the triangle loop needs each
            // vertex together with the next one.
            position[i][0] = x;
            position[i][1] = y;
            shape_point = new GShapeSprite();
            shape_point.setColor(MyUITools.color_point);
            shape_point.createCircle(true, x, y, 2.5F);
            group_shape.addActor(shape_point);
        }
        for (int i = 0; i < 6; i++) {
            shape_triangle = new GShapeSprite();
            shape_triangle.setColor(MyUITools.color_triangle);
            // Each fan triangle joins the center (653, 190) to vertex i and vertex i + 1. The index
            // wraps from 5 back to 0 to close the hexagon.
            shape_triangle.createTriangle(true, 653, 190, position[i][0],
                    position[i][1],
                    position[((i + 1) > 5 ? 0 : (i + 1))][0],
                    position[((i + 1) > 5 ? 0 : (i + 1))][1]);
            group_shape.addActor(shape_triangle);
        }
        group.addActor(group_shape);
    }

    /**
     * Rebuilds the wing panel with three slots at x 562, 653 and 744. The first shows this role's
     * wing and the others a fixed image; only the first is added when GameSpecial.isBANHAO is set.
     * Slot 0 then gets either the trial and unlock controls or a dress/undress button, depending
     * on the saved purchase and dressed flags.
     */
    private void initClothe() {
        if (group_clothe == null) {
            group_clothe = new Group();
        } else {
            group_clothe.remove();
            group_clothe.clear();
        }

        for (int i = 0; i < 3; i++) {
            // 衣服的图片
            MyImage image_clothe = new MyImage(MyAssetsTools.getRegion(i == 0 ? MyUITools.clothes[roleID] : PAK_ASSETS.IMG_CHARACTER137), 562 + i * 91, 321F, 4);
            image_clothe.setOrigin(image_clothe.getWidth() / 2, image_clothe.getHeight() / 2);
            image_clothe.setScale(0.8F);

            if (GameSpecial.isBANHAO) {
                if (i == 0) {
                    group_clothe.addActor(image_clothe);
                }
            } else {
                group_clothe.addActor(image_clothe);
            }
            if (i == 0) {
                // Not yet bought: a faint shadow named "try" starts a trial, an "unclock" button
                // opens the purchase prompt, and a pulsing label invites the player to try the
                // wing.
                if (!MyData.gameData.getRoleBuyDressed()[roleID]) {
                    // 衣服的阴影
                    MyImage image_shadow = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER70), 565 + i * 80, 321F, 4);
                    image_shadow.setTouchable(Touchable.enabled);
                    image_shadow.setColor(1F, 1F, 1F, 0.2F);
                    image_shadow.setName("try");

                    group_clothe.addActor(image_shadow);

                    MyImgButton button_unclock = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER103), 566 + i * 90, 375F, "unclock", 4);

                    group_clothe.addActor(button_unclock);

                    Label label_try = new Label("试穿", new Label.LabelStyle(MyAssets.font, Color.WHITE));
                    label_try.setPosition(544, 310);
                    label_try.setTouchable(Touchable.disabled);
                    label_try.setOrigin(4);
                    Group group_try = new Group();

                    group_try.setName("labelTry");
                    group_try.addActor(label_try);
                    // Pulses forever (repeat count -1), growing to 1.3 over 0.5 s and shrinking to
                    // 0.8 over 0.5 s. The trial countdown hides this group by its name "labelTry",
                    // and the end of the trial shows it again.
                    group_try.addAction(Actions.repeat(-1, Actions
                            .sequence(
                                    Actions.scaleTo(1.3F, 1.3F, 0.5F, Interpolation.pow2In),
                                    Actions.scaleTo(0.8F, 0.8F, 0.5F, Interpolation.pow2Out))));
                    group_try.setOrigin(562, 340);
                    group_clothe.addActor(group_try);

                } else {

                    MyImgButton button_unclock;
                    // Bought: the button's name, "dress" or "undress", is the action touchUp()
                    // performs, chosen from the saved dressed flag.
                    if (!MyData.gameData.getRoleDressed()[roleID]) {
                        button_unclock = new MyImgButton(
                                MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER104), 566 + i * 90, 375F,
                                "dress", 4);
                    } else {
                        button_unclock = new MyImgButton(
                                MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER105), 566 + i * 90, 375F,
                                "undress", 4);
                    }
                    group_clothe.addActor(button_unclock);
                }
            }
        }
        group.addActor(group_clothe);
    }

    /**
     * Horizontal offset for each role: 20, 30, 25, 30 and 30 for roles 0 to 4, and 0 for any other
     * id.
     */
    private float getOffx() {
        float offx;
        switch (roleID) {
            case 0:
                offx = 20F;
                break;
            case 1:
                offx = 30F;
                break;
            case 2:
                offx = 25F;
                break;
            case 3:
                offx = 30F;
                break;
            case 4:
                offx = 30F;
                break;
            default:
                offx = 0F;
                break;
        }
        return offx;
    }

    /**
     * Vertical offset for each role. Only role 3 is shifted, by -25; every other id gets 0.
     */
    private float getOffy() {
        float offy;
        switch (roleID) {
            case 0:
                offy = 0F;
                break;
            case 1:
                offy = 0F;
                break;
            case 2:
                offy = 0F;
                break;
            case 3:
                offy = -25F;
                break;
            case 4:
                offy = 0F;
                break;
            default:
                offy = 0f;
                break;
        }
        return offy;
    }

    /**
     * Sets which controls show for roleID. An owned role shows use, upgrade and advance, and the
     * use texture marks whether it is already the selected role. An unowned role shows either the
     * watch-ad button or the buy button with its diamond cost. Each glow particle then follows its
     * button's visibility.
     */
    private void changeButton() {
        if (MyData.gameData.getRolePurchased()[roleID]) {
            isGetRole = true;
        } else {
            isGetRole = false;
        }
        if (isGetRole) {
            button_buy.setVisible(false);
            image_costType.setVisible(false);
            num_cost.setVisible(false);
            button_use.setVisible(true);
            if (MyData.gameData.getRoleSelectId() != roleID) {
                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON2));
            } else {
                button_use.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON3));
            }

            button_upgrade.setVisible(true);
            button_advance.setVisible(true);

            button_kan.setVisible(false);
            particle_kan.setVisible(false);
        } else {

            button_use.setVisible(false);
            button_upgrade.setVisible(false);
            button_advance.setVisible(false);

            // The ad route is offered only for role 1, and only when MyUITools.isNoAandBestirAd()
            // is true. Every other unowned role gets the buy button.
            if (MyUITools.isNoAandBestirAd() && roleID == 1) {
                button_kan.setVisible(true);
                particle_kan.setVisible(true);

                button_buy.setVisible(false);
                image_costType.setVisible(false);
                num_cost.setNum(MyCharacter.roleData.get(roleID)
                        .getBuyCost());
                num_cost.setVisible(false);
            } else {

                button_kan.setVisible(false);
                particle_kan.setVisible(false);

                button_buy.setVisible(true);
                image_costType.setVisible(true);
                num_cost.setNum(MyCharacter.roleData.get(roleID)
                        .getBuyCost());
                num_cost.setVisible(true);
            }
        }
        particle_buy.setVisible((button_buy.isVisible()));
        particle_advance.setVisible((button_advance.isVisible()));
        particle_upgrade.setVisible((button_upgrade.isVisible()));
    }

    /**
     * Shows a full-screen reward overlay for the given role on the top layer. The name and Spine
     * figure pop in from scale 0 over 0.6 s, with a sound, a hint, a "Sure" button fading in, a
     * glow under the figure and random star bursts. The overlay object is reused between calls and
     * closed by the "Sure" branch of touchUp().
     */
    public void showRole(int roleID) {
        // In scene2d, clear() on a group drops its children, actions and listeners, so the
        // listener and star action added below do not pile up across calls.
        if (group_show != null) {
            group_show.remove();
            group_show.clear();
        } else {
            group_show = new Group();
        }
        GEffectGroup effect = new GEffectGroup();
        // The overlay gets its own listener so that releasing its "Sure" button reaches touchUp().
        group_show.addListener(new MyInputListener());
        // The touchable full-screen background catches presses inside its bounds while the overlay
        // is up.
        MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG2, 0, 0, 0, Touchable.enabled);
        group_show.addActor(image_background);
        group_show.addActor(effect);
        MyImage image_roleName = new MyImage(MyUITools.roleName[roleID], 424, 50, 4);
        image_roleName.setScale(0.0f);
        image_roleName.setOrigin(image_roleName.getWidth() / 2, image_roleName.getHeight() / 2);
        image_roleName.addAction(Actions.scaleTo(1f, 1f, 0.6f, Interpolation.swingOut));
        group_show.addActor(image_roleName);
        SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
        spine_role.setAnimation(0, "animation", true);
        if (MyData.gameData.getRoleDressed()[roleID]) {
            spine_role.addAnimation(1, State.withwing.name(), true, 0);
        } else {
            spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
        }
        spine_role.setPosition(424, 235);
        spine_role.setScale(0.0f);
        spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
        spine_role.addAction(Actions.scaleTo(1f, 1f, 0.6f, Interpolation.swingOut));
        group_show.addActor(spine_role);
        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
        MyHit.hint("恭喜获得新人物", Color.WHITE, 25);
        MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 405, "Sure", 4);
        button_get.setColor(1, 1, 1, 0);
        button_get.addAction(Actions.alpha(1, 0.6f));
        group_show.addActor(button_get);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine_role.getX(), spine_role.getY() - 20, effect);
        // Never finishes because act returns false. It counts frames and spawns a star burst every
        // 10th frame at a random point with x between 30 and 818 and y between 30 and 450, until
        // clear() removes it.
        group_show.addAction(new GSimpleAction() {
            private int index;

            @Override
            public boolean act(float delta) {
                index++;
                if (index % 10 == 0) {
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(
                            GTools.getRandom(30, 818),
                            GTools.getRandom(30, 450), effect);
                }
                return false;
            }
        });
        GStage.addToLayer(GLayer.top, group_show);

    }

    /**
     * Head icon in the selection ring. Its act() keeps the ring wrapped and scales each head by
     * its distance from the centre slot at x = 268. The listener uses that scale to find the
     * selected head.
     */
    static class MyHeadRole extends MyImage {
        int id;
        boolean isRefresh;

        public void setIsRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public void setID(int id) {
            this.id = id;
        }

        public MyHeadRole(TextureRegion textureRegion, float x, float y,
                          int anchor) {
            super(textureRegion, x, y, anchor);
        }

        /**
         * Lays out the ring so that head number id sits at endX - 80, with the other heads offx
         * apart on either side; this makes the ring follow the finger during a drag. selectId must
         * parse as an int, and the list must hold at least 10 heads. With id 2, endX 300 and offx
         * 80, heads 0 to 3 land at 60, 140, 220 and 300.
         */
        public static void getHeadChoice(ArrayList<MyHeadRole> list,
                                         float startX, float startY, float endX, float endY, float x, float y,
                                         float offx, String selectId) {
            int id = Integer.parseInt(selectId);
            for (int i = 0; i < id; i++) {
                list.get(i).setX(endX - (id - i) * offx
                        - 80F);
            }
            for (int i = id; i < 10; i++) {
                list.get(i).setX((i - id) * offx + endX
                        - 80F);
            }
        }

        /**
         * Runs every frame after the actor's own actions. A head that moves past either end jumps
         * 800 px to the other end, which keeps the 10 heads 80 px apart on a loop.
         */
        public void act(float deltaTime) {
            super.act(deltaTime);
            setOrigin(getWidth() / 2, getHeight() / 2);

            if (getX() < 28F) {
                setX(getX() + 800);
            }
            if (getX() > 828F) {
                setX(getX() - 800);
            }
            // Scale 1.0 marks the selected head. The open band from 220 to 300 is 80 px wide, the
            // same as the head spacing, so a ring snapped to x = 28 + 80k has one head in it, at
            // 268. Heads in the next 80 px on each side get 0.85, and the rest get 0.7.
            if (getX() > 220F && getX() < 300F) {
                setScale(1.0F);

            } else if ((getX() > 150F && getX() <= 220F)
                    || (getX() >= 300F && getX() < 380F)) {
                setScale(0.85F);

            } else {
                setScale(0.7F);
            }

            // Every branch sets y to 415, which holds heads with x from 0 to 500 on the ring's
            // row.
            if (getX() > 0F && getX() <= 500F) {
                if (getX() <= 268F) {
                    setY(415F);
                } else if (getX() - 268F > 268F) {
                    setY(415F);
                } else {
                    setY(415F);
                }
            }
        }

        /**
         * Queues the same moveBy on every head. With exitTime 0 the move is applied on the heads'
         * next act, so the ring shifts as one piece.
         */
        public static void moveList(float offx, float offy,
                                    ArrayList<MyHeadRole> list, float exitTime) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addAction(Actions.moveBy(offx, offy, exitTime));
            }
        }
    }

    /**
     * Single touch handler for the dialog and the reward overlay, and it acts on the touched
     * actor's name. Head and touch-area presses drag the ring or pick a role; the other names are
     * buttons or prompt answers handled in touchUp().
     */
    class MyInputListener extends InputListener {
        /**
         * Role digit of the head pressed in touchDown(), passed to getHeadChoice() while dragging.
         */
        String temp;
        /**
         * Start (touchx, touchy) and latest (touchx1, touchy1) positions of the press. For the
         * touch area, the start is the centred head's position.
         */
        float touchx, touchy, touchx1, touchy1;
        Actor tempActor;
        boolean isCanTouch = true;

        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // Only the first pointer is tracked. Returning true claims the press so that
            // touchDragged() and touchUp() follow; returning false for other pointers or unnamed
            // targets lets the press pass.
            if (pointer == 0) {
                isCanTouch = false;
                touchx = x;
                touchy = y;
                isDragged = false;
                // This local shadows the tempActor field, which is set only for presses on the
                // touch area.
                Actor tempActor = event.getTarget();
                String index = tempActor.getName();
                if (index == null || pointer > 1) {
                    return false;
                }

                if (index.equals("headRole0") || index.equals("headRole1")
                        || index.equals("headRole2")
                        || index.equals("headRole3")
                        || index.equals("headRole4")) {
                    // Character 8 is the digit after "headRole", so "headRole3" gives "3".
                    temp = index.substring(8, 9);
                } else if (index.equals("touchArea")) {
                    // Stores the selected head, the one at scale 1.0, and uses its position as the
                    // drag origin for presses on the touch area.
                    for (int i = 0; i < list_headRole.size(); i++) {
                        if (list_headRole.get(i).getScaleX() == 1.0F) {
                            this.tempActor = list_headRole.get(i);
                        }
                    }
                    temp = roleID + "";
                    touchx = this.tempActor.getX();
                    touchy = this.tempActor.getY();
                }

            } else
                return false;
            return true;
        }

        /**
         * Ignores movement until the finger is at least 20 px horizontally from the start, so
         * small jitter during a tap does not count as a drag. A start at x 200 with the finger now
         * at 215 is ignored. After that it marks the press as a drag and lays out the ring around
         * the current x, unless a wing trial is running.
         */
        public void touchDragged(InputEvent event, float x, float y,
                                 int pointer) {
            super.touchDragged(event, x, y, pointer);
            touchx1 = x;
            touchy1 = y;
            if (Math.abs(touchx1 - touchx) < 20f) {
                return;
            }
            isDragged = true;
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index == null || pointer > 1 || isTryClothe) {
                return;
            }

            if (index.equals("headRole0") || index.equals("headRole1")
                    || index.equals("headRole2") || index.equals("headRole3")
                    || index.equals("headRole4")) {
                MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
                        touchx1, touchy1, tempActor.getX(), tempActor.getY(),
                        80F, temp);
            } else if (index.equals("touchArea")) {
                // Drags that began on the touch area move the ring as though the stored centred
                // head had been pressed.
                tempActor = this.tempActor;
                MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
                        touchx1, touchy1, tempActor.getX(), tempActor.getY(),
                        80F, temp);
            }
        }

        /**
         * Dispatches on the released actor's name and then, unless a branch opts out, rebuilds
         * every panel for roleID at the end. Presses on the touch area are first resolved to the
         * stored centred head, so they take the head branches.
         */
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            // isrefresh is cleared by branches that must not trigger the final rebuild. isHeadRole
            // is cleared for drags, whose rebuild runs later in a delayed action.
            boolean isrefresh = true;
            boolean isHeadRole = true;
            Actor tempActor = event.getTarget();
            if ("touchArea".equals(tempActor.getName())) {
                tempActor = this.tempActor;
            }
            String index = tempActor.getName();

            // temp is the x of the touched head. a is its distance past the last slot boundary,
            // and b is the slot index counted from x = 28.
            float temp = tempActor.getX();
            // 更改图片所移动的距离---为了实现向左向右的自己移动
            int a = (int) java.lang.Math.abs((temp - 28) % 80);
            int b = (int) ((temp - 28) / 80);
            float offX = 0F;
            if (index == null || pointer > 1 || isTryClothe) {
                return;
            }

            // Buying needs diamonds minus cost to be 0 or more. With 100 diamonds and a cost of
            // 120 the result is -20, so the hint shows and nothing is saved. With 150 diamonds the
            // role is marked owned, 120 is deducted, the role achievement is saved to record 1 and
            // the reward overlay opens.
            if (index.equals("buy")) {
                // 减少钻石
                MyCharacter character = MyCharacter.roleData.get(roleID);
                if (MyData.gameData.getDiamond()
                        - character.getBuyCost() >= 0) {

                    MyData.gameData.setRolePurchased(roleID, true);
                    MyData.gameData.addDiamonds(-character.getBuyCost());
                    MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveRole, 1);
                    GRecord.writeRecord(1, MyData.achieventData);

                    showRole(roleID);

                } else {
                    MyHit.hint("勾玉不足", new Color(Color.WHITE), 75);
                    MyUITools.lockOfDG();
                    isrefresh = false;
                }
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("kan")) {
                // Grants the role through a rewarded video. On success the role is marked owned,
                // the achievement is saved and the overlay opens, with no diamonds spent. Cancel
                // shows a hint, and fail does nothing.
                MyUITools.showViodelAd(new ShowAdCallBack() {

                    @Override
                    public void success() {
                        FreeGift.freeAdCancel();
                        MyData.gameData.setRolePurchased(roleID, true);
                        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveRole, 1);
                        GRecord.writeRecord(1, MyData.achieventData);

                        showRole(roleID);
                    }

                    @Override
                    public void fail() {
                    }

                    @Override
                    public void cancel() {
                        FreeGift.hintADCancel();
                    }
                }, 0);

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("use")) {
                // Saves the new selection to record 0 only when it changes. The final rebuild then
                // switches the use button to the selected texture.
                if (roleID != MyData.gameData.getRoleSelectId()) {
                    MyData.gameData.setRoleSelectId(roleID);
                    GRecord.writeRecord(0, MyData.gameData);
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                }

            } else if (index.equals("upgradeCancel")) {
                setHeartNums(MyCharacter.roleData.get(roleID));
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

            } else if (index.equals("try")) {
                // Starts a 3 s wing trial. A full-screen actor named "mengban" is laid over the
                // panel to take touches, and the dressed flag is written straight into the saved
                // array rather than through setRoleDressed. The status and hearts are rebuilt, and
                // the winged skeleton (roleID + 5) pops in. Because isTryClothe is now true, the
                // final rebuild is skipped.
                isTryClothe = true;
                Actor actor = new Actor();
                actor.setName("mengban");
                actor.setBounds(0, 0, 848, 480);
                group.addActor(actor);
                MyData.gameData.getRoleDressed()[roleID] = true;
                initRoleStatus();
                setHeartNums(MyCharacter.roleData.get(roleID));
                spine_role.setSpine(MyUITools.roleInset[roleID + 5]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.addAnimation(1, State.withwing.name(), true, 0);

                spine_role.setScale(0.5f);
                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.1F), Actions.scaleTo(1f, 1f, 0.1f)));

                // Countdown number, starting at 3, shown in the wing slot.
                final GNumSprite number_tryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), 3, "", 0, 4);
                number_tryTime.setPosition(566, 322);
                group_clothe.addActor(number_tryTime);
                // Runs each frame: it subtracts delta and shows the whole seconds left, so after a
                // first frame of about 0.016 s the number reads 2. It keeps the trial label
                // hidden, and once time reaches 0 it removes the number and finishes.
                GSimpleAction action3 = new GSimpleAction() {
                    float time = 3;

                    @Override
                    public boolean act(float delta) {
                        time -= delta;
                        number_tryTime.setNum((int) time);
                        if (group.findActor("labelTry") != null) {
                            group.findActor("labelTry").setVisible(false);
                        }
                        if (time <= 0) {
                            number_tryTime.remove();
                            number_tryTime.clear();
                            return true;
                        }
                        return false;
                    }
                };
                // Runs once after the countdown to undo the trial. It clears isTryClothe, restores
                // the plain skeleton and the dressed flag, shows the label again, rebuilds status
                // and hearts, and removes the "mengban" cover.
                GSimpleAction action4 = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        isTryClothe = false;
                        spine_role.setSpine(MyUITools.roleInset[roleID]);
                        spine_role.setAnimation(0, "animation", true);
                        MyData.gameData.getRoleDressed()[roleID] = false;
                        spine_role.addAnimation(1, State.withoutwing.name(), true, 0);

                        spine_role.setScale(0.5f);
                        spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.1F), Actions.scaleTo(1f, 1f, 0.1f)));
                        group.findActor("labelTry").setVisible(true);
                        initRoleStatus();
                        setHeartNums(MyCharacter.roleData.get(roleID));
                        group.findActor("mengban").remove();
                        return true;
                    }
                };
                // Both steps are queued on spine_role as one sequence, so the undo starts only
                // after the countdown finishes.
                spine_role.addAction(Actions.sequence(action3, action4));
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("headRole0") || index.equals("headRole1")
                    || index.equals("headRole2") || index.equals("headRole3")
                    || index.equals("headRole4") || index.equals("touchArea")) {
                if (isTryClothe) {
                    return;
                }
                // A drag snaps the ring to the nearest slot now and picks the new role later. A
                // tap centres the tapped head and switches role at once.
                if (isDragged) {
                    isHeadRole = false;
                    offX = 0;
                    // Snaps the ring to the nearest 80-pixel slot from the head's left edge. For x
                    // = 300: x - 28 = 272, so b = 3 and a = 32, which is at most 40. offX = 3 * 80
                    // + 28 - 300 = -32, and the head lands on 268.
                    if (a <= 40) {

                        offX = b * 80 + 28 - temp;
                    } else {
                        offX = (b + 1) * 80 + 28 - temp;
                    }
                    MyHeadRole.moveList(offX, 0F, list_headRole, 0.0F);
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // The 0.1 s delay lets the zero-length moves and each head's act() run first,
                    // so the scale test below finds the head that now sits at 268.
                    Action action1 = Actions.delay(0.1f);
                    GSimpleAction action2 = new GSimpleAction() {

                        @Override
                        public boolean act(float delta) {
                            // Takes the role from the name of the head at full scale. It then
                            // fades the figure out over 0.5 s, swaps the skeleton and fades it
                            // back in, and rebuilds every panel, doing the work the final block
                            // skipped for drags.
                            for (int i = 0; i < list_headRole.size(); i++) {
                                if (list_headRole.get(i).getScaleX() == 1.0F) {
                                    roleID = Integer.parseInt(list_headRole.get(i)
                                            .getName().substring(8, 9));
                                    System.out.println("roleID" + roleID);
                                    break;
                                }
                            }
                            image_name.setTextureRegion(MyAssetsTools
                                    .getRegion(MyUITools.roleName[roleID]));
                            Action actionAlpha = Actions
                                    .alpha(0.0f, 0.5f);
                            GSimpleAction action = new GSimpleAction() {

                                @Override
                                public boolean act(float delta) {
                                    spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)]);
                                    spine_role.setAnimation(0, "animation", true);
                                    if (MyData.gameData.getRoleDressed()[roleID]) {
                                        spine_role.addAnimation(1, State.withwing.name(), true, 0);
                                    } else {
                                        spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
                                    }

                                    spine_role.addAction(Actions.alpha(1.0f, 0.5f));
                                    MyUItools.playRoleSound(roleID);
                                    return true;
                                }
                            };
                            spine_role.addAction(Actions.sequence(
                                    actionAlpha, action));
                            isCanTouch = true;
                            changeButton();
                            initShape();
                            initRoleStatus();
                            initSkills();
                            initClothe();
                            setHeartNums(MyCharacter.roleData.get(roleID));
                            return true;
                        }
                    };
                    Action action = Actions.sequence(action1, action2);
                    addAction(action);

                } else {
                    // Centres the tapped head. A head at x = 348 gives offX = -80, which shifts
                    // the ring one slot left.
                    offX = 268F - temp;
                    MyHeadRole.moveList(offX, 0F, list_headRole, 0.0F);
                    // Tapping the role already shown ends here, with no sound and no rebuild.
                    if (index.substring(8, index.length()).equals(roleID + "")) {
                        return;
                    }
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Parses the role digit from the name, updates the name image and cross-fades
                    // the figure the same way as the drag path. The final block then rebuilds the
                    // panels.
                    if (!MyRoleDiaog.isDragged && !(index.equals("test"))) {
                        roleID = Integer
                                .parseInt(index.substring(8, 9));
                        System.out.println("roleid=" + roleID);
                        image_name.setTextureRegion(MyAssetsTools
                                .getRegion(MyUITools.roleName[roleID]));
                        Action actionAlpha = Actions.alpha(0.0f,
                                0.5f);
                        GSimpleAction action = new GSimpleAction() {

                            @Override
                            public boolean act(float delta) {
                                spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)]);
                                spine_role.setAnimation(0, "animation", true);
                                if (MyData.gameData.getRoleDressed()[roleID]) {
                                    spine_role.addAnimation(1, State.withwing.name(), true, 0);
                                } else {
                                    spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
                                }

                                spine_role.addAction(Actions.alpha(1.0f, 0.5f));
                                MyUItools.playRoleSound(roleID);
                                return true;
                            }
                        };
                        spine_role.addAction(Actions.sequence(
                                actionAlpha, action));
                        isCanTouch = true;
                    }
                }

            } else if (index.equals("unclock")) {
                // Opens the wing purchase prompt. Its text carries the wing price, and dialog 2
                // from MyDialogFactory is added to the root. Touches inside it therefore bubble to
                // this listener, which handles its answers under the names "promptyes", "promptno"
                // and "promptcancel".
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                isrefresh = false;
                MyPromptDialog.text = "是否花费" + MyClothe.clotheData.get(roleID).getBuyCost() + "勾玉购买时装或者人物升至满级自动领取";
                MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
                promptDialog.setName("promptDialog");

                group.addActor(promptDialog);
            } else if (index.equals("promptno") || index.equals("promptcancel")) {
                isrefresh = false;
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
            } else if (index.equals("promptyes")) {
                // Unlocks the wing. It is refused only when diamonds are short and the role is
                // below its level cap; at the cap the wing is free. With a cost of 200 and 50
                // diamonds, level 10 of 10 unlocks it with nothing deducted, while level 9 of 10
                // shows the hint and changes nothing.
                MyCharacter character2 = MyCharacter.roleData.get(roleID);
                if (MyData.gameData.getDiamond() < MyClothe.clotheData.get(roleID).getBuyCost() && character2.getLev() != character2.getLevelMax()) {
                    MyHit.hint("勾玉不足", Color.WHITE, 75);
                    MyUITools.lockOfDG();
                } else {
                    if (character2.getLev() < character2.getLevelMax()) {
                        MyData.gameData.addDiamonds(-MyClothe.clotheData.get(roleID).getBuyCost());
                    }
                    MyData.gameData.setRoleBuyDressed(roleID, true);
                    MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveClothes, 1);
                    GRecord.writeRecord(1, MyData.achieventData);

                    GEffectGroup effectUnLock = new GEffectGroup();
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(575, 320, effectUnLock);
                    group.addActor(effectUnLock);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜获得翅膀", Color.WHITE, 75);
                    // initClothe() runs 0.6 s later to swap the trial controls for the dress
                    // button. The final rebuild is skipped through isrefresh.
                    group.addAction(Actions.sequence(Actions.delay(0.6f), new GSimpleAction() {

                        @Override
                        public boolean act(float delta) {
                            initClothe();
                            return true;
                        }
                    }));
                }
                isrefresh = false;
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("dress")) {//翅膀穿戴
                // Saves the dressed flag, swaps to the winged skeleton with its wing track, pops
                // the figure and plays the unlock effect. The final rebuild then turns the button
                // into "undress".
                MyData.gameData.setRoleDressed(roleID, true);
                spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.addAnimation(1, State.withwing.name(), true, 0);

                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.1F), Actions.scaleTo(1f, 1f, 0.1f)));
                GEffectGroup effectDress = new GEffectGroup();
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(575, 320, effectDress);
                group.addActor(effectDress);
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("Sure")) {
                // Closes the reward overlay; clear() also stops its star action.
                group_show.remove();
                group_show.clear();
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            } else if (index.equals("undress")) {
                // Mirror of "dress": saves the flag as off and goes back to the plain skeleton.
                MyData.gameData.setRoleDressed(roleID, false);
                spine_role.setSpine(MyUITools.roleInset[roleID + (MyData.gameData.getRoleDressed()[roleID] ? 5 : 0)]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
                spine_role.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.1F), Actions.scaleTo(1f, 1f, 0.1f)));
                GEffectGroup effectUnDress = new GEffectGroup();
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JUESE_JIESUO).create(575, 320, effectUnDress);
                group.addActor(effectUnDress);
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            }
            // Shared rebuild for every branch that keeps both flags set outside a trial. Names
            // that match no branch also reach it.
            if (isrefresh && isHeadRole && !isTryClothe) {
                initClothe();
                changeButton();
                initShape();
                initSkills();
                initRoleStatus();
                setHeartNums(MyCharacter.roleData.get(roleID));
            }
            isCanTouch = true;
        }
    }
}
