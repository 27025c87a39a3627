/*
 * Stores user records in the benutzer table and converts rows to Benutzer objects and back. Each
 * record holds names and salutation, pin and password hash columns, a picture key, pin settings, a
 * group id list, a status and several flag columns. The caching base class receives the table name
 * and column list from the constructor's caller. toObject reads the 23 columns strictly by
 * position, and toContentValues writes each one under its column constant. The columns array is
 * therefore the one ordering both sides rely on.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.AppHelper;
import unnamed.TextFormatUtils;

public class DaoBenutzer extends AbstractGenericCachingDao<Benutzer> {

    // local field names
    public static final String COL_NAME = "name";
    public static final String COL_VORNAME = "vorname";
    public static final String COL_ANREDE = "anrede";
    public static final String COL_PINHASH = "pinhash";
    public static final String COL_HDZ = "hdz";
    public static final String COL_MITARTBEITER_ID = "mitarbeiter_id";
    public static final String COL_USERNAME = "username";
    public static final String COL_PWDHASH = "pwdhash";
    public static final String COL_ADMIN = "admin";
    public static final String COL_ANMELDUNG = "anmeldung";
    public static final String COL_PictureHashKey = "PictureHashKey";
    public static final String COL_PINLAENGE = "pinLaenge";
    public static final String COL_PINAENDERN = "pwanedern";
    public static final String COL_PIN_HASH_ALGORITHM = "pin_hash_alg";
    public static final String COL_GRUPPEN_IDS = "gruppen_ids";
    public static final String COL_STATUS = "status";
    public static final String COL_IS_VIVENDI_ANMELDUNG_DEAKTIVIERT = "is_vivendi_anmeldung_deaktiviert";
    public static final String COL_IS_VISA_ANMELDUNG_DEAKTIVIERT = "is_visa_anmeldung_deaktiviert";
    public static final String COL_IS_PIN_ANMELDUNG_DEAKTIVIERT = "is_pin_anmeldung_deaktiviert";
    public static final String COL_HAS_PIN = "has_pin";
    public static final String COL_HAS_PWD = "has_pwd";

    // Table name
    public static final String TABLE_NAME = "benutzer";

    // SQL CREATE
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"           + " INTEGER PRIMARY KEY, " +
                    "ext_id" 		+ " INTEGER, " +
                    COL_NAME			+ " TEXT, " +
                    COL_VORNAME			+ " TEXT, " +
                    COL_ANREDE			+ " TEXT, " +
                    COL_PINHASH			+ " TEXT, " +
                    COL_HDZ			+ " TEXT, " +
                    COL_MITARTBEITER_ID	+ " INTEGER, " +
                    COL_USERNAME			+ " TEXT, " +
                    COL_PWDHASH			+ " TEXT, " +
                    COL_ADMIN			+ " INTEGER, " +
                    COL_ANMELDUNG			+ " INTEGER, " +
                    COL_PictureHashKey			+ " TEXT, " +
                    COL_PINLAENGE			+ " INTEGER, " +
                    COL_PINAENDERN			+ " INTEGER, " +
                    COL_PIN_HASH_ALGORITHM			+ " INTEGER, " +
                    COL_GRUPPEN_IDS			+ " TEXT, " +
                    COL_STATUS			+ " INTEGER, " +
                    COL_IS_VIVENDI_ANMELDUNG_DEAKTIVIERT   + " INTEGER, " +
                    COL_IS_VISA_ANMELDUNG_DEAKTIVIERT      + " INTEGER, " +
                    COL_IS_PIN_ANMELDUNG_DEAKTIVIERT       + " INTEGER, " +
                    COL_HAS_PIN + " INTEGER, " + COL_HAS_PWD + " INTEGER" +
                    ")";

	// SQL DROP
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Exactly 23 entries, matching the 23 reads in toObject. A new column must be added to
	 * SQL_CREATE, to this array and to both conversion methods, at the same relative place in
	 * each.
	 */
	public static final String[] columns = {
		"_id",
		"ext_id",
		COL_NAME,
		COL_VORNAME,
		COL_ANREDE,
		COL_PINHASH,
		COL_HDZ,
		COL_MITARTBEITER_ID,
		COL_USERNAME,
		COL_PWDHASH,
		COL_ADMIN,
		COL_ANMELDUNG,
		COL_PictureHashKey,
		COL_PINLAENGE,
		COL_PINAENDERN,
                COL_PIN_HASH_ALGORITHM,
                COL_GRUPPEN_IDS,
		COL_STATUS,
                COL_IS_VIVENDI_ANMELDUNG_DEAKTIVIERT,
                COL_IS_VISA_ANMELDUNG_DEAKTIVIERT,
                COL_IS_PIN_ANMELDUNG_DEAKTIVIERT,
        COL_HAS_PIN,
        COL_HAS_PWD
	};

	/**
	 * The caching base receives whatever table name and column list are passed here. Passing
	 * TABLE_NAME and columns keeps them matched to the index-based reads below.
	 */
	public DaoBenutzer(Class<Benutzer> claz, String tableName, String[] columnList) {
		super(claz, tableName, columnList);
	}

	/**
	 * Position example: index 7 is mitarbeiter_id into iMitarbeiter, index 16 is gruppen_ids into
	 * GruppenIds, and index 22, the last, is has_pwd into HasPwd.
	 */
	@Override
	public final Object toObject(Cursor c) {			
		Benutzer benutzer = new Benutzer();
		int pos = 0;
		// _id becomes externalId, and toContentValues writes it back to _id, so the row key is the
		// external id.
		benutzer.externalId = c.getInt(pos++);
		benutzer.ext_id = DaoHelper.getLong(c, pos++);
		benutzer.Name = c.getString(pos++);
		benutzer.Vorname = c.getString(pos++);
		benutzer.Anrede = c.getString(pos++);
		// Field names differ from the column names: Pin holds the pinhash column, Benutzer holds
		// username and Kennwort holds pwdhash.
		benutzer.Pin = c.getString(pos++);
		benutzer.Handzeichen = c.getString(pos++);
		benutzer.iMitarbeiter = c.getInt(pos++);
		benutzer.Benutzer = c.getString(pos++);
		benutzer.Kennwort = c.getString(pos++);
		// Flag columns are declared INTEGER and turned into booleans by DaoHelper.getBoolean.
		// toContentValues writes them back through putValue.
		benutzer.AdminGroup = DaoHelper.getBoolean(c, pos++);
		benutzer.Anmeldung = DaoHelper.getBoolean(c, pos++);
		benutzer.PictureHashKey = c.getString(pos++);
        // Plain integer columns such as pinLaenge, pin_hash_alg and status use the raw getInt,
        // with no mapping applied here.
        benutzer.PinLaenge = c.getInt(pos++);
        benutzer.PinAendern = DaoHelper.getBoolean(c, pos++);
        benutzer.PinHashAlgorithm = c.getInt(pos++);
        // group ids are stored comma-separated
        benutzer.GruppenIds = DaoHelper.parseIntList(c.getString(pos++));
        benutzer.Status = c.getInt(pos++);
        // The three deactivation flags and the has_pin and has_pwd flags sit at indices 18 to 22
        // and must stay in that order relative to the columns array.
        benutzer.IsVivendiAnmeldungDeaktiviert = DaoHelper.getBoolean(c, pos++);
        benutzer.IsVISAAnmeldungDeaktiviert = DaoHelper.getBoolean(c, pos++);
        benutzer.IsPinAnmeldungDeaktiviert = DaoHelper.getBoolean(c, pos++);
        benutzer.HasPin = DaoHelper.getBoolean(c, pos++);
        benutzer.HasPwd = DaoHelper.getBoolean(c, pos++);
		return benutzer;
	}

	/**
	 * Builds the write map under the same column constants as SQL_CREATE. String fields go through
	 * putStringOrEmpty; numbers, flags and the joined group list go through putValue.
	 */
	@Override
	public final ContentValues toContentValues(ObjectDB entity) {		
		Benutzer benutzer = (Benutzer) entity;
		ContentValues cv = new ContentValues();
		// _id comes from externalId, so saving keys the row by the external id.
		DaoHelper.putValue(cv, "_id", benutzer.externalId);
		DaoHelper.putValue(cv, "ext_id", benutzer.ext_id);
		DaoHelper.putStringOrEmpty(COL_NAME, benutzer.Name, cv);
		DaoHelper.putStringOrEmpty(COL_VORNAME, benutzer.Vorname, cv);
		DaoHelper.putStringOrEmpty(COL_ANREDE, benutzer.Anrede, cv);
		// Pin is stored under pinhash and, further down, Kennwort under pwdhash, mirroring the
		// field-to-column pairing in toObject.
		DaoHelper.putStringOrEmpty(COL_PINHASH, benutzer.Pin, cv);
		DaoHelper.putStringOrEmpty(COL_HDZ, benutzer.Handzeichen, cv);
		DaoHelper.putValue(cv, COL_MITARTBEITER_ID, benutzer.iMitarbeiter);
		DaoHelper.putStringOrEmpty(COL_USERNAME, benutzer.Benutzer, cv);
		DaoHelper.putStringOrEmpty(COL_PWDHASH, benutzer.Kennwort, cv);
		DaoHelper.putValue(cv, COL_ADMIN, benutzer.AdminGroup);
		DaoHelper.putValue(cv, COL_ANMELDUNG, benutzer.Anmeldung);
		DaoHelper.putStringOrEmpty(COL_PictureHashKey, benutzer.PictureHashKey, cv);
        DaoHelper.putValue(cv, COL_PINLAENGE, benutzer.PinLaenge);
        DaoHelper.putValue(cv, COL_PINAENDERN, benutzer.PinAendern);
        DaoHelper.putValue(cv, COL_PIN_HASH_ALGORITHM, benutzer.PinHashAlgorithm);
        // GruppenIds is joined with ',' as the separator, which is the form parseIntList in
        // toObject reads back. The separator must stay the same on both sides.
        DaoHelper.putValue(cv, COL_GRUPPEN_IDS,
                TextFormatUtils.joinIntegerList(",", benutzer.GruppenIds));
        DaoHelper.putValue(cv, COL_STATUS, benutzer.Status);
        DaoHelper.putValue(cv, COL_IS_VIVENDI_ANMELDUNG_DEAKTIVIERT, benutzer.IsVivendiAnmeldungDeaktiviert);
        DaoHelper.putValue(cv, COL_IS_VISA_ANMELDUNG_DEAKTIVIERT, benutzer.IsVISAAnmeldungDeaktiviert);
        DaoHelper.putValue(cv, COL_IS_PIN_ANMELDUNG_DEAKTIVIERT, benutzer.IsPinAnmeldungDeaktiviert);
        DaoHelper.putValue(cv, COL_HAS_PIN, benutzer.HasPin);
        DaoHelper.putValue(cv, COL_HAS_PWD, benutzer.HasPwd);
		return cv;
	}
	
}
