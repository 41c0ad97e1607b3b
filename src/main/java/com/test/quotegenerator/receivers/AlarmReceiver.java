/*
 * Handles each notification alarm by showing one randomly chosen message in the selected language.
 * It then schedules the next alarm so the chain continues.
 */
package com.test.quotegenerator.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsLocalNotifications;

import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Alarm received");
        PrefManager prefManager = PrefManager.instance();
        if (prefManager.isNotificationsEnabled() && prefManager.getNotifications() != null) {
            List<String> messages = prefManager.getNotifications().getMessages(prefManager.getSelectedLanguage());
            // nextInt(size) yields an index from 0 to size-1, so with three messages it picks
            // index 0, 1 or 2.
            if (messages != null && messages.size() > 0) {
                UtilsLocalNotifications.showNotification(context, messages.get(new Random().nextInt(messages.size())));
            }
        }
        // Runs even when notifications are off or no messages exist, so rescheduling is never
        // skipped.
        AnalyticsHelper.sendAppEvent("NotificationReceived");
        UtilsLocalNotifications.setupAlarmByTime(context, UtilsLocalNotifications.getNextNotificationTime());
    }
}
