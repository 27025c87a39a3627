/*
 * Maps rows of the easyplanKonfigDomainmodel table to EasyplanKonfigDomainModel objects and back,
 * and supplies its create and drop SQL. Besides its two ids, a row holds a konfigset_ref, a nummer
 * and a bezeichnung. toObject reads by position in the order of the columns array. toContentValues
 * writes each field by name through DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainModel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyPlanKonfigDomainModel Data Access Object
 */
public class DaoEasyplanKonfigDomainModel extends AbstractGenericDao<EasyplanKonfigDomainModel> {
    // Spaltenname, DB-Tabelle, SQL-Create und -Drop
    public static final String TABLE_NAME = "easyplanKonfigDomainmodel";
    /**
     * konfigset_ref is read into KonfigSetId; nummer and bezeichnung map to Nummer and
     * Bezeichnung.
     */
    public static final String COL_KONFIGSET_REF = "konfigset_ref";
    public static final String COL_NUMMER = "nummer";
    public static final String COL_BEZEICHNUNG = "bezeichnung";


    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_KONFIGSET_REF,
            COL_NUMMER,
            COL_BEZEICHNUNG,
    };


    /**
     * _id has no AUTOINCREMENT, so it is the SQLite rowid alias, and an explicit _id written from
     * externalId is kept.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY, "
            + "ext_id INTEGER, "
            + COL_KONFIGSET_REF + " INTEGER, "
            + COL_NUMMER + " INTEGER, "
            + COL_BEZEICHNUNG + " TEXT "
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoEasyplanKonfigDomainModel(Class dataClass, String tablename, String[] columns) {
        super(dataClass, tablename, columns);
    }

    /**
     * Erstelle eine Datenbank-Zeile aus dem Cursor
     *
     * @param cursor : DB Cursor
     * @return fertiges Datenobjekt
     */
    @Override
    public final Object toObject(Cursor cursor) {
        // The trailing comma after COL_BEZEICHNUNG in the columns array adds no entry. The array
        // has five entries, and the positions here run 0 to 4: _id, ext_id, konfigset_ref, nummer,
        // bezeichnung.
        EasyplanKonfigDomainModel data = new EasyplanKonfigDomainModel();
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);
        // All three data fields use DaoHelper readers, getInteger for the numbers and getString
        // for the label.
        data.KonfigSetId = DaoHelper.getInteger(cursor, 2);
        data.Nummer = DaoHelper.getInteger(cursor, 3);
        data.Bezeichnung = DaoHelper.getString(cursor, 4);
        return data;
    }

    /**
     * Erstelle aus dem Dataobjekt eine ContentValue-Struktur
     *
     * @param objectDB : DB Daten
     * @return fertige ContentValues
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {

        EasyplanKonfigDomainModel data = (EasyplanKonfigDomainModel)objectDB;
        ContentValues values = new ContentValues();
        // _id is written from externalId, so a model read and written back keeps its key.
        DaoHelper.putValue(values, "_id", data.externalId);
        DaoHelper.putValue(values, "ext_id", data.ext_id);
        DaoHelper.putValue(values, COL_KONFIGSET_REF, data.KonfigSetId);
        DaoHelper.putValue(values, COL_NUMMER, data.Nummer);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, data.Bezeichnung);


        return values;
    }

}
