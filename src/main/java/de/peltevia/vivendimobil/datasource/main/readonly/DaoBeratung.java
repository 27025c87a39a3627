/*
 * Maps rows of the beratung table to Beratung objects and back, and holds the table's name, column
 * names and create and drop statements. toObject builds an object from a cursor by column
 * position, and toContentValues writes the same fields into ContentValues under the column names.
 * Both follow the column order fixed in columns61. The class, table name and column array reach
 * AbstractGenericCachingDao through the constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBeratung extends AbstractGenericCachingDao<Beratung>
{
    public static final String          TABLE_NAME                  = "beratung";

    public static final String COL_DATUM_AB = "datum_ab";
    public static final String COL_DATUM_BIS = "datum_bis";
    public static final String COL_KLIENT_REF = "klient_ref";
    public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
    public static final String COL_FALLART = "fallart";
    public static final String COL_BEREICH = "bereich";
    public static final String COL_SCHWEIGEPFLICHT = "schweigepflicht";

    /**
     * toObject reads by index, so this order is binding: 0 is _id, 1 ext_id, 2 datum_ab, and so on
     * up to 8 schweigepflicht. Inserting a column anywhere but the end shifts every later index in
     * toObject.
     */
    public static final String[] columns61 = {"_id", "ext_id", COL_DATUM_AB, COL_DATUM_BIS, COL_KLIENT_REF, COL_MITARBEITER_REF, COL_FALLART, COL_BEREICH, COL_SCHWEIGEPFLICHT };

    /**
     * _id is INTEGER PRIMARY KEY, so in SQLite it is the rowid, and toContentValues fills it from
     * externalId. The column order here matches columns61.
     */
    public static final String          SQL_CREATE                  = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id" + " INTEGER PRIMARY KEY, " +
            "ext_id" + " INTEGER, " +
            COL_DATUM_AB + " TEXT, " +
            COL_DATUM_BIS + " TEXT, " +
            COL_KLIENT_REF + " INTEGER, " +
            COL_MITARBEITER_REF + " INTEGER, " +
            COL_FALLART + " INTEGER, " +
            COL_BEREICH + " INTEGER, " +
            COL_SCHWEIGEPFLICHT + " INTEGER" +
            ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+ TABLE_NAME;

    @Override
    public final Object toObject(Cursor crsr)
    {
        Beratung data = new Beratung();

        // The table's own _id lands in externalId, while the separate ext_id column goes to
        // ext_id.
        data.externalId                 = crsr.getInt(0);
        data.ext_id                     = DaoHelper.getLong(crsr, 1);
        // Both date columns are TEXT. DaoHelper.getMyDateTime turns the stored text back into
        // AbDatum and BisDatum, which toContentValues writes with putValue.
        data.AbDatum                    = DaoHelper.getMyDateTime(crsr, 2);
        data.BisDatum                   = DaoHelper.getMyDateTime(crsr, 3);
        data.KlientId                   = DaoHelper.getInteger(crsr, 4);
        data.MitarbeiterId              = DaoHelper.getInteger(crsr, 5);
        data.Fallart                    = DaoHelper.getInteger(crsr, 6);
        data.BereichId                  = DaoHelper.getInteger(crsr, 7);
        data.SchweigepflichtId          = DaoHelper.getInteger(crsr, 8);

        return data;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB dto)
    {
        // The cast throws ClassCastException if any other ObjectDB subtype is passed in.
        Beratung data = (Beratung) dto;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, "_id"                 , data.externalId);
        DaoHelper.putValue(contentValues, "ext_id"              , data.ext_id);
        DaoHelper.putValue(contentValues, COL_DATUM_AB          , data.AbDatum);
        DaoHelper.putValue(contentValues, COL_DATUM_BIS         , data.BisDatum);
        DaoHelper.putValue(contentValues, COL_KLIENT_REF        , data.KlientId);
        DaoHelper.putValue(contentValues, COL_MITARBEITER_REF   , data.MitarbeiterId);
        DaoHelper.putValue(contentValues, COL_FALLART           , data.Fallart);
        DaoHelper.putValue(contentValues, COL_BEREICH           , data.BereichId);
        DaoHelper.putValue(contentValues, COL_SCHWEIGEPFLICHT   , data.SchweigepflichtId);
        return contentValues;
    }

    /**
     * Arguments go unchanged to the superclass. toObject's fixed indexes assume the cursor
     * delivers the columns in columns61's order.
     */
    public DaoBeratung(Class type, String tablename, String[] columns)
    {
        super(type, tablename, columns);
    }
}
