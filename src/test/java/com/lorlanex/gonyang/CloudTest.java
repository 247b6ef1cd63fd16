/*
 * Robolectric test of the cloud save and load round trip together with a full reset. Helpers
 * register a new player, start a screen from an Intent after checking its target class, tap
 * through to the next screen, and wait for a notice. Play supplies boot, open, await and the view
 * checks. The single test saves a game to get a code and resets everything. It then loads the code
 * back from the register screen and again from the settings, checking GameDataStore values after
 * each step.
 */
package com.lorlanex.gonyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.GameDataStore;

import com.tapadoo.alerter.Alerter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {

    /** Registers a new player from the launcher, as a first start does. */
    static void newPlayer(String name) {
        Play.server();
        // For a player with no name yet, Play.boot must point at the register screen; start fails
        // otherwise.
        RegisterLeaderBoardActivity register = start(Play.boot(), RegisterLeaderBoardActivity.class);
        register.nameField.setText(name);
        register.applyButton.performClick();
        // Registration finishes asynchronously, so the test waits for the screen to finish before
        // checking that it started the intro.
        Play.await(register::isFinishing);
        assertEquals(IntroActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // Checking the target class first makes a wrong navigation fail with a plain class
        // mismatch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view of the screen and opens the screen it starts. */
    static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return start(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** Waits for a notice with that text and dismisses it, so that the next one is told apart. */
    static void await(Activity screen, int text) {
        Play.await(() -> Play.shows(screen, text));
        Alerter.hide();
    }

    @Test
    public void saveThenResetAllThenLoadRestoresTheGame() {
        newPlayer("Cloudy");
        GameDataStore.coin = 1234;
        GameDataStore.gem = 56;
        GameDataStore.currentSize = 78900;
        GameDataStore.instance().save(RuntimeEnvironment.getApplication());

        // Save: a new code is made, shown and kept.
        CloudSaveActivity save = tap(Play.open(MenuConfigActivity.class, null), R.id.configBtnCloudSave, CloudSaveActivity.class);
        save.findViewById(R.id.btnCloudSave).performClick();
        Play.await(() -> save.codeLayout.getVisibility() == View.VISIBLE);
        String code = save.codeText.getText().toString();
        // The new code is stored under the backupCode preference. Reopening the save screen shows
        // that same code instead of making another.
        assertEquals(code, GameDataStore.instance().getStringPref(save, "backupCode"));
        assertEquals(code, ((TextView) tap(Play.open(MenuConfigActivity.class, null), R.id.configBtnCloudSave,
                CloudSaveActivity.class).findViewById(R.id.cloudCodeText)).getText().toString());

        // Reset "all" from the settings: a fresh start that asks for a name again.
        MenuConfigActivity config = Play.open(MenuConfigActivity.class, null);
        ResetDataActivity reset = tap(config, R.id.configBtnReset, ResetDataActivity.class);
        reset.findViewById(R.id.btnResetConfirm).performClick();
        Play.await(reset::isFinishing);
        // Result -3 marks a finished reset; passing it back to the settings makes them finish as
        // well.
        assertEquals(-3, shadowOf(reset).getResultCode());
        shadowOf(config).receiveResult(reset.getIntent(), -3, null);
        assertTrue(config.isFinishing());
        assertEquals(0, GameDataStore.coin);
        // After the full reset, coin is 0 and size is 1, the starting values.
        assertEquals(1, GameDataStore.currentSize);

        // Load from the register screen: an empty and a wrong code fail, the saved one restores.
        RegisterLeaderBoardActivity register = start(Play.boot(), RegisterLeaderBoardActivity.class);
        CloudLoadActivity load = tap(register, R.id.btnCloudLoad, CloudLoadActivity.class);
        // With the code field empty, the load fails with the same notice as a wrong code.
        load.loadButton.performClick();
        await(load, R.string.cloud_load_fail);
        load.codeInput.setText("nope");
        load.loadButton.performClick();
        await(load, R.string.cloud_load_fail);
        load.codeInput.setText(code);
        // The keyboard's done action starts a load just as the button does.
        load.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Play.await(() -> load.restoreButton.getVisibility() == View.VISIBLE);
        load.restoreButton.performClick();
        assertEquals(-3, shadowOf(load).getResultCode());
        shadowOf(register).receiveResult(load.getIntent(), -3, null);
        // The register screen answers result -3 by starting the main screen. The loaded values,
        // name included, are back in GameDataStore.
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1234, GameDataStore.coin);
        assertEquals(56, GameDataStore.gem);
        assertEquals(78900, GameDataStore.currentSize);
        assertEquals("Cloudy", GameDataStore.characterAlias);
        // With the name restored, a boot now goes to the intro instead of the register screen.
        assertEquals(IntroActivity.class.getName(), Play.boot().getComponent().getClassName());

        // Load from the settings, which have finished: the screen reloads the game itself.
        GameDataStore.coin = 1;
        CloudLoadActivity again = tap(Play.open(MenuConfigActivity.class, null), R.id.configBtnCloudLoad, CloudLoadActivity.class);
        again.codeInput.setText(code);
        again.loadButton.performClick();
        Play.await(() -> again.restoreButton.getVisibility() == View.VISIBLE);
        again.restoreButton.performClick();
        // No caller is left to handle the result, so the load screen starts MainActivity itself.
        // Coin going from 1 back to 1234 shows the save was applied again.
        Intent reload = shadowOf(again).getNextStartedActivity();
        assertNotNull(reload);
        assertEquals(MainActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals(1234, GameDataStore.coin);
    }
}
