/*
 * Maps ReportDatei objects to and from the ReportDatei table. The table has no mod_status column,
 * so toObject never sets ModFlag and toContentValues writes none. Reading goes by fixed position
 * in the order of columnNames, and writing goes by column name. The file content and the two
 * trailing text fields are written without DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoReport extends AbstractGenericDao<ReportDatei>
{
	public final static String TABLE_NAME = "ReportDatei";
	public final static String COL_DATEINAME = "Dateiname";
	public final static String COL_INHALT = "InhaltString";
	public final static String COL_ERROR = "ErrorText";
	public final static String COL_TYP = "Typ";
	public final static String COL_ExternRefId = "ExternRefId";
	public final static String COL_DATUM = "Datum";
	public final static String COL_Metadaten = "Metadaten";
	public final static String COL_SerializedParams = "SerializedParams";
	
	/**
	 * toObject reads positions 0 to 9 in exactly this order.
	 */
	public static final String[] columnNames = new String[]{"_id", 
		"ext_id", 
		COL_DATEINAME,
		COL_INHALT,
		COL_ERROR,
		COL_TYP,
		COL_ExternRefId,
		COL_DATUM,
		COL_Metadaten,
		COL_SerializedParams
		};

	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +
			COL_DATEINAME + " TEXT, " +
			COL_INHALT + " TEXT, " +
			COL_ERROR + " TEXT, " +
			COL_TYP + " INTEGER, " +
			COL_ExternRefId + " INTEGER, " +
			COL_DATUM + " TEXT, " +
			COL_Metadaten + " TEXT, " +
			COL_SerializedParams + " TEXT" +
			")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " +TABLE_NAME;
	
	public DaoReport(Class<ReportDatei> entityClass, String tableName, String[] columnNames)
	{
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cur)
	{
		ReportDatei item = new ReportDatei();
		// As in the other DAOs, _id goes into externalId and ext_id into ext_id.
		item.externalId = cur.getInt(0);
		item.ext_id = DaoHelper.getLong(cur, 1);
		item.Dateiname = cur.getString(2);
		// InhaltString is declared TEXT but is read through DaoHelper.getBlob into DateiInhalt and
		// written with ContentValues.put directly. SQLite keeps a blob value as a blob whatever
		// the column's declared type.
		item.DateiInhalt = DaoHelper.getBlob(cur, 3);
		item.ErrorText = cur.getString(4);
		item.Typ = DaoHelper.getInteger(cur, 5);
		item.ExternRefId = DaoHelper.getInteger(cur, 6);
		item.Datum = DaoHelper.getMyDateTime(cur, 7);
		item.Metadaten = cur.getString(8);
		item.SerializedParams = cur.getString(9);
		return item;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		ReportDatei item = (ReportDatei)obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, COL_DATEINAME, item.Dateiname);
		values.put(COL_INHALT, item.DateiInhalt);
		DaoHelper.putValue(values, COL_ERROR, item.ErrorText);
		DaoHelper.putValue(values, COL_TYP, item.Typ);
		DaoHelper.putValue(values, COL_ExternRefId, item.ExternRefId);
		DaoHelper.putValue(values, COL_DATUM, item.Datum);
		// putStringOrEmpty takes the key first and the ContentValues last, the reverse of
		// putValue's argument order.
		DaoHelper.putStringOrEmpty(COL_Metadaten, item.Metadaten, values);
		DaoHelper.putStringOrEmpty(COL_SerializedParams, item.SerializedParams, values);
		return values;
	}
}
