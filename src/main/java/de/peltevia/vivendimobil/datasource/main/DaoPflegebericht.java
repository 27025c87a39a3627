/*
 * Converts Pflegebericht objects to and from rows of the pflegebericht table. SQL_CREATE and
 * `columns` list the same eighteen columns in the same order, and toObject reads them by position
 * 0 to 17, while toContentValues writes by column name. The Kategorien list is joined into one
 * TEXT column on write and parsed back into integers on read.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPflegebericht extends AbstractGenericDao<Pflegebericht> {
	public static final String TABLE_NAME = "pflegebericht";
	public static final String COL_KLIENT_ID = "KlientId";
	public static final String COL_TYP = "Typ";
	public static final String COL_KENNZ = "Kennz";
	public static final String COL_WICHTIG = "Wichtig";
	public static final String COL_DETAILTABELLEN = "DetailTabellen";
	public static final String COL_TERMINPB_ID = "TerminPdId";
	public static final String COL_DATUM = "Datum";
	public static final String COL_SYSTEMZEIT = "Systemzeit"; // N.B.: Uhrzeit
																// wird auch in
																// Datum
																// gespeichert
	public static final String COL_HDZ = "Hdz";
	public static final String COL_TEXT = "Text";
	/**
	 * Holds the Kategorien list as the text made by DaoHelper.joinIntList, which toObject turns
	 * back into integers with DaoHelper.parseIntList.
	 */
	public static final String COL_KATEGORIE_REFS = "kategorie_ids";
	public static final String COL_TOUR_ID = "TourId";
	public static final String COL_ZEITRAUM_PD = "ZeitraumPD";
	public static final String COL_BERICHT_ID = "BerichtId";
	public static final String COL_Source = "Source";

	/**
	 * The column sequence here matches `columns` entry for entry, so both can be checked against
	 * the indices in toObject when a column is added.
	 */
	final public static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "
						+ COL_KLIENT_ID + " INTEGER, " + COL_TYP + " INTEGER, " + COL_KENNZ + " INTEGER, " + COL_WICHTIG + " INTEGER, " + COL_DETAILTABELLEN
						+ " INTEGER, " + COL_TERMINPB_ID + " INTEGER," + COL_DATUM + " TEXT, " + COL_SYSTEMZEIT + " TEXT, " + COL_HDZ
						+ " TEXT, " + COL_TEXT + " TEXT, " + COL_KATEGORIE_REFS + " TEXT, " + COL_TOUR_ID + " INTEGER, " + COL_ZEITRAUM_PD
						+ " INTEGER, " + COL_BERICHT_ID + " INTEGER, " + COL_Source + " INTEGER, mod_status TEXT)";

	final public static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Position in this array is the index toObject passes to the cursor; for example
	 * COL_KATEGORIE_REFS is entry 12 and is read with c.getString(12).
	 */
	final public static String[] columns = new String[] { "_id", "ext_id", COL_KLIENT_ID, COL_TYP, COL_KENNZ, COL_WICHTIG,
		COL_DETAILTABELLEN, COL_TERMINPB_ID, COL_DATUM, COL_SYSTEMZEIT, COL_HDZ, COL_TEXT, COL_KATEGORIE_REFS, COL_TOUR_ID,
		COL_ZEITRAUM_PD, COL_BERICHT_ID, COL_Source, "mod_status" };
	
	public DaoPflegebericht(Class<? extends Pflegebericht> objectClass, String tabelle, String[] columns) {
		super(objectClass, tabelle, columns);
	}

	@Override
	public final Object toObject(Cursor c) {
		Pflegebericht pflegebericht = new Pflegebericht();
		pflegebericht.externalId = c.getInt(0);
		pflegebericht.ext_id = c.getLong(1);
		pflegebericht.KlientId = DaoHelper.getInteger(c, 2);
		// Typ, Kennz, Wichtig, DetailTabellen and ZeitraumPD are read with plain c.getInt, whereas
		// KlientId, TerminPdId, TourId, BerichtId and Source go through DaoHelper.getInteger.
		pflegebericht.Typ = c.getInt(3);
		pflegebericht.Kennz = c.getInt(4);
		pflegebericht.Wichtig = c.getInt(5);
		pflegebericht.DetailTabellen = c.getInt(6);
		pflegebericht.TerminPdId = DaoHelper.getInteger(c, 7);
		pflegebericht.Datum = DaoHelper.getMyDateTime(c, 8);
		// Systemzeit is read with getMyDateTimeSeconds, while Datum uses getMyDateTime.
		pflegebericht.Systemzeit = DaoHelper.getMyDateTimeSeconds(c, 9);
		// HDZ and Eintrag take the raw c.getString result; Eintrag is filled from the Text column.
		pflegebericht.HDZ = c.getString(10);
		pflegebericht.Eintrag = c.getString(11);
		// addAll appends the parsed ids to whatever Kategorien already holds in the new object
		// instead of replacing the list.
		pflegebericht.Kategorien.addAll(DaoHelper.parseIntList(c.getString(12)));
		pflegebericht.TourId = DaoHelper.getInteger(c, 13);
		pflegebericht.ZeitraumPD = c.getInt(14);
		pflegebericht.BerichtId = DaoHelper.getInteger(c, 15);
		pflegebericht.Source = DaoHelper.getInteger(c, 16);
		pflegebericht.ModFlag =c.getInt(17);
		
		return pflegebericht;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		Pflegebericht pflegebericht = (Pflegebericht) objDb;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id",  pflegebericht.externalId);
		DaoHelper.putValue(values, "ext_id", pflegebericht.ext_id);
		DaoHelper.putValue(values, COL_KLIENT_ID, pflegebericht.KlientId);
		// These four fields go through ContentValues.put directly, matching the plain c.getInt
		// reads used for them in toObject.
		values.put(COL_TYP, pflegebericht.Typ);
		values.put(COL_KENNZ, pflegebericht.Kennz);
		values.put(COL_WICHTIG, pflegebericht.Wichtig);
		values.put(COL_DETAILTABELLEN, pflegebericht.DetailTabellen);
		DaoHelper.putValue(values, COL_TERMINPB_ID, pflegebericht.TerminPdId);
		DaoHelper.putValue(values, COL_DATUM, pflegebericht.Datum);
		
		DaoHelper.putValue(values, COL_SYSTEMZEIT, pflegebericht.Systemzeit);
		DaoHelper.putValue(values, COL_HDZ, pflegebericht.HDZ);
		DaoHelper.putValue(values, COL_TEXT, pflegebericht.Eintrag);
		// The list is flattened with joinIntList so that parseIntList in toObject can rebuild it
		// from the same column.
		DaoHelper.putValue(values, COL_KATEGORIE_REFS, DaoHelper.joinIntList(pflegebericht.Kategorien));
		DaoHelper.putValue(values, COL_TOUR_ID, pflegebericht.TourId);
		DaoHelper.putValue(values, COL_ZEITRAUM_PD, pflegebericht.ZeitraumPD);
		DaoHelper.putValue(values, COL_BERICHT_ID, pflegebericht.BerichtId);
		DaoHelper.putValue(values, COL_Source, pflegebericht.Source);
		DaoHelper.putValue(values, "mod_status",  pflegebericht.ModFlag);

		return values;
	}
}
