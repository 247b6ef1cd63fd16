/*
 * Turns a held press into repeated taps on the screen activity. It taps once on touch down, then
 * taps again every intervalMillis until the finger lifts or the gesture is cancelled. The
 * pressTime field is shared by onTouch and repeatTask, and it acts as the flag that keeps the
 * repeat chain running.
 */
package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lorlanex.gonyang.ScreenViewActivity;

public abstract class RepeatingTouchListener implements View.OnTouchListener {
    public final long intervalMillis;
    public Handler handler;
    public long pressTime;

    public RepeatingTouchListener(long intervalMillis) {
        // The Handler binds to the creating thread's Looper, so the listener must be built on a
        // thread that has one.
        this.handler = new Handler();
        if (intervalMillis <= 0) {
            throw new IllegalArgumentException("Touch interval must be more than zero");
        }
        this.intervalMillis = intervalMillis;
    }

    // Activity that is tapped on press and again on every repeat while held
    protected abstract ScreenViewActivity getScreenActivity();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ScreenViewActivity.tapFromHandler(getScreenActivity());
                this.pressTime = System.currentTimeMillis();
                handler.postDelayed(repeatTask, intervalMillis);
                // Returning true claims the gesture, so the matching up or cancel event is
                // delivered here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pressTime = 0;
                handler.removeCallbacks(repeatTask);
                return false;
        }
        return false;
    }

    /**
     * With a 100 ms interval and a 350 ms hold, taps fire at 0, 100, 200 and 300 ms, four in all.
     */
    public final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            ScreenViewActivity.tapFromHandler(getScreenActivity());
            if (pressTime > 0) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };
}
