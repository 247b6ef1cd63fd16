package app.ui;

import b.d.c.r;

import g.d_2;
import g.o0.a_2;
import g.o0.i;
import g.o0.l;

/**
 * Each endpoint is a JSON POST taking and returning a JSON object; ApiClient picks one by a
 * numeric request id.
 */
public interface ApiService {
    /**
     * Every method carries its own JSON content-type header since there is no shared header here.
     */
    @i("Content-Type: application/json")
    @l("/apps/gonyang/check/health")
    d_2<r> checkHealth(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/check/today-reward")
    d_2<r> checkTodayReward(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/get/purchase")
    d_2<r> getPurchase(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/get/rank")
    d_2<r> getRank(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/get/user")
    d_2<r> getUser(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/get/user/public")
    d_2<r> getPublicUser(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/ban")
    d_2<r> updateBan(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/backup-code")
    d_2<r> updateBackupCode(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/coupon")
    d_2<r> updateCoupon(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/talk")
    d_2<r> updateTalk(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/user")
    d_2<r> updateUser(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/set/user")
    d_2<r> setUser(@a_2 r param);

    @i("Content-Type: application/json")
    @l("/apps/gonyang/update/disable")
    d_2<r> disableUpdate(@a_2 r param);
}
