/*
 * Shows the treasure collection and a button that opens PickerResultActivity in "treasure" mode to
 * draw one, gated on 5 gems. A RESULT_OK return for request 10001 refreshes the owned-count line
 * and rebinds the list. The list scroll offset is kept in GameDataStore.scrollPosition slot 5:
 * onDestroy writes it and onCreate restores it. List rows get no click listener here.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameTables;
import app.ui.GradeHelper;
import app.ui.LevelSet;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.TextFormatter;
import app.ui.TreasureAdapter;

import java.util.ArrayList;

public class MenuTreasureActivity extends AppCompatActivity {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public TextFormatter textFormatter = TextFormatter.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    public GradeHelper gradeHelper = GradeHelper.getInstance();

    public int maxTreasureCount;
    public int ownedCount;
    public long lastClickTime = 0;
    public float completionPercent = 0;
    public TextView statusText;
    public RecyclerView treasureList;
    public Context appContext;
    public TreasureAdapter treasureAdapter;

    /**
     * Both counts must be non-zero for the percent. For example, 7 of 20 gives 35 exactly, and 1
     * of 3 gives 33.33, which Math.ceil shows as 34.
     */
    public final void updateStatus() {
        ownedCount = GameDataStore.treasureCount;

        if ((ownedCount != 0) && (maxTreasureCount != 0)) {
            completionPercent = ((float) ownedCount / (float) maxTreasureCount) * 100;
        }

        statusText.setText(textFormatter.getHtmlString(this, R.string.status_treasure,
                String.valueOf(ownedCount),
                String.valueOf(maxTreasureCount),
                String.valueOf(((int) Math.ceil(completionPercent)))
        ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code passed when the picker is launched; other results are ignored.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            updateStatus();
            treasureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_treasure);

        appContext = this.getApplicationContext();

        screenHelper.setupSubWindowMenu(this, R.string.menu_title_treasure, R.color.menuTreasure, R.color.menuTreasureBtn, false, true);
        screenHelper.setupFullscreen(this, true);

        statusText = findViewById(R.id.selectPetStatus);

        TextView purchaseBtn = findViewById(R.id.selectPetPurchaseBtn);
        // The 5 on the label must match the gem threshold checked in the click handler.
        purchaseBtn.setText(textFormatter.getHtmlString(this, R.string.btn_pick, String.valueOf(5)));

        // This must be set before updateStatus runs, so the ratio and the displayed maximum use
        // the real total.
        maxTreasureCount = gameData.treasureCount;

        purchaseBtn.setOnClickListener(v -> {
            // The same 300 ms tap filter as the other menus: a dropped tap does not update
            // lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // This only gates opening the picker; no gems are spent in this activity.
            if (ownedCount < maxTreasureCount) {
                if (GameDataStore.gem >= 5) {
                    screenHelper.startActivityWithMessage(PickerResultActivity.class, appContext, MenuTreasureActivity.this, "treasure", 10001, false);
                } else {
                    messageHelper.showNotifyWarn(this, R.string.not_enough_gem);
                }
            } else {
                messageHelper.showNotifyWarn(this, R.string.all_treasure_owned);
            }
        });

        updateStatus();

        ArrayList<LevelSet> treasureItems = GameDataStore.treasureItems;
        treasureAdapter = new TreasureAdapter(appContext, treasureItems);
        treasureAdapter.setHasStableIds(true);

        treasureList = recyclerFactory.createRankList(this, appContext, "treasure");
        treasureList.setAdapter(treasureAdapter);

        // A missing or malformed saved scroll position leaves the list at the top.
        try {
            recyclerFactory.scrollTo(treasureList,
                    Integer.parseInt(GameDataStore.scrollPosition[5])
            );
        } catch (NullPointerException | NumberFormatException e) {
            System.out.println(e.getMessage());
        }

        treasureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenHelper.applyImmersive(hasFocus, this);
    }

    @Override
    public void onBackPressed() {
        screenHelper.exitActivity(this, RESULT_OK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The first visible row is written as text to slot 5, which onCreate parses on the next
        // visit. This method does not save user data itself.
        if (treasureList.getLayoutManager() != null) {
            GameDataStore.scrollPosition[5] = String.valueOf(((LinearLayoutManager) treasureList.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }
}
