/*
 * Maps rows of schmerz_profil to SchmerzProfil objects and back, passing the table name and
 * columns93 to AbstractGenericCachingDao rather than AbstractGenericDao. toObject reads fifteen
 * columns by position into text, integer and boolean fields, and toContentValues writes the same
 * fields by name. Unlike DaoSchmerzKoeperstelle, this table has no mod_status column, so ModFlag
 * is neither read nor written. SQL_CREATE, columns93 and both methods have to list the columns in
 * step.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzProfil extends AbstractGenericCachingDao<SchmerzProfil> {

    public static final String TABLE_NAME = "schmerz_profil";

    /**
     * The five Ist* columns are INTEGER in the table and are read back through
     * DaoHelper.getBoolean.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, AssessementId INTEGER, Bezeichnung TEXT, IstAktiviert INTEGER, IstUnterscheiden INTEGER, IstLokalasationErfassen INTEGER, IstMehrereRegionen INTEGER, IstRegionPflicht INTEGER, InRuhe INTEGER, BelastungBewegung INTEGER, Fremdeinschaetzung INTEGER, Instrument INTEGER, Bereiche TEXT, WerteKopieren INTEGER )";
    /**
     * IF EXISTS makes the drop harmless on a missing table. SQL_CREATE lacks IF NOT EXISTS, so it
     * only succeeds once the table is gone.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The values, including spellings such as AssessementId and IstLokalasationErfassen, must stay
     * exactly as written in SQL_CREATE, which repeats them literally instead of using these
     * constants.
     */
    public static final String COL_AssessementId = "AssessementId";
    public static final String COL_Bezeichnung = "Bezeichnung";
    public static final String COL_IstAktiviert = "IstAktiviert";
    public static final String COL_IstUnterscheiden = "IstUnterscheiden";
    public static final String COL_IstLokalasationErfassen = "IstLokalasationErfassen";
    public static final String COL_IstMehrereRegionen = "IstMehrereRegionen";
    public static final String COL_IstRegionPflicht = "IstRegionPflicht";
    public static final String COL_InRuhe = "InRuhe";
    public static final String COL_BelastungBewegung = "BelastungBewegung";
    public static final String COL_Fremdeinschaetzung = "Fremdeinschaetzung";
    public static final String COL_Instrument = "Instrument";
    public static final String COL_Bereiche = "Bereiche";
    public static final String COL_WerteKopieren = "WerteKopieren";

    /**
     * The fifteen names here map to indices 0 to 14 in toObject; for example, COL_Instrument is
     * thirteenth and is read at index 12.
     */
    public static final String[] columns93 = new String[] { BaseColumns._ID, "ext_id", COL_AssessementId, COL_Bezeichnung, COL_IstAktiviert, COL_IstUnterscheiden, COL_IstLokalasationErfassen, COL_IstMehrereRegionen, COL_IstRegionPflicht, COL_InRuhe, COL_BelastungBewegung, COL_Fremdeinschaetzung, COL_Instrument, COL_Bereiche, COL_WerteKopieren };

    public DaoSchmerzProfil() {
        super(SchmerzProfil.class, TABLE_NAME, columns93);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzProfil schmerzProfil = new SchmerzProfil();

        // externalId comes from _ID, SQLite's rowid alias under INTEGER PRIMARY KEY, so it is
        // unique per row. ext_id is an independent column read as a long.
        schmerzProfil.externalId = cursor.getInt(0);
        schmerzProfil.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzProfil.AssessementId = DaoHelper.getInteger(cursor, 2);
        schmerzProfil.Bezeichnung = cursor.getString(3);
        schmerzProfil.IstAktiviert = DaoHelper.getBoolean(cursor, 4);
        schmerzProfil.IstUnterscheiden = DaoHelper.getBoolean(cursor, 5);
        schmerzProfil.IstLokalasationErfassen = DaoHelper.getBoolean(cursor, 6);
        schmerzProfil.IstMehrereRegionen = DaoHelper.getBoolean(cursor, 7);
        schmerzProfil.IstRegionPflicht = DaoHelper.getBoolean(cursor, 8);
        // InRuhe and BelastungBewegung go through DaoHelper.getInteger, whereas
        // Fremdeinschaetzung, Instrument and WerteKopieren below use plain cursor.getInt.
        schmerzProfil.InRuhe = DaoHelper.getInteger(cursor, 9);
        schmerzProfil.BelastungBewegung = DaoHelper.getInteger(cursor, 10);
        schmerzProfil.Fremdeinschaetzung = cursor.getInt(11);
        schmerzProfil.Instrument = cursor.getInt(12);
        // Bereiche is passed through as a single string; this method does not split or interpret
        // it.
        schmerzProfil.Bereiche = cursor.getString(13);
        schmerzProfil.WerteKopieren = cursor.getInt(14);

        return schmerzProfil;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        ContentValues contentValues = new ContentValues();

        // The cast comes after the ContentValues is created but before any field is read. A
        // non-SchmerzProfil argument throws ClassCastException.
        SchmerzProfil schmerzProfil = (SchmerzProfil) object;

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzProfil.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzProfil.ext_id);
        DaoHelper.putValue(contentValues, COL_AssessementId, schmerzProfil.AssessementId);
        DaoHelper.putValue(contentValues, COL_Bezeichnung, schmerzProfil.Bezeichnung);
        DaoHelper.putValue(contentValues, COL_IstAktiviert, schmerzProfil.IstAktiviert);
        DaoHelper.putValue(contentValues, COL_IstUnterscheiden, schmerzProfil.IstUnterscheiden);
        DaoHelper.putValue(contentValues, COL_IstLokalasationErfassen, schmerzProfil.IstLokalasationErfassen);
        DaoHelper.putValue(contentValues, COL_IstMehrereRegionen, schmerzProfil.IstMehrereRegionen);
        DaoHelper.putValue(contentValues, COL_IstRegionPflicht, schmerzProfil.IstRegionPflicht);
        DaoHelper.putValue(contentValues, COL_InRuhe, schmerzProfil.InRuhe);
        DaoHelper.putValue(contentValues, COL_BelastungBewegung, schmerzProfil.BelastungBewegung);
        DaoHelper.putValue(contentValues, COL_Fremdeinschaetzung, schmerzProfil.Fremdeinschaetzung);
        DaoHelper.putValue(contentValues, COL_Instrument, schmerzProfil.Instrument);
        DaoHelper.putValue(contentValues, COL_Bereiche, schmerzProfil.Bereiche);
        DaoHelper.putValue(contentValues, COL_WerteKopieren, schmerzProfil.WerteKopieren);
        return  contentValues;
    }
}
