/*
 * Maps session rows of the SQLite table "sitzungen" to Sitzung objects and back, and lists the
 * client ids of sessions that match a caller's filter. The schema lives in three places that must
 * agree: columnNames, SQL_CREATE and the positional reads in cursorToSitzung, where position i of
 * a row is column i of columnNames. toContentValues writes by column name instead, so its order is
 * free, but each column still needs an entry there. queryKlientIds builds its own raw SQL and
 * joins the SitzungLeistungen table of DaoSitzungLeistung when the filter text names it.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Storage access for Sitzung entities; toObject and toContentValues override the
 * AbstractGenericDao methods for row and value conversion, and queryKlientIds adds one custom
 * query.
 */
public class DaoSitzung extends AbstractGenericDao<Sitzung> {

    /**
     * Also used as a table qualifier in the join condition built by queryKlientIds.
     */
    public static final String TABLE_NAME = "sitzungen";

    public static final String COL_BERATUNG_ID = "BeratungId";
    public static final String COL_HDZ = "Hdz";
    public static final String COL_GeaendertVon = "GeaendertVon";
    public static final String COL_ErstelltVon = "ErstelltVon";
    public static final String COL_GeaendertAm = "GeaendertAm";
    public static final String COL_ErstelltAm = "ErstelltAm";
    public static final String COL_LeistungReadOnly = "LeistungReadOnly";
    public static final String COL_UNTERSCHRIFT_ID = "UnterschriftId";
    public static final String COL_READONLY = "ReadOnly";
    public static final String COL_Bereiche = "Bereiche";
    public static final String COL_BereichId = "BereichId";
    public static final String COL_TourId = "TourId";
    public static final String COL_MITARBEITER_ID1 = "MitarbeiterId1";
    public static final String COL_MITARBEITER_ID2 = "MitarbeiterId2";
    public static final String COL_MITARBEITER_ID3 = "MitarbeiterId3";
    public static final String COL_MITARBEITER_ID4 = "MitarbeiterId4";
    public static final String COL_PERSON_ID = "PersonId";
    public static final String COL_KLIENT_ID = "KlientId";
    public static final String COL_VERORDNUNG_ID = "VerordnungId";
    public static final String COL_TERMIN_KATEGORIE = "TerminKategorie";
    public static final String COL_SORT_TIME = "sort_time";
    public static final String COL_GRUPPEN_ZAEHLER = "gruppen_zaehler";
    public static final String COL_GRUPPE = "Gruppe";
    public static final String COL_KURZ_KONTAKT = "bKurzKontakt";
    public static final String COL_KENNZEICHEN = "Kennzeichen";
    public static final String COL_TITEL = "Titel";
    public static final String COL_TEXT1 = "Text1";
    public static final String COL_TEILNEHMER = "Teilnehmer";
    public static final String COL_TEXT3 = "Text3";
    public static final String COL_TEXT4 = "Text4";
    public static final String COL_TEXT5 = "Text5";
    public static final String COL_VERTRAULICH = "Vertraulich";
    public static final String COL_TEILN_BEMERKUNG = "TeilnBemerk";
    public static final String COL_TEILN_GRUND = "TeilnGrund";
    public static final String COL_MERKMALE = "Merkmale";
    public static final String COL_STATUS = "Status";
    public static final String COL_SETTING = "Setting";
    public static final String COL_HILFE_ORT = "HilfeOrt";
    public static final String COL_KONTAKT_ART = "KontaktArt";
    public static final String COL_INTERAKTION = "Interaktion";
    public static final String COL_ANZAHL = "Anzahl";
    public static final String COL_DAUER2 = "Dauer2";
    /**
     * The constant is named DAUER1, but the stored column is "Dauer"; it is read into
     * Sitzung.Dauer.
     */
    public static final String COL_DAUER1 = "Dauer";
    public static final String COL_DATUM = "Datum";
    public static final String COL_PEP_AUFGABE = "pep_aufgabe";
    public static final String COL_PEP_DIENST = "pep_dienst";
    public static final String COL_ENTFERNUNG = "entfernung";
    public static final String COL_FAHRZEIT = "fahrzeit";
    public static final String COL_PAUSE = "pause";
    public static final String COL_EINHEIT_SET_AUTO = "bEinheitSetAuto";

