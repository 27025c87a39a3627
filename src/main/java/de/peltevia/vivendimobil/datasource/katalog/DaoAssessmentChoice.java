/*
 * Turns rows of the SQLite table "assessment_choice" into AssessmentChoice objects and back, for
 * use with AbstractGenericCachingDao. toObject reads twelve values by cursor position in the order
 * of the columns array. toContentValues writes the same fields back keyed by column name, every
 * one through DaoHelper.putValue. Column names here are capitalized, and the field Order is stored
 * in the column ColumnOrder, so the field name cannot stand in for the column name in queries.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentChoice extends AbstractGenericCachingDao<AssessmentChoice> {
    public static final String TABLE_NAME = "assessment_choice";

    public static final String COL_PARENT_ID = "ParentId";
    public static final String COL_NAME = "Name";
    public static final String COL_ORDER = "ColumnOrder";
    public static final String COL_RAW_NUMBER_VALUE = "RawNumberValue";
    public static final String COL_IS_DEFAULT = "IsDefault";
    public static final String COL_IS_DISABLED = "IsDisabled";
    public static final String COL_PREVIOUS_ID = "PreviousId";
    public static final String COL_BACKGROUND_COLOR = "BackgroundColor";
    public static final String COL_FOREGROUND_COLOR = "ForegroundColor";
    public static final String COL_NICHT_RELEVANT = "NichtRelevant";

    /**
     * toObject reads index n as columns[n]. For example, index 4 is ColumnOrder and feeds Order,
     * and index 11 is NichtRelevant, the last of twelve. A new column has to be appended here and
     * read at the same position in toObject.
     */
    public static final String[] columns = new String[]{"_id",
            "ext_id", COL_PARENT_ID, COL_NAME, COL_ORDER, COL_RAW_NUMBER_VALUE,
            COL_IS_DEFAULT, COL_IS_DISABLED, COL_PREVIOUS_ID, COL_BACKGROUND_COLOR, COL_FOREGROUND_COLOR,
            COL_NICHT_RELEVANT};

    /**
     * IsDefault, IsDisabled and NichtRelevant are stored as INTEGER and read back with
     * DaoHelper.getBoolean. BackgroundColor and ForegroundColor are INTEGER columns read with
     * DaoHelper.getInteger.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_PARENT_ID + " INTEGER, "
            + COL_NAME + " TEXT, "
            + COL_ORDER + " INTEGER, "
            + COL_RAW_NUMBER_VALUE + " INTEGER, "
            + COL_IS_DEFAULT + " INTEGER, "
            + COL_IS_DISABLED + " INTEGER, "
            + COL_PREVIOUS_ID + " INTEGER, "
            + COL_BACKGROUND_COLOR + " INTEGER, "
            + COL_FOREGROUND_COLOR + " INTEGER, "
            + COL_NICHT_RELEVANT + " INTEGER "
            + ")";

    /**
     * Creates assessment_choice_index on ParentId only; filters on any other column are not
     * covered by it.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON "
            + TABLE_NAME + " (" + COL_PARENT_ID + ")";

    /**
     * drops the table if it exists
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        AssessmentChoice instance = new AssessmentChoice();
        // _id becomes externalId through a plain cursor.getInt, and Name comes straight from
        // cursor.getString. The remaining numeric and boolean columns go through DaoHelper.
        instance.externalId = cursor.getInt(0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.ParentId = DaoHelper.getInteger(cursor, 2);
        instance.Name = cursor.getString(3);
        instance.Order = DaoHelper.getInteger(cursor, 4);
        instance.RawNumberValue = DaoHelper.getInteger(cursor, 5);
        instance.IsDefault = DaoHelper.getBoolean(cursor, 6);
        instance.IsDisabled = DaoHelper.getBoolean(cursor, 7);
        instance.PreviousId = DaoHelper.getInteger(cursor, 8);
        instance.BackgroundColor = DaoHelper.getInteger(cursor, 9);
        instance.ForegroundColor = DaoHelper.getInteger(cursor, 10);
        instance.NichtRelevant = DaoHelper.getBoolean(cursor, 11);

        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // The cast throws ClassCastException for an entity that is not an AssessmentChoice. Every
        // field, _id and ext_id included, goes through DaoHelper.putValue, so null handling for
        // all of them is decided there.
        AssessmentChoice instance = (AssessmentChoice) entity;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        DaoHelper.putValue(cv, COL_PARENT_ID, instance.ParentId);
        DaoHelper.putValue(cv, COL_NAME, instance.Name);
        DaoHelper.putValue(cv, COL_ORDER, instance.Order);
        DaoHelper.putValue(cv, COL_RAW_NUMBER_VALUE, instance.RawNumberValue);
        DaoHelper.putValue(cv, COL_IS_DEFAULT, instance.IsDefault);
        DaoHelper.putValue(cv, COL_IS_DISABLED, instance.IsDisabled);
        DaoHelper.putValue(cv, COL_PREVIOUS_ID, instance.PreviousId);
        DaoHelper.putValue(cv, COL_BACKGROUND_COLOR, instance.BackgroundColor);
        DaoHelper.putValue(cv, COL_FOREGROUND_COLOR, instance.ForegroundColor);
        DaoHelper.putValue(cv, COL_NICHT_RELEVANT, instance.NichtRelevant);

        return cv;
    }

    public DaoAssessmentChoice(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
