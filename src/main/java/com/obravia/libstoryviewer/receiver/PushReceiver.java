/*
 * On every broadcast, makes sure the notification channel exists, then posts a notification. Its
 * text is the intent's "alarm_message" extra, and tapping it opens the splash screen and dismisses
 * the notification.
 */
package com.obravia.libstoryviewer.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.photoeditor.ai.picart.ArtSplashScreen;
import com.photoeditor.ai.picart.R;

/** The home's reminder: posts the alarm's message as a notification that opens the app. */
public class PushReceiver extends BroadcastReceiver {
    static final String CHANNEL = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on, and creating one that already exists with the same ID
        // does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        Intent open = new Intent(context, ArtSplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with UPDATE_CURRENT reuses and refreshes one PendingIntent, and recent
        // Android versions require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed ID 1 makes each reminder replace the previous one instead of stacking. A
        // missing extra leaves the text empty.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("alarm_message"))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
