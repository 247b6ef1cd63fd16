package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.ResetDataCallback;

/**
 * Confirms a reset: "all" from the settings or "snap" from the adventures, in the "message" extra.
 * Confirm resets and tells the server; its "y" reply ends with -3 (ResetDataCallback) so the game
 * reloads. Cancel ends with RESULT_OK and changes nothing.
 */
public class ResetDataActivity extends AppCompatActivity {
    public ActivityNav screenController = ActivityNav.getInstance();
    public ApiClient apiClient = ApiClient.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public GameManager gameManager = GameManager.getInstance();
    public Activity activity = this;
    public Context appContext;
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_data);
        screenController.setupFullscreen(this, true);
        appContext = getApplicationContext();
        // Any message other than "all", or none, is handled as a snap, in the text and on confirm
        // alike.
        message = getIntent().getStringExtra("message");

        TextView resetText = findViewById(R.id.resetDataText);
        resetText.setText("all".equals(message) ? R.string.reset_all_desc : R.string.reset_snap_desc);

        // RESULT_OK rather than -3, so the caller does not reload.
        findViewById(R.id.btnCancel).setOnClickListener(v -> screenController.exitActivity(this, RESULT_OK));
        findViewById(R.id.btnResetConfirm).setOnClickListener(v -> {
            if ("all".equals(message)) {
                // The server drops the player's record (request 10, as the debug reset does), so
                // the name can be registered again after the wipe.
                JsonObject params = new JsonObject();
                // Name and uuid must be read here, before clearPrefs and the reset wipe them.
                params.addProperty("secret", getString(R.string.secret));
                params.addProperty("name", GameDataStore.characterAlias);
                params.addProperty("uuid", gameState.getStringPref(appContext, "aliasUUID"));
                // DebugResetCallback's order: clear first, so that load reads only defaults.
                gameState.clearPrefs();
                gameState.load(appContext);
                gameState.resetAll();
                // The local data is already wiped when this request goes out; only the -3 exit
                // waits for the reply.
                apiClient.request(10, params, new ResetDataCallback(this));
            } else {
                // Snap: size and level go back to the start as in resetAll; everything else stays
                // and the next snap costs one step more (moreSnap).
                GameDataStore.resetCount++;
                GameDataStore.moreSnap++;
                // Start values: size 1, a cat drawn 120 wide by drawGame, and map level 1.
                GameDataStore.currentSize = 1;
                GameDataStore.bitmapMinSize = 120;
                GameDataStore.requireNextLevel = 4000;
                GameDataStore.moreSize = 2;
                GameDataStore.mapLevel = 1;
                // Checked after resetCount rises and before the save, so its outcome is stored
                // too.
                gameManager.checkAchievements(5, this, appContext);
                gameState.save(appContext);
                // The new state goes to the ranking (request 2), where the size drops with it.
                apiClient.request(2, gameState.recordParams(appContext, this), new ResetDataCallback(this));
            }
        });
    }

    @Override
    public void onBackPressed() {
        screenController.exitActivity(this, RESULT_OK);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenController.applyImmersive(hasFocus, this);
    }
}
