package ica.islamic.qurbanisunnat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the host would, and prints what the home screen shows once
 * the service has answered; with -Dtile=N it then taps the tile tagged id-N and prints the grid it
 * opens. The README's start command runs it; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenLauncher {

	private static final int[] TILES = { R.id.imageView01, R.id.imageView02, R.id.imageView13, R.id.imageView14,
			R.id.imageView15, R.id.imageView16, R.id.imageView17, R.id.imageView18, R.id.tile_read_more };

	@Test
	public void start() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestService.await(() -> home.mDeviceRegID != 0);
		for (int id : TILES) {
			View tile = home.findViewById(id);
			TextView word = (TextView) ((ViewGroup) tile.getParent()).getChildAt(1);
			System.out.println("tile " + word.getText() + " [" + tile.getTag() + "]");
		}
		View banner = home.findViewById(R.id.imageView1);
		System.out.println("banner " + (banner.getVisibility() == View.VISIBLE ? "shown: " + banner.getTag() : "hidden"));
		System.out.println("device_reg_id " + home.mDeviceRegID);
		String tile = System.getProperty("tile");
		if (tile == null) {
			return;
		}
		for (int id : TILES) {
			if (home.findViewById(id).getTag().equals("id-" + tile)) {
				home.findViewById(id).performClick();
			}
		}
		TestService.await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.grid);
		for (int i = 0; i < cells.getChildCount(); i++) {
			TextView title = (TextView) cells.getChildAt(i).findViewById(R.id.title);
			System.out.println("grid cell " + i + ": " + title.getText());
		}
	}
}
