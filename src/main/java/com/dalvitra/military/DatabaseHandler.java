/*
 * Keeps the user's saved favorites in one SQLite table and converts between its rows and
 * DatabaseHelper objects. SQLiteOpenHelper calls onCreate when the database is first made and
 * onUpgrade when DATABASE_VERSION rises. The other methods each get a connection through
 * getWritableDatabase or getReadableDatabase. Rows are found by ucid for reading, checking and
 * deleting, but updateFavorite matches on the numeric id. Reads fetch columns by position, so the
 * column order written in onCreate and onUpgrade must stay the same.
 */
package com.dalvitra.military;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version - increment when changing database scheme
    public static final int DATABASE_VERSION = 1;
    // Database Name
    public static final String DATABASE_NAME = "favoritesUC";
    // Favorites table name
    public static final String TABLE_FAVORITES = "favorites";
    /**
     * Name of the temporary staging table that onUpgrade copies rows into while it rebuilds the
     * favorites table.
     */
    public static final String TABLE_FAVORITES_BACKUP = "favorites_backup";

    // Favorites Table Columns names
    public static final String KEY_ID = "id";
    /**
     * Column names shared by the CREATE statements, the ContentValues writes and the queries; the
     * cursor readers depend on these columns keeping this order after id.
     */
    public static final String KEY_UCID = "ucid";
    public static final String KEY_UCLAT = "uclat";
    public static final String KEY_UCLONG = "uclong";
    public static final String KEY_NAME = "name";
    public static final String KEY_COMMENT = "comment";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ICON = "icon";
    public static final String KEY_URL = "url";
    public static final String KEY_FILTER = "filter";
    public static final String KEY_STREET = "street";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE = "state";
    public static final String KEY_ZIP = "zip";
    public static final String KEY_EXTRAS = "extras";
    
    public DatabaseHandler(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
            // id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and is filled in
            // automatically when an insert leaves it out, as addFavorite does. Every other column
            // is TEXT, latitude and longitude included.
            String CREATE_FAVORITES_TABLE = "CREATE TABLE " + TABLE_FAVORITES + "("
                            + KEY_ID + " INTEGER PRIMARY KEY,"  + KEY_UCID + " TEXT,"
                            + KEY_UCLAT + " TEXT," + KEY_UCLONG + " TEXT," + KEY_NAME + " TEXT," 
                            + KEY_COMMENT + " TEXT," + KEY_TYPE + " TEXT," + KEY_ICON + " TEXT," 
                    		+ KEY_URL + " TEXT," + KEY_FILTER + " TEXT," 
                            + KEY_STREET + " TEXT," + KEY_CITY + " TEXT," 
                    		+ KEY_STATE + " TEXT," + KEY_ZIP + " TEXT,"
                            + KEY_EXTRAS + " TEXT" + ")";
            db.execSQL(CREATE_FAVORITES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Rebuilds the table with AUTOINCREMENT on id while keeping every row: copy into a
    	// temporary table, drop, recreate, copy back, then drop the copy. The first drop must come
    	// after the first copy, or the rows are lost.
    	db.execSQL("CREATE TEMPORARY TABLE " + TABLE_FAVORITES_BACKUP + "(" + 
    				KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_UCID + " TEXT," + 
    				KEY_UCLAT + " TEXT," + KEY_UCLONG + " TEXT," + KEY_NAME + " TEXT," +
    				KEY_COMMENT + " TEXT," + KEY_TYPE + " TEXT," + KEY_ICON + " TEXT," + 
    				KEY_URL + " TEXT," + KEY_FILTER + " TEXT," + KEY_STREET + " TEXT," +
    				KEY_CITY + " TEXT," + KEY_STATE + " TEXT," + KEY_ZIP + " TEXT," +
    				KEY_EXTRAS + " TEXT)");
    	// INSERT ... SELECT has no column list, so the select order must match the backup table's
    	// declared order column for column. Ids are copied unchanged, so existing favorites keep
    	// their ids.
    	db.execSQL("INSERT INTO " + TABLE_FAVORITES_BACKUP + " SELECT " +
    			KEY_ID + "," + KEY_UCID + "," + KEY_UCLAT + "," + KEY_UCLONG + "," +
    			KEY_NAME + "," + KEY_COMMENT + "," + KEY_TYPE + "," + KEY_ICON + "," +
    			KEY_URL + "," + KEY_FILTER + "," + KEY_STREET + "," + KEY_CITY + "," +
    			KEY_STATE + "," + KEY_ZIP + "," + KEY_EXTRAS + " FROM " + TABLE_FAVORITES);
    	db.execSQL("DROP TABLE " + TABLE_FAVORITES);

    	// With AUTOINCREMENT, SQLite never hands out a used id again, even after that row is
    	// deleted.
    	db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " ( " +
    			KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
    			KEY_UCID + " TEXT," + KEY_UCLAT + " TEXT," + KEY_UCLONG + " TEXT," + KEY_NAME + " TEXT," +
				KEY_COMMENT + " TEXT," + KEY_TYPE + " TEXT," + KEY_ICON + " TEXT," + 
				KEY_URL + " TEXT," + KEY_FILTER + " TEXT," + KEY_STREET + " TEXT," +
				KEY_CITY + " TEXT," + KEY_STATE + " TEXT," + KEY_ZIP + " TEXT," +
				KEY_EXTRAS + " TEXT)");
    	db.execSQL("INSERT INTO " + TABLE_FAVORITES + " SELECT " +
    			KEY_ID + "," + KEY_UCID + "," + KEY_UCLAT + "," + KEY_UCLONG + "," +
    			KEY_NAME + "," + KEY_COMMENT + "," + KEY_TYPE + "," + KEY_ICON + "," +
    			KEY_URL + "," + KEY_FILTER + "," + KEY_STREET + "," + KEY_CITY + "," +
    			KEY_STATE + "," + KEY_ZIP + "," + KEY_EXTRAS + " FROM " + TABLE_FAVORITES_BACKUP);
    	// The backup is TEMPORARY and would also vanish when the connection closes; dropping it
    	// here frees it at once.
    	db.execSQL("DROP TABLE " + TABLE_FAVORITES_BACKUP);
    }
    
    /**
     * Inserts one row from the given object. Its id is not written, so SQLite assigns the next one
     * and the object's own id is ignored. The connection is closed after the insert.
     */
    void addFavorite(DatabaseHelper favorite) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_UCID, favorite.getUcid()); 
        values.put(KEY_UCLAT, favorite.getUclat());
        values.put(KEY_UCLONG, favorite.getUclong());
        values.put(KEY_NAME, favorite.getName());
        values.put(KEY_COMMENT, favorite.getComment());
        values.put(KEY_TYPE, favorite.getType()); 
        values.put(KEY_ICON, favorite.getIcon());
        values.put(KEY_URL, favorite.getUrl());
        values.put(KEY_FILTER, favorite.getFilter());
        values.put(KEY_STREET, favorite.getStreet());
        values.put(KEY_CITY, favorite.getCity()); 
        values.put(KEY_STATE, favorite.getState());
        values.put(KEY_ZIP, favorite.getZip());
        values.put(KEY_EXTRAS, favorite.getExtras());
 
        // Inserting Row
        db.insert(TABLE_FAVORITES, null, values);
        db.close(); // Closing database connection
    }
    
    //Get a single favorite
    DatabaseHelper getFavorite(String id) {
        // The parameter named id is matched against the ucid column. The method expects at least
        // one match: only the first row is read, and its column 0 is parsed as an int for the id.
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_FAVORITES, new String[] { KEY_ID, KEY_UCID, KEY_UCLAT, KEY_UCLONG, KEY_NAME, KEY_COMMENT,
            KEY_TYPE, KEY_ICON, KEY_URL, KEY_FILTER, KEY_STREET, KEY_CITY, KEY_STATE, KEY_ZIP, KEY_EXTRAS}, KEY_UCID + "=?",
                new String[] { id }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        assert cursor != null;
        DatabaseHelper favorite = new DatabaseHelper(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3), 
                cursor.getString(4), cursor.getString(5), cursor.getString(6), 
                cursor.getString(7), cursor.getString(8), cursor.getString(9),
                cursor.getString(10), cursor.getString(11), cursor.getString(12),
                cursor.getString(13), cursor.getString(14));
        cursor.close();
        return favorite;
    }
     
	// Get all favorites, sorted by state, icon and name
    public List<DatabaseHelper> getAllFavorites() {
        // Builds one object per row in state, icon, name order. With an empty table, moveToFirst
        // returns false and an empty list is returned.
        List<DatabaseHelper> favoriteList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_FAVORITES + " ORDER BY state ASC, icon ASC, name ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        if (cursor.moveToFirst()) {
            do {
                DatabaseHelper favorite = new DatabaseHelper();
                // SELECT * returns columns in table order, so index 0 is id and index 14 is
                // extras. These indexes shift if a column is added anywhere but the end.
                favorite.setID(Integer.parseInt(cursor.getString(0)));
                favorite.setUcid(cursor.getString(1));
                favorite.setUclat(cursor.getString(2));
                favorite.setUclong(cursor.getString(3));
                favorite.setName(cursor.getString(4));
                favorite.setComment(cursor.getString(5));
                favorite.setType(cursor.getString(6));
                favorite.setIcon(cursor.getString(7));
                favorite.setUrl(cursor.getString(8));
                favorite.setFilter(cursor.getString(9));
                favorite.setStreet(cursor.getString(10));
                favorite.setCity(cursor.getString(11));
                favorite.setState(cursor.getString(12));
                favorite.setZip(cursor.getString(13));
                favorite.setExtras(cursor.getString(14));
                favoriteList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favoriteList;
    }
     
    // Updating single favorite
    public int updateFavorite(DatabaseHelper favorite) {
        // Overwrites every column except id on the row whose id equals favorite.getID(), and
        // returns the number of rows changed. An object built without an id still holds 0, which
        // matches no SQLite-assigned id (those start at 1), so the result is 0.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_UCID, favorite.getUcid()); 
        values.put(KEY_UCLAT, favorite.getUclat());
        values.put(KEY_UCLONG, favorite.getUclong());
        values.put(KEY_NAME, favorite.getName());
        values.put(KEY_COMMENT, favorite.getComment());
        values.put(KEY_TYPE, favorite.getType()); 
        values.put(KEY_ICON, favorite.getIcon());
        values.put(KEY_URL, favorite.getUrl());
        values.put(KEY_FILTER, favorite.getFilter());
        values.put(KEY_STREET, favorite.getStreet());
        values.put(KEY_CITY, favorite.getCity()); 
        values.put(KEY_STATE, favorite.getState());
        values.put(KEY_ZIP, favorite.getZip());
        values.put(KEY_EXTRAS, favorite.getExtras());

        return db.update(TABLE_FAVORITES, values, KEY_ID + " = ?",
                new String[] { String.valueOf(favorite.getID()) });
    }
     
    // Deleting single favorite
    public void deleteFav(String ucid) {
        // Removes every row with this ucid, so duplicates go together. A failure is printed and
        // swallowed, and the connection is closed either way.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_FAVORITES, KEY_UCID + " = ?", new String[] { ucid });
        }
        catch (Exception e) {
        	e.printStackTrace();
        }finally{
            db.close();
        }
	}

    // Favorite count
    public int getFavoritesCount() {
        // The count is the cursor's row count after selecting all rows; for example, three saved
        // favorites give 3, and an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_FAVORITES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        return count;
    }

	/**
	 * True when at least one row has this ucid.
	 */
	boolean checkIfExist(String ucid) {
		SQLiteDatabase db = this.getReadableDatabase();

        // Only id and ucid are projected because only the number of matches is used.
        Cursor cursor = db.query(TABLE_FAVORITES, new String[] { KEY_ID,
                KEY_UCID }, KEY_UCID + "=?",
                new String[] { ucid }, null, null, null, null);

        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        return exists;
}
}
