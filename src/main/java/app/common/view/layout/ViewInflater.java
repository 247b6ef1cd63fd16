/*
 * Inflates a layout resource using the context of a given parent view group, while attaching to a
 * separately given root.
 */
package app.common.view.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates a list row with the parent's context.
 */
public class ViewInflater {

    /**
     * Parent supplies only the context; with attach true, LayoutInflater returns root rather than
     * the newly inflated view.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int res, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(res, root, attach);
    }
}
