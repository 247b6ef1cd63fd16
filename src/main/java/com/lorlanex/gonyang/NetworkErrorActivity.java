/*
 * Shows a blocking screen while the device is offline. It saves the shared game state as soon as
 * it opens, then offers two ways out. The reconnect button re-checks connectivity through
 * NetworkChecker and either shows a connection-failed notice or launches MainActivity. The exit
 * button closes every activity of the task and ends the process. Back presses are ignored, so the
 * player can leave only through one of these two buttons.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.NetworkChecker;
import app.ui.NotifyHelper;

/**
 * 인터넷 연결 안내 액티비티
 * 이 액티비티는 인터넷 연결이 불가능한 경우 보여주는 화면입니다.
 */
public class NetworkErrorActivity extends AppCompatActivity {

    // 공통함수 불러오기
    public ActivityNav activityHelper = ActivityNav.getInstance();
    public NotifyHelper dialogHelper = NotifyHelper.getInstance();
    public NetworkChecker networkChecker = NetworkChecker.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_required);
        activityHelper.setupFullscreen(this, false);
        TextView btnReconnect = findViewById(R.id.btnReconnect);
        TextView btnExitApp = findViewById(R.id.btnAppExit);
        GameDataStore gameDataStore = GameDataStore.instance();
        Context applicationContext = getApplicationContext();
        // Saved on entry, before any button is pressed, so progress is written even if the player
        // then exits through System.exit.
        gameDataStore.save(applicationContext);
        btnReconnect.setOnClickListener(v -> {
            if (networkChecker.isOffline(applicationContext)) {
                // 여전히 오프라인인 경우
                dialogHelper.showNotifyInfo(this, R.string.connection_failed);
            } else {
                // 인터넷 연결이 확인된 경우 메인 화면으로 이동
                activityHelper.launchActivity(MainActivity.class, applicationContext, this);
            }
        });
        btnExitApp.setOnClickListener(v -> {
            // finishAffinity first closes this activity and the ones below it in the task, then
            // System.exit(0) ends the process.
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
        // Oreo 기기에서는 화면 방향을 바꾸지 않습니다.
        if (!activityHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
