/*
 * Drives the main game screen under Robolectric through the app's normal start. Each case stores a
 * character alias and start flags, lets MainActivity route, and builds ScreenViewActivity from the
 * intent that MainActivity chose. The cases then act as the player does, with taps on the game
 * field, sensor events, menu clicks and debug buttons, and advance the main looper with Play.idle.
 * They assert on the static GameDataStore fields where the game keeps its state. Screens started
 * for a result are found with started(), built from their intents, and their results handed back
 * by hand, because Robolectric only records activity starts.
 */
package com.lorlanex.gonyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.ui.ApiClient;
import app.ui.GameDataStore;
import app.ui.ResultCallback;

import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ScreenViewActivityTest {
    /**
     * The Robolectric application. It serves as the preference context and as the place where
     * activity starts made at boot are recorded.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final GameDataStore store = GameDataStore.instance();

    @Before
    public void setUp() {
        Play.server();
        // Game state lives in static fields; start each case from a new game.
        store.resetAll();
        // These two flags are cleared here as well, so the quiz and event cases start with both
        // false.
        GameDataStore.quizDone = false;
        GameDataStore.extraEventTriggered = false;
    }

    /** Boots from MainActivity with the alias stored and opens the main screen it routes to. */
    private ActivityController<ScreenViewActivity> play(String alias) {
        // These are the preferences MainActivity routes by. With an alias, isFirstTime off and
        // showIntro on, it picks the main screen, as StartTest checks step by step.
        store.putStringPref(app, "characterAlias", alias);
        store.putBooleanPref(app, "isFirstTime", false);
        store.putBooleanPref(app, "showIntro", true);
        // Earlier starts are dropped, so boot() reads the one MainActivity makes.
        while (shadowOf((android.app.Application) app).getNextStartedActivity() != null) {
        }
        Intent intent = Play.boot();
        // Fails the case at once if the stored flags did not lead to the main screen.
        assertEquals(ScreenViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen is running when it is returned.
        // Callers that need to pause and resume it keep the controller.
        return Robolectric.buildActivity(ScreenViewActivity.class, intent).setup();
    }

    /** Waits until the given activity is started and returns its start (intent and request code). */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        // A one-element array, so the lambda below can store its match.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Play.await(() -> {
            // Drains every start the activity has recorded, so other screens started in the
            // meantime are consumed too. The last start of the wanted class wins, and Play.await
            // repeats the drain until one is found.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void tap(ScreenViewActivity sva) {
        View field = sva.findViewById(R.id.screenGameField);
        // A down and an up at the same point and time make one tap. Both go through
        // dispatchTouchEvent, so the field's own touch handling runs.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void ticks(int max, BooleanSupplier until) {
        // Advances one simulated second at a time for at most max seconds and stops as soon as the
        // condition holds. The assert after the loop fails the case if it never did. For example,
        // ticks(200, ...) waits up to 200 seconds.
        for (int i = 0; i < max && !until.getAsBoolean(); i++) Play.idle(1000);
        assertTrue(until.getAsBoolean());
    }

    @Test
    public void tapsGrowTheCatAndTicksRunTheGame() {
        // Power 2 allows exactly two growing taps. The auto settings set the growth and coins
        // checked after three seconds. commit() writes at once, before play() boots.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("power", 2).putInt("autoBigSetting", 20).putInt("autoCoinSetting", 10)
                .putBoolean("showADs", false).commit();
        ScreenViewActivity sva = play("Nabi").get();
        // With ads switched off the banner is gone, and the decor view carries the fullscreen
        // flag.
        assertEquals(View.GONE, sva.findViewById(R.id.screenAdViewBanner).getVisibility());
        assertTrue((sva.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        long size = GameDataStore.currentSize;

        tap(sva);
        // Each tap with power left adds one to the size and spends one power, so 2 becomes 1.
        assertEquals(size + 1, GameDataStore.currentSize);
        assertEquals(1, GameDataStore.power);
        tap(sva);
        tap(sva);
        // No power left: the third tap does not grow the cat.
        assertEquals(size + 2, GameDataStore.currentSize);
        // Taps are counted even when they no longer grow the cat.
        assertEquals(3, GameDataStore.touchCount);

        // Three simulated seconds give play time 3 and power back from 0 to 3. They also add 3 ×
        // 20 = 60 to the size from autoBigSetting and 3 × 10 = 30 coins from autoCoinSetting.
        Play.idle(3000);
        assertEquals(3, GameDataStore.playTime);
        assertEquals(3, GameDataStore.power);
        assertEquals(size + 2 + 60, GameDataStore.currentSize);
        assertEquals(30, GameDataStore.coin);
        assertEquals(sva.getString(R.string.screen_power, 3, 5), ((TextView) sva.findViewById(R.id.screenPower)).getText().toString());
    }

    @Test
    public void aShakeIsCountedOnce() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the shadow sensor manager before the screen starts, so the
        // screen can register a listener on it.
        shadowOf(sensors).addSensor(accelerometer);
        play("Dubu");
        // Acceleration 30 on x, sent twice in a row with no time in between. The count stays 1, so
        // the second jolt right after the first is not a new shake.
        SensorEvent jolt = SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(jolt);
        shadowOf(sensors).sendSensorEventToListeners(jolt);
        assertEquals(1, GameDataStore.shakeCount);
    }

    @Test
    public void menusOpenWithRequestCodesAndBackLeadsToExit() {
        ScreenViewActivity sva = play("Tama").get();
        // Each entry holds the menu button, the screen it must start and the request code that
        // screen must be started with.
        Object[][] menus = {{R.id.screenMenuFeed, MenuUpgradeActivity.class, 1000},
                {R.id.screenMenuPet, MenuSelectPetActivity.class, 5000}, {R.id.screenMenuTown, MenuTownActivity.class, 14000}};
        for (Object[] menu : menus) {
            sva.findViewById((Integer) menu[0]).performClick();
            assertEquals(menu[2], started(sva, (Class<?>) menu[1]).requestCode);
        }

        sva.findViewById(R.id.screenMenuChat).performClick();
        ShadowActivity.IntentForResult chat = started(sva, MenuChatActivity.class);
        // The chat screen is built from the very intent the game sent and closed with its close
        // button. Its result code is then handed back to the main screen, which must keep running.
        MenuChatActivity chatScreen = Robolectric.buildActivity(MenuChatActivity.class, chat.intent).setup().get();
        chatScreen.findViewById(R.id.subWindowMenuCloseBtn).performClick();
        shadowOf(sva).receiveResult(chat.intent, shadowOf(chatScreen).getResultCode(), null);
        assertFalse(sva.isFinishing());
        // A reset or restore (-3) starts the game again from the launch screen.
        shadowOf(sva).receiveResult(chat.intent, -3, null);
        // Waits until the launch screen has been started.
        started(sva, MainActivity.class);
        assertTrue(sva.isFinishing());

        sva = play("Tama").get();
        // Back on the main screen starts the exit screen for a result instead of finishing.
        sva.onBackPressed();
        ShadowActivity.IntentForResult exit = started(sva, ExitGameActivity.class);
        ExitGameActivity exitScreen = Robolectric.buildActivity(ExitGameActivity.class, exit.intent).setup().get();
        exitScreen.findViewById(R.id.btnAppExit).performClick();
        // System.exit would end the test JVM. While the exit result is delivered, this security
        // manager turns the exit into a SecurityException and allows every other check, including
        // the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(sva).receiveResult(exit.intent, shadowOf(exitScreen).getResultCode(), null);
            // Reached only if handling the result returned without calling System.exit.
            fail("the app did not quit");
        } catch (RuntimeException quit) {
            // SecurityException is a RuntimeException. By the time exit was called, the screen
            // must already be finishing.
            assertTrue(sva.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void virusComesAfterTwoMinutesAndATapBeatsIt() {
        // The game starts with 200 seconds of play time already recorded.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("playTime", 200).commit();
        ScreenViewActivity sva = play("Kitty").get();
        // Set after boot, so every random draw the game makes from here on is the same on each
        // run, and the wait below ends at the same point.
        GameDataStore.random = new Random(7);
        long size = GameDataStore.currentSize;

        ticks(200, () -> GameDataStore.virusAttacked);
        assertTrue(Play.shows(sva, R.string.virus_alert_title));
        tap(sva);
        assertFalse(GameDataStore.virusAttacked);
        assertEquals(1, GameDataStore.beatVirusCount);
        // The tap that beats the virus does not grow the cat.
        assertEquals(size, GameDataStore.currentSize);
    }

    @Test
    public void boknyangForcedFromDebugIsCaughtForItsCoins() {
        ScreenViewActivity sva = play("Coco").get();
        // The debug screen is opened separately and its button forces the visitor. One second of
        // looper time lets the main screen show it.
        Play.open(DebugActivity.class, null).findViewById(R.id.debug5).performClick();
        Play.idle(1000);
        assertTrue(Play.shows(sva, R.string.boknyang_alert_title));
        int coin = GameDataStore.coin;

        tap(sva);
        assertFalse(GameDataStore.boknyangActive);
        // Catching it pays boknyangCoinAmount coins on top of the balance read just before.
        assertEquals(coin + GameDataStore.boknyangCoinAmount, GameDataStore.coin);
        assertEquals(1, GameDataStore.boknyangCount);

        // Not caught, it leaves after boknyangMaxSecond.
        GameDataStore.boknyangActive = true;
        // The flag is set by hand, then boknyangMaxSecond + 1 seconds pass, one more than the
        // limit.
        Play.idle(1000L * (GameDataStore.boknyangMaxSecond + 1));
        assertFalse(GameDataStore.boknyangActive);
    }

    @Test
    public void quizPopsUpAndItsEndIsCountedOnReturn() {
        ActivityController<ScreenViewActivity> screen = play("Luna");
        Play.open(DebugActivity.class, null).findViewById(R.id.debug9).performClick();
        Play.idle(1000);
        // The quiz is built from the intent the main screen started, then answered and its result
        // screen closed.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, started(screen.get(), QuizActivity.class).intent).setup().get();
        ((EditText) quiz.findViewById(R.id.quizTextField)).setText("12345");
        quiz.findViewById(R.id.submitBtn).performClick();
        Robolectric.buildActivity(QuizResultActivity.class, started(quiz, QuizResultActivity.class).intent).setup().get()
                .findViewById(R.id.btnClose).performClick();

        // Pause and resume run the main screen's return path. After it, the done flag is cleared
        // and eventCount is 1.
        screen.pause().resume();
        assertFalse(GameDataStore.quizDone);
        assertEquals(1, GameDataStore.eventCount);
    }

    @Test
    public void aTipUnlocksAndItsRewardIsTakenInMenuChat() {
        ScreenViewActivity sva = play("Momo").get();
        // Seeded after boot so the same tip unlocks on each run. indexOf then finds the first tip
        // with status 1.
        GameDataStore.random = new Random(3);
        ticks(300, () -> GameDataStore.chatCount > 0);
        int tip = Arrays.asList(GameDataStore.chatStatus).indexOf("1");

        sva.findViewById(R.id.screenMenuChat).performClick();
        MenuChatActivity chat = Robolectric.buildActivity(MenuChatActivity.class,
                started(sva, MenuChatActivity.class).intent).setup().get();
        int coin = GameDataStore.coin;
        // onItemClick is called directly with a null view. Taking the reward adds 2,500 coins and
        // moves the tip's status from 1 to 2.
        chat.onItemClick(null, tip);
        assertEquals(coin + 2500, GameDataStore.coin);
        assertEquals("2", GameDataStore.chatStatus[tip]);
    }

    @Test
    public void atStartTheRankComesBackAndTheDailyRewardIsGivenOnce() throws InterruptedException {
        JsonObject user = new JsonObject();
        // The user is registered through ApiClient first, with the app's secret and the alias used
        // below, so the rank lookup at start can find them. onError does nothing, so a failed
        // request leaves registered false.
        user.addProperty("secret", app.getString(R.string.secret));
        user.addProperty("name", "Bori");
        boolean[] registered = new boolean[1];
        ApiClient.getInstance().request(11, user, new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                registered[0] = true;
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        Play.await(() -> registered[0]);

        ScreenViewActivity sva = play("Bori").get();
        // The rank arrives asynchronously, so the case waits for it before it looks for the daily
        // reward dialog.
        Play.await(() -> GameDataStore.currentRank > 0);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, started(sva, DialogActivity.class).intent).setup().get();
        int gem = GameDataStore.gem;
        dialog.findViewById(R.id.todayRewardGetBtn).performClick();
        // Taking today's reward adds 2 gems.
        assertEquals(gem + 2, GameDataStore.gem);

        // The next start the same day: no reward.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("currentRank", 0).commit();
        sva = play("Bori").get();
        Play.await(() -> GameDataStore.currentRank > 0);
        // Real time for background work, then looper time for what it posts, before every recorded
        // start is checked. None of them may be the reward dialog.
        Thread.sleep(300);
        Play.idle(100);
        for (ShadowActivity.IntentForResult i; (i = shadowOf(sva).getNextStartedActivityForResult()) != null; ) {
            assertFalse(i.intent.getComponent().getClassName().equals(DialogActivity.class.getName()));
        }
    }

    @Test
    public void theEventAdBecomesReadyAndWatchingItShowsTheReward() {
        ActivityController<ScreenViewActivity> screen = play("Yuki");
        screen.get().findViewById(R.id.screenMenuTown).performClick();
        MenuTownActivity town = Robolectric.buildActivity(MenuTownActivity.class,
                started(screen.get(), MenuTownActivity.class).intent).setup().get();
        town.findViewById(R.id.btnEvent).performClick();
        ActivityController<MenuEventActivity> events = Robolectric.buildActivity(MenuEventActivity.class,
                started(town, MenuEventActivity.class).intent).setup();
        // Waits until the event screen sees a ready ad.
        Play.await(() -> events.get().rewardPending);

        int gem = GameDataStore.gem;
        events.get().onItemClick(null, 0);
        events.pause().stop().restart().start().resume(); // the ad covered the screen
        assertTrue(Play.shows(events.get(), R.string.ad_reward_success));
        // Watching the ad pays one gem.
        assertEquals(gem + 1, GameDataStore.gem);

        // Used up; the main screen loads the next one when it comes back, and the event screen,
        // polling again since it came back, sees it.
        assertFalse(ScreenViewActivity.rewardedAd.isLoaded());
        screen.pause().resume();
        assertTrue(ScreenViewActivity.rewardedAd.isLoaded());
        Play.await(() -> events.get().rewardPending);
    }
}
