/*
 * Maps MenuePlanBild objects to rows of menue_plan_bild and keeps the table's create and drop SQL.
 * toObject reads the five columns by position, with the picture at index 3, and toContentValues
 * writes the same columns by name. The column order is therefore shared by SQL_CREATE, allColumns
 * and toObject.
 */
package de.peltevia.vivendimobil.datasource.foto;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanBild;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenuePlanBild extends AbstractGenericDao<MenuePlanBild> {
    public static final String COL_ARTIKEL_ID = "artikel_id";
    public static final String COL_PICTURE = "picture";
    public static final String SQL_CREATE = "CREATE TABLE menue_plan_bild (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, artikel_id INTEGER, picture BLOB, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS menue_plan_bild";
    public static final String TABLE_NAME = "menue_plan_bild";
    /**
     * Order matches SQL_CREATE; toObject relies on picture at index 3 and mod_status at 4.
     */
    public static final String[] allColumns = {"_id", "ext_id", "artikel_id", "picture", "mod_status"};

    public DaoMenuePlanBild(Class entityClass, String tableName, String[] columns, Class databaseClass) {
        super(entityClass, tableName, columns, databaseClass);
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Object toObject(Cursor cursor) {
        // Reads by position with no column-count check, so the cursor must hold all five columns
        // in allColumns order and sit on a row.
        MenuePlanBild menuePlanBild = new MenuePlanBild();
        menuePlanBild.externalId = cursor.getInt(0);
        menuePlanBild.ext_id = cursor.getLong(1);
        menuePlanBild.ArtikelId = cursor.getInt(2);
        menuePlanBild.Bild = DaoHelper.getBlob(cursor, 3);
        menuePlanBild.ModFlag = cursor.getInt(4);
        return menuePlanBild;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final ContentValues toContentValues(ObjectDB objectDB) {
        MenuePlanBild menuePlanBild = (MenuePlanBild) objectDB;
        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", menuePlanBild.externalId);
        DaoHelper.putValue(contentValues, "ext_id", menuePlanBild.ext_id);
        DaoHelper.putValue(contentValues, "artikel_id", menuePlanBild.ArtikelId);
        // The entity's Bild field maps to the picture column and is put as is; it is the field
        // toObject fills from index 3.
        contentValues.put("picture", menuePlanBild.Bild);
        DaoHelper.putValue(contentValues, "mod_status", menuePlanBild.ModFlag);
        return contentValues;
    }
}
