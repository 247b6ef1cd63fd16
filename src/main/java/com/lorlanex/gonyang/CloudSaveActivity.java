package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.CloudSaveCallback;
import app.ui.GameDataStore;
import app.ui.NotifyHelper;

import java.util.UUID;

/**
 * Saves the game to the cloud under a backup code. A code saved before (pref backupCode) is shown
 * at once; otherwise the save button sends the player's record with a new code (request 4).
 */
public class CloudSaveActivity extends AppCompatActivity {
    public ActivityNav navigator = ActivityNav.getInstance();
    public ApiClient apiClient = ApiClient.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public GameDataStore preferences = GameDataStore.instance();
    public Activity context = this;
    public Context appContext;

    public View saveLayout, codeLayout;
    public TextView codeText, keepCodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_save);
        navigator.setupFullscreen(this, true);
        appContext = getApplicationContext();

        saveLayout = findViewById(R.id.cloudSaveLayout);
        codeLayout = findViewById(R.id.cloudCodeLayout);
        codeText = findViewById(R.id.cloudCodeText);
        keepCodeText = findViewById(R.id.cloudKeepCodeText);

        // A null backupCode means no save yet, so the save layout is shown instead of a code.
        String backupCode = preferences.getStringPref(appContext, "backupCode");
        if (backupCode != null) {
            codeText.setText(backupCode);
        }
        // The keep-code reminder stays hidden on opening, even when a code already exists.
        updateBackupState(backupCode != null, false);

        findViewById(R.id.btnCloudSave).setOnClickListener(v -> {
            // The code is made here; the server keeps the record sent with it under that code.
            String code = UUID.randomUUID().toString().substring(0, 8);
            // uuid and code are added to the record after it is built; addProperty replaces any
            // same key.
            JsonObject params = preferences.recordParams(appContext, this);
            params.addProperty("uuid", preferences.getStringPref(appContext, "aliasUUID"));
            params.addProperty("code", code);
            // The callback gets the new code, since it is not stored anywhere here.
            apiClient.request(4, params, new CloudSaveCallback(this, code, codeText));
        });
        findViewById(R.id.btnClose).setOnClickListener(v -> navigator.exitActivity(this, -1));
    }

    /**
     * Shows the code layout once a backup code exists and the save layout before; a code saved
     * just now also gets the reminder to keep it.
     */
    public void updateBackupState(boolean hasCode, boolean saved) {
        // The two layouts are exclusive: exactly one of them is visible.
        saveLayout.setVisibility(hasCode ? View.GONE : View.VISIBLE);
        codeLayout.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        keepCodeText.setVisibility(saved ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        navigator.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }
}
