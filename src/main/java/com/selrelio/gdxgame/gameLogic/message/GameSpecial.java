/*
 * Holds the game's global static switches for gift popups, ads and the pay flow, which other
 * classes read and write directly. initCloudNew asks GMain.payInter to load its data and then
 * calls getAB, discarding the result. initCaseA maps a case number onto the popup switches, and
 * getChannel reads one value from a properties resource. Every field here is static, so all state
 * is shared across the program.
 */
package com.selrelio.gdxgame.gameLogic.message;

import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {
    public static final boolean isDebugMode = false;
    public static final int CZLB = 1;//充值礼包
    public static final int HHLB = 2;//幻化礼包
    public static final int GGLB = 3;//广告礼包
    public static int isSimId = 0;
    public static boolean isAddLB = true;
    public static int giftType = 0;
    /**
     * Read elsewhere as the current gift kind: GiftAdRank and MyGamePause set it to CZLB before
     * showing a gift, and GiftAdRank's cancel sets it to 0, which matches none of the three
     * constants.
     */
    public static int isCZorHH = CZLB;//1为充值  2为幻化  3广告
    static String isABCDEF;
    public static String isFail;
    public static int button;
    static String isMMorJD;
    public static int price;
    public static boolean continuousPop;
    public static boolean delay;
    public static boolean isBuyALL;
    public static boolean landPop;
    public static boolean hand;
    public static boolean autoPop;
    public static boolean shopPop;
    public static boolean XLeftTop;
    public static boolean addgetRightTop;
    public static boolean getRightCorner;
    public static boolean isTencent;
    public static boolean isFShowTurntable;
    public static boolean isShowNewLB;
    public static boolean isMoreGame;
    public static boolean isParent;
    public static boolean isDXParent;
    public static boolean isLTParent;
    public static boolean isNoSdk;
    public static boolean isExit;
    public static boolean isHuaWei;
    public static boolean isHaveInternet;
    public static boolean inGame;
    public static boolean isCRJJ = false;//冲刺奖金开启
    public static boolean isBANHAO;
    public static boolean deathRevivePop;
    public static boolean treasureHuntPop;
    public static int priceBlur = 0;
    public static boolean extendedX;
    public static boolean isButtonLinqu = false;
    public static boolean videoOrInters = false;
    public static boolean bestirAd = true;


    public static void initCloudNew() {
        GMain.payInter.loadData();
        // The value getAB returns is not kept here.
        GMain.payInter.getAB();
    }

    /**
     * The isParent reset covers nine fields; XLeftTop, addgetRightTop and getRightCorner are not
     * part of it, so a case that does not assign them keeps their earlier values, and case 0
     * assigns none of the three.
     */
    public static void initCaseA(int isAB)
    {
        // 先全部重置，再按 isAB 设置
        if (isParent)
        {
            price = 0;
            button = 0;//无按钮
            continuousPop = false;//无连弹出
            delay = false;
            isBuyALL = false;
            landPop = false;
            hand = false;//无手
            autoPop = false;//无自动
            shopPop = false;
        }
        // Only values 0 to 5 are handled; any other isAB leaves every field as it was unless the
        // isParent block ran.
        switch (isAB) {
            case 0:
                price = 0;
                button = 0;//无按钮
                continuousPop = false;//无连弹出
                delay = false;
                isBuyALL = false;
                landPop = false;
                hand = false;//无手
                autoPop = false;//无自动
                shopPop = false;
                break;
            // Case 3 assigns the same values as this case, except that it leaves isBuyALL as it
            // was.
            case 1:
                price = 2;
                button = 1;

                delay = true;
                isBuyALL = true;

                landPop = false;
                continuousPop = false;
                hand = true;//手
                autoPop = true;//自动
                shopPop = true;
                XLeftTop = true;
                addgetRightTop = true;
                getRightCorner = true;
                break;
            case 2:
                price = 2;
                button = 2;//两个购买按钮
                continuousPop = false;//无连弹出
                delay = false;
                isBuyALL = false;

                landPop = false;
                hand = true;//手
                autoPop = true;//自动
                shopPop = true;
                XLeftTop = false;
                addgetRightTop = false;
                getRightCorner = true;
                break;
            case 3:
                price = 2;
                button = 1;
                continuousPop = false;//无连弹出
                delay = true;

                landPop = false;
                hand = true;//手
                autoPop = true;//自动
                shopPop = true;
                XLeftTop = true;
                addgetRightTop = true;
                getRightCorner = true;
                break;
            // Cases 4 and 5 assign identical values; neither touches XLeftTop or addgetRightTop.
            case 4:
                price = 0;//免费不用计费
                button = 2;
                continuousPop = false;
                delay = false;
                isBuyALL = false;
                landPop = true;
                hand = true;
                autoPop = true;
                shopPop = true;
                getRightCorner = true;
                break;
            case 5:
                price = 0;//免费不用计费
                button = 2;//两个购买按钮
                continuousPop = false;//无连弹出
                delay = false;
                isBuyALL = false;
                landPop = true;
                hand = true;//手
                autoPop = true;//自动
                shopPop = true;
                getRightCorner = true;
                break;
        }


    }

    /**
     * Returns the named property from a properties resource, or null when the property is absent
     * or loading fails with IOException.
     */
    static public String getChannel(String fileName, String propertyName) {
        InputStream file = GRes.openFileHandle(fileName).read();
        Properties prop = new Properties();
        try {
            prop.load(file);// 装载文件
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed quietly on every path, including the early null return; the
            // lookup below works on the already loaded Properties.
            StreamUtils.closeQuietly(file);
        }
        return prop.getProperty(propertyName);
    }

}
