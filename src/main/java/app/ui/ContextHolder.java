package app.ui;

import a.t.a.a_2;

import android.content.Context;

/**
 * Gives subclasses a context plus the shared TextFormatter.
 */
public class ContextHolder extends a_2 {
    public Context context;
    public TextFormatter textUtil;

    public ContextHolder(Context context) {
        this.textUtil = TextFormatter.getInstance();
        this.context = context;
    }
}
