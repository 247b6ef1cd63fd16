/*
 * Robolectric tests that drive adventure menu rows end to end. tapRow clicks a row's action button
 * and returns the Intent it started. Each test builds the started screen from that Intent and
 * plays it. It then checks the result Intent's extras against GameDataStore and its saved
 * preferences. The travel test covers row 0 and the rock-scissors-paper test covers row 2.
 */
package com.lorlanex.gonyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdventureTest {

    /** Taps the buy button of an adventure row and returns the screen it starts. */
    static Intent tapRow(MenuAdventureActivity menu, int position) {
        // Play.row fetches the view holder at that position in the menu's recycler; the caller
        // names the holder type.
        Play.<ExtraViewHolder>row(menu, R.id.upgradeRecycler, position).actionButton.performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void travelChargesTheRowAndShowsTheAppliedSizeChange() {
        Play.boot();
        GameDataStore.coin = 5000;
        GameDataStore.currentSize = 30000;
        MenuAdventureActivity menu = Robolectric.buildActivity(MenuAdventureActivity.class).setup().get();

        Intent travel = tapRow(menu, 0);
        Intent result = shadowOf(Robolectric.buildActivity(TravelActivity.class, travel).setup().get())
                .getNextStartedActivity();

        int scale = result.getIntExtra("resultScale", 0);
        boolean up = result.getIntExtra("winState", -1) == 0;
        assertTrue(scale > 0);
        assertEquals(up ? 30000 + scale : 30000 - scale, GameDataStore.currentSize);
        // The saved coin falls from 5000 to 3000, so row 0 charges 2000, and TravelActivity saved
        // before it started the result screen.
        assertEquals(3000, GameDataStore.prefs.getInt("coin", 0));
        assertEquals(1, GameDataStore.travelCount);
        assertEquals(1, GameDataStore.adventureCount);
        EventResultActivity shown = Robolectric.buildActivity(EventResultActivity.class, result).setup().get();
        // The result screen writes the change with a sign and grouped digits, for example "Size
        // +1,234" for an up move of 1234.
        assertEquals((up ? "Size +" : "Size -") + String.format("%,d", scale),
                ((TextView) shown.findViewById(R.id.eventResultSpec)).getText().toString());
    }

    @Test
    public void rockScissorPaperWinLoseAndDrawWithAFixedSeed() {
        Play.boot();
        GameDataStore.gem = 3;
        GameDataStore.currentSize = 200000;
        MenuAdventureActivity menu = Robolectric.buildActivity(MenuAdventureActivity.class).setup().get();
        int[] picks = {R.id.btnRock, R.id.btnScissors, R.id.btnPaper};
        // Each game's random is replaced by a fresh Random(7), the same seed used here. The test
        // takes this first nextInt(3) as the cat's hand, so it knows that hand before picking.
        int cat = new Random(7).nextInt(3);

        // winState 0 win, 1 loss, 2 draw: each pick beats the one after it.
        for (int state = 0; state < 3; state++) {
            RockScissorPaperActivity game = Robolectric.buildActivity(RockScissorPaperActivity.class,
                    tapRow(menu, 2)).setup().get();
            game.random = new Random(7);
            long before = GameDataStore.currentSize;
            // Offsets 2, 1 and 0 pick the hand before, after or equal to the cat's. With cat 1
            // (scissors) they give rock to win, paper to lose and scissors to draw.
            game.findViewById(picks[(cat + new int[]{2, 1, 0}[state]) % 3]).performClick();

            Intent result = shadowOf(game).getNextStartedActivity();
            int scale = result.getIntExtra("resultScale", -1);
            assertEquals(state, result.getIntExtra("winState", -1));
            assertTrue(state == 2 ? scale == 0 : scale > 0);
            assertEquals(before + new int[]{scale, -scale, 0}[state], GameDataStore.currentSize);
        }
        // Three gems reach zero over three rounds, so each round costs one gem, and the saved
        // value shows each charge was stored.
        assertEquals(0, GameDataStore.prefs.getInt("gem", -1));
        assertEquals(3, GameDataStore.adventureCount);
    }
}
