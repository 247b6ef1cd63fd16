package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.DelayedShowTask;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.NotifyHelper;
import app.ui.RepeatingTouchListener;
import app.ui.ResultCallback;
import app.ui.RewardedAdManager;
import app.ui.ScreenResponseHandler;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

/**
 * The main game screen: the cat drawn on the game field, the readouts, the bottom menu and the
 * banner. Taps grow the cat; a tick runs the game and its events while the screen is shown.
 * Random events roll on GameDataStore.random.
 */
public class ScreenViewActivity extends AppCompatActivity implements SurfaceHolder.Callback, SensorEventListener {
    /**
     * Set from outside (3 from ScreenModeSetter); the tick reads it and clears it.
     */
    public static int pendingAction;
    /**
     * Shared by all instances; onResume loads a new one when it is missing or already used.
     */
    public static RewardedAd rewardedAd;

    public ActivityNav navigator = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public GameManager gameManager = GameManager.getInstance();
    public GameImages images = GameImages.getInstance();
    public GameTables gameTables = GameTables.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public TextFormatter formatter = TextFormatter.getInstance();
    public RewardedAdManager adManager = RewardedAdManager.getInstance();
    public ApiClient networkClient = ApiClient.getInstance();
    public Context appContext;
    public Activity activity = this;

