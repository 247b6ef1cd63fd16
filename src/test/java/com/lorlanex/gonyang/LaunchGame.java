package com.lorlanex.gonyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.GameDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game in Robolectric from the launcher intent, with the server stand-in on loopback, and
 * prints each screen it reaches. Not part of the test suite: run it with -Dtest=LaunchGame (README).
 * With -Dalias=NAME the player starts registered under that name and past the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {

    @Test
    public void launch() {
        Play.server();
        String alias = System.getProperty("alias");
        if (alias != null) {
            GameDataStore store = GameDataStore.instance();
            store.putStringPref(RuntimeEnvironment.getApplication(), "characterAlias", alias);
            store.putBooleanPref(RuntimeEnvironment.getApplication(), "isFirstTime", false);
            store.putBooleanPref(RuntimeEnvironment.getApplication(), "showIntro", true);
        }
        System.out.println("Screen: MainActivity");
        Intent next = Play.boot();
        while (next != null) {
            System.out.println("Screen: " + next.getComponent().getShortClassName().replace(".", ""));
            Activity screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) loadClass(next.getComponent().getClassName()), next).setup().get();
            Play.idle(1500);
            next = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
        }
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
