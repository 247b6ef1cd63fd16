package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.EventItem;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;

/**
 * Adventure row 1, a journey with a random outcome.
 * It has no screen of its own: it charges the row's cost, draws the outcome, saves and hands the
 * result to EventResultActivity.
 */
public class TravelActivity extends AppCompatActivity {

    public GameDataStore gameState = GameDataStore.instance();
    public GameManager rewardManager = GameManager.getInstance();
    public GameTables gameData = GameTables.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context appContext = getApplicationContext();

        // MenuAdventure has already checked this row's coin, gem and size needs.
        EventItem item = GameDataStore.adventureItems.get(0);
        // Costs and counters are charged before the draw, so they apply whichever way it falls.
        rewardManager.consumeEnergy(item.availCost);
        rewardManager.consumeStamina(item.gemCost);
        GameDataStore.travelCount += 1;
        GameDataStore.adventureCount += 1;

        // Up or down with even odds, by the success share of a random ratio row (1 to 10 percent
        // of the size).
        double ratio = gameData.ratios[GameDataStore.random.nextInt(gameData.ratioCount)][0];
        // For example, a size of 30000 and a ratio of 0.05 give 1500; the int cast truncates.
        int scale = (int) (GameDataStore.currentSize * ratio);
        // 0 grows the size and 1 shrinks it; the result screen gets the same 0 or 1.
        int winState = GameDataStore.random.nextInt(2);
        if (winState == 0) {
            rewardManager.spendResource(scale, 0);
        } else {
            rewardManager.spendScore(scale, this, appContext);
        }
        // Saved before the result screen opens, so the outcome is already kept.
        gameState.save(appContext);

        Intent intent = new Intent(appContext, EventResultActivity.class);
        intent.putExtra("eventType", item.code);
        intent.putExtra("imageResource", item.imageRes);
        intent.putExtra("winState", winState);
        intent.putExtra("resultTitle", item.nameRes);
        intent.putExtra("resultContent", winState == 0 ? R.string.travel_result_up : R.string.travel_result_down);
        intent.putExtra("resultScale", scale);
        startActivity(intent);
        // This screen has no layout and must not stay in the back stack.
        finish();
    }
}
