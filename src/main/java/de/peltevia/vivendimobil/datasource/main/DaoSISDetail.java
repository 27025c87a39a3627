/*
 * Maps SISDetail objects to and from the sis_detail table, whose rows carry an sis_id, a konfig_id
 * and a text content. toObject reads positions 0 to 5 in columnNames order, and toContentValues
 * writes the same columns by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSISDetail extends AbstractGenericDao<SISDetail>
{
	public final static String TABLE_NAME = "sis_detail";
	public final static String COL_SIS_ID = "sis_id";
	public final static String COL_KONFIG_ID = "konfig_id";
	public final static String COL_INHALT = "inhalt";
	public static final String[] columnNames = new String[]{
		"_id",
		"ext_id",
		"mod_status",
		COL_SIS_ID,
		COL_KONFIG_ID,
		COL_INHALT
	};
	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +
			"mod_status TEXT, " +
			COL_SIS_ID + " INTEGER, " +
			COL_KONFIG_ID + " INTEGER, " +
			COL_INHALT + " TEXT " +
			")";

	public static final String SQL_DROP = 
		"DROP TABLE IF EXISTS " + TABLE_NAME;

	// Konstruktor
	public DaoSISDetail(Class<SISDetail> entityClass, String tableName, String[] columnNames) {
		// The positions read in toObject hold only if the caller passes columnNames or an array in
		// the same order.
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cur) {
		SISDetail item = new SISDetail();
		item.externalId = cur.getInt(0);
		item.ext_id = cur.getLong(1);
		item.ModFlag = cur.getInt(2);
		// The sis_id column is held in the field ErhebungId and konfig_id in KonfigId, both read
		// with the plain getInt.
		item.ErhebungId = cur.getInt(3);
		item.KonfigId = cur.getInt(4);
		// Only inhalt, at position 5, goes through DaoHelper.getString.
		item.sInhalt = DaoHelper.getString(cur, 5);
		return item;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		SISDetail item = (SISDetail)obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);
		// ErhebungId is written under sis_id, mirroring the read.
		DaoHelper.putValue(values, COL_SIS_ID, item.ErhebungId);
		DaoHelper.putValue(values, COL_KONFIG_ID, item.KonfigId);
		DaoHelper.putValue(values, COL_INHALT, item.sInhalt);
		return values;
	}
}
