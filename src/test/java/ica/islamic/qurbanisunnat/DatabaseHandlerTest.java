/*
 * Tests DatabaseHandler with a Robolectric application context: replacement by id, counting per
 * category, ordering both ways, skipping by offset, title search and clearing. A single handler
 * and database serve every step, so each assertion sees the rows and the ORDER and SORT settings
 * left by the steps before it.
 */
package ica.islamic.qurbanisunnat;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	/**
	 * Joins the titles with a trailing ';' so that order and count are checked in one string, as
	 * in "Qibla;Takbir;Knife;".
	 */
	private static String titles(JSONArray items) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < items.length(); i++) {
			titles.append(items.optJSONObject(i).optString("title")).append(';');
		}
		return titles.toString();
	}

	@Test
	public void fetchOrdersFiltersAndSkipsWithinTheCategory() throws Exception {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.saveItems(new JSONArray("[{'id':1,'cat_id':1,'title':'Knife','image':'a','order':10},"
				+ "{'id':2,'cat_id':1,'title':'Takbir','image':'b','order':9},{'id':3,'cat_id':1,'title':'Qibla','image':'c','order':2},"
				+ "{'id':4,'cat_id':2,'title':'Other','image':'d','order':1}]"));
		// The same id replaces the row.
		db.saveItems(new JSONArray("[{'id':3,'cat_id':1,'title':'Qibla','image':'c2','order':2}]"));
		// Three rows, not four, shows that saving id 3 again overwrote its row instead of adding
		// one.
		assertEquals(3, db.itemsCount(1));

		db.ORDER = "order";
		db.SORT = "ASC";
		assertEquals("Qibla;Takbir;Knife;", titles(db.fetchItems("", 1, 0)));
		assertEquals("c2", db.fetchItems("", 1, 0).getJSONObject(0).getString("image"));
		db.SORT = "DESC";
		assertEquals("Knife;Takbir;Qibla;", titles(db.fetchItems("", 1, 0)));
		// DESC gives Knife (10), Takbir (9), Qibla (2); offset 2 skips the first two and leaves
		// Qibla.
		assertEquals("Qibla;", titles(db.fetchItems("", 1, 2)));
		db.ORDER = "title";
		// Only Takbir and Qibla contain "b"; SORT is still DESC from above, so by title Takbir
		// comes first.
		assertEquals("Takbir;Qibla;", titles(db.fetchItems("b", 1, 0)));

		db.clearDb();
		assertEquals(0, db.itemsCount(1) + db.itemsCount(2));
		db.close();
	}
}
