/*
 * Tests the settings screen, opened the way a user reaches it: from the main screen's drawer,
 * using the intent that MainActivity started. The dim bar stores a level and an alpha in
 * StatusDao. Releasing the bar restarts ServiceBackground only while MainActivity.isSwitchOn is
 * true. The pause button stops the service and starts it again after a countdown thread. Several
 * tests set the static switch flag, which launch() sets back before each screen is built.
 */
package com.elrato.eyecare.bluelightfilter;

import android.content.Intent;
import android.view.View;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;
import com.elrato.eyecare.bluelightfilter.activity.NotificationActivity;
import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dao.StatusDao;
import app.listener.InterstitialAdListener;
import app.model.FilterItem;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Opens the settings screen from the main screen's drawer. */
    private SettingActivity openSettings() {
        MainActivity main = launch();
        // The drawer item itCaiDat makes MainActivity start the settings activity. That intent is
        // then used to build SettingActivity, so the screen gets whatever extras MainActivity put
        // in it.
        main.navigationView.getMenu().performIdentifierAction(R.id.itCaiDat, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void dimBarStoresLevelAndAlphaThatTheOverlayTakes() {
        SettingActivity activity = openSettings();
        // The bar tops out at 75. Both checks fit alpha = 1 − level/100: a level of 40 gives
        // "0.6", and a level of 75 gives "0.25".
        assertEquals(75, activity.skDoMo.getMax());
        activity.skDoMo.setProgress(40);
        assertEquals("40%", activity.txtPhanTram.getText().toString());
        FilterItem stored = new StatusDao(activity).getAllStatuses().get(0);
        assertEquals(40, stored.getLevel());
        assertEquals("0.6", stored.getAlpha());

        // setProgress does not call onStopTrackingTouch, so the test calls it directly. The
        // release starts the service, and the test runs it with that same intent, so the overlay
        // frame takes the stored alpha of 0.6.
        shadowOf(activity.skDoMo).getOnSeekBarChangeListener().onStopTrackingTouch(activity.skDoMo);
        ServiceBackground service = runService(nextStartedService());
        assertEquals(0.6f, service.backgroundFrame.getAlpha(), 0.001f);

        activity.skDoMo.setProgress(75);
        assertEquals("0.25", new StatusDao(activity).getAllStatuses().get(0).getAlpha());
        // With the switch flag off, releasing the bar starts no service.
        MainActivity.isSwitchOn = false;
        shadowOf(activity.skDoMo).getOnSeekBarChangeListener().onStopTrackingTouch(activity.skDoMo);
        assertNull(nextStartedService());
    }

    @Test
    public void entriesOpenModeDialogNotificationsAndBack() {
        SettingActivity activity = openSettings();
        // txtCheDo opens a dialog, lnTBao starts NotificationActivity and imgBack finishes the
        // screen.
        activity.txtCheDo.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.lnTBao.performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.imgBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseStopsTheFilterAndStartsItAgainEachTime() throws Exception {
        SettingActivity activity = openSettings();
        // Two rounds show that the pause can be used again after the first countdown ends.
        for (int round = 0; round < 2; round++) {
            activity.tamDung60s.performClick();
            assertEquals(View.GONE, activity.tamDung60s.getVisibility());
            assertEquals(View.VISIBLE, activity.runService.getVisibility());
            assertEquals(ServiceBackground.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
            // countdown is a thread, and joining it, with a 10 second limit, waits for it to end.
            // Idling then runs the UI updates it posted, which reset the label to "0s", swap the
            // two views back and restart the service with the "ON" extra.
            activity.countdown.join(10000);
            idle();
            assertEquals("0s", activity.txtStart.getText().toString());
            assertEquals(View.VISIBLE, activity.tamDung60s.getVisibility());
            assertEquals(View.GONE, activity.runService.getVisibility());
            assertEquals("ON", nextStartedService().getStringExtra("ON"));
        }
    }

    @Test
    public void pauseDoesNothingWhileTheSwitchIsOff() {
        SettingActivity activity = openSettings();
        MainActivity.isSwitchOn = false;
        activity.tamDung60s.performClick();
        assertEquals(View.VISIBLE, activity.tamDung60s.getVisibility());
        // With the switch flag off, the click leaves the button visible and stops no service.
        assertNull(shadowOf(app()).getNextStoppedService());
    }

    @Test
    public void closedInterstitialLoadsTheNextOne() {
        SettingActivity activity = openSettings();
        final int[] loads = {0};
        // This subclass counts loadAd calls. It shows that onAdClosed on
        // app.listener.InterstitialAdListener loads the next ad once, through the activity's
        // interstitialAd field.
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
            }
        };
        new InterstitialAdListener(activity).onAdClosed();
        assertEquals(1, loads[0]);
    }
}
