/*
 * Robolectric tests for menu screens that need no server reply: shop, events, town, config, daily
 * reward, event result, exit and debug. The @Before method boots the game through Play.boot. Each
 * test then opens one screen with Play.open, clicks its buttons or list rows, and checks
 * GameDataStore's static fields or the next started activity. Because those fields are static,
 * tests set the values they depend on, or read the starting value first, instead of assuming
 * defaults. List rows are reached through Play.row, which idles past click guards and lays the
 * RecyclerView out before returning the holder.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.row;
import static com.lorlanex.gonyang.Play.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.PurchaseViewHolder;
import app.ui.RewardedAdManager;
import app.ui.SoundManager;
import app.ui.VibrationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The menus that work without the server: shop, events, town, config and the small pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Before
    public void bootGame() {
        Play.boot();
    }

    /**
     * The buy button belongs to the shop row at that adapter position. Play.row idles 400 ms
     * first, so buys in quick succession are not dropped as double taps.
     */
    static void buy(Activity shop, int position) {
        ((PurchaseViewHolder) row(shop, R.id.upgradeRecycler, position)).buyButton.performClick();
    }

    @Test
    public void shopTradesGemsForCoinsAndPower() {
        // Six gems pay exactly for the two buys below, 1 + 5, leaving none for the third.
        GameDataStore.gem = 6;
        int coin = GameDataStore.coin;
        int maxPower = GameDataStore.maxPower;
        MenuPurchaseItemActivity shop = Play.open(MenuPurchaseItemActivity.class, null);

        buy(shop, 8);   // 500 coins per map level for 1 gem
        // The coin reward scales with map level; at map level 3 it would be 1500 coins.
        assertEquals(coin + 500 * GameDataStore.mapLevel, GameDataStore.coin);
        buy(shop, 12);  // 5 power for 5 gems
        assertEquals(maxPower + 5, GameDataStore.maxPower);
        assertEquals(0, GameDataStore.gem);

        // A third buy of the 5-gem item with 0 gems must show the refusal and leave maxPower
        // unchanged.
        buy(shop, 12);
        assertTrue(shows(shop, R.string.not_enough_purchase));
        assertEquals(maxPower + 5, GameDataStore.maxPower);
    }

    /** Loads the rewarded ad as the main screen does before any menu opens. */
    static void loadAd() {
        // A bare Activity is enough as the context for loading, and the result goes into the
        // static ScreenViewActivity.rewardedAd that the main screen would fill.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenViewActivity.rewardedAd = RewardedAdManager.getInstance().loadRewardedAd(main, main.getApplicationContext());
    }

    @Test
    public void eventReviewRowGivesItsBonusOnce() {
        GameDataStore.currentSize = 1000;
        int gem = GameDataStore.gem;
        loadAd();
        MenuEventActivity events = Play.open(MenuEventActivity.class, "");

        ((ExtraViewHolder) row(events, R.id.upgradeRecycler, 1)).actionButton.performClick();
        // Row 1 opens the store listing, but its gem bonus is only paid during the 1000 ms idle
        // that follows, so it is checked after that.
        Intent market = shadowOf(events).getNextStartedActivity();
        assertEquals("market://details?id=com.lorlanex.gonyang", market.getDataString());
        Play.idle(1000);
        assertEquals(gem + 2, GameDataStore.gem);

        ((ExtraViewHolder) row(events, R.id.upgradeRecycler, 1)).actionButton.performClick();
        assertTrue(shows(events, R.string.event_already_get));
        assertEquals(gem + 2, GameDataStore.gem);
    }

    @Test
    public void townOpensOneScreenPerLock() {
        MenuTownActivity town = Play.open(MenuTownActivity.class, null);

        // The two clicks come back to back: only the first opens a screen and the second is
        // ignored, so the shadow's queue holds one started activity.
        town.findViewById(R.id.btnRanking).performClick();
        town.findViewById(R.id.btnEvent).performClick();
        assertEquals(MenuRankingActivity.class.getName(), shadowOf(town).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(town).getNextStartedActivity());

        // After 400 ms the lock has cleared and the next button opens its screen.
        Play.idle(400);
        town.findViewById(R.id.btnModifyTalk).performClick();
        assertEquals(ModifyTalkActivity.class.getName(), shadowOf(town).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configSwitchesAreStoredAndApplied() {
        MenuConfigActivity config = Play.open(MenuConfigActivity.class, null);
        GameDataStore store = GameDataStore.instance();
        // Each button toggles its setting and writes it to preferences under its own key. Sound is
        // checked against its starting value, while music is expected off and vibration on after
        // one click each.
        boolean sound = SoundManager.soundEnabled;

        config.seButton.performClick();
        config.bgmButton.performClick();
        config.vibButton.performClick();
        assertEquals(!sound, SoundManager.soundEnabled);
        // Each preference read passes the opposite of the expected value as its default, so a
        // preference that was never written fails the check.
        assertEquals(!sound, store.getBooleanPref(config, "enableSound", sound));
        assertFalse(SoundManager.musicEnabled);
        assertFalse(store.getBooleanPref(config, "enableBGM", true));
        assertTrue(VibrationManager.vibrationEnabled);
        assertTrue(store.getBooleanPref(config, "enableVibe", false));

        // Low mode asks through a dialog and only takes effect on the next boot, where images are
        // decoded at half width and height (inSampleSize 2).
        config.lowModeButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Play.boot();
        assertEquals(2, GameImages.getInstance().decodeOptions.inSampleSize);
    }

    @Test
    public void configInfoLinksOpenTheirIntents() {
        MenuConfigActivity config = Play.open(MenuConfigActivity.class, null);

        // Privacy opens a web page with a language parameter, review opens the store listing and
        // contact starts a send intent.
        config.findViewById(R.id.configBtnPrivacy).performClick();
        assertTrue(shadowOf(config).getNextStartedActivity().getDataString().startsWith("https://apps.example/game/privacy?lang="));
        config.findViewById(R.id.configBtnReviewApp).performClick();
        assertEquals("market://details?id=com.lorlanex.gonyang", shadowOf(config).getNextStartedActivity().getDataString());
        config.findViewById(R.id.configBtnContact).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(config).getNextStartedActivity().getAction());
    }

    @Test
    public void todayRewardIsGrantedOnce() {
        // Entry 7 of catStatus is marked "1" before opening; the reward button is expected to pay
        // 4 gems and finish the dialog.
        GameDataStore.catStatus[7] = "1";
        int gem = GameDataStore.gem;
        DialogActivity dialog = Play.open(DialogActivity.class, null);

        dialog.findViewById(R.id.todayRewardGetBtn).performClick();
        assertEquals(gem + 4, GameDataStore.gem);
        assertTrue(dialog.isFinishing());
        // After the 300 ms idle, a second click must hit the already-received branch and pay
        // nothing.
        Play.idle(300);
        dialog.findViewById(R.id.todayRewardGetBtn).performClick();
        assertTrue(shows(dialog, R.string.event_already_get));
        assertEquals(gem + 4, GameDataStore.gem);
    }

    @Test
    public void eventResultShowsTheScaleChangeOrClosesWithoutAType() {
        // The extras describe event 1 as a win with a result scale of 1500, which the spec line
        // must show grouped as "1,500".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventResultActivity.class)
                .putExtra("eventType", 1).putExtra("imageResource", R.drawable.event_1)
                .putExtra("resultTitle", R.string.event_name_1).putExtra("resultContent", R.string.event_desc_1)
                .putExtra("winState", 1).putExtra("resultScale", 1500);
        EventResultActivity result = Robolectric.buildActivity(EventResultActivity.class, intent).setup().get();

        assertTrue(((TextView) result.findViewById(R.id.eventResultSpec)).getText().toString().contains("1,500"));
        result.findViewById(R.id.btnCancel).performClick();
        assertTrue(result.isFinishing());
        // Opened with no eventType extra, the screen finishes during setup.
        assertTrue(Play.open(EventResultActivity.class, null).isFinishing());
    }

    @Test
    public void exitGameSavesAndAnswersStayOrQuit() {
        GameDataStore.gem = 7;
        ExitGameActivity exit = Play.open(ExitGameActivity.class, null);
        // Opening the exit screen saves the game, so the gem count set above is already in
        // preferences before any button is pressed.
        assertEquals(7, GameDataStore.prefs.getInt("gem", 0));

        exit.findViewById(R.id.btnCancel).performClick();
        // Cancel answers -1, which is Activity.RESULT_OK, and exit answers -2. A fresh screen is
        // opened for the second answer because the first one is done.
        assertEquals(-1, shadowOf(exit).getResultCode());
        exit = Play.open(ExitGameActivity.class, null);
        exit.findViewById(R.id.btnAppExit).performClick();
        assertEquals(-2, shadowOf(exit).getResultCode());
    }

    @Test
    public void debugButtonsChangeTheGame() {
        DebugActivity debug = Play.open(DebugActivity.class, null);
        int gem = GameDataStore.gem;
        long size = GameDataStore.currentSize;

        // debug8 is left out here; it resets the player and is tried in OnlineScreensTest.
        for (int id : new int[]{R.id.debug1, R.id.debug2, R.id.debug3, R.id.debug4, R.id.debug5,
                R.id.debug6, R.id.debug7, R.id.debug9, R.id.debug10}) {
            debug.findViewById(id).performClick();
        }
        // Every value is checked after all nine clicks, so the test does not pin which button sets
        // which field.
        assertEquals(20, GameDataStore.autoBigSetting);
        assertEquals(10, GameDataStore.autoCoinSetting);
        assertEquals(101, GameDataStore.touchAdditionalScale);
        assertEquals(gem + 60, GameDataStore.gem);
        assertEquals(size + 100000, GameDataStore.currentSize);
        assertTrue(GameDataStore.virusAttacked && GameDataStore.boknyangActive && GameDataStore.extraEventTriggered);
        assertTrue(GameDataStore.isAutoMode && !GameDataStore.showADs);
        assertEquals("1", GameDataStore.petStatus[GameDataStore.petStatus.length - 1]);
    }
}
