/*
 * Turns each broadcast it receives into one notification showing the app name and a fixed text,
 * which opens SplashScreen when tapped; the incoming intent's contents are not read.
 */
package com.obroria.goodmorningimage.commonclasses;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obroria.goodmorningimage.SplashScreen;
import com.obroria.goodnightimages.R;

/**
 * The daily alarm: a notification that today's images are ready; it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openIntent = new Intent(context, SplashScreen.class);
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP removes
        // any screens above an existing SplashScreen.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT makes every alarm reuse one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icons)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_images_ready))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each new notification replace the previous one instead of stacking
        // beside it.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
