/*
 * Maps rows of the "tags_zuordnung" table to TagZuordnung objects and back; each row holds a Type,
 * a QuelleId and a TagId besides its keys. The public column array, the CREATE statement, the
 * positional reads in toObject and the keys in toContentValues all follow one order: _id, ext_id,
 * Type, QuelleId, TagId.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.TagZuordnung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoTagZuordnung extends AbstractGenericDao<TagZuordnung>
{
    public static final String TABLE_NAME = "tags_zuordnung";
    public static final String COL_TYPE = "Type";
    public static final String COL_QUELLE_ID = "QuelleId";
    public static final String COL_TAG_ID = "TagId";

    /**
     * toObject reads by position in this order, so the cursor it gets must present these five
     * columns in exactly this sequence.
     */
    public static final String tagZuordnungColumns[] = { "_id", "ext_id", COL_TYPE, COL_QUELLE_ID, COL_TAG_ID };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "+ COL_TYPE + " INTEGER, "
            + COL_QUELLE_ID + " INTEGER, " + COL_TAG_ID + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoTagZuordnung(Class<TagZuordnung> pGenericType, String pTableName, String[] pAllColumns, Class pIdType)
    {
        super(pGenericType, pTableName, pAllColumns, pIdType);
    }

    @Override
    public final Object toObject(Cursor cursor)
    {
        TagZuordnung zuordnung = null;
        zuordnung = new TagZuordnung();
        int index  = 0;
        zuordnung.externalId = cursor.getInt(index++);
        zuordnung.ext_id = cursor.getLong(index++);
        zuordnung.Type = cursor.getInt(index++);
        zuordnung.QuelleId = DaoHelper.getInteger(cursor, index++);
        zuordnung.TagId =  DaoHelper.getInteger(cursor, index++);
        return zuordnung;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object)
    {
        TagZuordnung zuordnung = (TagZuordnung)object;
        ContentValues values = new ContentValues();
        // externalId is written under _id, the column that toObject reads into externalId at index
        // 0, so a row read and written back keeps its key.
        DaoHelper.putValue(values, "_id", zuordnung.externalId);
        DaoHelper.putValue(values, "ext_id", zuordnung.ext_id);
        DaoHelper.putValue(values, COL_TYPE, zuordnung.Type);
        DaoHelper.putValue(values, COL_QUELLE_ID, zuordnung.QuelleId);
        DaoHelper.putValue(values, COL_TAG_ID, zuordnung.TagId);
        return values;
    }



}
