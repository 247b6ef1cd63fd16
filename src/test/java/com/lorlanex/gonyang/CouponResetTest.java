/*
 * Robolectric tests of coupon redemption and the snap reset. The coupon helper opens the shop,
 * taps row 1 to reach the coupon screen, types a code and submits. Each check then waits for a
 * notice or a visible result. The snap test opens row 1 of the adventure menu twice, once to
 * cancel and once to confirm. It then checks which fields the reset cleared and that a second snap
 * is refused.
 */
package com.lorlanex.gonyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.PurchaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponResetTest {

    static CouponActivity coupon(String code) {
        MenuPurchaseItemActivity shop = Play.open(MenuPurchaseItemActivity.class, null);
        // Row 1 of the purchase list is the coupon entry; its buy button starts CouponActivity
        // instead of a purchase.
        Play.<PurchaseViewHolder>row(shop, R.id.upgradeRecycler, 1).buyButton.performClick();
        CouponActivity coupon = CloudTest.start(shadowOf(shop).getNextStartedActivity(), CouponActivity.class);
        coupon.codeInput.setText(code);
        coupon.submitButton.performClick();
        return coupon;
    }

    @Test
    public void couponAddsItsGemsOnce() {
        CloudTest.newPlayer("Coupy");
        GameDataStore.gem = 3;
        CouponActivity coupon = coupon("");
        // An empty code is turned away with the coupon_empty notice before any gems change.
        CloudTest.await(coupon, R.string.coupon_empty);

        CouponActivity first = coupon("WELCOME100");
        Play.await(() -> first.resultText.getVisibility() == View.VISIBLE);
        // The code adds 100 gems to the 3 set above, and the total is saved to the default
        // preferences at once.
        assertEquals(103, GameDataStore.gem);
        assertEquals(103, PreferenceManager.getDefaultSharedPreferences(first).getInt("gem", 0));

        // A code already used gives the same not_exist_code notice as an unknown one, and gems
        // stay at 103.
        CloudTest.await(coupon("WELCOME100"), R.string.not_exist_code);
        CloudTest.await(coupon("NOPE"), R.string.not_exist_code);
        assertEquals(103, GameDataStore.gem);
    }

    @Test
    public void snapResetsSizeAndLevelAndKeepsTheRest() {
        CloudTest.newPlayer("Snappy");
        GameDataStore.currentSize = 60000;
        GameDataStore.mapLevel = 3;
        GameDataStore.coin = 500;
        GameDataStore.autoBigSetting = 20;

        // Cancel changes nothing.
        MenuAdventureActivity adventure = Play.open(MenuAdventureActivity.class, null);
        Play.<ExtraViewHolder>row(adventure, R.id.upgradeRecycler, 1).actionButton.performClick();
        ResetDataActivity reset = CloudTest.start(shadowOf(adventure).getNextStartedActivity(), ResetDataActivity.class);
        // Row 1 of the adventure menu opens the reset screen in its snap form, recognised by the
        // snap description.
        assertTrue(Play.shows(reset, R.string.reset_snap_desc));
        reset.findViewById(R.id.btnCancel).performClick();
        // Cancel closes with RESULT_OK, not -3, so nothing is reset and size stays 60000.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(60000, GameDataStore.currentSize);

        Play.<ExtraViewHolder>row(adventure, R.id.upgradeRecycler, 1).actionButton.performClick();
        ResetDataActivity snap = CloudTest.start(shadowOf(adventure).getNextStartedActivity(), ResetDataActivity.class);
        snap.findViewById(R.id.btnResetConfirm).performClick();
        Play.await(snap::isFinishing);
        assertEquals(-3, shadowOf(snap).getResultCode());
        // Passing the -3 result back makes the adventure menu finish.
        shadowOf(adventure).receiveResult(snap.getIntent(), -3, null);
        assertTrue(adventure.isFinishing());
        // Snap sets size and map level back to 1 but keeps coin and autoBigSetting. It also counts
        // one reset and marks achievement 26.
        assertEquals(1, GameDataStore.currentSize);
        assertEquals(1, GameDataStore.mapLevel);
        assertEquals(500, GameDataStore.coin);
        assertEquals(20, GameDataStore.autoBigSetting);
        assertEquals(1, GameDataStore.resetCount);
        assertEquals("1", GameDataStore.achievementStatus[26]);

        // The next snap costs twice the size.
        GameDataStore.currentSize = 60000;
        adventure = Play.open(MenuAdventureActivity.class, null);
        Play.<ExtraViewHolder>row(adventure, R.id.upgradeRecycler, 1).actionButton.performClick();
        // At 60000 the second snap cannot be afforded: no screen starts and the
        // not_enough_purchase notice appears.
        assertNull(shadowOf(adventure).getNextStartedActivity());
        CloudTest.await(adventure, R.string.not_enough_purchase);
    }
}
