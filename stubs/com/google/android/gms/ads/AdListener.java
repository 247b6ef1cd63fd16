// Stand-in for Google Mobile Ads (not rebuilt here): the banner ad's callbacks, empty unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded here; the library also has onAdFailedToLoad and others.
     */
    public void onAdLoaded() {}
}
