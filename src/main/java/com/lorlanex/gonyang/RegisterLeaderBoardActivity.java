package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import app.ui.ActivityNav;
import app.ui.AliasRegisterCallback;
import app.ui.ApiClient;
import app.ui.AppInfo;
import app.ui.GameDataStore;
import app.ui.NetworkChecker;
import app.ui.NotifyHelper;
import app.ui.TextFormatter;

import com.google.gson.JsonObject;

import com.google.android.material.textfield.TextInputEditText;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.UUID;

/**
 랭킹 참여를 위한 닉네임 등록을 담당하는 액티비티입니다.
 닉네임 대신 클라우드 백업을 불러올 수도 있습니다.
 */
public class RegisterLeaderBoardActivity extends AppCompatActivity {


    // 공통함수 불러오기
    public ActivityNav activityHelper = ActivityNav.getInstance();
    public TextFormatter stringFormatter = TextFormatter.getInstance();
    public AppInfo localeHelper = AppInfo.getInstance();
    public NotifyHelper dialogHelper = NotifyHelper.getInstance();
    public NetworkChecker networkChecker = NetworkChecker.getInstance();
    public ApiClient httpClient = ApiClient.getInstance();
    // 클래스 변수선언
    public Activity activity;
    public Context appContext;
    public TextInputEditText nameField;
    public Button applyButton;
    public Button cloudLoadButton;
    public String nameInput;
    public boolean canSubmit = true;
    public long lastClickTime = 0;;
    /**
     * Counts sent requests; the check uses more than 40, so up to 41 requests go out.
     */
    public int requestCount = 0; // 요청 횟수 (40회 초과 시 거부)

    // 1초 후 버튼 상태 복구
    public final void resetButtons() {
        // Buttons come back after one second, which also limits how fast rejected attempts can be
        // retried.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            canSubmit = true;
            applyButton.setAlpha(1f);
            applyButton.setText(R.string.btn_apply_and_continue);
            cloudLoadButton.setAlpha(1f);
            cloudLoadButton.setText(R.string.btn_backup_load_for_cloud);
        }, 1000);
    }

    // 백업 복원 후 종료처리
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 성공적으로 백업 복원이 완료된 경우 게임을 시작
        if (resultCode == -3)  {
            activityHelper.launchActivity(MainActivity.class, appContext, this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_leaderboard);
        activityHelper.setupFullscreen(this, false);
        appContext = getApplicationContext();
        GameDataStore gameDataStore = GameDataStore.instance();
        activity = this;
        nameField = findViewById(R.id.registerInputNameField);
        applyButton = findViewById(R.id.btnSetName);
        cloudLoadButton = findViewById(R.id.btnCloudLoad);

        // 닉네임 등록 버튼을 누른 경우
        applyButton.setOnClickListener(v -> {
            // 버튼 클릭방지
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // canSubmit stays false while a request is out, so the buttons stay locked until they
            // are reset.
            if (!canSubmit) return;
            // 사용자가 버튼을 연속으로 2번 누를 수 있으므로 아래와 같이 처리합니다.
            canSubmit = false;
            applyButton.setAlpha(0.4f);
            applyButton.setText(R.string.http_loading);
            cloudLoadButton.setAlpha(0.4f);
            cloudLoadButton.setText(R.string.http_loading);
            nameInput = "";
            // 키보드를 먼저 숨깁니다.
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (input != null) {
                try {
                    input.hideSoftInputFromWindow(nameField.getWindowToken(), 0);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            // 요청 횟수가 40회를 넘으면 경고창을 띄우고 처리를 거부합니다.
            if (requestCount > 40) {
                dialogHelper.showNotifyInfo(this, R.string.exceed_request_warning);
                resetButtons();
                return;
            }
            // 입력창의 닉네임 글자를 읽어들이고 입력창에서 불법 문자열을 제거합니다.
            if (nameField.getText() != null) {
                nameInput = nameField.getText().toString();
            }
            // Only the field is cleaned here; nameInput keeps the raw text so the special
            // character check below can see what was removed.
            nameField.setText(nameInput.replaceAll(stringFormatter.disallowedPattern, ""));
            // 닉네임 길이 조건 검사수행(최소1~최대9)
            if (nameInput.length() < 1 || nameInput.length() > 9) {
                dialogHelper.showNotifyInfo(this, R.string.alias_length_warning);
                resetButtons();
                return;
            }
            // 닉네임에 부적절한 단어가 포함된 경우, 경고팝업 띄우고 클라이언트에서 이를 차단합니다.
            boolean hasBannedWord = false;
            for (String word : stringFormatter.reservedWords) {
                // Both are lowercased, so a banned word matches in any case.
                if (nameInput.toLowerCase().contains(word.toLowerCase())) {
                    hasBannedWord = true;
                    break;
                }
            }
            if (hasBannedWord) {
                dialogHelper.showNotifyInfo(this, R.string.alias_blacklist_warning);
                resetButtons();
                return;
            }
            // 닉네임에 허락되지 않는 특수문자가 들어가 있으면 알림창을 띄웁니다.
            if (nameInput.length() != nameInput.replaceAll(stringFormatter.disallowedPattern, "").length()) {
                dialogHelper.showNotifyInfo(this, R.string.alias_special_char_warning);
                resetButtons();
                return;
            }
            // 네트워크 연결을 확인합니다.
            boolean canContinue = true;
            if (networkChecker.isOffline(appContext)) {
                // No request is sent; the buttons come back for when the player returns.
                networkChecker.navigator.launchActivity(NetworkErrorActivity.class, appContext, this);
                canContinue = false;
                resetButtons();
            }
            if (canContinue) {
                // 닉네임 등록 요청을 보냅니다.
                String uuid = UUID.randomUUID().toString();
                JsonObject params = new JsonObject();
                params.addProperty("secret", activity.getString(R.string.secret));
                params.addProperty("name", nameInput);
                params.addProperty("lang", localeHelper.getLanguage());
                params.addProperty("uuid",  uuid);
                params.addProperty("version", localeHelper.getVersionCode(appContext));
                AliasRegisterCallback aliasCallback = new AliasRegisterCallback(this, gameDataStore, uuid);
                httpClient.request(11, params, aliasCallback);
                requestCount += 1;
            }
        });

        // 클라우드 복원 버튼을 누른 경우(수동)
        cloudLoadButton.setOnClickListener(v -> {
            // 버튼 클릭방지
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (!canSubmit) return;
            // Request code 1001 is used, and the result comes back in onActivityResult.
            activityHelper.startActivityWithMessage(CloudLoadActivity.class, appContext, this,"register", 1001, false);
        });

        // 키보드 닫혔을 때 강제 전체화면
        KeyboardVisibilityEvent.setEventListener(this, visible -> {
            // Keeps the screen fullscreen after the soft keyboard hides.
            if (!visible) activityHelper.applyImmersive(true, this);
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
