/*
 * Maps rows of the hnralarm table to HNRAlarmplan entities and back, one column per field, using
 * the non-caching base DAO. The _id and ext_id column names are written as string literals rather
 * than constants, and toObject reads the cursor positions in the order of ALL_COLUMNS.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRAlarmplan;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoHNRAlarmplan extends AbstractGenericDao<HNRAlarmplan> {

    public static final String TABLE_NAME = "hnralarm";

    public static final String COL_InstitutionId = "InstitutionId"; // Type integer
    public static final String COL_BereichId = "BereichId"; // Type integer
    public static final String COL_Bezeichnung = "Bezeichnung"; // Type Text
    public static final String COL_Sonstiges = "Sonstiges"; // Type Text

    public static final String[] ALL_COLUMNS = { "_id", "ext_id", COL_InstitutionId, COL_BereichId, COL_Bezeichnung, COL_Sonstiges };

    /**
     * _id is the primary key here, so two entities with the same externalId cannot both be stored.
     * The statement has no IF NOT EXISTS, so it fails on an existing table, and SQL_DROP has to
     * run first when the table is recreated.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    +  "_id INTEGER PRIMARY KEY, "
                    +  "ext_id INTEGER, "
                    +  COL_InstitutionId + " INTEGER, "
                    +  COL_BereichId + " INTEGER, "
                    +  COL_Bezeichnung + " TEXT, "
                    +  COL_Sonstiges + " TEXT "
                    + ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoHNRAlarmplan(Class cls, String tname, String[] columnNames) {
        super(cls, tname, columnNames);
    }

    @Override
    public final Object toObject(Cursor crs) {
        HNRAlarmplan entity = new HNRAlarmplan();

        // Index 0 is _id, read with getInt, and index 1 is ext_id; the remaining four fields are
        // read through DaoHelper getters at positions 2 to 5.
        entity.externalId = crs.getInt(0);
        entity.ext_id = DaoHelper.getLong(   crs, 1);
        entity.InstitutionId = DaoHelper.getInteger(   crs, 2);
        entity.BereichId = DaoHelper.getInteger(   crs, 3);
        entity.Bezeichnung = DaoHelper.getString(   crs, 4);
        entity.Sonstiges = DaoHelper.getString(    crs, 5);

        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objDb) {
        HNRAlarmplan entity = (HNRAlarmplan) objDb;

        ContentValues cv = new ContentValues();
        // _id is filled from externalId, which makes that value the row's primary key.
        DaoHelper.putValue(  cv, "_id", entity.externalId);
        DaoHelper.putValue(  cv, "ext_id", entity.ext_id);
        DaoHelper.putValue(  cv, COL_InstitutionId, entity.InstitutionId);
        DaoHelper.putValue(  cv, COL_BereichId, entity.BereichId);
        DaoHelper.putValue(  cv, COL_Bezeichnung, entity.Bezeichnung);
        DaoHelper.putValue(  cv, COL_Sonstiges, entity.Sonstiges);

        return cv;
    }

}
