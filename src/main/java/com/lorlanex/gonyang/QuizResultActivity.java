/*
 * Displays the outcome passed in by QuizActivity: a title, an HTML description built from the
 * percentage and formatted amount, and a correct or wrong picture. The close button marks the quiz
 * as done in GameDataStore and finishes. Back presses are ignored, so that button is the only way
 * out.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.TextFormatter;

/**
  * 고냥 퀴즈의 결과를 보여주기 위한 액티비티
  * QuizActivity에서 전달받은 결과를 보여주고
  * 사용자가 닫기를 누르면 종료됨
  */
public class QuizResultActivity extends AppCompatActivity {

    // 공통함수 불러오기
    public ActivityNav activityHelper = ActivityNav.getInstance();
    public TextFormatter stringFormatter = TextFormatter.getInstance();

    // 초기화 작업 실행
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        Intent intent = getIntent();
        // If the extras are missing they default to false and 0, which renders the losing screen
        // with zero values.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        int value = intent.getIntExtra("value", 0);
        int sizeValue = intent.getIntExtra("sizeValue", 0);
        // 컴포넌트 소환
        TextView title = findViewById(R.id.quizResultTitle);
        TextView desc = findViewById(R.id.quizResultDesc);
        ImageView image = findViewById(R.id.quizResultImage);
        TextView backButton = findViewById(R.id.btnClose);
        Resources res = getResources();
        // 결과에 따라 화면을 구성합니다.
        if (isSuccess) {
            title.setText(getText(R.string.quiz_win));
            // formatNumber is applied only to the amount, while the percentage goes in as a plain
            // integer string.
            desc.setText(stringFormatter.getHtmlString(this, R.string.quiz_win_result, String.valueOf(value), stringFormatter.formatNumber(sizeValue)));
            // The picture is decoded from the drawable resource into a bitmap each time the screen
            // is created.
            image.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.pic_quiz_correct));
        }
        else  {
            title.setText(getText(R.string.quiz_lose));
            desc.setText(stringFormatter.getHtmlString(this, R.string.quiz_lose_result, String.valueOf(value), stringFormatter.formatNumber(sizeValue)));
            image.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.pic_quiz_wrong));
        }
        // 버튼이벤트
        backButton.setOnClickListener(v -> {
            // Set only here, so quizDone becomes true when the player closes this screen, not when
            // the answer is submitted.
            GameDataStore.quizDone = true; // 퀴즈 종료 표시
            finish();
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
        if (!activityHelper.isOreoDevice()){
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
