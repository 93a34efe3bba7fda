package ccc71.pmw.icons.cpu.wtf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the monitoring app, which is another app and not rebuilt here: under Robolectric
 * it sends the CPU temperature to this plug-in's receiver, as registered in the manifest, and
 * prints what the status bar got. It is the program's start, not a test.
 * Run: mvn -q test -Dtest=HostExample -Dcpu_temp=45 -Dtext="CPU 45°C" [-Drecording=true]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void sendTemperature() {
		Context context = RuntimeEnvironment.getApplication();
		// The explicit component sends the broadcast to this receiver only, as the manifest
		// registers it.
		Intent intent = new Intent().setComponent(new ComponentName(context, pmw_notification.class));
		// Each extra is left out when its property is absent, so the receiver's defaults apply. A
		// non-numeric cpu_temp throws NumberFormatException here.
		if (System.getProperty("cpu_temp") != null)
			intent.putExtra("cpu_temp", Integer.parseInt(System.getProperty("cpu_temp")));
		if (System.getProperty("text") != null)
			intent.putExtra("text", System.getProperty("text"));
		if (System.getProperty("recording") != null)
			intent.putExtra("recording", Boolean.parseBoolean(System.getProperty("recording")));
		context.sendBroadcast(intent);
		// The broadcast is delivered on the main looper. Idling it runs onReceive before the
		// status bar is read, which would otherwise still be empty.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = context.getSystemService(NotificationManager.class);
		for (Notification shown : shadowOf(manager).getAllNotifications()) {
			System.out.println("icon:     "
					+ context.getResources().getResourceEntryName(shown.getSmallIcon().getResId()));
			System.out.println("title:    " + shown.extras.getCharSequence(Notification.EXTRA_TITLE));
			System.out.println("text:     " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
			System.out.println("progress: " + shown.extras.getInt(Notification.EXTRA_PROGRESS) + "/"
					+ shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		}
	}
}
