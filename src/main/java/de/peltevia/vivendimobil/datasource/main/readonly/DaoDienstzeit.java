/*
 * Maps Dienst objects to rows of the dienstzeit table. A row holds an ext_id, a datum_ab to
 * datum_bis range stored as TEXT, mitarbeiter, tour and fahrzeug references, and ursprung and
 * status codes. toContentValues writes fields by column name. toObject reads them by position
 * following dienstzeitColumns, whose order matches SQL_CREATE but not the order in which the COL_
 * constants are declared.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDienstzeit extends AbstractGenericDao<Dienst>
{
	public static final String TABLE_NAME = "dienstzeit";
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_TOUR_REF = "tour_ref";
	public static final String COL_URSPRUNG = "ursprung";
	public static final String COL_STATUS = "status";
	public static final String COL_FAHRZEUG_REF = "fahrzeug_ref";

	/**
	 * fahrzeug_ref sits before ursprung and status here and in dienstzeitColumns. That makes it
	 * index 6 in toObject, even though COL_FAHRZEUG_REF is declared last.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_EXT_ID
			+ " INTEGER, "
			+ COL_DATUM_AB
			+ " TEXT, "
			+ COL_DATUM_BIS
			+ " TEXT, "
			+ COL_MITARBEITER_REF
			+ " INTEGER, "
			+ COL_TOUR_REF
			+ " INTEGER, "
			+ COL_FAHRZEUG_REF
			+ " INTEGER, "
			+ COL_URSPRUNG
			+ " INTEGER, "
			+ COL_STATUS
			+ " INTEGER"
			+ ")";

	public static final String dienstzeitColumns[] =
			{
					BaseColumns._ID,
					COL_EXT_ID,
					COL_DATUM_AB,
					COL_DATUM_BIS,
					COL_MITARBEITER_REF,
					COL_TOUR_REF,
					COL_FAHRZEUG_REF,
					COL_URSPRUNG,
					COL_STATUS
			};

	public DaoDienstzeit(Class<Dienst> clazz, String table_name,
					  String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		ContentValues values = new ContentValues();

		Dienst dienst = (Dienst) object;

		DaoHelper.putValue(values, BaseColumns._ID, dienst.externalId);
		DaoHelper.putValue(values, COL_EXT_ID, dienst.ext_id);
		// The two dates go through DaoHelper.putValue, while the three references and two codes
		// below are put directly.
		DaoHelper.putValue(values, COL_DATUM_AB, dienst.AbDatum);
		DaoHelper.putValue(values, COL_DATUM_BIS, dienst.BisDatum);
		values.put(COL_MITARBEITER_REF, dienst.iMitarbeiter);
		// The tour_ref column is filled from iAufgabe, and toObject reads index 5 back into
		// iAufgabe, so the pairing holds in both directions.
		values.put(COL_TOUR_REF, dienst.iAufgabe);
		values.put(COL_FAHRZEUG_REF, dienst.iFahrzeug);
		values.put(COL_URSPRUNG, dienst.Ursprung);
		values.put(COL_STATUS, dienst.Status);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		Dienst dienst = new Dienst();

		dienst.externalId = c.getInt(0);
		dienst.ext_id = c.getLong(1);
		// datum_ab and datum_bis come back through DaoHelper.getMyDateTime, the counterpart of the
		// DaoHelper.putValue calls that wrote them.
		dienst.AbDatum = DaoHelper.getMyDateTime(c, 2);
		dienst.BisDatum = DaoHelper.getMyDateTime(c, 3);
		dienst.iMitarbeiter = c.getInt(4);
		dienst.iAufgabe = c.getInt(5);
		dienst.iFahrzeug = c.getInt(6);
		dienst.Ursprung = c.getInt(7);
		dienst.Status = c.getInt(8);

		return dienst;
	}

}