    public SurfaceView gameField;
    public TextView coinText, gemText, powerText, sizeText, levelText;
    public SensorManager sensorManager;
    /**
     * Ticks run on the main thread, so they can touch the views and the static game state
     * directly.
     */
    public Handler tickHandler = new Handler(Looper.getMainLooper());
    public boolean altFrame;
    /**
     * elapsedRealtime of the last counted shake, in milliseconds.
     */
    public long lastShakeTime;
    /**
     * Boknyang: tenths of a second played since it last came, and seconds it has left to stay.
     */
    public int boknyangWait, boknyangLeft;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The game step runs before the next tick is posted, so a slow step delays the chain.
            onTick();
            // Double speed runs the whole game twice as fast.
            tickHandler.postDelayed(this, GameDataStore.doubleSpeedMode ? 500 : 1000);
        }
    };

    /**
     * Hold-to-repeat taps on the game field.
     */
    public class FieldTouchListener extends RepeatingTouchListener {
        public FieldTouchListener() {
            super(200);
        }

        @Override
        protected ScreenViewActivity getScreenActivity() {
            return ScreenViewActivity.this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_view);
        navigator.setupFullscreen(this, false);
        appContext = getApplicationContext();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        gameField = findViewById(R.id.screenGameField);
        gameField.getHolder().addCallback(this);
        gameField.setOnTouchListener(new FieldTouchListener());
        coinText = findViewById(R.id.screenCoin);
        gemText = findViewById(R.id.screenGem);
        powerText = findViewById(R.id.screenPower);
        sizeText = findViewById(R.id.screenSize);
        levelText = findViewById(R.id.screenLevel);

        // Request codes: n000 for each menu, whose own sub-screens use n001 and up.
        findViewById(R.id.screenMenuFeed).setOnClickListener(v -> openMenu(MenuUpgradeActivity.class, "feed", 1000));
        findViewById(R.id.screenMenuWallet).setOnClickListener(v -> openMenu(MenuUpgradeActivity.class, "wallet", 2000));
        findViewById(R.id.screenMenuTouch).setOnClickListener(v -> openMenu(MenuUpgradeActivity.class, "touch", 3000));
        findViewById(R.id.screenMenuPower).setOnClickListener(v -> openMenu(MenuUpgradeActivity.class, "power", 4000));
        findViewById(R.id.screenMenuPet).setOnClickListener(v -> openMenu(MenuSelectPetActivity.class, null, 5000));
        findViewById(R.id.screenMenuCat).setOnClickListener(v -> openMenu(MenuSelectCatActivity.class, null, 6000));
        findViewById(R.id.screenMenuAdventure).setOnClickListener(v -> openMenu(MenuAdventureActivity.class, null, 7000));
        findViewById(R.id.screenMenuChat).setOnClickListener(v -> openMenu(MenuChatActivity.class, null, 8000));
        findViewById(R.id.screenMenuScoreBoard).setOnClickListener(v -> openMenu(MenuScoreBoardActivity.class, null, 9000));
        findViewById(R.id.screenMenuTreasure).setOnClickListener(v -> openMenu(MenuTreasureActivity.class, null, 10000));
        findViewById(R.id.screenMenuPurchase).setOnClickListener(v -> openMenu(MenuPurchaseItemActivity.class, null, 11000));
        findViewById(R.id.screenMenuConfig).setOnClickListener(v -> openMenu(MenuConfigActivity.class, null, 12000));
        findViewById(R.id.screenMenuMagicHouse).setOnClickListener(v -> openMenu(MagicHouseActivity.class, null, 13000));
        findViewById(R.id.screenMenuTown).setOnClickListener(v -> openMenu(MenuTownActivity.class, null, 14000));

        AdView banner = findViewById(R.id.screenAdViewBanner);
        // With ads off the banner is never loaded and is hidden.
        if (GameDataStore.showADs) {
            banner.setAdListener(new DelayedShowTask(adManager));
            banner.loadAd(new AdRequest.Builder().build());
        } else {
            adManager.hideBanner(this);
        }

        // Server health, then the day's reward, which the server grants once a day.
        JsonObject param = new JsonObject();
        param.addProperty("secret", getString(R.string.secret));
        param.addProperty("name", GameDataStore.characterAlias);
        // Both requests share one param object; neither adds to it here.
        networkClient.request(1, param, new ScreenResponseHandler(this));
        networkClient.request(6, param, new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                // Any other reply means no reward now, and nothing is shown.
                if (result.get("success").getAsString().equals("y")) {
                    startActivity(new Intent(appContext, DialogActivity.class));
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are only printed, and the reward dialog stays closed.
                System.out.println(error.toString());
            }
        });

        gameManager.checkAchievements(5, this, appContext);
        gameManager.checkAchievements(13, this, appContext);
        // Once on creation; after that every 60 ticks, from onTick.
        saveAndRank();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saving goes on again once a cloud page opened from the config screen is closed.
        GameDataStore.saveScore = true;
        // The quiz has been answered and its result closed: it counts as an event.
        if (GameDataStore.quizDone) {
            GameDataStore.quizDone = false;
            GameDataStore.eventCount++;
        }
        // A rewarded ad can be shown once; after MenuEvent has shown it, the next one is loaded.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            // Loaded on every resume where none is ready, so a used ad is replaced on return from
            // MenuEvent.
            rewardedAd = adManager.loadRewardedAd(this, appContext);
        }
        loadImages();
        soundPlayer.playBackgroundMusic(appContext);
        // Registered here and removed in onPause, so shakes count only while this screen is shown.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        // The first tick comes one second after resume even at double speed; onPause removes it,
        // so only one chain runs.
        tickHandler.postDelayed(tick, 1000);
        updateReadouts();
    }

    @Override
    public void onPause() {
        super.onPause();
        tickHandler.removeCallbacks(tick);
        sensorManager.unregisterListener(this);
        soundPlayer.stopMusic();
        // Skipped while a cloud page has cleared saveScore.
        if (GameDataStore.saveScore) gameState.save(appContext);
    }

    /**
     * One tick: time, per-second gains, power, magic, level, achievements and the random events.
     */
    public void onTick() {
        // playTime counts ticks, so at double speed it gains two per real second.
        GameDataStore.playTime++;
        // autoBigSetting grows the size every tick at no power cost (second argument 0).
        gameManager.spendResource(GameDataStore.autoBigSetting, 0);
        gameManager.addEnergy(GameDataStore.autoCoinSetting);
        gameManager.addHealth(1);
        gameManager.updateEffects();
        gameManager.tickTimer();
        gameManager.checkLevel(this, appContext);
        gameManager.checkAchievements(1, this, appContext);
        // Auto mode (bought in the shop) plays on by itself: one tap per tick.
        if (GameDataStore.isAutoMode) tapFromHandler(this);

        if (gameManager.tryVirusEvent()) gameManager.showAlerts(this);

        // Boknyang comes every 180 seconds of play, sooner by additionalBoknyangDetect (tenths of a
        // second), and stays boknyangMaxSecond seconds. DebugActivity can set boknyangActive at once.
        boknyangWait += 10;
        // The threshold is 1800 plus additionalBoknyangDetect; e.g. a detect of 300 gives 2100,
        // reached after 210 ticks. No Boknyang comes while a virus is on the field, though the
        // wait keeps counting.
        if (!GameDataStore.boknyangActive && !GameDataStore.virusAttacked && boknyangWait >= 1800 + GameDataStore.additionalBoknyangDetect) {
            GameDataStore.boknyangActive = true;
        }
        if (GameDataStore.boknyangActive) {
            // boknyangLeft at 0 marks the first active tick: the stay starts, the wait restarts
            // and the alert shows once.
            if (boknyangLeft == 0) {
                boknyangLeft = GameDataStore.boknyangMaxSecond;
                boknyangWait = 0;
                gameManager.showAlerts(this);
            } else if (--boknyangLeft == 0) {
                GameDataStore.boknyangActive = false;
            }
        }

        // The quiz pops up about once in 600 ticks, or at once after DebugActivity's extra event.
        if (GameDataStore.extraEventTriggered || GameDataStore.random.nextInt(600) == 0) {
            // Cleared before the quiz starts, so one trigger opens one quiz.
            GameDataStore.extraEventTriggered = false;
            startActivity(new Intent(appContext, QuizActivity.class));
        }

        // About once in 60 ticks the cat says a tip; a tip said for the first time is unlocked for
        // its reward in MenuChat.
        if (GameDataStore.random.nextInt(60) == 0) {
            int tip = GameDataStore.random.nextInt(gameTables.tipCount);
            // chatStatus holds "0" or "1"; only the first unlock counts toward chatCount.
            if (GameDataStore.chatStatus[tip].equals("0")) {
                GameDataStore.chatStatus[tip] = "1";
                GameDataStore.chatCount++;
                gameManager.checkAchievements(15, this, appContext);
            }
            // The tip is shown every time, whether just unlocked or not.
            messageHelper.showTooltip(this, gameTables.tips[tip][0], gameField);
        }

        // Action 3 comes from ScreenModeSetter one second after the banner has loaded: the ad may
        // have brought the system bars back, so the full screen mode is applied again.
        if (pendingAction == 3) {
            pendingAction = 0;
            navigator.applyImmersive(true, this);
        }

        // Every 60 ticks of play, which is 30 real seconds at double speed.
        if (GameDataStore.playTime % 60 == 0) saveAndRank();

        drawGame();
        updateReadouts();
    }

    /**
     * One tap on the cat, from the hold-to-repeat touch listener.
     */
    public static void tapFromHandler(ScreenViewActivity screen) {
        GameManager game = screen.gameManager;

        // One thing per tap, in this order: the virus first, then Boknyang, then growth.
        if (GameDataStore.virusAttacked) {
            // A tap on the virus beats it.
            GameDataStore.virusAttacked = false;
            GameDataStore.beatVirusCount++;
            game.checkAchievements(6, screen, screen.appContext);
            screen.soundPlayer.playSound(1);
        } else if (GameDataStore.boknyangActive) {
            // A tap on Boknyang catches it for its coins.
            GameDataStore.boknyangActive = false;
            // Cleared so that the next arrival starts a full stay.
            screen.boknyangLeft = 0;
            game.addEnergy(GameDataStore.boknyangCoinAmount);
            GameDataStore.boknyangCount++;
            game.checkAchievements(16, screen, screen.appContext);
            screen.soundPlayer.playSound(24);
        } else {
            // Counted before the power check, so taps without power count too.
            GameDataStore.touchCount++;
            // Each tap costs one power; without power the cat does not grow.
            if (game.spendResource(GameDataStore.touchAdditionalScale, 1) == 0) return;
            game.checkAchievements(2, screen, screen.appContext);
            game.checkAchievements(3, screen, screen.appContext);
            // Every 20th tap the streak (challenge) comes round and the challenge bonuses apply.
            if (game.updateStreak() && GameDataStore.streakCount == 0) {
                game.checkAchievements(9, screen, screen.appContext);
            }
            screen.soundPlayer.playSound(0);
        }
        // Virus and Boknyang taps also reach this point.
        screen.vibrator.vibrate(30);
        screen.altFrame = !screen.altFrame;
        screen.drawGame();
        screen.updateReadouts();
    }

    /**
     * Saves (unless a cloud page has cleared saveScore) and sends the record for the ranking, whose
     * answer sets currentRank; then the rank and stage achievements.
     */
    public void saveAndRank() {
        if (GameDataStore.saveScore) gameState.save(appContext);
        // The ranking is sent even while saving is off.
        gameState.submitRanking(appContext, this, true);
        gameManager.checkAchievements(10, this, appContext);
    }

    public void openMenu(Class screen, String message, int requestCode) {
        soundPlayer.playSound(8);
        // The request code picks the block that the menu's own sub-screens use.
        navigator.startActivityWithMessage(screen, appContext, this, message, requestCode, false);
    }

    public void loadImages() {
        images.computeLayout();
        images.loadCatImages();
        images.loadPetImages(GameDataStore.petType);
        images.loadMapBackground();
    }

    /**
     * Draws the map, the cat (bitmapMinSize wide, centred), the pet and the virus or Boknyang.
     */
    public void drawGame() {
        SurfaceHolder holder = gameField.getHolder();
        Canvas canvas = holder.lockCanvas();
        // No surface to draw on (not created yet).
        if (canvas == null) return;
        canvas.drawBitmap(GameImages.mapBackground, 0, 0, GameImages.paint);
        float catWidth = GameDataStore.bitmapMinSize;
        // Height follows catAspect; e.g. width 120 with aspect 1.5 draws 180 tall.
        float catHeight = catWidth * GameImages.catAspect;
        // Centred on the field; e.g. a field 1080 wide and a cat 120 wide give left 480.
        float left = (GameImages.screenWidth - catWidth) / 2, top = (GameImages.screenHeight - catHeight) / 2;
        // A null source rect stretches the whole bitmap into the cat's rect.
        canvas.drawBitmap(images.getScaledBitmap(altFrame, 0), null, new RectF(left, top, left + catWidth, top + catHeight), GameImages.paint);
        if (GameDataStore.petType != 0) canvas.drawBitmap(images.getScaledBitmap(altFrame, 2), 0, GameImages.bottomOffset, GameImages.paint);
        if (GameDataStore.virusAttacked) canvas.drawBitmap(images.getScaledBitmap(altFrame, 1), GameImages.offsetX, GameImages.offsetY, GameImages.overlayPaint);
        if (GameDataStore.boknyangActive) canvas.drawBitmap(images.getScaledBitmap(altFrame, 3), GameImages.offsetX, GameImages.offsetY, GameImages.overlayPaint);
        // Every canvas that lockCanvas returns must be posted back here.
        holder.unlockCanvasAndPost(canvas);
    }

    public void updateReadouts() {
        coinText.setText(formatter.formatNumber(GameDataStore.coin));
        gemText.setText(formatter.formatNumber(GameDataStore.gem));
        powerText.setText(getString(R.string.screen_power, GameDataStore.power, GameDataStore.maxPower));
        sizeText.setText(getString(R.string.screen_size, formatter.formatNumber(GameDataStore.currentSize)));
        levelText.setText(getString(R.string.screen_level, GameDataStore.mapLevel));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface size becomes the field size used for layout and centring, then the images
        // are rebuilt for it.
        GameImages.screenWidth = width;
        GameImages.screenHeight = height;
        loadImages();
        drawGame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * A shake is a jolt above 2.5 g; jolts within half a second count once.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // e.g. a jolt of 30 m/s² is about 3.06 g and counts, while a phone at rest reads about 1
        // g.
        if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5
                && SystemClock.elapsedRealtime() - lastShakeTime > 500) {
            lastShakeTime = SystemClock.elapsedRealtime();
            GameDataStore.shakeCount++;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data was reset or restored: start again from the launch screen, which loads it.
        if (resultCode == -3) {
            // Data was restored or reset elsewhere, so the game restarts from MainActivity, which
            // loads it.
            navigator.launchActivity(MainActivity.class, appContext, this);
        }
        // Exit chosen on ExitGameActivity.
        if (resultCode == -2) {
            finishAffinity();
            System.runFinalization();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only asks; ExitGameActivity returns -2 to leave the app.
        navigator.startActivityWithMessage(ExitGameActivity.class, appContext, this, null, 15000, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are dropped when isOreoDevice reports true.
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
