/*
 * Audience Network banner listener that falls back to a prepared AdMob banner. On error it hides
 * the Audience Network banner, puts the AdMob view into the emptied container, and loads it with a
 * default request. Load, click and impression events are ignored.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class FacebookBannerFallbackListener implements AdListener {

        public final com.google.android.gms.ads.AdView admobBanner;
        public final RelativeLayout container;
        public final AdView facebookBanner;

        public FacebookBannerFallbackListener(AdView facebookBanner, RelativeLayout container, com.google.android.gms.ads.AdView admobBanner) {
            this.facebookBanner = facebookBanner;
            this.container = container;
            this.admobBanner = admobBanner;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            this.facebookBanner.setVisibility(View.GONE);
            this.container.removeAllViews();
            // The AdMob banner must have no parent yet, or addView throws. loadBanner passes one
            // it never added.
            this.container.addView(this.admobBanner);
            this.admobBanner.loadAd(AdManager.createAdRequest());
        }

        @Override
        public void onAdLoaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
