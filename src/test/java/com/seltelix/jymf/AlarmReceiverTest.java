/*
 * Tests the local notifications of AlarmReceiver on a started MainActivity. startAlarm schedules
 * an RTC_WAKEUP alarm whose PendingIntent carries name, title and label extras to AlarmReceiver.
 * Firing that PendingIntent makes the receiver post a notification that opens MainActivity.
 * clearNotification cancels both the posted notifications and the scheduled alarms.
 */
package com.seltelix.jymf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The game schedules local notifications on the started MainActivity, the alarm's broadcast
 * posts the notification, and clearNotification takes everything back.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private MainActivity activity;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void start() {
        // piList is static and outlives each test, so it is cleared first; otherwise
        // PendingIntents from an earlier test would remain in it.
        AlarmReceiver.piList.clear();
        activity = TestSupport.startAgreed();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void startAlarmSchedulesOnceOrDaily() {
        // startAlarm computes the trigger time from the clock, so the time is bounded by readings
        // taken before and after the calls. A delay of 3600 must land between before + 3,600,000
        // ms and after + 3,600,000 ms.
        long before = System.currentTimeMillis();
        // According to the assertions, the fourth argument is a delay in seconds and the last
        // argument chooses a daily repeat.
        AlarmReceiver.startAlarm("energy", "Energy full", "Come back and play", 3600, 1, false);
        AlarmReceiver.startAlarm("daily", "Daily reward", "Your reward is waiting", 60, 2, true);
        long after = System.currentTimeMillis();

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Alarms are found by their name extra, so the test does not depend on the order of the
        // scheduled list.
        ScheduledAlarm once = alarmWithName(scheduled, "energy");
        assertEquals(AlarmManager.RTC_WAKEUP, once.getType());
        assertTrue(once.getTriggerAtMs() >= before + 3600_000 && once.getTriggerAtMs() <= after + 3600_000);
        // An interval of 0 is a one-shot alarm; the daily alarm must repeat every
        // AlarmManager.INTERVAL_DAY.
        assertEquals(0, once.getIntervalMs());
        Intent onceIntent = shadowOf(once.operation).getSavedIntent();
        assertEquals("Energy full", onceIntent.getStringExtra("title"));
        assertEquals("Come back and play", onceIntent.getStringExtra("label"));
        assertEquals(AlarmReceiver.class.getName(), onceIntent.getComponent().getClassName());

        ScheduledAlarm daily = alarmWithName(scheduled, "daily");
        assertTrue(daily.getTriggerAtMs() >= before + 60_000 && daily.getTriggerAtMs() <= after + 60_000);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        Intent dailyIntent = shadowOf(daily.operation).getSavedIntent();
        assertEquals("Daily reward", dailyIntent.getStringExtra("title"));
        assertEquals("Your reward is waiting", dailyIntent.getStringExtra("label"));
    }

    @Test
    public void firedAlarmPostsNotificationThatOpensMainActivity() throws Exception {
        AlarmReceiver.startAlarm("energy", "Energy full", "Come back and play", 3600, 1, false);
        // Only one alarm is scheduled here, so the next scheduled alarm is the one just set.
        fire(alarms.getNextScheduledAlarm().operation);

        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Energy full", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back and play", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The small icon is expected to be the app's own icon from its ApplicationInfo.
        assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());
        // The flag bit must be set, so that tapping the notification removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        PendingIntent content = notification.contentIntent;
        assertTrue(shadowOf(content).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(content).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void clearNotificationCancelsNotificationsAndAlarms() throws Exception {
        AlarmReceiver.startAlarm("energy", "Energy full", "Come back and play", 3600, 1, false);
        AlarmReceiver.startAlarm("daily", "Daily reward", "Your reward is waiting", 60, 2, true);
        // the same id again updates the first alarm instead of adding one
        AlarmReceiver.startAlarm("energy", "Energy full", "Really full now", 7200, 1, false);
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Firing one alarm posts a notification, so the clear below has both a notification and
        // alarms to take back.
        fire(alarms.getNextScheduledAlarm().operation);
        assertEquals(1, notifications.size());

        // A single call must undo both kinds of state checked below.
        AlarmReceiver.clearNotification(activity);

        assertEquals(0, notifications.size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** Delivers the alarm's broadcast as AlarmManager does when it goes off. */
    private void fire(PendingIntent operation) throws Exception {
        // send() delivers the saved broadcast, and idling then runs the receiver on the main
        // looper.
        operation.send();
        TestSupport.idle();
    }

    private static ScheduledAlarm alarmWithName(List<ScheduledAlarm> scheduled, String name) {
        for (ScheduledAlarm alarm : scheduled) {
            if (name.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("name"))) {
                return alarm;
            }
        }
        // Failing with the name makes a missing alarm easy to tell apart from a wrong field.
        throw new AssertionError("no alarm named " + name);
    }
}
