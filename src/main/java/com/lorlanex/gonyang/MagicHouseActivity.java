/*
 * Magic house shop: a RecyclerView lists GameDataStore.magicItems, whose prices and durations are
 * read from GameTables.magicItems. An activating purchase hides the list behind a panel until the
 * house is reset. A single-thread scheduler posts two jobs to the main thread: every 500 ms one
 * redraws the cool-down text and swaps the picture, and every second the other calls tickTimer and
 * resets the house once magicCoolTime is below 1. onItemClick, called by the adapter, extends or
 * fills a timed slot or applies an instant effect, then charges and saves.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.GradeHelper;
import app.ui.HouseItem;
import app.ui.MagicHouseAdapter;
import app.ui.MagicHouseViewHolder;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MagicHouseActivity extends AppCompatActivity implements  MagicHouseAdapter.MagicHouseClickListener{

    public ActivityNav exitGuard = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public TextFormatter textFormatter = TextFormatter.getInstance();
    public GradeHelper gradeHelper = GradeHelper.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    public GameManager coinManager = GameManager.getInstance();
    public GameTables gameData = GameTables.getInstance();

    public Context appContext;

    public RecyclerView magicRecycler;
    public MagicHouseAdapter magicAdapter;

    public TextView remainTimeText;
    public TextView coinText;
    public TextView gemText;
    public TextView activatedPanel;

    public ScheduledExecutorService executor;
    public ScheduledFuture<?> refreshTask;

    /**
     * Set true before the timers start. The per-second job resets the house only while it is true.
     */
    public Boolean running = false;
    /**
     * Flipped on each 500 ms run to alternate between the two pictures.
     */
    public boolean showFirstPicture = true; // 이미지 번갈아 표시용

    /**
     * Shared by the gem button and item clicks, so a tap on either blocks both for 300 ms.
     */
    public long lastClickTime = 0; // 더블클릭 방지용

    @Override
    public void onBackPressed() {
        exitGuard.exitActivity(this, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_house);
        // false: this layout has no clickToExitView to tap.
        exitGuard.setupFullscreen(this, false);

        final Context context = getApplicationContext();
        this.appContext = context;

        // xml bind

        final TextView magicHouseRefreshWithGemBtn = findViewById(R.id.btnRefreshWithGem);
        final TextView magicHouseCancelBtn = findViewById(R.id.btnCancel);
        activatedPanel = findViewById(R.id.magicHouseActivatedPanel);
        remainTimeText = findViewById(R.id.remainTime);
        coinText = findViewById(R.id.currentCoin);
        gemText = findViewById(R.id.currentGem);
        coinText.setText(textFormatter.formatNumber(GameDataStore.coin));
        gemText.setText(textFormatter.formatNumber(GameDataStore.gem));
        final ImageView picImage = findViewById(R.id.magicHousePicImage);

        // recyclerview 바인딩
        ArrayList<HouseItem> magicItemList = GameDataStore.magicItems;
        magicAdapter = new MagicHouseAdapter(appContext, magicItemList);
        magicAdapter.setHasStableIds(true);
        // Setting the listener routes row taps to onItemClick below.
        magicAdapter.listener = this;
        magicRecycler = recyclerFactory.createRankList(this, appContext, "magic");
        magicRecycler.setAdapter(magicAdapter);
        magicAdapter.notifyDataSetChanged();

        // running cycle & task
        running = true;
        // The scheduled run only posts to the main looper with zero delay, so the view and
        // game-state work happens on the UI thread. The try block runs there, where an uncaught
        // exception would end the app.
        Runnable refreshTimer = () -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                remainTimeText.setText(textFormatter.getHtmlString(this, R.string.template_remain_time, String.valueOf(GameDataStore.magicCoolTime)));
                showFirstPicture = !showFirstPicture;
                if (showFirstPicture) {
                    picImage.setImageResource(R.drawable.pic_magic_house_1);
                } else {
                    picImage.setImageResource(R.drawable.pic_magic_house_2);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }, 0);

        Runnable coinGenTimer = () -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                coinManager.tickTimer();
                // Checked after tickTimer, and again on every later tick while magicCoolTime stays
                // below 1 and running is true.
                if( GameDataStore.magicCoolTime < 1 && running) {
                    resetHouse();
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }, 0);

        // One executor thread serves both jobs, which start at once and repeat every 500 ms and
        // every second.
        executor = Executors.newSingleThreadScheduledExecutor();
        refreshTask = executor.scheduleAtFixedRate(refreshTimer,0, 500, TimeUnit.MILLISECONDS);
        refreshTask = executor.scheduleAtFixedRate(coinGenTimer,0, 1, TimeUnit.SECONDS);

        // An activation kept from an earlier visit shows the panel in place of the list on open.
        if (GameDataStore.magicActivated) {
            setPanelVisible(false);
        }


        magicHouseRefreshWithGemBtn.setOnClickListener((view) -> {
            // 더블 클릭 방지
            if (SystemClock.elapsedRealtime() - lastClickTime < 300){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // The check needs at least one gem. Then consumeStamina(1) is called, the house is
            // reshuffled and the cool-down restarts at 180.
            if (GameDataStore.gem < 1) {
                messageHelper.showNotifyWarn(this, R.string.not_enough_gem);
            } else {
                vibrator.vibrate(400);
                soundPlayer.playSound(13);
                coinManager.consumeStamina(1);
                resetHouse();
                GameDataStore.magicCoolTime = 180;
                // 보석 정보 저장
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                editor.putInt("gem", GameDataStore.gem);
                editor.putInt("gemAcc", GameDataStore.gemAcc);
                editor.apply();
                editor.commit();
            }
            // Runs on both branches, so the gem count is redrawn after a warning too.
            gemText.setText(textFormatter.formatNumber(GameDataStore.gem));
        });
        magicHouseCancelBtn.setOnClickListener((view) -> exitGuard.exitActivity(this, -1) );

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutting down a scheduled executor cancels its periodic tasks by default, so neither job
        // is run again after this.
        refreshTask.cancel(false);
        executor.shutdown();
    }

    @Override
    public void onStop() {
        super.onStop();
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

    // inner method
    public final void setPanelVisible(boolean shuffleMode) {
        if (shuffleMode) {
            if (magicRecycler.getVisibility() != View.VISIBLE) {
                magicRecycler.setVisibility(View.VISIBLE);
            }
            if (activatedPanel.getVisibility() != View.GONE) {
                activatedPanel.setVisibility(View.GONE);
            }
        } else {
            if (magicRecycler.getVisibility() != View.GONE) {
                magicRecycler.setVisibility(View.GONE);
            }
            if (activatedPanel.getVisibility() != View.VISIBLE) {
                activatedPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void resetHouse() {
        // Shuffles, clears magicActivated so onItemClick accepts a purchase again, redraws the
        // rows in their new order and shows the list.
        Collections.shuffle(GameDataStore.magicItems);
        // 활성화 상태 초기화 후 view 재생성
        GameDataStore.magicActivated = false;
        magicAdapter.notifyDataSetChanged();
        setPanelVisible(true);
    }

    @Override
    public void onItemClick(MagicHouseViewHolder vh, int tag) {
        // The item id is 1-based, so id 1 maps to magicItems row 0.
        int index = (int) vh.getItemId() -1;
        // 더블 클릭 방지
        if (SystemClock.elapsedRealtime() - lastClickTime < 300){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // 한 세션에서 하나의 매직하우스는 선택 할 수 없음
        if (GameDataStore.magicActivated) {
            return;
        }
        // Row columns used: 0 is the item id, 5 the coin cost, 6 the gem cost and 7 the duration.
        // A duration below 1 skips the slot search and leaves result true.
        int itemId = gameData.magicItems[index][0];
        int coin = gameData.magicItems[index][5];
        int gem = gameData.magicItems[index][6];
        int time = gameData.magicItems[index][7];
        boolean result = true;
        // Both costs must be met. For example, a price of 500 coins and 2 gems against a balance
        // of 400 coins and 3 gems shows a warning and charges nothing.
        if (GameDataStore.gem < gem || GameDataStore.coin < coin) {
            messageHelper.showNotifyWarn(this, R.string.not_enough_purchase);
        }
        else {
            // 같은 마법이 적용 중이면 시간을 더하고, 없으면 빈 슬롯에 등록
            if (time >= 1) {
                result = false;
                // The first pass adds time to a slot holding the same id; for example, 30 left
                // plus 60 gives 90. Only if none matches does the second pass claim the first slot
                // whose type is 0.
                for (int slot = 0; slot < GameDataStore.magicTypeLength; slot++) {
                    if (GameDataStore.magicType[slot] == itemId) {
                        GameDataStore.magicTime[slot] += time;
                        result = true;
                        break;
                    }
                }
                // If every slot holds another id, result stays false and the too-many warning
                // shows, with nothing charged or applied.
                if (!result) {
                    for (int slot = 0; slot < GameDataStore.magicTypeLength; slot++) {
                        if (GameDataStore.magicType[slot] == 0) {
                            GameDataStore.magicType[slot] = itemId;
                            GameDataStore.magicTime[slot] = time;
                            result = true;
                            break;
                        }
                    }
                }
            }

            if (result) {
                // 사용가능하다면
                boolean activate = true;
                // Ids without a case still activate and are charged. Case 12 has no break and
                // falls into 13, so both set doubleSpeedMode. Case 14 spends only when catType is
                // 9.
                switch (itemId) {
                    case 3:
                        coinManager.addEnergy(100);
                        break;
                    case 6:
                        // 연타증가
                        GameDataStore.touchAdditionalScale += 1;
                        break;
                    case 8:
                        // 더블보너스
                        coinManager.addBonus(1);
                        break;
                    case 9:
                        // 셔플
                        GameDataStore.magicCoolTime = 0;
                        resetHouse();
                        setPanelVisible(true);
                        // Shuffle is the only case that skips activation, so no coin or gem is
                        // taken and the list stays open. A magicCoolTime of 0 also meets the
                        // per-second job's reset condition.
                        activate = false;
                        break;
                    case 10:
                        coinManager.addEnergy(20000);
                        break;
                    case 11:
                        // 연타+5
                        GameDataStore.touchAdditionalScale += 5;
                        break;
                    case 12:

                    case 13:
                        GameDataStore.doubleSpeedMode = true;
                        break;
                    case 7:
                        GameDataStore.autoBigSetting += 1;
                        break;
                    case 15:
                        // 자동화+10
                        GameDataStore.autoBigSetting += 10;
                        break;
                    case 14:
                        if (GameDataStore.catType == 9) {
                            coinManager.spendResource(22222,0);
                        }
                }
                // Charging happens here, after the effect: consumeEnergy gets the coin price and
                // consumeStamina the gem price. magicCount then rises before checkAchievements is
                // called with 14.
                if (activate) {
                    GameDataStore.magicActivated = true;
                    coinManager.consumeEnergy(coin);
                    coinManager.consumeStamina(gem);
                    GameDataStore.magicCount += 1;
                    coinManager.checkAchievements(14, this, appContext);
                    setPanelVisible(false);
                }
                vibrator.vibrate(1000);
                soundPlayer.playSound(18);

                coinText.setText(textFormatter.formatNumber(GameDataStore.coin));
                gemText.setText(textFormatter.formatNumber(GameDataStore.gem));
                // Saved after the labels are updated, so the new balances, slots and activation
                // state persist. The shuffle case is saved too.
                gameState.save(appContext);
            }
            else {
                messageHelper.showNotifyWarn(this, R.string.too_many_activate_magic);
            }
        }
    }
}
