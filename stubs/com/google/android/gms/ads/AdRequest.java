package com.google.android.gms.ads;

/**
 * Stand-in for Google's Mobile Ads SDK ad request (an ad service, not served here). A load with it
 * never fills: the listener hears ERROR_CODE_NO_FILL.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
