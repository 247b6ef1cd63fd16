/*
 * Reports whether the device has an active network, through one lazily created shared instance
 * that also holds the ActivityNav singleton.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    public ActivityNav navigator;

    public static NetworkChecker instance;
    public NetworkChecker() {
        this.navigator = ActivityNav.getInstance();
    }

    public static NetworkChecker getInstance() {
        if (instance == null) instance = new NetworkChecker();
        return instance;
    }

    /**
     * Returns true when there is no ConnectivityManager or no active network. Only the presence of
     * active network info is checked, not whether that network is connected.
     */
    public boolean isOffline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager != null ?
                connectivityManager.getActiveNetworkInfo() : null;
        return info == null;
    }
}
