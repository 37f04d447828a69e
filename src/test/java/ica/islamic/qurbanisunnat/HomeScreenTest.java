/*
 * Drives MainActivity under Robolectric through its public button methods, back press and memory
 * callbacks, and checks the intents it starts, the toasts, the dialogs and the window flag. Each
 * test makes fresh activities with start(), but stored preferences last for the whole test, which
 * the back press test needs because Common.onCreate reloads the count from "exit_count" on every
 * start.
 */
package ica.islamic.qurbanisunnat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.androidquery.util.AQUtility;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * setup() runs create, start and resume, so the views, the tile animations and the ad load
	 * exist before any assertion.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsTilesWithAnimationsAndLoadsTheAd() {
		MainActivity home = start();
		for (int id : new int[] { R.id.imageView01, R.id.imageView18, R.id.tile_read_more }) {
			// The shadow keeps the animations started on a view, so a non-empty list shows that
			// these tiles were animated during start, before any touch.
			assertFalse(shadowOf(home.<View>findViewById(id)).getAnimations().isEmpty());
		}
		assertEquals("id-0", home.findViewById(R.id.tile_read_more).getTag());
		assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.startsWith("loadAd"));
		boolean secure = (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
		// The flag must be set exactly when the secure_window integer resource is 1.
		assertEquals(home.getResources().getInteger(R.integer.secure_window) == 1, secure);
	}

	@Test
	public void moreAppsOpensTheMarketAddress() {
		MainActivity home = start();
		home.moreapps(null);
		assertEquals(home.getString(R.string.market_address), shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareAppOpensAChooserOnlineAndTheNoteOffline() {
		MainActivity home = start();
		home.shareapp(null);
		// The started intent is a chooser; the send intent it offers travels in its EXTRA_INTENT
		// extra.
		Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=ica.islamic.qurbanisunnat"));

		ConnectivityManager cm = home.getSystemService(ConnectivityManager.class);
		// With no active network isOnline returns false, so the second call starts nothing and
		// only shows the note.
		shadowOf(cm).setActiveNetworkInfo(null);
		home.shareapp(null);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(home.mNoteInternetConnect, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void browserButtonsOpenTheStoredPage() {
		MainActivity home = start();
		home.browser1(null);
		home.browser2(null);
		home.browser3(null);
		for (int i = 0; i < 3; i++) {
			Intent intent = shadowOf(home).getNextStartedActivity();
			BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
			// BrowserActivity hands its WebView straight to setContentView, so it is the content
			// frame's only child.
			WebView web = (WebView) ((FrameLayout) browser.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("http://google.com", shadowOf(web).getLastLoadedUrl());
		}
	}

	@Test
	public void everyFifthBackPressAcrossStartsAsksForARating() {
		// The count carries over between starts: presses one to four finish at once, the fifth
		// opens the rating dialog and leaves the activity running.
		for (int i = 1; i < 5; i++) {
			MainActivity home = start();
			home.onBackPressed();
			assertTrue(home.isFinishing());
		}
		MainActivity home = start();
		home.onBackPressed();
		assertFalse(home.isFinishing());
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button's listener through a main looper message, so the queue is
		// idled before the started intent and finishing are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=ica.islamic.qurbanisunnat", shadowOf(home).getNextStartedActivity().getDataString());
		assertTrue(home.isFinishing());

		// No market app: the web page. Cancel finishes too.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checks on, the market URI has no handler, so RateListener takes its
		// ActivityNotFoundException path; the web address is registered so that its start
		// succeeds.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=ica.islamic.qurbanisunnat"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		// Five more starts, each with one back press, bring the next fifth press and a new rating
		// dialog.
		for (int i = 0; i < 5; i++) {
			home = start();
			home.onBackPressed();
		}
		rate = (AlertDialog) ShadowDialog.getLatestDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://play.google.com/store/apps/details?id=ica.islamic.qurbanisunnat", shadowOf(home).getNextStartedActivity().getDataString());
		for (int i = 0; i < 5; i++) {
			home = start();
			home.onBackPressed();
		}
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		// Cancel finishes the activity without starting anything.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void lowMemoryAndRemoveCacheClearTheCaches() throws Exception {
		MainActivity home = start();
		home.onLowMemory();
		assertEquals(home.getString(R.string.memory_info), ShadowToast.getTextOfLatestToast());

		File cached = new File(AQUtility.getCacheDir(home), "cached");
		// A file written into AQuery's cache directory must be gone after remove_cache, which
		// shows that the method deletes the files there.
		Files.write(cached.toPath(), new byte[100]);
		home.remove_cache();
		assertFalse(cached.exists());
	}
}
