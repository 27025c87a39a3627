/*
 * Maps rows of the SQLite table kontakt to Kontakt objects and back. SQL_CREATE and SQL_DROP
 * define the schema, and columnNames lists the same 29 columns in the order toObject reads them by
 * cursor position, so index 0 is _id and index 28 is mod_status. toContentValues writes those
 * columns by name, so a Kontakt read with toObject and passed back yields a full row again,
 * including its _id. The constructor hands the object type, table name and column array to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.PathAndStringHelpers;

public class DaoKontakt extends AbstractGenericDao<Kontakt> {
    public static final String TABLE_NAME = "kontakt";
    public static final String COL_ANREDE = "Anrede";
    public static final String COL_TITEL = "Titel";
    public static final String COL_NAME = "Name";
    public static final String COL_VORNAME = "Vorname";
    public static final String COL_FUNKTION = "Funktion";
    public static final String COL_BEZIEHUNG = "Beziehung";
    public static final String COL_GEBURTSDATUM = "Geburtsdatum";
    public static final String COL_KOSTENTRAEGER_ID = "KostentraegerId";
    public static final String COL_KLIENT_ID = "KlientId";
    public static final String COL_ADRESSE_ID = "AdresseId";
    public static final String COL_ADRESSE2_ID = "Adresse2Id";
    public static final String COL_PERSON_ID = "PersonId";
    public static final String COL_MERKMALE = "Merkmale";
    public static final String COL_HAUSNOTRUF = "Hausnotruf";
    public static final String COL_ABDATUM = "Abdatum";
    public static final String COL_BISDATUM = "Bisdatum";
    public static final String COL_BEMERKUNG = "Bemerkung";
    public static final String COL_HINWEIS = "Hinweis";
    public static final String COL_AKTENZEICHEN = "Aktenzeichen";
    public static final String COL_AMTSGERICHT = "Amtsgericht";
    public static final String COL_UEBERPRUEFUNG = "Ueberpruefung";
    public static final String COL_BESCHLOSSENAM = "BeschlossenAm";
    public static final String COL_RANGID = "RangId";
    public static final String COL_MOBILADRESSBUCH = "MobilAdressbuch";
    public static final String COL_BENUTZERHDZ = "BenutzerHdz";
    public static final String COL_VIP = "VIP";

    /**
     * Dates such as Geburtsdatum, Abdatum, Bisdatum and BeschlossenAm are kept as TEXT, and
     * Merkmale is TEXT although the object holds it as a number, so toObject and toContentValues
     * convert these on every pass. A new column must be added here, in columnNames at the matching
     * position, in toObject and in toContentValues.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id" + " INTEGER, " +
            COL_ANREDE + " TEXT, " +
            COL_TITEL + " TEXT, " +
            COL_NAME + " TEXT, " +
            COL_VORNAME + " TEXT, " +
            COL_FUNKTION + " TEXT, " +
            COL_BEZIEHUNG + " INTEGER, " +
            COL_GEBURTSDATUM + " TEXT, " +
            COL_KOSTENTRAEGER_ID + " INTEGER, " +
            COL_KLIENT_ID + " INTEGER, " +
            COL_ADRESSE_ID + " INTEGER, " +
            COL_ADRESSE2_ID + " INTEGER, " +
            COL_PERSON_ID + " INTEGER, " +
            COL_MERKMALE + " TEXT, " +
            COL_HAUSNOTRUF + " INTEGER, " +
            COL_ABDATUM + " TEXT, " +
            COL_BISDATUM + " TEXT, " +
            COL_BEMERKUNG + " TEXT, " +
            COL_HINWEIS + " TEXT, " +
            COL_AKTENZEICHEN + " TEXT, " +
            COL_AMTSGERICHT + " TEXT, " +
            COL_UEBERPRUEFUNG + " TEXT, " +
            COL_BESCHLOSSENAM + " TEXT, " +
            COL_RANGID + " INTEGER, " +
            COL_MOBILADRESSBUCH + " INTEGER, " +
            COL_BENUTZERHDZ + " TEXT, " +
            COL_VIP + " INTEGER, " +
            "mod_status" + " TEXT " +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Order matters: toObject reads indices 0 to 28 in exactly this sequence, so inserting a name
     * in the middle shifts every later index.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_ANREDE,
            COL_TITEL,
            COL_NAME,
            COL_VORNAME,
            COL_FUNKTION,
            COL_BEZIEHUNG,
            COL_GEBURTSDATUM,
            COL_KOSTENTRAEGER_ID,
            COL_KLIENT_ID,
            COL_ADRESSE_ID,
            COL_ADRESSE2_ID,
            COL_PERSON_ID,
            COL_MERKMALE,
            COL_HAUSNOTRUF,
            COL_ABDATUM,
            COL_BISDATUM,
            COL_BEMERKUNG,
            COL_HINWEIS,
            COL_AKTENZEICHEN,
            COL_AMTSGERICHT,
            COL_UEBERPRUEFUNG,
            COL_BESCHLOSSENAM,
            COL_RANGID,
            COL_MOBILADRESSBUCH,
            COL_BENUTZERHDZ,
            COL_VIP,
            "mod_status"
    };

    /**
     * The column array comes in as a parameter instead of the static one, but toObject's fixed
     * indices follow the static columnNames order whatever array is passed here.
     */
    public DaoKontakt(Class objectType, String tablename, String[] columnNames) {
        super(objectType, tablename, columnNames);
    }

    @Override
    public final Object toObject(Cursor dbCursor) {
        // Adresse1 and Adresse2 are dereferenced below without a null check, so new Kontakt() has
        // to create both address objects or this method throws.
        final Kontakt kontakt = new Kontakt();
        // The _id key becomes externalId and ext_id stays a separate long, mirroring the first two
        // puts in toContentValues.
        kontakt.externalId = dbCursor.getInt(0);
        kontakt.ext_id = dbCursor.getLong(1);
        kontakt.Anrede = dbCursor.getString(2);
        kontakt.Titel = dbCursor.getString(3);
        kontakt.Name = dbCursor.getString(4);
        kontakt.Vorname = dbCursor.getString(5);
        kontakt.Funktion = dbCursor.getString(6);
        kontakt.Beziehung = dbCursor.getInt(7);
        // Date columns and nullable id columns go through DaoHelper rather than plain cursor
        // getters; for the addresses only their ids are restored, not the address rows.
        kontakt.Geburtsdatum = DaoHelper.getMyDateTime(dbCursor, 8);
        kontakt.KostentraegerId = DaoHelper.getInteger(dbCursor, 9);
        kontakt.KlientId = DaoHelper.getInteger(dbCursor, 10);
        kontakt.Adresse1.externalId = DaoHelper.getInteger(dbCursor, 11);
        kontakt.Adresse2.externalId = DaoHelper.getInteger(dbCursor, 12);
        kontakt.PersonId = DaoHelper.getInteger(dbCursor, 13);
        // Merkmale is parsed from text: a null or empty value leaves the field at whatever new
        // Kontakt() set, and a value that does not parse stores 0; for example " 42 " is trimmed
        // to 42, while "4a" becomes 0.
        final String sMerkmale = dbCursor.getString(14);
        if (!TextUtils.isEmpty(sMerkmale)) {
            long link = 0;
            try {
                if (!TextUtils.isEmpty(sMerkmale))
                    link = Long.parseLong(sMerkmale.trim());
            } catch (final NumberFormatException ex) {
                // unparsable values are ignored and stored as 0
            }
            kontakt.Merkmale = link;
        }
        kontakt.Hausnotruf = dbCursor.getInt(15);
        kontakt.AbDatum = DaoHelper.getMyDateTime(dbCursor, 16);
        kontakt.BisDatum = DaoHelper.getMyDateTime(dbCursor, 17);
        kontakt.Bemerkung = dbCursor.getString(18);
        kontakt.Hinweis = dbCursor.getString(19);
        kontakt.Aktenzeichen = dbCursor.getString(20);
        kontakt.Amtsgericht = dbCursor.getString(21);
        kontakt.Ueberpruefung = dbCursor.getString(22);
        kontakt.BeschlossenAm = DaoHelper.getMyDateTime(dbCursor, 23);
        kontakt.RangId = DaoHelper.getInteger(dbCursor, 24);
        kontakt.MobilAdressbuch = DaoHelper.getBoolean(dbCursor, 25);
        kontakt.BenutzerHdz = dbCursor.getString(26);
        kontakt.VIP = DaoHelper.getBoolean(dbCursor, 27);
        // mod_status is declared TEXT, so under SQLite type affinity the number written by
        // toContentValues is kept as text, and getInt converts it back to an int.
        kontakt.ModFlag = dbCursor.getInt(28);
        return kontakt;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB item) {
        // The cast throws ClassCastException if any other ObjectDB subtype is passed.
        final Kontakt kontakt = (Kontakt) item;
        final ContentValues values = new ContentValues();
        // _id is written from externalId, so an insert with these values keeps the object's key
        // instead of letting AUTOINCREMENT pick one.
        DaoHelper.putValue(values, "_id", kontakt.externalId);
        DaoHelper.putValue(values, "ext_id", kontakt.ext_id);
        DaoHelper.putStringOrEmpty(COL_ANREDE, kontakt.Anrede, values);
        DaoHelper.putStringOrEmpty(COL_TITEL, kontakt.Titel, values);
        DaoHelper.putStringOrEmpty(COL_NAME, kontakt.Name, values);
        DaoHelper.putStringOrEmpty(COL_VORNAME, kontakt.Vorname, values);
        DaoHelper.putStringOrEmpty(COL_FUNKTION, kontakt.Funktion, values);
        // Beziehung and Hausnotruf are the only fields put straight into ContentValues; every
        // other non-string field passes through DaoHelper.putValue.
        values.put(COL_BEZIEHUNG, kontakt.Beziehung);
        DaoHelper.putValue(values, COL_GEBURTSDATUM, kontakt.Geburtsdatum);
        DaoHelper.putValue(values, COL_KOSTENTRAEGER_ID, kontakt.KostentraegerId);
        DaoHelper.putValue(values, COL_KLIENT_ID, kontakt.KlientId);
        DaoHelper.putValue(values, COL_ADRESSE_ID, kontakt.Adresse1.externalId);
        DaoHelper.putValue(values, COL_ADRESSE2_ID, kontakt.Adresse2.externalId);
        DaoHelper.putValue(values, COL_PERSON_ID, kontakt.PersonId);
        // Merkmale goes back into its TEXT column as the result of appendLongString on a fresh
        // StringBuilder, and toObject later parses that text again with Long.parseLong.
        final StringBuilder sb = new StringBuilder();
        DaoHelper.putValue(values, COL_MERKMALE, PathAndStringHelpers.appendLongString(kontakt.Merkmale, "", sb));
        values.put(COL_HAUSNOTRUF, kontakt.Hausnotruf);
        DaoHelper.putValue(values, COL_ABDATUM, kontakt.AbDatum);
        DaoHelper.putValue(values, COL_BISDATUM, kontakt.BisDatum);
        DaoHelper.putValue(values, COL_BEMERKUNG, kontakt.Bemerkung);
        DaoHelper.putValue(values, COL_HINWEIS, kontakt.Hinweis);
        DaoHelper.putValue(values, COL_AKTENZEICHEN, kontakt.Aktenzeichen);
        DaoHelper.putValue(values, COL_AMTSGERICHT, kontakt.Amtsgericht);
        DaoHelper.putValue(values, COL_UEBERPRUEFUNG, kontakt.Ueberpruefung);
        DaoHelper.putValue(values, COL_BESCHLOSSENAM, kontakt.BeschlossenAm);
        DaoHelper.putValue(values, COL_RANGID, kontakt.RangId);
        DaoHelper.putValue(values, COL_MOBILADRESSBUCH, kontakt.MobilAdressbuch);
        DaoHelper.putValue(values, COL_BENUTZERHDZ, kontakt.BenutzerHdz);
        DaoHelper.putValue(values, COL_VIP, kontakt.VIP);
        DaoHelper.putValue(values, "mod_status", kontakt.ModFlag);
        return values;
    }
}
