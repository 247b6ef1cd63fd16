/*
 * Shows one random quiz question with a random reward/penalty ratio, then scores the typed answer
 * on submit. A correct answer passes currentSize times the success ratio to
 * rewardManager.spendResource, and two treasures can add bonuses. A wrong answer passes
 * currentSize times the fail ratio to spendScore. Either way, achievements are checked, state is
 * saved and QuizResultActivity is started with the outcome before this screen finishes.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.NotifyHelper;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

/**
 * 고냥 퀴즈를 풀기 위한 액티비티
 * 무작위의 초간단 퀴즈를 풀게 된다.
 * 퀴즈를 제출하고 나면 QuizResultActivity에서 정답여부 및 퀴즈보상 상태를 확인할 수 있음
 */
public class QuizActivity extends AppCompatActivity {

    // 공통함수 불러오기
    public ActivityNav activityHelper = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public NotifyHelper dialogHelper = NotifyHelper.getInstance();
    public SoundManager effectPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public TextFormatter stringFormatter = TextFormatter.getInstance();
    public GameManager rewardManager = GameManager.getInstance();
    // 클래스 변수선언
    public Context appContext;
    public Activity activity;
    /**
     * Holds the SystemClock.elapsedRealtime of the last accepted tap, and taps within 300 ms of it
     * are ignored.
     */
    public long lastClickTime = 0;; // 버튼 클릭 방지

    // 초기화 작업 실행
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        appContext = getApplicationContext();
        // 처음 진입 효과음 및 진동
        effectPlayer.playSound(10);
        vibrator.vibrate(500);
        activity = this;
        // 초기화 작업
        GameDataStore.quizDone = false;
        // 컴포넌트 소환
        TextView submitButton = findViewById(R.id.submitBtn);
        TextView questionTitle = findViewById(R.id.quizQuestion);
        TextView questionSpec = findViewById(R.id.quizSpec);
        EditText answerField = findViewById(R.id.quizTextField);
        // 무작위로 문제와 성공/실패 비율을 고릅니다.
        int quizIndex = GameDataStore.random.nextInt(gameData.quizCount);
        int indexRatio = GameDataStore.random.nextInt(gameData.ratioCount);
        // Each quiz row holds [question string id, integer answer], and each ratio row holds
        // [success ratio, fail ratio].
        int questionAnswer = gameData.quizzes[quizIndex][1];
        int questionRes = gameData.quizzes[quizIndex][0];
        double successRatio = gameData.ratios[indexRatio][0];
        double failRatio = gameData.ratios[indexRatio][1];
        // 화면 수치값을 갱신합니다.
        questionSpec.setText(stringFormatter.getHtmlString(this, R.string.quiz_spec, String.valueOf((int)(successRatio*100)), String.valueOf((int)(failRatio*100))));
        questionTitle.setText(questionRes);
        submitButton.setOnClickListener(v -> {
            // 동작설정 빠른 재진입으로 인한 문제 예방조치
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // 실제동작 처리
            effectPlayer.playSound(24);
            vibrator.vibrate(200);
            String answer = answerField.getText().toString();
            boolean quizAnswerCorrect = true;
            double appliedRatio;
            int quizValue;
            if (answer.length() == 0) {
                dialogHelper.showNotifyInfo(this, R.string.quiz_answer_is_empty);
                return;
            }
            // An answer that is no int, such as one with too many digits, counts as wrong.
            else if (answer.matches("\\d{1,9}") && Integer.parseInt(answer) == questionAnswer) {
                appliedRatio = successRatio;
                // The cast truncates toward zero, so a currentSize of 1,234 with a ratio of 0.3
                // gives 370.
                quizValue = (int)(GameDataStore.currentSize * appliedRatio);
                rewardManager.spendResource(quizValue, 0);
                GameDataStore.quizCorrect += 1;
                // 특정 상자를 보유한 경우 추가 보상
                if (GameDataStore.treasureStatus[54].equals("1")) {
                    rewardManager.addEnergy(1000);
                }
                if (GameDataStore.treasureStatus[55].equals("1")) {
                    rewardManager.spendResource(20000, 0);
                }
            }
            else {
                quizAnswerCorrect = false;
                appliedRatio = failRatio;
                quizValue = (int)(GameDataStore.currentSize * appliedRatio);
                rewardManager.spendScore(quizValue, activity, appContext);
                GameDataStore.quizWrong += 1;
            }
            // 업적갱신 처리
            rewardManager.checkAchievements(17, activity, appContext);
            gameState.save(appContext);
            // 액티비티 전환처리
            Intent intent = new Intent(appContext, QuizResultActivity.class);
            // value carries the applied ratio as a whole percentage and sizeValue the amount
            // computed above, and QuizResultActivity reads them under the same keys.
            intent.putExtra("isSuccess", quizAnswerCorrect);
            intent.putExtra("value", (int)(appliedRatio*100));
            intent.putExtra("sizeValue", quizValue);
            startActivity(intent);
            // Finished right after the result screen is started, so each question can be answered
            // only once.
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
        if (!activityHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
