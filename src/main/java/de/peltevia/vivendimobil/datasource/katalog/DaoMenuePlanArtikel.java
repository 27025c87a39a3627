/*
 * Converts menue_plan_artikel rows into MenuePlanArtikel objects and back, and holds the SQL to
 * create and drop the table, on top of AbstractGenericCachingDao. toObject reads the fourteen
 * columns strictly by position in columnNames order, which matches SQL_CREATE; toContentValues
 * writes by name. The BE value crosses as text: DaoHelper.getBigDecimal reads it and
 * DaoHelper.putDecimal writes it.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanArtikel;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenuePlanArtikel extends AbstractGenericCachingDao<MenuePlanArtikel> {
    /**
     * Only forwards to the base constructor; the arguments are not checked against TABLE_NAME or
     * the static columnNames, whose order toObject relies on.
     */
    public DaoMenuePlanArtikel(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "menue_plan_artikel";

    public static final String COL_NAME = "name";
    public static final String COL_KUERZEL = "kuerzel";
    public static final String COL_BESCHREIBUNG = "beschreibung";
    public static final String COL_BE = "be";
    public static final String COL_KJ = "kj";
    public static final String COL_KCAL = "kcal";
    public static final String COL_SMALL_IMAGE_URL = "small_image_url";
    public static final String COL_IMAGE_URL = "image_url";
    /**
     * These three id columns are plain TEXT holding whatever string the entity carries; nothing in
     * this class splits or parses them.
     */
    public static final String COL_ALLERGIEN_IDS = "allergien_ids";
    public static final String COL_ZUSATZSTOFFE_IDS = "zusatzstoffe_ids";
    public static final String COL_MERKMALE_IDS = "merkmale_ids";

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_NAME + " TEXT, " +
            COL_KUERZEL + " TEXT, " +
            COL_BESCHREIBUNG + " TEXT, " +
            COL_BE + " TEXT, " +  // decimal stored as text
            COL_KJ + " INTEGER, " +
            COL_KCAL + " INTEGER, " +
            COL_SMALL_IMAGE_URL + " TEXT, " +
            COL_IMAGE_URL + " TEXT, " +
            COL_ALLERGIEN_IDS + " TEXT, " +
            COL_ZUSATZSTOFFE_IDS + " TEXT, " +
            COL_MERKMALE_IDS + " TEXT, " +
            "mod_status TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Order matters here: toObject expects _id at index 0, BE at 5, KJ and KCAL at 6 and 7, and
     * mod_status last at 13.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMenuePlanArtikel.COL_NAME,
            DaoMenuePlanArtikel.COL_KUERZEL,
            DaoMenuePlanArtikel.COL_BESCHREIBUNG,
            DaoMenuePlanArtikel.COL_BE,
            DaoMenuePlanArtikel.COL_KJ,
            DaoMenuePlanArtikel.COL_KCAL,
            DaoMenuePlanArtikel.COL_SMALL_IMAGE_URL,
            DaoMenuePlanArtikel.COL_IMAGE_URL,
            DaoMenuePlanArtikel.COL_ALLERGIEN_IDS,
            DaoMenuePlanArtikel.COL_ZUSATZSTOFFE_IDS,
            DaoMenuePlanArtikel.COL_MERKMALE_IDS,
            "mod_status"
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        // Assumes the cursor already sits on a row; it is neither moved nor closed here.
        MenuePlanArtikel menuePlanArtikel = new MenuePlanArtikel();
        int idx = 0;
        menuePlanArtikel.externalId = c.getInt(idx++);
        menuePlanArtikel.ext_id = c.getLong(idx++);
        menuePlanArtikel.Name = c.getString(idx++);
        menuePlanArtikel.Kuerzel = c.getString(idx++);
        menuePlanArtikel.Beschreibung = c.getString(idx++);
        menuePlanArtikel.BE = DaoHelper.getBigDecimal(c, idx++);
        // KJ and KCAL are read with Cursor.getInt and written with ContentValues.put directly, not
        // through DaoHelper like the other columns.
        menuePlanArtikel.KJ = c.getInt(idx++);
        menuePlanArtikel.KCAL = c.getInt(idx++);
        menuePlanArtikel.SmallImageUrl = c.getString(idx++);
        menuePlanArtikel.ImageUrl = c.getString(idx++);
        menuePlanArtikel.AllergienIds = c.getString(idx++);
        menuePlanArtikel.ZusatzstoffeIds = c.getString(idx++);
        menuePlanArtikel.MerkmaleIds = c.getString(idx++);
        // Index 13 is the last column, so idx is used without incrementing. mod_status is declared
        // TEXT, and getInt converts the stored text to a number.
        menuePlanArtikel.ModFlag = c.getInt(idx);
        return menuePlanArtikel;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        MenuePlanArtikel menuePlanArtikel = (MenuePlanArtikel) modelClass;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", menuePlanArtikel.externalId);
        DaoHelper.putValue(contentValues, "ext_id", menuePlanArtikel.ext_id);
        // DaoHelper.putStringOrEmpty takes the key first and the ContentValues last, the reverse
        // of DaoHelper.putValue.
        DaoHelper.putStringOrEmpty(COL_NAME, menuePlanArtikel.Name, contentValues);
        DaoHelper.putStringOrEmpty(COL_KUERZEL, menuePlanArtikel.Kuerzel, contentValues);
        DaoHelper.putStringOrEmpty(COL_BESCHREIBUNG, menuePlanArtikel.Beschreibung, contentValues);
        DaoHelper.putDecimal(contentValues, COL_BE, menuePlanArtikel.BE);
        contentValues.put(COL_KJ, menuePlanArtikel.KJ);
        contentValues.put(COL_KCAL, menuePlanArtikel.KCAL);
        DaoHelper.putStringOrEmpty(COL_SMALL_IMAGE_URL, menuePlanArtikel.SmallImageUrl, contentValues);
        DaoHelper.putStringOrEmpty(COL_IMAGE_URL, menuePlanArtikel.ImageUrl, contentValues);
        // The three id strings are written through DaoHelper.putValue, not the putStringOrEmpty
        // used for the name and URL columns above.
        DaoHelper.putValue(contentValues, COL_ALLERGIEN_IDS, menuePlanArtikel.AllergienIds);
        DaoHelper.putValue(contentValues, COL_ZUSATZSTOFFE_IDS, menuePlanArtikel.ZusatzstoffeIds);
        DaoHelper.putValue(contentValues, COL_MERKMALE_IDS, menuePlanArtikel.MerkmaleIds);
        DaoHelper.putValue(contentValues, "mod_status", menuePlanArtikel.ModFlag);
        return contentValues;
    }
}
