/*
 * Maps Tour objects to rows of the tour table and back for AbstractGenericCachingDao. A tour row
 * holds texts, several integer flags, a list of ids packed into one TEXT column, and references to
 * a task, a service and a qualification. toObject walks the sixteen columns with a running index
 * in COLUMN_NAMES order, and toContentValues writes the same keys. The id list is packed by
 * DaoHelper.joinIntList and unpacked by DaoHelper.parseIntList, so those two must stay inverse to
 * each other.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTour extends AbstractGenericCachingDao<Tour> {
    public static final String TABLE_NAME = "tour";
    public static final String COL_KUERZEL = "kuerzel";
    public static final String COL_BEZEICHNUNG = "bezeichnung";
    public static final String COL_BEMERKUNG = "bemerkung";
    /**
     * The column is stored under the name "mobile_erfasen" exactly as written, so queries must use
     * this constant.
     */
    public static final String COL_MOBILERFASSEN = "mobile_erfasen";
    public static final String COL_PLANBAR = "planbar";
    public static final String COL_RUFBEREITSCHAFT = "rufbereitschaft";
    public static final String COL_UNTERGEORDNET = "untergeordnet";
    public static final String COL_KEINE_ARBEITSZEIT = "keine_arbeitszeit";
    /**
     * einsaetze_ids holds a whole integer list in a single TEXT column rather than in a separate
     * table.
     */
    public static final String COL_EINSAETZE_IDS = "einsaetze_ids";
    public static final String COL_AUFGABENID = "aufgaben_ref";
    public static final String COL_DIENSTID = "dienst_ref";
    public static final String COL_QualifikationId = "QualifikationId";
    public static final String COL_QualifikationRang = "QualifikationRang";
    public static final String COL_FahrzeitZurTour = "FahrzeitZurTour";
    public static final String[] COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_KUERZEL, COL_BEZEICHNUNG, COL_BEMERKUNG, COL_MOBILERFASSEN, COL_PLANBAR, COL_RUFBEREITSCHAFT, COL_UNTERGEORDNET, COL_KEINE_ARBEITSZEIT, COL_EINSAETZE_IDS, COL_AUFGABENID, COL_DIENSTID, COL_QualifikationId,COL_QualifikationRang,COL_FahrzeitZurTour};

    /**
     * _ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a deleted
     * row.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY, " +
            "ext_id INTEGER, " +
            COL_KUERZEL + " TEXT, " +
            COL_BEZEICHNUNG + " TEXT, " +
            COL_BEMERKUNG + " TEXT, " +
            COL_MOBILERFASSEN + " INTEGER, " +
            COL_PLANBAR + " INTEGER, " +
            COL_RUFBEREITSCHAFT + " INTEGER, " +
            COL_UNTERGEORDNET + " INTEGER, " +
            COL_KEINE_ARBEITSZEIT + " INTEGER, " +
            COL_EINSAETZE_IDS + " TEXT,"+
            COL_AUFGABENID +" INTEGER, "+
            COL_DIENSTID +" INTEGER, "+
            COL_QualifikationId +" INTEGER, "+
            COL_QualifikationRang +" INTEGER, "+
            COL_FahrzeitZurTour +" INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoTour() { super(Tour.class, TABLE_NAME, COLUMN_NAMES); }

    @Override
    public final Object toObject(Cursor cursor) {
        Tour tour = new Tour();
        // Each read advances columnIndex by one, so the statement order below must match
        // COLUMN_NAMES, from _ID at index 0 to FahrzeitZurTour at index 15.
        int columnIndex = 0;
        tour.externalId = cursor.getInt(columnIndex++); // Auto
        tour.ext_id = DaoHelper.getLong(cursor, columnIndex++);
        tour.Kuerzel = cursor.getString(columnIndex++);
        tour.Bezeichnung = cursor.getString(columnIndex++);
        tour.Bemerkung = cursor.getString(columnIndex++);
        // MobilErfassen and Planbar are read as plain ints, while the next three columns become
        // flags through DaoHelper.getBoolean.
        tour.MobilErfassen = cursor.getInt(columnIndex++);
        tour.Planbar = cursor.getInt(columnIndex++);
        tour.Rufbereitschaft = DaoHelper.getBoolean(cursor, columnIndex++);
        tour.Untergeordnet = DaoHelper.getBoolean(cursor, columnIndex++);
        tour.KeineArbeitszeit = DaoHelper.getBoolean(cursor, columnIndex++);
        // Einsaetze Liste:
        tour.Einsaetze.addAll(DaoHelper.parseIntList(cursor.getString(columnIndex++)));
        tour.AufgabeId = DaoHelper.getInteger(cursor, columnIndex++);
        tour.DienstId = DaoHelper.getInteger(cursor, columnIndex++);
        tour.QualifikationId = DaoHelper.getInteger(cursor, columnIndex++);
        tour.QualifikationRang = DaoHelper.getInteger(cursor, columnIndex++);
        // FahrzeitZurTour is declared INTEGER and read back as a flag, the last column at index
        // 15.
        tour.FahrzeitZurTour = DaoHelper.getBoolean(cursor,columnIndex++);
        return tour;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        Tour t = (Tour) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, t.externalId);
        DaoHelper.putValue(values, "ext_id", t.ext_id);

        DaoHelper.putStringOrEmpty(COL_KUERZEL, t.Kuerzel, values);
        DaoHelper.putStringOrEmpty(COL_BEZEICHNUNG, t.Bezeichnung, values);
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, t.Bemerkung, values);
        // The flag and int columns are written with ContentValues.put directly, unlike the
        // reference ids below, which go through DaoHelper.putValue.
        values.put(COL_MOBILERFASSEN, t.MobilErfassen);
        values.put(COL_PLANBAR, t.Planbar);
        values.put(COL_RUFBEREITSCHAFT, t.Rufbereitschaft);
        values.put(COL_UNTERGEORDNET, t.Untergeordnet);
        values.put(COL_KEINE_ARBEITSZEIT, t.KeineArbeitszeit);
        // Einsaetze Liste:
        DaoHelper.putValue(values, COL_EINSAETZE_IDS, DaoHelper.joinIntList(t.Einsaetze));
        DaoHelper.putValue(values, COL_AUFGABENID,t.AufgabeId);
        DaoHelper.putValue(values, COL_DIENSTID,t.DienstId);
        DaoHelper.putValue(values, COL_QualifikationId,t.QualifikationId);
        DaoHelper.putValue(values, COL_QualifikationRang,t.QualifikationRang);
        values.put(COL_FahrzeitZurTour,t.FahrzeitZurTour);


        return values;
    }
}
