/*
 * Converts between assessment_set rows and AssessmentSet entities for the caching DAO base class.
 * Each row carries a version id, the previous version's id, an assessment id, a label, two flags
 * and a text field named bereiche. toObject reads the nine columns by position in columnNames
 * order, which here matches the column order of SQL_CREATE. toContentValues writes the same nine
 * fields keyed by column name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.AssessmentSet;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAssessmentSet extends AbstractGenericCachingDao<AssessmentSet>{
    /**
     * is_aktiv and is_erweiterbar are INTEGER columns. toObject reads them through
     * DaoHelper.getBoolean into the entity's flag fields, and toContentValues writes those fields
     * back.
     */
    public static final String SQL_CREATE = "CREATE TABLE assessment_set (_id INTEGER PRIMARY KEY, ext_id INTEGER, version_id INTEGER, previous_version_id INTEGER, assessment_id INTEGER, bezeichnung TEXT, is_aktiv INTEGER, is_erweiterbar INTEGER, bereiche TEXT )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS assessment_set";

    public static final String TABLE_NAME = "assessment_set";
    public static final String COL_VERSION_ID = "version_id";
    public static final String COL_PREVIOUS_VERSION_ID = "previous_version_id";
    public static final String COL_ASSESSMENT_ID = "assessment_id";
    public static final String COL_BEZEICHNUNG = "bezeichnung";
    public static final String COL_IS_AKTIV = "is_aktiv";
    public static final String COL_IS_ERWEITERBAR = "is_erweiterbar";
    public static final String COL_BEREICHE = "bereiche";


    /**
     * Positions here must match the indices 0 to 8 read in toObject.
     */
    public static final String[] columnNames = {  BaseColumns._ID, "ext_id",
                                                COL_VERSION_ID, COL_PREVIOUS_VERSION_ID,COL_ASSESSMENT_ID, COL_BEZEICHNUNG,
                                                COL_IS_AKTIV, COL_IS_ERWEITERBAR,
                                                COL_BEREICHE
                                            };

    /**
     * Passes its arguments through unchanged; the indices in toObject assume the columnNames
     * argument has the order of the static columnNames.
     */
    public DaoAssessmentSet(Class<AssessmentSet> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final AssessmentSet toObject(Cursor c) {
        AssessmentSet entity = new AssessmentSet();
        // Position 0 is _id and fills externalId, read through DaoHelper.getInteger like the other
        // id columns in this method.
        entity.externalId = DaoHelper.getInteger(c, 0);
        entity.ext_id = DaoHelper.getLong(c, 1);
        entity.VersionId = DaoHelper.getInteger(c, 2);
        // Position 3 is previous_version_id and position 2 is version_id; both are integers, so
        // swapping the indices would silently exchange VersionId and PreviousVersionId.
        entity.PreviousVersionId = DaoHelper.getInteger(c, 3);
        entity.AssessmentId = DaoHelper.getInteger(c, 4);
        entity.Bezeichnung = DaoHelper.getString(c, 5);
        // Positions 6 and 7 are the INTEGER flag columns, read as booleans through
        // DaoHelper.getBoolean.
        entity.IsAktiv = DaoHelper.getBoolean(c, 6);
        entity.IsErweiterbar = DaoHelper.getBoolean(c, 7);
        entity.Bereiche = DaoHelper.getString(c, 8);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        AssessmentSet entity = (AssessmentSet)objectDB;
        ContentValues        values = new ContentValues();

        // Keys are column names, so this map needs no particular order; a new column needs a put
        // here as well as an index in toObject and an entry in columnNames.
        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_VERSION_ID, entity.VersionId);
        DaoHelper.putValue(values, COL_PREVIOUS_VERSION_ID, entity.PreviousVersionId);
        DaoHelper.putValue(values, COL_ASSESSMENT_ID, entity.AssessmentId);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, entity.Bezeichnung);
        DaoHelper.putValue(values, COL_IS_AKTIV, entity.IsAktiv);
        DaoHelper.putValue(values, COL_IS_ERWEITERBAR, entity.IsErweiterbar);
        DaoHelper.putValue(values, COL_BEREICHE, entity.Bereiche);
        return values;
    }
}
