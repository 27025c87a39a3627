/*
 * Stores easyplan domain elements in the easyplandomainelement table and converts rows to
 * EasyplanDomainElement objects and back. Besides create and drop statements, it supplies two
 * index statements: one on ReferenceId with Typ and one on ext_id. toObject reads the 22 columns
 * by position in easyplanDomainElementColumns order, and toContentValues writes them by name.
 * Several field and constant names differ from their stored columns, so the constant values, not
 * the names, define the table layout. The constructor passes class, table and columns to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanDomainElement extends AbstractGenericDao<EasyplanDomainElement> {

    public static final String TABLE_NAME = "easyplandomainelement";

    public static final String COL_KonfigElementId = "KonfigElementId";
    public static final String COL_ModelId = "ModelId";
    public static final String COL_ParentElementId = "ParentElementId";
    public static final String COL_ReferenceId = "ReferenceId";
    public static final String COL_Typ = "Typ";
    public static final String COL_ModifiedDate = "ModifiedDate";
    /**
     * From here on, some constant names differ from the stored names: ModifiedBy is stored as
     * HdzLetzteMod, State as Status, EvaluatedDate as DatumEvaluierung and EvaluatedBy as
     * HdzEvaluierung.
     */
    public static final String COL_ModifiedBy = "HdzLetzteMod";
    public static final String COL_State = "Status";
    public static final String COL_EvaluierungTendenz = "EvaluierungTendenz";
    public static final String COL_EvaluierungText = "EvaluierungText";
    public static final String COL_EvaluatedDate = "DatumEvaluierung";
    public static final String COL_EvaluatedBy = "HdzEvaluierung";
    public static final String COL_NaechsteEvaluierung = "NaechsteEvaluierung";
    public static final String COL_DatumFreigabe = "DatumFreigabe";
    public static final String COL_HdzFreigabe = "HdzFreigabe";
    public static final String COL_LetzteFreigabeId = "LetzteFreigabeId";
    public static final String COL_ReferenceExternId = "ReferenceExternId";
    public static final String COL_iOrder = "iOrder";
    public static final String COL_DatumBeendet = "DatumBeendet";

    /**
     * mod_status sits at position 18, ahead of ReferenceExternId, iOrder and DatumBeendet.
     * toObject therefore reads ModFlag at 18 and the last three at 19 to 21, so any reordering
     * here must be repeated there.
     */
    public static final String[] easyplanDomainElementColumns = {
            BaseColumns._ID,
            "ext_id",
            COL_KonfigElementId,
            COL_ModelId,
            COL_ParentElementId,
            COL_ReferenceId,
            COL_Typ,
            COL_ModifiedDate,
            COL_ModifiedBy,
            COL_State,
            COL_EvaluierungTendenz,
            COL_EvaluierungText,
            COL_EvaluatedDate,
            COL_EvaluatedBy,
            COL_NaechsteEvaluierung,
            COL_DatumFreigabe,
            COL_HdzFreigabe,
            COL_LetzteFreigabeId,
            "mod_status",
            COL_ReferenceExternId,
            COL_iOrder,
            COL_DatumBeendet
    };

    /**
     * Column order matches the projection, including mod_status placed before the three trailing
     * columns.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER, " +
                    COL_KonfigElementId + " INTEGER, " +
                    COL_ModelId + " INTEGER, " +
                    COL_ParentElementId + " INTEGER, " +
                    COL_ReferenceId + " INTEGER, " +
                    COL_Typ + " INTEGER, " +
                    COL_ModifiedDate + " TEXT, " +
                    COL_ModifiedBy + " TEXT," +
                    COL_State + " INTEGER, " +
                    COL_EvaluierungTendenz + " INTEGER, " +
                    COL_EvaluierungText + " TEXT," +
                    COL_EvaluatedDate + " TEXT, " +
                    COL_EvaluatedBy + " TEXT, " +
                    COL_NaechsteEvaluierung + " TEXT, " +
                    COL_DatumFreigabe + " TEXT, " +
                    COL_HdzFreigabe + " TEXT, " +
                    COL_LetzteFreigabeId + " INTEGER, " +
                    "mod_status" + " TEXT, " +
                    COL_ReferenceExternId + " INTEGER, " +
                    COL_iOrder + " INTEGER, " +
                    COL_DatumBeendet + " TEXT" +
                    ")";

    /**
     * By SQLite's leftmost-prefix rule, serves lookups by ReferenceId alone or by ReferenceId and
     * Typ together.
     */
    public static final String SQL_CREATE_INDEX =
            "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_ReferenceId + "," + COL_Typ + ")";

    /**
     * Separate single-column index for lookups by ext_id, which the composite index above cannot
     * serve.
     */
    public static final String SQL_CREATE_INDEX_EXT_ID =
            "CREATE INDEX " + TABLE_NAME + "_extId_index ON " + TABLE_NAME + " (" + "ext_id" + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoEasyplanDomainElement(Class clazz, String table, String[] columns) {
        super(clazz, table, columns);
    }

    /**
     * Fills an EasyplanDomainElement from the current row. ModelId, ReferenceId, Typ, Status and
     * iOrder are read with plain getInt, while the other integer columns go through
     * DaoHelper.getInteger. Column ReferenceId goes to field ReferenceInternId, and iOrder goes to
     * Order.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        EasyplanDomainElement easyplanDomainElement = new EasyplanDomainElement();
        easyplanDomainElement.externalId = cursor.getInt(0);
        easyplanDomainElement.ext_id = cursor.getLong(1);
        easyplanDomainElement.KonfigElementId = DaoHelper.getInteger(cursor, 2);
        easyplanDomainElement.ModelId = cursor.getInt(3);
        easyplanDomainElement.ParentElementId = DaoHelper.getInteger(cursor, 4);
        easyplanDomainElement.ReferenceInternId = cursor.getInt(5);
        easyplanDomainElement.Typ = cursor.getInt(6);
        easyplanDomainElement.DatumLetzteMod = DaoHelper.getMyDateTime(cursor, 7);
        easyplanDomainElement.HdzLetzteMod = DaoHelper.getString(cursor, 8);
        easyplanDomainElement.Status = cursor.getInt(9);
        easyplanDomainElement.EvaluierungTendenz = DaoHelper.getInteger(cursor, 10);
        easyplanDomainElement.EvaluierungText = DaoHelper.getString(cursor, 11);
        easyplanDomainElement.DatumEvaluierung = DaoHelper.getMyDateTime(cursor, 12);
        easyplanDomainElement.HdzEvaluierung = DaoHelper.getString(cursor, 13);
        easyplanDomainElement.NaechsteEvaluierung = DaoHelper.getMyDateTime(cursor, 14);
        easyplanDomainElement.DatumFreigabe = DaoHelper.getMyDateTime(cursor, 15);
        easyplanDomainElement.HdzFreigabe = DaoHelper.getString(cursor, 16);
        easyplanDomainElement.LetzteFreigabeId = DaoHelper.getInteger(cursor, 17);
        easyplanDomainElement.ModFlag = cursor.getInt(18);
        easyplanDomainElement.ReferenceExternId = DaoHelper.getInteger(cursor, 19);
        easyplanDomainElement.Order = cursor.getInt(20);
        easyplanDomainElement.DatumBeendet = DaoHelper.getMyDateTime(cursor, 21);

        return easyplanDomainElement;
    }

    /**
     * Writes the fields back by column name. Typ, Status and Order go straight through
     * ContentValues.put, and the rest through DaoHelper.putValue.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        EasyplanDomainElement easyplanDomainElement = (EasyplanDomainElement) object;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, easyplanDomainElement.externalId);
        DaoHelper.putValue(values, "ext_id", easyplanDomainElement.ext_id);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_KonfigElementId, easyplanDomainElement.KonfigElementId);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ModelId, easyplanDomainElement.ModelId);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ParentElementId, easyplanDomainElement.ParentElementId);
        // ReferenceInternId lands in the ReferenceId column, the leading column of the composite
        // index.
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ReferenceId, easyplanDomainElement.ReferenceInternId);
        values.put(DaoEasyplanDomainElement.COL_Typ, easyplanDomainElement.Typ);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ModifiedDate, easyplanDomainElement.DatumLetzteMod);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ModifiedBy, easyplanDomainElement.HdzLetzteMod);
        values.put(DaoEasyplanDomainElement.COL_State, easyplanDomainElement.Status);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_EvaluierungTendenz, easyplanDomainElement.EvaluierungTendenz);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_EvaluierungText, easyplanDomainElement.EvaluierungText);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_EvaluatedDate, easyplanDomainElement.DatumEvaluierung);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_EvaluatedBy, easyplanDomainElement.HdzEvaluierung);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_NaechsteEvaluierung, easyplanDomainElement.NaechsteEvaluierung);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_DatumFreigabe, easyplanDomainElement.DatumFreigabe);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_HdzFreigabe, easyplanDomainElement.HdzFreigabe);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_LetzteFreigabeId, easyplanDomainElement.LetzteFreigabeId);
        DaoHelper.putValue(values, "mod_status", easyplanDomainElement.ModFlag);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_ReferenceExternId, easyplanDomainElement.ReferenceExternId);
        values.put(DaoEasyplanDomainElement.COL_iOrder, easyplanDomainElement.Order);
        DaoHelper.putValue(values, DaoEasyplanDomainElement.COL_DatumBeendet, easyplanDomainElement.DatumBeendet);

        return values;
    }

}
