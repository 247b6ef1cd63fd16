/*
 * Takes a coupon code and refuses an empty one with a warning. Otherwise it sends the code with
 * the secret and the player's current name as request 9, and CouponCallback receives the reply.
 * Close and back leave with -1 without sending anything.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.CouponCallback;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.NotifyHelper;
import app.ui.TextFormatter;

/**
 * Redeems a coupon code for gems: the code goes to the server with the player's name (request 9)
 * and CouponCallback credits what comes back.
 */
public class CouponActivity extends AppCompatActivity {
    public ActivityNav navigator = ActivityNav.getInstance();
    public ApiClient apiClient = ApiClient.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public TextFormatter textHelper = TextFormatter.getInstance();
    public GameManager gameManager = GameManager.getInstance();
    public GameDataStore preferences = GameDataStore.instance();
    public Activity context = this;
    public Context appContext;

    public EditText codeInput;
    public TextView resultText;
    public View submitButton, guideText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        navigator.setupFullscreen(this, true);
        appContext = getApplicationContext();

        codeInput = findViewById(R.id.couponCodeInput);
        resultText = findViewById(R.id.couponResultText);
        submitButton = findViewById(R.id.btnCouponSubmit);
        guideText = findViewById(R.id.couponGuideText);

        submitButton.setOnClickListener(v -> {
            // Taken as typed with no trimming, so a field holding only spaces passes the empty
            // check and is sent.
            String code = codeInput.getText().toString();
            // An empty field is refused here and nothing is sent.
            if (code.isEmpty()) {
                messageHelper.showNotifyWarn(context, R.string.coupon_empty);
                return;
            }
            JsonObject params = new JsonObject();
            params.addProperty("secret", getString(R.string.secret));
            // Read from GameDataStore's static field rather than the prefs, so it is whatever was
            // last loaded or set there.
            params.addProperty("name", GameDataStore.characterAlias);
            params.addProperty("code", code);
            // Each tap builds its own CouponCallback holding this activity; the button stays
            // enabled, so another tap sends the code again.
            apiClient.request(9, params, new CouponCallback(this));
        });
        // -1 matches back; a caller checking for -3 or -2, as ScreenViewActivity does, takes no
        // action on it.
        findViewById(R.id.btnClose).setOnClickListener(v -> navigator.exitActivity(this, -1));
    }

    @Override
    public void onBackPressed() {
        navigator.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // ActivityNav reapplies or relaxes the immersive mode on each focus change.
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }
}
