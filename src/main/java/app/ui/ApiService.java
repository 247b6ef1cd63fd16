/*
 * Declares the Retrofit endpoints that ApiClient.request calls by id. Each one POSTs a JSON object
 * body to a path under the same prefix and expects a JSON object back. Each path begins with a
 * slash, so Retrofit resolves it against the host root of ApiClient's base URL and drops any path
 * segment in that URL.
 */
package app.ui;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Request id 1. Every method repeats this header so each endpoint states the content type on
     * its own.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/check/health")
    Call<JsonObject> checkHealth(@Body JsonObject param);

    /**
     * Request id 6.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/check/today-reward")
    Call<JsonObject> checkTodayReward(@Body JsonObject param);

    /**
     * Request id 12.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/get/purchase")
    Call<JsonObject> getPurchase(@Body JsonObject param);

    /**
     * Request id 5.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/get/rank")
    Call<JsonObject> getRank(@Body JsonObject param);

    /**
     * Request id 3. The user endpoint without the public suffix, which is separate from
     * getPublicUser.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/get/user")
    Call<JsonObject> getUser(@Body JsonObject param);

    /**
     * Request id 13.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/get/user/public")
    Call<JsonObject> getPublicUser(@Body JsonObject param);

    /**
     * Request id 8.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/ban")
    Call<JsonObject> updateBan(@Body JsonObject param);

    /**
     * Request id 4.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/backup-code")
    Call<JsonObject> updateBackupCode(@Body JsonObject param);

    /**
     * Request id 9.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/coupon")
    Call<JsonObject> updateCoupon(@Body JsonObject param);

    /**
     * Request id 7.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/talk")
    Call<JsonObject> updateTalk(@Body JsonObject param);

    /**
     * Request id 2. Its path differs from setUser, which uses the set prefix instead of update.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/user")
    Call<JsonObject> updateUser(@Body JsonObject param);

    /**
     * Request id 11.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/set/user")
    Call<JsonObject> setUser(@Body JsonObject param);

    /**
     * Request id 10. The method name reverses the path's words, which are update then disable.
     */
    @Headers("Content-Type: application/json")
    @POST("/apps/gonyang/update/disable")
    Call<JsonObject> disableUpdate(@Body JsonObject param);
}
