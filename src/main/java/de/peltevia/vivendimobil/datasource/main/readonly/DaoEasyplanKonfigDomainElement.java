/*
 * Maps rows of the easyplanKonfigDomainelement table to EasyplanKonfigDomainElement objects and
 * back, and supplies its create and drop SQL. Unlike the other DAOs in this package, it extends
 * AbstractGenericCachingDao instead of AbstractGenericDao, passing it the same data class, table
 * name and column list. A row has 17 columns: two ids, three references, an order, a label,
 * several flags stored as INTEGER and a group of eval settings. toObject reads every field by
 * position in the order of the columns array, and toContentValues writes each one by name through
 * DaoHelper.putValue. The array, the CREATE statement and both methods must therefore stay
 * aligned.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyplanKonfigDomainElement Data Access Object
 */
public class DaoEasyplanKonfigDomainElement extends AbstractGenericCachingDao<EasyplanKonfigDomainElement> {

    // Spaltenname, DB-Tabelle, SQL-Create und -Drop
    public static final String TABLE_NAME = "easyplanKonfigDomainelement";

    /**
     * konfigparent_ref and parent_ref are separate columns, read into KonfigParentId and ParentId
     * respectively, and are not interchangeable.
     */
    public static final String COL_KONFIGMODEL_REF = "konfigmodel_ref";
    public static final String COL_KONFIGPARENT_REF = "konfigparent_ref";
    public static final String COL_TYP = "typ";
    public static final String COL_REIHENFOLGE = "reihenfolge";
    public static final String COL_BEZEICHNUNG = "bezeichnung";
    /**
     * isautomatisch, iseval, owngroups, isplaceholder and show_bezeichnung are INTEGER columns
     * read back through DaoHelper.getBoolean, since SQLite has no separate boolean type.
     */
    public static final String COL_ISAUTOMATISCH = "isautomatisch";
    public static final String COL_ISEVAL = "iseval";
    public static final String COL_TAGART = "tagart";
    public static final String COL_EVALTYPE = "evaltype";
    public static final String COL_EVALVALUE = "evalvalue";
    public static final String COL_OWNGROUPS = "owngroups";
    public static final String COL_EVALREMINDER = "evalreminder";
    public static final String COL_ISPLACEHOLDER = "isplaceholder";
    public static final String COL_PARENT_REF = "parent_ref";
    public static final String COL_SHOW_BEZEICHNUNG = "show_bezeichnung";

    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_KONFIGMODEL_REF,
            COL_KONFIGPARENT_REF,
            COL_TYP,
            COL_REIHENFOLGE,
            COL_BEZEICHNUNG,
            COL_ISAUTOMATISCH,
            COL_ISEVAL,
            COL_TAGART,
            COL_EVALTYPE,
            COL_EVALVALUE,
            COL_OWNGROUPS,
            COL_EVALREMINDER,
            COL_ISPLACEHOLDER,
            COL_PARENT_REF,
            COL_SHOW_BEZEICHNUNG
    };


    /**
     * _id has no AUTOINCREMENT, so it is the SQLite rowid alias and keeps any explicit value
     * written from externalId.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY, "
            + "ext_id INTEGER, "
            + COL_KONFIGMODEL_REF + " INTEGER, "
            + COL_KONFIGPARENT_REF + " INTEGER, "
            + COL_TYP + " INTEGER, "
            + COL_REIHENFOLGE + " INTEGER, "
            + COL_BEZEICHNUNG + " TEXT, "
            + COL_ISAUTOMATISCH + " INTEGER, "
            + COL_ISEVAL + " INTEGER, "
            + COL_TAGART + " INTEGER, "
            + COL_EVALTYPE + " INTEGER, "
            + COL_EVALVALUE + " INTEGER, "
            + COL_OWNGROUPS + " INTEGER, "
            + COL_EVALREMINDER + " INTEGER, "
            + COL_ISPLACEHOLDER + " INTEGER, "
            + COL_PARENT_REF + " INTEGER, "
            + COL_SHOW_BEZEICHNUNG + " INTEGER "
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoEasyplanKonfigDomainElement(Class dataClass, String tablename, String[] columns) {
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
        // Each index equals the entry's position in the columns array: 0 _id, 1 ext_id, 2
        // konfigmodel_ref, 6 bezeichnung, 12 owngroups, 16 show_bezeichnung.
        EasyplanKonfigDomainElement data = new EasyplanKonfigDomainElement();
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);
        // Every field after ext_id is read through a DaoHelper reader (getInteger, getString or
        // getBoolean) rather than a raw cursor getter.
        data.KonfigModelId = DaoHelper.getInteger(cursor, 2);
        data.KonfigParentId = DaoHelper.getInteger(cursor, 3);
        data.Typ = DaoHelper.getInteger(cursor, 4);
        data.Reihenfolge = DaoHelper.getInteger(cursor, 5);
        data.Bezeichnung = DaoHelper.getString(cursor, 6);
        data.IsAutomatisch = DaoHelper.getBoolean(cursor, 7);
        data.IsEval = DaoHelper.getBoolean(cursor, 8);
        data.TagArt = DaoHelper.getInteger(cursor, 9);
        data.EvalType = DaoHelper.getInteger(cursor, 10);
        data.EvalValue = DaoHelper.getInteger(cursor, 11);
        data.OwnGroups = DaoHelper.getBoolean(cursor, 12);

        // Continues at 13 with evalreminder after owngroups at 12. The indices must stay
        // consecutive with the array, or every following field gets its neighbour's value.
        data.EvalReminder = DaoHelper.getInteger(cursor, 13);
        data.IsPlaceholder = DaoHelper.getBoolean(cursor, 14);
        data.ParentId = DaoHelper.getInteger(cursor, 15);
        // show_bezeichnung fills the field ShowKonfigBezeichnung, and toContentValues writes the
        // same pair back.
        data.ShowKonfigBezeichnung = DaoHelper.getBoolean(cursor, 16);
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

        EasyplanKonfigDomainElement data = (EasyplanKonfigDomainElement)objectDB;
        ContentValues values = new ContentValues();
        // _id comes from externalId, the field filled from column 0, so a row read and written
        // back keeps its key.
        DaoHelper.putValue(values, "_id", data.externalId);
        DaoHelper.putValue(values, "ext_id", data.ext_id);
        DaoHelper.putValue(values, COL_KONFIGMODEL_REF, data.KonfigModelId);
        DaoHelper.putValue(values, COL_KONFIGPARENT_REF, data.KonfigParentId);
        DaoHelper.putValue(values, COL_TYP, data.Typ);
        DaoHelper.putValue(values, COL_REIHENFOLGE, data.Reihenfolge);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, data.Bezeichnung);
        DaoHelper.putValue(values, COL_ISAUTOMATISCH, data.IsAutomatisch);
        DaoHelper.putValue(values, COL_ISEVAL, data.IsEval);
        DaoHelper.putValue(values, COL_TAGART, data.TagArt);
        DaoHelper.putValue(values, COL_EVALTYPE, data.EvalType);
        DaoHelper.putValue(values, COL_EVALVALUE, data.EvalValue);
        // owngroups, like the other flags, is passed as the object's boolean field; how it is
        // encoded in the INTEGER column is left to DaoHelper.putValue.
        DaoHelper.putValue(values, COL_OWNGROUPS, data.OwnGroups);

        DaoHelper.putValue(values, COL_EVALREMINDER, data.EvalReminder);
        DaoHelper.putValue(values, COL_ISPLACEHOLDER, data.IsPlaceholder);
        DaoHelper.putValue(values, COL_PARENT_REF, data.ParentId);
        // The last pair in the same order as the columns array, which keeps the mapping easy to
        // check against toObject.
        DaoHelper.putValue(values, COL_SHOW_BEZEICHNUNG, data.ShowKonfigBezeichnung);

        return values;
    }

}
