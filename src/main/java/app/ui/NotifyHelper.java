package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.SurfaceView;

import b.d.b.b.e0.h;
import b.f.a.a_2;
import b.f.a.f_2;
import b.g.a.b_2;
import b.g.a.g_2;

import com.lorlanex.gonyang.R;
import com.skydoves.balloon.Balloon;

// Notification Information Handling

public class NotifyHelper {

    /**
     * Notice currently on screen. Every show method stores the new notice here, so it is set from
     * the first showing on and the dismiss check below then always passes.
     */
    public g_2 currentNotice;
    public Balloon tooltip;
    public static NotifyHelper instance;

    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public TextFormatter formatter = TextFormatter.getInstance();

    /**
     * Lazy singleton with no locking; the instance is only created once if the first call happens
     * on a single thread.
     */
    public static NotifyHelper getInstance() {
        if (instance == null) {
            instance = new NotifyHelper();
        }

        return instance;
    }

    /**
     * Posts with zero delay so the notice is built on the main looper even when called from a
     * worker thread.
     */
    public void showUpgradeComplete(final Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Dismiss any visible notice first so two notices never stack; this is the same order
            // in every show method.
            if (g_2.d()
                || (currentNotice != null)) {
                g_2.c();
            }

            soundPlayer.playSound(2);
            vibrator.vibrate(100);

            g_2 notice = g_2.a(activity);
            notice.b(R.drawable.icon_purchase);
            notice.c(R.string.upgrade_complete);
            // Shortest display time of the notices here, 400 ms, for a quick purchase
            // confirmation.
            notice.a(400L);
            notice.a();
            notice.a(R.color.colorNotifyBuy);
            currentNotice = notice;

            notice.b();
        }, 0);
    }


    /**
     * text is a string resource id, not a literal string. Info notices stay 2300 ms with a 100 ms
     * vibration.
     */
    public void showNotifyInfo(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (g_2.d()
                || (currentNotice != null)) {
                g_2.c();
            }

            soundPlayer.playSound(7);
            vibrator.vibrate(100);
            g_2 notice = g_2.a(activity);
            notice.b(R.drawable.icon_notify);
            // The content view can be null, so the text is only set when it exists.
            b_2 content = notice.a_5;
            if (content != null) {
                content.setText(text);
            }
            notice.a(2300L);
            notice.a();
            notice.a(R.color.colorNotifyInfo);
            currentNotice = notice;

            notice.b();
        }, 0);
    }


    /**
     * Warning notices stay 900 ms and vibrate 200 ms, so they are shorter but stronger than info
     * notices.
     */
    public void showNotifyWarn(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (g_2.d()
                || (currentNotice != null)) {
                g_2.c();
            }

            soundPlayer.playSound(7);
            vibrator.vibrate(200);
            g_2 notice = g_2.a(activity);
            notice.b(R.drawable.icon_notify);
            b_2 content = notice.a_5;
            if (content != null) {
                content.setText(text);
            }
            notice.a(900L);
            notice.a();
            notice.a(R.color.colorNotifyWarn);
            currentNotice = notice;

            notice.b();
        }, 0);
    }

    /**
     * Danger notices use the longest timing here, 5000 ms on screen and a 1000 ms vibration.
     */
    public void showNotifyDanger(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (g_2.d()
                || (currentNotice != null)) {
                g_2.c();
            }

            soundPlayer.playSound(7);
            vibrator.vibrate(1000);
            g_2 notice = g_2.a(activity);
            notice.b(R.drawable.icon_notify);
            b_2 content = notice.a_5;
            if (content != null) {
                content.setText(text);
            }
            notice.a(5000L);
            notice.a();
            notice.a(R.color.colorNotifyDanger);
            currentNotice = notice;

            notice.b();
        }, 0);
    }

    /**
     * Runs directly on the caller's thread, unlike the posted variants, so it must be called from
     * the main thread.
     */
    public void showChatReward(final Activity activity) {
        if (g_2.d()
            || (currentNotice != null)) {
            g_2.c();
        }

        soundPlayer.playSound(18);
        vibrator.vibrate(400);
        g_2 notice = g_2.a(activity);
        notice.c(R.string.chat_reward);
        notice.b(R.drawable.icon_chat_white);
        notice.a(3500L);
        notice.a();
        notice.a(R.color.colorNotifyChat);
        currentNotice = notice;

        notice.b();
    }

    /**
     * title, body and icon are resource ids and color is passed straight to the color setter. tone
     * picks the sound, and no vibration is made.
     */
    public void showCustomNotice(final Activity activity, final int title, final int body, final int icon,
                          final int color, final int tone) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (g_2.d()
                || (currentNotice != null)) {
                g_2.c();
            }

            soundPlayer.playSound(tone);
            g_2 notice = g_2.a(activity);
            b_2 content = notice.a_5;
            if (content != null) {
                content.setTitle(title);
            }
            b_2 content1 = notice.a_5;
            if (content1 != null) {
                content1.setText(body);
            }
            b_2 content2 = notice.a_5;
            if (content2 != null) {
                content2.setIcon(icon);
            }
            notice.a(5000L);
            notice.a();
            notice.a(color);
            currentNotice = notice;

            notice.b();
        }, 0);
    }

    /**
     * Runs without posting, so it needs the main thread. The title is the achievement template
     * filled with the resolved title string.
     */
    public void showAchievementNotice(final Activity activity, final int title, final int body, final int icon) {
        if (g_2.d()
            || currentNotice != null) {
            g_2.c();
        }

        soundPlayer.playSound(19);
        vibrator.vibrate(600);
        g_2 notice = g_2.a(activity);
        Spanned formatTitle = formatter.getHtmlString(activity, R.string.template_achievement, activity.getString(title));
        b_2 content = notice.a_5;
        if (content != null) {
            content.setTitle(formatTitle);
        }
        b_2 content1 = notice.a_5;
        if (content1 != null) {
            content1.setText(body);
        }
        b_2 content2 = notice.a_5;
        if (content2 != null) {
            content2.setIcon(icon);
        }
        b_2 content3 = notice.a_5;
        if (content3 != null) {
            // A filter value of 0 is passed so the icon is drawn with its own colors and is not
            // tinted.
            content3.setIconColorFilter(0);
        }
        notice.a(4500L);
        notice.a();
        notice.a(R.color.colorNotifyAchievement);
        currentNotice = notice;

        notice.b();
    }

    /**
     * Uses the same sound and vibration as the chat reward but with the achievement color.
     */
    public void showAchievementReward(final Activity activity) {
        if (g_2.d()
            || (currentNotice != null)) {
            g_2.c();
        }

        soundPlayer.playSound(18);
        vibrator.vibrate(400);
        g_2 notice = g_2.a(activity);
        notice.c(R.string.achievement_reward);
        notice.b(R.drawable.icon_medal);
        notice.a(3500L);
        notice.a();
        notice.a(R.color.colorNotifyAchievement);
        currentNotice = notice;

        notice.b();
    }

    /**
     * Only one tooltip is kept. Any earlier one is dismissed before a new one replaces it.
     */
    public void showTooltip(final Activity activity, final int text, SurfaceView attachView) {
        if (tooltip != null) {
            tooltip.a();
        }

        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.f = h.a(builder.M, 22);
        builder.h_2 = a_2.BOTTOM;
        builder.e = true;
        builder.g = 0.8f;
        builder.c_4 = h.a(builder.M, 90);
        builder.o = 15f;
        Context context = builder.M;
        Resources resources = context.getResources();
        // Converts 20 dp to pixels. On a density of 3.0 this gives 60 px.
        builder.l = 20 * resources.getDisplayMetrics().density;
        String message = activity.getString(text);
        builder.m = message;
        context = builder.M;
        builder.n = a.h.e.a_2.a(context, R.color.colorWhite);
        context = builder.M;
        builder.j = a.h.e.a_2.a(context, R.color.colorBlack);
        b.f.a.g_2 animation = b.f.a.g_2.ELASTIC;
        builder.I = animation;
        // The tooltip auto-dismisses after 15000 ms through the delayed post below.
        builder.F = 15000L;
        tooltip = new Balloon(builder.M, builder);

        Balloon balloon = tooltip;

        // The flag is set before showing so that a second call does not show the same balloon
        // twice.
        if (!balloon.c_4) {
            balloon.c_4 = true;

            Balloon.Builder config = balloon.j;
            String key = config.J;
            if (key != null) {
                // Show only while the stored show count is below the limit, then count this showing
                if (balloon.h_2.a(key) < config.K) {
                    // Reads the stored count again and writes count+1, so with a limit of 3 the
                    // balloon shows on the first three calls only.
                    int shownCount = balloon.h_2.a(key) + 1;
                    SharedPreferences preferences = b.f.a.h.b_4;
                    preferences.edit().putInt(b.f.a.h.c_4.a(key), shownCount).apply();
                } else {
                    // The limit has been reached, so nothing is shown and no dismiss timer is
                    // scheduled.
                    return;
                }
            }

            long j = balloon.j.F;
            // A duration of -1 means there is no auto-dismiss.
            if (j != -1L) {
                new Handler().postDelayed(new b.f.a.b_2(balloon), j);
            }
            // Posted to the attach view so the balloon is placed only after that view has been
            // laid out.
            attachView.post(new f_2(balloon, balloon, attachView, 0, 300));
        } else if (balloon.j.D) {
            balloon.a();
        }
    }
}
