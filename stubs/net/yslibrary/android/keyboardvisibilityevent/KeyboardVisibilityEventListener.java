// Stand-in for the yslibrary KeyboardVisibilityEvent library (not served here): the callback for keyboard open/closed.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {

    void onVisibilityChanged(boolean isOpen);
}
