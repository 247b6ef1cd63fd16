/*
 * Shows the adventure menu as a list of shared adventure items and starts a paid activity when an
 * item is tapped. onCreate binds an adapter to the list from GameDataStore.adventureItems, and the
 * adapter reports taps back to onItemClick. onItemClick checks coins, gems and currentSize against
 * the item's costs, then opens the travel, snap-reset or rock-scissor-paper screen for item codes
 * 1 to 3. onActivityResult passes on only the reset screen's -3 result. One lastClickTime field
 * debounces both creation and taps, so the two share a single 300 ms window.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.ui.ActivityNav;
import app.ui.EventItem;
import app.ui.ExtraAdapter;
import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;

import java.util.ArrayList;

public class MenuAdventureActivity extends AppCompatActivity implements ExtraAdapter.OnItemClickListener {

    public ActivityNav screenManager = ActivityNav.getInstance();
    public Context context;
    public NotifyHelper toastHelper = NotifyHelper.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    /**
     * onCreate replaces this list with the shared list from GameDataStore. The adapter and
     * onItemClick therefore index the same objects.
     */
    public ArrayList<EventItem> adventureItems = new ArrayList<>();
    /**
     * On a fresh instance this is 0, so the onCreate check compares against the device uptime and
     * passes.
     */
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

        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return;
        }
        // Setting the time here means any tap within 300 ms of creation is ignored by onItemClick.
        lastClickTime = SystemClock.elapsedRealtime();

        context = getApplicationContext();
        screenManager.setupSubWindowMenu(this, R.string.menu_title_adventure, R.color.menuAdventure, R.color.menuAdventureBtn, true, true);
        screenManager.setupFullscreen(this, true);

        adventureItems = GameDataStore.adventureItems;

        ExtraAdapter adventureAdapter = new ExtraAdapter(context, adventureItems);
        // Stable ids are turned on before the adapter is attached to the list.
        adventureAdapter.setHasStableIds(true);
        adventureAdapter.itemClickListener = this;

        // createRankList builds the list view for the "adventure" key, and the adapter is attached
        // to it.
        recyclerFactory.createRankList(this, context, "adventure").setAdapter(adventureAdapter);
        adventureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        screenManager.exitActivity(this, -1);
    }

    @Override
    public void onItemClick(ExtraViewHolder holder, int position) {
        // The item is read before the debounce check, so even an ignored tap indexes the list at
        // this position.
        EventItem item = adventureItems.get(position);
        if (SystemClock.elapsedRealtime() - lastClickTime < 300){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        int coinCost = item.availCost;
        int gemCost = item.gemCost;
        int requiredSize = item.fromCost;
        long currentSize = GameDataStore.currentSize;
        // The player needs enough coins, enough gems, and enough currentSize to meet requiredSize.
        // If any one falls short, the code goes straight to the warning at the end.
        if (GameDataStore.coin >= coinCost && GameDataStore.gem >= gemCost && currentSize >= requiredSize) {
            // The flag is cleared whenever the costs are met, even if the code below then blocks
            // the action. onResume sets it back to true.
            GameDataStore.unusedFlag2 = false;
            // Codes other than 1 to 3 return without any warning.
            switch (item.code) {
                case 1:
                    // Travel is refused while either the boknyang or the virus state is active.
                    if (GameDataStore.boknyangActive || GameDataStore.virusAttacked) {
                        toastHelper.showNotifyWarn(this, R.string.disabled_for_virus_or_boknyang);
                    } else {
                        Intent travelIntent = new Intent(context, TravelActivity.class);
                        startActivityForResult(travelIntent, 7002);
                    }
                    return;
                case 2:
                    // Snap reset needs moreSnap times requiredSize; for example, a moreSnap of 3
                    // with a requiredSize of 10 needs 30 currentSize.
                    if (currentSize < GameDataStore.moreSnap * requiredSize) {
                        toastHelper.showNotifyWarn(this, R.string.not_enough_purchase);
                        return;
                    }
                    Intent resetSnapIntent = new Intent(context, ResetDataActivity.class);
                    resetSnapIntent.putExtra("message", "snap");
                    startActivityForResult(resetSnapIntent, 7001);
                    return;
                case 3:
                    Intent rpsIntent = new Intent(context, RockScissorPaperActivity.class);
                    startActivityForResult(rpsIntent, 7003);
                    return;
                default:
                    return;
            }
        }
        // This line is reached only when one of the three cost checks fails.
        toastHelper.showNotifyWarn(this, R.string.not_enough_purchase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 7001 is handled here. A -3 result from the reset screen is passed on
        // through exitActivity, and the travel and game results are ignored.
        switch (requestCode) {
            case 7001:
                if (resultCode == -3) {
                    screenManager.exitActivity(this, -3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set on every resume, including the return from a screen that was opened in
        // onItemClick.
        GameDataStore.unusedFlag2 = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenManager.applyImmersive(hasFocus, this);
    }
}
