/*
 * Shows top-of-screen Alerter banners and a Balloon tooltip, each paired with a SoundManager sound
 * and, in most methods, a vibration. Every banner method hides any visible banner, builds a new
 * one, stores it in currentNotice and then shows it, so a new banner replaces the old one. Most
 * methods post this work to the main looper with zero delay, so they can be called from any
 * thread. showChatReward, showAchievementNotice and showAchievementReward run directly on the
 * calling thread, so they must be called on the main thread. The tooltip field keeps the current
 * Balloon so the next showTooltip call can dismiss it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.lorlanex.gonyang.R;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.tapadoo.alerter.Alerter;

// Notification Information Handling

public class NotifyHelper {

    /**
     * Set to every banner that is shown and never cleared here. After the first banner, the hide
     * check in each method is therefore always true.
     */
    public Alerter currentNotice;
    public Balloon tooltip;
    public static NotifyHelper instance;

    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public TextFormatter formatter = TextFormatter.getInstance();

    public static NotifyHelper getInstance() {
        if (instance == null) {
            instance = new NotifyHelper();
        }

        return instance;
    }

    public void showUpgradeComplete(final Activity activity) {
        // A zero delay still queues the lambda on the main thread, so it runs after the current
        // message has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Alerter.isShowing()
                || (currentNotice != null)) {
                Alerter.hide();
            }

            soundPlayer.playSound(2);
            vibrator.vibrate(100);

            Alerter notice = Alerter.create(activity);
            notice.setIcon(R.drawable.icon_purchase);
            notice.setTitle(R.string.upgrade_complete);
            // 400 ms is the shortest display time of all the banners here.
            notice.setDuration(400L);
            notice.enableSwipeToDismiss();
            notice.setBackgroundColorRes(R.color.colorNotifyBuy);
            currentNotice = notice;

            notice.show();
        }, 0);
    }


    /**
     * text is a string resource id, not literal text.
     */
    public void showNotifyInfo(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Alerter.isShowing()
                || (currentNotice != null)) {
                Alerter.hide();
            }

            soundPlayer.playSound(7);
            vibrator.vibrate(100);
            Alerter notice = Alerter.create(activity);
            notice.setIcon(R.drawable.icon_notify);
            notice.setText(text);
            notice.setDuration(2300L);
            notice.enableSwipeToDismiss();
            notice.setBackgroundColorRes(R.color.colorNotifyInfo);
            currentNotice = notice;

            notice.show();
        }, 0);
    }


    public void showNotifyWarn(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Alerter.isShowing()
                || (currentNotice != null)) {
                Alerter.hide();
            }

            soundPlayer.playSound(7);
            // The severity levels differ only in colour, display time and vibration: info 2300 ms
            // and 100 ms, warn 900 ms and 200 ms, danger 5000 ms and 1000 ms.
            vibrator.vibrate(200);
            Alerter notice = Alerter.create(activity);
            notice.setIcon(R.drawable.icon_notify);
            notice.setText(text);
            notice.setDuration(900L);
            notice.enableSwipeToDismiss();
            notice.setBackgroundColorRes(R.color.colorNotifyWarn);
            currentNotice = notice;

            notice.show();
        }, 0);
    }

    public void showNotifyDanger(final Activity activity, final int text) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Alerter.isShowing()
                || (currentNotice != null)) {
                Alerter.hide();
            }

            soundPlayer.playSound(7);
            vibrator.vibrate(1000);
            Alerter notice = Alerter.create(activity);
            notice.setIcon(R.drawable.icon_notify);
            notice.setText(text);
            notice.setDuration(5000L);
            notice.enableSwipeToDismiss();
            notice.setBackgroundColorRes(R.color.colorNotifyDanger);
            currentNotice = notice;

            notice.show();
        }, 0);
    }

    public void showChatReward(final Activity activity) {
        // This runs synchronously, with no main-looper post, because Alerter.create needs the
        // activity's window on the UI thread.
        if (Alerter.isShowing()
            || (currentNotice != null)) {
            Alerter.hide();
        }

        soundPlayer.playSound(18);
        vibrator.vibrate(400);
        Alerter notice = Alerter.create(activity);
        notice.setTitle(R.string.chat_reward);
        notice.setIcon(R.drawable.icon_chat_white);
        notice.setDuration(3500L);
        notice.enableSwipeToDismiss();
        notice.setBackgroundColorRes(R.color.colorNotifyChat);
        currentNotice = notice;

        notice.show();
    }

    /**
     * title and body are string ids, icon is a drawable id, color is a colour resource id, and
     * tone goes straight to playSound. This is the only banner without a vibration.
     */
    public void showCustomNotice(final Activity activity, final int title, final int body, final int icon,
                          final int color, final int tone) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (Alerter.isShowing()
                || (currentNotice != null)) {
                Alerter.hide();
            }

            soundPlayer.playSound(tone);
            Alerter notice = Alerter.create(activity);
            notice.setTitle(title);
            notice.setText(body);
            notice.setIcon(icon);
            notice.setDuration(5000L);
            notice.enableSwipeToDismiss();
            notice.setBackgroundColorRes(color);
            currentNotice = notice;

            notice.show();
        }, 0);
    }

    public void showAchievementNotice(final Activity activity, final int title, final int body, final int icon) {
        if (Alerter.isShowing()
            || currentNotice != null) {
            Alerter.hide();
        }

        soundPlayer.playSound(19);
        vibrator.vibrate(600);
        Alerter notice = Alerter.create(activity);
        // The title id is first resolved to text and then inserted into the achievement template.
        // The result is an HTML-styled Spanned, not plain text.
        Spanned formatTitle = formatter.getHtmlString(activity, R.string.template_achievement, activity.getString(title));
        notice.setTitle(formatTitle);
        notice.setText(body);
        notice.setIcon(icon);
        notice.setIconColorFilter(0);
        notice.setDuration(4500L);
        notice.enableSwipeToDismiss();
        notice.setBackgroundColorRes(R.color.colorNotifyAchievement);
        currentNotice = notice;

        notice.show();
    }

    public void showAchievementReward(final Activity activity) {
        if (Alerter.isShowing()
            || (currentNotice != null)) {
            Alerter.hide();
        }

        soundPlayer.playSound(18);
        vibrator.vibrate(400);
        Alerter notice = Alerter.create(activity);
        notice.setTitle(R.string.achievement_reward);
        notice.setIcon(R.drawable.icon_medal);
        notice.setDuration(3500L);
        notice.enableSwipeToDismiss();
        notice.setBackgroundColorRes(R.color.colorNotifyAchievement);
        currentNotice = notice;

        notice.show();
    }

    public void showTooltip(final Activity activity, final int text, SurfaceView attachView) {
        // Dismisses the previous tooltip first, so a new call replaces the old one instead of
        // stacking.
        if (tooltip != null) {
            tooltip.dismiss();
        }

        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.setArrowSize(22);
        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
        builder.setIsVisibleArrow(true);
        // The arrow sits 80% of the way along the bottom edge, measured from the left.
        builder.setArrowPosition(0.8f);
        builder.setHeight(90);
        builder.setTextSize(15f);
        Context context = activity;
        // 20 dp; the builder converts it to pixels.
        builder.setCornerRadius(20f);
        String message = activity.getString(text);
        builder.setText(message);
        builder.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        builder.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack));
        BalloonAnimation animation = BalloonAnimation.ELASTIC;
        builder.setBalloonAnimation(animation);
        // The tooltip auto-dismisses after 15000 ms after it is shown.
        builder.setAutoDismissDuration(15000L);
        tooltip = builder.build();

        Balloon balloon = tooltip;

        // Shows the balloon above attachView with an x offset of 0 and a y offset of 300.
        balloon.showAlignTop(attachView, 0, 300);
    }
}
