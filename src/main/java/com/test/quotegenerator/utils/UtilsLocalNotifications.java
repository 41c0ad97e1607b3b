package com.test.quotegenerator.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.receivers.AlarmReceiver;

import java.util.Calendar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Daily local notification: the texts come from the static API and are kept in PrefManager, an
 * alarm fires AlarmReceiver once a day, and the receiver shows one text and arms the next alarm.
 */
public class UtilsLocalNotifications {

    /**
     * Local hour of the day at which the notification is shown.
     */
    private static final int NOTIFICATION_HOUR = 10;

    private static final String CHANNEL_ID = "daily_quote";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Fetches the notification texts of every language and stores them. On failure the texts
     * stored earlier, if any, are kept.
     */
    public static void loadNotifications() {
        ApiClient.getInstance().getStaticApiService().getNotifications(new Callback<NotificationsModel>() {
            @Override
            public void success(NotificationsModel notificationsModel, Response response) {
                if (notificationsModel != null) {
                    PrefManager.instance().setNotifications(notificationsModel);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Timber.e(error.toString());
            }
        });
    }

    /**
     * Today at NOTIFICATION_HOUR:00 local time if that is still ahead, otherwise tomorrow at the
     * same time, in milliseconds since the epoch.
     */
    public static long getNextNotificationTime() {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, NOTIFICATION_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        return next.getTimeInMillis();
    }

    /**
     * Sets the single alarm that wakes AlarmReceiver at the given time. A new call replaces the
     * pending alarm, because the PendingIntent is the same.
     */
    public static void setupAlarmByTime(Context context, long time) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags());
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * Shows the text as a notification that opens MainActivity. With show_notification_as_first_quote
     * the text goes along and becomes the first quote shown there.
     */
    public static void showNotification(Context context, String text) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (AppConfiguration.isShowNotificationAsFirstQuote()) {
            intent.putExtra(MainActivity.FIRST_QUOTE_TEXT, text);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private static int pendingIntentFlags() {
        // FLAG_IMMUTABLE exists from API 23, and from API 31 the mutability must be stated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
