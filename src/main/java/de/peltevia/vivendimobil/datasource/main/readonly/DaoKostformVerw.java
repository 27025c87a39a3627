/*
 * Maps rows of the kostform_verw SQLite table to KostformVerw objects and back. toObject reads a
 * cursor strictly by column position, and toContentValues writes the same fields by column name,
 * so both must stay aligned with COLUMNS and SQL_CREATE. The generic parent receives the table
 * name, columns and classes through the constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.KostformVerw;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKostformVerw extends AbstractGenericDao<KostformVerw> {

    public final static String TABLE_NAME = "kostform_verw";

    public final static String COL_KLIENT_ID = "KlientId";
    public final static String COL_TYP_ID = "TypId";
    public final static String COL_BEMERKUNG = "Bemerkung";
    public final static String COL_HDZ = "Hdz";
    public final static String COL_ABDATUM = "AbDatum";
    public final static String COL_BISDATUM = "BisDatum";

    /**
     * Order matters: toObject reads index 0 as _id, 2 as mod_status and 7 and 8 as the two dates,
     * so inserting a column here shifts every later index.
     */
    public final static String[] COLUMNS = {"_id", "ext_id", "mod_status", COL_KLIENT_ID, COL_TYP_ID, COL_BEMERKUNG, COL_HDZ
            , COL_ABDATUM, COL_BISDATUM};

    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT, " + COL_KLIENT_ID + " INTEGER, " + COL_TYP_ID + " INTEGER, "
            + COL_BEMERKUNG + " TEXT, " + COL_HDZ + " TEXT, "
            + COL_ABDATUM + " TEXT, " + COL_BISDATUM + " TEXT)";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoKostformVerw(Class c, String tableName, String[] columns, Class dtoc) {
        super(c, tableName, columns, dtoc);
    }

    @Override
    public final Object toObject(Cursor c) {
        KostformVerw kostform = new KostformVerw();
        // The local _id lands in externalId, while the ext_id column fills the field of the same
        // name.
        kostform.externalId = c.getInt(0);
        kostform.ext_id = c.getLong(1);
        kostform.ModFlag = c.getInt(2);
        kostform.KlientId = c.getInt(3);
        kostform.TypId = c.getInt(4);
        kostform.Bemerkung = DaoHelper.getString(c, 5);
        kostform.Hdz = DaoHelper.getString(c, 6);
        // Both dates are stored in TEXT columns and converted by DaoHelper.getMyDateTime;
        // toContentValues hands the same fields back to DaoHelper.putValue.
        kostform.AbDatum = DaoHelper.getMyDateTime(c, 7);
        kostform.BisDatum = DaoHelper.getMyDateTime(c, 8);

        return kostform;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        KostformVerw kostform = (KostformVerw) object;
        ContentValues cv = new ContentValues();

        // Every column of COLUMNS, _id included, is filled from the matching field, mirroring the
        // read order of toObject.
        DaoHelper.putValue(cv, "_id", kostform.externalId);
        DaoHelper.putValue(cv, "ext_id", kostform.ext_id);
        DaoHelper.putValue(cv, "mod_status", kostform.ModFlag);
        DaoHelper.putValue(cv, COL_KLIENT_ID, kostform.KlientId);
        DaoHelper.putValue(cv, COL_TYP_ID, kostform.TypId);
        DaoHelper.putValue(cv, COL_BEMERKUNG, kostform.Bemerkung);
        DaoHelper.putValue(cv, COL_HDZ, kostform.Hdz);
        DaoHelper.putValue(cv, COL_ABDATUM, kostform.AbDatum);
        DaoHelper.putValue(cv, COL_BISDATUM, kostform.BisDatum);


        return cv;
    }
}
