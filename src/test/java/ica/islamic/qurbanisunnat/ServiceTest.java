/*
 * Tests what MainActivity does with the web service's replies, run against a TestService on
 * localhost. register() starts the home screen and waits for its two registration requests and
 * their result. openCategory() builds on it, switching the reply to ITEMS before tapping a
 * category tile. Each test changes service.reply between actions, so every request gets the reply
 * that was current when it arrived.
 */
package ica.islamic.qurbanisunnat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	/**
	 * total_items is a string, '3', yet becomes mTotalPages 3; the banner image is served by
	 * TestService.
	 */
	private static final String REGISTERED = "{'response':'success','device_reg_id':7,'data':{'total_items':'3',"
			+ "'banner':{'image':'" + TestService.image("b.png") + "','url':'http://banner.example/'}}}";
	/**
	 * The items are listed with order 2 before order 1, which shows whether a screen keeps the
	 * server's order or the database's.
	 */
	private static final String ITEMS = "{'response':'success','data':[{'id':5,'cat_id':2,'title':'Second','image':'"
			+ TestService.image("5.png") + "','order':2},{'id':4,'cat_id':2,'title':'First','image':'" + TestService.image("4.png") + "','order':1}]}";

	/** Starts the home screen and waits for both registration requests and a reply. */
	private static MainActivity register(TestService service) {
		// The counts are taken before the start, so the wait below looks only at this start's
		// requests and toasts.
		int toasts = ShadowToast.shownToastCount();
		int requests = service.requests.size();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The wait ends on two new requests plus either a registration id or a new toast, which
		// covers both success and error replies. It gives up after ten seconds, and the assertions
		// then report the failure.
		TestService.await(() -> service.requests.size() >= requests + 2 && (home.mDeviceRegID != 0 || ShadowToast.shownToastCount() > toasts));
		return home;
	}

	/** Registers, then taps the second tile with the items as the reply, and waits for the grid to be asked for. */
	private static MainActivity openCategory(TestService service) {
		MainActivity home = register(service);
		// Registration is already answered, so only the cat/items request gets ITEMS.
		service.reply = ITEMS;
		home.findViewById(R.id.imageView02).performClick();
		// The grid activity is started only after the items reply is handled, so its start marks
		// the end of the fetch.
		TestService.await(() -> shadowOf(home).peekNextStartedActivity() != null);
		return home;
	}

	@Test
	public void registrationStoresTheIdsAndShowsTheBannerOrToastsItsError() throws Exception {
		try (TestService service = new TestService(REGISTERED)) {
			MainActivity home = register(service);
			assertEquals(7, home.mDeviceRegID);
			assertEquals(3, home.mTotalPages);
			// device_id and udid are null because no push id exists in these tests, and " headers"
			// shows that api_email and api_password were sent.
			assertTrue(service.requests.contains("/app/get/?app_id=1&device_type=android&device_id=null&company=ica&store=google&udid=null headers"));
			View banner = home.findViewById(R.id.imageView1);
			assertEquals(View.VISIBLE, banner.getVisibility());
			TestService.await(() -> ((ImageView) banner).getDrawable() != null);
			assertNotNull(((ImageView) banner).getDrawable());

			// The same activity class on the same server, now with an error reply, so register()
			// ends on the toast.
			service.reply = "{'response':'error','message':'Unknown app'}";
			register(service);
			assertEquals("Unknown app", ShadowToast.getTextOfLatestToast());
			// A success reply without data still sets device_reg_id but toasts that app data is
			// missing.
			service.reply = "{'response':'success','device_reg_id':7}";
			register(service);
			assertTrue(ShadowToast.getTextOfLatestToast().endsWith("App data not found. Try again later."));
		}
	}

	@Test
	public void bannerTapOpensItsPageAndReportsTheClick() throws Exception {
		try (TestService service = new TestService(REGISTERED)) {
			MainActivity home = register(service);
			home.findViewById(R.id.imageView1).performClick();
			assertEquals("http://banner.example/", shadowOf(home).getNextStartedActivity().getDataString());
			String track = "/banner/track/?app_id=1&device_type=android&company=ica&device_id=null&store=google headers";
			TestService.await(() -> service.requests.contains(track));
			assertTrue(service.requests.contains(track));
		}
	}

	@Test
	public void categoryTileFetchesOnceThenOpensFromTheDatabase() throws Exception {
		try (TestService service = new TestService(REGISTERED)) {
			MainActivity home = openCategory(service);
			assertTrue(service.requests.contains("/cat/items/?cat_id=2&device_reg_id=7&order=order&sort=ASC&company=ica headers"));
			assertEquals(ImageGridActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			// Both items were stored under category 2.
			assertEquals(2, home.db.itemsCount(2));

			// From the database, in its order, with no request.
			int requests = service.requests.size();
			home.findViewById(R.id.imageView02).performClick();
			assertEquals(requests, service.requests.size());
			assertNotNull(shadowOf(home).getNextStartedActivity());
			assertTrue(Common.getKeyData(home, "itemsData").startsWith("[{\"id\":4,"));

			service.reply = "{'response':'error','message':'No items'}";
			// This tile's category is not stored, so it asks the service and toasts the error
			// message.
			home.findViewById(R.id.imageView13).performClick();
			TestService.await(() -> "No items".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("No items", ShadowToast.getTextOfLatestToast());

			// With no active network, the tap toasts mNoteInternetConnect and neither sends a
			// request nor starts an activity.
			shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
			home.findViewById(R.id.imageView14).performClick();
			assertEquals(home.mNoteInternetConnect, ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void gridShowsEachItemsImageAndTitleInTheGivenOrder() throws Exception {
		try (TestService service = new TestService(REGISTERED)) {
			MainActivity home = openCategory(service);
			// Built from the intent the one tap started, so the grid shows the server's order:
			// Second, then First.
			ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
			GridView cells = (GridView) grid.findViewById(R.id.grid);
			assertEquals(2, cells.getChildCount());
			for (int i = 0; i < 2; i++) {
				View cell = cells.getChildAt(i);
				assertEquals(i == 0 ? "Second" : "First", ((TextView) cell.findViewById(R.id.title)).getText().toString());
				ImageView image = (ImageView) cell.findViewById(R.id.image);
				// Cell images load asynchronously, so the test waits for each drawable.
				TestService.await(() -> image.getDrawable() != null);
				assertNotNull(image.getDrawable());
			}
		}
	}
}
