package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;

import app.ui.ActivityNav;

/**
 * Confirms a reset: "all" from the settings or "snap" from the adventures, in the "message" extra.
 */
public class ResetDataActivity extends AppCompatActivity {
    public ActivityNav screenController = ActivityNav.getInstance();
    public Activity activity = this;
}
