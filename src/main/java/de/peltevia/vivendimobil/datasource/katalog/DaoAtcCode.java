/*
 * Converts between atc_code rows and AtcCode entities, a type nested in Medikament, for the
 * caching DAO base class. Rows carry a ParentId, a code string, an Invalid value, a description
 * and a modification status. toObject reads by position in columnNames order, and toContentValues
 * writes by column name. The two string columns are written through putStringOrEmpty rather than
 * putValue.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoAtcCode extends AbstractGenericCachingDao<AtcCode> {
    /**
     * _id is AUTOINCREMENT, yet toContentValues always puts entity.externalId into it, so a write
     * carries the entity's own id rather than leaving SQLite to generate one.
     */
    public static final String SQL_CREATE = "CREATE TABLE atc_code (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, ParentId INTEGER, Code TEXT, Invalid INTEGER, Description TEXT, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS atc_code";

    public static final String TABLE_NAME = "atc_code";
    public static final String COL_ParentId = "ParentId";
    public static final String COL_Code = "Code";
    public static final String COL_Invalid = "Invalid";
    public static final String COL_Description = "Description";

    /**
     * This order fixes the indices toObject reads: ParentId, Code and Invalid take positions 2 to
     * 4, and mod_status comes last at position 6.
     */
    public static final String[] columnNames = { BaseColumns._ID,
    										"ext_id", 
    										COL_ParentId, COL_Code, COL_Invalid,
    										COL_Description, "mod_status"
    									};
    
    public DaoAtcCode(Class<AtcCode> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final AtcCode toObject(Cursor c) {
        AtcCode entity = new AtcCode();
        entity.externalId = c.getInt(0);
        entity.ext_id = c.getLong(1);
        entity.ParentId = DaoHelper.getInteger(c, 2);
        entity.Code = c.getString(3);
        entity.Invalid = c.getInt(4);
        entity.Description = c.getString(5);
        // mod_status is declared TEXT but read with getInt; SQLite converts stored numeric text to
        // an integer when it is read this way.
        entity.ModFlag = c.getInt(6);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
    	AtcCode entity = (AtcCode)objectDB;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_ParentId, entity.ParentId);
        DaoHelper.putStringOrEmpty(COL_Code, entity.Code, values);
        DaoHelper.putValue(values, COL_Invalid, entity.Invalid);
        DaoHelper.putStringOrEmpty(COL_Description, entity.Description, values);
        DaoHelper.putValue(values, "mod_status", entity.ModFlag);
        return values;
    }
}
