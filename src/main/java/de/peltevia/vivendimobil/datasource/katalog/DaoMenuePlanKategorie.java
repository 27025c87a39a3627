/*
 * Converts menue_plan_kategorie rows, each holding a name and a position, into MenuePlanKategorie
 * objects and back, and holds the table's create and drop SQL. toObject reads the five columns by
 * index in columnNames order. toContentValues writes them by name, including _id from externalId.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanKategorie;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenuePlanKategorie extends AbstractGenericCachingDao<MenuePlanKategorie> {
    public DaoMenuePlanKategorie(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "menue_plan_kategorie";

    public static final String COL_NAME = "name";
    public static final String COL_POSITION = "position";

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_NAME + " TEXT, " +
            COL_POSITION + " INTEGER, " +
            "mod_status TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMenuePlanKategorie.COL_NAME,
            DaoMenuePlanKategorie.COL_POSITION,
            "mod_status",
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        // Expects a cursor positioned on a row with _id, ext_id, name, position and mod_status at
        // indexes 0 to 4; the cursor is not moved or closed.
        MenuePlanKategorie menuePlanKategorie = new MenuePlanKategorie();
        int idx = 0;
        menuePlanKategorie.externalId = c.getInt(idx++);
        menuePlanKategorie.ext_id = c.getLong(idx++);
        menuePlanKategorie.Name = c.getString(idx++);
        menuePlanKategorie.Position = c.getInt(idx++);
        // mod_status at index 4 is the last column, so idx is not incremented; the TEXT column is
        // read as a number through getInt.
        menuePlanKategorie.ModFlag = c.getInt(idx);
        return menuePlanKategorie;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        // The cast throws ClassCastException for any other ObjectDB subtype.
        MenuePlanKategorie menuePlanItem = (MenuePlanKategorie) modelClass;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", menuePlanItem.externalId);
        DaoHelper.putValue(contentValues, "ext_id", menuePlanItem.ext_id);
        DaoHelper.putStringOrEmpty(COL_NAME, menuePlanItem.Name, contentValues);
        // position is put directly on the ContentValues rather than through DaoHelper.
        contentValues.put(COL_POSITION, menuePlanItem.Position);
        DaoHelper.putValue(contentValues, "mod_status", menuePlanItem.ModFlag);
        return contentValues;
    }
}
