/*
 * Maps rows of the bereich_zuord table to BereichZuord objects and back, and declares that table's
 * schema. toObject reads the eleven columns by position following columns63, and toContentValues
 * writes them back under the same names. The class, table name and columns reach the caching
 * superclass through the constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBereichZuord extends AbstractGenericCachingDao<BereichZuord>
{
    public static final String TABLE_NAME = "bereich_zuord";

    public static final String COL_AbDatum = "AbDatum";
    public static final String COL_BisDatum = "BisDatum";
    public static final String COL_KlientId = "KlientId";
    public static final String COL_Bereich = "Bereich";
    public static final String COL_Zusatz = "Zusatz";
    public static final String COL_BereichId = "BereichId";
    public static final String COL_ZimmerNummer = "ZimmerNummer";
    public static final String COL_ZimmerTelefon = "ZimmerTelefon";
    public static final String COL_AbwBereich = "AbwBereich";

    /**
     * The column names match the BereichZuord field names. toObject's indexes 0 to 10 follow this
     * order, for example BereichId at 7 and AbwBereich at 10.
     */
    public static final String[] columns63 = {"_id", "ext_id", COL_AbDatum, COL_BisDatum, COL_KlientId, COL_Bereich, COL_Zusatz, COL_BereichId, COL_ZimmerNummer, COL_ZimmerTelefon, COL_AbwBereich};

    /**
     * KlientId is declared TEXT although an int is written and read. SQLite's TEXT affinity stores
     * the number as text, and Cursor.getInt converts it back, so 42 is stored as '42' and read as
     * 42.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE "+TABLE_NAME+" (" +
                    "_id"+" INTEGER PRIMARY KEY, " +
                    "ext_id"+" INTEGER, " +
                    COL_AbDatum + " TEXT, " +
                    COL_BisDatum + " TEXT, " +
                    COL_KlientId + " TEXT, " +
                    COL_Bereich + " TEXT, " +
                    COL_Zusatz + " TEXT," +
                    COL_BereichId + " INTEGER, " +
                    COL_ZimmerNummer + " TEXT," +
                    COL_ZimmerTelefon + " TEXT," +
                    COL_AbwBereich + " TEXT" +
                    ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    @Override
    public final Object toObject(Cursor c)
    {
        BereichZuord data = new BereichZuord();

        data.externalId = c.getInt(0);
        data.ext_id = DaoHelper.getLong(c, 1);
        data.AbDatum = DaoHelper.getMyDateTime(c, 2);
        data.BisDatum = DaoHelper.getMyDateTime(c, 3);
        // KlientId and BereichId use Cursor.getInt, and the text columns use plain getString,
        // without going through DaoHelper.
        data.KlientId = c.getInt(4);
        data.Bereich = c.getString(5);
        data.Zusatz = c.getString(6);
        data.BereichId = c.getInt(7);
        data.ZimmerNummer = c.getString(8);
        data.ZimmerTelefon = c.getString(9);
        data.AbwBereich = c.getString(10);

        return data;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB dto)
    {
        BereichZuord data = (BereichZuord)dto;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", data.externalId);
        DaoHelper.putValue(values, "ext_id", data.ext_id);
        DaoHelper.putValue(values, COL_AbDatum, data.AbDatum);
        DaoHelper.putValue(values, COL_BisDatum, data.BisDatum);
        // KlientId and BereichId go in with ContentValues.put, while the other columns use
        // DaoHelper.putValue.
        values.put(COL_KlientId, data.KlientId);
        DaoHelper.putValue(values, COL_Bereich, data.Bereich);
        DaoHelper.putValue(values, COL_Zusatz, data.Zusatz);
        values.put(COL_BereichId, data.BereichId);
        DaoHelper.putValue(values, COL_ZimmerNummer, data.ZimmerNummer);
        DaoHelper.putValue(values, COL_ZimmerTelefon, data.ZimmerTelefon);
        DaoHelper.putValue(values, COL_AbwBereich, data.AbwBereich);
        return values;
    }

    /**
     * Arguments go unchanged to the superclass. toObject's indexes assume the columns arrive in
     * columns63's order.
     */
    public DaoBereichZuord(Class type, String tablename, String[] columns)
    {
        super(type, tablename, columns);
    }
}
