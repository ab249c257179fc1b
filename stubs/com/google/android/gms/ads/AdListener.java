package com.google.android.gms.ads;

/**
 * Stand-in for Google's Mobile Ads SDK ad listener (an ad service, not served here).
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
