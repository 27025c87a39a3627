/*
 * Maps assessment_property rows to AssessmentProperty entities and back, and keeps its own list,
 * cache2, in place of the inherited cache. loadCache fills cache2 from findList, and clearCache
 * empties it. findAll returns cache2, filling it first when it is empty. toObject reads by
 * position in columnNames order, while toContentValues writes by column name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

public class DaoAssessmentProperty extends AbstractGenericCachingDao<AssessmentProperty> {
    public static final String SQL_CREATE = "CREATE TABLE assessment_property (_id INTEGER PRIMARY KEY, ext_id INTEGER, DefinitionId INTEGER, Value INTEGER, Type INTEGER, TextValue TEXT, ReferenceId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS assessment_property";
    /**
     * Secondary index on DefinitionId, a separate statement from SQL_CREATE, for queries that
     * filter on that column.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX assessment_property_index ON assessment_property (DefinitionId)";

    public static final String TABLE_NAME = "assessment_property";
    public static final String COL_DefinitionId = "DefinitionId";
    public static final String COL_Type = "Type";
    public static final String COL_Value = "Value";
    public static final String COL_TextValue = "TextValue";
    public static final String COL_ReferenceId = "ReferenceId";

    /**
     * toObject reads positions 0 to 6 in exactly this order.
     */
    public static final String[] columnNames = {  BaseColumns._ID, "ext_id", COL_DefinitionId, COL_Type, COL_Value, COL_TextValue, COL_ReferenceId};

    public DaoAssessmentProperty(Class<AssessmentProperty> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final AssessmentProperty toObject(Cursor c) {
        AssessmentProperty entity = new AssessmentProperty();
        entity.externalId = c.getInt(0);
        entity.ext_id = DaoHelper.getLong(c, 1);
        entity.DefinitionId = DaoHelper.getInteger(c, 2);
        // Indices follow columnNames, not SQL_CREATE: the table declares Value before Type, but
        // here position 3 is Type and position 4 is Value.
        entity.Type = c.getInt(3);
        entity.Value = DaoHelper.getInteger(c, 4);
        entity.TextValue = c.getString(5);
        entity.ReferenceId = DaoHelper.getInteger(c, 6);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        AssessmentProperty entity = (AssessmentProperty)objectDB;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_DefinitionId, entity.DefinitionId);
        DaoHelper.putValue(values, COL_Type, entity.Type);
        DaoHelper.putValue(values, COL_Value, entity.Value);
        DaoHelper.putStringOrEmpty(COL_TextValue, entity.TextValue, values);
        DaoHelper.putValue(values, COL_ReferenceId, entity.ReferenceId);
        return values;
    }

    /**
     * Holds the loaded rows; loadCache, clearCache and findAll all dereference it, so it has to
     * refer to a list before any of them runs.
     */
    public ArrayList cache2;

    @Override
    public final void loadCache() {
        // Appends to cache2 without clearing it, so calling loadCache twice without clearCache in
        // between adds every row a second time.
        ArrayList<AssessmentProperty> list = findList(null, null, null);
        for (AssessmentProperty ap : list) {
            cache2.add(ap);
        }
    }

    @Override
    public final void clearCache() {
        cache2.clear();
    }

    @Override
    public final ArrayList<AssessmentProperty> findAll() {
        // coll is the same list object as cache2, so rows that loadCache adds show up in the
        // returned list, and callers get the live cache rather than a copy. If the table is empty
        // the list stays empty, and every later call queries the database again.
        ArrayList<AssessmentProperty> coll = cache2;
         if (coll.size() == 0) {
             loadCache();
         }
        return coll;
    }
}
