/*
 * Completion callback for showInterstitial; each call in the ad code passes (0, 0).
 */
package app.ads;

public interface ResultCallback {
        void onResult(Object result, int status);
    }
