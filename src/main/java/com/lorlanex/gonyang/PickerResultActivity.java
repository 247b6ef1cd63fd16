/*
 * Draws one pet or treasure the player does not own yet and plays a short shake animation before
 * revealing it. onCreate picks the table, images and colours from the "message" extra ("pet",
 * otherwise treasure) and starts a 300 ms ticker on a background executor. Still on the main
 * thread, it then performs the draw: it charges gems, marks the entry as owned, applies treasure
 * effects, checks achievements and saves. The ticker posts each frame to the main looper. After
 * more than ten ticks, once the draw is done, it shows the result, enables closing and stops
 * itself.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.GradeHelper;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 개체/상자를 무작위로 뽑은 후 결과를 보여주는 액티비티입니다.
 뽑기 이미지가 번갈아 보여지며 흔들린 뒤, 뽑힌 개체/상자의 이름과 정보를 보여줍니다.
 사용자가 닫기 버튼을 누르면 이 액티비티가 종료됩니다.
 */
public class PickerResultActivity extends AppCompatActivity {


    // 공통함수 불러오기
    public ActivityNav activityHelper = ActivityNav.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public TextFormatter stringFormatter = TextFormatter.getInstance();
    public GradeHelper rarityHelper = GradeHelper.getInstance();
    public SoundManager effectPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public GameManager rewardManager = GameManager.getInstance();
    // 상태값
    public boolean pending = true;
    /**
     * Flipped on every tick, so the early frames alternate between stageOneImage and
     * stageTwoImage.
     */
    public boolean showFirstFrame = true;
    /**
     * Row of resultTable chosen by the draw, which is also the index into the matching
     * GameDataStore status array.
     */
    public int selectedIndex = 0;
    /**
     * Incremented on the executor thread after each frame is posted, and frames compare it with 7
     * and 10 to pick the animation stage.
     */
    public int tickCount = 0;
    // 개체 혹은 상자 뽑기
    public String pickType;
    /**
     * Each row is read as [grade, name string, image, description string, spec string], and column
     * 4 is used only for pets.
     */
    public int[][] resultTable;
    public int stageOneImage;
    public int stageTwoImage;
    public int stageThreeImage;
    // 애니메이션 실행기
    public ScheduledExecutorService tickExecutor;
    public ScheduledFuture<?> tickTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_result);
        Intent intent = getIntent();
        pickType = intent.getStringExtra("message");
        // 인텐트 전달 에러가 발생한 경우, 액티비티를 열지 않습니다.
        if (pickType == null) {
            finish();
            return;
        }
        // 개체 혹은 상자 뽑기 결과를 보여줍니다. (테마에 따라 색상 변경)
        int limit;
        String[] status;
        int menuSubWindowDark;
        int menuSubWindowBtn;
        // Any value other than "pet" falls through to the treasure setup, so only a missing extra
        // stops the activity.
        if (pickType.equals("pet")) {
            resultTable = gameData.pets;
            stageOneImage = R.drawable.pic_pick_egg_1;
            stageTwoImage = R.drawable.pic_pick_egg_2;
            stageThreeImage = R.drawable.pic_pick_egg_3;
            limit = gameData.petCount;
            status = GameDataStore.petStatus;
            menuSubWindowDark = R.color.menuPetSelectDark;
            menuSubWindowBtn = R.color.menuPetSelectBtn;
        } else {
            resultTable = gameData.treasures;
            stageOneImage = R.drawable.pic_pick_chest_1;
            stageTwoImage = R.drawable.pic_pick_chest_2;
            stageThreeImage = R.drawable.pic_pick_chest_3;
            limit = gameData.treasureCount;
            status = GameDataStore.treasureStatus;
            menuSubWindowDark = R.color.menuTreasureDark;
            menuSubWindowBtn = R.color.menuTreasureBtn;
        }
        activityHelper.setupSubWindowMenu(this, R.string.menu_title_pickup_result, menuSubWindowDark, menuSubWindowBtn, false, false);
        activityHelper.setupFullscreen(this, false);
        // 초기 컴포넌트 소환
        ImageView spriteImage = findViewById(R.id.pickerResultImage);
        TextView spriteName = findViewById(R.id.pickerResultName);
        TextView spriteDesc = findViewById(R.id.pickerResultDesc);
        TextView spriteSpec = findViewById(R.id.pickerResultSpec);
        TextView closeButton = findViewById(R.id.subWindowMenuCloseBtn);
        closeButton.setBackgroundResource(R.color.colorGray);
        // 애니메이션(t=0.3초 간격)
        final PickerResultActivity activity = this;
        Runnable tickHandler = () -> {
            try {
                showFirstFrame = !showFirstFrame;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // [최종, 결과표시] 10회가 넘게 실행되었고 당첨이 끝난 경우 결과를 보여줍니다.
                    if (tickCount > 10 && !pending) {
                        effectPlayer.playSound(14);
                        vibrator.vibrate(1000);
                        // The grade in column 0 picks both the grade label and the name colour,
                        // while the name, image and description are resource ids taken from the
                        // same row.
                        int grade = resultTable[selectedIndex][0];
                        spriteName.setText(stringFormatter.getHtmlString(activity, R.string.template_pet_treasure_name, getString(resultTable[selectedIndex][1]), rarityHelper.getGradeText(this, grade)));
                        spriteName.setTextColor(getResources().getColor(rarityHelper.getGradeColor(grade, true)));
                        spriteImage.setImageResource(resultTable[selectedIndex][2]);
                        spriteDesc.setText(resultTable[selectedIndex][3]);
                        if (pickType.equals("pet")) {
                            // 개체인 경우
                            spriteSpec.setText(resultTable[selectedIndex][4]);
                        }
                        // 닫기 버튼을 활성화합니다.
                        closeButton.setEnabled(true);
                        closeButton.setText(R.string.btn_close);
                        closeButton.setBackgroundResource(R.color.colorLightRed);
                        closeButton.setOnClickListener(v -> activityHelper.exitActivity(activity, Activity.RESULT_OK));
                        // cancel(false) lets a tick that is already running finish, and shutdown
                        // then stops the executor from accepting new work, which ends the
                        // animation.
                        tickTask.cancel(false);
                        tickExecutor.shutdown();
                    }
                    // [중반, 세 번째 이미지]
                    else if (tickCount == 7) {
                        // Shown on a single tick. Ticks 8 to 10, and any later tick while the draw
                        // is still pending, match no branch and keep this image on screen.
                        spriteImage.setImageResource(stageThreeImage);
                        effectPlayer.playSound(16);
                    }
                    // [1차, 첫 번째와 두 번째 이미지를 번갈아 표시]
                    else if (tickCount < 7) {
                        // Each tick with tickCount from 0 to 6 gives a short buzz and a sound
                        // while swapping between the stage-one and stage-two frames.
                        vibrator.vibrate(50);
                        effectPlayer.playSound(15);
                        if (showFirstFrame) spriteImage.setImageResource(stageOneImage);
                        else spriteImage.setImageResource(stageTwoImage);
                    }
                }, 0);
                // Incremented after posting, so a frame reads whatever value tickCount has when
                // the main looper finally runs it.
                tickCount += 1;
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        };
        tickExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first tick fires immediately and then every 300 ms, until the task is cancelled in
        // the result frame or in onDestroy.
        tickTask = tickExecutor.scheduleAtFixedRate(tickHandler, 0, 300, TimeUnit.MILLISECONDS);
        // 개체/상자 당첨
        Random random = new Random();
        // Draws uniform indices from 0 to limit-1 and retries until one with status "0" turns up.
        // The loop ends only then, after exactly one charge.
        while (pending) {
            selectedIndex = random.nextInt(limit);
            String tableStatus = status[selectedIndex];
            // 만약 이미 뽑은 적이 있는 것이라면 다시 이 작업을 수행합니다.
            if (!tableStatus.equals("0")) continue;
            // 돈과 개/체 개수를 갱신하고 상태 조회값을 변경합니다.
            if (pickType.equals("pet")) {
                // A pet costs 15 gems and a treasure costs 5. The owned count rises by one, and
                // the status entry becomes "1" so this loop never picks it again.
                GameDataStore.gem -= 15;
                GameDataStore.petCount += 1;
                GameDataStore.petStatus[selectedIndex] = "1";
            } else {
                GameDataStore.gem -= 5;
                GameDataStore.treasureCount += 1;
                GameDataStore.treasureStatus[selectedIndex] = "1";
            }
            // 상자를 뽑은 경우 상자 효과를 즉시 적용합니다.
            if (pickType.equals("treasure")) {
                // Only the listed indices change a stat, and any other treasure index has no
                // immediate effect here.
                switch (selectedIndex) {
                    case 4: // 바이러스 탐지속도 +10%
                        GameDataStore.additionalVirusDetect += 10;
                        break;
                    case 5: // 바이러스 탐지속도 +20%
                        GameDataStore.additionalVirusDetect += 20;
                        break;
                    case 6: // 바이러스 탐지속도 +30%
                        GameDataStore.additionalVirusDetect += 30;
                        break;
                    case 12: // 고냥서버 최대에너지 +10
                        GameDataStore.maxPower += 10;
                        break;
                    case 13: // 고냥서버 최대에너지 +25
                        GameDataStore.maxPower += 25;
                        break;
                    case 26:
                        GameDataStore.boknyangCoinAmount += 3;
                        break;
                    case 27:
                        GameDataStore.boknyangCoinAmount += 5;
                        break;
                    case 28:
                        GameDataStore.boknyangCoinAmount += 7;
                        break;
                    case 29:
                        GameDataStore.boknyangCoinAmount += 10;
                        break;
                    case 24: // 보냥이 탐지주기 -1초
                        GameDataStore.additionalBoknyangDetect -= 10;
                        break;
                    case 25: // 보냥이 탐지주기 -2.5초
                        GameDataStore.additionalBoknyangDetect -= 25;
                        break;
                    case 33: // 보냥이 최대유지 +1초
                        GameDataStore.boknyangMaxSecond += 1;
                        break;
                    case 34: // 보냥이 최대유지 +3초
                        GameDataStore.boknyangMaxSecond += 3;
                        break;
                    case 35: // 보냥이 최대유지 +5초
                        GameDataStore.boknyangMaxSecond += 5;
                        break;
                }
            }
            // 업적 및 상태값을 갱신합니다.
            rewardManager.checkAchievements(11, this, getApplicationContext());
            // Saved only after the charge, the ownership flag and any effect have been applied, so
            // the stored state holds all three.
            gameState.save(getApplicationContext());
            // 반복문을 멈춥니다.
            pending = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 인텐트 오류로 바로 종료된 경우 애니메이션이 시작되지 않았습니다.
        if (tickTask != null) {
            tickTask.cancel(false);
        }
        if (tickExecutor != null) {
            // Also reached when the activity is destroyed before the result frame, which stops the
            // executor from scheduling further frames.
            tickExecutor.shutdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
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
