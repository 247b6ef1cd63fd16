// Stand-in for the yslibrary KeyboardVisibilityEvent library (not served here): reports the soft keyboard opening and closing from the window's visible frame.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public final class KeyboardVisibilityEvent {

    private KeyboardVisibilityEvent() {}

    /**
     * After every layout of the activity's content, the keyboard counts as open when the window's
     * visible frame is more than 15% shorter than the root view. The listener hears only changes,
     * starting from closed.
     */
    public static void setEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        final boolean[] open = {false};
        // Never removed here; the library unregisters it when the activity is destroyed.
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            View root = content.getRootView();
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int rootHeight = root.getHeight();
            boolean isOpen = rootHeight - frame.height() > rootHeight * 0.15f;
            if (isOpen != open[0]) {
                open[0] = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }
}
