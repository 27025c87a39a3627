/*
 * Converts rows of the bereiche table into Bereich objects and back, and defines that table's
 * schema and column list. toObject reads each field by cursor position in the order of columns62,
 * and toContentValues writes the same fields under their column names. The caching superclass gets
 * the class, table name and columns from the constructor. The linked address is stored only as its
 * id in adresse_id, which is copied into and out of the Adresse object the Bereich already holds.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBereich extends AbstractGenericCachingDao<Bereich>
{
    public static final String          TABLE_NAME                  = "bereiche";

    public static final String COL_PARENT_ID                   = "parent_id";
    public static final String COL_BEZEICHNUNG                 = "bezeichnung";
    public static final String COL_ZUSATZ                      = "zusatz";
    public static final String COL_ART_DER_PFLEGE              = "ipflegeart";
    public static final String COL_REIHENFOLGE                 = "reihenfolge";
    public static final String COL_IS_ABRECHENBAR              = "is_abrechenbar";
    public static final String COL_ADRESSE_ID                  = "adresse_id";
    public static final String COL_IK_NUMMER                   = "ik_nummer";
    public static final String COL_PFLEGEZEIT                  = "iPflegezeit";
    public static final String COL_PARENT_PFLEGEART_ID         = "parent_pflegeart_id";
    public static final String COL_IS_PFLEGEART                = "is_pflegeart";

    /**
     * toObject's indexes follow this order, 0 for _id through 12 for is_pflegeart. For example,
     * ik_nummer sits at 9 and iPflegezeit at 10, matching getString(c, 9) and getInt(10).
     */
    public static final String[] columns62 = {"_id", "ext_id", COL_PARENT_ID, COL_BEZEICHNUNG, COL_ZUSATZ, COL_ART_DER_PFLEGE,
            COL_REIHENFOLGE, COL_IS_ABRECHENBAR, COL_ADRESSE_ID, COL_IK_NUMMER, COL_PFLEGEZEIT, COL_PARENT_PFLEGEART_ID, COL_IS_PFLEGEART};

    /**
     * is_abrechenbar and is_pflegeart are INTEGER columns that receive the boolean fields written
     * by toContentValues. The column order matches columns62.
     */
    public static final String          SQL_CREATE                  = "CREATE TABLE " + TABLE_NAME + " (" +
            "_id"                  + " INTEGER PRIMARY KEY, " +
            "ext_id"               + " INTEGER, " +
            COL_PARENT_ID          + " INTEGER, " +
            COL_BEZEICHNUNG        + " TEXT, " +
            COL_ZUSATZ             + " TEXT, " +
            COL_ART_DER_PFLEGE     + " INTEGER, " +
            COL_REIHENFOLGE        + " INTEGER," +
            COL_IS_ABRECHENBAR     + " INTEGER, " +
            COL_ADRESSE_ID         + " INTEGER, " +
            COL_IK_NUMMER          + " TEXT," +
            COL_PFLEGEZEIT         + " INTEGER, " +
            COL_PARENT_PFLEGEART_ID    + " INTEGER, " +
            COL_IS_PFLEGEART       + " INTEGER" +
            ")";


    public static final String         SQL_DROP              = "DROP TABLE IF EXISTS "+ TABLE_NAME;

    @Override
    public final Object toObject(Cursor c)
    {
        Bereich data = new Bereich();

        data.externalId         = c.getInt(0);

        data.ext_id             = DaoHelper.getLong(c, 1);
        data.ParentId           = DaoHelper.getInteger(c, 2);
        data.Bezeichnung        = DaoHelper.getString(c, 3);
        data.Zusatz             = DaoHelper.getString(c, 4);
        data.iPflegeArt         = DaoHelper.getInteger(c, 5);
        // Reihenfolge, adresse_id and iPflegezeit are read directly with Cursor.getInt rather than
        // through DaoHelper.
        data.Reihenfolge        = c.getInt(6);
        data.IsAbrechenbar      = DaoHelper.getBoolean(c, 7);
        // This writes into the Adresse instance that new Bereich() must already have created. Only
        // its externalId is set here, and no other address field is filled.
        data.Adresse.externalId = c.getInt(8);
        data.IKNummer           = DaoHelper.getString(c, 9);
        data.iPflegezeit        = c.getInt(10);
        data.ParentPflegeartId  = DaoHelper.getInteger(c, 11);
        // Only a stored 1 counts as true; 0 or any other number gives false.
        data.IsPflegeArt = (c.getInt(12) == 1);

        return data;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB dto)
    {
        Bereich data = (Bereich)dto;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", data.externalId);
        DaoHelper.putValue(values, "ext_id", data.ext_id);
        DaoHelper.putValue(values, COL_PARENT_ID, data.ParentId);
        DaoHelper.putValue(values, COL_BEZEICHNUNG, data.Bezeichnung);
        DaoHelper.putValue(values, COL_ZUSATZ, data.Zusatz);
        DaoHelper.putValue(values, COL_ART_DER_PFLEGE, data.iPflegeArt);
        values.put(COL_REIHENFOLGE, data.Reihenfolge);
        // Boolean fields go in through ContentValues.put. They come back via DaoHelper.getBoolean
        // for is_abrechenbar and via the comparison with 1 for is_pflegeart.
        values.put(COL_IS_ABRECHENBAR, data.IsAbrechenbar);
        // This dereferences Adresse, so a Bereich whose Adresse is null fails here with
        // NullPointerException.
        values.put(COL_ADRESSE_ID, data.Adresse.externalId);
        DaoHelper.putValue(values, COL_IK_NUMMER, data.IKNummer);
        values.put(COL_PFLEGEZEIT, data.iPflegezeit);
        DaoHelper.putValue(values, COL_PARENT_PFLEGEART_ID, data.ParentPflegeartId);
        values.put(COL_IS_PFLEGEART, data.IsPflegeArt);
        return values;
    }

    /**
     * Arguments go unchanged to the superclass. toObject's indexes assume the cursor's columns
     * come in columns62's order.
     */
    public DaoBereich(Class type, String tablename, String[] columns)
    {
        super(type, tablename, columns);
    }
}
