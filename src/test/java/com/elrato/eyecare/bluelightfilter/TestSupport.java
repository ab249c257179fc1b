/*
 * Shared steps for the app's tests. They launch the main screen with a known switch state and run
 * the main looper. They build and start ServiceBackground directly, and read the views of its
 * foreground notification and overlay.
 */
package com.elrato.eyecare.bluelightfilter;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens and the service the way the app joins them, and reads what they show.
 */
final class TestSupport {
    /**
     * isSwitchOn is static and some tests set it to false. Setting it here, before each build,
     * keeps one test's value from leaking into the next.
     */
    static MainActivity launch() {
        MainActivity.isSwitchOn = true;
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs main-looper tasks that fall due within the next second of simulated time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent nextStartedService() {
        return shadowOf(app()).getNextStartedService();
    }

    /**
     * Builds the service, creates it and delivers the intent once with start ID 1. The service is
     * never destroyed here.
     */
    static ServiceBackground runService(Intent intent) {
        return Robolectric.buildService(ServiceBackground.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Inflates the notification's RemoteViews with no parent, so tests can find its child views.
     */
    static View notificationView(Service service) {
        return shadowOf(service).getLastForegroundNotification().contentView.apply(service, null);
    }

    static String notificationText(Service service) {
        return ((TextView) notificationView(service).findViewById(R.id.txtNotifi)).getText().toString();
    }

    /**
     * Expects the frameBackground background to be a ColorDrawable; any other drawable makes the
     * cast throw.
     */
    static int overlayColor(View overlay) {
        return ((ColorDrawable) overlay.findViewById(R.id.frameBackground).getBackground()).getColor();
    }
}
