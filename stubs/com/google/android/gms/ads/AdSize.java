package com.google.android.gms.ads;

/**
 * Stand-in for Google's Mobile Ads SDK banner size (an ad service, not served here).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
