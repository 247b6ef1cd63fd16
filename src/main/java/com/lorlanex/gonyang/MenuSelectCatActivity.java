/*
 * Shows the cat catalogue as a list where a tap either selects an owned cat or buys an unowned one
 * and then tries to select it. onCreate builds the ownership status line from GameDataStore counts
 * and binds the shared GameDataStore.catItems list to an ExtraAdapter, whose item clicks come back
 * to onItemClick. Ownership is read from GameDataStore.catStatus, where "1" marks an owned entry.
 * The chosen cat is stored as its list position in GameDataStore.catType, so the list order and
 * the status array order must match.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.ui.ActivityNav;
import app.ui.EventItem;
import app.ui.ExtraAdapter;
import app.ui.ExtraViewHolder;
import app.ui.GameDataManager;
import app.ui.GameDataStore;
import app.ui.GameTables;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

import java.util.ArrayList;

public class MenuSelectCatActivity extends AppCompatActivity implements ExtraAdapter.OnItemClickListener {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public TextFormatter textFormatter = TextFormatter.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public GameDataManager purchaseManager = GameDataManager.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrationHelper = VibrationManager.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();

    public int catCount;
    public TextView statusText;
    public float ownedPercent = 0;
    public ExtraAdapter catAdapter;
    public ArrayList<EventItem> catItems = new ArrayList<>();
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime, used by the 300 ms tap
     * filter in onItemClick.
     */
    public long lastClickTime = 0;

    @Override
    public void onItemClick(ExtraViewHolder holder, int position) {
        EventItem itemData = catItems.get(position);

        // A tap within 300 ms of the last accepted one is dropped without updating lastClickTime.
        // For example, if the last tap was accepted at 5000, a tap at 5200 is ignored and a tap at
        // 5300 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        int price = itemData.availCost;
        int donatePrice = itemData.gemCost;

        // The same position indexes both catItems and catStatus, so the two must stay in the same
        // order.
        boolean purchased = GameDataStore.catStatus[position].equals("1");

        if (purchased) {
            selectCat(position);
            soundPlayer.playSound(4);
            vibrationHelper.vibrate(200);
        } else {
            // All three thresholds must hold: coins at least availCost, gems at least gemCost, and
            // currentSize at least fromCost.
            if ((GameDataStore.coin >= price) && (GameDataStore.gem >= donatePrice) && (GameDataStore.currentSize >= itemData.fromCost)) {
                // An item whose code is 8 also needs purchaseCount of at least 1, and is refused
                // otherwise even when every resource suffices.
                if ((GameDataStore.purchaseCount < 1) && (itemData.code == 8)) {
                    messageHelper.showNotifyWarn(this, R.string.not_enough_donate);
                } else {
                    // The purchase is recorded through markUsed with type "cat" before selectCat
                    // runs. During an event, selectCat refuses the selection, so the cat ends up
                    // bought but not chosen.
                    purchaseManager.markUsed(position, "cat", itemData.descRes, price, donatePrice);
                    messageHelper.showUpgradeComplete(this);
                    // Only the bought row is rebound here, because selectCat rebinds the whole
                    // list itself when the selection succeeds.
                    catAdapter.notifyItemChanged(position);
                    selectCat(position);
                }
            } else {
                messageHelper.showNotifyWarn(this, R.string.not_enough_purchase);
            }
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

        Context appContext = this.getApplicationContext();

        screenHelper.setupSubWindowMenu(this, R.string.menu_title_cat, R.color.menuCatSelect, R.color.menuCatSelectBtn, true, true);
        screenHelper.setupFullscreen(this, true);

        catCount = gameData.catCount;

        statusText = findViewById(R.id.statusCatText);
        statusText.setVisibility(View.VISIBLE);

        int curCat = GameDataStore.catCount;

        // Both counts must be non-zero to avoid dividing by zero; otherwise ownedPercent stays 0.
        // For example, 3 owned of 7 gives 42.86, which Math.ceil shows as 43.
        if ((curCat != 0) && (catCount != 0)) {
            ownedPercent = ((float) curCat / (float) catCount) * 100;
        }

        statusText.setText(textFormatter.getHtmlString(this, R.string.status_cat, String.valueOf(curCat), String.valueOf(catCount), String.valueOf(((int) Math.ceil(ownedPercent)))));

        // The field now refers to the GameDataStore list itself, so the adapter and onItemClick
        // read the same entries.
        catItems = GameDataStore.catItems;
        catAdapter = new ExtraAdapter(appContext, catItems);
        catAdapter.setHasStableIds(true);
        catAdapter.itemClickListener = this;

        recyclerFactory.createRankList(this, appContext, "cat").setAdapter(catAdapter);
        catAdapter.notifyDataSetChanged();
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

    public final void selectCat(int position) {
        // Selection is blocked while either virusAttacked or boknyangActive is set. When it is
        // allowed, catType changes and every row is rebound, not only the tapped one.
        boolean isRunningEvent = GameDataStore.virusAttacked || GameDataStore.boknyangActive;

        if (!isRunningEvent) {
            GameDataStore.catType = position;
            catAdapter.notifyDataSetChanged();
        } else {
            messageHelper.showNotifyWarn(this, R.string.disabled_for_virus_or_boknyang);
        }
    }
}
