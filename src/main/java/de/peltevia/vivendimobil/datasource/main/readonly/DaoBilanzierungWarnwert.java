/*
 * Converts BilanzierungGrenzwert objects to and from rows of the bilanzierung_warnwert table.
 * Besides _id and ext_id, a row holds a mod_status value, a client id, a type, soll and max values
 * and a from/to date range. toContentValues keys values by column name, while toObject walks the
 * cursor with a running index, so both must follow the COLUMN_NAMES order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBilanzierungWarnwert extends AbstractGenericDao<BilanzierungGrenzwert> {

	public final static String TABLE_NAME = "bilanzierung_warnwert";

	public final static String COL_KLIENT_ID = "KlientId";
	public final static String COL_TYP = "typ";
	public final static String COL_SOLL_WERT = "soll";
	public final static String COL_MAX_WERT = "max";
	public final static String COL_AB_DATUM = "ab_datum";
	public final static String COL_BIS_DATUM = "bis_datum";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			"_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" +
			", " + "ext_id" + " INTEGER" +
			", " + "mod_status" + " TEXT" +
			"," + COL_KLIENT_ID + " INTEGER" +
			", " + COL_TYP + " INTEGER" +
			", " + COL_SOLL_WERT + " INTEGER" +
			", " + COL_MAX_WERT + " INTEGER" +
			", " + COL_AB_DATUM + " TEXT" +
			", " + COL_BIS_DATUM + " TEXT" +
			" )";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * toObject reads positions 0 to 8 in exactly this order. Adding a column anywhere but the end
	 * shifts every later read.
	 */
	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		"mod_status",
		COL_KLIENT_ID,
		COL_TYP,
		COL_SOLL_WERT,
		COL_MAX_WERT,
		COL_AB_DATUM,
		COL_BIS_DATUM
	};

	public DaoBilanzierungWarnwert(Class clazz, String tableName, String[] columnNames) {
		super(clazz, tableName, columnNames);
	}


	@Override
	public final ContentValues toContentValues(ObjectDB object) {

		final BilanzierungGrenzwert item = (BilanzierungGrenzwert) object;
		final ContentValues values = new ContentValues();

		// mod_status is filled from ModFlag, and toObject reads it back into the same field with
		// getInt.
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);

		DaoHelper.putValue(values, COL_KLIENT_ID, item.KlientId);
		DaoHelper.putValue(values, COL_TYP, item.Typ);
		DaoHelper.putValue(values, COL_SOLL_WERT, item.SollWert);
		DaoHelper.putValue(values, COL_MAX_WERT, item.MaxWert);
		DaoHelper.putValue(values, COL_AB_DATUM, item.AbDatum);
		DaoHelper.putValue(values, COL_BIS_DATUM, item.BisDatum);
		return values;
	}

	@Override
	public final BilanzierungGrenzwert toObject(final Cursor cur) {

		final BilanzierungGrenzwert item = new BilanzierungGrenzwert();
		// i advances after each read, so the statement order below is the column order: 0 is _id,
		// 2 is mod_status, 3 is KlientId and 8 is bis_datum.
		int i = 0;
		item.externalId = cur.getInt(i++);
		item.ext_id = cur.getLong(i++);
		item.ModFlag = cur.getInt(i++);

		// Only KlientId and the two dates go through DaoHelper getters. Typ, SollWert and MaxWert
		// are read as plain cursor ints.
		item.KlientId = DaoHelper.getInteger(cur, i++); 
		item.Typ = cur.getInt(i++);
		item.SollWert = cur.getInt(i++);
		item.MaxWert = cur.getInt(i++);
		item.AbDatum = DaoHelper.getMyDateTime(cur, i++);
		item.BisDatum = DaoHelper.getMyDateTime(cur, i++);

		return item;
	}

}
