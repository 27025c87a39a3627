/*
 * Converts DeviceState objects to and from rows of the device_state table for the generic DAO base
 * class. A row holds an ext_id, six *_ref integer columns, tour and einsatz status codes, two
 * start times stored as TEXT, an einsatz value and an einsatz_text. toContentValues fills a
 * ContentValues keyed by the COL_ constants. toObject reads a cursor row back by fixed index in
 * the order of deviceStateColumns, so the schema, the column array and both methods must be
 * changed together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDeviceState extends AbstractGenericDao<DeviceState>
{
	public static final String TABLE_NAME = "device_state";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_DEVICE_REF = "device_ref";
	public static final String COL_TOUR_REF = "tour_ref";
	public static final String COL_FAHRZEUG_REF = "fahrzeug_ref";
	public static final String COL_KLIENT_REF = "klient_ref";
	public static final String COL_AUFGABE_REF = "aufgabe_ref";
	public static final String COL_TOUR_STATUS = "tour_status";
	public static final String COL_TOUR_BEGINN = "tour_beginn";
	public static final String COL_EINSATZ_STATUS = "einsatz_status";
	public static final String COL_EINSATZ_BEGINN = "einsatz_beginn";
	public static final String COL_EINSATZ = "einsatz";
	public static final String COL_EINSATZ_TEXT = "einsatz_text";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * AUTOINCREMENT only picks a key when _ID is absent from an insert. toContentValues passes
	 * externalId for _ID, so SQLite stores that value as the row key.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_EXT_ID
			+ " INTEGER, "
			+ COL_MITARBEITER_REF
			+ " INTEGER, "
			+ COL_DEVICE_REF
			+ " INTEGER, "
			+ COL_TOUR_REF
			+ " INTEGER, "
			+ COL_FAHRZEUG_REF
			+ " INTEGER, "
			+ COL_KLIENT_REF
			+ " INTEGER, "
			+ COL_AUFGABE_REF
			+ " INTEGER, "
			+ COL_TOUR_STATUS
			+ " INTEGER, "
			+ COL_TOUR_BEGINN
			+ " TEXT, "
			+ COL_EINSATZ_STATUS
			+ " INTEGER, "
			+ COL_EINSATZ_BEGINN
			+ " TEXT, "
			+ COL_EINSATZ
			+ " INTEGER, "
			+ COL_EINSATZ_TEXT
			+ " TEXT" + " )";

	/**
	 * This is the index map used by toObject: 0 _ID, 1 ext_id, 2 to 7 the six *_ref columns, 8
	 * tour_status, 9 tour_beginn, 10 einsatz_status, 11 einsatz_beginn, 12 einsatz, 13
	 * einsatz_text.
	 */
	public static final String deviceStateColumns[] = {
		BaseColumns._ID,
		COL_EXT_ID,
		COL_MITARBEITER_REF,
		COL_DEVICE_REF,
		COL_TOUR_REF,
		COL_FAHRZEUG_REF,
		COL_KLIENT_REF,
		COL_AUFGABE_REF,
		COL_TOUR_STATUS,
		COL_TOUR_BEGINN,
		COL_EINSATZ_STATUS,
		COL_EINSATZ_BEGINN,
		COL_EINSATZ,
		COL_EINSATZ_TEXT
	};


	public DaoDeviceState(Class<DeviceState> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		DeviceState state = (DeviceState) object;
		ContentValues values = new ContentValues();

		// The local primary key is set from externalId, so two objects with the same externalId
		// map to the same _ID. A plain insert of the second one would fail on the primary key.
		DaoHelper.putValue(values, BaseColumns._ID, state.externalId);
		DaoHelper.putValue(values, COL_EXT_ID, state.ext_id);
		DaoHelper.putValue(values, COL_MITARBEITER_REF, state.MitarbeiterId);
		DaoHelper.putValue(values, COL_DEVICE_REF, state.DeviceId);
		DaoHelper.putValue(values, COL_TOUR_REF, state.TourId);
		DaoHelper.putValue(values, COL_FAHRZEUG_REF, state.FahrzeugId);
		DaoHelper.putValue(values, COL_KLIENT_REF, state.KlientId);
		DaoHelper.putValue(values, COL_AUFGABE_REF, state.AufgabeId);
		DaoHelper.putValue(values, COL_TOUR_STATUS, state.TourStatus);
		// Start times go through DaoHelper.putValue into TEXT columns and come back through
		// DaoHelper.getMyDateTime at indices 9 and 11, so both helpers must agree on the text
		// form.
		DaoHelper.putValue(values, COL_TOUR_BEGINN, state.TourBeginn);
		DaoHelper.putValue(values, COL_EINSATZ_STATUS, state.EinsatzStatus);
		DaoHelper.putValue(values, COL_EINSATZ_BEGINN, state.EinsatzBeginn);
		DaoHelper.putValue(values, COL_EINSATZ, state.Einsatz);
		// Only einsatz_text uses putStringOrEmpty; the remaining columns are INTEGER or date TEXT
		// columns.
		DaoHelper.putStringOrEmpty(COL_EINSATZ_TEXT, state.EinsatzText, values);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DeviceState state = new DeviceState();

		state.externalId = c.getInt(0);
		// ext_id is read as a long; every other numeric column is read with getInt.
		state.ext_id = c.getLong(1);
		// A NULL *_ref column comes back as 0 from getInt on a SQLite cursor, so a missing
		// reference reads the same as id 0.
		state.MitarbeiterId = c.getInt(2);
		state.DeviceId = c.getInt(3);
		state.TourId = c.getInt(4);
		state.FahrzeugId = c.getInt(5);
		state.KlientId = c.getInt(6);
		state.AufgabeId = c.getInt(7);
		state.TourStatus = c.getInt(8);
		state.TourBeginn = DaoHelper.getMyDateTime(c, 9);
		state.EinsatzStatus = c.getInt(10);
		state.EinsatzBeginn = DaoHelper.getMyDateTime(c, 11);
		state.Einsatz = c.getInt(12);
		state.EinsatzText = c.getString(13);

		return state;
	}

}
