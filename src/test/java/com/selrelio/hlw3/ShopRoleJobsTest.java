/*
 * Drives the game through its cover screen with taps and checks what each purchase or upgrade
 * leaves in the save data. Each test first builds a fresh save with set gold, diamonds and
 * fragments through toDisplay, then taps named actors and waits for screens, dialogs or shown
 * text. All reads of game state go through get, which hands a Callable to Game.onGame; writes go
 * through Game.run. The balance asserts follow from the start amounts, because each priced step
 * subtracts a known cost. The helper shown locates the visible copy of a head by hit-testing its
 * drawn centre.
 */
package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyDisplayScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyMountScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPetScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRoleScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyShopScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.function.IntConsumer;

/** Jobs 11-14: shop, roles, pets, mounts, reached from the cover with taps. */
@RunWith(RobolectricTestRunner.class)
public class ShopRoleJobsTest {

	@Test
	public void shop() {
		// Starts with 40 diamonds, so after the 15-diamond gold buy and the failed paid item, 25
		// remain.
		toDisplay(0, 40, 0);
		Game.tap("gold");
		Game.waitFor(MyShopScreen.class);
		Game.tap("2"); // 15 diamonds -> 5000 gold
		Game.waitShows("成功获得金币X5000");
		Game.tap("4"); // 20 diamonds for money: billing answers unpaid
		Game.waitShows("购买失败");
		// Still 25, so the unpaid item took nothing.
		assertEquals(25, (int) get(() -> MyData.gameData.getDiamond()));
		Game.tap("right"); // the row's last page
		// This costs 20 of the 25 diamonds, leaving the 5 that the next asserts check.
		Game.tap("7"); // 20 diamonds -> 10 power
		Game.waitShows("成功获得体力X10");
		assertEquals(5000, (int) get(() -> MyData.gameData.getGold()));
		// Power reads 20 after a gain of 10, so a new save holds 10.
		assertEquals(20, (int) get(() -> MyData.gameData.getPower()));
		Game.tap("8"); // 180 diamonds: only 5 left
		Game.waitShows("勾玉不足");
		assertEquals(5, (int) get(() -> MyData.gameData.getDiamond()));
		assertEquals(20, (int) get(() -> MyData.gameData.getPower()));
		Game.tapTwice("back"); // the second tap while the shop slides out
		Game.waitFor(MyDisplayScreen.class);
	}

	@Test
	public void roles() {
		// With 2100 gold the upgrade leaves 2000, and the advance uses exactly that plus the 20
		// fragments. With 438 diamonds role 1 and its outfit (288 + 150) leave none.
		toDisplay(2100, 438, 20);
		Game.tap("character");
		Game.waitFor(MyRoleScreen.class);
		Game.tap("touchArea"); // a tap on the role picture keeps the role shown
		assertEquals(0, (int) get(() -> MyRoleDiaog.roleID));
		Game.tap("skill8"); // view a skill
		Game.until("skill info", () -> Game.findOf(MySkillInfoDialog.class) != null);
		assertTrue(Game.shows("磁铁时间延长1秒"));
		Game.tap("sure");
		Game.until("skill info closed", () -> Game.findOf(MySkillInfoDialog.class) == null);

		Game.tap("upgrade"); // level 1 -> 2 for 100 gold
		Game.tap("upbygold");
		assertEquals(2, (int) get(() -> MyData.gameData.getRoleLev()[0]));
		assertEquals(2000, (int) get(() -> MyData.gameData.getGold()));
		Game.tap("upgradeCancel");
		Game.until("upgrade closed", () -> Game.findOf(MyRoleUpgradeDialog.class) == null);

		Game.tap("advance"); // 20 fragments + 2000 gold
		Game.tap("advanceUpgrade");
		assertEquals(1, (int) get(() -> MyData.gameData.getRoleAdvance()[0]));
		// The sum is 0 only if both gold and fragments were spent in full.
		assertEquals(0, (int) get(() -> MyData.gameData.getGold() + MyData.gameData.getRoleFrag()));
		Game.tap("advanceUpgrade"); // next step costs 5000 gold
		Game.waitShows("金币不足");
		assertEquals(1, (int) get(() -> MyData.gameData.getRoleAdvance()[0]));
		Game.closeGift(); // a shortfall offers a gift
		Game.tap("cancel");
		Game.until("advance closed", () -> Game.findOf(MyAdvanceDialog.class) == null);

		tapHead("headRole1"); // role 1 costs 288 diamonds
		Game.tap("buy");
		Game.waitShows("恭喜获得新人物");
		Game.tap("Sure");
		assertTrue(get(() -> MyData.gameData.getRolePurchased()[1]));
		Game.tap("use");
		assertEquals(1, (int) get(() -> MyData.gameData.getRoleSelectId()));
		Game.tap("unclock"); // its outfit: 150 diamonds
		Game.tap("promptyes");
		Game.waitShows("恭喜获得翅膀");
		// Checked on the saved copy, not on MyData.gameData, so the purchase must have been
		// written out.
		assertTrue(RewardJobsTest.saved().getRoleBuyDressed()[1]);
		Game.tap("dress");
		assertTrue(RewardJobsTest.saved().getRoleDressed()[1]);

		tapHead("headRole2"); // 388 diamonds, none left
		Game.tap("buy");
		Game.waitShows("勾玉不足");
		// Diamonds stay at 0 and the role stays unowned, so a failed buy changes nothing.
		assertFalse(get(() -> MyData.gameData.getRolePurchased()[2]));
		assertEquals(0, (int) get(() -> MyData.gameData.getDiamond()));
		Game.closeGift();
		Game.tapTwice("back");
		Game.waitFor(MyDisplayScreen.class);
	}

