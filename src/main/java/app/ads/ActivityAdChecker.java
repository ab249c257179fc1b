/*
 * Polls the network for one activity. When the device is online but the activity's adsVisible flag
 * is false, it loads a banner into that activity. It then records the current online state and
 * reposts the activity's statusRunnable on its handler after 4000 ms.
 */
package app.ads;

import com.elrato.eyecare.bluelightfilter.ads.MyBaseActivityWithAds;

public class ActivityAdChecker implements Runnable {
    public final MyBaseActivityWithAds activity;

    public ActivityAdChecker(MyBaseActivityWithAds myBaseActivityWithAds) {
        this.activity = myBaseActivityWithAds;
    }

    @Override
    public void run() {
        if (!activity.adsVisible && NetworkUtils.isOnline(activity.getApplicationContext())) {
            AdManager.loadBanner(activity);
        } else if (activity.adsVisible) {
            NetworkUtils.isOnline(activity.getApplicationContext());
        }
        if (NetworkUtils.isOnline(activity.getApplicationContext())) {
            activity.adsVisible = true;
        } else {
            activity.adsVisible = false;
        }
        activity.handler.postDelayed(activity.statusRunnable, 4000);
    }
}
