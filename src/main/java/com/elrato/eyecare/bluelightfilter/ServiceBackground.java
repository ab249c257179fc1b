/*
 * Long-running service that keeps a colored overlay window on screen and shows a notification for
 * it. onCreate inflates the overlay, registers with ColorDispatcher and adds the window.
 * onStartCommand builds the notification from the stored content mode. With an "ON" extra it
 * colors the overlay from the first stored FilterItem; with "Off" it uses the intent's
 * "background" extra; either way it then enters the foreground. onDestroy removes the window and
 * unregisters; onLowMemory and onTaskRemoved each send a new start request for the service.
 */
package com.elrato.eyecare.bluelightfilter;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import app.callback.ColorListener;
import app.dao.SettingDao;
import app.dao.StatusDao;
import app.model.ColorDispatcher;
import app.model.FilterItem;
import app.model.ModeState;

import com.elrato.eyecare.bluelightfilter.activity.MainActivity;

import java.util.List;

public class ServiceBackground extends Service implements ColorListener
{
    public String colorValue = "";
    public FrameLayout backgroundFrame;
    public View overlayView;
    public WindowManager windowManager;
    public StatusDao repository;
    public List<FilterItem> filters;
    /**
     * Called through ColorDispatcher.dispatch while this service is registered. Only the begin
     * color is kept, in colorValue, and the overlay is not recolored here.
     */
    @Override
    public void onColorChanged(String beginColor, String endColor)
    {
      colorValue = beginColor;
    }

    /**
     * onCreate runs once per instance before the first onStartCommand, so backgroundFrame already
     * exists when onStartCommand colors it. The lint suppression covers inflating with a null
     * parent.
     */
    @SuppressLint("InflateParams")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate()
    {
        super.onCreate();
        LayoutInflater inflater = LayoutInflater.from(this);
        overlayView = inflater.inflate(R.layout.layout_background_color, null, false);
        backgroundFrame = overlayView.findViewById(R.id.frameBackground);
        // The singleton holds one listener, so this replaces any earlier registration.
        ColorDispatcher.getInstance().setListener(this);
        WindowManager.LayoutParams params;
        // TYPE_APPLICATION_OVERLAY is used from O on and TYPE_PHONE before it. Neither window
        // takes focus or touches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params = new WindowManager.LayoutParams(8192,
                8192, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        else
            params = new WindowManager.LayoutParams(8192,
                8192, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        // Adding this window needs the draw-over-other-apps permission, or the window manager
        // rejects it.
        windowManager.addView(overlayView, params);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null makes the service unbindable; it is only ever started.
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // stopForeground(false) drops foreground status but leaves the notification posted.
        stopForeground(false);
        stopSelf();
        Log.d("KiemTra", "123456");
        if (overlayView != null)
        {
            windowManager.removeView(overlayView);
        }
        // Clearing the listener turns later dispatch calls into no-ops instead of reaching a
        // destroyed service.
        ColorDispatcher.getInstance().setListener(null);

    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        // If the service is still alive, this start request arrives in onStartCommand without an
        // "ON" extra. That only rebuilds the notification and returns sticky, with no foreground
        // change.
        Intent intent = new Intent(getApplicationContext(), ServiceBackground.class);
        intent.setPackage(getPackageName());
        startService(intent);
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A fixed id means every startForeground call replaces the same notification.
        int id = 101;
        SettingDao settingDao = new SettingDao(this);
        // Only the first settings row is used; an empty list throws IndexOutOfBoundsException.
        ModeState setting = settingDao.getAllSettings().get(0);
        int mode = setting.getContentNotification();

        RemoteViews view = null;
        // Modes 0 to 3 each pick a layout. Any other value leaves view null.
        switch (mode)
        {
            case 0:
                view = new RemoteViews(getPackageName(), R.layout.layout_notification_0);
                break;
            case 1:
                view = new RemoteViews(getPackageName(), R.layout.layout_notification_mot);
                break;
            case 2:
                view = new RemoteViews(getPackageName(), R.layout.layout_notification_hai);
                break;
            case 3:
                view = new RemoteViews(getPackageName(), R.layout.layout_activity_ba);
                break;
        }

        Intent action = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity. FLAG_UPDATE_CURRENT reuses request code
        // 100.
        PendingIntent pending = PendingIntent.getActivity(this, 100,  action, PendingIntent.FLAG_UPDATE_CURRENT);
        String appServiceChannel = "appServiceChannel";
        // From O on, notifications need a channel. Creating one again with the same id does not
        // make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(appServiceChannel, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, appServiceChannel)
                .setContentTitle("")
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_app)
                .setContent(view)
                .setContentIntent(pending)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // The expanded notification uses the same layout as the collapsed one.
            notification.bigContentView = view;
        }
        // a sticky restart delivers a null intent
        String button = intent != null ? intent.getStringExtra("ON") : null;
        // Only an intent with an "ON" extra changes the overlay and enters the foreground. A
        // sticky restart or a plain start request falls through to the return.
        if (button != null)
        {
            if (button.equals("ON"))
            {
                // Uses the first stored status: prefix plus suffix gives the frame color, the
                // alpha string sets the opacity of the whole frame, and the percent is shown as
                // text, for example 40 becomes "40%".
                repository = new StatusDao(this);
                filters = repository.getAllStatuses();
                String color = filters.get(0).getColorPrefix() + filters.get(0).getColorSuffix();
                backgroundFrame.setBackgroundColor(Color.parseColor(color));
                // Float.parseFloat throws on a null or non-numeric alpha. A value such as "0.4"
                // makes the frame 40% opaque.
                float alpha = Float.parseFloat(filters.get(0).getAlpha());
                backgroundFrame.setAlpha(alpha);
                int percent = filters.get(0).getPercent();
                view.setTextViewText(R.id.txtNotifi, percent + "%");
                startForeground(id, notification);
            }
            else if (button.equals("Off"))
            {
                // The percent is read under the key "persent". If it is missing, the notification
                // shows "0%".
                String backColor = intent.getStringExtra("background");
                int percent = intent.getIntExtra("persent", 0);
                backgroundFrame.setBackgroundColor(Color.parseColor(backColor));
                view.setTextViewText(R.id.txtNotifi, percent + "%");
                startForeground(id, notification);
            }

        }
        // START_STICKY makes the system recreate a killed service and call this method with a null
        // intent, which the extra check above handles.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Runs when the app's task is removed, for example swiped from recents, and then sends a
        // new start request for this service.
        Log.d("KiemTra", "123456789");
        super.onTaskRemoved(rootIntent);
        Intent intent = new Intent(getApplicationContext(), ServiceBackground.class);
        intent.setPackage(getPackageName());
        startService(intent);
    }
}
