package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.ActivityNav;
import app.ui.EventItem;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.GameTables;

import java.util.Random;

/**
 * Adventure row 3, a game of rock, scissors and paper.
 * The player picks against the cat's random pick; the row's cost is charged here, since
 * MenuAdventure only checks it. A win grows and a loss shrinks the size by the success share of a
 * random ratio row, a draw leaves it; EventResultActivity shows the outcome.
 */
public class RockScissorPaperActivity extends AppCompatActivity {

    public ActivityNav screenManager = ActivityNav.getInstance();
    public GameDataStore gameState = GameDataStore.instance();
    public GameManager rewardManager = GameManager.getInstance();
    public GameTables gameData = GameTables.getInstance();
    /**
     * Draws the cat's pick, then the ratio row.
     */
    public Random random = new Random();
    /**
     * Picks in order rock 0, scissors 1, paper 2; each beats the one after it.
     */
    public final int[] pickImages = {R.drawable.treasure_rock, R.drawable.treasure_scissors, R.drawable.treasure_paper};
    public final int[] pickTexts = {R.string.rps_cat_rock, R.string.rps_cat_scissors, R.string.rps_cat_paper};
    /**
     * Result titles by winState: 0 win, 1 loss, 2 draw.
     */
    public final int[] resultTitles = {R.string.rps_win, R.string.rps_lose, R.string.rps_draw};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rock_scissor_paper);
        screenManager.setupFullscreen(this, true);

        findViewById(R.id.btnRock).setOnClickListener(v -> play(0));
        findViewById(R.id.btnScissors).setOnClickListener(v -> play(1));
        findViewById(R.id.btnPaper).setOnClickListener(v -> play(2));
        findViewById(R.id.btnCancel).setOnClickListener(v -> screenManager.exitActivity(this, RESULT_OK));
    }

    /**
     * Plays one round with the player's pick, saves and opens the result; this screen closes.
     */
    public final void play(int pick) {
        Context appContext = getApplicationContext();
        // Adventure row 3 sits at index 2.
        EventItem item = GameDataStore.adventureItems.get(2);
        // Charged on every round, draws included; nothing is charged before a pick.
        rewardManager.consumeEnergy(item.availCost);
        rewardManager.consumeStamina(item.gemCost);
        GameDataStore.adventureCount += 1;

        int catPick = random.nextInt(3);
        // Column 0 of a random ratio row; e.g. ratio 0.1 with size 5000 gives a scale of 500.
        double ratio = gameData.ratios[random.nextInt(gameData.ratioCount)][0];
        // The cast truncates toward zero, so a small size can give 0.
        int scale = (int) (GameDataStore.currentSize * ratio);
        int winState;
        if (catPick == pick) {
            winState = 2;
            // A draw reports 0 to the result screen, whatever the ratio gave.
            scale = 0;
        } else if (catPick == (pick + 1) % 3) {
            winState = 0;
            // Second argument 0: a win grows the size without the one power a tap costs.
            rewardManager.spendResource(scale, 0);
        } else {
            winState = 1;
            rewardManager.spendScore(scale, this, appContext);
        }
        // Saved before the result screen opens, so the outcome is stored even if that screen is
        // left at once.
        gameState.save(appContext);

        Intent intent = new Intent(appContext, EventResultActivity.class);
        intent.putExtra("eventType", item.code);
        intent.putExtra("imageResource", pickImages[catPick]);
        intent.putExtra("winState", winState);
        intent.putExtra("resultTitle", resultTitles[winState]);
        intent.putExtra("resultContent", pickTexts[catPick]);
        intent.putExtra("resultScale", scale);
        startActivity(intent);
        // finish drops this screen, so back from the result does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back before a pick gives -1, while cancel gives RESULT_OK; neither charges anything.
        screenManager.exitActivity(this, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenManager.applyImmersive(hasFocus, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenManager.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
