/*
 * Converts between ernaehrung_vorgaben rows and ErnaehrungVorgaben entities, fifteen columns each
 * way. It extends AbstractGenericDao rather than the caching base class that the other catalog
 * DAOs here use. toObject reads by position in columnNames order, which matches the column order
 * in SQL_CREATE, and toContentValues writes by column name. The time columns UhrzeitAb and
 * UhrzeitBis are stored as TEXT and read back through DaoHelper.getMyDateTime.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoErnaehrungVorgaben extends AbstractGenericDao<ErnaehrungVorgaben> {
    /**
     * Apart from _id and ext_id, every column is TEXT except Wozu, including mod_status and the
     * two time columns.
     */
    public static final String SQL_CREATE = "CREATE TABLE ernaehrung_vorgaben (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, mod_status TEXT, Name TEXT, Zeitraum TEXT, UhrzeitAb TEXT, UhrzeitBis TEXT, Menge TEXT, MengeEinheit TEXT, Bezeichnung TEXT, Was TEXT, Form TEXT, Wozu INTEGER, MengeFluessig TEXT, Kostform TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS ernaehrung_vorgaben";

    public static final String TABLE_NAME = "ernaehrung_vorgaben";
    public static final String COL_NAME = "Name";
    public static final String COL_ZEITRAUM = "Zeitraum";
    public static final String COL_UHRZEIT_AB = "UhrzeitAb";
    public static final String COL_UHRZEIT_BIS = "UhrzeitBis";
    public static final String COL_MENGE = "Menge";
    public static final String COL_MENGE_EINHEIT = "MengeEinheit";
    public static final String COL_BEZEICHNUNG = "Bezeichnung";
    public static final String COL_WAS = "Was";
    public static final String COL_FORM = "Form";
    public static final String COL_WOZU = "Wozu";
    public static final String COL_MENGE_FLUESSIG = "MengeFluessig";
    public static final String COL_KOSTFORM = "Kostform";

    /**
     * Fifteen columns in this exact order. toObject reads indices 0 to 14 by position, so a
     * column added here needs a matching index there and a put in toContentValues.
     */
    public static final String[] columnNames = {  BaseColumns._ID, "ext_id", "mod_status",
                                                  COL_NAME, COL_ZEITRAUM, COL_UHRZEIT_AB,
                                                  COL_UHRZEIT_BIS, COL_MENGE, COL_MENGE_EINHEIT,
                                                  COL_BEZEICHNUNG, COL_WAS, COL_FORM,
                                                  COL_WOZU, COL_MENGE_FLUESSIG, COL_KOSTFORM
                                            };

    /**
     * Takes the table name and columns from the caller; the indices 0 to 14 in toObject assume the
     * static columnNames order is what gets passed.
     */
    public DaoErnaehrungVorgaben(Class<ErnaehrungVorgaben> entityClass, String tableName, String[] columnNames, Class<?> databaseClass) {
        super(entityClass, tableName, columnNames, databaseClass);
    }

    @Override
    public final ErnaehrungVorgaben toObject(Cursor c) {
        ErnaehrungVorgaben entity = new ErnaehrungVorgaben();
        entity.externalId = c.getInt(0);
        entity.ext_id = c.getLong(1);
        // mod_status sits at position 2 here, right after ext_id, whereas in atc_code it is the
        // last column; each index must follow this class's own columnNames.
        entity.ModFlag = c.getInt(2);
        entity.Name = DaoHelper.getString(c, 3);
        entity.Zeitraum = DaoHelper.getString(c, 4);
        // Positions 5 and 6 are TEXT in the table but become date-time values on the entity
        // through getMyDateTime, so whatever toContentValues writes for them has to be text that
        // getMyDateTime can read back.
        entity.UhrzeitAb = DaoHelper.getMyDateTime(c, 5);
        entity.UhrzeitBis = DaoHelper.getMyDateTime(c, 6);
        entity.Menge = DaoHelper.getString(c, 7);
        entity.MengeEinheit = DaoHelper.getString(c, 8);
        entity.Bezeichnung = DaoHelper.getString(c, 9);
        entity.Was = DaoHelper.getString(c, 10);
        entity.Form = DaoHelper.getString(c, 11);
        // Wozu is read with raw getInt to match its INTEGER column, while its neighbours at
        // positions 11 and 13 are strings read through DaoHelper.
        entity.Wozu = c.getInt(12);
        entity.MengeFluessig = DaoHelper.getString(c, 13);
        entity.Kostform = DaoHelper.getString(c, 14);
        return entity;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        ErnaehrungVorgaben entity = (ErnaehrungVorgaben)objectDB;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        // ModFlag is an integer read with getInt but stored in a TEXT column; SQLite's conversion
        // on read lets getInt return it as a number again.
        DaoHelper.putValue(values, "mod_status", entity.ModFlag);
        DaoHelper.putValue(values, COL_NAME, entity.Name);
        DaoHelper.putValue(values, COL_ZEITRAUM, entity.Zeitraum);
        DaoHelper.putValue(values, COL_UHRZEIT_AB, entity.UhrzeitAb);
        DaoHelper.putValue(values, COL_UHRZEIT_BIS, entity.UhrzeitBis);
        DaoHelper.putValue(values, COL_MENGE, entity.Menge);
        DaoHelper.putValue(values, COL_MENGE_EINHEIT, entity.MengeEinheit);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, entity.Bezeichnung);
        DaoHelper.putValue(values, COL_WAS, entity.Was);
        DaoHelper.putValue(values, COL_FORM, entity.Form);
        DaoHelper.putValue(values, COL_WOZU, entity.Wozu);
        DaoHelper.putValue(values, COL_MENGE_FLUESSIG, entity.MengeFluessig);
        DaoHelper.putValue(values, COL_KOSTFORM, entity.Kostform);
        return values;
    }
}
