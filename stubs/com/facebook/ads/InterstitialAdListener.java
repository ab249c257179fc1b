package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK interstitial listener (an ad service, not served here).
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
