/*
 * Lists chat tips and pays an energy reward the first time the player claims each unlocked tip.
 * Each row's state is the string at the same index in GameDataStore.chatStatus, where "0" means
 * locked, "1" claimable and "2" claimed. A claim on a "1" row adds 2500 energy, marks the row "2"
 * and saves the store. Every tap then calls updateChatStatus, which rewrites the progress line and
 * refreshes the list.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;
import app.ui.GiftAdapter;
import app.ui.ChatViewHolder;
import app.ui.GradeHelper;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.TextFormatter;

public class MenuChatActivity extends AppCompatActivity implements GiftAdapter.GiftClickListener {
    public ActivityNav screenManager = ActivityNav.getInstance();
    public Context context;
    public NotifyHelper toastHelper = NotifyHelper.getInstance();
    public GradeHelper gradeHelper = GradeHelper.getInstance();
    public GiftAdapter chatAdapter;
    public TextView statusText;
    public GameDataStore gameDataStore = GameDataStore.instance();
    public GameTables chatConfig = GameTables.getInstance();
    public GameManager gameManager = GameManager.getInstance();
    public TextFormatter messageFormatter = TextFormatter.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    /**
     * The total comes from tipCount, the same count that MainActivity uses to size chatStatus.
     */
    public int totalChatCount;
    /**
     * The last computed percentage is kept here between updates. It stays 0 until both counts are
     * nonzero.
     */
    public float progressRatio = 0;
    public long lastClickTime = 0;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenManager.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_chat);
        screenManager.setupFullscreen(this, false);

        context = getApplicationContext();
        totalChatCount = chatConfig.tipCount;

        TextView closeBtn = findViewById(R.id.subWindowMenuCloseBtn);
        statusText = findViewById(R.id.chatStatus);

        // The close button and the back button both exit with -1.
        closeBtn.setOnClickListener(v -> screenManager.exitActivity(this, -1));

        chatAdapter = new GiftAdapter(context, GameDataStore.chatItems);
        chatAdapter.setHasStableIds(true);
        // The adapter calls onItemClick through this listener.
        chatAdapter.listener = this;

        recyclerFactory.createRankList(this, context, "chat").setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();

        updateChatStatus();
    }

    @Override
    public void onBackPressed() {
        screenManager.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenManager.applyImmersive(hasFocus, this);
    }

    @Override
    public void onItemClick(ChatViewHolder holder, int position) {
        // A 150 ms debounce: a second tap that comes sooner is dropped before any state is read.
        if (SystemClock.elapsedRealtime() - lastClickTime < 150) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Any string other than "0", "1" or "2" leaves statusId at -1. No branch then runs, but
        // the status line is still refreshed.
        String status = GameDataStore.chatStatus[position];
        int statusId = -1;

        switch (status) {
            case "0":
                statusId = 0;
                break;
            case "1":
                statusId = 1;
                break;
            case "2":
                statusId = 2;
                break;
        }

        switch (statusId) {
            case 0:
                toastHelper.showNotifyWarn(this, R.string.chat_not_get);
                break;
            case 1:
                // The reward notice is posted to the main looper, so it shows after this handler
                // returns. By then the energy has been added and the state saved.
                new Handler(Looper.getMainLooper()).postDelayed(() -> toastHelper.showChatReward(this), 0L);
                gameManager.addEnergy(2500);
                // Marking the row "2" before the save makes the reward one-time. A later tap on
                // the same row hits case 2.
                GameDataStore.chatStatus[position] = "2";
                gameDataStore.save(context);
                break;
            case 2:
                toastHelper.showNotifyWarn(this, R.string.chat_already_get_reward);
                break;
        }

        updateChatStatus();
    }

    public final void updateChatStatus() {
        // The ratio is recomputed only when both counts are nonzero. For example, 3 chats out of 8
        // gives 37.5, which ceil shows as 38.
        if (GameDataStore.chatCount != 0 && totalChatCount != 0) {
            progressRatio = (float) GameDataStore.chatCount / (float) totalChatCount * 100.0F;
        }

        statusText.setText(this.messageFormatter.getHtmlString(this, R.string.status_chat,
                String.valueOf(GameDataStore.chatCount),
                String.valueOf(totalChatCount),
                String.valueOf((int) Math.ceil(progressRatio))));
        // Rows are redrawn so that a state that changed in onItemClick appears at once.
        chatAdapter.notifyDataSetChanged();
    }
}
