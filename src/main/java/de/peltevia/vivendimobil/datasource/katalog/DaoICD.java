/*
 * Converts rows of the ICD table to ICD objects and back, and supplies the create and drop SQL.
 * The cursor handling follows the same positional pattern as the other catalog DAOs, but this
 * class extends AbstractGenericCachingDao instead of AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoICD extends AbstractGenericCachingDao<ICD> {
    public static final String TABLE_NAME = "ICD";

    // FIELD
    public static final String COL_CODE = "code";
    public static final String COL_DIAGNOSE = "diagnose";
    public static final String COL_ISTGRUPPE = "istGruppe";
    public static final String COL_PARENTID = "parentId";

    /**
     * Six columns, which toObject reads in this order: 0 _id, 1 ext_id, 2 code, 3 diagnose, 4
     * istGruppe, 5 parentId. This table has no mod_status column.
     */
    public static final String[] ICD_COLUMNS =
            new String[] {
                    "_id", "ext_id",
                    COL_CODE, COL_DIAGNOSE, COL_ISTGRUPPE, COL_PARENTID
            };



    /**
     * Create statement.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY, ext_id INTEGER, " +
            COL_CODE + " TEXT, " +
            COL_DIAGNOSE + " TEXT, " +
            COL_ISTGRUPPE + " INTEGER, " +
            COL_PARENTID + " INTEGER" +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoICD(
            Class cls,
            String tableName,
            String[] colArray,
            Class keyClass) {

        super(cls, tableName, colArray, keyClass);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        int i = 0;
        ICD icd = new ICD();
        // Base Columns
        icd.externalId = cursor.getInt(i++);
        // ext_id and parentId go through DaoHelper readers rather than direct cursor calls, so
        // their null handling is whatever DaoHelper defines.
        icd.ext_id = DaoHelper.getLong(cursor, i++);

        icd.Code = cursor.getString(i++);
        icd.Diagnose = cursor.getString(i++);
        // istGruppe is stored as INTEGER and turned into a boolean by DaoHelper.getBoolean;
        // toContentValues writes it back through putValue.
        icd.IstGruppe = DaoHelper.getBoolean(cursor, i++);
        icd.ParentId = DaoHelper.getInteger(cursor, i++);


        return icd;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        ICD icd = (ICD) object;
        ContentValues values = new ContentValues();

        // Base Columns
        DaoHelper.putValue(values, "_id", icd.externalId);
        DaoHelper.putValue(values, "ext_id", icd.ext_id);

        // putStringOrEmpty takes the key, then the value, then the ContentValues, unlike putValue,
        // which takes the ContentValues first.
        DaoHelper.putStringOrEmpty(COL_CODE, icd.Code, values);
        DaoHelper.putStringOrEmpty(COL_DIAGNOSE, icd.Diagnose, values);

        DaoHelper.putValue(values, COL_ISTGRUPPE, icd.IstGruppe);
        DaoHelper.putValue(values, COL_PARENTID, icd.ParentId);


        return values;
    }
}
