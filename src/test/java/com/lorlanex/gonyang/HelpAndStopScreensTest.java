/*
 * Robolectric tests for the intro pager, the tutorial opened from config, and the banned and
 * server-error screens. Two static helpers drive the ViewPager. swipe fakes a right-to-left drag
 * with four MotionEvents, then advances the main looper and calls computeScroll so the page
 * settles. pageText finds the child whose left edge equals the pager's scroll offset and reads its
 * intro text. Screens are opened through Play.open or Play.boot, and each test checks the outcome
 * by reading the next started activity from the Robolectric shadow.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndStopScreensTest {

    /** The text of the page the pager shows. */
    static String pageText(ViewPager pager) {
        // The child whose left edge matches getScrollX is the page in view. For example, with a
        // width of 1080 and a scroll of 2160, the child laid out at left 2160 is the one read.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((TextView) pager.getChildAt(i).findViewById(R.id.introPageText)).getText().toString();
            }
        }
        // Null comes back when no child sits exactly at the scroll offset, such as mid-settle or
        // before the first layout; an equality assert against the expected string then fails.
        return null;
    }

    /** Drags the pager from right to left, then runs the draw pass that ends the settle animation. */
    static void swipe(ViewPager pager) {
        // All four events share one down time t and are 50 ms apart, so the pager sees them as one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        // The drag starts 10 px from the right edge at mid height, passes the middle and ends 10
        // px from the left, a drag of nearly the full width that moves the pager one page forward.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 2, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y, 0));
        // The 600 ms idle lets the scheduled settle frames run, and computeScroll then applies the
        // final scroller position so getScrollX lands on the new page before pageText reads it.
        Play.idle(600);
        pager.computeScroll();
    }

    @Test
    public void introPagesSwipeAndStartUnlocksOnTheLast() {
        IntroActivity intro = Play.open(IntroActivity.class, null);
        ViewPager pager = intro.findViewById(R.id.introViewPager);
        // A short idle lets the pager lay out its first page before it is read.
        Play.idle(100);
        assertEquals(intro.getString(R.string.intro_page_1), pageText(pager));

        // Four swipes move from page 1 to page 5.
        for (int i = 0; i < 4; i++) {
            swipe(pager);
        }
        assertEquals(intro.getString(R.string.intro_page_5), pageText(pager));
        // On page 5 the start button must start nothing; it only opens the game screen from the
        // last page.
        intro.findViewById(R.id.btnStartGame).performClick();
        assertNull(shadowOf(intro).getNextStartedActivity());
        // The sixth page is the last one, and there the start button opens ScreenViewActivity.
        swipe(pager);
        assertEquals(intro.getString(R.string.intro_page_6), pageText(pager));
        intro.findViewById(R.id.btnStartGame).performClick();
        assertEquals(ScreenViewActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialOpensFromConfigWithTheIntroPagesAndCloses() {
        // The game is booted through MainActivity first, as a real session would be, before the
        // config screen is built directly.
        Play.boot();
        MenuConfigActivity config = Robolectric.buildActivity(MenuConfigActivity.class).setup().get();
        config.findViewById(R.id.configBtnTutorial).performClick();
        // The tutorial button both finishes config and starts the next screen; the captured intent
        // is then used to build TutorialActivity as the system would.
        Intent intent = shadowOf(config).getNextStartedActivity();
        assertTrue(config.isFinishing());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        Play.idle(100);
        // The tutorial's pager shows the same first page text as the intro.
        assertEquals(tutorial.getString(R.string.intro_page_1), pageText(tutorial.findViewById(R.id.tutorialViewPager)));
        tutorial.findViewById(R.id.tutorialCloseBtn).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void bannedAndServerErrorScreensShowTheirMessageAndKeepBack() {
        // The message extra picks the text, so "rooted" and "banned" map to different strings on
        // the same screen.
        BannedActivity rooted = Play.open(BannedActivity.class, "rooted");
        assertEquals(rooted.getString(R.string.banned_rooted), text(rooted, R.id.bannedMessage));
        // Back is swallowed here and on the error screen below; the error screen is left through
        // its reconnect button, which restarts at MainActivity.
        rooted.onBackPressed();
        assertFalse(rooted.isFinishing());
        BannedActivity banned = Play.open(BannedActivity.class, "banned");
        assertEquals(banned.getString(R.string.banned_player), text(banned, R.id.bannedMessage));

        ServerErrorActivity error = Play.open(ServerErrorActivity.class, "e_update");
        // The code from the extra is shown after a fixed prefix, word for word.
        assertEquals("The server answered with an error: e_update", text(error, R.id.serverErrorMessage));
        error.onBackPressed();
        assertFalse(error.isFinishing());
        error.findViewById(R.id.btnReconnect).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }
}
