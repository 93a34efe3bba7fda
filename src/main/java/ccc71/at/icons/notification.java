package ccc71.at.icons;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of a plug-in icon pack. The monitoring app broadcasts its data here; the subclass turns
 * it into text, level and icon, and this class shows them in the status bar.
 */
public abstract class notification extends BroadcastReceiver {
	private static final String CHANNEL_ID = "pmw_icons";
	/**
	 * Same id for every broadcast, so each notification replaces the last.
	 */
	private static final int NOTIFICATION_ID = 1;

	protected String text;
	protected int level;
	protected int icon;

	protected abstract void prepareData(Context context, Intent intent, boolean recording);

	protected abstract String formatData(Context context, int data);

	protected abstract int[] getDataRange();

	@Override
	public void onReceive(Context context, Intent intent) {
		// prepareData runs first because the title, text, bar and icon below all read the fields
		// it sets. A missing recording extra counts as false.
		prepareData(context, intent, intent.getBooleanExtra("recording", false));

		NotificationManager manager = context.getSystemService(NotificationManager.class);
		CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// Posting on a channel id needs that channel to exist; creating it again with the same id
		// does not add a second one.
		manager.createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));

		int[] range = getDataRange();
		Notification shown = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(icon)
				.setContentTitle(formatData(context, level))
				.setContentText(text)
				.setProgress(range[1] - range[0], level - range[0], false)
				.build();
		manager.notify(NOTIFICATION_ID, shown);
	}
}
