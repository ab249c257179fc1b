package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK error (an ad service, not served here): every load
 * ends in NO_FILL.
 */
public class AdError {
    /**
     * Carries no error code or message, unlike the SDK's AdError.
     */
    public static final AdError NO_FILL = new AdError();
}
