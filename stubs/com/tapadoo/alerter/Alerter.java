// Stand-in for the Tapadoo Alerter library (not served here): shows a notice view over the activity for a set time.
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice banner: an icon, a title and a text laid over the top of the activity's decor view.
 * show() attaches it and a main-looper Handler removes it after the duration. Only the notice
 * last shown is tracked, for isShowing() and hide().
 */
public class Alerter {

    private static Alerter current;

    private final Activity activity;
    private final LinearLayout view;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private long duration = 3000L;

    private Alerter(Activity activity) {
        this.activity = activity;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        icon = new ImageView(activity);
        view.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(activity);
        text = new TextView(activity);
        texts.addView(title);
        texts.addView(text);
        view.addView(texts);
    }

    /**
     * Earlier notices stay attached here; the library's create clears alerts already shown.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Whether the notice last shown is still attached. */
    public static boolean isShowing() {
        return current != null && current.view.getParent() != null;
    }

    /** Removes the notice last shown, if any. */
    public static void hide() {
        if (current != null) {
            current.remove();
        }
    }

    public Alerter setTitle(int titleRes) {
        title.setText(titleRes);
        return this;
    }

    public Alerter setTitle(CharSequence titleText) {
        title.setText(titleText);
        return this;
    }

    public Alerter setText(int textRes) {
        text.setText(textRes);
        return this;
    }

    public Alerter setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        icon.setColorFilter(color);
        return this;
    }

    public Alerter setDuration(long millis) {
        duration = millis;
        return this;
    }

    /** A tap on the notice dismisses it. */
    public Alerter enableSwipeToDismiss() {
        // The library dismisses on a swipe; here only a tap does.
        view.setOnClickListener(v -> remove());
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        view.setBackgroundColor(activity.getColor(colorRes));
        return this;
    }

    /** Attaches the notice at the top of the decor view and removes it after the duration. */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        current = this;
        new Handler(Looper.getMainLooper()).postDelayed(this::remove, duration);
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        if (current == this) {
            current = null;
        }
    }
}
