/*
 * Checks how MainActivity routes at start through Play.boot, adding one stored preference at a
 * time. With nothing stored it starts RegisterLeaderBoardActivity. With an alias and isFirstTime
 * false it starts IntroActivity, and once showIntro is also true it goes to ScreenViewActivity.
 * Each step keeps the preferences written before it.
 */
package com.lorlanex.gonyang;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.ui.GameDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRoutesByStoredAliasAndIntroFlag() {
        assertEquals(RegisterLeaderBoardActivity.class.getName(), Play.boot().getComponent().getClassName());

        GameDataStore store = GameDataStore.instance();
        store.putStringPref(RuntimeEnvironment.getApplication(), "characterAlias", "Nabi");
        store.putBooleanPref(RuntimeEnvironment.getApplication(), "isFirstTime", false);
        assertEquals(IntroActivity.class.getName(), Play.boot().getComponent().getClassName());

        store.putBooleanPref(RuntimeEnvironment.getApplication(), "showIntro", true);
        assertEquals(ScreenViewActivity.class.getName(), Play.boot().getComponent().getClassName());
    }
}
