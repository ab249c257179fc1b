/*
 * Listens to the settings screen's interstitial ad. When the user closes one, a new request is
 * loaded into the same ad object, which is fetched through SettingActivity's static accessor.
 */
package app.listener;

import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the settings screen's next interstitial once one is closed.
 */
public class InterstitialAdListener extends AdListener {
    public final SettingActivity activity;

    public InterstitialAdListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onAdClosed() {
        SettingActivity.getInterstitialAd(activity).loadAd(new AdRequest.Builder().build());
    }
}
