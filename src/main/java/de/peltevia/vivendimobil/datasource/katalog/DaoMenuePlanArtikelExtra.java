/*
 * Converts menue_plan_artikel_extra rows into MenuePlanArtikelExtra objects and back and holds the
 * table's create and drop SQL. mod_status sits at index 4, before the art column at index 5, in
 * SQL_CREATE, columnNames and toObject alike. The art column holds the Id of a
 * MenueArtikelExtraArt value.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenueArtikelExtraArt;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikelExtra;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenuePlanArtikelExtra extends AbstractGenericCachingDao<MenuePlanArtikelExtra> {
    public DaoMenuePlanArtikelExtra(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "menue_plan_artikel_extra";

    public static final String COL_NAME = "name";
    /**
     * The entity field Kuerzel is read from and written to this abkuerzung column.
     */
    public static final String COL_ABKUERZUNG = "abkuerzung";
    public static final String COL_ART = "art";

    /**
     * mod_status is TEXT here too, while toObject reads it with getInt, which converts the stored
     * text to a number.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_NAME + " TEXT, " +
            COL_ABKUERZUNG + " TEXT, " +
            "mod_status TEXT, " +
            COL_ART + " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMenuePlanArtikelExtra.COL_NAME,
            DaoMenuePlanArtikelExtra.COL_ABKUERZUNG,
            "mod_status",
            DaoMenuePlanArtikelExtra.COL_ART,
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        MenuePlanArtikelExtra menuePlanArtikelExtra = new MenuePlanArtikelExtra();
        int idx = 0;
        menuePlanArtikelExtra.externalId = c.getInt(idx++);
        menuePlanArtikelExtra.ext_id = c.getLong(idx++);
        menuePlanArtikelExtra.Name = c.getString(idx++);
        menuePlanArtikelExtra.Kuerzel = c.getString(idx++);
        menuePlanArtikelExtra.ModFlag = c.getInt(idx++);
        // The integer at index 5, the last column, is turned back into a MenueArtikelExtraArt
        // through getById, the reverse of writing art.Id in toContentValues.
        menuePlanArtikelExtra.art = MenueArtikelExtraArt.getById(c.getInt(idx));
        return menuePlanArtikelExtra;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        MenuePlanArtikelExtra menuePlanArtikelExtra = (MenuePlanArtikelExtra) modelClass;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", menuePlanArtikelExtra.externalId);
        DaoHelper.putValue(contentValues, "ext_id", menuePlanArtikelExtra.ext_id);
        DaoHelper.putStringOrEmpty(COL_NAME, menuePlanArtikelExtra.Name, contentValues);
        DaoHelper.putStringOrEmpty(COL_ABKUERZUNG, menuePlanArtikelExtra.Kuerzel, contentValues);
        DaoHelper.putValue(contentValues, "mod_status", menuePlanArtikelExtra.ModFlag);
        // art must be non-null here, since its Id is read directly; a null art throws
        // NullPointerException. The integer is put without a DaoHelper call.
        contentValues.put(COL_ART, menuePlanArtikelExtra.art.Id);
        return contentValues;
    }
}
