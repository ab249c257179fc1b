/*
 * Ties the banner status loop to the time the screen is visible. onResume posts the checker on the
 * handler. onPause removes it and then runs the hider directly, before super.onPause. adsVisible
 * is written through the static setter.
 */
package com.elrato.eyecare.bluelightfilter.ads;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import app.ads.ActivityAdChecker;
import app.ads.ActivityAdHider;

/**
 * Base of the screens that show a banner: while the screen shows, its status loop loads a banner
 * whenever the device comes online.
 */
public class MyBaseActivityWithAds extends AppCompatActivity {
    /**
     * Whether the device was online at the last check of the status loop.
     */
    public boolean adsVisible;
    public Handler handler = new Handler();
    public Runnable statusRunnable = new ActivityAdChecker(this);

    public static void setAdsVisible(MyBaseActivityWithAds activity, boolean visible) {
        activity.adsVisible = visible;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(statusRunnable);
    }

    @Override
    protected void onPause() {
        // Removed first, so no queued check can run after the hider.
        handler.removeCallbacks(statusRunnable);
        new ActivityAdHider(this).run();
        super.onPause();
    }
}
