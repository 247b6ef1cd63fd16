package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import app.ui.NotifyHelper;

/**
 * Loads a cloud backup by its code and restores it.
 */
public class CloudLoadActivity extends AppCompatActivity {
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public Activity context = this;
    public JsonObject loadedData;

    public TextView statusText;
    public EditText codeInput;
    public View loadButton, restoreButton;

    /**
     * Editor action on the code field.
     */
    public static boolean onCodeEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

    public void restoreData(JsonObject data) {
    }
}
