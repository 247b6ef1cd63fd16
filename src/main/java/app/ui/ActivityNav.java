/*
 * Helps activities go immersive fullscreen, set up a sub-window menu header, finish with a result
 * code, start other activities and open web pages. It is shared as one lazily created instance.
 * Each exit and launch path calls overridePendingTransition(0, 0) right after startActivity or
 * finish, which turns off the default transition animation. setupFullscreen sets the system UI
 * flags once during setup, and applyImmersive sets them again whenever the window regains focus.
 * Click sounds come from the SoundManager instance captured when this object is built.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.gonyang.R;

import java.util.Locale;

// Intent and Fullscreen Options Helper Class
public class ActivityNav {

    /**
     * Looked up once, when the singleton is constructed, and reused by every exit path.
     */
    public SoundManager soundPlayer = SoundManager.getInstance();

    // Singleton Support
    public static ActivityNav instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ActivityNav getInstance() {
        if (instance == null) {
            instance = new ActivityNav();
        }
        return instance;
    }

    // Full screen options
    public void setupFullscreen(Activity active, boolean bypassKey) {
        View decorView = active.getWindow().getDecorView();

        // With IMMERSIVE_STICKY, a swipe shows the system bars only for a moment and they hide
        // again on their own.
        int uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setSystemUiVisibility(uiOptions);

        // While this activity is in front, the hardware volume keys change the music stream
        // instead of the ringer.
        active.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (bypassKey) {
            // When bypassKey is true, the current layout must contain clickToExitView. Otherwise
            // findViewById returns null and this call throws a NullPointerException.
            active.findViewById(R.id.clickToExitView).setOnClickListener(
                (v) -> exitActivity(active, Activity.RESULT_OK));
        }
        // Portrait is locked on every API level except exactly 26. API 27 (8.1) is still locked,
        // because isOreoDevice tests for equality.
        if (!isOreoDevice()) {
            active.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // Window Menu Options
    public void setupSubWindowMenu(Activity active, int title, int mainColor, int accentColor,
                                   boolean usePresetLayout, boolean displayColors) {
        // If usePresetLayout is false, the caller must already have set a content view that
        // contains the title and close-button ids, and the bar id as well when displayColors is
        // true.
        if (usePresetLayout) {
            active.setContentView(R.layout.activity_menu_upgrade);
        }

        Resources res = active.getResources();

        TextView menuTitle = active.findViewById(R.id.subWindowMenuTitle);
        TextView menuClose = active.findViewById(R.id.subWindowMenuCloseBtn);

        // mainColor and accentColor are colour resource ids, not ARGB values; getColor resolves
        // them.
        menuTitle.setBackgroundColor(res.getColor(mainColor));
        if (displayColors) {
            LinearLayout menuBar = active.findViewById(R.id.subWindowMenuBar);
            menuBar.setBackgroundColor(res.getColor(mainColor));
        }

        menuTitle.setText(title);
        // Only the touch menu switches its title text to black. Every other title keeps the text
        // colour from the layout.
        if (title == R.string.menu_title_touch) {
            menuTitle.setTextColor(res.getColor(R.color.colorBlack));
        }
        // The close button gets its colour and click handler only when displayColors is true. Its
        // handler finishes with RESULT_OK but never calls overridePendingTransition, so the
        // default closing animation still plays.
        if (displayColors) {
            menuClose.setBackgroundColor(res.getColor(accentColor));
            menuClose.setOnClickListener( (View v) -> {
                soundPlayer.playSound(9);
                Intent resultIntent = new Intent();
                active.setResult(Activity.RESULT_OK, resultIntent);
                active.finish();
            });
        }
    }

    // Activity Exit Method
    public void exitActivity(Activity active, int resultCode) {
        soundPlayer.playSound(9);
        Intent resultIntent = new Intent();
        // Both branches pass resultCode through unchanged with an empty Intent. For example,
        // RESULT_CANCELED (0) takes the else branch and reaches the caller as 0.
        if (resultCode == Activity.RESULT_OK) {
            active.setResult(Activity.RESULT_OK, resultIntent);
        } else {
            active.setResult(resultCode, resultIntent);
        }
        // This runs before finish so the closing animation is suppressed.
        active.overridePendingTransition(0, 0);
        active.finish();
    }

    // Restore Fullscreen Mode
    public void applyImmersive(boolean hasFocus, Activity active) {
        // Takes the hasFocus value that onWindowFocusChanged provides. When focus is lost it does
        // nothing.
        if (hasFocus) {
            // 5894 is setupFullscreen's flag set with LAYOUT_STABLE in place of IMMERSIVE. Call it
            // again after focus changes, since the system can clear those flags.
            active.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    // Returns if the device runs Android 8.0 (Oreo)
    public boolean isOreoDevice() {
        // True only for API 26. Android 8.1 (API 27) returns false.
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.O);
    }

    // Start new activity
    public void launchActivity(Class activity, Context sourceContext, Activity sourceActivity) {
        // sourceContext is used only to build the explicit intent. The source activity is
        // finished, so it leaves the back stack.
        Intent intent = new Intent(sourceContext, activity);

        sourceActivity.startActivity(intent);
        sourceActivity.overridePendingTransition(0, 0);
        sourceActivity.finish();
    }

    // Start activity with message string
    public void startActivityWithMessage(Class activity, Context sourceContext, Activity sourceActivity,
                                         String message, int requestCode, boolean finish) {
        Intent intent = new Intent(sourceContext, activity);
        // The text travels under the extra key "message". A null message adds no extra at all.
        if (message != null) {
            intent.putExtra("message", message);
        }
        // A requestCode of -1 means a plain start. Any other value, such as 5, calls
        // startActivityForResult(intent, 5), and the result comes back to
        // sourceActivity.onActivityResult.
        if (requestCode != -1) {
            sourceActivity.startActivityForResult(intent, requestCode);
        } else {
            sourceActivity.startActivity(intent);
        }
        sourceActivity.overridePendingTransition(0, 0);

        // Pass finish as false when a result is expected, because a finished source cannot receive
        // it.
        if (finish) {
            sourceActivity.finish();
        }
    }

    // Open URL
    public void openUrl(Activity active, String url, boolean upgradeMode, boolean hasQuery) {
        // In upgradeMode, url is a path appended to a fixed base address. For example, url "shop"
        // with hasQuery false and language "en" ends with "shop?lang=en".
        if (upgradeMode) {
            String querySeparator = "?";
            if (hasQuery) {
                // hasQuery must be true when url already has a query string, so lang is
                // appended with & instead of a second ?.
                querySeparator = "&";
            }

            // This is the default locale's language code, such as "en".
            String language = Locale.getDefault().getLanguage();
            Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                    Uri.parse("https://apps.example/game/" + url + querySeparator + "lang=" + language));
            // This branch does not catch ActivityNotFoundException, so the exception reaches the
            // caller if no app can open the link.
            active.startActivity(viewIntent);
            active.overridePendingTransition(0, 0);

        } else {
            // Here url must be a complete address. If no app can handle it, the error is only
            // printed and nothing opens.
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                active.startActivity(viewIntent);
            }  catch (ActivityNotFoundException e) {
                System.out.println(e.getMessage());
            }
        }
    }

}
