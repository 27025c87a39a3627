/*
 * Converts between assessment_set_item rows and AssessmentSetItem entities for the caching DAO
 * base class. Each row holds a previous version id, an assessment_id and an assessment_set_id,
 * besides _id and ext_id. toObject reads the five columns by position, and toContentValues writes
 * the same five keyed by column name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.AssessmentSetItem;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentSetItem extends AbstractGenericCachingDao<AssessmentSetItem> {
    /**
     * Unlike assessment_set, this table has no version_id column, so previous_version_id sits
     * directly after ext_id at position 2.
     */
    public static final String SQL_CREATE = "CREATE TABLE assessment_set_item (_id INTEGER PRIMARY KEY, ext_id INTEGER, previous_version_id INTEGER, assessment_id INTEGER, assessment_set_id INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS assessment_set_item";

    public static final String TABLE_NAME = "assessment_set_item";
    public static final String COL_PREVIOUS_VERSION_ID = "previous_version_id";
    public static final String COL_ASSESSMENT_ID = "assessment_id";
    public static final String COL_ASSESSMENT_SET_ID = "assessment_set_id";

    /**
     * This order fixes the indices 0 to 4 that toObject reads.
     */
    public static final String[] columnNames = {  BaseColumns._ID, "ext_id",
            COL_PREVIOUS_VERSION_ID,COL_ASSESSMENT_ID, COL_ASSESSMENT_SET_ID
    };

    public DaoAssessmentSetItem(Class<AssessmentSetItem> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final AssessmentSetItem toObject(Cursor c) {
        AssessmentSetItem entity = new AssessmentSetItem();
        // All five positions are read through DaoHelper helpers; position 4 is assessment_set_id,
        // the last entry in columnNames.
        entity.externalId = DaoHelper.getInteger(c, 0);
        entity.ext_id = DaoHelper.getLong(c, 1);
        entity.PreviousVersionId = DaoHelper.getInteger(c, 2);
        entity.AssessmentId = DaoHelper.getInteger(c, 3);
        entity.AssessmentSetId = DaoHelper.getInteger(c, 4);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        AssessmentSetItem entity = (AssessmentSetItem)objectDB;
        ContentValues        values = new ContentValues();

        // Writes the same five columns that toObject reads, keyed by name, with externalId going
        // into _id.
        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_PREVIOUS_VERSION_ID, entity.PreviousVersionId);
        DaoHelper.putValue(values, COL_ASSESSMENT_ID, entity.AssessmentId);
        DaoHelper.putValue(values, COL_ASSESSMENT_SET_ID, entity.AssessmentSetId);
        return values;
    }
}