    /**
     * Order matters: cursorToSitzung reads columns by index, so "_id" is 0, COL_DATUM is 20,
     * COL_MERKMALE is 32 and COL_PAUSE is 52. A new column must be appended here, in SQL_CREATE
     * and at the matching index in cursorToSitzung, or every later read shifts onto the wrong
     * column.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_BERATUNG_ID,
            COL_KLIENT_ID,
            COL_MITARBEITER_ID1,
            COL_MITARBEITER_ID2,
            COL_MITARBEITER_ID3,
            COL_MITARBEITER_ID4,
            COL_PERSON_ID,
            COL_VERORDNUNG_ID,
            COL_TERMIN_KATEGORIE,
            COL_SETTING,
            COL_HILFE_ORT,
            COL_KONTAKT_ART,
            COL_INTERAKTION,
            COL_TEILN_GRUND,
            COL_ANZAHL,
            COL_DAUER1,
            COL_DAUER2,
            COL_STATUS,
            COL_DATUM,
            COL_GRUPPE,
            COL_KURZ_KONTAKT,
            COL_KENNZEICHEN,
            COL_TITEL,
            COL_TEXT1,
            COL_TEILNEHMER,
            COL_TEXT3,
            COL_TEXT4,
            COL_TEXT5,
            COL_VERTRAULICH,
            COL_TEILN_BEMERKUNG,
            COL_MERKMALE,
            COL_GRUPPEN_ZAEHLER,
            "mod_status",
            COL_UNTERSCHRIFT_ID,
            COL_READONLY,
            COL_LeistungReadOnly,
            COL_HDZ,
            COL_TourId,
            COL_BereichId,
            COL_Bereiche,
            COL_ErstelltVon,
            COL_GeaendertVon,
            COL_ErstelltAm,
            COL_GeaendertAm,
            COL_SORT_TIME,
            COL_EINHEIT_SET_AUTO,
            COL_PEP_AUFGABE,
            COL_PEP_DIENST,
            COL_FAHRZEIT,
            COL_ENTFERNUNG,
            COL_PAUSE
    };

    /**
     * Declares the columns in the same order as columnNames. Dates such as Datum, ErstelltAm and
     * SortTime are TEXT columns and are converted by the DaoHelper date helpers. Merkmale is also
     * TEXT and holds the joined form of an int list.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id" + " INTEGER, "
                    + COL_BERATUNG_ID + " INTEGER, "
                    + COL_KLIENT_ID + " INTEGER, "
                    + COL_MITARBEITER_ID1 + " INTEGER, "
                    + COL_MITARBEITER_ID2 + " INTEGER, "
                    + COL_MITARBEITER_ID3 + " INTEGER, "
                    + COL_MITARBEITER_ID4 + " INTEGER, "
                    + COL_PERSON_ID + " INTEGER, "
                    + COL_VERORDNUNG_ID + " INTEGER, "
                    + COL_TERMIN_KATEGORIE + " INTEGER, "
                    + COL_SETTING + " INTEGER, "
                    + COL_HILFE_ORT + " INTEGER, "
                    + COL_KONTAKT_ART + " INTEGER, "
                    + COL_INTERAKTION + " INTEGER, "
                    + COL_TEILN_GRUND + " INTEGER, "
                    + COL_ANZAHL + " INTEGER, "
                    + COL_DAUER1 + " INTEGER, "
                    + COL_DAUER2 + " INTEGER, "
                    + COL_STATUS + " INTEGER, "
                    + COL_DATUM + " TEXT, "
                    + COL_GRUPPE + " INTEGER, "
                    + COL_KURZ_KONTAKT + " INTEGER, "
                    + COL_KENNZEICHEN + " INTEGER, "
                    + COL_TITEL + " TEXT, "
                    + COL_TEXT1 + " TEXT, "
                    + COL_TEILNEHMER + " TEXT, "
                    + COL_TEXT3 + " TEXT, "
                    + COL_TEXT4 + " TEXT, "
                    + COL_TEXT5 + " TEXT, "
                    + " " + COL_VERTRAULICH + " TEXT, "
                    + " " + COL_TEILN_BEMERKUNG + " TEXT, "
                    + " " + COL_MERKMALE + " TEXT, "
                    + " " + COL_GRUPPEN_ZAEHLER + " INTEGER, "
                    + "mod_status" + " TEXT,"
                    + COL_UNTERSCHRIFT_ID + " INTEGER, "
                    + COL_READONLY + " INTEGER, "
                    + COL_LeistungReadOnly + " INTEGER, "
                    + COL_HDZ + " TEXT, "
                    + COL_TourId + " INTEGER, "
                    + COL_BereichId + " INTEGER, "
                    + COL_Bereiche + " TEXT, "
                    + COL_ErstelltVon + " TEXT, "
                    + COL_GeaendertVon + " TEXT, "
                    + COL_ErstelltAm + " TEXT, "
                    + COL_GeaendertAm + " TEXT,"
                    + COL_SORT_TIME + " TEXT, "
                    + COL_EINHEIT_SET_AUTO + " INTEGER, "
                    + COL_PEP_AUFGABE + " INTEGER, "
                    + COL_PEP_DIENST + " INTEGER, "
                    + COL_FAHRZEIT + " INTEGER, "
                    + COL_ENTFERNUNG + " INTEGER, "
                    + COL_PAUSE + " INTEGER)";

    /**
     * IF EXISTS lets the drop run when the table was never created, without raising an SQL error.
     */
    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;


