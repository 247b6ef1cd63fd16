/*
 * Receives either a JSON object result or the error that stopped the request.
 */
package app.ui;

import com.google.gson.JsonObject;

public interface ResultCallback {

    void onSuccess(JsonObject result);
    void onError(Throwable error);

}
