/*
 * Exercises the favorites store through DatabaseHandler: insert, lookup by ucid, update, delete,
 * count and the upgrade path. Each test starts on an empty database because Robolectric gives
 * every test a fresh application.
 */
package com.dalvitra.military;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

/** The favorites store. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
	final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	/**
	 * Only ucid, name and state differ between rows; state matters because the list comes back
	 * sorted by it.
	 */
	void store(String ucid, String name, String state) {
		db.addFavorite(new DatabaseHelper(ucid, "1.5", "-2.5", name, "c", "af", "af", "u", "f", "st", "ci", state, "z", "x"));
	}

	@Test
	public void getUpdateCountAndDeleteByUcid() {
		store("A1", "Alpha", "VA");
		store("B2", "Bravo", "NC");
		assertEquals(2, db.getFavoritesCount());

		DatabaseHelper alpha = db.getFavorite("A1");
		assertEquals("Alpha", alpha.getName());
		assertEquals("-2.5", alpha.getUclong());
		assertEquals("x", alpha.getExtras());
		alpha.setName("Alpha Two");
		// updateFavorite reports the rows it changed, matched by ucid; here that is one.
		assertEquals(1, db.updateFavorite(alpha));
		assertEquals("Alpha Two", db.getFavorite("A1").getName());
		assertEquals("Bravo", db.getFavorite("B2").getName());

		db.deleteFav("A1");
		assertFalse(db.checkIfExist("A1"));
		assertTrue(db.checkIfExist("B2"));
		assertEquals(1, db.getFavoritesCount());
	}

	@Test
	public void upgradeKeepsEveryRowAndItsId() {
		store("A1", "Alpha", "VA");
		store("B2", "Bravo", "NC");
		List<DatabaseHelper> before = db.getAllFavorites();
		// The upgrade from 1 to 2 is run by hand on the live database. Rows are compared by index,
		// so both lists must come back in the same order.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		List<DatabaseHelper> after = db.getAllFavorites();
		assertEquals(2, after.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(before.get(i).getID(), after.get(i).getID());
			assertEquals(before.get(i).getUcid(), after.get(i).getUcid());
			assertEquals(before.get(i).getExtras(), after.get(i).getExtras());
		}
		store("C3", "Charlie", "AK");
		// AK sorts before NC and VA, so a row added after the upgrade still lands first in state
		// order.
		assertEquals("Charlie", db.getAllFavorites().get(0).getName());
	}
}
