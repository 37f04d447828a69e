/*
 * Parses the category items stored as JSON text under "itemsData" into the shared mItemsData
 * array, then shows them in a grid that opens at the position passed in the intent. The adapter
 * reads that array for its count, its items and every cell, so onCreate must fill it before the
 * adapter is set.
 */
package ica.islamic.qurbanisunnat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A grid of the category items stored under "itemsData": each cell the item's image and title. */
public class ImageGridActivity extends Common {

	public static final String IMAGE_POSITION = "ica.islamic.qurbanisunnat.universalimageloader.IMAGE_POSITION";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid);
		try {
			// Text that is not a JSON array throws JSONException, which is rethrown unchecked so
			// the activity fails at once rather than showing an empty grid.
			mItemsData = new JSONArray(getKeyData(this, "itemsData"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new ItemAdapter());
		// Without the extra the grid opens at the first cell, position 0.
		grid.setSelection(getIntent().getIntExtra(IMAGE_POSITION, 0));
	}

	private class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mItemsData.length();
		}

		@Override
		public JSONObject getItem(int position) {
			return mItemsData.optJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell still shows its previous item, so the title and the image are both
			// set again on every call.
			View cell = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.grid_item, parent, false);
			JSONObject item = getItem(position);
			((TextView) cell.findViewById(R.id.title)).setText(item.optString("title"));
			ImageLoader.getInstance().displayImage(item.optString("image"), (ImageView) cell.findViewById(R.id.image));
			return cell;
		}
	}
}
