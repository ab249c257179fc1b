/*
 * Keeps the app's ad state in static fields and serves interstitials and banners from AdMob or
 * Audience Network, chosen by the boolean preference under adsPrefKey. init must run before
 * loadInterstitial and loadBanner, because they read the useAdmob flag and the Audience Network
 * ids it sets. showInterstitial shows an ad only while adMode is 1. The close listeners set adMode
 * to 0 and reschedule reloadRunnable, which sets it back to 1 after RELOAD_DELAY_MS.
 * startAdRefresh runs a 4-second network check on the shared handler, and release clears that
 * handler and the interstitials.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.elrato.eyecare.bluelightfilter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    public static String adsPrefKey = "key_ads";
    /**
     * 1 lets showInterstitial show an ad. Any other value, such as the 0 set after a dismissal,
     * makes it answer the callback at once and only reload.
     */
    public static int adMode = 1;
    public static InterstitialAd admobInterstitial;
    public static String facebookBannerId = "";
    public static String facebookInterstitialId = "";
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * The interstitial cooldown, 3 minutes.
     */
    public static final int RELOAD_DELAY_MS = 180000;
    /**
     * Created when the class is first loaded, so it uses that thread's looper. The status loop,
     * the adMode reset cycle and both close listeners post to this one handler.
     */
    public static Handler handler = new Handler();
    public static Runnable reloadRunnable = new ReloadAdRunnable();
    /**
     * Created once by startAdRefresh and kept afterwards, so later activities reuse the first
     * one's application context.
     */
    public static AdStatusChecker refreshTask;
    /**
     * The last network state seen by the status loop. It starts false, so the first online check
     * triggers a reload.
     */
    public static boolean adsVisible;
    public static boolean useAdmob = true;

    static class AdStatusChecker implements Runnable {

        public Context context;

        public AdStatusChecker(Activity activity) {
            // The application context, so the static task keeps no activity alive.
            this.context = activity.getApplicationContext();
        }

        @Override
        public void run() {
            // reload as soon as the device comes back online
            if (!adsVisible && NetworkUtils.isOnline(context)) {
                reloadAds();
            }
            if (NetworkUtils.isOnline(context)) {
                adsVisible = true;
            } else {
                adsVisible = false;
            }
            handler.postDelayed(this, 4000);
        }
    }


    /**
     * Keeps one status loop: a second call restarts it instead of starting another.
     */
    public static void startAdRefresh(Activity activity) {
        if (handler == null) {
            handler = new Handler();
        }
        if (refreshTask == null) {
            refreshTask = new AdStatusChecker(activity);
        }
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    public static void release() {
        if (handler != null) {
            // Removes every pending runnable on the shared handler, including the status loop and
            // the adMode reset cycle, so neither runs again until it is started anew.
            handler.removeCallbacksAndMessages(null);
        }
        try {
            if (facebookInterstitial != null) {
                facebookInterstitial.destroy();
            }
        } catch (Exception e) {

        }
        try {
            if (admobInterstitial != null) {
                admobInterstitial = null;
            }
        } catch (Exception e2) {

        }
        setAdMode(1);
    }

    /**
     * Either shows an interstitial, whose listener answers the callback when the ad closes, or
     * returns after calling callback.onResult(0, 0) at once. For example, adMode 0 during the
     * cooldown falls through below and only requests a reload.
     */
    public static void showInterstitial(ResultCallback callback) {
        if (admobInterstitial != null || facebookInterstitial != null) {
            if (adMode == 1) {
                if (useAdmob) {
                    // The ad is not ready yet: answer the callback now and start a load, so a
                    // later call can show it.
                    if (admobInterstitial == null || !admobInterstitial.isLoaded()) {
                        callback.onResult(0, 0);
                        reloadAds();
                        return;
                    }
                    // A new listener for each show binds this callback. It replaces the
                    // AdClosedListener set in loadInterstitial.
                    admobInterstitial.setAdListener(new InterstitialCallbackListener(callback));
                    admobInterstitial.show();
                    return;
                } else if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.setAdListener(new FacebookInterstitialListener(callback));
                    try {
                        facebookInterstitial.show();
                        return;
                    } catch (Exception e) {
                        // show threw, so the listener will not report a dismissal; the callback is
                        // answered here instead.
                        callback.onResult(0, 0);
                        return;
                    }
                } else {
                    callback.onResult(0, 0);
                    reloadAds();
                    return;
                }
            }
            callback.onResult(0, 0);
            reloadAds();
            return;
        }
        callback.onResult(0, 0);
    }

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Loads only the selected network's interstitial, and only when it exists and is not loaded
     * yet, so an ad that is ready to show is not replaced here. Audience Network exceptions are
     * swallowed.
     */
    public static void reloadAds() {
        if (useAdmob) {
            if (admobInterstitial != null && !admobInterstitial.isLoaded()) {
                admobInterstitial.loadAd(createAdRequest());
            }
            return;
        }
        try {
            if (facebookInterstitial != null && !facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.loadAd();
            }
        } catch (Exception e) {
        }
    }

    public static void loadInterstitial(Activity activity) {
        if (admobInterstitial == null) {
            admobInterstitial = new InterstitialAd(activity);
        }
        // The unit id is set only while it is empty, so the reused AdMob instance keeps its first
        // id.
        String adUnitId = admobInterstitial.getAdUnitId();
        if (adUnitId == null || adUnitId.equals("")) {
            if (useAdmob) {
                admobInterstitial.setAdUnitId(getAdmobInterstitialId(activity));
            } else {
                admobInterstitial.setAdUnitId("11");
            }
        }
        admobInterstitial.setAdListener(new AdClosedListener());
        // A new Audience Network interstitial is created on every call, unlike the reused AdMob
        // one, so the previous one is destroyed first.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, facebookInterstitialId);
        reloadAds();
        // Starts the reset cycle: reloadRunnable sets adMode to 1 right away and then reposts
        // itself every RELOAD_DELAY_MS.
        handler.post(reloadRunnable);
    }


    public static int setAdMode(int mode) {
        adMode = mode;
        return mode;
    }

    public static void init(Context context) {
        useAdmob = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(adsPrefKey, true);
        facebookBannerId = "11";
        facebookInterstitialId = "11";
        AudienceNetworkAds.initialize(context);
    }


    /**
     * Builds a new AdMob banner on each call. It uses the banner either directly or as the
     * fallback for an Audience Network failure. The activity's layout must contain
     * adView_container, since findViewById otherwise returns null.
     */
    public static void loadBanner(Activity activity) {
        AdView admobBanner = new AdView(activity);
        String adUnitId = admobBanner.getAdUnitId();
        if (adUnitId == null || adUnitId.equals("")) {
            admobBanner.setAdSize(AdSize.BANNER);
            admobBanner.setAdUnitId(getAdmobBannerId(activity));
        }
        RelativeLayout layout = activity.findViewById(R.id.adView_container);
        if (useAdmob) {
            layout.removeAllViews();
            try {
                layout.addView(admobBanner);
            } catch (Exception e) {
            }
            admobBanner.loadAd(createAdRequest());
            admobBanner.setAdListener(new AdmobBannerFallbackListener(layout, activity));
            return;
        }
        layout.removeAllViews();
        com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(activity, facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        try {
            layout.addView(facebookBanner);
        } catch (Exception e2) {
        }
        // The AdMob banner built above, which was never added to a view, is handed over as the
        // fallback.
        facebookBanner.setAdListener(new FacebookBannerFallbackListener(facebookBanner, layout, admobBanner));
        facebookBanner.loadAd();
    }

    public static String getAdmobBannerId(Context context) {
        return "ca-app-pub-0000000000000000/2222222222";
    }

    public static String getAdmobInterstitialId(Context context) {
        return "ca-app-pub-0000000000000000/1111111111";
    }

    public static String getAdmobAppId(Context context) {
        return "ca-app-pub-0000000000000000~0000000000";
    }

    public static String getFacebookBannerId() {
        return facebookBannerId;
    }

}
