/*
 * Maps NachrichtTermin objects to and from rows of the nachricht_termin SQLite table. SQL_CREATE
 * defines the table and SQL_DROP removes it. `columns` lists the projection whose order toObject
 * relies on: each field is read by its position, from _id at 0 to mod_status at 23.
 * toContentValues goes the other way and keys every field by column name, so its statement order
 * does not matter. The constructor hands the object class, table name and column list to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtTermin;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtTermin extends AbstractGenericDao<NachrichtTermin> {
	/**
	 * Used in both SQL_CREATE and SQL_DROP, so renaming it changes the table that both statements
	 * touch.
	 */
	public static final String TABLE_NAME = "nachricht_termin";

	public static final String COL_BETREFF = "betreff"; // text
	public static final String COL_INHALT = "inhalt"; // text
	public static final String COL_GESENDET_VON = "gesendet_von"; // text
	public static final String COL_GESENDET_AN = "gesendet_an"; // text
	public static final String COL_GESENDET = "gesendet"; // integer (bool)
	public static final String COL_ORDNER_ID = "ordner_id"; // integer
	public static final String COL_EMPFANGEN_STATUS = "empfangen_status"; // integer

	public static final String COL_ORT = "ort"; // text
	public static final String COL_DAUER = "dauer"; // integer
	public static final String COL_WOCHENTAGE = "wochentage"; // integer
	/**
	 * The datetime note describes the value only; SQL_CREATE declares beginn, ende and erinnerung
	 * as TEXT, and toObject reads them through DaoHelper.getMyDateTime.
	 */
	public static final String COL_BEGINN = "beginn"; // datetime

	public static final String COL_ENDE = "ende"; // datetime
	public static final String COL_ALLE_X_PERIODE = "alle_x_periode"; // integer
	public static final String COL_PERIODE = "periode"; // integer
	public static final String COL_ERINNERUNG = "erinnerung"; // datetime
	public static final String COL_ERINNERUNG_MINUTEN = "erinnerung_minuten"; // integer
	public static final String COL_SERIEN_TAG = "serien_tag"; // integer
	public static final String COL_SERIEN_MONAT = "serien_monat"; // integer
	public static final String COL_SERIEN_ENDE = "serien_ende"; // integer
	public static final String COL_GANZEN_TAG = "ganzen_tag"; // integer (bool)
	public static final String COL_ANZEIGE = "anzeige"; // integer

	/**
	 * Besides the named columns the table has _id as autoincrement primary key, ext_id and
	 * mod_status. Adding a column means extending this statement, `columns`, toObject and
	 * toContentValues together, keeping the positions used in toObject in step with `columns`.
	 */
	final public static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, " + COL_BETREFF + " TEXT, " + COL_INHALT + " TEXT, " + COL_GESENDET_VON
			+ " TEXT, " + COL_GESENDET_AN + " TEXT, " + COL_GESENDET + " INTEGER, " + COL_ORDNER_ID + " INTEGER, " + COL_EMPFANGEN_STATUS + " INTEGER, "
			+ COL_ORT + " TEXT, " + COL_DAUER + " INTEGER, " + COL_WOCHENTAGE + " INTEGER, " + COL_BEGINN + " TEXT, " + COL_ENDE + " TEXT, "
			+ COL_ALLE_X_PERIODE + " INTEGER, " + COL_PERIODE + " INTEGER, " + COL_ERINNERUNG + " TEXT, " + COL_ERINNERUNG_MINUTEN + " INTEGER, "
			+ COL_SERIEN_TAG + " INTEGER, " + COL_SERIEN_MONAT + " INTEGER, " + COL_SERIEN_ENDE + " INTEGER, " + COL_GANZEN_TAG + " INTEGER, "
			+ COL_ANZEIGE + " INTEGER, mod_status TEXT)";

	/**
	 * IF EXISTS lets this run on a database that lacks the table without raising an SQL error.
	 */
	final public static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Order matters: toObject reads index 0 as _id, 1 as ext_id, 2 as betreff and so on up to 23
	 * for mod_status, so inserting a name in the middle shifts every later read by one.
	 */
	final public static String[] columns = new String[] { "_id", "ext_id", COL_BETREFF, COL_INHALT, COL_GESENDET_VON, COL_GESENDET_AN, COL_GESENDET,
			COL_ORDNER_ID, COL_EMPFANGEN_STATUS, COL_ORT, COL_DAUER, COL_WOCHENTAGE, COL_BEGINN, COL_ENDE, COL_ALLE_X_PERIODE, COL_PERIODE,
			COL_ERINNERUNG, COL_ERINNERUNG_MINUTEN, COL_SERIEN_TAG, COL_SERIEN_MONAT, COL_SERIEN_ENDE, COL_GANZEN_TAG, COL_ANZEIGE, "mod_status" };

	/**
	 * The arguments go to AbstractGenericDao unchanged; toObject still reads by fixed index, so a
	 * column array in a different order would put values into the wrong fields.
	 */
	public DaoNachrichtTermin(Class<? extends NachrichtTermin> objectClass, String tabelle, String[] columns) {
		super(objectClass, tabelle, columns);
	}

	/**
	 * Builds a new NachrichtTermin from the cursor's current row, so the cursor must already be
	 * positioned on a row and expose the columns in the order of `columns`.
	 */
	@Override
	public final Object toObject(Cursor c) {
		NachrichtTermin nachrichtTermin = new NachrichtTermin();
		// Column 0 (_id) goes into externalId and column 1 into ext_id; these two and ModFlag are
		// read straight from the cursor, every other field through DaoHelper.
		nachrichtTermin.externalId = c.getInt(0);
		nachrichtTermin.ext_id = c.getLong(1);
		nachrichtTermin.Betreff = DaoHelper.getString(c, 2);
		nachrichtTermin.Inhalt = DaoHelper.getString(c, 3);
		nachrichtTermin.GesendetVon = DaoHelper.getString(c, 4);
		nachrichtTermin.GesendetAn =  DaoHelper.getString(c, 5);
		// gesendet and ganzen_tag are INTEGER columns turned into booleans by
		// DaoHelper.getBoolean; putValue writes them back in toContentValues.
		nachrichtTermin.Gesendet = DaoHelper.getBoolean(c, 6);
		nachrichtTermin.OrdnerId = DaoHelper.getInteger(c, 7);
		nachrichtTermin.EmpfangenStatus = DaoHelper.getInteger(c, 8);
		nachrichtTermin.Ort = DaoHelper.getString(c, 9);
		nachrichtTermin.Dauer = DaoHelper.getInteger(c, 10);
		nachrichtTermin.Wochentage = DaoHelper.getInteger(c, 11);
		nachrichtTermin.Beginn = DaoHelper.getMyDateTime(c, 12);
		nachrichtTermin.Ende =DaoHelper.getMyDateTime(c, 13);
		nachrichtTermin.AlleXPeriode = DaoHelper.getInteger(c, 14);
		nachrichtTermin.Periode = DaoHelper.getInteger(c, 15);
		nachrichtTermin.Erinnerung = DaoHelper.getMyDateTime(c, 16);
		nachrichtTermin.ErinnerungMinuten = DaoHelper.getInteger(c, 17);
		nachrichtTermin.SerienTag = DaoHelper.getInteger(c, 18);
		nachrichtTermin.SerienMonat = DaoHelper.getInteger(c, 19);
		nachrichtTermin.SerienEnde = DaoHelper.getInteger(c, 20);
		nachrichtTermin.GanzenTag = DaoHelper.getBoolean(c, 21);
		nachrichtTermin.Anzeige = DaoHelper.getInteger(c, 22);
		// ModFlag comes from mod_status, the last entry of `columns`.
		nachrichtTermin.ModFlag =c.getInt(23);
		
		return nachrichtTermin;
	}

	/**
	 * The cast below throws ClassCastException for any ObjectDB that is not a NachrichtTermin.
	 */
	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		NachrichtTermin nachrichtTermin = (NachrichtTermin) objDb;
		ContentValues values = new ContentValues();

		// _id is filled from externalId, the same field toObject loads from index 0, so a
		// read-then-write keeps the row's id.
		DaoHelper.putValue(values, "_id",  nachrichtTermin.externalId);
		DaoHelper.putValue(values, "ext_id", nachrichtTermin.ext_id);
		DaoHelper.putValue(values, COL_BETREFF, nachrichtTermin.Betreff);
		DaoHelper.putValue(values, COL_INHALT, nachrichtTermin.Inhalt);
		DaoHelper.putValue(values, COL_GESENDET_VON, nachrichtTermin.GesendetVon);
		DaoHelper.putValue(values, COL_GESENDET_AN, nachrichtTermin.GesendetAn);
		DaoHelper.putValue(values, COL_GESENDET, nachrichtTermin.Gesendet);
		DaoHelper.putValue(values, COL_ORDNER_ID, nachrichtTermin.OrdnerId);
		DaoHelper.putValue(values, COL_EMPFANGEN_STATUS,  nachrichtTermin.EmpfangenStatus);
		
		DaoHelper.putValue(values, COL_ORT,  nachrichtTermin.Ort);
		DaoHelper.putValue(values, COL_DAUER,  nachrichtTermin.Dauer);
		DaoHelper.putValue(values, COL_WOCHENTAGE,  nachrichtTermin.Wochentage);
		DaoHelper.putValue(values, COL_BEGINN,  nachrichtTermin.Beginn);
		DaoHelper.putValue(values, COL_ENDE,  nachrichtTermin.Ende);
		DaoHelper.putValue(values, COL_ALLE_X_PERIODE, nachrichtTermin.AlleXPeriode);
		DaoHelper.putValue(values, COL_PERIODE,  nachrichtTermin.Periode);
		DaoHelper.putValue(values, COL_ERINNERUNG,  nachrichtTermin.Erinnerung);
		DaoHelper.putValue(values, COL_ERINNERUNG_MINUTEN,  nachrichtTermin.ErinnerungMinuten);
		DaoHelper.putValue(values, COL_SERIEN_TAG,  nachrichtTermin.SerienTag);
		DaoHelper.putValue(values, COL_SERIEN_MONAT,  nachrichtTermin.SerienMonat);
		DaoHelper.putValue(values, COL_SERIEN_ENDE,  nachrichtTermin.SerienEnde);
		DaoHelper.putValue(values, COL_GANZEN_TAG, nachrichtTermin.GanzenTag);
		DaoHelper.putValue(values, COL_ANZEIGE,  nachrichtTermin.Anzeige);
		// mod_status is written from ModFlag, mirroring index 23 in toObject.
		DaoHelper.putValue(values, "mod_status",  nachrichtTermin.ModFlag);

		return values;
	}
}
