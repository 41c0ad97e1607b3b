/*
 * Checks the daily notification path with Robolectric shadows: a settings row is tapped, a boot
 * broadcast makes the app set an alarm, and firing that alarm posts a notification or not and sets
 * the next alarm. alarms() and notifications() read the shadow alarm and notification managers of
 * the app context. Both tests wait until PrefManager returns notification settings before opening
 * SettingsActivity. The tapped notification's intent is then launched to check which quote the
 * main screen opens on.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestCase {

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps row n of a settings group. */
    private static void pick(Activity settings, int container, int row) {
        ((ViewGroup) settings.findViewById(container)).getChildAt(row).performClick();
        idle();
    }

    /** Boots the device, then fires the alarm the app set; checks that a next alarm is set. */
    private static void bootAndFireAlarm() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull("boot sets the alarm", alarm);
        // The alarm has to lie in the future.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        alarms().fireAlarm(alarm);
        idle();
        // After firing, a different scheduled alarm has to be pending, so each alarm sets up the
        // next one.
        assertNotSame("the alarm sets the next one", alarm, alarms().peekNextScheduledAlarm());
        assertNotNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void alarmShowsTextInChosenLanguageAndOpensItAsFirstQuote() {
        waitFor(() -> PrefManager.instance().getNotifications() != null);
        // The texts expected below are French, so row 1 of the language group is the language that
        // gives them.
        pick(launch(SettingsActivity.class), R.id.container_language, 1);

        bootAndFireAlarm();

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, Arrays.asList("Quelqu'un aimerait avoir de vos nouvelles aujourd'hui.",
                "Un mot gentil prend une minute. Envoyez-en un !", "De nouveaux textes vous attendent.").contains(text));

        // The intent inside the notification's PendingIntent, launched as if the user had tapped
        // it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = launch(MainActivity.class, tap);
        if (main.isFinishing()) { // the language change asked the main screen to restart
            main = launch(MainActivity.class, nextStarted());
        }
        ViewPager quotes = main.findViewById(R.id.vp_quotes);
        waitFor(() -> quotes.getAdapter() != null && quotes.getChildCount() > 0);
        assertEquals(0, quotes.getCurrentItem());
        // The first page of the quote pager has to show the notification's own text.
        assertEquals(text, ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_quote)).getText().toString());
    }

    @Test
    public void notificationsOffShowNothingButKeepTheAlarm() {
        waitFor(() -> PrefManager.instance().getNotifications() != null);
        // Row 1 of the notifications group switches notifications off.
        pick(launch(SettingsActivity.class), R.id.container_notifications, 1);

        bootAndFireAlarm();

        // No notification, although bootAndFireAlarm has already checked that the alarm fired and
        // set the next one.
        assertEquals(0, notifications().size());
    }
}
