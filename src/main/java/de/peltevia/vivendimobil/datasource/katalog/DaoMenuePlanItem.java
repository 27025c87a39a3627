/*
 * Converts menue_plan_item rows into MenuePlanItem objects and back and holds the table's create
 * and drop SQL. A row holds a position, two date-time values stored as TEXT, the integer columns
 * artikel_ref and kategorie_ref, a gruppe string and mod_status. toObject reads these nine columns
 * by index in columnNames order, while toContentValues writes them by name.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenuePlanItem extends AbstractGenericCachingDao<MenuePlanItem> {
    public DaoMenuePlanItem(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "menue_plan_item";

    public static final String COL_POSITION = "position";
    public static final String COL_DATUM = "datum";
    public static final String COL_BESTELL_DATUM = "bestell_datum";
    public static final String COL_ARTIKEL_REF = "artikel_ref";
    public static final String COL_KATEGORIE_REF = "kategorie_ref";
    public static final String COL_GRUPPE = "gruppe";

    /**
     * datum and bestell_datum are declared TEXT; converting them to and from the entity's
     * date-time fields is left to DaoHelper.getMyDateTime and DaoHelper.putValue.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_POSITION + " INTEGER, " +
            COL_DATUM + " TEXT, " +
            COL_BESTELL_DATUM + " TEXT, " +
            COL_ARTIKEL_REF + " INTEGER, " +
            COL_KATEGORIE_REF + " INTEGER, " +
            COL_GRUPPE + " TEXT, " +
            "mod_status TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMenuePlanItem.COL_POSITION,
            DaoMenuePlanItem.COL_DATUM,
            DaoMenuePlanItem.COL_BESTELL_DATUM,
            DaoMenuePlanItem.COL_ARTIKEL_REF,
            DaoMenuePlanItem.COL_KATEGORIE_REF,
            DaoMenuePlanItem.COL_GRUPPE,
            "mod_status",
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        // Assumes the cursor is on a row whose columns follow columnNames; for example, index 3 is
        // datum and index 5 is artikel_ref. The cursor is not moved or closed.
        MenuePlanItem menuePlanItem = new MenuePlanItem();
        int idx = 0;
        menuePlanItem.externalId = c.getInt(idx++);
        menuePlanItem.ext_id = c.getLong(idx++);
        menuePlanItem.Position = c.getInt(idx++);
        menuePlanItem.Datum = DaoHelper.getMyDateTime(c, idx++);
        menuePlanItem.BestellDatum = DaoHelper.getMyDateTime(c, idx++);
        // The two reference columns go through DaoHelper.getInteger, whereas Position at index 2
        // uses Cursor.getInt directly.
        menuePlanItem.ArtikelRef = DaoHelper.getInteger(c, idx++);
        menuePlanItem.KategorieRef = DaoHelper.getInteger(c, idx++);
        menuePlanItem.Gruppe = c.getString(idx++);
        // Index 8, mod_status, is the last column, so idx is not incremented; getInt converts the
        // TEXT value to a number.
        menuePlanItem.ModFlag = c.getInt(idx);
        return menuePlanItem;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        MenuePlanItem menuePlanItem = (MenuePlanItem) modelClass;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", menuePlanItem.externalId);
        DaoHelper.putValue(contentValues, "ext_id", menuePlanItem.ext_id);
        // Position is put directly on the ContentValues, while every other column goes through a
        // DaoHelper method.
        contentValues.put(COL_POSITION, menuePlanItem.Position);
        DaoHelper.putValue(contentValues, COL_DATUM, menuePlanItem.Datum);
        DaoHelper.putValue(contentValues, COL_BESTELL_DATUM, menuePlanItem.BestellDatum);
        DaoHelper.putValue(contentValues, COL_ARTIKEL_REF, menuePlanItem.ArtikelRef);
        DaoHelper.putValue(contentValues, COL_KATEGORIE_REF, menuePlanItem.KategorieRef);
        DaoHelper.putStringOrEmpty(COL_GRUPPE, menuePlanItem.Gruppe, contentValues);
        DaoHelper.putValue(contentValues, "mod_status", menuePlanItem.ModFlag);
        return contentValues;
    }
}
