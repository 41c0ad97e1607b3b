/*
 * After boot, schedules the next notification alarm, which starts the chain that AlarmReceiver
 * keeps going.
 */
package com.test.quotegenerator.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.test.quotegenerator.utils.UtilsLocalNotifications;

import timber.log.Timber;

public class StartupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Timber applies this tag only to the next log call, which is the boot message.
        Timber.tag(StartupReceiver.class.getSimpleName());
        Timber.i("Device booted");
        UtilsLocalNotifications.setupAlarmByTime(context, UtilsLocalNotifications.getNextNotificationTime());
    }

}
