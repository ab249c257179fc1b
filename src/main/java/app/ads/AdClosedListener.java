/*
 * AdMob interstitial listener that starts a new interstitial load whenever one closes.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class AdClosedListener extends AdListener {
        @Override
        public void onAdClosed() {
            AdManager.reloadAds();
        }
    }
