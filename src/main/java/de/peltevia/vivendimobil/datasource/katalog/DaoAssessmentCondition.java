/*
 * Carries rows of the SQLite table "assessment_condition" to AssessmentCondition objects and back,
 * for AbstractGenericCachingDao. Besides _id and ext_id, each row holds four integer values.
 * toObject reads them by position in the order of the columns array, and toContentValues writes
 * them by name through DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssessmentCondition;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentCondition extends AbstractGenericCachingDao<AssessmentCondition> {
    public static final String TABLE_NAME = "assessment_condition";

    public static final String COL_ASSESSMENT_ID = "AssessmentId";
    public static final String COL_CHOICE_ID = "ChoiceId";
    /**
     * The constant carries an ID suffix, but the stored column is SubItemBezug, matching the field
     * of the same name.
     */
    public static final String COL_SUBITEM_BEZUG_ID = "SubItemBezug";
    public static final String COL_TYPE = "Type";

    /**
     * toObject reads cursor index 2 as AssessmentId, 3 as ChoiceId, 4 as SubItemBezug and 5 as
     * Type, so these positions must not move.
     */
    public static final String[] columns = new String[]{"_id",
            "ext_id", COL_ASSESSMENT_ID, COL_CHOICE_ID, COL_SUBITEM_BEZUG_ID,
            COL_TYPE};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY, " +
            "ext_id" + " INTEGER, " +
            COL_ASSESSMENT_ID + " INTEGER, " +
            COL_CHOICE_ID + " INTEGER, " +
            COL_SUBITEM_BEZUG_ID + " INTEGER, " +
            COL_TYPE + " INTEGER " +
            ")";

    /**
     * The only index is assessment_condition_index, on AssessmentId.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON "
            + TABLE_NAME + " (" + COL_ASSESSMENT_ID + ")";

    /**
     * drops the table if it exists
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        // _id is read with cursor.getInt into externalId, and the other columns go through
        // DaoHelper.
        AssessmentCondition instance = new AssessmentCondition();
        instance.externalId = cursor.getInt(0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.AssessmentId = DaoHelper.getInteger(cursor, 2);
        instance.ChoiceId = DaoHelper.getInteger(cursor, 3);
        instance.SubItemBezug = DaoHelper.getInteger(cursor, 4);
        instance.Type = DaoHelper.getInteger(cursor, 5);

        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // Keys are by name, so the order of the puts is free. A column added to the schema still
        // has to be added here and in toObject separately.
        AssessmentCondition instance = (AssessmentCondition) entity;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        DaoHelper.putValue(cv, COL_ASSESSMENT_ID, instance.AssessmentId);
        DaoHelper.putValue(cv, COL_CHOICE_ID, instance.ChoiceId);
        DaoHelper.putValue(cv, COL_SUBITEM_BEZUG_ID, instance.SubItemBezug);
        DaoHelper.putValue(cv, COL_TYPE, instance.Type);

        return cv;
    }

    public DaoAssessmentCondition(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
