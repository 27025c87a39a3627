/*
 * Maps rows of global_init_detail to GlobalInitDetail entities and back. The table has no primary
 * key; a row belongs to a parent init row through GlobalInitId. Both DaoGlobalInit.loadCache and
 * DaoGlobalInitWithTime.loadCache match that column against the parent's DBIndexDevice. The table
 * name and column list come from the constructor's caller instead of being fixed in this class.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoGlobalInitDetail extends AbstractGenericCachingDao<GlobalInitDetail> {

	public static final String TABLE_NAME = "global_init_detail";

	public static final String COL_ID = "_id"; // Type integer
	public static final String COL_EXT_ID = "ext_id"; // Type integer
	public static final String COL_GlobalInitId = "GlobalInitId"; // Type integer
	public static final String COL_Str1 = "Str1"; // Type Text
	public static final String COL_Num1 = "Num1"; // Type integer
	public static final String COL_Num2 = "Num2"; // Type integer
	public static final String COL_DetailId = "DetailId"; // TYPE GlobalInitDetailType
	public static final String COL_GlobalInitDB = "GlobalInitDB"; // Type GlobalInitDB basically an enum

	/**
	 * The cursor indexes in toObject follow this order, with DetailId at 6 and the GlobalInitDB
	 * text at 7; changing the order requires changing those indexes.
	 */
	public static final String[] ALL_COLUMNS = { COL_ID, COL_EXT_ID, COL_GlobalInitId, COL_Str1, COL_Num1, COL_Num2, COL_DetailId, COL_GlobalInitDB};

	public static final String SQL_CREATE =
			"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
					+  COL_ID + " INTEGER, "
					+  COL_EXT_ID + " INTEGER, "
					+  COL_GlobalInitId + " INTEGER, "
					+  COL_Str1 + " TEXT, "
					+  COL_Num1 + " INTEGER, "
					+  COL_Num2 + " INTEGER, "
					+  COL_DetailId + " INTEGER, "
					+  COL_GlobalInitDB + " TEXT "
					+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public DaoGlobalInitDetail(Class cls, String tname, String[] columnNames) {
		super(cls, tname, columnNames);
	}

	@Override
	public final Object toObject(Cursor crs) {
		GlobalInitDetail entity = new GlobalInitDetail();
		entity.externalId = crs.getInt(0);
		entity.ext_id = DaoHelper.getLong( crs, 1);
		entity.GlobalInitId = DaoHelper.getInteger( crs, 2);
		entity.Str1 = crs.getString(3);
		entity.Num1 = crs.getInt(4);
		entity.Num2 = crs.getInt(5);
		entity.DetailId = crs.getInt(6);
		// Type is not stored; it is derived from the numeric DetailId, so writing DetailId is
		// enough to restore the type on the next read.
		entity.Type = GlobalInitDetail.GlobalInitDetailType.get(entity.DetailId);

		entity.DBType = (GlobalInit.GlobalInitDB) DaoHelper.getEnum(crs, 7, GlobalInit.GlobalInitDB.class);

		return entity;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		GlobalInitDetail initialisierung = (GlobalInitDetail) objDb;
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(  cv, COL_ID, initialisierung.externalId);
		DaoHelper.putValue(  cv, COL_EXT_ID, initialisierung.ext_id);
		DaoHelper.putValue(  cv, COL_GlobalInitId, initialisierung.GlobalInitId);
		DaoHelper.putStringOrEmpty( COL_Str1, initialisierung.Str1, cv);
		// Num1 and Num2 are put directly on the ContentValues rather than through DaoHelper like
		// the other fields.
		cv.put(COL_Num1, initialisierung.Num1);
		cv.put(COL_Num2, initialisierung.Num2);
		DaoHelper.putValue( cv, COL_DetailId, initialisierung.DetailId);
		// toString is called on DBType, so an entity without a DBType cannot be converted and
		// throws a NullPointerException.
		DaoHelper.putValue( cv, COL_GlobalInitDB, initialisierung.DBType.toString() );

		return cv;
	}
}
