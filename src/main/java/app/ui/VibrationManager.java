/*
 * Gives the game one shared vibration call behind a lazily created singleton, gated by
 * vibrationEnabled.
 */
package app.ui;

import android.os.Vibrator;

public class VibrationManager {
    /**
     * Not assigned here; vibrate throws until it is set, and the catch prints the message.
     */
    public static Vibrator vibrator;
    public static VibrationManager instance;
    public static boolean vibrationEnabled = true;

    public static VibrationManager getInstance() {
      if (instance == null) instance = new VibrationManager();

      return instance;
    }

    public void vibrate(int duration) {
      try {
        // The int duration widens to the long milliseconds that Vibrator.vibrate takes.
        if (vibrationEnabled) vibrator.vibrate(duration);
      } catch (Exception e) {
        System.out.println(e.getMessage());
      }
    }
}
