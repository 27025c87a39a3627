/*
 * Maps rows of the six-column table "sitzung_easyplanelement" to SitzungEasyplanElement objects
 * and back. Each row links a session id to an element id with an element type and a duration.
 * toObject reads by position in columnNames order, and toContentValues writes every column by name
 * through DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSitzungEasyplanElement extends AbstractGenericDao<SitzungEasyplanElement> {

    public static final String TABLE_NAME = "sitzung_easyplanelement";

    public static final String COL_SitzungId = "sitzungId";
    public static final String COL_ElementType = "elementType";
    public static final String COL_Dauer = "dauer";
    public static final String COL_ElementId = "elementId";

    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_SitzungId,
            COL_ElementId,
            COL_ElementType,
            COL_Dauer
    };

    /**
     * The column order here matches columnNames and the indices 0 to 5 used in toObject.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE "  + TABLE_NAME
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id" + " INTEGER, "
                    + COL_SitzungId + " INTEGER, "
                    + COL_ElementId + " INTEGER, "
                    + COL_ElementType + " INTEGER, "
                    + COL_Dauer + " INTEGER)";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSitzungEasyplanElement(Class entityType, String entityName, String[] cols) {
        super(entityType, entityName, cols);
    }


    /**
     * Reads the current cursor row by index. Unlike DaoSitzung, it reads ext_id with
     * cursor.getLong directly rather than through DaoHelper.getLong.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        SitzungEasyplanElement entity = new SitzungEasyplanElement();

        entity.externalId = cursor.getInt(0);
        entity.ext_id = cursor.getLong(1);
        entity.SitzungId = DaoHelper.getInteger(cursor, 2);
        entity.ElementId = DaoHelper.getInteger(cursor, 3);
        entity.ElementType = cursor.getInt(4);
        entity.Dauer = cursor.getInt(5);

        return entity;
    }

    /**
     * Every column, "_id" included, goes through DaoHelper.putValue. The cast fails with
     * ClassCastException for any other ObjectDB subtype.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB obj) {
        final SitzungEasyplanElement entity = (SitzungEasyplanElement) obj;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_SitzungId, entity.SitzungId);
        DaoHelper.putValue(values, COL_ElementId, entity.ElementId);
        DaoHelper.putValue(values, COL_ElementType, entity.ElementType);
        DaoHelper.putValue(values, COL_Dauer, entity.Dauer);

        return values;
    }

}
