/*
 * Daily reward popup: opening it plays a sound, vibrates and shows a multiplier, and its one
 * button grants that multiplier through addBonus, saves and closes. Back does nothing, so the
 * button is the screen's own way out.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.NotifyHelper;
import app.ui.SoundManager;
import app.ui.VibrationManager;

public class DialogActivity extends AppCompatActivity {

    public ActivityNav exitGuard = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public GameManager coinManager = GameManager.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();

    public int rewardMultiplier = 0;
    public Context appContext;

    public long lastClickTime = 0; // 더블클릭 방지용
    /**
     * Guards the grant for this instance: a tap that gets past the 300 ms check before finish
     * takes effect shows a warning instead of granting twice.
     */
    public boolean rewardClaimed = false;


    @Override
    public void onBackPressed() {
        /* 백버튼 비활성화 */
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_reward);
        appContext = getApplicationContext();

        // 효과음 출력
        soundPlayer.playSound(10);
        vibrator.vibrate(500);

        final TextView rewardButton = findViewById(R.id.todayRewardGetBtn);
        final TextView rewardTitle = findViewById(R.id.todayRewardHeading);

        // 보유 상태에 따라 배수 구분
        if (GameDataStore.catStatus[7].equals("1")) {
            rewardMultiplier = 4;
        }
        else {
            rewardMultiplier = 2;
        }
        rewardTitle.setText(getString(R.string.today_reward_heading, rewardMultiplier));

        rewardButton.setOnClickListener((view) -> {
            // 더블 클릭 방지
            if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            soundPlayer.playSound(24);
            vibrator.vibrate(200);

            // 중복 이벤트 획득 체크
            if (!rewardClaimed) {
                rewardClaimed = true;
                coinManager.addBonus(rewardMultiplier);
                // Saving right after addBonus stores the grant before the screen closes.
                gameState.save(appContext);
            }
            else {
                messageHelper.showNotifyDanger(this, R.string.event_already_get);
            }

            // finish runs on both branches, so every accepted tap closes the popup.
            finish();
        });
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
