/*
 * Acts on the switch's state after the click. The static MainActivity.isSwitchOn is set first,
 * since other listeners read it before starting the service. Turning on leaves the start to
 * MainActivity.AccessPermission, which, as MainActivityTest shows, starts nothing while overlays
 * are denied.
 */
package app.listener;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.elrato.eyecare.bluelightfilter.ServiceBackground;
import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

/**
 * The filter switch: on starts the filter where overlays are allowed; off sends the service a
 * transparent colour.
 */
public class ServiceSwitchListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServiceSwitchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (((SwitchCompat) view).isChecked()) {
            MainActivity.isSwitchOn = true;
            MainActivity.AccessPermission(activity);
        } else {
            MainActivity.isSwitchOn = false;
            Intent intent = new Intent(activity, ServiceBackground.class);
            // For this intent the service paints the overlay fully transparent and shows 0%.
            intent.putExtra("ON", "Off");
            intent.putExtra("background", "#00000000");
            intent.putExtra("persent", 0);
            ContextCompat.startForegroundService(activity, intent);
        }
    }
}
