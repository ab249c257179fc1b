/*
 * Runnable that passes false to MyBaseActivityWithAds.setAdsVisible for the held activity, so the
 * call can be posted to a handler.
 */
package app.ads;

import com.elrato.eyecare.bluelightfilter.ads.MyBaseActivityWithAds;

public class ActivityAdHider implements Runnable {
    public final MyBaseActivityWithAds activity;

    public ActivityAdHider(MyBaseActivityWithAds myBaseActivityWithAds) {
        this.activity = myBaseActivityWithAds;
    }

    @Override
    public void run() {
        MyBaseActivityWithAds.setAdsVisible(this.activity, false);
    }
}
