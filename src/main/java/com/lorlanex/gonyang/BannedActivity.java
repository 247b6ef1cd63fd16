package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.ActivityNav;

/**
 * Shown when the player is banned or the device is rooted; the reason comes in the "message" extra.
 * A dead end: back is ignored and the only button leaves the app.
 */
public class BannedActivity extends AppCompatActivity {

    public ActivityNav activityHelper = ActivityNav.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banned);
        activityHelper.setupFullscreen(this, false);

        TextView reasonText = findViewById(R.id.bannedMessage);
        // "rooted" comes from the launch check, "banned" from the server.
        if ("rooted".equals(getIntent().getStringExtra("message"))) {
            reasonText.setText(R.string.banned_rooted);
        } else {
            reasonText.setText(R.string.banned_player);
        }
        // Ends every activity in the task and then the process, so nothing resumes behind this
        // screen.
        findViewById(R.id.btnAppExit).setOnClickListener(v -> {
            finishAffinity();
            System.runFinalization();
            System.exit(0);
        });
    }

    @Override
    public void onBackPressed() {
        // 뒤로가기 방지
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        activityHelper.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are dropped when isOreoDevice reports true and pass through
        // otherwise.
        if (!activityHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
