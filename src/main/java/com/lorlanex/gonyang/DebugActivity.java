/*
 * Debug menu whose ten buttons each change shared game state, mostly static GameDataStore fields
 * plus GameManager energy and bonus calls. Most handlers only touch memory. debug6 also writes two
 * boolean preferences, and debug8 sends a request through ApiClient whose reply goes to
 * DebugResetCallback. Back, focus changes and orientation requests go through the ActivityNav
 * singleton, as in the other screens of this package.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.google.gson.JsonObject;
import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.DebugResetCallback;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;

import java.util.Arrays;

public class DebugActivity extends AppCompatActivity {

    public ActivityNav exitGuard = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public ApiClient networkClient = ApiClient.getInstance();
    public GameManager coinManager = GameManager.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public Activity activity;

    @Override
    public void onBackPressed() {
        // Back closes through ActivityNav with code -1, the same code the other screens use for a
        // plain close.
        exitGuard.exitActivity(this, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_debug);
        // true: a tap on clickToExitView closes the screen.
        exitGuard.setupFullscreen(this, true);

        Context context = getApplicationContext();
        activity = this;

        final Button debug1 = findViewById(R.id.debug1);
        final Button debug2 = findViewById(R.id.debug2);
        final Button debug3 = findViewById(R.id.debug3);
        final Button debug4 = findViewById(R.id.debug4);
        final Button debug5 = findViewById(R.id.debug5);
        final Button debug6 = findViewById(R.id.debug6);
        final Button debug7 = findViewById(R.id.debug7);
        final Button debug8 = findViewById(R.id.debug8);
        final Button debug9 = findViewById(R.id.debug9);
        final Button debug10 = findViewById(R.id.debug10);

        debug1.setOnClickListener((view) -> {
            GameDataStore.autoBigSetting += 20;
            GameDataStore.autoCoinSetting += 10;
        });
        debug2.setOnClickListener((view) -> GameDataStore.touchAdditionalScale += 100);
        debug3.setOnClickListener((view) -> {
            coinManager.addEnergy(50000);
            coinManager.addBonus(10);
            GameDataStore.currentSize += 100000;
            GameDataStore.touchCount += 29509;
            // bitmapMinSize rises by the same 100000 added to currentSize, divided by moreSize:
            // for example 2000 when moreSize is 50. Because this is float division, a moreSize of
            // 0 gives Infinity instead of throwing.
            GameDataStore.bitmapMinSize += 100000.0f / GameDataStore.moreSize;
        });
        debug4.setOnClickListener((view) -> GameDataStore.virusAttacked = true);
        debug5.setOnClickListener((view) -> GameDataStore.boknyangActive = true);
        debug6.setOnClickListener((view) -> {
            // Each flag is written both to preferences and to its static field, so the running
            // game sees the change now and it is kept after a restart.
            gameState.putBooleanPref(context, "showADs", false);
            GameDataStore.showADs = false;
            gameState.putBooleanPref(context, "isAutoMode", true);
            GameDataStore.isAutoMode = true;
        });
        debug7.setOnClickListener((view) -> {
            coinManager.addBonus(50);
        });
        debug8.setOnClickListener((view) -> {
            JsonObject param = new JsonObject();
            DebugResetCallback callback = new DebugResetCallback(this, context);

            // The body carries a string resource, the character alias and the stored aliasUUID.
            // Request type 10 is passed to ApiClient, and the reply goes to DebugResetCallback,
            // built with this activity and the app context.
            param.addProperty("secret", getString(R.string.secret));
            param.addProperty("name", GameDataStore.characterAlias);
            param.addProperty("uuid", gameState.getStringPref(context, "aliasUUID"));
            networkClient.request(10, param, callback);
        });
        debug9.setOnClickListener((view) -> GameDataStore.extraEventTriggered = true);
        debug10.setOnClickListener((view) -> {
            // 모든 구매목록 채우기
            Arrays.fill(GameDataStore.feedStatus, "1");
            Arrays.fill(GameDataStore.catStatus, "1");
            Arrays.fill(GameDataStore.petStatus, "1");
            Arrays.fill(GameDataStore.powerStatus, "1");
            Arrays.fill(GameDataStore.walletStatus, "1");
            Arrays.fill(GameDataStore.achievementStatus, "1");
            Arrays.fill(GameDataStore.treasureStatus, "1");
            Arrays.fill(GameDataStore.touchStatus, "1");
            Arrays.fill(GameDataStore.chatStatus, "1");
            // 구매 카운트
            GameDataStore.catCount = gameData.catCount;
            GameDataStore.petCount = gameData.petCount;
            GameDataStore.treasureCount = gameData.treasureCount;
            GameDataStore.achievementLevel = gameData.achievementCount;
            GameDataStore.chatCount = gameData.tipCount;
            // upgradeLevel becomes the sum of the feed, touch and power array lengths; for
            // example, lengths 10, 8 and 5 give 23.
            GameDataStore.upgradeLevel = GameDataStore.feedStatus.length + GameDataStore.touchStatus.length + GameDataStore.powerStatus.length;
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, because regaining focus after a
        // dialog or app switch can bring the system bars back.
        exitGuard.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // When isOreoDevice returns true, the request is dropped without error; otherwise it
        // reaches the framework as usual.
        if (!exitGuard.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
