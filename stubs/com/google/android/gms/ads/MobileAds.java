/*
 * MobileAds.initialize ignores both its arguments and does nothing here, unlike Google's Mobile
 * Ads SDK, which starts the SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's Mobile Ads SDK entry point (an ad service, not served here): no ad server
 * is reachable, so there is nothing to set up.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
