/*
 * Schedules local notifications with AlarmManager and posts them when the alarm fires. startAlarm
 * builds a broadcast PendingIntent for this receiver that carries title and label extras, sets it
 * as a one-time or daily alarm, and records it in the static piList. clearNotification cancels
 * every shown notification and every alarm in that list. onReceive turns the extras into a
 * notification that opens MainActivity. startAlarm reads MainActivity.activity, so that field must
 * be set before it is called.
 */
package com.seltelix.jymf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * The seconds value is an offset from now in wall-clock time; for example, seconds 3600
	 * schedules the first firing one hour after the call.
	 */
	public static void startAlarm(String name, String title, String label, int seconds,int id, boolean repeatFlag) {
		Activity activity = MainActivity.activity;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, seconds);
		long firstTime = calendar.getTimeInMillis();
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(activity, AlarmReceiver.class);
		i.putExtra("name", name);
		i.putExtra("title", title);
		i.putExtra("label", label);
		i.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		// Extras do not make PendingIntents distinct, so a later call with the same id reuses this
		// PendingIntent with the new extras and replaces the earlier alarm.
		PendingIntent pi = PendingIntent.getBroadcast(activity, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		if (repeatFlag) {
			// A repeating alarm fires at firstTime and then once every day until it is cancelled.
			am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, AlarmManager.INTERVAL_DAY, pi);
		} else {
			am.set(AlarmManager.RTC_WAKEUP, firstTime, pi);
		}
		piList.add(pi);
	}

	/**
	 * This list lives only in memory, so clearNotification can cancel only alarms scheduled since
	 * the process started.
	 */
	public static List<PendingIntent> piList = new ArrayList<PendingIntent>();

	public static void clearNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		for (PendingIntent pi : piList) {
			am.cancel(pi);
		}
		piList.clear();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			// If MainActivity cannot be loaded, the method returns without posting a notification.
			context.getClassLoader().loadClass("com.seltelix.jymf.MainActivity");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Bundle bundle = intent.getExtras();

		// Math.random() gives a value in [0,1), so id falls in 1..10000. It serves as both the
		// notification id and the request code, so notifications usually stay separate unless the
		// same value repeats.
		int id = (int) (Math.random() * 10000) + 1;
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, new Intent(context, MainActivity.class), 0);

		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentText((String) bundle.get("label"));
		builder.setContentTitle((String) bundle.get("title"));
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appInfo.icon));
		builder.setSmallIcon(appInfo.icon);
		builder.setAutoCancel(true);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentIntent(pendingIntent);
		builder.setOngoing(false);
		notificationManager.notify(id, builder.build());
	}
}
