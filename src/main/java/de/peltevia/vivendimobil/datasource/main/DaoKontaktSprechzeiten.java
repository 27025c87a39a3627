/*
 * Maps rows of the Sprechzeiten table to Sprechzeiten objects and back, each row holding a
 * PersonId, a Von and Bis pair and a Wochentage value. Unlike the contact table it has no ext_id
 * or mod_status column, so toObject reads only five positions, 0 to 4, in the order of
 * columnNames, and toContentValues writes the same five columns by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sprechzeiten;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKontaktSprechzeiten extends AbstractGenericDao<Sprechzeiten> {
    public static final String TABLE_NAME = "Sprechzeiten";
    public static final String COL_PERSONID = "PersonId";
    public static final String COL_VON = "Von";
    public static final String COL_BIS = "Bis";
    public static final String COL_WOCHENTAGE = "Wochentage";

    /**
     * Von and Bis are TEXT columns whose date-time values are converted by DaoHelper.getMyDateTime
     * on read and DaoHelper.putValue on write.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_PERSONID + " INTEGER, " +
            COL_VON + " TEXT, " +
            COL_BIS + " TEXT, " +
            COL_WOCHENTAGE + " INTEGER" +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] columnNames = new String[]{
            "_id",
            COL_PERSONID,
            COL_VON,
            COL_BIS,
            COL_WOCHENTAGE
    };

    public DaoKontaktSprechzeiten(Class objectType, String tablename, String[] columnNames) {
        super(objectType, tablename, columnNames);
    }

    @Override
    public final Object toObject(Cursor dbCursor) {
        final Sprechzeiten sprechzeiten = new Sprechzeiten();
        // externalId comes from the primary key _id at index 0, and the later indices follow
        // columnNames.
        sprechzeiten.externalId = dbCursor.getInt(0);
        sprechzeiten.PersonId = DaoHelper.getInteger(dbCursor, 1);
        sprechzeiten.Von = DaoHelper.getMyDateTime(dbCursor, 2);
        sprechzeiten.Bis = DaoHelper.getMyDateTime(dbCursor, 3);
        // Wochentage is read with plain getInt and written with values.put in toContentValues,
        // bypassing DaoHelper on both sides.
        sprechzeiten.Wochentage = dbCursor.getInt(4);

        return sprechzeiten;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        final Sprechzeiten sprechzeiten = (Sprechzeiten) item;
        final ContentValues values = new ContentValues();

        // Including _id means an insert keeps the object's externalId as its key.
        DaoHelper.putValue(values, "_id", sprechzeiten.externalId);
        DaoHelper.putValue(values, COL_PERSONID, sprechzeiten.PersonId);
        DaoHelper.putValue(values, COL_VON, sprechzeiten.Von);
        DaoHelper.putValue(values, COL_BIS, sprechzeiten.Bis);
        values.put(COL_WOCHENTAGE, sprechzeiten.Wochentage);

        return values;
    }
}
