/*
 * Maps rows of schmerz_profil_beschreibung to SchmerzProfilBeschreibung objects and back, with
 * AbstractGenericCachingDao receiving the table name and columns94. Each row carries two integer
 * ids and a Pflichtfeld flag. toObject reads the five columns by position, and toContentValues
 * writes them by name. There is no mod_status column, so ModFlag plays no part.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilBeschreibung;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzProfilBeschreibung extends AbstractGenericCachingDao<SchmerzProfilBeschreibung> {

    public static final String TABLE_NAME = "schmerz_profil_beschreibung";

    /**
     * SchmerzProfilDatenId and SchmerzProfilId are plain INTEGER columns without foreign-key
     * constraints, so nothing in the schema stops a row from naming an id that has no matching row
     * elsewhere.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, SchmerzProfilDatenId INTEGER, SchmerzProfilId INTEGER, Pflichtfeld INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String COL_SchmerzProfilDatenId = "SchmerzProfilDatenId";
    public static final String COL_SchmerzProfilId = "SchmerzProfilId";
    public static final String COL_Pflichtfeld = "Pflichtfeld";

    /**
     * The order here fixes toObject's indices: SchmerzProfilDatenId is read at 2, SchmerzProfilId
     * at 3 and Pflichtfeld at 4.
     */
    public static final String[] columns94 = new String[] {BaseColumns._ID, "ext_id", COL_SchmerzProfilDatenId, COL_SchmerzProfilId, COL_Pflichtfeld };

    public DaoSchmerzProfilBeschreibung() {
        super(SchmerzProfilBeschreibung.class, TABLE_NAME, columns94);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzProfilBeschreibung schmerzProfilBeschreibung = new SchmerzProfilBeschreibung();

        schmerzProfilBeschreibung.externalId = cursor.getInt(0);
        schmerzProfilBeschreibung.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzProfilBeschreibung.SchmerzProfilDatenId = DaoHelper.getInteger(cursor, 2);
        schmerzProfilBeschreibung.SchmerzProfilId = DaoHelper.getInteger(cursor, 3);
        // Pflichtfeld is stored in an INTEGER column and read through DaoHelper.getBoolean, the
        // same path the Ist* flags of DaoSchmerzProfil use.
        schmerzProfilBeschreibung.Pflichtfeld = DaoHelper.getBoolean(cursor, 4);

        return schmerzProfilBeschreibung;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // Any other ObjectDB subtype makes this cast throw ClassCastException.
        SchmerzProfilBeschreibung schmerzProfilBeschreibung = (SchmerzProfilBeschreibung) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzProfilBeschreibung.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzProfilBeschreibung.ext_id);
        DaoHelper.putValue(contentValues, COL_SchmerzProfilDatenId, schmerzProfilBeschreibung.SchmerzProfilDatenId);
        DaoHelper.putValue(contentValues, COL_SchmerzProfilId, schmerzProfilBeschreibung.SchmerzProfilId);
        DaoHelper.putValue(contentValues, COL_Pflichtfeld, schmerzProfilBeschreibung.Pflichtfeld);
        return  contentValues;
    }
}
