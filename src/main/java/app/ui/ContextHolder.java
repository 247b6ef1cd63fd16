package app.ui;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Gives subclasses a context plus the shared TextFormatter.
 */
public class ContextHolder extends PagerAdapter {
    public Context context;
    public TextFormatter textUtil;

    public ContextHolder(Context context) {
        this.textUtil = TextFormatter.getInstance();
        this.context = context;
    }

    /**
     * The intro has six pages, positions 0 to 5.
     */
    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
