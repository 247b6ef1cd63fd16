/*
 * Opens the help pager full screen and leaves through the shared navigation helper. The pager gets
 * a ContextHolder built on the application context as its adapter. The close button and the back
 * key both call exitActivity with RESULT_OK, so the caller sees the same result either way. Each
 * window focus change is passed to applyImmersive.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.ActivityNav;
import app.ui.ContextHolder;

/**
 * Help pages opened from the settings.
 * The same six pages as the intro; close returns to the main screen, since the settings closed
 * when this opened.
 */
public class TutorialActivity extends AppCompatActivity {

    public ActivityNav exitGuard = ActivityNav.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        exitGuard.setupFullscreen(this, false);

        ViewPager tutorialPager = findViewById(R.id.tutorialViewPager);
        tutorialPager.setAdapter(new ContextHolder(getApplicationContext()));
        findViewById(R.id.tutorialCloseBtn).setOnClickListener(v -> exitGuard.exitActivity(this, RESULT_OK));
    }

    @Override
    public void onBackPressed() {
        exitGuard.exitActivity(this, RESULT_OK);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        exitGuard.applyImmersive(hasFocus, this);
    }

    /**
     * Orientation requests reach the framework only when isOreoDevice reports false; otherwise
     * they are dropped.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!exitGuard.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
