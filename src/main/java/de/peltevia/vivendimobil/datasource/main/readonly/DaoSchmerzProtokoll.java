/*
 * Maps rows of the schmerz_protokoll table to SchmerzProtokoll objects and back, built on the
 * generic DAO base rather than the caching base used by the DaoSchmerzProfil DAOs. A row ties a
 * client and a SchmerzProfil to several other records by id, and it also carries three Ist flags,
 * three Hdz text fields, four date columns and a modification status. toObject reads all 25
 * columns by position, and toContentValues writes them by name. The column array, the schema and
 * both methods must therefore list the columns in the same order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Data Access Object (DAO) für SchmerzProtokoll.
 *
 */
public class DaoSchmerzProtokoll extends AbstractGenericDao<SchmerzProtokoll> {

    // Table properties
    public static final String TABLE_NAME = "schmerz_protokoll";
    /**
     * The 25 entries map to positions 0 to 24 in toObject; for example, UngueltigAm is position 18
     * and mod_status, the last, is position 24. Adding a column in the middle shifts every later
     * index in toObject.
     */
    public static final String[] columns100 = { "_id", "ext_id", "KlientId", "SchmerzProfilId", "SchmerzInRuheId", "SchmerzBewegungId", "AssessmentId", "ExpertSchmerzId", "Fremdeinschaetzung", "IstFremdEinschaetzung", "IstInRuhe", "IstBelastungBewegung", "Hdz", "HdzUngueltig", "HdzLetzterMod", "ErstelltAm", "SystemZeit", "LetzterModAm", "UngueltigAm", "BemerkungId", "KoerperBildId", "WundeId", "WundDatenId", "TerminPbId", "mod_status" };

    // Column names
    public final static String COL_KlientId = "KlientId";
    public final static String COL_SchmerzProfilId = "SchmerzProfilId";
    public final static String COL_SchmerzInRuheId = "SchmerzInRuheId";
    public final static String COL_SchmerzBewegungId = "SchmerzBewegungId";
    public final static String COL_AssessmentId = "AssessmentId";
    public final static String COL_ExpertSchmerzId = "ExpertSchmerzId";
    public final static String COL_Fremdeinschaetzung = "Fremdeinschaetzung";
    public final static String COL_IstFremdEinschaetzung = "IstFremdEinschaetzung";
    public final static String COL_IstInRuhe = "IstInRuhe";
    public final static String COL_IstBelastungBewegung = "IstBelastungBewegung";
    public final static String COL_Hdz = "Hdz";
    public final static String COL_HdzUngueltig = "HdzUngueltig";
    public final static String COL_HdzLetzterMod = "HdzLetzterMod";
    public final static String COL_ErstelltAm = "ErstelltAm";
    public final static String COL_SystemZeit = "SystemZeit";
    public final static String COL_LetzterModAm = "LetzterModAm";
    public final static String COL_UngueltigAm = "UngueltigAm";
    public final static String COL_BemerkungId = "BemerkungId";
    public final static String COL_KoerperBildId = "KoerperBildId";
    public final static String COL_WundeId = "WundeId";
    public final static String COL_WundDatenId = "WundDatenId";
    /**
     * This is the last named column: mod_status has no COL_ constant, so its literal name appears
     * in the column array, SQL_CREATE and toContentValues, and it must be changed in all three
     * together.
     */
    public final static String COL_TerminPbId = "TerminPbId";

