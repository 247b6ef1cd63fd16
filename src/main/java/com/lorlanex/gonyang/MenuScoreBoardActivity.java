/*
 * Shows the player's name and cat image above a list that toggles between achievements and a board
 * of stats. onCreate builds the stat rows once from GameDataStore and starts on the achievement
 * list, and toggleView swaps adapters, rebuilding only the gem row. Tapping an earned achievement
 * whose reward is unclaimed grants the bonus, marks it claimed and saves the list's scroll
 * position in GameDataStore.scrollPosition[6]. toggleView reads that position to scroll back on
 * return, and updateAchievementStatus recomputes the completion text after each tap and each
 * return to achievements.
 */
package com.lorlanex.gonyang;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SoundManager;
import app.ui.VibrationManager;
import app.ui.GameImages;
import app.ui.GameTables;
import app.ui.RankListBuilder;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.ScoreBoardAdapter;
import app.ui.GradeHelper;
import app.ui.ScoreBoardItem;
import app.ui.TextFormatter;
import app.ui.AchievementAdapter;
import app.ui.AchievementViewHolder;
import app.ui.NotifyHelper;
import app.ui.ActivityNav;

import java.util.ArrayList;

public class MenuScoreBoardActivity extends AppCompatActivity implements AchievementAdapter.AchievementClickListener {

    public Context appContext;
    public RecyclerView recyclerView;
    public ScoreBoardAdapter scoreAdapter;
    public AchievementAdapter achievementAdapter;
    public TextView changeButton;
    public ImageView changeImage;
    public TextView achievementStatus;
    /**
     * Total achievement count from GameTables; when it is zero the percent is not recomputed.
     */
    public int maxAchievements;

    public ActivityNav navigator = ActivityNav.getInstance();
    public TextFormatter numberFormatter = TextFormatter.getInstance();
    public GameDataStore settings = GameDataStore.instance();
    public RankListBuilder viewFactory = RankListBuilder.getInstance();
    public GameImages images = GameImages.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public NotifyHelper messages = NotifyHelper.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public GradeHelper gradeHelper = GradeHelper.getInstance();
    public GameManager inventory = GameManager.getInstance();

    /**
     * True while the stat board is shown; starts false because onCreate attaches the achievement
     * adapter.
     */
    public boolean isScore = false;
    /**
     * Keeps its previous value whenever the level or the total is zero, starting at 0.
     */
    public float achievementPercent;
    public ArrayList<ScoreBoardItem> scoreItems = new ArrayList<>();

