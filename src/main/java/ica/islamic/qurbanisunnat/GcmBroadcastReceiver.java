package ica.islamic.qurbanisunnat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes Google Cloud Messaging's broadcasts: the registration id, stored under "gcmregkey", and a
 * push, stored under the keys that MainActivity.notify_alert reads on the next start.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	private static final String[] NOTIFY_KEYS = { "notify_title", "notify_message", "notify_image", "send_to_link", "remove_cache" };

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			Common.setKeyData(context, intent.getStringExtra("registration_id"), "gcmregkey");
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			for (String key : NOTIFY_KEYS) {
				Common.setKeyData(context, intent.getStringExtra(key), key);
			}
			Common.setKeyData(context, "1", "notify");
		}
	}
}