    /**
     * The ids and the three Ist flags are INTEGER, and the flags use INTEGER because SQLite has no
     * boolean type. The Hdz fields and the four date columns are TEXT. Fremdeinschaetzung is an
     * integer column separate from the IstFremdEinschaetzung flag.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_KlientId + " INTEGER, " +
                    COL_SchmerzProfilId + " INTEGER, " +
                    COL_SchmerzInRuheId + " INTEGER, " +
                    COL_SchmerzBewegungId + " INTEGER, " +
                    COL_AssessmentId + " INTEGER, " +
                    COL_ExpertSchmerzId + " INTEGER, " +
                    COL_Fremdeinschaetzung + " INTEGER, " +
                    COL_IstFremdEinschaetzung + " INTEGER, " +
                    COL_IstInRuhe + " INTEGER, " +
                    COL_IstBelastungBewegung + " INTEGER, " +
                    COL_Hdz + " TEXT, " +
                    COL_HdzUngueltig + " TEXT, " +
                    COL_HdzLetzterMod + " TEXT, " +
                    COL_ErstelltAm + " TEXT, " +
                    COL_SystemZeit + " TEXT, " +
                    COL_LetzterModAm + " TEXT, " +
                    COL_UngueltigAm + " TEXT, " +
                    COL_BemerkungId + " INTEGER, " +
                    COL_KoerperBildId + " INTEGER, " +
                    COL_WundeId + " INTEGER, " +
                    COL_WundDatenId + " INTEGER, " +
                    COL_TerminPbId + " INTEGER, " +
                    "mod_status" + " TEXT" +
                    ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSchmerzProtokoll() {
        super(SchmerzProtokoll.class, TABLE_NAME, columns100);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object toObject(Cursor crs) {
        SchmerzProtokoll schmerzProtokoll = new SchmerzProtokoll();
        // The _id value goes into externalId and ext_id into its own field, and toContentValues
        // writes them back to the same two columns.
        schmerzProtokoll.externalId = crs.getInt(0);
        schmerzProtokoll.ext_id = DaoHelper.getLong(crs, 1);
        // Every id column goes through the helper integer getter, at positions 2 to 8 and 19 to
        // 23.
        schmerzProtokoll.KlientId = DaoHelper.getInteger(crs, 2);
        schmerzProtokoll.SchmerzProfilId = DaoHelper.getInteger(crs, 3);
        schmerzProtokoll.SchmerzInRuheId = DaoHelper.getInteger(crs, 4);
        schmerzProtokoll.SchmerzBewegungId = DaoHelper.getInteger(crs, 5);
        schmerzProtokoll.AssessmentId = DaoHelper.getInteger(crs, 6);
        schmerzProtokoll.ExpertSchmerzId = DaoHelper.getInteger(crs, 7);
        schmerzProtokoll.Fremdeinschaetzung = DaoHelper.getInteger(crs, 8);
        // Positions 9 to 11 are the INTEGER flags, converted to booleans by the helper.
        schmerzProtokoll.IstFremdEinschaetzung = DaoHelper.getBoolean(crs, 9);
        schmerzProtokoll.IstInRuhe = DaoHelper.getBoolean(crs, 10);
        schmerzProtokoll.IstBelastungBewegung = DaoHelper.getBoolean(crs, 11);
        // The Hdz columns are copied as raw strings without helper conversion, unlike the date
        // columns that follow.
        schmerzProtokoll.Hdz = crs.getString(12);
        schmerzProtokoll.HdzUngueltig = crs.getString(13);
        schmerzProtokoll.HdzLetzterMod = crs.getString(14);
        schmerzProtokoll.ErstelltAm = DaoHelper.getMyDateTime(crs, 15);
        // SystemZeit is the only column in this class read with the seconds variant of the date
        // helper; ErstelltAm, LetzterModAm and UngueltigAm use the plain one. Keep that
        // distinction when adding or moving date columns, since the write side uses putValue for
        // all of them.
        schmerzProtokoll.SystemZeit = DaoHelper.getMyDateTimeSeconds(crs, 16);
        schmerzProtokoll.LetzterModAm = DaoHelper.getMyDateTime(crs, 17);
        schmerzProtokoll.UngueltigAm = DaoHelper.getMyDateTime(crs, 18);
        schmerzProtokoll.BemerkungId = DaoHelper.getInteger(crs, 19);
        schmerzProtokoll.KoerperBildId = DaoHelper.getInteger(crs, 20);
        schmerzProtokoll.WundeId = DaoHelper.getInteger(crs, 21);
        schmerzProtokoll.WundDatenId = DaoHelper.getInteger(crs, 22);
        schmerzProtokoll.TerminPbId = DaoHelper.getInteger(crs, 23);
        // The last position holds mod_status and is read into ModFlag with the raw int getter.
        schmerzProtokoll.ModFlag = crs.getInt(24);
        return schmerzProtokoll;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // The cast throws a ClassCastException for any other ObjectDB type.
        SchmerzProtokoll schmerzProtokoll = (SchmerzProtokoll) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", schmerzProtokoll.externalId);
        DaoHelper.putValue(cv, "ext_id", schmerzProtokoll.ext_id);
        DaoHelper.putValue(cv, COL_KlientId, schmerzProtokoll.KlientId);
        DaoHelper.putValue(cv, COL_SchmerzProfilId, schmerzProtokoll.SchmerzProfilId);
        DaoHelper.putValue(cv, COL_SchmerzInRuheId, schmerzProtokoll.SchmerzInRuheId);
        DaoHelper.putValue(cv, COL_SchmerzBewegungId, schmerzProtokoll.SchmerzBewegungId);
        DaoHelper.putValue(cv, COL_AssessmentId, schmerzProtokoll.AssessmentId);
        DaoHelper.putValue(cv, COL_ExpertSchmerzId, schmerzProtokoll.ExpertSchmerzId);
        DaoHelper.putValue(cv, COL_Fremdeinschaetzung, schmerzProtokoll.Fremdeinschaetzung);
        DaoHelper.putValue(cv, COL_IstFremdEinschaetzung, schmerzProtokoll.IstFremdEinschaetzung);
        DaoHelper.putValue(cv, COL_IstInRuhe, schmerzProtokoll.IstInRuhe);
        DaoHelper.putValue(cv, COL_IstBelastungBewegung, schmerzProtokoll.IstBelastungBewegung);
        DaoHelper.putValue(cv, COL_Hdz, schmerzProtokoll.Hdz);
        DaoHelper.putValue(cv, COL_HdzUngueltig, schmerzProtokoll.HdzUngueltig);
        DaoHelper.putValue(cv, COL_HdzLetzterMod, schmerzProtokoll.HdzLetzterMod);
        DaoHelper.putValue(cv, COL_ErstelltAm, schmerzProtokoll.ErstelltAm);
        DaoHelper.putValue(cv, COL_SystemZeit, schmerzProtokoll.SystemZeit);
        DaoHelper.putValue(cv, COL_LetzterModAm, schmerzProtokoll.LetzterModAm);
        DaoHelper.putValue(cv, COL_UngueltigAm, schmerzProtokoll.UngueltigAm);
        DaoHelper.putValue(cv, COL_BemerkungId, schmerzProtokoll.BemerkungId);
        DaoHelper.putValue(cv, COL_KoerperBildId, schmerzProtokoll.KoerperBildId);
        DaoHelper.putValue(cv, COL_WundeId, schmerzProtokoll.WundeId);
        DaoHelper.putValue(cv, COL_WundDatenId, schmerzProtokoll.WundDatenId);
        DaoHelper.putValue(cv, COL_TerminPbId, schmerzProtokoll.TerminPbId);
        // ModFlag is written back under the literal mod_status name, matching the last entry of
        // the column array and of SQL_CREATE.
        DaoHelper.putValue(cv, "mod_status", schmerzProtokoll.ModFlag);
        return cv;
    }

}
