/*
 * Receives the alarm broadcasts scheduled by AlarmScheduler and draws a full-screen colored
 * overlay window that takes no focus or touches. onReceive reads the "COLOR" hex and the "Percent"
 * index, then looks up a transparency prefix in ColorTable.transparencyValues. It removes any
 * overlay left by the previous broadcast, inflates a new one, adds it to the window manager and
 * colors its frame. The view and window manager are static because every broadcast gets a new
 * receiver instance, and only static fields let one call remove the window added by the one
 * before.
 */
package com.elrato.eyecare.bluelightfilter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.dao.StatusDao;
import app.model.FilterItem;
import app.ui.ColorTable;

import java.util.List;

/**
 * Alarm receiver that shows one colored overlay window, replacing the previous alarm's window.
 */
public class NotificationListener extends BroadcastReceiver
{
    public String colorValue = "";
    public FrameLayout backgroundFrame;
    public static WindowManager windowManager;
    public StatusDao repository;
    public static View overlayView;
    public List<FilterItem> filters;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String color = intent.getStringExtra("COLOR");
        int percent = intent.getIntExtra("Percent", 0);
        // The percent is used directly as an array index, so it must be within the bounds of
        // transparencyValues; a missing extra defaults to index 0.
        String transparencyValue = ColorTable.transparencyValues[percent];
        Log.d("KiemTra", transparencyValue);
        // Each receiver instance is new, so the last alarm's window is kept in static fields.
        if (overlayView != null)
            windowManager.removeView(overlayView);
        LayoutInflater inflater = LayoutInflater.from(context);
        overlayView = inflater.inflate(R.layout.layout_background_color, null, false);
        backgroundFrame = overlayView.findViewById(R.id.frameBackground);
        WindowManager.LayoutParams params;
        // API levels above N_MR1 use TYPE_APPLICATION_OVERLAY, and older ones use TYPE_PHONE. Both
        // sets of flags let input pass through to the apps below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            params = new WindowManager.LayoutParams(8192,
                8192, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        else
            params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        // This is assigned only after removeView, so the removal above uses the manager stored by
        // the previous broadcast, which is the one that added that view.
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, params);
        // The transparency prefix goes in front of the color string. Color.parseColor throws
        // IllegalArgumentException if the joined string is not a color format it accepts.
        backgroundFrame.setBackgroundColor(Color.parseColor(transparencyValue + color));
    }
}
