/*
 * Lets the player edit their talk text and send it to the server through ApiClient request 7, with
 * a ModifyTalkResponseHandler handling the reply. A submit tap passes a 300 ms tap filter and the
 * canSubmit lock, then dims both buttons and hides the keyboard. Every outcome then ends by
 * calling enableButtonsDelayed. Each activity instance sends at most six requests, and it refuses
 * empty text or text unchanged from when the screen opened.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.ApiClient;
import app.ui.AppInfo;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.ModifyTalkResponseHandler;
import app.ui.NotifyHelper;

import com.google.gson.JsonObject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class ModifyTalkActivity extends AppCompatActivity {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public AppInfo languageHelper = AppInfo.getInstance();
    public GameDataStore userData = GameDataStore.instance();
    public ApiClient requestManager = ApiClient.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public GameManager gameManager = GameManager.getInstance();

    /**
     * Cleared on the first accepted submit and set again only by enableButtonsDelayed, so taps in
     * between do nothing.
     */
    public boolean canSubmit = true;
    public long lastClickTime = 0;
    /**
     * Counts requests actually sent by this instance; refused attempts do not increase it.
     */
    public int requestCount = 0;
    public TextView setTalkButton;
    public TextView cancelButton;
    public Context appContext;
    public Activity activity;

    /**
     * Restores both buttons' opacity and labels and reopens submission 1000 ms after the call.
     * Each path that clears canSubmit reaches this method.
     */
    public final void enableButtonsDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            canSubmit = true;
            setTalkButton.setAlpha(1.0f);
            setTalkButton.setText(R.string.btn_modify);

            cancelButton.setAlpha(1.0f);
            cancelButton.setText(R.string.btn_cancel);
        }, 1000);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_talk);

        screenHelper.setupFullscreen(this, false);

        appContext = this.getApplicationContext();
        activity = this;

        final EditText talkField = findViewById(R.id.modifyTalkField);
        cancelButton = findViewById(R.id.btnCancel);
        setTalkButton = findViewById(R.id.btnSetTalk);

        // Captured once when the screen opens. Later comparisons use this value, not any text sent
        // since.
        String currentTalk = GameDataStore.userTalk;
        if (currentTalk != null) {
            talkField.setText(currentTalk);
        }

        setTalkButton.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            if (canSubmit) {
                canSubmit = false;

                setTalkButton.setAlpha(0.4f);
                setTalkButton.setText(R.string.http_loading);

                cancelButton.setAlpha(0.4f);
                cancelButton.setText(R.string.http_loading);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(talkField.getWindowToken(), 0);
                }

                // The count rises only after a send, so counts 0 to 5 each send, and the seventh
                // attempt (count 6) is refused.
                if (requestCount > 5) {
                    messageHelper.showNotifyInfo(this, R.string.exceed_request_warning);
                    enableButtonsDelayed();
                    return;
                }

                String newTalk = talkField.getText().toString();

                // Empty text, or text equal to the value shown when the screen opened, is refused
                // without a request.
                if ((newTalk.length() == 0) || ((currentTalk != null) && (currentTalk.equals(newTalk)))) {
                    messageHelper.showNotifyInfo(this, R.string.modify_str_is_empty);
                    enableButtonsDelayed();
                    return;
                }

                // The body carries the app's secret string resource, the character alias, the
                // current language and the new text. The handler also receives the new text.
                JsonObject requestParams = new JsonObject();
                ModifyTalkResponseHandler responseHandler = new ModifyTalkResponseHandler(ModifyTalkActivity.this, newTalk);

                requestParams.addProperty("secret", activity.getString(R.string.secret));
                requestParams.addProperty("name", GameDataStore.characterAlias);
                requestParams.addProperty("lang", languageHelper.getLanguage());
                requestParams.addProperty("content", newTalk);

                requestManager.request(7, requestParams, responseHandler);
                // User data is saved right after the request call, and the count and delayed
                // re-enable follow it.
                userData.save(appContext);

                requestCount++;
                enableButtonsDelayed();
            }
        });

        // Cancel exits with RESULT_OK like back does, without sending anything.
        cancelButton.setOnClickListener(v -> screenHelper.exitActivity(this, RESULT_OK));

        // Restore immersive mode once the soft keyboard is hidden
        KeyboardVisibilityEvent.setEventListener(this, isShowing -> {
            if (!isShowing) {
                screenHelper.applyImmersive(true, this);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenHelper.applyImmersive(hasFocus, this);
    }

    @Override
    public void onBackPressed() {
        screenHelper.exitActivity(this, RESULT_OK);
    }
}
