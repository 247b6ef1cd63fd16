package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui.GameDataStore;
import app.ui.NotifyHelper;

/**
 * Saves the game to the cloud under a backup code.
 */
public class CloudSaveActivity extends AppCompatActivity {
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public GameDataStore preferences = GameDataStore.instance();
    public Activity context = this;
    public Context appContext;

    public View saveLayout, codeLayout;

    public void updateBackupState(boolean saved, boolean shown) {
    }
}
