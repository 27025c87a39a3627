/*
 * Converts ProtokollEintrag objects to and from rows of the ProtokollEintrag table. toObject reads
 * the cursor row by fixed position in the order of columnNames. toContentValues fills a
 * ContentValues by column name for the generic DAO base class. Here mod_status is the last column,
 * at position 8, rather than position 2 as in the other DAOs of this package.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ProtokollEintrag;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtokollEintrag extends AbstractGenericDao<ProtokollEintrag>
{
	public final static String TABLE_NAME = "ProtokollEintrag";
	public final static String COL_BENUTZERID = "BenutzerId";
	public final static String COL_TYP = "Typ";
	public final static String COL_DEVICEID = "DeviceId";
	public final static String COL_KUERZEL = "Kuerzel";
	public final static String COL_DATUM = "Datum";
	public final static String COL_VERSION = "Version";

	/**
	 * toObject follows this order, ending with mod_status at position 8, so the array and toObject
	 * must change together.
	 */
	public static final String[] columnNames = new String[]{"_id",
		"ext_id",
		COL_BENUTZERID,
		COL_TYP,
		COL_DEVICEID,
		COL_KUERZEL,
		COL_DATUM,
		COL_VERSION,
		"mod_status"};
	
	public static final String SQL_CREATE = 
		"CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +
			COL_BENUTZERID + " INTEGER, " +
			COL_TYP + " INTEGER, " +
			COL_DEVICEID + " TEXT, " +
			COL_KUERZEL + " TEXT, " +
			COL_DATUM + " TEXT," +
			COL_VERSION + " TEXT," +
			"mod_status TEXT)";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoProtokollEintrag(Class<ProtokollEintrag> entityClass, String tableName, String[] columnNames)
	{
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cur)
	{
		ProtokollEintrag item = new ProtokollEintrag();
		item.externalId = cur.getInt(0);
		// ext_id, Typ, DeviceId, Kuerzel and Version are read with the plain cursor getters
		// instead of DaoHelper.
		item.ext_id = cur.getLong(1);
		item.BenutzerId = DaoHelper.getInteger(cur, 2);
		item.Typ = cur.getInt(3);
		item.DeviceId = cur.getString(4);
		item.Kuerzel = cur.getString(5);
		item.Datum = DaoHelper.getMyDateTime(cur, 6);
		item.Version = cur.getString(7);
		item.ModFlag = cur.getInt(8);
		return item;
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		ProtokollEintrag item = (ProtokollEintrag)obj;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);
		DaoHelper.putValue(values, COL_BENUTZERID, item.BenutzerId);
		// Typ is put directly on the ContentValues, while every other field passes through
		// DaoHelper.putValue.
		values.put(COL_TYP, item.Typ);
		DaoHelper.putValue(values, COL_DEVICEID, item.DeviceId);
		DaoHelper.putValue(values, COL_KUERZEL, item.Kuerzel);
		DaoHelper.putValue(values, COL_DATUM, item.Datum);
		DaoHelper.putValue(values, COL_VERSION, item.Version);
		DaoHelper.putValue(values, "mod_status", item.ModFlag);
		return values;
	}
}