	@Test
	public void pets() {
		// 3000 gold and 50 diamonds pay for exactly one gold draw and one diamond draw.
		toDisplay(3000, 50, 0);
		// Pets 0 and 6 are planted before the pet screen opens, so the draws land on other ids and
		// the bag holds four.
		Game.run(() -> {
			MyData.gameData.getPetHave().add(0); // 1 star, lv 0
			MyData.gameData.getPetHave().add(6); // 2 stars
			MyData.gameData.setPetSize(2);
		});
		Game.tap("pet");
		Game.waitFor(MyPetScreen.class);
		assertNull("no ad, no video offer", Game.find("diam"));
		Game.tap("goldPet"); // 3000 gold: first pet of the gold pool not owned (5)
		Game.waitShows("恭喜获得新宠物");
		Game.tap("sure");
		Game.tap("diamondPet"); // 50 diamonds: 27 (3 stars)
		Game.tap("sure");
		assertTrue(get(() -> MyData.gameData.getPetHave().contains(5) && MyData.gameData.getPetHave().contains(27)));
		// The two draws cost all the currency; both balances must be zero.
		assertEquals(0, (int) get(() -> MyData.gameData.getGold() + MyData.gameData.getDiamond()));
		assertEquals(2, (int) get(() -> (int) MyData.gameData.getPetTimes()));
		Game.tap("goldPet");
		Game.waitShows("金币不足");
		// The failed gold draw adds nothing, so four pets remain.
		assertEquals(4, (int) get(() -> MyData.gameData.getPetHave().size()));
		Game.closeGift();
		// the bag: more stars first, then higher level
		float x = -1;
		// Expected left-to-right order; each frame's x must exceed the one before, which starts at
		// -1.
		for (String id : new String[] { "27", "6", "5", "0" }) {
			Actor frame = Game.find("petPosition" + id);
			float fx = get(() -> frame.getX());
			assertTrue("pet " + id + " after the one before", fx > x);
			x = fx;
		}
		Game.tap("petPosition5");
		assertEquals(5, RewardJobsTest.saved().getPetSelectId());
	}

	@Test
	public void mounts() {
		// 5100 gold: mount 0 takes 5000 and the upgrade the last 100; no diamonds, so mount 1 must
		// fail.
		toDisplay(5100, 0, 0);
		Game.tap("mount");
		Game.waitFor(MyMountScreen.class);
		Game.tap("buy"); // mount 0: 5000 gold
		Game.waitShows("恭喜获得新坐骑");
		assertTrue(RewardJobsTest.saved().getMountPurchased()[0]);
		Game.tap("Sure");
		Game.tap("use");
		assertEquals(0, (int) get(() -> MyData.gameData.getMountSelectId()));
		Game.tap("test"); // a tap on the mount picture keeps the mount shown
		assertEquals(0, (int) get(() -> MyMountDialog.mountID));
		Game.tap("upgrade"); // level 1 -> 2 for 100 gold
		Game.tap("upbygold");
		assertEquals(2, (int) get(() -> MyData.gameData.getMountLev()[0]));
		// 5100 - 5000 - 100 = 0.
		assertEquals(0, (int) get(() -> MyData.gameData.getGold()));
		Game.tap("upgradeCancel");
		Game.until("upgrade closed", () -> Game.findOf(MyMountUpgradeDialog.class) == null);
		tapHead("headRole1"); // mount 1: 288 diamonds
		Game.tap("buy");
		Game.waitShows("勾玉不足");
		assertFalse(get(() -> MyData.gameData.getMountPurchased()[1]));
	}

