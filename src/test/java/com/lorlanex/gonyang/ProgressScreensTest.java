/*
 * Robolectric tests for the magic house, chat tips, scoreboard and quiz, each starting from a
 * fresh player: the @Before method calls GameDataStore.resetAll and then boots the game. Tests set
 * only the GameDataStore fields a case needs, press buttons on list rows reached through Play.row,
 * and check the fields the screen changed. The quiz test swaps GameDataStore.random for a Random
 * whose nextInt returns 0. Its answer helper opens the quiz, submits the text and closes the
 * result screen when one was started.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.row;
import static com.lorlanex.gonyang.Play.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Random;

import app.ui.AchievementViewHolder;
import app.ui.ChatViewHolder;
import app.ui.GameDataStore;
import app.ui.MagicHouseViewHolder;
import app.ui.ScoreBoardViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Magic house, chat tips, scoreboard and quiz, each tried as a new player would. */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreensTest {

    @Before
    public void boot() {
        GameDataStore.instance().resetAll(); // a new player, as the game's own reset leaves one
        Play.boot();
    }

    @Test
    public void magicFillsASlotAndTheHouseReopensAfterCooldownOrForAGem() {
        Collections.swap(GameDataStore.magicItems, 0, 11); // double speed: 2000 coins, 180 s
        // One coin short of the 2000 price, so the first click is refused and slot 0 stays empty
        // at type 0.
        GameDataStore.coin = 1999;
        GameDataStore.gem = 1;
        // The controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<MagicHouseActivity> house = Robolectric.buildActivity(MagicHouseActivity.class).setup();
        MagicHouseActivity screen = house.get();
        Play.<MagicHouseViewHolder>row(screen, R.id.magicHouseRecycler, 0).button.performClick();
        assertEquals(0, GameDataStore.magicType[0]);
        assertTrue(shows(screen, R.string.not_enough_purchase));

        GameDataStore.coin = 2000;
        Play.<MagicHouseViewHolder>row(screen, R.id.magicHouseRecycler, 0).button.performClick();
        // Slot 0 now holds type 12 for 180 s with double speed on, all 2000 coins are spent, and
        // one use is counted.
        assertEquals(12, GameDataStore.magicType[0]);
        assertEquals(180, GameDataStore.magicTime[0]);
        assertTrue(GameDataStore.doubleSpeedMode);
        assertEquals(0, GameDataStore.coin);
        assertEquals(1, GameDataStore.magicCount);
        assertEquals(View.VISIBLE, screen.activatedPanel.getVisibility());

        // A cooldown of 1 lets the timer run out within the await, after which the item list shows
        // again.
        GameDataStore.magicCoolTime = 1;
        Play.await(() -> !GameDataStore.magicActivated);
        assertEquals(View.VISIBLE, screen.magicRecycler.getVisibility());

        // The house is forced back to active so the gem refresh can be tried; it costs the one gem
        // and resets the cooldown to 180.
        GameDataStore.magicActivated = true;
        Play.idle(400);
        screen.findViewById(R.id.btnRefreshWithGem).performClick();
        assertEquals(0, GameDataStore.gem);
        assertEquals(180, GameDataStore.magicCoolTime);
        assertFalse(GameDataStore.magicActivated);
        Play.idle(400);
        // With 0 gems left, the refresh is refused.
        screen.findViewById(R.id.btnRefreshWithGem).performClick();
        assertTrue(shows(screen, R.string.not_enough_gem));
        house.destroy();
    }

    @Test
    public void chatTipRewardIsTakenOnce() {
        // Tip 0 is marked "1". Taking it pays 2500 coins and sets it to "2", after which a second
        // take is refused.
        GameDataStore.chatStatus[0] = "1";
        int coin = GameDataStore.coin;
        MenuChatActivity screen = Play.open(MenuChatActivity.class, null);
        Play.<ChatViewHolder>row(screen, R.id.upgradeRecycler, 0).actionButton.performClick();
        assertEquals(coin + 2500, GameDataStore.coin);
        assertEquals("2", GameDataStore.chatStatus[0]);

        Play.<ChatViewHolder>row(screen, R.id.upgradeRecycler, 0).actionButton.performClick();
        assertEquals(coin + 2500, GameDataStore.coin);
        assertTrue(shows(screen, R.string.chat_already_get_reward));
        // Tip 1 was never marked, so it answers with the not-yet-earned notice.
        Play.<ChatViewHolder>row(screen, R.id.upgradeRecycler, 1).actionButton.performClick();
        assertTrue(shows(screen, R.string.chat_not_get));
    }

    @Test
    public void achievementGemIsClaimedOnceAndStatsAreListed() {
        // With achievement 0 marked "1" and level 1, the claim pays 1 gem and sets the entry to
        // "2".
        GameDataStore.achievementStatus[0] = "1";
        GameDataStore.achievementLevel = 1;
        int gem = GameDataStore.gem;
        MenuScoreBoardActivity screen = Play.open(MenuScoreBoardActivity.class, null);
        Play.<AchievementViewHolder>row(screen, R.id.scoreBoardRecycler, 0).button.performClick();
        assertEquals(gem + 1, GameDataStore.gem);
        assertEquals("2", GameDataStore.achievementStatus[0]);
        Play.<AchievementViewHolder>row(screen, R.id.scoreBoardRecycler, 0).button.performClick();
        assertEquals(gem + 1, GameDataStore.gem);
        assertTrue(shows(screen, R.string.achievement_already_get_reward));

        // The change button switches the list to 27 stat rows. Row 2 shows the gem count, one more
        // than at the start.
        screen.findViewById(R.id.scoreBoardChangeBtn).performClick();
        RecyclerView list = screen.findViewById(R.id.scoreBoardRecycler);
        assertEquals(27, list.getAdapter().getItemCount());
        ScoreBoardViewHolder gemRow = row(screen, R.id.scoreBoardRecycler, 2);
        assertEquals(screen.getString(R.string.score_gem), gemRow.title.getText().toString());
        assertEquals(String.valueOf(gem + 1), gemRow.value.getText().toString());
    }

    /** Opens the quiz as the main screen does, answers it and closes its result. */
    private static Intent answer(String text) {
        QuizActivity quiz = Play.open(QuizActivity.class, null);
        ((EditText) quiz.findViewById(R.id.quizTextField)).setText(text);
        // The 400 ms idle gets the submit click past any click guard.
        Play.idle(400);
        quiz.findViewById(R.id.submitBtn).performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        // When no result screen was started, as with an empty answer, the helper returns null.
        if (result != null) {
            QuizResultActivity shown = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
            shown.findViewById(R.id.btnClose).performClick();
            assertTrue(shown.isFinishing());
        }
        return result;
    }

    @Test
    public void quizAnswerGrowsOrShrinksTheCatAndUnlocksTheQuizAchievements() {
        Random random = GameDataStore.random;
        // With nextInt always 0, the quiz and ratios noted below are picked. The finally block
        // restores the real generator for other tests.
        GameDataStore.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0; // quiz 1 (answer 2), ratios +1% / -10%
            }
        };
        try {
            GameDataStore.currentSize = 1000;
            // quizCorrect is set to 9 before the right answer, and entry 59 of achievementStatus
            // is expected to unlock with it.
            GameDataStore.quizCorrect = 9;
            Intent right = answer("2");
            assertTrue(right.getBooleanExtra("isSuccess", false));
            // +1% of 1000 is 10, so the size grows to 1010.
            assertEquals(10, right.getIntExtra("sizeValue", 0));
            assertEquals(1010, GameDataStore.currentSize);
            assertEquals("1", GameDataStore.achievementStatus[59]);
            assertTrue(GameDataStore.quizDone);

            Intent wrong = answer("5");
            assertFalse(wrong.getBooleanExtra("isSuccess", true));
            assertEquals(10, wrong.getIntExtra("value", 0));
            // The wrong answer reports 10 under "value" while the size drops by 101, which is 10%
            // of 1010.
            assertEquals(909, GameDataStore.currentSize);
            assertEquals(1, GameDataStore.quizWrong);
            assertEquals("1", GameDataStore.achievementStatus[60]);

            // An empty answer starts no result screen and leaves the size at 909.
            assertNull(answer(""));
            assertEquals(909, GameDataStore.currentSize);
            // Eleven digits still open a result screen, which reports a wrong answer rather than
            // rejecting the input.
            assertFalse(answer("12345678901").getBooleanExtra("isSuccess", true)); // too long for an int
        } finally {
            GameDataStore.random = random;
        }
    }
}
