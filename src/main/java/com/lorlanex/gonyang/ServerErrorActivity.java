package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.ActivityNav;

/**
 * Shown when the server health check answers anything but "y"; the answer comes in the "message" extra.
 * Back is ignored; retry starts the game over from MainActivity, exit leaves the app.
 */
public class ServerErrorActivity extends AppCompatActivity {

    /**
     * Orientation, fullscreen and immersive handling all go through this shared navigator.
     */
    public ActivityNav activityHelper = ActivityNav.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_error);
        activityHelper.setupFullscreen(this, false);

        TextView answerText = findViewById(R.id.serverErrorMessage);
        answerText.setText(getString(R.string.server_error_answer, getIntent().getStringExtra("message")));
        findViewById(R.id.btnReconnect).setOnClickListener(v ->
                activityHelper.launchActivity(MainActivity.class, getApplicationContext(), this));
        findViewById(R.id.btnAppExit).setOnClickListener(v -> {
            // finishAffinity closes every screen of the task first; System.exit then ends the
            // process, so no static game state lingers.
            finishAffinity();
            System.runFinalization();
            System.exit(0);
        });
    }

    /**
     * Back does nothing here, so the two buttons are the only ways out.
     */
    @Override
    public void onBackPressed() {
        // 뒤로가기 방지
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        activityHelper.applyImmersive(hasFocus, this);
    }

    /**
     * Orientation requests are dropped wherever isOreoDevice is true.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!activityHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
