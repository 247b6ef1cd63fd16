/*
 * Restores a saved game from a backup code. The typed code goes to the server as request 3, from
 * the load button or the keyboard's done action, and CloudLoadCallback receives the reply.
 * restoreData maps a record's keys onto pref keys through intKeys and listKeys, commits them,
 * reloads GameDataStore from the prefs and leaves with -3. Close and back leave with -1 and write
 * nothing.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.CloudLoadCallback;
import app.ui.CloudLoadEditorListener;
import app.ui.GameDataStore;
import app.ui.NotifyHelper;

/**
 * Loads a cloud backup by its code (request 3) and restores it. Opened from the register screen
 * ("register") or from the settings (no message, the settings have already finished).
 */
public class CloudLoadActivity extends AppCompatActivity {
    public ActivityNav navigator = ActivityNav.getInstance();
    public ApiClient apiClient = ApiClient.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public GameDataStore preferences = GameDataStore.instance();
    public Activity context = this;
    /**
     * Set in onCreate; restoreData writes the prefs through it, so it must not run before
     * onCreate.
     */
    public Context appContext;
    public JsonObject loadedData;

    public TextView statusText;
    public EditText codeInput;
    public View loadButton, restoreButton;

    /**
     * Record keys as GameDataStore.recordParams sends them, each with the pref key save() and
     * load() use for it: ints, then the comma-joined lists.
     */
    public static final String[][] intKeys = {{"coin", "coin"}, {"coin_acc", "coinAcc"}, {"gem", "gem"},
            {"gem_acc", "gemAcc"}, {"power", "maxPower"}, {"upgrade", "upgradeLevel"}, {"touch", "touchCount"},
            {"playtime", "playTime"}, {"purchase", "purchaseCount"}, {"reset", "resetCount"}, {"event", "eventCount"},
            {"adventure", "adventureCount"}, {"achievement", "achievementLevel"}, {"level", "mapLevel"},
            {"current_cat", "catType"}, {"current_pet", "petType"}, {"cat", "catCount"}, {"pet", "petCount"},
            {"chat", "chatCount"}, {"boknyang", "boknyangCount"}, {"shake", "shakeCount"}, {"virus", "beatVirusCount"},
            {"treasure", "treasureCount"}, {"travel", "travelCount"}, {"app_start", "startAppCount"},
            {"magic", "magicCount"}, {"ad_cnt", "adCount"}, {"au_scale", "autoBigSetting"},
            {"au_coin", "autoCoinSetting"}, {"to_scale", "touchAdditionalScale"}, {"virus_det", "additionalVirusDetect"},
            {"boknyang_det", "additionalBoknyangDetect"}, {"m_scale", "moreSize"}, {"m_reset", "moreSnap"},
            {"boknyang_coin", "boknyangCoinAmount"}, {"boknyang_sec", "boknyangMaxSecond"}, {"mg_cool", "magicCoolTime"},
            {"quiz_correct", "quizCorrect"}, {"quiz_wrong", "quizWrong"}, {"point", "myPoint"},
            {"background", "myBackground"}};
    /**
     * Each value is written as the string received; restoreData neither splits nor checks the
     * comma-joined contents.
     */
    public static final String[][] listKeys = {{"stat_feed", "feedStatus"}, {"stat_wallet", "walletStatus"},
            {"stat_touch", "touchStatus"}, {"stat_power", "powerStatus"}, {"stat_cat", "catStatus"},
            {"stat_pet", "petStatus"}, {"stat_chat", "chatStatus"}, {"stat_treasure", "treasureStatus"},
            {"stat_achieve", "achievementStatus"}, {"stat_scroll", "scrollPosition"}, {"mg_type", "magicType"},
            {"mg_time", "magicTime"}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_load);
        navigator.setupFullscreen(this, true);
        appContext = getApplicationContext();

        statusText = findViewById(R.id.cloudLoadStatusText);
        codeInput = findViewById(R.id.cloudLoadCodeInput);
        loadButton = findViewById(R.id.btnCloudLoadCode);
        restoreButton = findViewById(R.id.btnCloudRestore);

        codeInput.setOnEditorActionListener(CloudLoadEditorListener.INSTANCE);
        // The code is sent as typed: there is no empty or trimming check, so an empty field still
        // makes a request.
        loadButton.setOnClickListener(v -> {
            JsonObject params = new JsonObject();
            params.addProperty("secret", getString(R.string.secret));
            params.addProperty("code", codeInput.getText().toString());
            apiClient.request(3, params, new CloudLoadCallback(this));
        });
        // -1 is neither -3 nor -2, so ScreenViewActivity's result handler neither restarts nor
        // exits.
        findViewById(R.id.btnClose).setOnClickListener(v -> navigator.exitActivity(this, -1));
    }

    /**
     * Editor action on the code field: "done" on the keyboard loads like the load button.
     */
    public static boolean onCodeEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the done action counts, and it clicks the load button so the request is built
        // exactly as for a tap; the cast needs the view to sit in this activity.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((CloudLoadActivity) view.getContext()).loadButton.performClick();
        }
        // Returns false even after handling, so the action is not marked consumed and the editor's
        // default handling still runs.
        return false;
    }

    /**
     * Writes the loaded record into the prefs under save()'s keys, with the alias it belongs to,
     * and loads them back into GameDataStore; then leaves with -3 so the game reloads.
     */
    public void restoreData(JsonObject data) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        // Every key must be present: JsonObject.get returns null for a missing key, getAsInt then
        // throws, and since commit comes last nothing is written.
        for (String[] key : intKeys) {
            editor.putInt(key[1], data.get(key[0]).getAsInt());
        }
        for (String[] key : listKeys) {
            editor.putString(key[1], data.get(key[0]).getAsString());
        }
        // Size and next-level values are longs and bitmapMinSize a float, so they are written here
        // rather than through the int table.
        editor.putLong("currentSize", data.get("scale").getAsLong());
        editor.putLong("requireNextLevel", data.get("req_scale").getAsLong());
        editor.putFloat("bitmapMinSize", data.get("bit_scale").getAsFloat());
        editor.putBoolean("magicActivated", data.get("mg_act").getAsBoolean());
        editor.putBoolean("doubleSpeedMode", data.get("double_speed").getAsBoolean());
        editor.putBoolean("writeReview", data.get("review").getAsBoolean());
        // A null talk is left out of the record or sent as a JSON null.
        JsonElement talk = data.get("talk");
        editor.putString("userTalk", talk == null || talk.isJsonNull() ? null : talk.getAsString());
        // The record's name and uuid become the alias this device plays as from now on.
        editor.putString("characterAlias", data.get("name").getAsString());
        editor.putString("aliasUUID", data.get("uuid").getAsString());
        // The record carries no value for this flag, so it is set here explicitly.
        editor.putBoolean("isFirstTime", false);
        // commit writes synchronously, so the prefs are stored before load reads them back on the
        // next line.
        editor.commit();
        // Reloads GameDataStore's fields from the prefs just written, so the running game sees the
        // restored values.
        preferences.load(appContext);

        // From the settings nobody is left to get the -3, so the reload starts here.
        if (getIntent().getStringExtra("message") == null) {
            // NEW_TASK with CLEAR_TASK clears the current task and starts MainActivity at the root
            // of a fresh one.
            startActivity(new Intent(appContext, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // -3 is the result that ScreenViewActivity answers by relaunching MainActivity.
        navigator.exitActivity(this, -3);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like close: -1, nothing restored.
        navigator.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }
}
