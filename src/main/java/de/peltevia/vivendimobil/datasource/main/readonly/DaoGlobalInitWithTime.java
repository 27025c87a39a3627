/*
 * Maps rows of global_init_with_time to GlobalInitWithTime entities and back, for one
 * GlobalInitType per instance. It follows the same pattern as DaoGlobalInit, plus a time column
 * and a flag for entries without a time. buildValues is the one column mapping behind insert and
 * toContentValues, and insert clears the cache after writing. loadCache fills the cache with rows
 * of initType and attaches their detail rows from the shared detail DAO. getValid filters findAll
 * by isValid and sorts the result.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Collections;

public class DaoGlobalInitWithTime extends AbstractGenericCachingDao<GlobalInitWithTime> {

	public static final String TABLE_NAME = "global_init_with_time";

	public static final String COL_ID = "_id"; // Type integer
	public static final String COL_EXT_ID = "ext_id"; // Type integer
	public static final String COL_STR = "str"; // Type text
	public static final String COL_STR2 = "str2"; // Type text
	public static final String COL_AKTIV = "deaktiviert"; // type integer
	public static final String COL_ISTRINGZAHL = "istringzahl"; // Type integer
	public static final String COL_TYPE = "type"; // Type text (GlobalInitType)
	public static final String COL_UHRZEIT = "uhrzeit"; // type text
	public static final String COL_REIHENFOLGE = "reihenfolge"; // Type integer
	public static final String COL_DBIndexDevice = "DBIndexDevice"; // Type INTEGER PRIMARY KEY AUTOINCREMENT
	public static final String COL_GlobalInitDB = "GlobalInitDB"; // Type text (GlobalInitDB)
	/**
	 * Stored as an integer. toObject treats only the value 1 as true, so any other stored value
	 * reads back as false.
	 */
	public static final String COL_OHNEZEITANGABE = "ohne_zeitangabe"; // Type integer (boolean)

	/**
	 * The cursor indexes used in toObject come from this array, not from SQL_CREATE. Here
	 * DBIndexDevice is read at 8 and reihenfolge at 9, the reverse of their order in the CREATE
	 * statement.
	 */
	public static final String[] ALL_COLUMNS = { COL_ID, COL_EXT_ID,	COL_STR, COL_STR2, COL_AKTIV, COL_ISTRINGZAHL, COL_TYPE, COL_UHRZEIT, COL_DBIndexDevice, COL_REIHENFOLGE, COL_GlobalInitDB, COL_OHNEZEITANGABE };

	public static final String SQL_CREATE =
			"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
					+  COL_DBIndexDevice + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+  COL_ID + " INTEGER, "
					+  COL_EXT_ID + " INTEGER, "
					+  COL_STR + " TEXT, "
					+  COL_STR2 + " TEXT, "
					+  COL_AKTIV + " INTEGER, "
					+  COL_ISTRINGZAHL + " INTEGER, "
					+  COL_TYPE + " TEXT NOT NULL, "
					+  COL_UHRZEIT + " TEXT, "
					+  COL_REIHENFOLGE + " INTEGER, "
					+  COL_GlobalInitDB + " TEXT, "
					+  COL_OHNEZEITANGABE + " INTEGER "
					+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public final GlobalInit.GlobalInitType initType;

	public DaoGlobalInitWithTime(GlobalInit.GlobalInitType type) {
		super(GlobalInitWithTime.class, TABLE_NAME, ALL_COLUMNS);
		this.initType = type;
	}

	public static ContentValues buildValues(GlobalInitWithTime initialisierung) {
		ContentValues cv = new ContentValues();
		// The entity's current DBIndexDevice goes into the values, so an insert carries whatever
		// id the entity already holds. Type and DBType are converted with toString and must
		// therefore be non-null.
		DaoHelper.putValue(  cv, COL_DBIndexDevice, initialisierung.DBIndexDevice);
		DaoHelper.putValue(  cv, COL_ID, initialisierung.externalId);
		DaoHelper.putValue(  cv, COL_EXT_ID, initialisierung.ext_id);
		DaoHelper.putStringOrEmpty( COL_STR, initialisierung.InitCont, cv);
		DaoHelper.putStringOrEmpty( COL_STR2, initialisierung.InitCont2, cv);
		DaoHelper.putValue( cv, COL_TYPE, initialisierung.Type.toString());
		DaoHelper.putValue( cv, COL_UHRZEIT, initialisierung.Uhrzeit);
		DaoHelper.putValue( cv, COL_AKTIV, initialisierung.Deaktiviert);
		DaoHelper.putValue( cv, COL_ISTRINGZAHL, initialisierung.iStringZahl);
		cv.put( COL_REIHENFOLGE, initialisierung.Reihenfolge);
		DaoHelper.putValue( cv, COL_GlobalInitDB, initialisierung.DBType.toString() );
		// The boolean is handed to ContentValues as is; SQLite stores it as 1 or 0, which toObject
		// maps back through its comparison with 1.
		cv.put(COL_OHNEZEITANGABE, initialisierung.OhneZeitangabe);
		return cv;
	}

	@Override
	public final Object toObject(Cursor crs) {
		GlobalInitWithTime entity = new GlobalInitWithTime();
		entity.externalId = crs.getInt(0);
		entity.ext_id = DaoHelper.getLong( crs, 1);
		entity.InitCont = crs.getString(2);
		entity.InitCont2 = crs.getString(3);
		entity.Deaktiviert = crs.getInt(4);
		entity.iStringZahl = crs.getInt(5);
		entity.Type = (GlobalInit.GlobalInitType) DaoHelper.getEnum(crs, 6, GlobalInit.GlobalInitType.class);
		// Uhrzeit is read from the text column through DaoHelper.getMyDateTime, while buildValues
		// writes it with putValue.
		entity.Uhrzeit = DaoHelper.getMyDateTime(crs, 7);
		entity.DBIndexDevice = crs.getInt(8);
		entity.Reihenfolge = crs.getInt(9);
		entity.DBType = (GlobalInit.GlobalInitDB) DaoHelper.getEnum(crs, 10, GlobalInit.GlobalInitDB.class);
		entity.OhneZeitangabe = (crs.getInt(11) == 1);
		return entity;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		GlobalInitWithTime entity = (GlobalInitWithTime) objDb;
		return buildValues(entity);
	}

	@Override
	public final int insert(ObjectDB objDb) {
		GlobalInitWithTime entity = (GlobalInitWithTime) objDb;
		ContentValues values = buildValues(entity);

		try {
			// The row id returned by insert is cast to int and stored on the entity before the
			// cache is cleared, so the next cached read includes the new row.
			entity.DBIndexDevice = (int) getDatabase().insert(tableName, null, values);
			clearCache();

			return entity.DBIndexDevice;

		} catch (SQLiteException ex){
			// On SQLiteException -1 is returned and the cache is not cleared.
			return -1;
		}
	}

	@Override
	public final void loadCache() {
		String where = COL_TYPE + "=?";
		// Unlike DaoGlobalInit, no ORDER BY is given, so rows arrive in the database's order; only
		// getValid puts the entries into a defined order, by sorting.
		ArrayList<GlobalInitWithTime> init = findList(where, null, new String[]{this.initType.toString()});

		for (GlobalInitWithTime g : init) {
			cache.put(g.externalId, g);

			// alle Details hinzufuegen
			AbstractGenericDao<GlobalInitDetail> subDao = DaoHolderMain.globalInitDetailDao;
			String subWhere = DaoGlobalInitDetail.COL_GlobalInitId + "=?";
			// One detail query runs per cached entry, matched on DBIndexDevice. The existing
			// Details are replaced only when rows are found.
			ArrayList<GlobalInitDetail> dets = subDao.findList(subWhere, null, new String[] { g.DBIndexDevice.toString() } );

			if (dets.size() > 0) {
				g.Details.clear();
				g.Details.addAll(dets);
			}

		}
	}

	public final ArrayList getValid(){
		ArrayList result = new ArrayList();

		// findAll is the inherited, unsorted one here, so the sort below alone decides the
		// result's order.
		ArrayList<GlobalInitWithTime> entries = findAll();
		for (GlobalInitWithTime e : entries) {
			if (e.isValid()) {
				result.add(e);
			}
		}

		Collections.sort(result);

		return result;
	}
	
}
