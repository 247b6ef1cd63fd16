/*
 * Sends one of thirteen JSON POST requests, chosen by a numeric id, and passes the reply to a
 * ResultCallback. A shared instance from getInstance builds Retrofit and the ApiService proxy on
 * its first request call and reuses them afterwards. request maps the id to an ApiService method
 * and enqueues the call without waiting. A parsed body goes to onSuccess; a missing body or a
 * transport failure goes to onError, delivered on the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Shared client, set by getInstance on its first call and returned unchanged after that.
     */
    public static ApiClient instance;
    /**
     * Null until the first request call; it is created in the same block as retrofit, so the
     * retrofit check covers both.
     */
    public ApiService service;
    public Retrofit retrofit;

    public static ApiClient getInstance(){
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public void request(int reqId, JsonObject param, ResultCallback callback) {
        // Builds the Retrofit instance and the ApiService proxy on first use
        if (retrofit == null) {
            // The base URL comes from the system property and falls back to the default when the
            // property is unset. Scalars is registered first, but it only converts strings and
            // primitives, so JsonObject bodies fall through to Gson.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("gonyang.api", "https://api.service.example"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // Replies come on the main thread, as Retrofit's Android default gives them,
                    // also where Retrofit does not see Android (the Robolectric tests).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
            service = retrofit.create(ApiService.class);
        }

        // Stays null for any id outside 1 to 13. For example, reqId 0 sends nothing and never
        // calls the callback.
        Call<JsonObject> network = null;

        switch (reqId) {
            case 1:
                network = service.checkHealth(param);
                break;
            case 2:
                network = service.updateUser(param);
                break;
            case 3:
                network = service.getUser(param);
                break;
            case 4:
                network = service.updateBackupCode(param);
                break;
            case 5:
                network = service.getRank(param);
                break;
            case 6:
                network = service.checkTodayReward(param);
                break;
            case 7:
                network = service.updateTalk(param);
                break;
            case 8:
                network = service.updateBan(param);
                break;
            case 9:
                network = service.updateCoupon(param);
                break;
            case 10:
                network = service.disableUpdate(param);
                break;
            case 11:
                network = service.setUser(param);
                break;
            case 12:
                network = service.getPurchase(param);
                break;
            case 13:
                network = service.getPublicUser(param);
                break;
        }

        if (network != null) {
            network.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    JsonObject data = response.body();
                    // A response without a body, such as an HTTP error, goes to the error callback.
                    if (callback != null && data != null) {
                        callback.onSuccess(data);
                    } else if (callback != null) {
                        // HttpException carries the response's status code and message, so the
                        // caller can tell the HTTP failure apart from a network error.
                        callback.onError(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (callback != null) {
                        // Connection errors, timeouts and body parse failures arrive here. With a
                        // null callback they are dropped.
                        callback.onError(t);
                    }
                }
            });
        }
    }
}
