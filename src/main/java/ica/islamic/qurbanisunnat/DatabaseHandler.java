package ica.islamic.qurbanisunnat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The category items that the service sent, kept so a category opens without a request. */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE = "items";
	private static final String[] COLUMNS = { "id", "cat_id", "title", "image", "order" };

	/** The column that fetchItems orders by. */
	public String ORDER = "order";
	/** ASC or DESC. */
	public String SORT = "ASC";

	public DatabaseHandler(Context context) {
		super(context, "items.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, cat_id INTEGER, title TEXT, image TEXT, \"order\" INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS items");
		onCreate(db);
	}

	public int itemsCount(int cat_id) {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "cat_id = ?", new String[] { String.valueOf(cat_id) });
	}

	/**
	 * The category's items from row start on, ordered by ORDER, SORT's way; a non-empty search
	 * keeps the titles that contain it.
	 */
	public JSONArray fetchItems(String search, int cat_id, int start) {
		String sql = "SELECT * FROM items WHERE cat_id = ?";
		String[] args = { String.valueOf(cat_id), String.valueOf(start) };
		if (search != null && !search.isEmpty()) {
			sql += " AND title LIKE ?";
			args = new String[] { args[0], "%" + search + "%", args[1] };
		}
		sql += " ORDER BY \"" + ORDER + "\" " + ("DESC".equalsIgnoreCase(SORT) ? "DESC" : "ASC") + " LIMIT -1 OFFSET ?";
		JSONArray items = new JSONArray();
		Cursor c = getReadableDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				JSONObject item = new JSONObject();
				for (int i = 0; i < c.getColumnCount(); i++) {
					item.put(c.getColumnName(i), c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? c.getLong(i) : c.getString(i));
				}
				items.put(item);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
		return items;
	}

	/** Inserts each item, replacing one with the same id. */
	public void saveItems(JSONArray items) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.optJSONObject(i);
				ContentValues values = new ContentValues();
				for (String column : COLUMNS) {
					// "order" is an SQL keyword, so each column name is quoted.
					values.put("\"" + column + "\"", item.optString(column, null));
				}
				db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void clearDb() {
		getWritableDatabase().delete(TABLE, null, null);
	}
}
