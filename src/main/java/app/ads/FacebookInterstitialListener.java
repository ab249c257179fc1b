/*
 * Audience Network interstitial listener set by showInterstitial; only dismissal is acted on.
 * Dismissal answers the callback with (0, 0), starts loading the next ad and opens the cooldown.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {

        public final ResultCallback callback;

        public FacebookInterstitialListener(ResultCallback resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            this.callback.onResult(0, 0);
            AdManager.reloadAds();
            // adMode 0 blocks showInterstitial until the rescheduled reloadRunnable sets it back
            // to 1, RELOAD_DELAY_MS (3 minutes) later. Removing the pending copy first keeps only
            // one queued.
            AdManager.setAdMode(0);
            AdManager.handler.removeCallbacks(AdManager.reloadRunnable);
            AdManager.handler.postDelayed(AdManager.reloadRunnable, AdManager.RELOAD_DELAY_MS);
        }
    }
