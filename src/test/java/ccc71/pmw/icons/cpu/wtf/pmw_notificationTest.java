/*
 * Runs the plug-in receiver under Robolectric. Each test builds an intent carrying the monitoring
 * app's extras, and send delivers it and waits for it to be handled. The assertions then read the
 * one posted notification. The tests cover Fahrenheit output, the recording icon, and clamping or
 * defaults for missing extras.
 */
package ccc71.pmw.icons.cpu.wtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
 * Sends the broadcast that the monitoring app sends, to the receiver as the manifest registers it,
 * and reads what the status bar got.
 */
@RunWith(RobolectricTestRunner.class)
public class pmw_notificationTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Running the main looper until idle makes onReceive run before the read. Asserting exactly
	 * one notification checks that the fixed id replaces earlier ones.
	 */
	private Notification send(Intent intent) {
		intent.setComponent(new ComponentName(context, pmw_notification.class));
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		return shadowOf(manager).getAllNotifications().get(0);
	}

	/**
	 * Turns the icon's resource id back into its entry name, so tests compare names like
	 * level_113.
	 */
	private String icon(Notification shown) {
		return context.getResources().getResourceEntryName(shown.getSmallIcon().getResId());
	}

	@Test
	public void showsTemperatureInFahrenheit() {
		Intent intent = new Intent().putExtra("cpu_temp", 45).putExtra("text", "CPU 45°C");
		Notification shown = send(intent);
		assertEquals("level_113", icon(shown));
		assertEquals("113°F", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("CPU 45°C", shown.extras.getString(Notification.EXTRA_TEXT));
		// 9 is level minus range start and 108 is range end minus start, both from getDataRange.
		assertEquals(9, shown.extras.getInt(Notification.EXTRA_PROGRESS));
		assertEquals(108, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		assertFalse(shown.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
		// A second broadcast replaces the first: send checks there is still one.
		send(intent);
	}

	@Test
	public void recordingShowsRecordingIcon() {
		Intent intent = new Intent().putExtra("cpu_temp", 30).putExtra("recording", true);
		assertEquals("record_level_86", icon(send(intent)));
	}

	@Test
	public void clampsToIconSpanAndDefaultsMissingExtras() {
		// With no extras the icon falls to level_32, the bottom of the span, and no text is set.
		Notification shown = send(new Intent());
		assertEquals("level_32", icon(shown));
		assertEquals("32°F", shown.extras.getString(Notification.EXTRA_TITLE));
		assertNull(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
		// Temperatures outside the span are clamped, giving level_212 and level_32.
		assertEquals("level_212", icon(send(new Intent().putExtra("cpu_temp", 150))));
		assertEquals("level_32", icon(send(new Intent().putExtra("cpu_temp", -20))));
	}
}
