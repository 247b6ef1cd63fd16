/*
 * Hub menu whose four buttons open the event, visit, ranking and talk-editing screens, while close
 * and back both exit with RESULT_OK. Each launch goes through launchActivity, which shares one
 * isLaunching lock across all four buttons. As a result, taps within 400 ms of an accepted one
 * start nothing, and the menu stays dimmed for that time.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.SoundManager;
import app.ui.VibrationManager;

public class MenuTownActivity extends AppCompatActivity {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrationHelper = VibrationManager.getInstance();

    public LinearLayout menuLayout;
    /**
     * Set when a launch is accepted and cleared 400 ms later by the delayed task; while it is
     * true, launchActivity ignores every button.
     */
    public boolean isLaunching = false;
    public Context appContext;
    /**
     * This activity itself, passed to startActivityWithMessage as the launching activity.
     */
    public Activity activity;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_town);

        screenHelper.setupFullscreen(this, false);

        appContext = this.getApplicationContext();
        activity = this;

        menuLayout = findViewById(R.id.townMenuLayout);

        TextView cancelTownBtn = findViewById(R.id.subWindowMenuCloseBtn);
        TextView menuEventBtn = findViewById(R.id.btnEvent);
        TextView menuVisitBtn = findViewById(R.id.btnVisit);
        TextView menuRankingBtn = findViewById(R.id.btnRanking);
        TextView modifyTalkBtn = findViewById(R.id.btnModifyTalk);

        menuEventBtn.setOnClickListener(v -> launchActivity(MenuEventActivity.class));
        menuVisitBtn.setOnClickListener(v -> launchActivity(UserDetailActivity.class));
        menuRankingBtn.setOnClickListener(v -> launchActivity(MenuRankingActivity.class));
        modifyTalkBtn.setOnClickListener(v -> launchActivity(ModifyTalkActivity.class));

        cancelTownBtn.setOnClickListener(v -> screenHelper.exitActivity(this, RESULT_OK));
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

    public final void launchActivity(Class<?> targetActivity) {
        if (!isLaunching) {
            isLaunching = true;
            // Launches with an empty message and request code -1. This activity defines no
            // onActivityResult.
            screenHelper.startActivityWithMessage(targetActivity, appContext, activity, "", -1, false);
            soundPlayer.playSound(8);
            vibrationHelper.vibrate(50);
            // The menu is dimmed to 0.5 while locked; the delayed task sets it back to 0.95, not
            // to fully opaque.
            menuLayout.setAlpha(0.5f);
        } else {
            return;
        }

        // The reset is scheduled only for an accepted tap, so an ignored one can't clear the lock
        // early.
        Handler handler = new Handler(Looper.getMainLooper());
        // The handler is bound to the main looper so the delayed reset can touch the view safely
        // from the UI thread.
        handler.postDelayed(() -> {
            isLaunching = false;
            menuLayout.setAlpha(0.95f);
        }, 400);
    }
}
