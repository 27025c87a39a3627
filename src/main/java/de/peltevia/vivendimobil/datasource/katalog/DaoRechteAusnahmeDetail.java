/*
 * Maps rows of rechte_ausnahmen_detail to RechteAusnahmeDetail objects and back. Each row pairs a
 * standard_id with a rechte_ausnahme_id. toObject reads the four columns by their position in
 * COLUMNS, and toContentValues writes the same four fields under their column names.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.RechteAusnahmeDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoRechteAusnahmeDetail extends AbstractGenericDao<RechteAusnahmeDetail> {
	public static final String TABLE_NAME = "rechte_ausnahmen_detail";

	public static final String COL_STANDARD_ID = "standard_id";
	public static final String COL_RECHTE_AUSNAHME_ID = "rechte_ausnahme_id";
	
	/**
	 * The order here fixes the indices 0 to 3 that toObject reads. A new column must be added
	 * here, in SQL_CREATE, and in both mapping methods.
	 */
	public static final String[] COLUMNS = {BaseColumns._ID, "ext_id",
		                                     COL_STANDARD_ID, COL_RECHTE_AUSNAHME_ID
	};
	
	public static final String SQL_CREATE = 
        "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id" + " INTEGER, " +
            COL_STANDARD_ID + " INTEGER, " +
            COL_RECHTE_AUSNAHME_ID + " INTEGER )";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * This only forwards to the base class. toObject assumes the columns passed in follow COLUMNS'
	 * order.
	 */
	public DaoRechteAusnahmeDetail(Class cls, String tableName, String[] columns, Class primaryKeyClass) {
		super(cls, tableName, columns, primaryKeyClass);
	}

	@Override
	public final Object toObject(Cursor c) {
		RechteAusnahmeDetail rad = new RechteAusnahmeDetail();
		// _ID at index 0 goes into externalId and the ext_id column at index 1 into ext_id.
		// toContentValues mirrors this pairing.
		rad.externalId = c.getInt(0);
		rad.ext_id = c.getLong(1);
		rad.StandardId = DaoHelper.getInteger(c, 2); // FIXME Hardcoded Index
		rad.RechteAusnahmeId = DaoHelper.getInteger(c, 3); // FIXME Hardcoded Index
		
		return rad;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		RechteAusnahmeDetail rad = (RechteAusnahmeDetail) obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, BaseColumns._ID, rad.externalId);
		DaoHelper.putValue(values, "ext_id", rad.ext_id);
		DaoHelper.putValue(values, COL_STANDARD_ID, rad.StandardId);
		DaoHelper.putValue(values, COL_RECHTE_AUSNAHME_ID, rad.RechteAusnahmeId);
		
		return values;
	}
}
