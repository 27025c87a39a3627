/*
 * Converts between rows of the assessment_formula_element table and AssessmentFormulaElement
 * entities for a DAO whose query and cache logic live in AbstractGenericCachingDao. toObject
 * builds a new entity from the current cursor row by reading fixed positions. toContentValues
 * turns an entity back into a map keyed by column name for writing. SQL_CREATE and SQL_DROP define
 * the table, whose column order matches columnNames.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.AssessmentFormulaElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Maps assessment_formula_element rows to entities and back. toObject reads purely by
 * position, so the order in columnNames is the contract between the two methods.
 */
public class DaoAssessmentFormulaElement extends AbstractGenericCachingDao<AssessmentFormulaElement> {
    /**
     * The _id primary key is filled from entity.externalId in toContentValues, so a row keeps the
     * id its entity already carries; ext_id is a separate column.
     */
    public static final String SQL_CREATE = "CREATE TABLE assessment_formula_element (_id INTEGER PRIMARY KEY, ext_id INTEGER, assessmentId INTEGER, valueType INTEGER, name TEXT )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS assessment_formula_element";

    public static final String TABLE_NAME = "assessment_formula_element";
    public static final String COL_ASSESSMENT_ID = "assessmentId";
    public static final String COL_VALUE_TYPE = "valueType";
    public static final String COL_NAME = "name";

    /**
     * Index 0 is _id and index 1 is ext_id. Reordering this array shifts every index used in
     * toObject.
     */
    public static final String[] columnNames = {  BaseColumns._ID, "ext_id", COL_ASSESSMENT_ID, COL_VALUE_TYPE, COL_NAME};

    /**
     * The columnNames parameter hides the static array of the same name; the fixed indices in
     * toObject hold only if the caller passes an array in the same order.
     */
    public DaoAssessmentFormulaElement(Class<AssessmentFormulaElement> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final AssessmentFormulaElement toObject(Cursor c) {
        AssessmentFormulaElement entity = new AssessmentFormulaElement();
        // Position 0 is the table's _id, so the primary key lands in externalId, while position 1
        // fills the separate ext_id field.
        entity.externalId = c.getInt(0);
        entity.ext_id = DaoHelper.getLong(c, 1);
        entity.AssessmentId = DaoHelper.getInteger(c,2);
        entity.ValueType = DaoHelper.getInteger(c,3);
        entity.Name = DaoHelper.getString(c, 4);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        AssessmentFormulaElement entity = (AssessmentFormulaElement)objectDB;
        ContentValues values = new ContentValues();

        // Values are keyed by column name, so the order of these puts does not matter, unlike the
        // indices in toObject.
        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_ASSESSMENT_ID, entity.AssessmentId);
        DaoHelper.putValue(values, COL_VALUE_TYPE, entity.ValueType);
        DaoHelper.putValue(values, COL_NAME, entity.Name);
        return values;
    }
}
