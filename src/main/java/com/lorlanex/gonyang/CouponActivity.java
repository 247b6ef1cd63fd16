package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.NotifyHelper;
import app.ui.TextFormatter;

/**
 * Redeems a coupon code for gems.
 */
public class CouponActivity extends AppCompatActivity {
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public TextFormatter textHelper = TextFormatter.getInstance();
    public GameManager gameManager = GameManager.getInstance();
    public GameDataStore preferences = GameDataStore.instance();
    public Activity context = this;
    public Context appContext;

    public EditText codeInput;
    public TextView resultText;
    public View submitButton, guideText;
}
