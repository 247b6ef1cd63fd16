/*
 * Forwards editor actions from the code field to the load activity's static handler; returning
 * false leaves the event unconsumed, so default handling still runs.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorlanex.gonyang.CloudLoadActivity;

public final class CloudLoadEditorListener implements TextView.OnEditorActionListener {
    public static final CloudLoadEditorListener INSTANCE = new CloudLoadEditorListener();

    private CloudLoadEditorListener() {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CloudLoadActivity.onCodeEditorAction(textView, actionId, keyEvent);
        return false;
    }
}
