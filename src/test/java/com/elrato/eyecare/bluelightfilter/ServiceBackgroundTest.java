/*
 * Checks that ServiceBackground owns exactly one overlay window and one foreground notification
 * for its lifetime. The first test counts views in the shadow window manager across repeated
 * starts and across destroy. The second test calls the service's removal and low-memory callbacks,
 * then reads the next recorded service start after each call.
 */
package com.elrato.eyecare.bluelightfilter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static com.elrato.eyecare.bluelightfilter.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceBackgroundTest {

    @Test
    public void oneOverlayPerServiceWithATappableForegroundNotification() {
        launch();
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        Intent on = new Intent(app(), ServiceBackground.class).putExtra("ON", "ON");
        // The same "ON" intent is delivered twice, with start IDs 1 and 2. The window count still
        // rises by only one, so a repeated start does not add a second overlay.
        ServiceController<ServiceBackground> controller = Robolectric.buildService(ServiceBackground.class, on).create();
        controller.startCommand(0, 1).startCommand(0, 2);
        assertEquals(before + 1, windows.getViews().size());

        // The notification names the channel "appServiceChannel", and that channel must also be
        // registered with NotificationManager. Tapping the notification opens MainActivity.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("appServiceChannel", notification.getChannelId());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("appServiceChannel"));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A sticky restart brings no intent and leaves the overlay as it was.
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(null, 0, 3));

        // Destroying the service removes its overlay, bringing the count back to where it started.
        controller.destroy();
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void restartsItselfWhenItsTaskIsRemovedOrMemoryIsLow() {
        launch();
        ServiceBackground service = runService(new Intent(app(), ServiceBackground.class).putExtra("ON", "ON"));
        // nextStartedService takes one entry off the recorded starts, so each of the two checks
        // sees the restart caused by the call just before it.
        service.onTaskRemoved(new Intent());
        assertEquals(ServiceBackground.class.getName(), nextStartedService().getComponent().getClassName());
        service.onLowMemory();
        assertEquals(ServiceBackground.class.getName(), nextStartedService().getComponent().getClassName());
    }
}
