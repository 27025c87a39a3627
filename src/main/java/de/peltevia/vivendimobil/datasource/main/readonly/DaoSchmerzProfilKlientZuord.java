/*
 * Maps rows of the schmerz_profil_klient_zuord SQLite table to SchmerzProfilKlientZuord objects
 * and back, on top of the generic caching DAO base. The constructor hands the entity class, table
 * name and column array to the base class. toObject builds an object from a cursor row by column
 * position, and toContentValues builds the inverse map keyed by column name for writes. SQL_CREATE
 * and SQL_DROP hold the table schema as static strings for whatever code creates or removes the
 * table.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilKlientZuord;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Data Access Object (DAO) für SchmerzProfilKlientZuord.
 *
 */
public class DaoSchmerzProfilKlientZuord extends AbstractGenericCachingDao<SchmerzProfilKlientZuord> {

    // Table properties
    public static final String TABLE_NAME = "schmerz_profil_klient_zuord";
    /**
     * Order matters because toObject reads by index: position 0 is _id and position 8 is
     * CutOffWertBewegung. The nine entries match the nine columns of SQL_CREATE and must stay in
     * step with both that schema and toObject.
     */
    public static final String[] columns97 = { "_id", "ext_id", "AbDatum", "BisDatum", "KlientId", "SchmerzProfilId", "IsStandard", "CutOffWertRuheOhne", "CutOffWertBewegung" };

    // Column names
    public final static String COL_AbDatum = "AbDatum";
    public final static String COL_BisDatum = "BisDatum";
    public final static String COL_KlientId = "KlientId";
    public final static String COL_SchmerzProfilId = "SchmerzProfilId";
    public final static String COL_IsStandard = "IsStandard";
    public final static String COL_CutOffWertRuheOhne = "CutOffWertRuheOhne";
    public final static String COL_CutOffWertBewegung = "CutOffWertBewegung";

    /**
     * Dates are kept as TEXT and the IsStandard flag as INTEGER, since SQLite has no native date
     * or boolean type; the two cutoff values are plain integers.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_AbDatum + " TEXT, " +
                    COL_BisDatum + " TEXT, " +
                    COL_KlientId + " INTEGER, " +
                    COL_SchmerzProfilId + " INTEGER, " +
                    COL_IsStandard + " INTEGER, " +
                    COL_CutOffWertRuheOhne + " INTEGER, " +
                    COL_CutOffWertBewegung + " INTEGER" +
                    ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSchmerzProfilKlientZuord() {
        super(SchmerzProfilKlientZuord.class, TABLE_NAME, columns97);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object toObject(Cursor crs) {
        SchmerzProfilKlientZuord schmerzProfilKlientZuord = new SchmerzProfilKlientZuord();
        // The table's _id column lands in externalId, while the separate ext_id column goes to
        // ext_id; toContentValues writes them back the same way, so the two must not be swapped.
        schmerzProfilKlientZuord.externalId = crs.getInt(0);
        schmerzProfilKlientZuord.ext_id = DaoHelper.getLong(crs, 1);
        schmerzProfilKlientZuord.AbDatum = DaoHelper.getMyDateTime(crs, 2);
        schmerzProfilKlientZuord.BisDatum = DaoHelper.getMyDateTime(crs, 3);
        schmerzProfilKlientZuord.KlientId = DaoHelper.getInteger(crs, 4);
        schmerzProfilKlientZuord.SchmerzProfilId = DaoHelper.getInteger(crs, 5);
        // Index 6 is the INTEGER column IsStandard, turned into a boolean by the helper rather
        // than read raw.
        schmerzProfilKlientZuord.IsStandard = DaoHelper.getBoolean(crs, 6);
        // The cutoff values are read with the raw cursor getter, unlike KlientId and
        // SchmerzProfilId, which go through the helper.
        schmerzProfilKlientZuord.CutOffWertRuheOhne = crs.getInt(7);
        schmerzProfilKlientZuord.CutOffWertBewegung = crs.getInt(8);
        return schmerzProfilKlientZuord;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // The cast throws a ClassCastException if any other ObjectDB subtype is passed in.
        SchmerzProfilKlientZuord schmerzProfilKlientZuord = (SchmerzProfilKlientZuord) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", schmerzProfilKlientZuord.externalId);
        DaoHelper.putValue(cv, "ext_id", schmerzProfilKlientZuord.ext_id);
        DaoHelper.putValue(cv, COL_AbDatum, schmerzProfilKlientZuord.AbDatum);
        DaoHelper.putValue(cv, COL_BisDatum, schmerzProfilKlientZuord.BisDatum);
        DaoHelper.putValue(cv, COL_KlientId, schmerzProfilKlientZuord.KlientId);
        DaoHelper.putValue(cv, COL_SchmerzProfilId, schmerzProfilKlientZuord.SchmerzProfilId);
        DaoHelper.putValue(cv, COL_IsStandard, schmerzProfilKlientZuord.IsStandard);
        DaoHelper.putValue(cv, COL_CutOffWertRuheOhne, schmerzProfilKlientZuord.CutOffWertRuheOhne);
        DaoHelper.putValue(cv, COL_CutOffWertBewegung, schmerzProfilKlientZuord.CutOffWertBewegung);
        return cv;
    }

}
