/*
 * Wraps two platform calls that take fixed integer arguments: one creates a notification channel
 * from the given id and name, and the other registers a broadcast receiver and returns the
 * platform's Intent result.
 */
package app.notification;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.media3.session.z_2;

public final class AndroidCompatHelper {
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }

    public static Intent registerReceiverCompat(Context context, z_2.f_2 receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, 4);
    }
}
