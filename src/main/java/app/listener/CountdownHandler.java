/*
 * Handles the pause countdown's messages on the main thread, where the settings views may be
 * changed; arg1 holds the seconds left. At 0 it hides the running view, shows the pause button
 * again and starts the service with "ON".
 */
package app.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.activity.SettingActivity;

/**
 * Shows the pause's remaining seconds on the main thread and starts the filter again at 0.
 */
public class CountdownHandler extends Handler {
    public final SettingActivity activity;

    public CountdownHandler(SettingActivity settingActivity) {
        // The main looper is bound explicitly, so messages sent from CountdownRunnable's worker
        // thread are handled there.
        super(Looper.getMainLooper());
        activity = settingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.txtStart.setText(msg.arg1 + "s");
        if (msg.arg1 == 0) {
            activity.runService.setVisibility(View.GONE);
            activity.tamDung60s.setVisibility(View.VISIBLE);
            Intent intent = new Intent(activity, ServiceBackground.class);
            intent.putExtra("ON", "ON");
            activity.startService(intent);
        }
    }
}