    /**
     * Passes the entity class, entity name and column list unchanged to AbstractGenericDao.
     */
    public DaoSitzung(Class entityType, String entityName, String[] cols) {
        super(entityType, entityName, cols);
    }

    /**
     * Builds a Sitzung from the cursor's current row by position, so the cursor must be positioned
     * on a row and must carry the columns in columnNames order. It is static, so it can be called
     * without a DaoSitzung instance.
     */
    public static Sitzung cursorToSitzung(Cursor cursor) {
        Sitzung sitzung = new Sitzung();

        // The local "_id" goes into externalId, and "ext_id" goes into its own ext_id field.
        // Columns that may be absent are read through DaoHelper.getInteger or getLong, while plain
        // codes such as TerminKategorie use cursor.getInt.
        sitzung.externalId = cursor.getInt(0);
        sitzung.ext_id = DaoHelper.getLong(cursor, 1);
        sitzung.BeratungId = DaoHelper.getInteger(cursor, 2);
        sitzung.KlientId = DaoHelper.getInteger(cursor, 3);
        sitzung.MitarbeiterId = DaoHelper.getInteger(cursor, 4);
        sitzung.Mitarbeiter2Id = DaoHelper.getInteger(cursor, 5);
        sitzung.Mitarbeiter3Id = DaoHelper.getInteger(cursor, 6);
        sitzung.Mitarbeiter4Id = DaoHelper.getInteger(cursor, 7);
        sitzung.PersonId = DaoHelper.getInteger(cursor, 8);
        sitzung.VerordnungId = DaoHelper.getInteger(cursor, 9);
        sitzung.TerminKategorie = cursor.getInt(10);
        sitzung.Setting = cursor.getInt(11);
        sitzung.HilfeOrt = cursor.getInt(12);
        sitzung.KontaktArt = cursor.getInt(13);
        sitzung.Interaktion = cursor.getInt(14);
        sitzung.TeilnGrund = cursor.getInt(15);
        sitzung.Anzahl = cursor.getInt(16);
        sitzung.Dauer = cursor.getInt(17);
        sitzung.Dauer2 = cursor.getInt(18);
        sitzung.Status = cursor.getInt(19);
        // Text dates are turned back into MyDateTime values by DaoHelper, the counterpart of
        // DaoHelper.putValue in toContentValues.
        sitzung.Datum = DaoHelper.getMyDateTime(cursor, 20);
        sitzung.Gruppe = cursor.getInt(21);
        sitzung.bKurzKontakt = cursor.getInt(22);
        sitzung.Kennzeichen = cursor.getInt(23);
        sitzung.Titel = cursor.getString(24);
        sitzung.Text1 = cursor.getString(25);
        sitzung.Teilnehmer = cursor.getString(26);
        sitzung.Text3 = cursor.getString(27);
        sitzung.Text4 = cursor.getString(28);
        sitzung.Text5 = cursor.getString(29);
        sitzung.Vertraulich = cursor.getString(30);
        sitzung.TeilnBemerk = cursor.getString(31);

        // The stored text is parsed back into integers with DaoHelper.parseIntList and appended
        // with addAll to the list already held by the new Sitzung. The text was written by
        // DaoHelper.joinIntList, so the two helpers must keep the same format.
        sitzung.Merkmale.addAll(DaoHelper.parseIntList(cursor.getString(32)));

        sitzung.Gruppenzaehler = DaoHelper.getInteger(cursor, 33);
        sitzung.ModFlag = cursor.getInt(34);
        sitzung.UnterschriftId = DaoHelper.getInteger(cursor, 35);
        sitzung.ReadOnly = cursor.getInt(36);
        sitzung.LeistungReadOnly = DaoHelper.getBoolean(cursor, 37);
        sitzung.BenutzerHdz = cursor.getString(38);
        sitzung.TourId = DaoHelper.getInteger(cursor, 39);
        sitzung.BereichId = DaoHelper.getInteger(cursor, 40);
        sitzung.Bereiche = cursor.getString(41);
        sitzung.ErstelltVon = cursor.getString(42);
        sitzung.GeaendertVon = cursor.getString(43);
        sitzung.ErstelltAm = DaoHelper.getMyDateTime(cursor, 44);
        sitzung.GeaendertAm = DaoHelper.getMyDateTime(cursor, 45);
        sitzung.SortTime = DaoHelper.getMyDateTime(cursor, 46);
        // Flags stored as INTEGER are read as booleans through DaoHelper.getBoolean;
        // toContentValues writes them back with values.put.
        sitzung.bEinheitSetAuto = DaoHelper.getBoolean(cursor, 47);
        sitzung.PepAufgabeId = cursor.getInt(48);
        sitzung.PepDienstId = cursor.getInt(49);
        sitzung.Fahrzeit = DaoHelper.getInteger(cursor, 50);
        sitzung.Entfernung = cursor.getDouble(51);
        sitzung.Pause = cursor.getInt(52);

        return sitzung;
    }

