/*
 * Translates rows of the SQLite table "assessment_formula" into AssessmentFormula objects and
 * back, for AbstractGenericCachingDao. Besides _id and ext_id, each row holds three TEXT values
 * and an assessmentId. toObject reads them by position in the order of the columns array, and
 * toContentValues writes them by name through DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssessmentFormula;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentFormula extends AbstractGenericCachingDao<AssessmentFormula> {

    public static final String TABLE_NAME = "assessment_formula";

    public static final String COL_NAME = "name";
    public static final String COL_TEXT = "text";
    public static final String COL_SHORTNAME = "shortname";
    public static final String COL_ASSESSMENT_ID = "assessmentId";

    /**
     * toObject reads index 2 as name, 3 as text, 4 as shortname and 5 as assessmentId, so
     * reordering this array means changing those reads too.
     */
    public static final String[] columns = new String[] { "_id",
            "ext_id", COL_NAME, COL_TEXT, COL_SHORTNAME, COL_ASSESSMENT_ID };

    /**
     * No SQL_CREATE_INDEX is defined for this table, so lookups by assessmentId are not backed by
     * an index.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_NAME + " TEXT, "
            + COL_TEXT + " TEXT, "
            + COL_SHORTNAME + " TEXT, "
            + COL_ASSESSMENT_ID + " INTEGER "
            + ")";

    /**
     * drops the table if it exists
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        AssessmentFormula instance = new AssessmentFormula();
        // Every column, _id included, is read through DaoHelper, and _id becomes externalId.
        instance.externalId = DaoHelper.getInteger(cursor, 0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.Name = DaoHelper.getString(cursor, 2);
        instance.Text = DaoHelper.getString(cursor, 3);
        instance.ShortName = DaoHelper.getString(cursor, 4);
        instance.AssessmentId = DaoHelper.getInteger(cursor, 5);

        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // The cast throws ClassCastException for an entity that is not an AssessmentFormula. Each
        // field is keyed by its column constant, so the order of the puts does not matter.
        AssessmentFormula instance = (AssessmentFormula) entity;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        DaoHelper.putValue(cv, COL_NAME, instance.Name);
        DaoHelper.putValue(cv, COL_TEXT, instance.Text);
        DaoHelper.putValue(cv, COL_SHORTNAME, instance.ShortName);
        DaoHelper.putValue(cv, COL_ASSESSMENT_ID, instance.AssessmentId);

        return cv;
    }

    public DaoAssessmentFormula(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
