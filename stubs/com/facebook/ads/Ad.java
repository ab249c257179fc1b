package com.facebook.ads;

/**
 * Stand-in for Meta's Audience Network SDK ad type (an ad service, not served here).
 */
public interface Ad {
}
