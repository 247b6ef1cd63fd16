package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.ActivityNav;

/**
 * The main game screen.
 */
public class ScreenViewActivity extends AppCompatActivity {
    public static int pendingAction;
    public static RewardedAd interstitialAd;

    public ActivityNav navigator = ActivityNav.getInstance();
    public Context appContext;
    public Activity activity = this;

    /**
     * One tap on the cat, from the hold-to-repeat touch listener.
     */
    public static void tapFromHandler(ScreenViewActivity screen) {
    }
}
