/*
 * AdMob banner listener that steps in when the banner fails to load. It empties the container,
 * adds an Audience Network banner using the current facebookBannerId, and loads it. That banner
 * gets no listener, so no further fallback follows its own failure.
 */
package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

public final class AdmobBannerFallbackListener extends AdListener {

        public final Activity activity;
        public final RelativeLayout layout;

        public AdmobBannerFallbackListener(RelativeLayout layout, Activity activity) {
            super();
            this.layout = layout;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            this.layout.removeAllViews();
            com.facebook.ads.AdView facebookBanner = new AdView(this.activity, AdManager.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
            this.layout.addView(facebookBanner);
            facebookBanner.loadAd();
        }
    }
