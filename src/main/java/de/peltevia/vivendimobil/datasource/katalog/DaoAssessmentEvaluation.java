/*
 * Moves rows of the SQLite table "assessment_evaluation" to AssessmentEvaluation objects and back,
 * for AbstractGenericCachingDao. toObject reads twelve columns by position, in the order of the
 * columns array. toContentValues writes the same fields by name through DaoHelper.putValue. Every
 * read here goes through DaoHelper, including _id and the TEXT columns.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentEvaluation extends AbstractGenericCachingDao<AssessmentEvaluation> {
    final public static String TABLE_NAME = "assessment_evaluation";

    public static final String COL_PARENT_ID = "parentId";
    public static final String COL_FORMULA_ID = "formulaId";
    public static final String COL_MIN = "min";
    public static final String COL_MAX = "max";
    public static final String COL_NAME = "name";
    public static final String COL_SHOW_POINTS = "showPoints";
    public static final String COL_IS_RISK = "isRisk";
    public static final String COL_INFOSCORE = "infoscore";
    public static final String COL_COLOR_HEX = "colorHex";
    /**
     * The Order field is stored in the column sortOrder.
     */
    public static final String COL_ORDER = "sortOrder";

    /**
     * Position n is read as columns[n]. For example, index 4 is min and index 5 is max, both read
     * with DaoHelper.getDouble, and index 11 is sortOrder.
     */
    public static final String[] columns = new String[]{"_id",
            "ext_id", COL_PARENT_ID, COL_FORMULA_ID, COL_MIN, COL_MAX, COL_NAME,
            COL_SHOW_POINTS, COL_IS_RISK, COL_INFOSCORE, COL_COLOR_HEX, COL_ORDER};

    /**
     * min and max are declared TEXT although toObject reads them as doubles. Under SQLite's TEXT
     * affinity a numeric value written to them is stored as text, so the double read rests on
     * SQLite converting that text back. colorHex is also TEXT and is read as a string.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME +
            " (" +
                "_id" + " INTEGER PRIMARY KEY, " +
                "ext_id" + " INTEGER, " +
                COL_PARENT_ID + " INTEGER, " +
                COL_FORMULA_ID + " INTEGER, " +
                COL_MIN + " TEXT, " +
                COL_MAX + " TEXT, " +
                COL_NAME + " TEXT, " +
                COL_SHOW_POINTS + " INTEGER, " +
                COL_IS_RISK + " INTEGER, " +
                COL_INFOSCORE + " INTEGER, " +
                COL_COLOR_HEX + " TEXT, " +
                COL_ORDER + " INTEGER " +
            ")";

    /**
     * Creates assessment_evaluation_index on parentId only.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON "
            + TABLE_NAME + " (" + COL_PARENT_ID + ")";

    /**
     * Dropping the table in SQLite also removes its index, so no separate drop of
     * assessment_evaluation_index is needed.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        AssessmentEvaluation instance = new AssessmentEvaluation();
        // _id is read through DaoHelper.getInteger here, not through a plain cursor.getInt.
        instance.externalId = DaoHelper.getInteger(cursor, 0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.ParentId = DaoHelper.getInteger(cursor, 2);
        instance.FormulaId = DaoHelper.getInteger(cursor, 3);
        instance.Min = DaoHelper.getDouble(cursor, 4);
        instance.Max = DaoHelper.getDouble(cursor, 5);
        instance.Name = DaoHelper.getString(cursor, 6);
        instance.ShowPoints = DaoHelper.getBoolean(cursor, 7);
        instance.IsRisk = DaoHelper.getBoolean(cursor, 8);
        instance.Infoscore = DaoHelper.getInteger(cursor, 9);
        instance.ColorHex = DaoHelper.getString(cursor, 10);
        instance.Order = DaoHelper.getInteger(cursor, 11);

        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // The cast throws ClassCastException for an entity that is not an AssessmentEvaluation.
        // Min and Max go through DaoHelper.putValue like every other field, so how they land in
        // their TEXT columns depends on the value putValue stores.
        AssessmentEvaluation instance = (AssessmentEvaluation) entity;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        DaoHelper.putValue(cv, COL_PARENT_ID, instance.ParentId);
        DaoHelper.putValue(cv, COL_FORMULA_ID, instance.FormulaId);
        DaoHelper.putValue(cv, COL_MIN, instance.Min);
        DaoHelper.putValue(cv, COL_MAX, instance.Max);
        DaoHelper.putValue(cv, COL_NAME, instance.Name);
        DaoHelper.putValue(cv, COL_SHOW_POINTS, instance.ShowPoints);
        DaoHelper.putValue(cv, COL_IS_RISK, instance.IsRisk);
        DaoHelper.putValue(cv, COL_INFOSCORE, instance.Infoscore);
        DaoHelper.putValue(cv, COL_COLOR_HEX, instance.ColorHex);
        DaoHelper.putValue(cv, COL_ORDER, instance.Order);

        return cv;
    }

    public DaoAssessmentEvaluation(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