    public long lastClickTime = 0;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }




    @Override
    public void onBackPressed() {
        navigator.exitActivity(this, -1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_score_board);
        navigator.setupFullscreen(this, false);
        appContext = getApplicationContext();

        TextView nameView = findViewById(R.id.scoreBoardCharName);
        TextView closeBtn = findViewById(R.id.scoreBoardCloseBtn);
        achievementStatus = findViewById(R.id.scoreBoardAchievementStatus);
        changeButton = findViewById(R.id.scoreBoardChangeBtn);
        changeImage = findViewById(R.id.scoreBoardChangeImage);
        ImageView catImage = findViewById(R.id.scoreBoardCatImage);
        maxAchievements = gameData.achievementCount;
        nameView.setText(GameDataStore.characterAlias);
        catImage.setImageResource(images.getCatImageRes(GameDataStore.catType));

        // titles and records are parallel 27-entry arrays and a row's id is its index, so a new
        // stat must go into both at the same position, and index 26 must stay the play time.
        int[] titles = {
            R.string.score_scale,
            R.string.score_coin,
            R.string.score_gem,
            R.string.score_coin_acc,
            R.string.score_gem_acc,
            R.string.score_max_power,
            R.string.score_pet,
            R.string.score_treasure,
            R.string.score_cat,
            R.string.score_scale_per_second,
            R.string.score_coin_per_second,
            R.string.score_scale_per_touch,
            R.string.score_map_level,
            R.string.score_require_next_level,
            R.string.score_upgrade_count,
            R.string.score_touch_count,
            R.string.score_reset_count,
            R.string.score_adventure_count,
            R.string.score_event_count,
            R.string.score_shake,
            R.string.score_virus,
            R.string.score_boknyang,
            R.string.menu_magic_house,
            R.string.score_chat,
            R.string.score_quiz_correct,
            R.string.score_quiz_wrong,
            R.string.score_playtime
        };

        // Scale and the next-level requirement are narrowed to int so every row goes through the
        // same int formatter.
        int[] records = {
            (int) GameDataStore.currentSize,
            GameDataStore.coin,
            GameDataStore.gem,
            GameDataStore.coinAcc,
            GameDataStore.gemAcc,
            GameDataStore.maxPower,
            GameDataStore.petCount,
            GameDataStore.treasureCount,
            GameDataStore.catCount,
            GameDataStore.autoBigSetting,
            GameDataStore.autoCoinSetting,
            GameDataStore.touchAdditionalScale,
            GameDataStore.mapLevel,
            (int) GameDataStore.requireNextLevel,
            GameDataStore.upgradeLevel,
            GameDataStore.touchCount,
            GameDataStore.resetCount,
            GameDataStore.adventureCount,
            GameDataStore.eventCount,
            GameDataStore.shakeCount,
            GameDataStore.beatVirusCount,
            GameDataStore.boknyangCount,
            GameDataStore.magicCount,
            GameDataStore.chatCount,
            GameDataStore.quizCorrect,
            GameDataStore.quizWrong,
            GameDataStore.playTime
        };

        for (int i = 0; i < titles.length; i++) {
            if (i != 26) {
                scoreItems.add(new ScoreBoardItem(i, titles[i], numberFormatter.formatNumber(records[i])));
            }
            else {
                // Play time is treated as seconds: 3725 gives 3725/3600 = 1 hour, 3725%3600/60 = 2
                // minutes and 3725%3600%60 = 5 seconds.
                String playTimeStr = records[i]/3600 + getString(R.string.time_hour) + " " + records[i]%3600/60 + getString(R.string.time_minute) + " " + records[i]%3600%60 + getString(R.string.time_second);
                scoreItems.add(new ScoreBoardItem(i, titles[i], playTimeStr));
            }
        }
        scoreAdapter = new ScoreBoardAdapter(scoreItems);
        achievementAdapter = new AchievementAdapter(appContext, GameDataStore.achievementItems);
        scoreAdapter.setHasStableIds(true);
        achievementAdapter.setHasStableIds(true);
        achievementAdapter.listener = this;
        recyclerView = viewFactory.createRankList(this, appContext, "score");
        // The screen opens on achievements, matching isScore starting false.
        recyclerView.setAdapter(achievementAdapter);
        achievementAdapter.notifyDataSetChanged();

        closeBtn.setOnClickListener((v) -> navigator.exitActivity(this, -1));
        changeButton.setOnClickListener((v) -> toggleView());
        changeImage.setOnClickListener((v) -> toggleView());
        updateAchievementStatus();
    }


    @Override
    public void onItemClick(@NonNull final AchievementViewHolder holder, final int position) {
        // Taps within 150 ms of the last accepted one are dropped, so a double tap cannot claim a
        // reward twice before the state changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 150){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // position indexes achievementStatus directly, so the adapter's rows must follow that
        // array's order.
        String state = GameDataStore.achievementStatus[position];
        switch (state) {
            // 미클리어
            case "0": messages.showNotifyWarn(this, R.string.achievement_not_get); break;
            // 보상을 안받았으면 받기
            case "1":
            Handler handler = new Handler(Looper.getMainLooper());
            // A zero delay still defers the reward popup until this click handling returns, on the
            // main thread.
            handler.postDelayed(() -> messages.showAchievementReward(this), 0);
            inventory.addBonus(1);
            // Marking the state "2" makes any later tap on this row fall into the already-claimed
            // case.
            GameDataStore.achievementStatus[position] = "2";
            // 위치 고정
            if (recyclerView.getLayoutManager() != null) {
                // The cast assumes a LinearLayoutManager; the first visible row is saved as a
                // string in slot 6 for toggleView to restore.
                GameDataStore.scrollPosition[6] = String.valueOf(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            }
            settings.save(appContext);
            break;
            case "2": messages.showNotifyWarn(this, R.string.achievement_already_get_reward); break;
            default: break;
        }
        // Runs for every state, so the status text and rows refresh even when nothing changed.
        updateAchievementStatus();
    }


    public final void updateAchievementStatus() {
        int currentAchievement = GameDataStore.achievementLevel;
        if (currentAchievement != 0 && maxAchievements != 0) {
            // Example: 7 of 30 gives about 23.33, which Math.ceil below shows as 24.
            achievementPercent = ((float) currentAchievement/maxAchievements) * 100;
        }
        achievementStatus.setText(numberFormatter.getHtmlString(this, R.string.status_achievement, String.valueOf(currentAchievement), String.valueOf(maxAchievements), String.valueOf((int)Math.ceil(achievementPercent))));
        achievementAdapter.notifyDataSetChanged();
    }

    public final void toggleView() {

        isScore = !isScore;
        soundPlayer.playSound(8);
        vibrator.vibrate(50);

        if (isScore) {
            recyclerView.setAdapter(scoreAdapter);
            // Gem is the only stat rebuilt on each toggle, since claiming an achievement reward
            // here adds to it; the others stay fixed from onCreate.
            scoreItems.remove(2);
            scoreItems.add(2, new ScoreBoardItem(2, R.string.score_gem, numberFormatter.formatNumber(GameDataStore.gem)));
            scoreAdapter.notifyItemChanged(2);
            changeButton.setText(R.string.btn_score);
            changeButton.setBackgroundColor(getResources().getColor(R.color.menuScoreBoard));
            changeImage.setImageResource(R.drawable.bottom_menu_score);
            scoreAdapter.notifyDataSetChanged();
        }
        else {
            // Restores the achievement list to the position saved when a reward was last claimed.
            recyclerView.setAdapter(achievementAdapter);
            try {
                // A missing or non-numeric saved value leaves the list at the top.
                viewFactory.scrollTo(recyclerView, Integer.parseInt(GameDataStore.scrollPosition[6]));
            }
            catch (NullPointerException | NumberFormatException e) {
                System.out.println(e.getMessage());
            }
            // Recomputes the status because a claim or level change may have happened since it was
            // last shown.
            updateAchievementStatus();
            changeButton.setText(R.string.btn_achievement);
            changeButton.setBackgroundColor(getResources().getColor(R.color.colorLightRed));
            changeImage.setImageResource(R.drawable.bottom_menu_achievement);
            achievementAdapter.notifyDataSetChanged();
        }
    }

}