	/**
	 * Upgrade prices: lev*100 gold below 26, 2500 gold up to 60, 20 diamonds from 61 (roles and
	 * mounts), each on the button art of its currency.
	 */
	@Test
	public void upgradeCostTiers() {
		toDisplay(0, 0, 0);
		// Mount 0 is marked owned here, in place of the purchase that mounts() makes before it
		// upgrades.
		Game.run(() -> MyData.gameData.getMountPurchased()[0] = true);
		Game.tap("character");
		Game.waitFor(MyRoleScreen.class);
		tiers(MyRoleUpgradeDialog.class, v -> MyData.gameData.getRoleLev()[0] = v,
				() -> MyData.gameData.getRoleLev()[0]);
		Game.tap("back");
		Game.waitFor(MyDisplayScreen.class);
		Game.tap("mount");
		Game.waitFor(MyMountScreen.class);
		tiers(MyMountUpgradeDialog.class, v -> MyData.gameData.getMountLev()[0] = v,
				() -> MyData.gameData.getMountLev()[0]);
	}

	/**
	 * Runs the three price steps on whichever upgrade dialog is open; setLev and lev write and
	 * read the level being tested.
	 */
	private static void tiers(Class<?> dialog, IntConsumer setLev, Callable<Integer> lev) {
		// Each row is a start level, its gold cost and its diamond cost: at 24 the gold price is
		// 24*100 = 2400, at 60 a flat 2500, at 61 20 diamonds.
		int[][] steps = { { 24, 2400, 0 }, { 60, 2500, 0 }, { 61, 0, 20 } }; // level, gold, diamonds
		for (int[] s : steps) {
			Game.run(() -> {
				setLev.accept(s[0]);
				// Adding the difference sets gold to 10000 and diamonds to 100, whatever the last
				// step left, so each step's expected balance is simply 10000 or 100 minus its
				// cost.
				MyData.gameData.addGold(10000 - MyData.gameData.getGold());
				MyData.gameData.addDiamond(100 - MyData.gameData.getDiamond());
			});
			Game.tap("upgrade");
			// The button appears only once the dialog is built, so the test waits before reading
			// it.
			Game.until("the upgrade button", () -> Game.find("upbygold") != null);
			Actor button = Game.find("upbygold");
			// Region 81 is expected when the step costs diamonds, 80 otherwise; assertSame
			// requires the very region object, read from the button's private field.
			assertSame("art at lev " + s[0], MyAssetsTools.getRegion(s[2] > 0 ? 81 : 80),
					get(() -> ReflectionHelpers.getField(button, "region")));
			Game.tap("upbygold");
			// An upgrade raises the level by exactly one.
			assertEquals(s[0] + 1, (int) get(lev));
			assertEquals("gold at lev " + s[0], 10000 - s[1], (int) get(() -> MyData.gameData.getGold()));
			assertEquals("diamonds at lev " + s[0], 100 - s[2], (int) get(() -> MyData.gameData.getDiamond()));
			Game.tap("upgradeCancel");
			// Waiting for the dialog to close keeps the next row's tap from reaching the old
			// dialog.
			Game.until("upgrade closed", () -> Game.findOf(dialog) == null);
		}
	}

	/** A fresh save with these amounts, tutorial done; cover → "normal" → MyDisplayScreen, settled. */
	private static void toDisplay(int gold, int diamond, int frag) {
		// Game state is replaced on the game thread before the cover is shown, so the screens read
		// the new save.
		Game.start();
		Game.run(() -> {
			MyGamePlayData d = new MyGamePlayData();
			d.addGold(gold - d.getGold()); // a new save starts with gold
			d.addDiamond(diamond);
			d.addRoleFrag(frag);
			MyData.gameData = d;
			// Every flag is true.
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true);
			// Cleared so that no role chosen on a settlement screen is carried over.
			MySettlementScreen.buyRoleID = -1;
		});
		Game.home();
		Game.tap("normal");
		Game.waitFor(MyDisplayScreen.class);
	}

	/** Taps the copy of this head the ring shows (it holds each head twice; one lies outside its clip). */
	private static void tapHead(String name) {
		// The lookup runs on each try, so it sees the ring at the moment of the tap.
		Game.tap(name, () -> shown(GStage.getStage().getRoot(), name));
	}

	/**
	 * Depth-first search for an actor with this name that the stage hit-test returns at its own
	 * drawn centre; the first match wins, null if none is hit.
	 */
	private static Actor shown(Group g, String name) {
		for (Actor a : g.getChildren()) {
			Vector2 at = Game.drawnCentre(a);
			// A copy outside the clip is not returned by the hit-test, so only the visible copy
			// passes.
			if (name.equals(a.getName()) && GStage.getStage().hit(at.x, at.y, true) == a) return a;
			Actor found = a instanceof Group ? shown((Group) a, name) : null;
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Blocks until Game.onGame returns the value of c.
	 */
	private static <T> T get(Callable<T> c) {
		return Game.onGame(c);
	}
}
