/*
 * Robolectric tests for screens that call the GameServer that Play.server starts on loopback:
 * register, ranking, talk, paid shop gems and the debug reset. Replies arrive asynchronously, so
 * tests poll with Play.await instead of asserting right after a click. Where a reply should change
 * nothing, they call settle and then check. register types an alias and presses apply, and
 * registered also waits for the screen to finish and returns the intent it started. Each test uses
 * aliases of its own, so no test sees another's player as taken.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.row;
import static com.lorlanex.gonyang.Play.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.ui.ApiClient;
import app.ui.GameDataStore;
import app.ui.RankingItemViewHolder;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The screens that talk to the server stand-in: register, ranking, talk and the debug reset. */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {

    @Before
    public void bootGame() {
        Play.server();
        Play.boot();
    }

    /** Types the alias on the register screen and sends it. */
    static RegisterLeaderBoardActivity register(String alias) {
        RegisterLeaderBoardActivity screen = Play.open(RegisterLeaderBoardActivity.class, null);
        screen.nameField.setText(alias);
        screen.applyButton.performClick();
        return screen;
    }

    /**
     * Waits for the register screen to finish and returns the intent it started next, the screen a
     * successful registration leads to.
     */
    static Intent registered(String alias) {
        RegisterLeaderBoardActivity screen = register(alias);
        Play.await(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Gives a reply that changes nothing visible the time to arrive and be handled. */
    static void settle() {
        // Ten rounds of 20 ms looper time plus 50 ms of real sleep, about 0.7 s of wall time, give
        // a late reply time to arrive and be handled. It is used before checking that nothing
        // happened.
        for (int i = 0; i < 10; i++) {
            Play.idle(20);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is set again rather than swallowed.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void registerStoresANewAliasAndOpensTheIntro() {
        // A new alias leads to the intro and is stored both in preferences and in GameDataStore.
        Intent next = registered("RegNabi");

        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        GameDataStore store = GameDataStore.instance();
        assertEquals("RegNabi", store.getStringPref(RuntimeEnvironment.getApplication(), "characterAlias"));
        // The default of true makes this fail if isFirstTime was never written.
        assertFalse(store.getBooleanPref(RuntimeEnvironment.getApplication(), "isFirstTime", true));
        assertEquals("RegNabi", GameDataStore.characterAlias);
    }

    @Test
    public void registerRefusesATakenAliasAndAnEmptyOne() {
        // The alias is registered once and then tried again on a new screen; the refusal comes
        // from the server, so it is awaited.
        registered("RegMimi");
        RegisterLeaderBoardActivity screen = register("RegMimi");
        Play.await(() -> shows(screen, R.string.alias_already_exist));

        // Each later click comes 1000 ms after the previous one so a click guard does not swallow
        // it.
        Play.idle(1000);
        // An empty alias is refused locally and at once, with no await.
        screen.nameField.setText("");
        screen.applyButton.performClick();
        assertTrue(shows(screen, R.string.alias_length_warning));

        // A banned word is caught in any case, before anything is sent.
        Play.idle(1000);
        screen.nameField.setText("TestNabi");
        screen.applyButton.performClick();
        assertTrue(shows(screen, R.string.alias_blacklist_warning));
        // settle gives any late reply time to arrive, then the screen must still be open.
        settle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerOfflineGoesToNetworkErrorUntilReconnected() {
        // The current network info is kept so it can be restored for the reconnect half of the
        // test.
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network, apply goes straight to the network error screen, and after 1000
        // ms the apply button is back to its normal label.
        network.setActiveNetworkInfo(null);
        RegisterLeaderBoardActivity screen = register("RegKong");
        assertEquals(NetworkErrorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Play.idle(1000);
        assertEquals(screen.getString(R.string.btn_apply_and_continue), screen.applyButton.getText().toString());

        // Reconnect fails while still offline and restarts at MainActivity only once the network
        // info is back.
        NetworkErrorActivity error = Play.open(NetworkErrorActivity.class, null);
        error.findViewById(R.id.btnReconnect).performClick();
        assertTrue(shows(error, R.string.connection_failed));
        network.setActiveNetworkInfo(online);
        error.findViewById(R.id.btnReconnect).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThatLosesTheServerWarnsAndGivesTheButtonsBack() throws java.io.IOException {
        RegisterLeaderBoardActivity screen = Play.open(RegisterLeaderBoardActivity.class, null);
        String api = System.getProperty("gonyang.api");
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so a request to it fails to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("gonyang.api", "http://127.0.0.1:" + closed.getLocalPort());
        }
        screen.httpClient = new ApiClient(); // on a port nothing answers, read at its first request
        screen.nameField.setText("RegLost");
        screen.applyButton.performClick();
        // The click has already made the first request, so the new client is on the closed port;
        // restoring the property now keeps later tests on the running server.
        System.setProperty("gonyang.api", api);
        // The failure shows as a notice, the button label returns, and the screen stays open for
        // another try.
        Play.await(() -> shows(screen, R.string.network_connection_error_desc));
        Play.idle(1000);
        assertEquals(screen.getString(R.string.btn_apply_and_continue), screen.applyButton.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rankingListsTheRegisteredPlayers() {
        registered("RankDubu");
        registered("RankKimch");
        MenuRankingActivity ranking = Play.open(MenuRankingActivity.class, null);
        // The list is ready once the progress bar is hidden.
        Play.await(() -> ranking.progressBar.getVisibility() == View.GONE);

        List<String> names = new ArrayList<>();
        // rankingList's size gives the row count, and each row is laid out through Play.row before
        // its name is read.
        for (int i = 0; i < ranking.rankingList.size(); i++) {
            names.add(((RankingItemViewHolder) row(ranking, R.id.rankingRecycler, i)).rankName.getText().toString());
        }
        assertTrue(names.contains("RankDubu") && names.contains("RankKimch"));
        int dubu = names.indexOf("RankDubu");
        ((RankingItemViewHolder) row(ranking, R.id.rankingRecycler, dubu)).rankLayout.performClick();
        assertEquals("RankDubu", shadowOf(ranking).getNextStartedActivity().getStringExtra("message"));

        // A buyer's badge stays on that buyer's row alone.
        ranking.rankingList.get(dubu).purchaseCount = 1;
        // One fresh holder is bound first to Dubu's row, now marked as a buyer, and then to
        // Kimch's. The badge must be hidden again, so binding has to hide it, not only show it.
        RankingItemViewHolder other = Play.recycled(ranking, R.id.rankingRecycler, dubu, names.indexOf("RankKimch"));
        assertEquals(View.GONE, other.rankPurchaseUser.getVisibility());
    }

    @Test
    public void talkLineIsSavedAndTooManySendsAreRefused() {
        // The talk screen needs a registered player, so one is registered first.
        registered("TalkYaong");
        ModifyTalkActivity talk = Play.open(ModifyTalkActivity.class, "");
        EditText field = talk.findViewById(R.id.modifyTalkField);

        // Empty text is refused locally, with no await.
        field.setText("");
        talk.setTalkButton.performClick();
        assertTrue(shows(talk, R.string.modify_str_is_empty));
        // Six sends go out 1000 ms apart, each awaited until GameDataStore holds the new line. The
        // seventh is refused at once, and the stored line stays "hello 6".
        for (int i = 1; i <= 6; i++) {
            Play.idle(1000);
            String line = "hello " + i;
            field.setText(line);
            talk.setTalkButton.performClick();
            // line is a new, effectively final local in each round, which lets the lambda capture
            // it.
            Play.await(() -> line.equals(GameDataStore.userTalk));
        }
        Play.idle(1000);
        field.setText("one more");
        talk.setTalkButton.performClick();
        assertTrue(shows(talk, R.string.exceed_request_warning));
        assertEquals("hello 6", GameDataStore.userTalk);
    }

    @Test
    public void shopCreditsPaidGemsOnlyWhenTheServerConfirmsTheToken() {
        int gem = GameDataStore.gem;
        MenuPurchaseItemActivity shop = Play.open(MenuPurchaseItemActivity.class, null);
        MenuScreensTest.buy(shop, 3);   // 10 gems for money: the store answers unpaid
        // The canceled notice shows and no gems are added.
        assertTrue(shows(shop, R.string.billing_canceled));
        assertEquals(gem, GameDataStore.gem);

        // A purchase record with token shop-tok-1 is delivered as the billing library would
        // deliver it. Gems are added only once purchaseCount reaches 1, after the server has
        // answered.
        shop.onProductPurchased(shop.selectedSku, BillingProcessor.recordTestPurchase(shop.selectedSku, "shop-tok-1"));
        Play.await(() -> GameDataStore.purchaseCount == 1);
        assertTrue(shows(shop, R.string.purchase_alert_success));
        assertEquals(gem + 10, GameDataStore.gem);
        // The same token sent a second time gets the not-response notice and pays nothing.
        shop.onProductPurchased(shop.selectedSku, BillingProcessor.recordTestPurchase(shop.selectedSku, "shop-tok-1"));
        Play.await(() -> shows(shop, R.string.purchase_alert_not_response));
        assertEquals(gem + 10, GameDataStore.gem);
    }

    @Test
    public void debugResetWipesThePlayerOnlyForItsOwnUuid() {
        // Registering stores a real aliasUUID, which is kept and then swapped for one that does
        // not match.
        registered("DbgReset");
        GameDataStore store = GameDataStore.instance();
        String uuid = store.getStringPref(RuntimeEnvironment.getApplication(), "aliasUUID");
        store.putStringPref(RuntimeEnvironment.getApplication(), "aliasUUID", "not-mine");
        DebugActivity debug = Play.open(DebugActivity.class, null);

        // With a uuid that is not the player's, debug8 leaves the screen open.
        debug.findViewById(R.id.debug8).performClick();
        settle();
        assertFalse(debug.isFinishing());

        // With the real uuid back, the reset finishes the screen with result -3, clears the stored
        // alias and zeroes the gems, including the 9 set just before.
        store.putStringPref(RuntimeEnvironment.getApplication(), "aliasUUID", uuid);
        GameDataStore.gem = 9;
        debug.findViewById(R.id.debug8).performClick();
        Play.await(debug::isFinishing);
        assertEquals(-3, shadowOf(debug).getResultCode());
        assertNull(store.getStringPref(RuntimeEnvironment.getApplication(), "characterAlias"));
        assertEquals(0, GameDataStore.gem);
    }
}
