/*
 * Maps tag rows between the SQLite table "tags" and Tag objects, on top of the shared behaviour of
 * AbstractGenericDao. The table name, the column names, the create and drop statements and the
 * column array are public constants, so schema code and queries can use them. toObject reads one
 * cursor row into a new Tag by column position. toContentValues turns a Tag back into column/value
 * pairs keyed by the same names, so the array, the CREATE statement and both methods have to list
 * the columns in one order.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tag;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTag extends AbstractGenericDao<Tag>
{
    public static final String TABLE_NAME = "tags";
    public static final String COL_PARENT_ID = "ParentId";
    public static final String COL_GUELTIGKEIT = "Gueltigkeit";
    public static final String COL_IS_GESPERRT = "IsGesperrt";
    public static final String COL_KUERZEL = "Kuerzel";
    public static final String COL_BEZEICHNUNG = "Bezeichnung";
    public static final String COL_BESCHREIBUNG = "Beschreibung";
    public static final String COL_POSITION = "Position";
    public static final String COL_BEREICH = "Bereich";
    public static final String COL_INTERNE_ID = "InterneId";
    public static final String COL_IS_AUTOTAGGED = "IsAutoTagged";

    /**
     * Order matters here: toObject reads index 0 as _id, index 1 as ext_id and so on up to index
     * 11 as IsAutoTagged. A column added here must be added at the same position in toObject and
     * in SQL_CREATE.
     */
    public static final String[] tagColumns = { "_id", "ext_id", COL_PARENT_ID, COL_GUELTIGKEIT, COL_IS_GESPERRT, COL_KUERZEL,
            COL_BEZEICHNUNG, COL_BESCHREIBUNG, COL_POSITION, COL_BEREICH, COL_INTERNE_ID, COL_IS_AUTOTAGGED };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "+ COL_PARENT_ID + " INTEGER, "
     + COL_GUELTIGKEIT + " TEXT, " + COL_IS_GESPERRT + " INTEGER, " + COL_KUERZEL + " TEXT, " + COL_BEZEICHNUNG + " TEXT, " + COL_BESCHREIBUNG + " TEXT, "
     + COL_POSITION + " INTEGER, " + COL_BEREICH + " TEXT, " + COL_INTERNE_ID + " INTEGER, " + COL_IS_AUTOTAGGED +  " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Table name, column list and id type come from the caller and are not checked against
     * TABLE_NAME or tagColumns. Passing a different column order shifts every index that toObject
     * reads.
     */
    public DaoTag(Class<Tag> pGenericType, String pTableName, String[] pAllColumns, Class pIdType)
    {
        super(pGenericType, pTableName, pAllColumns, pIdType);
    }

    @Override
    public final Object toObject(Cursor cursor)
    {
        Tag t = null;
        t = new Tag();
        int index = 0;
        // Column _id lands in externalId, and toContentValues writes externalId back under _id, so
        // the key survives a read followed by a write.
        t.externalId = cursor.getInt(index++);
        t.ext_id = cursor.getLong(index++);
        t.ParentId = DaoHelper.getInteger(cursor, index++) ;
        t.Gueltigkeit = DaoHelper.getString(cursor, index++);
        // Booleans are stored as integers and only exactly 1 reads as true, so 0, 2 or -1 all give
        // false; the same holds for IsAutoTagged below.
        t.IsGesperrt = cursor.getInt(index++) == 1;
        t.Kuerzel = DaoHelper.getString(cursor, index++);
        t.Bezeichnung = DaoHelper.getString(cursor, index++);
        t.Beschreibung = DaoHelper.getString(cursor, index++);
        t.Position = cursor.getInt(index++);
        t.Bereich = DaoHelper.getString(cursor, index++);
        t.InterneId = DaoHelper.getInteger(cursor, index++);
        t.IsAutoTagged =  cursor.getInt(index++) == 1;
        return t;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj)
    {
        Tag t = (Tag)obj;
        ContentValues values = new ContentValues();
        // externalId is written under _id, the key column that toObject reads at index 0.
        DaoHelper.putValue(values, "_id", t.externalId);
        DaoHelper.putValue(values, "ext_id", t.ext_id);
        DaoHelper.putValue(values, COL_PARENT_ID, t.ParentId);
        DaoHelper.putValue(values, COL_GUELTIGKEIT, t.Gueltigkeit);
        DaoHelper.putValue(values, COL_IS_GESPERRT, t.IsGesperrt);
        DaoHelper.putValue(values, COL_KUERZEL, t.Kuerzel);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, t.Bezeichnung);
        DaoHelper.putValue(values, COL_BESCHREIBUNG, t.Beschreibung);
        DaoHelper.putValue(values, COL_POSITION, t.Position);
        DaoHelper.putValue(values, COL_BEREICH, t.Bereich);
        DaoHelper.putValue(values, COL_INTERNE_ID, t.InterneId);
        DaoHelper.putValue(values, COL_IS_AUTOTAGGED, t.IsAutoTagged);
        return values;
    }


}
