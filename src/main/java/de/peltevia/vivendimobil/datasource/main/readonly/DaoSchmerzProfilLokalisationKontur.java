/*
 * Maps rows of the schmerz_profil_lokalisation_kontur table to SchmerzProfilLokalisationKontur
 * objects and back via the generic caching DAO base. Each row pairs a Kontur text with a RegionId.
 * toObject reads the four columns by position, and toContentValues writes them by column name.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisationKontur;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Data Access Object (DAO) für SchmerzProfilLokalisationKontur.
 *
 */
public class DaoSchmerzProfilLokalisationKontur extends AbstractGenericCachingDao<SchmerzProfilLokalisationKontur> {

    // Table properties
    public static final String TABLE_NAME = "schmerz_profil_lokalisation_kontur";
    /**
     * The four entries follow the order in which toObject reads them: _id at 0, ext_id at 1,
     * RegionId at 2 and Kontur at 3.
     */
    public static final String[] columns99 = { "_id", "ext_id", "RegionId", "Kontur" };

    // Column names
    public final static String COL_RegionId = "RegionId";
    public final static String COL_Kontur = "Kontur";

    /**
     * Kontur is stored as TEXT and RegionId as INTEGER, matching the string getter and the
     * helper-read integer used for them in toObject.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_RegionId + " INTEGER, " +
                    COL_Kontur + " TEXT " +
                    ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSchmerzProfilLokalisationKontur() {
        super(SchmerzProfilLokalisationKontur.class, TABLE_NAME, columns99);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object toObject(Cursor crs) {
        SchmerzProfilLokalisationKontur schmerzProfilLokalisationKontur = new SchmerzProfilLokalisationKontur();
        schmerzProfilLokalisationKontur.externalId = crs.getInt(0);
        schmerzProfilLokalisationKontur.ext_id = DaoHelper.getLong(crs, 1);
        // RegionId goes through the helper, while Kontur at position 3 is taken with the raw
        // string getter.
        schmerzProfilLokalisationKontur.RegionId = DaoHelper.getInteger(crs, 2);
        schmerzProfilLokalisationKontur.Kontur = crs.getString(3);
        return schmerzProfilLokalisationKontur;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // Any ObjectDB that is not a SchmerzProfilLokalisationKontur makes this cast throw a
        // ClassCastException.
        SchmerzProfilLokalisationKontur schmerzProfilLokalisationKontur = (SchmerzProfilLokalisationKontur) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", schmerzProfilLokalisationKontur.externalId);
        DaoHelper.putValue(cv, "ext_id", schmerzProfilLokalisationKontur.ext_id);
        DaoHelper.putValue(cv, COL_RegionId, schmerzProfilLokalisationKontur.RegionId);
        DaoHelper.putValue(cv, COL_Kontur, schmerzProfilLokalisationKontur.Kontur);
        return cv;
    }

}
