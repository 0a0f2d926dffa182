/*
 * Wraps a writable SQLite database opened through DBHelp and gives every one of six tables the
 * same three operations. These are: insert a row, fetch all rows, and fetch one row by _id. open()
 * must run first, because it creates both the helper and the database that every other method
 * uses; close() releases them through the helper. Every operation builds its projection or values
 * from the four KEY_ column names, so each table it touches must have those columns.
 */
package org.teltalin.farmacopea;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class QueryManager { 
	 /**
	  * Column names shared by every projection and by createContentValues.
	  */
	 public static final String KEY_CATEGORY = "category";
	 public static final String KEY_SUMMARY = "summary";
	 public static final String KEY_DESCRIPTION = "description";
	 public static final String KEY_ROWID = "_id";

	 /**
	  * Table names, one for each group of create and fetch methods below.
	  */
	 private static final String DATABASE_TABLE1 = "FAMILIA";
	 private static final String DATABASE_TABLE2 = "FARMACO";
	 private static final String DATABASE_TABLE3 = "FARMACOCURAPAT";
	 private static final String DATABASE_TABLE4 = "FARMACOTIENEMEC";
	 private static final String DATABASE_TABLE5 = "MECANISMO";
	 private static final String DATABASE_TABLE6 = "PATOLOGIA";

	 /**
	  * Kept only so that open() can build the helper from it.
	  */
	 private Context context = null;
	 private DBHelp dbHelper;
	 private SQLiteDatabase database;

	 public QueryManager(Context ctx) {
	  this.context = ctx;
	 }

	 /**
	  * Builds a new helper on each call and returns this, so calls chain, as in new
	  * QueryManager(ctx).open().fetchAllFamilias(). Any create or fetch before this runs finds
	  * database null and throws NullPointerException.
	  */
	 public QueryManager open() throws SQLException {
	  dbHelper = new DBHelp(context);
	  database = dbHelper.getWritableDatabase();
	  return this;
	 }

	 /**
	  * Closing goes through the helper, which also closes the database it handed out. Calling this
	  * before open() throws, because dbHelper is still null.
	  */
	 public void close() {
	  dbHelper.close();
	 }

	 /**
	  * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
	  */
	 public long createFamilia(String category, String summary,
	   String description) {
	  ContentValues initialValues = createContentValues(category, summary,
	    description);
	  return database.insert(DATABASE_TABLE1, null, initialValues);
	 }
	 
	 /**
	  * Returns an unfiltered cursor placed before the first row; the caller must close it.
	  */
	 public Cursor fetchAllFamilias() {
	  return database.query(DATABASE_TABLE1, new String[] { KEY_ROWID,
	    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
	    null, null);
	 }
	 
	 /**
	  * The long rowId is joined straight into the selection, so 5 gives "_id=5", and the query
	  * asks for distinct rows. The cursor comes back already moved to the first row, or past the
	  * end if no row matches.
	  */
	 public Cursor fetchFamilia(long rowId) throws SQLException {
		  Cursor mCursor = database.query(true, DATABASE_TABLE1, new String[] {
		    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
		    KEY_ROWID + "=" + rowId, null, null, null, null, null);
		  if (mCursor != null) {
		   mCursor.moveToFirst();
		  }
		  return mCursor;
		 }
	 
	 /**
	  * Same insert pattern as createFamilia, against FARMACO.
	  */
	 public long createFarmaco(String category, String summary,
			   String description) {
			  ContentValues initialValues = createContentValues(category, summary,
			    description);
			  return database.insert(DATABASE_TABLE2, null, initialValues);
			 }
	 
	 /**
	  * Every row of FARMACO, with the four shared columns.
	  */
	 public Cursor fetchAllFarmacos() {
		  return database.query(DATABASE_TABLE2, new String[] { KEY_ROWID,
		    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
		    null, null);
		 }
		 
		 /**
		  * Single-row lookup on FARMACO by _id; the cursor is already moved to the first row.
		  */
		 public Cursor fetchFarmaco(long rowId) throws SQLException {
			  Cursor mCursor = database.query(true, DATABASE_TABLE2, new String[] {
			    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
			    KEY_ROWID + "=" + rowId, null, null, null, null, null);
			  if (mCursor != null) {
			   mCursor.moveToFirst();
			  }
			  return mCursor;
			 }
   
	 /**
	  * Same insert pattern, against FARMACOCURAPAT.
	  */
	 public long createFarmacoCuraPat(String category, String summary,
			   String description) {
			  ContentValues initialValues = createContentValues(category, summary,
			    description);
			  return database.insert(DATABASE_TABLE3, null, initialValues);
			 }
	 
	 /**
	  * Every row of FARMACOCURAPAT, with the four shared columns.
	  */
	 public Cursor fetchAllFarmacoCuraPat() {
		  return database.query(DATABASE_TABLE3, new String[] { KEY_ROWID,
		    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
		    null, null);
		 }
		 
		 /**
		  * Single-row lookup on FARMACOCURAPAT by _id.
		  */
		 public Cursor fetchFarmacoCuraPat(long rowId) throws SQLException {
			  Cursor mCursor = database.query(true, DATABASE_TABLE3, new String[] {
			    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
			    KEY_ROWID + "=" + rowId, null, null, null, null, null);
			  if (mCursor != null) {
			   mCursor.moveToFirst();
			  }
			  return mCursor;
			 }


   /**
    * Same insert pattern, against FARMACOTIENEMEC.
    */
   public long createFarmacoTieneMec(String category, String summary,
		   String description) {
		  ContentValues initialValues = createContentValues(category, summary,
		    description);
		  return database.insert(DATABASE_TABLE4, null, initialValues);
		 }

	/**
	 * Every row of FARMACOTIENEMEC, with the four shared columns.
	 */
	public Cursor fetchAllFarmacoTieneMec() {
		  return database.query(DATABASE_TABLE4, new String[] { KEY_ROWID,
		    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
		    null, null);
		 }
		 
		 /**
		  * Single-row lookup on FARMACOTIENEMEC by _id.
		  */
		 public Cursor fetchFarmacoTieneMec(long rowId) throws SQLException {
			  Cursor mCursor = database.query(true, DATABASE_TABLE4, new String[] {
			    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
			    KEY_ROWID + "=" + rowId, null, null, null, null, null);
			  if (mCursor != null) {
			   mCursor.moveToFirst();
			  }
			  return mCursor;
			 }

/**
 * Same insert pattern, against MECANISMO.
 */
public long createMecanismo(String category, String summary,
		   String description) {
		  ContentValues initialValues = createContentValues(category, summary,
		    description);
		  return database.insert(DATABASE_TABLE5, null, initialValues);
		 }

	/**
	 * Every row of MECANISMO, with the four shared columns.
	 */
	public Cursor fetchAllMecanismos() {
		  return database.query(DATABASE_TABLE5, new String[] { KEY_ROWID,
		    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
		    null, null);
		 }
		 
		 /**
		  * Single-row lookup on MECANISMO by _id.
		  */
		 public Cursor fetchMecanismo(long rowId) throws SQLException {
			  Cursor mCursor = database.query(true, DATABASE_TABLE5, new String[] {
			    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
			    KEY_ROWID + "=" + rowId, null, null, null, null, null);
			  if (mCursor != null) {
			   mCursor.moveToFirst();
			  }
			  return mCursor;
			 }

/**
 * Same insert pattern, against PATOLOGIA.
 */
public long createPatologia(String category, String summary,
		   String description) {
		  ContentValues initialValues = createContentValues(category, summary,
		    description);
		  return database.insert(DATABASE_TABLE6, null, initialValues);
		 }

	/**
	 * Every row of PATOLOGIA, with the four shared columns.
	 */
	public Cursor fetchAllPatologias() {
		  return database.query(DATABASE_TABLE6, new String[] { KEY_ROWID,
		    KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION }, null, null, null,
		    null, null);
		 }
		 
		 /**
		  * Single-row lookup on PATOLOGIA by _id.
		  */
		 public Cursor fetchPatologia(long rowId) throws SQLException {
			  Cursor mCursor = database.query(true, DATABASE_TABLE6, new String[] {
			    KEY_ROWID, KEY_CATEGORY, KEY_SUMMARY, KEY_DESCRIPTION },
			    KEY_ROWID + "=" + rowId, null, null, null, null, null);
			  if (mCursor != null) {
			   mCursor.moveToFirst();
			  }
			  return mCursor;
			 }

	 /**
	  * Puts the three arguments under the category, summary and description keys; a null argument
	  * is stored as SQL NULL.
	  */
	 private ContentValues createContentValues(String category, String summary,
	   String description) {
	  ContentValues values = new ContentValues();
	  values.put(KEY_CATEGORY, category);
	  values.put(KEY_SUMMARY, summary);
	  values.put(KEY_DESCRIPTION, description);
	  return values;
	 }

	}
