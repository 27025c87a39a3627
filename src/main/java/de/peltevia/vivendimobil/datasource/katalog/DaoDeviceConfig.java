/*
 * Reads and writes device_config rows, each holding an option type, an active value, two numbers
 * and one string, as DeviceConfig entities. Unlike the other catalog DAOs here, it has a
 * no-argument constructor that sets the entity class, table, columns and CatalogDatabase itself.
 * loadCache fills the inherited cache keyed by OptionType. findAll skips that cache and queries
 * the table on every call.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

import unnamed.CatalogDatabase;

/**
 * Besondere Geräteeinstellungen
 */
public class DaoDeviceConfig extends AbstractGenericCachingDao<DeviceConfig> {
    public static final String SQL_CREATE = "CREATE TABLE device_config (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, option_type INTEGER, aktiv INTEGER, num1 INTEGER, num2 INTEGER, str1 TEXT )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS device_config";

    public static final String TABLE_NAME = "device_config";
    public static final String COL_TYPE = "option_type";
    public static final String COL_AKTIV = "aktiv";
    public static final String COL_NUM1 = "num1";
    public static final String COL_NUM2 = "num2";
    public static final String COL_STR1 = "str1";

    public static final String[] columnNames = {
            BaseColumns._ID, "ext_id", COL_TYPE, COL_AKTIV, COL_NUM1, COL_NUM2, COL_STR1};

    /**
     * Uses the static TABLE_NAME and columnNames, so the array toObject reads by and the indices
     * it uses are fixed together in this class.
     */
    public DaoDeviceConfig() {
        super(DeviceConfig.class, TABLE_NAME, columnNames, CatalogDatabase.class);
    }

    // cache is keyed by option type
    @Override
    public final void loadCache() {
        // Rows are put under their OptionType, not their _id, so two rows with the same option
        // type share one key; cache is not cleared before filling.
        ArrayList<DeviceConfig> all = findList(null, null, null);
        for (DeviceConfig item : all) {
             cache.put(item.OptionType, item);
        }
    }

    @Override
    public final DeviceConfig toObject(Cursor c) {
        DeviceConfig entity = new DeviceConfig();
        // Every column is read with raw Cursor getters, without DaoHelper; aktiv stays an int on
        // the entity rather than a boolean.
        entity.externalId = c.getInt(0);
        entity.ext_id = c.getLong(1);
        entity.OptionType = c.getInt(2);
        entity.Aktiv = c.getInt(3);
        entity.Num1 = c.getInt(4);
        entity.Num2 = c.getInt(5);
        entity.Str1 = c.getString(6);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        DeviceConfig entity = (DeviceConfig)objectDB;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_TYPE, entity.OptionType);
        DaoHelper.putValue(values, COL_AKTIV, entity.Aktiv);
        DaoHelper.putValue(values, COL_NUM1, entity.Num1);
        DaoHelper.putValue(values, COL_NUM2, entity.Num2);
        // str1 is the only text column and the only one written through putStringOrEmpty.
        DaoHelper.putStringOrEmpty(COL_STR1, entity.Str1, values);
        return values;
    }

    @Override
    public final ArrayList findAll() {
        // Runs findList on each call instead of returning the cache that loadCache fills, so it
        // returns freshly read rows.
        return findList(null,null, null);
    }
}
