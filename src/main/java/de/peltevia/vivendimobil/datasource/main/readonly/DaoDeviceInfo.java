/*
 * Maps DeviceInfo objects to and from rows of the device_info table for the caching generic DAO
 * base class. SQL_CREATE and SQL_DROP define the table. toContentValues builds the row to write.
 * toObject rebuilds an object from a cursor row by fixed position, in the order of
 * deviceInfoColumns, so the schema, the column array and both methods must change together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDeviceInfo extends AbstractGenericCachingDao<DeviceInfo>
{
	public static final String TABLE_NAME = "device_info";
	public static final String COL_NAME = "name";
	public static final String COL_VORNAME = "vorname";
	public static final String COL_ADRESSE_REF = "adresse_ref";
	public static final String COL_HasPushId = "HasPushId";
	public static final String COL_DALDARO_ID = "daldaro_id";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * _ID is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, and toContentValues fills it with
	 * the object's externalId.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY, "
			+ COL_EXT_ID
			+ " INTEGER, "
			+ COL_NAME
			+ " TEXT, "
			+ COL_VORNAME
			+ " TEXT, "
			+ COL_ADRESSE_REF
			+ " INTEGER, "
			+ COL_HasPushId
			+ " INTEGER, "
			+ COL_DALDARO_ID
			+ " TEXT" + " )";

	/**
	 * toObject reads by position, so index 4 must stay adresse_ref and index 5 HasPushId.
	 * Inserting a column here means shifting every later index in toObject.
	 */
	public static final String deviceInfoColumns [] = {
		BaseColumns._ID,
		COL_EXT_ID,
		COL_NAME,
		COL_VORNAME,
		COL_ADRESSE_REF,
		COL_HasPushId,
		COL_DALDARO_ID
	};


	public DaoDeviceInfo(Class<DeviceInfo> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		// Any ObjectDB that is not a DeviceInfo throws ClassCastException here.
		DeviceInfo info = (DeviceInfo) object;
		ContentValues values = new ContentValues();
	
		DaoHelper.putValue(values, BaseColumns._ID, info.externalId);
		DaoHelper.putValue(values, COL_EXT_ID, info.ext_id);
		DaoHelper.putStringOrEmpty(COL_NAME, info.Name, values);
		DaoHelper.putStringOrEmpty(COL_VORNAME, info.Vorname, values);
		// Only the address's externalId is stored, not the address itself. Adresse1 must be
		// non-null, or this line throws NullPointerException.
		DaoHelper.putValue(values, COL_ADRESSE_REF, info.Adresse1.externalId);
		DaoHelper.putValue(values, COL_HasPushId, info.HasPushId);
		DaoHelper.putStringOrEmpty(COL_DALDARO_ID, info.DaldaroId, values);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DeviceInfo info = new DeviceInfo();
		
		info.externalId = c.getInt(0);
		info.ext_id = DaoHelper.getLong(c, 1);
		info.Name = c.getString(2);
		info.Vorname = c.getString(3);
		// This writes into info.Adresse1, which must already exist after new DeviceInfo(). Only
		// the address id is restored from the row.
		info.Adresse1.externalId = c.getInt(4);
		info.HasPushId = DaoHelper.getBoolean(c, 5);
		info.DaldaroId = c.getString(6);

		return info;
	}

}
