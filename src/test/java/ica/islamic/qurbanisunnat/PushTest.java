/*
 * Tests that push messages reach the user. Each push is delivered as a c2dm RECEIVE broadcast
 * carrying extras, and the dialog or alert for it appears only on a later MainActivity start or an
 * explicit call. The tests also check that the remove_cache extra empties the stored items, and
 * that a Play Services registration id is later sent as device_id. The helpers share one
 * application, so anything a push stores is still there when the activity starts afterwards.
 */
package ica.islamic.qurbanisunnat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * All helpers and tests use this one application, so the database and stored keys written by
	 * push() are the ones MainActivity reads on start.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Sends a push with these extras (key, value, ...) and a stored item for remove_cache to clear. */
	private void push(String... extras) throws Exception {
		// Stores one item in category 1 before every push, so itemsCount(1) drops from 1 to 0 when
		// remove_cache is "1" and stays 1 when that extra is absent.
		new DatabaseHandler(app).saveItems(new JSONArray("[{'id':1,'cat_id':1,'title':'t','image':'i','order':1}]"));
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// Extras go in as key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
		// on extras[i + 1].
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(intent);
		// Idling the main looper runs the broadcast receiver before the test continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MainActivity start() {
		// setup() drives the activity through create, start and resume, so anything it shows at
		// launch is already up when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void touch(Dialog dialog, int id) {
		// Sends only an ACTION_DOWN at (0, 0) rather than a click, so the buttons are exercised
		// through their touch handling.
		dialog.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	@Test
	public void pushShowsItsDialogOnTheNextStartOnly() throws Exception {
		// The empty reply is never used here; the server is needed only to serve notify_image, and
		// it stops at the end of this block, before the second push.
		try (TestService images = new TestService("")) {
			push("notify_title", "Eid", "notify_message", "Eid Mubarak", "notify_image", TestService.image("n.png"),
					"send_to_link", "http://link.example/", "remove_cache", "1");
			MainActivity home = start();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Eid", shadowOf(dialog).getTitle());
			assertEquals("Eid Mubarak", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
			View image = dialog.findViewById(R.id.img_ad);
			// The image loads asynchronously, so this idles the looper for up to ten seconds until
			// the view turns visible.
			TestService.await(() -> image.getVisibility() == View.VISIBLE);
			assertEquals(View.VISIBLE, image.getVisibility());
			// remove_cache "1" cleared the item that push() stored.
			assertEquals(0, home.db.itemsCount(1));
			touch(dialog, R.id.browseApp);
			assertEquals("Browse to update new data", ShadowToast.getTextOfLatestToast());
			assertEquals("http://link.example/", shadowOf(home).getNextStartedActivity().getDataString());
			assertFalse(dialog.isShowing());
		}

		// No image and no remove_cache, so the image view stays GONE and the stored item survives.
		push("notify_title", "Eid", "notify_message", "Without image");
		start();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.img_ad).getVisibility());
		assertEquals(1, new DatabaseHandler(app).itemsCount(1));
		touch(dialog, R.id.continueApp);
		assertFalse(dialog.isShowing());

		// A start with no new push opens no dialog, so the latest dialog is still the dismissed
		// one: each push is shown once.
		start();
		assertTrue(dialog == ShadowDialog.getLatestDialog());
	}

	@Test
	public void alertDialogVariantShowsThePushAndOkOpensTheLink() throws Exception {
		MainActivity home = start();
		push("notify_title", "Eid", "notify_message", "Eid Mubarak", "send_to_link", "http://link.example/", "remove_cache", "1");
		home.xnotify_alert();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Eid", shadowOf(alert).getTitle());
		assertEquals("Eid Mubarak", shadowOf(alert).getMessage());
		// The stored "notify" key is cleared once the alert is built.
		assertNull(Common.getKeyData(home, "notify"));
		assertEquals(0, home.db.itemsCount(1));
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the click before the started activity is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://link.example/", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void registrationIdFromPlayServicesIsSentAsDeviceId() throws Exception {
		// The error reply gives no registration ids; only the request URLs matter here.
		try (TestService service = new TestService("{'response':'error','message':''}")) {
			start();
			// Without the com.google.android.gms package installed, no REGISTER service is
			// started.
			assertNull(shadowOf(app).getNextStartedService());

			PackageInfo gms = new PackageInfo();
			gms.packageName = "com.google.android.gms";
			shadowOf(app.getPackageManager()).installPackage(gms);
			start();
			Intent register = shadowOf(app).getNextStartedService();
			assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
			assertEquals(app.getString(R.string.gcm_sender_id), register.getStringExtra("sender"));
			assertTrue(register.getParcelableExtra("app") instanceof PendingIntent);
			// Cleared so that the assertNull after the next start sees only that start.
			shadowOf(app).clearStartedServices();

			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
			shadowOf(Looper.getMainLooper()).idle();
			start();
			assertNull(shadowOf(app).getNextStartedService());
			// The trailing "&" keeps an id such as reg-420 from matching.
			TestService.await(() -> service.requests.stream().anyMatch(r -> r.contains("device_id=reg-42&")));
			assertTrue(service.requests.stream().anyMatch(r -> r.startsWith("/app/get/") && r.contains("device_id=reg-42&")));
		}
	}
}
