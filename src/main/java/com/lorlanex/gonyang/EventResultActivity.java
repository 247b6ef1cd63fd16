/*
 * Shows the outcome of an event from intent extras: resource ids for the image, title and text, a
 * winState that picks a sound and message, and a scale number. It vibrates on open. It closes on
 * OK, on back, or at once when no eventType extra is present.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

public class EventResultActivity extends AppCompatActivity {

    public ActivityNav exitGuard = ActivityNav.getInstance();
    public TextFormatter textFormatter = TextFormatter.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();

    @Override
    public void onBackPressed() {
        exitGuard.exitActivity(this, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_result);
        exitGuard.setupFullscreen(this, true);


        // ################# Data binding ###################

        // 인텐트를 통한 이전 화면 정보 수신
        Intent intent = getIntent();
        int eventID = intent.getIntExtra("eventType", -1);
        // Callers that send eventType must also send valid ids here, because the -1 defaults go
        // straight to setImageResource and setText.
        int image = intent.getIntExtra("imageResource", -1);
        int winState = intent.getIntExtra("winState", 0);
        int title = intent.getIntExtra("resultTitle", -1);
        int desc = intent.getIntExtra("resultContent", -1);
        int scale = intent.getIntExtra("resultScale",0);

        // eventType is only compared with -1. Finishing before any view work means a launch
        // without it shows nothing.
        if(eventID == -1){
            finish();
            return;
        }

        // xml 매핑
        final ImageView imageCtrl = findViewById(R.id.eventResultImage);
        final TextView titleCtrl = findViewById(R.id.eventResultTitle);
        final TextView descCtrl = findViewById(R.id.eventResultDesc);
        final TextView okayButton = findViewById(R.id.btnCancel);
        final TextView spec = findViewById(R.id.eventResultSpec);

        // 값 변경
        imageCtrl.setImageResource(image);
        titleCtrl.setText(title);
        descCtrl.setText(desc);

        // 진동
        vibrator.vibrate(700);

        // 이벤트 수행 결과에 따른 효과 음 처리
        switch (winState) {
            case 0:
                soundPlayer.playSound(10);
                // getHtmlString fills the template with scale as formatted by formatNumber, so the
                // default of 0 still yields a message.
                spec.setText(textFormatter.getHtmlString(this, R.string.adventure_scale_increased, textFormatter.formatNumber(scale)));
                break;
            case 1:
                soundPlayer.playSound(11);
                spec.setText(textFormatter.getHtmlString(this, R.string.adventure_scale_decreased, textFormatter.formatNumber(scale)));
                break;
            case 2:
                soundPlayer.playSound(12);
                spec.setText(getString(R.string.adventure_scale_not_change));
                break;
            default:
                spec.setText(getString(R.string.adventure_scale_not_change));
                break;
        }

        // ################# Event listener ###################

        okayButton.setOnClickListener((view) -> {
            // OK only finishes, unlike back, which goes through ActivityNav with -1.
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
