/*
 * Buys things in each shop screen as a new player would: an upgrade of each of four kinds, a cat,
 * a pet draw and a treasure draw. Coins, gems, size and owned lists are set directly on the static
 * store fields. A screen is then opened through Play.open and a row button or the draw button is
 * clicked. The assertions compare store fields before and after, along with the message the screen
 * shows. They cover buys that go through and buys refused for size, coins, gems or a virus. Draws
 * hand off to PickerResultActivity, which draw() runs to its end and reports back to the shop.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.SelectPetViewHolder;
import app.ui.UpgradeItem;
import app.ui.UpgradeViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shops: upgrades, cats, pet and treasure draws, each tried as a new player would. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void boot() {
        GameDataStore.instance().resetAll(); // a new player, as the game's own reset leaves one
        Play.boot();
    }

    private static int[] upgradeStats() {
        // The order matches the types array below. Feed, wallet, touch and power raise entries 0
        // to 3, and every buy raises upgradeLevel at entry 4.
        return new int[] {GameDataStore.autoBigSetting, GameDataStore.autoCoinSetting,
                GameDataStore.touchAdditionalScale, GameDataStore.maxPower, GameDataStore.upgradeLevel};
    }

    @Test
    public void upgradeRowRaisesItsStatOrIsRefusedBelowItsSize() {
        GameDataStore.coin = 1000000;
        // Coins and size are high enough for the first row of each kind. 670,000,000 also sits
        // just below what feed row 154 needs.
        GameDataStore.currentSize = 670000000L;
        GameDataStore.upgradeLevel = 1;
        String[] types = {"feed", "wallet", "touch", "power"};
        for (int i = 0; i < types.length; i++) {
            MenuUpgradeActivity screen = Play.open(MenuUpgradeActivity.class, types[i]);
            // Effect and price come from the screen's own list, the one its rows are built from.
            UpgradeItem item = screen.upgradeItems.get(0);
            int coin = GameDataStore.coin;
            int[] expected = upgradeStats();
            // For feed this means autoBigSetting plus item.effect and upgradeLevel plus 1, while
            // the other three stats must not change.
            expected[i] += item.effect;
            expected[4]++;
            Play.<UpgradeViewHolder>row(screen, R.id.upgradeRecycler, 0).buttonImage.performClick();
            assertArrayEquals(types[i], expected, upgradeStats());
            assertEquals(coin - item.coinPrice, GameDataStore.coin);
            assertTrue(shows(screen, R.string.upgrade_complete));
        }

        // Feed row 154 needs a size of 680,000,000, between its neighbours' 660 and 700 million.
        MenuUpgradeActivity feed = Play.open(MenuUpgradeActivity.class, "feed");
        int[] before = upgradeStats();
        // Position 153 is feed row 154.
        Play.<UpgradeViewHolder>row(feed, R.id.upgradeRecycler, 153).buttonImage.performClick();
        assertArrayEquals(before, upgradeStats());
        // Status 0 means not bought, and no stat moved.
        assertEquals("0", GameDataStore.feedStatus[153]);
        assertTrue(shows(feed, R.string.not_enough_purchase));
    }

    @Test
    public void catIsBoughtAndSelectedButNotDuringAVirusNorWithoutCoins() {
        GameDataStore.coin = 3000;
        GameDataStore.gem = 2;
        // Enough for cat row 1: the buy takes 2,500 coins and both gems, leaving 500 and 0.
        GameDataStore.currentSize = 20000;
        MenuSelectCatActivity screen = Play.open(MenuSelectCatActivity.class, null);
        Play.<ExtraViewHolder>row(screen, R.id.upgradeRecycler, 1).actionButton.performClick();
        assertEquals("1", GameDataStore.catStatus[1]);
        // Two cats are owned now, and the bought cat is selected at once as type 1.
        assertEquals(2, GameDataStore.catCount);
        assertEquals(500, GameDataStore.coin);
        assertEquals(0, GameDataStore.gem);
        assertEquals(1, GameDataStore.catType);

        // With a virus on, even switching back to owned cat 0 is refused, and the selection stays
        // 1.
        GameDataStore.virusAttacked = true;
        Play.<ExtraViewHolder>row(screen, R.id.upgradeRecycler, 0).actionButton.performClick();
        assertEquals(1, GameDataStore.catType);
        assertTrue(shows(screen, R.string.disabled_for_virus_or_boknyang));

        // Cat row 5 with only 500 coins is refused: its status stays 0 and no coins are taken.
        Play.<ExtraViewHolder>row(screen, R.id.upgradeRecycler, 5).actionButton.performClick();
        assertEquals("0", GameDataStore.catStatus[5]);
        assertEquals(500, GameDataStore.coin);
        assertTrue(shows(screen, R.string.not_enough_purchase));
    }

    /** Opens the draw the shop started, waits for its result and closes it as the player does. */
    private static PickerResultActivity draw(Activity shop, String type) {
        // Takes the shop's next recorded start, so it must be called right after the draw button
        // press.
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertEquals(PickerResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getStringExtra("message"));
        PickerResultActivity picker = Robolectric.buildActivity(PickerResultActivity.class, started).setup().get();
        TextView close = picker.findViewById(R.id.subWindowMenuCloseBtn);
        // Waits until the close button has a listener, the point from which closing works.
        Play.await(() -> close.hasOnClickListeners());
        close.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not deliver results by itself, so RESULT_OK goes to the shop by hand.
        shadowOf(shop).receiveResult(started, Activity.RESULT_OK, new Intent());
        return picker;
    }

    @Test
    public void petIsDrawnForFifteenGemsThenSelectedAndUnselected() {
        GameDataStore.gem = 20;
        GameDataStore.scrollPosition[4] = null; // no place kept yet: the list starts at the top
        MenuSelectPetActivity screen = Play.open(MenuSelectPetActivity.class, null);
        Play.idle(400);
        screen.findViewById(R.id.selectPetPurchaseBtn).performClick();
        draw(screen, "pet");
        // 20 − 15 = 5 gems left. The pet is counted both in the store and in the screen's
        // ownedCount.
        assertEquals(5, GameDataStore.gem);
        assertEquals(1, GameDataStore.petCount);
        assertEquals(1, screen.ownedCount);
        // The drawn pet is the only entry with status 1.
        int drawn = Arrays.asList(GameDataStore.petStatus).indexOf("1");

        // The row button toggles: the first press selects the pet by its petId, and the second
        // sets petType back to 0.
        Play.<SelectPetViewHolder>row(screen, R.id.upgradeRecycler, drawn).button.performClick();
        assertEquals(GameDataStore.petItems.get(drawn).petId, GameDataStore.petType);
        Play.<SelectPetViewHolder>row(screen, R.id.upgradeRecycler, drawn).button.performClick();
        assertEquals(0, GameDataStore.petType);

        Play.idle(400);
        screen.findViewById(R.id.selectPetPurchaseBtn).performClick();
        // With 5 gems left the second draw starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(shows(screen, R.string.not_enough_gem));
    }

    @Test
    public void treasureIsDrawnForFiveGemsWithItsInstantBonus() {
        // 9 gems buy one 5-gem draw and leave 4, too few for a second.
        GameDataStore.gem = 9;
        // With every other treasure owned, the draw can only give treasure 12, so its bonus is
        // known in advance.
        Arrays.fill(GameDataStore.treasureStatus, "1");
        GameDataStore.treasureStatus[12] = "0"; // the only one left: max power +10
        int maxPower = GameDataStore.maxPower;
        GameDataStore.scrollPosition[5] = null; // no place kept yet: the list starts at the top
        MenuTreasureActivity screen = Play.open(MenuTreasureActivity.class, null);
        Play.idle(400);
        screen.findViewById(R.id.selectPetPurchaseBtn).performClick();
        draw(screen, "treasure");
        assertEquals(4, GameDataStore.gem);
        assertEquals(1, GameDataStore.treasureCount);
        assertEquals("1", GameDataStore.treasureStatus[12]);
        assertEquals(maxPower + 10, GameDataStore.maxPower);

        Play.idle(400);
        screen.findViewById(R.id.selectPetPurchaseBtn).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(shows(screen, R.string.not_enough_gem));
    }
}
