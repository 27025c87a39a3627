/*
 * Maps rows of the CRMKontaktTyp table to CRMKontaktTyp objects and back, and holds its create and
 * drop SQL. Each row links a CRMKontaktId and a PersonId with a contact type, a person string, an
 * HDZ text and a date. toObject reads by position in columnNames order, and toContentValues writes
 * each field under the same column constants.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.CRMKontaktTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoCRMKontaktTyp extends AbstractGenericDao<CRMKontaktTyp> {
	public static final String TABLE_NAME = "CRMKontaktTyp";
	public static final String COL_CRM_KONTAKT = "CRMKontaktId";
	public static final String COL_KONTAKTTYP = "KontaktTyp";
	/**
	 * The column is named "iKontaktPerson" but holds the string field KontaktPerson.
	 */
	public static final String COL_KONTAKTPERSON = "iKontaktPerson";
	public static final String COL_KONTAKT = "PersonId";
	public static final String COL_HDZ = "HDZ";
	public static final String COL_DATUM_UHRZEIT = "Datum";
	/**
	 * The eight names give positions 0 to 7, which toObject reads by index.
	 */
	public static final String[] columnNames = new String[] {"_id", "ext_id", COL_CRM_KONTAKT, COL_KONTAKTTYP, COL_KONTAKTPERSON, COL_KONTAKT, COL_HDZ, COL_DATUM_UHRZEIT};

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ COL_CRM_KONTAKT + " INTEGER, "
			+ COL_KONTAKTTYP + " INTEGER, "
			+ COL_KONTAKTPERSON + " STRING, "
			+ COL_KONTAKT + " INTEGER, "
			+ COL_HDZ + " TEXT, "
			+ COL_DATUM_UHRZEIT + " TEXT"
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public DaoCRMKontaktTyp(Class objectClass, String tableName, String[] columnNames) {
		super(objectClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		CRMKontaktTyp crmKontaktTyp = new CRMKontaktTyp();
		crmKontaktTyp.externalId = cursor.getInt(0);
		crmKontaktTyp.ext_id = cursor.getLong(1);
		crmKontaktTyp.CRMKontaktId = cursor.getInt(2);
		crmKontaktTyp.KontaktTyp = cursor.getInt(3);
		// This string is read with cursor.getString directly, while HDZ at position 6 goes through
		// DaoHelper.getString.
		crmKontaktTyp.KontaktPerson = cursor.getString(4);
		crmKontaktTyp.PersonId = cursor.getInt(5);
		crmKontaktTyp.HDZ = DaoHelper.getString(cursor, 6);
		// Datum at position 7 is the last column and is parsed through getMyDateTime, the same
		// helper used for CRMKontakt dates.
		crmKontaktTyp.Datum = DaoHelper.getMyDateTime(cursor, 7);
		return crmKontaktTyp;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		CRMKontaktTyp crmKontaktTyp = (CRMKontaktTyp)object;
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", crmKontaktTyp.externalId);
		DaoHelper.putValue(cv, "ext_id", crmKontaktTyp.ext_id);
		DaoHelper.putValue(cv, COL_CRM_KONTAKT, crmKontaktTyp.CRMKontaktId);
		DaoHelper.putValue(cv, COL_KONTAKTTYP, crmKontaktTyp.KontaktTyp);
		DaoHelper.putValue(cv, COL_KONTAKTPERSON, crmKontaktTyp.KontaktPerson);
		DaoHelper.putValue(cv, COL_KONTAKT, crmKontaktTyp.PersonId);
		DaoHelper.putValue(cv, COL_HDZ, crmKontaktTyp.HDZ);
		DaoHelper.putValue(cv, COL_DATUM_UHRZEIT, crmKontaktTyp.Datum);
		return cv;
	}
}
