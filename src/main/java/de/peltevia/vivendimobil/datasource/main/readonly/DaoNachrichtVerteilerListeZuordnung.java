/*
 * Maps rows of the nachricht_verteilerliste_zuordnung table, each linking a verteiler_id to a
 * benutzer_id, to NachrichtVerteilerListeZuordnung objects and back, and defines an index on
 * verteiler_id for lookups by that column. toObject reads five columns by position in COLUMNS
 * order, and toContentValues writes them back by name.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListeZuordnung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtVerteilerListeZuordnung extends AbstractGenericDao<NachrichtVerteilerListeZuordnung> {
	
	public final static String TABLE_NAME = "nachricht_verteilerliste_zuordnung";
	
	public final static String COL_VERTEILER_ID = "verteiler_id";
	public final static String COL_BENUTZER_ID = "benutzer_id";
	
	public final static String[] COLUMNS = {"_id", "ext_id", COL_VERTEILER_ID, COL_BENUTZER_ID, "mod_status"};
		
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id INTEGER, " + COL_VERTEILER_ID + " INTEGER, " + COL_BENUTZER_ID + " INTEGER, " 
		+ "mod_status TEXT" + ")";
	/**
	 * The index is named nachricht_verteilerliste_zuordnung_index and depends on the table, so
	 * SQL_CREATE must run first.
	 */
	public final static String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index" + " ON " 
		+ TABLE_NAME + " (" + COL_VERTEILER_ID + ")";
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoNachrichtVerteilerListeZuordnung(Class c, String tableName, String[] columns) {
		super(c, tableName, columns);
	}
	
	@Override
	public final Object toObject(Cursor c) {
		NachrichtVerteilerListeZuordnung zuordnung= new NachrichtVerteilerListeZuordnung();
		zuordnung.externalId = c.getInt(0);
		zuordnung.ext_id = c.getLong(1);
		// Both link ids use DaoHelper.getInteger, while the row ids and mod_status at index 4 are
		// read straight from the cursor.
		zuordnung.VerteilerId = DaoHelper.getInteger(c, 2);
		zuordnung.BenutzerId = DaoHelper.getInteger(c, 3);
		zuordnung.ModFlag = c.getInt(4);
		return zuordnung;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		NachrichtVerteilerListeZuordnung zuordnung = (NachrichtVerteilerListeZuordnung) object;
		ContentValues cv = new ContentValues();
		// The written keys match SQL_CREATE, so these values fill a full row of the table, _id
		// included.
		DaoHelper.putValue(cv, "_id", zuordnung.externalId);
		DaoHelper.putValue(cv, "ext_id", zuordnung.ext_id);
		DaoHelper.putValue(cv, COL_VERTEILER_ID, zuordnung.VerteilerId);
		DaoHelper.putValue(cv, COL_BENUTZER_ID, zuordnung.BenutzerId);
		DaoHelper.putValue(cv, "mod_status", zuordnung.ModFlag);
		return cv;
	}
}
