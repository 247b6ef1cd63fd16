package app.ui;

import b.d.c.r;

/**
 * Async result callback. Exactly one of the two methods is expected for each request.
 */
public interface ResultCallback {

    void onSuccess(r result);
    void onError(Throwable error);

}
