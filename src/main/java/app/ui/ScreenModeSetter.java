/*
 * When run, sets the screen activity's shared pendingAction field to 3; the single instance
 * carries no state.
 */
package app.ui;

import com.lorlanex.gonyang.ScreenViewActivity;

public final class ScreenModeSetter implements Runnable {
    public static final ScreenModeSetter INSTANCE = new ScreenModeSetter();

    private ScreenModeSetter() {
    }

    @Override
    public final void run() {
        ScreenViewActivity.pendingAction = 3;
    }
}
