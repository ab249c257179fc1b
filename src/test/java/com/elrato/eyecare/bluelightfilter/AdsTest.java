/*
 * Robolectric tests of AdManager as driven by the launched main screen, using TestSupport's
 * launch, app and idle helpers. They check which banner ends up in the container, that no banner
 * appears while offline, that opening a second screen leaves only one refresh loop queued, and
 * that showInterstitial calls back at once when it cannot show.
 */
package com.elrato.eyecare.bluelightfilter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;
import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdManager;
import app.ads.ResultCallback;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void failedAdmobBannerFallsBackToAudienceNetwork() {
        // By default the container ends with exactly one com.facebook.ads banner, and the Google
        // Mobile Ads interstitial is built with the app's interstitial ID.
        RelativeLayout banner = launch().findViewById(R.id.adView_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(AdManager.getAdmobInterstitialId(app()), AdManager.admobInterstitial.getAdUnitId());
    }

    @Test
    public void failedAudienceNetworkBannerFallsBackToAdmob() {
        // commit writes synchronously, so the flag is in place before launch.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("key_ads", false).commit();
        RelativeLayout banner = launch().findViewById(R.id.adView_container);
        assertEquals(1, banner.getChildCount());
        com.google.android.gms.ads.AdView admob = (com.google.android.gms.ads.AdView) banner.getChildAt(0);
        assertEquals(AdManager.getAdmobBannerId(app()), admob.getAdUnitId());
    }

    @Test
    public void noBannerWithoutNetwork() {
        // A null active network makes NetworkUtils.isOnline return false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.adView_container)).getChildCount());
        assertFalse(activity.adsVisible);
    }

    @Test
    public void openingSettingsKeepsOneNetworkStatusLoop() {
        launch();
        Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        int loops = 0;
        // Each queued Message links to the next through its next field. Counting entries whose
        // callback is refreshTask shows the loop is posted once, not once per screen.
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() == AdManager.refreshTask) {
                loops++;
            }
        }
        assertEquals(1, loops);
    }

    @Test
    public void interstitialAnswersAtOnceWhenNothingIsLoadedOrDuringCooldown() {
        launch();
        // A one-element array lets the anonymous callback change the count.
        final int[] answers = {0};
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object result, int status) {
                answers[0]++;
            }
        };
        // Each case must answer before showInterstitial returns, since the count is checked right
        // after.
        AdManager.showInterstitial(callback);
        assertEquals(1, answers[0]);
        AdManager.setAdMode(0);
        AdManager.showInterstitial(callback);
        assertEquals(2, answers[0]);
        AdManager.setAdMode(1);
        AdManager.useAdmob = false;
        AdManager.showInterstitial(callback);
        assertEquals(3, answers[0]);
    }
}
