package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK banner size (an ad service, not served here).
 */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