    /**
     * Delegates to cursorToSitzung, so the static and instance paths always produce the same
     * mapping.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        return cursorToSitzung(cursor);
    }

    /**
     * Converts a Sitzung into column/value pairs keyed by column name, so the order of these calls
     * does not matter. The cast throws ClassCastException when another ObjectDB subtype is passed.
     * "_id" is written from externalId as well, so an insert or update carries the local key.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        final Sitzung sitzung = (Sitzung) entity;
        ContentValues values = new ContentValues();

        // Id and object fields go through DaoHelper.putValue overloads, unlike the plain
        // values.put calls used for the numeric codes below.
        DaoHelper.putValue(values, "_id", sitzung.externalId);
        DaoHelper.putValue(values, "ext_id", sitzung.ext_id);
        DaoHelper.putValue(values, COL_BERATUNG_ID, sitzung.BeratungId);
        DaoHelper.putValue(values, COL_KLIENT_ID, sitzung.KlientId);
        DaoHelper.putValue(values, COL_MITARBEITER_ID1, sitzung.MitarbeiterId);
        DaoHelper.putValue(values, COL_MITARBEITER_ID2, sitzung.Mitarbeiter2Id);
        DaoHelper.putValue(values, COL_MITARBEITER_ID3, sitzung.Mitarbeiter3Id);
        DaoHelper.putValue(values, COL_MITARBEITER_ID4, sitzung.Mitarbeiter4Id);
        DaoHelper.putValue(values, COL_PERSON_ID, sitzung.PersonId);
        DaoHelper.putValue(values, COL_VERORDNUNG_ID, sitzung.VerordnungId);

        values.put(COL_TERMIN_KATEGORIE, sitzung.TerminKategorie);
        values.put(COL_SETTING, sitzung.Setting);
        values.put(COL_HILFE_ORT, sitzung.HilfeOrt);
        values.put(COL_KONTAKT_ART, sitzung.KontaktArt);
        values.put(COL_INTERAKTION, sitzung.Interaktion);
        values.put(COL_TEILN_GRUND, sitzung.TeilnGrund);
        values.put(COL_ANZAHL, sitzung.Anzahl);
        values.put(COL_DAUER1, sitzung.Dauer);
        values.put(COL_DAUER2, sitzung.Dauer2);
        values.put(COL_STATUS, sitzung.Status);
        DaoHelper.putValue(values, COL_DATUM, sitzung.Datum);
        values.put(COL_GRUPPE, sitzung.Gruppe);
        values.put(COL_KURZ_KONTAKT, sitzung.bKurzKontakt);
        values.put(COL_KENNZEICHEN, sitzung.Kennzeichen);

        // Text fields are written through DaoHelper.putStringOrEmpty, which takes its arguments in
        // a different order (key, value, target) from putValue.
        DaoHelper.putStringOrEmpty(COL_TITEL, sitzung.Titel, values);
        DaoHelper.putStringOrEmpty(COL_TEXT1, sitzung.Text1, values);
        DaoHelper.putStringOrEmpty(COL_TEILNEHMER, sitzung.Teilnehmer, values);
        DaoHelper.putStringOrEmpty(COL_TEXT3, sitzung.Text3, values);
        DaoHelper.putStringOrEmpty(COL_TEXT4, sitzung.Text4, values);
        DaoHelper.putStringOrEmpty(COL_TEXT5, sitzung.Text5, values);
        DaoHelper.putStringOrEmpty(COL_VERTRAULICH, sitzung.Vertraulich, values);
        DaoHelper.putStringOrEmpty(COL_TEILN_BEMERKUNG, sitzung.TeilnBemerk, values);

        // Merkmale is flattened to a single text value by DaoHelper.joinIntList; cursorToSitzung
        // reverses this with parseIntList.
        DaoHelper.putValue(values, COL_MERKMALE, DaoHelper.joinIntList(sitzung.Merkmale));
        DaoHelper.putValue(values, COL_GRUPPEN_ZAEHLER, sitzung.Gruppenzaehler);

        // ModFlag is stored in the "mod_status" column, which cursorToSitzung reads back at index
        // 34.
        DaoHelper.putValue(values, "mod_status", sitzung.ModFlag);
        DaoHelper.putValue(values, COL_UNTERSCHRIFT_ID, sitzung.UnterschriftId);
        values.put(COL_READONLY, sitzung.ReadOnly);
        values.put(COL_LeistungReadOnly, sitzung.LeistungReadOnly);
        DaoHelper.putValue(values, COL_HDZ, sitzung.BenutzerHdz);
        DaoHelper.putValue(values, COL_TourId, sitzung.TourId);
        DaoHelper.putValue(values, COL_BereichId, sitzung.BereichId);
        DaoHelper.putValue(values, COL_Bereiche, sitzung.Bereiche);
        DaoHelper.putValue(values, COL_ErstelltVon, sitzung.ErstelltVon);
        DaoHelper.putValue(values, COL_GeaendertVon, sitzung.GeaendertVon);
        DaoHelper.putValue(values, COL_ErstelltAm, sitzung.ErstelltAm);
        DaoHelper.putValue(values, COL_GeaendertAm, sitzung.GeaendertAm);
        DaoHelper.putValue(values, COL_SORT_TIME, sitzung.SortTime);

        values.put(COL_EINHEIT_SET_AUTO, sitzung.bEinheitSetAuto);
        values.put(COL_PEP_AUFGABE, sitzung.PepAufgabeId);
        values.put(COL_PEP_DIENST, sitzung.PepDienstId);
        DaoHelper.putValue(values, COL_FAHRZEIT, sitzung.Fahrzeit);
        values.put(COL_ENTFERNUNG, sitzung.Entfernung);
        values.put(COL_PAUSE, sitzung.Pause);

        return values;
    }

    /**
     * Returns one StringValue per matching row, with the client id as its value and the 1-based
     * row position as its third argument. The rows come from "SELECT [DISTINCT] KlientId FROM
     * sitzungen [INNER JOIN SitzungLeistungen ...] WHERE " + where, and whereArgs are bound to the
     * "?" placeholders in where. where must be non-null, because contains is called on it, and
     * non-empty, because the statement always ends in "WHERE ".
     */
    public final MyArrayList queryKlientIds(String where, String[] whereArgs, boolean distinct) {
        MyArrayList<StringValue> resultList = new MyArrayList<>();

        // With distinct set, a client that has several matching sessions appears once. Without it,
        // a client with three matching sessions appears three times.
        final StringBuilder query = new StringBuilder("SELECT ");

        if (distinct) {
            query.append("DISTINCT ");
        }

        query.append(COL_KLIENT_ID).append(" FROM ").append(TABLE_NAME);

        // The join is chosen by a plain, case-sensitive substring test. For example, where =
        // "SitzungLeistungen.LeistungId = ?" adds the join, which links sitzungen._id to
        // SitzungLeistungen.SitzungId. Because both tables have an "Anzahl" column, a joined
        // filter must qualify that column with its table. KlientId stays unambiguous, since
        // SitzungLeistungen has no such column.
        if (where.contains(DaoSitzungLeistung.TABLE_NAME)) {
            query.append(" INNER JOIN ").append(DaoSitzungLeistung.TABLE_NAME)
                    .append(" ON ")
                    .append(DaoSitzung.TABLE_NAME).append(".").append("_id")
                    .append(" = ")
                    .append(DaoSitzungLeistung.TABLE_NAME).append(".").append(DaoSitzungLeistung.COL_SITZUNG_ID);
        }

        // The filter text is appended as is; only the values in whereArgs are bound as parameters.
        query.append(" WHERE ").append(where);
        Cursor cursor = null;

        try {
            // If rawQuery throws, the finally block still runs and cursor is null there, so
            // nothing is closed.
            cursor = getDatabase().rawQuery(query.toString(), whereArgs);

            // With no rows, the loop is skipped and an empty list is returned.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();

                // The counter goes up on every row, including skipped ones. If row 2 of 3 fails,
                // the results carry positions 1 and 3.
                int counter = 1;

                while (!cursor.isAfterLast()) {
                    try {
                        // Column 0 is KlientId, the only selected column. The StringValue text is
                        // left empty.
                        resultList.add(new StringValue("", cursor.getInt(0), counter));
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }

                    // Without this call isAfterLast never becomes true and the loop never ends.
                    cursor.moveToNext();
                    ++counter;
                }
            }
        } finally {
            // The cursor is closed on both the normal path and the exception path, so a failed
            // query does not leave it open.
            if (cursor != null) {
                cursor.close();
            }
        }

        // The list is returned as a raw MyArrayList, so callers see StringValue elements only
        // through a cast.
        return resultList;
    }
}
