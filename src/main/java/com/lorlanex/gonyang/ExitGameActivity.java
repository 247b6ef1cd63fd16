/*
 * Exit confirmation screen that saves the game on open and then leaves through ActivityNav.
 * Tapping the empty area, OK and back all pass -1; only the exit button passes -2.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;

public class ExitGameActivity extends AppCompatActivity {

    public ActivityNav exitGuard = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();

    @Override
    public void onBackPressed() {
        exitGuard.exitActivity(this, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_game);
        exitGuard.setupFullscreen(this, true);
        Context context = getApplicationContext();

        // 무조건 세이브
        gameState.save(context);

        final TextView okayButton = findViewById(R.id.btnCancel);
        final TextView exitButton = findViewById(R.id.btnAppExit);

        // @ Event Listener
        final View clickToExitView = findViewById(R.id.clickToExitView);

        // 빈 공간 터치로 종료
        clickToExitView.setOnClickListener((view) -> exitGuard.exitActivity(this, -1));
        okayButton.setOnClickListener((view) -> exitGuard.exitActivity(this, -1));
        // What -2 does is decided inside ActivityNav.exitActivity; this screen only picks the
        // code.
        exitButton.setOnClickListener((view) -> exitGuard.exitActivity(this, -2));
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        exitGuard.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!exitGuard.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
