package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta's Audience Network SDK entry point (an ad service, not served here): no ad
 * server is reachable, so there is nothing to set up.
 */
public class AudienceNetworkAds {
    /**
     * Empty here, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }
}
