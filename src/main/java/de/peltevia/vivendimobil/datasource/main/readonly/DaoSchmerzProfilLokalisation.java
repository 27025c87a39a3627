/*
 * Maps rows of the schmerz_profil_lokalisation table to SchmerzProfilLokalisation objects and back
 * through the generic caching DAO base. toObject reads the six columns by position, and
 * toContentValues writes them by name. The constructor registers the class, the table name and
 * columns98 with the base class.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Data Access Object (DAO) für SchmerzProfilLokalisation.
 *
 */
public class DaoSchmerzProfilLokalisation extends AbstractGenericCachingDao<SchmerzProfilLokalisation> {

    // Table properties
    public static final String TABLE_NAME = "schmerz_profil_lokalisation";
    /**
     * The six entries are read by toObject at positions 0 to 5 in exactly this order, with Width
     * at position 4 and Height at position 5. Inserting a column here shifts every later index.
     */
    public static final String[] columns98 = { "_id", "ext_id", "Name", "IsAktiv", "Width", "Height" };

    // Column names
    public final static String COL_Name = "Name";
    public final static String COL_IsAktiv = "IsAktiv";
    public final static String COL_Width = "Width";
    public final static String COL_Height = "Height";

    /**
     * Width and Height are INTEGER columns, and the IsAktiv flag is also stored as INTEGER because
     * SQLite has no boolean type.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_Name + " TEXT, " +
                    COL_IsAktiv + " INTEGER, " +
                    COL_Width + " INTEGER, " +
                    COL_Height + " INTEGER " +
                    ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSchmerzProfilLokalisation() {
        super(SchmerzProfilLokalisation.class, TABLE_NAME, columns98);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object toObject(Cursor crs) {
        SchmerzProfilLokalisation schmerzProfilLokalisation = new SchmerzProfilLokalisation();
        // The _id value from position 0 goes into externalId, while ext_id at position 1 is kept
        // apart in its own field.
        schmerzProfilLokalisation.externalId = crs.getInt(0);
        schmerzProfilLokalisation.ext_id = DaoHelper.getLong(crs, 1);
        // Name is read as a raw string, with no helper in between.
        schmerzProfilLokalisation.Name = crs.getString(2);
        schmerzProfilLokalisation.IsAktiv = DaoHelper.getBoolean(crs, 3);
        schmerzProfilLokalisation.Width = crs.getInt(4);
        schmerzProfilLokalisation.Height = crs.getInt(5);
        return schmerzProfilLokalisation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // Passing an ObjectDB of another type makes this cast throw a ClassCastException.
        SchmerzProfilLokalisation schmerzProfilLokalisation = (SchmerzProfilLokalisation) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", schmerzProfilLokalisation.externalId);
        DaoHelper.putValue(cv, "ext_id", schmerzProfilLokalisation.ext_id);
        DaoHelper.putValue(cv, COL_Name, schmerzProfilLokalisation.Name);
        DaoHelper.putValue(cv, COL_IsAktiv, schmerzProfilLokalisation.IsAktiv);
        DaoHelper.putValue(cv, COL_Width, schmerzProfilLokalisation.Width);
        DaoHelper.putValue(cv, COL_Height, schmerzProfilLokalisation.Height);
        return cv;
    }

}
