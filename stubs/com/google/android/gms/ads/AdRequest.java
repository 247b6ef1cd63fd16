// Stand-in for Google Mobile Ads (not rebuilt here): an ad request, built empty.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {}

    public static class Builder {

        public Builder() {}

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
