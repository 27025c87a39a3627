/*
 * Links rows of the SQLite table "assessment_formula_component" to AssessmentFormulaComponent
 * objects and back, for AbstractGenericCachingDao. Besides _id and ext_id, each row pairs a
 * formulaElementId with an assessmentId. toObject reads them by position in the order of the
 * columns array, and toContentValues writes them by name through DaoHelper.putValue.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.AssessmentFormulaComponent;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentFormulaComponent extends AbstractGenericCachingDao<AssessmentFormulaComponent> {
    final public static String TABLE_NAME = "assessment_formula_component";

    public static final String COL_FORMULA_ELEMENT_ID = "formulaElementId";
    public static final String COL_ASSESSMENT_ID = "assessmentId";

    /**
     * toObject reads cursor index 2 as formulaElementId and index 3 as assessmentId.
     */
    public static final String[] columns = new String[]{"_id",
            "ext_id", COL_FORMULA_ELEMENT_ID, COL_ASSESSMENT_ID};

    /**
     * No index is defined for this table, so a search by either id scans every row.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY, " +
            "ext_id" + " INTEGER, " +
            COL_FORMULA_ELEMENT_ID + " INTEGER, " +
            COL_ASSESSMENT_ID + " INTEGER " +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        AssessmentFormulaComponent instance = new AssessmentFormulaComponent();

        // _id is read with a plain cursor.getInt and becomes externalId. toContentValues writes it
        // back to _id, so a round trip keeps the local key.
        instance.externalId = cursor.getInt(0);
        instance.ext_id = DaoHelper.getLong(cursor, 1);
        instance.FormulaElementId = DaoHelper.getInteger(cursor, 2);
        instance.AssessmentId = DaoHelper.getInteger(cursor, 3);

        return instance;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        // The cast throws ClassCastException for an entity that is not an
        // AssessmentFormulaComponent.
        AssessmentFormulaComponent instance = (AssessmentFormulaComponent) entity;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", instance.externalId);
        DaoHelper.putValue(cv, "ext_id", instance.ext_id);
        DaoHelper.putValue(cv, COL_FORMULA_ELEMENT_ID, instance.FormulaElementId);
        DaoHelper.putValue(cv, COL_ASSESSMENT_ID, instance.AssessmentId);

        return cv;
    }

    public DaoAssessmentFormulaComponent(Class type, String tableName, String[] columns, Class classIdDo) {
        super(type, tableName, columns, classIdDo);
    }
}
