// Stand-in for the ad SDK's AdRequest: an ad request, built by its AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
