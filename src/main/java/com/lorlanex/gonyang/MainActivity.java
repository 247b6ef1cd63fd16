/*
 * Starts the game: it loads shared sounds, images, saved data and item tables into singletons,
 * then sends the player to the next screen after a short delay. All setup runs inside onCreate,
 * where each step feeds the shared state that later screens read. Saved data is loaded before the
 * preference reads and the status-array sizing, because both of those read from the store.
 * Navigation is scheduled in a finally block, so it runs even when setup throws. Rooted devices
 * are sent to a ban screen instead of the normal flow.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.ImageView;

import app.ui.ActivityNav;
import app.ui.AppInfo;
import app.ui.GameDataManager;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.GradeHelper;
import app.ui.InstanceHolder;
import app.ui.SoundManager;
import app.ui.VibrationManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    /**
     * These are process-wide singletons. Each field holds the same object that other screens get
     * from the matching getInstance call.
     */
    public ActivityNav screenManager = ActivityNav.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrationManager = VibrationManager.getInstance();
    public GameDataStore gameDataStore = GameDataStore.instance();
    public GameImages imageHelper = GameImages.getInstance();
    public GameDataManager eventTracker = GameDataManager.getInstance();
    public GradeHelper gradeHelper = GradeHelper.getInstance();
    public GameManager gameManager = GameManager.getInstance();
    public InstanceHolder instanceHolder;
    public AppInfo languageProvider;

    /**
     * The first MainActivity built creates the shared InstanceHolder. Later instances reuse it and
     * keep a reference to it.
     */
    public MainActivity() {
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        instanceHolder = InstanceHolder.instance;
        languageProvider = AppInfo.getInstance();
    }

    /**
     * Orientation requests reach the platform only when isOreoDevice returns false; otherwise they
     * are dropped.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenManager.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This locks the screen to sensor portrait before super.onCreate builds the window, under
        // the same isOreoDevice condition as the override above.
        if (!screenManager.isOreoDevice()) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        screenManager.setupFullscreen(this, false);

        ImageView gameLogo = findViewById(R.id.gameLogo);
        String languageCode = languageProvider.getLanguage();
        // Both "ko" and "kr" select the Korean logo. Any code not listed, such as "fr", falls
        // through to the English logo.
        switch (languageCode) {
            case "ko":
            case "kr":
                gameLogo.setImageResource(R.drawable.game_logo_kr);
                break;
            case "ja":
                gameLogo.setImageResource(R.drawable.game_logo_ja);
                break;
            case "zh":
                gameLogo.setImageResource(R.drawable.game_logo_zh);
                break;
            case "ru":
                gameLogo.setImageResource(R.drawable.game_logo_ru);
                break;
            default:
                gameLogo.setImageResource(R.drawable.game_logo_en);
                break;
        }

        Context context = getApplicationContext();

        try {
            soundPlayer.loadSounds(context);
            VibrationManager.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            imageHelper.loadBitmaps(this, context);
            gameDataStore.load(context);

            // These are the defaults when nothing is stored: sound and music start on, and
            // vibration starts off.
            SoundManager.soundEnabled = gameDataStore.getBooleanPref(context, "enableSound", true);
            SoundManager.musicEnabled = gameDataStore.getBooleanPref(context, "enableBGM", true);
            VibrationManager.vibrationEnabled = gameDataStore.getBooleanPref(context, "enableVibe", false);

            GameTables gameConfig = GameTables.getInstance();

            // Each table from GameTables is registered under its own string key. The keys are the
            // names other code uses to look the items up.
            eventTracker.loadItems("feed", gameConfig.feeds);
            eventTracker.loadItems("wallet", gameConfig.wallets);
            eventTracker.loadItems("touch", gameConfig.touchUpgrades);
            eventTracker.loadItems("power", gameConfig.powerUpgrades);
            eventTracker.loadItems("cat", gameConfig.cats);
            eventTracker.loadItems("pet", gameConfig.pets);
            eventTracker.loadItems("chat", gameConfig.tips);

            eventTracker.loadItems("treasure", gameConfig.treasures);
            eventTracker.loadItems("adventure", gameConfig.adventures);
            eventTracker.loadItems("event", gameConfig.events);
            eventTracker.loadItems("purchase", gameConfig.purchases);
            eventTracker.loadItems("achievement", gameConfig.achievements);
            eventTracker.loadItems("magic", gameConfig.magicItems);

            // Each status array is passed to ensureSize with its table's count, and the result
            // replaces the static array. Adventure, event, purchase and magic items get no status
            // array here.
            GameDataStore.feedStatus = gameDataStore.ensureSize(GameDataStore.feedStatus, gameConfig.feedCount);
            GameDataStore.walletStatus = gameDataStore.ensureSize(GameDataStore.walletStatus, gameConfig.walletCount);
            GameDataStore.touchStatus = gameDataStore.ensureSize(GameDataStore.touchStatus, gameConfig.touchCount);
            GameDataStore.powerStatus = gameDataStore.ensureSize(GameDataStore.powerStatus, gameConfig.powerCount);
            GameDataStore.catStatus = gameDataStore.ensureSize(GameDataStore.catStatus, gameConfig.catCount);
            GameDataStore.petStatus = gameDataStore.ensureSize(GameDataStore.petStatus, gameConfig.petCount);
            GameDataStore.chatStatus = gameDataStore.ensureSize(GameDataStore.chatStatus, gameConfig.tipCount);

            GameDataStore.treasureStatus = gameDataStore.ensureSize(GameDataStore.treasureStatus, gameConfig.treasureCount);
            GameDataStore.achievementStatus = gameDataStore.ensureSize(GameDataStore.achievementStatus, gameConfig.achievementCount);

            // The scroll positions always get 7 entries, whatever the table counts are.
            GameDataStore.scrollPosition = gameDataStore.ensureSize(GameDataStore.scrollPosition, 7);
            // The first cat entry is set to "1" on every launch. This runs after the resize, so
            // the write lands in the array that ensureSize returned.
            GameDataStore.catStatus[0] = "1";
            // The counter rises on each onCreate that gets this far without an exception.
            ++GameDataStore.startAppCount;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        } finally {
            // This waits 500 ms on the handler before it checks the device and picks the next
            // screen.
            new Handler().postDelayed(() -> {
                // root detection is skipped in debug builds
                boolean isRooted = false;
                // When the debugMode string resource is "true", all checks are skipped and
                // isRooted stays false.
                if (!getString(R.string.debugMode).equals("true")) {
                    String buildTags = Build.TAGS;
                    // There are three checks, and each runs only if the earlier ones found
                    // nothing: the build tags, then the listed su paths, then a which lookup.
                    if (buildTags != null && buildTags.contains("test-keys")) {
                        isRooted = true;
                    } else {
                        String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                                "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                                "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su",
                                "/su/bin/su"};
                        for (String suPath : suPaths) {
                            if (new File(suPath).exists()) {
                                isRooted = true;
                                break;
                            }
                        }
                        if (!isRooted) {
                            Process process = null;
                            try {
                                // If which prints any line, the device counts as rooted. If it
                                // prints nothing, readLine returns null and the result is false.
                                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                                isRooted = new BufferedReader(new InputStreamReader(process.getInputStream()))
                                        .readLine() != null;
                            } catch (Throwable ignored) {
                                // a failed lookup counts as not rooted
                            } finally {
                                // The child process is destroyed on every path, including when
                                // reading its output fails.
                                if (process != null) {
                                    process.destroy();
                                }
                            }
                        }
                    }
                }
                if (isRooted) {
                    // A rooted device opens the ban screen with the "rooted" message. The return
                    // then skips the normal navigation.
                    screenManager.startActivityWithMessage(BannedActivity.class, context, this, "rooted", -1, true);
                    return;
                }

                // A returning player needs isFirstTime stored as false and a stored
                // characterAlias. Among those players, showIntro set to true opens
                // ScreenViewActivity, while false or unset opens IntroActivity.
                if (!gameDataStore.getBooleanPref(context, "isFirstTime", true) &&
                        gameDataStore.getStringPref(context, "characterAlias") != null) {
                    if (gameDataStore.getBooleanPref(context, "showIntro", false)) {
                        screenManager.launchActivity(ScreenViewActivity.class, context, this);
                    } else {
                        screenManager.launchActivity(IntroActivity.class, context, this);
                    }
                } else {
                    // A first-time player, or anyone without an alias, goes to registration.
                    screenManager.launchActivity(RegisterLeaderBoardActivity.class, context, this);
                }
            }, 500);
        }
    }

    /**
     * The body is empty and super is not called, so the back button does nothing on this screen.
     */
    public void onBackPressed() {
    }
}
