/*
 * AdMob counterpart of the Audience Network dismissal handling. On close it reloads, starts the
 * 3-minute cooldown, and then answers the callback with (0, 0).
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class InterstitialCallbackListener extends AdListener {

        public final ResultCallback callback;

        public InterstitialCallbackListener(ResultCallback resultCallback) {
            super();
            this.callback = resultCallback;
        }

        @Override
        public void onAdClosed() {
            AdManager.reloadAds();
            AdManager.setAdMode(0);
            AdManager.handler.removeCallbacks(AdManager.reloadRunnable);
            AdManager.handler.postDelayed(AdManager.reloadRunnable, AdManager.RELOAD_DELAY_MS);
            this.callback.onResult(0, 0);
        }
    }
