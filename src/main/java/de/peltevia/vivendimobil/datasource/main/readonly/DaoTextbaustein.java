/*
 * Maps TextBaustein objects to rows of the textbaustein table and back; each row holds an _ID, an
 * ext_id, an entry text and a type number. toObject reads indexes 0 to 3 in COLUMN_NAMES order,
 * and toContentValues writes the same four keys, so the array and both methods must stay in step.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.TextBaustein;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTextbaustein extends AbstractGenericCachingDao<TextBaustein> {
    public static final String TABLE_NAME = "textbaustein";

    public static final String COL_EINTRAG = "eintrag";
    public static final String COL_TYP    = "typ";

    public static final String[] COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_EINTRAG, COL_TYP };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id INTEGER, " +
            COL_EINTRAG + " TEXT, " +
            COL_TYP + " INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoTextbaustein() {
        super(TextBaustein.class, TABLE_NAME, COLUMN_NAMES);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        TextBaustein tb = new TextBaustein();
        // Unlike DaoTermin, _ID is read here through DaoHelper.getInteger rather than
        // cursor.getInt.
        tb.externalId = DaoHelper.getInteger(cursor, 0); // Auto
        tb.ext_id = DaoHelper.getLong(cursor, 1);
        tb.Eintrag = cursor.getString(2);
        tb.Typ = DaoHelper.getInteger(cursor, 3);
        return tb;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        TextBaustein tb = (TextBaustein) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, tb.externalId);
        DaoHelper.putValue(values, "ext_id", tb.ext_id);

        // putStringOrEmpty takes key, value and target in that order, the reverse of putValue's
        // (values, key, value), so moving a field from one helper to the other means reordering
        // its arguments.
        DaoHelper.putStringOrEmpty(COL_EINTRAG, tb.Eintrag, values);
        DaoHelper.putValue(values, COL_TYP, tb.Typ);

        return values;
    }
}
