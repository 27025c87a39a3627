/*
 * Maps rows of schmerz_lokalisation_kontur to SchmerzLokalisationKontur objects and back, with the
 * constructor passing the table name and columns92 to AbstractGenericDao. toObject reads the six
 * columns by position, and toContentValues writes them by name. Kontur is the only text payload
 * and is passed through as a String without parsing.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisationKontur;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzLokalisationKontur extends AbstractGenericDao<SchmerzLokalisationKontur> {

    public static final String TABLE_NAME = "schmerz_lokalisation_kontur";

    /**
     * _ID INTEGER PRIMARY KEY is SQLite's rowid alias, so externalId values must be unique here.
     * LokalisationId and SchmerzProtokollId are plain integers with no foreign-key constraint.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, LokalisationId INTEGER, Kontur TEXT, SchmerzProtokollId INTEGER, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String COL_LokalisationId  = "LokalisationId";
    public static final String COL_SchmerzProtokollId  = "SchmerzProtokollId";
    public static final String COL_Kontur = "Kontur";

    /**
     * Kontur comes before SchmerzProtokollId, so toObject reads Kontur at index 3 and
     * SchmerzProtokollId at index 4. Swapping them here without swapping the reads would mix up
     * the values.
     */
    public static final String[] columns92 = new String[] { BaseColumns._ID, "ext_id", COL_LokalisationId, COL_Kontur, COL_SchmerzProtokollId, "mod_status" };

    public DaoSchmerzLokalisationKontur() {
        super(SchmerzLokalisationKontur.class, TABLE_NAME, columns92);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzLokalisationKontur schmerzLokalisationKontur = new SchmerzLokalisationKontur();

        schmerzLokalisationKontur.externalId = cursor.getInt(0);
        schmerzLokalisationKontur.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzLokalisationKontur.LokalisationId = DaoHelper.getInteger(cursor, 2);
        schmerzLokalisationKontur.Kontur = cursor.getString(3);
        schmerzLokalisationKontur.SchmerzProtokollId = DaoHelper.getInteger(cursor, 4);
        // mod_status is TEXT in the schema. A numeric ModFlag of 1 is kept as '1' by TEXT
        // affinity, and getInt turns it back into 1.
        schmerzLokalisationKontur.ModFlag = cursor.getInt(5);

        return schmerzLokalisationKontur;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        SchmerzLokalisationKontur schmerzLokalisationKontur = (SchmerzLokalisationKontur) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzLokalisationKontur.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzLokalisationKontur.ext_id);
        DaoHelper.putValue(contentValues, COL_LokalisationId, schmerzLokalisationKontur.LokalisationId);
        DaoHelper.putValue(contentValues, COL_Kontur, schmerzLokalisationKontur.Kontur);
        DaoHelper.putValue(contentValues, COL_SchmerzProtokollId, schmerzLokalisationKontur.SchmerzProtokollId);
        DaoHelper.putValue(contentValues, "mod_status", schmerzLokalisationKontur.ModFlag);
        return  contentValues;
    }
}
