/*
 * Maps rows of the schmerz_lokalisation table to SchmerzLokalisation objects and back. The
 * constructor gives AbstractGenericDao the table name and columns91, toObject fills an object from
 * the cursor's current row by index, and toContentValues produces the named values for a write.
 * The schema string, columns91 and both mapping methods list the same seven columns in the same
 * order, so all of them must be edited together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzLokalisation extends AbstractGenericDao<SchmerzLokalisation> {

    public static final String TABLE_NAME = "schmerz_lokalisation";

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, SchmerzProtokollId INTEGER, LokalisationDefId INTEGER, HeightKontur INTEGER, WidthKontur INTEGER, mod_status TEXT)";
    /**
     * IF EXISTS keeps the drop from failing when the table is absent. SQL_CREATE has no IF NOT
     * EXISTS, so a rebuild must drop the table first.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * SQL_CREATE writes these names literally rather than through the constants, so changing a
     * value here needs the same edit in the CREATE string.
     */
    public static final String COL_SchmerzProtokollId = "SchmerzProtokollId";
    public static final String COL_LokalisationDefId = "LokalisationDefId";
    public static final String COL_HeightKontur = "HeightKontur";
    public static final String COL_WidthKontur = "WidthKontur";

    public static final String[] columns91 = new String[] { BaseColumns._ID, "ext_id", COL_SchmerzProtokollId, COL_LokalisationDefId, COL_HeightKontur, COL_WidthKontur, "mod_status" };

    public DaoSchmerzLokalisation() {
        super(SchmerzLokalisation.class, TABLE_NAME, columns91);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzLokalisation schmerzLokalisation = new SchmerzLokalisation();

        schmerzLokalisation.externalId = cursor.getInt(0);
        schmerzLokalisation.ext_id = DaoHelper.getLong(cursor, 1);
        // SchmerzProtokollId sits at index 2 here, one place earlier than in
        // DaoSchmerzKoeperstelle, so indices cannot be copied between these DAOs.
        schmerzLokalisation.SchmerzProtokollId = DaoHelper.getInteger(cursor, 2);
        schmerzLokalisation.LokalisationDefId = DaoHelper.getInteger(cursor, 3);
        schmerzLokalisation.HeightKontur = cursor.getInt(4);
        schmerzLokalisation.WidthKontur = cursor.getInt(5);
        schmerzLokalisation.ModFlag = cursor.getInt(6);

        return schmerzLokalisation;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // The cast throws ClassCastException for any ObjectDB that is not a SchmerzLokalisation.
        SchmerzLokalisation schmerzLokalisation = (SchmerzLokalisation) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzLokalisation.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzLokalisation.ext_id);
        DaoHelper.putValue(contentValues, COL_SchmerzProtokollId, schmerzLokalisation.SchmerzProtokollId);
        DaoHelper.putValue(contentValues, COL_LokalisationDefId, schmerzLokalisation.LokalisationDefId);
        DaoHelper.putValue(contentValues, COL_HeightKontur, schmerzLokalisation.HeightKontur);
        DaoHelper.putValue(contentValues, COL_WidthKontur, schmerzLokalisation.WidthKontur);
        DaoHelper.putValue(contentValues, "mod_status", schmerzLokalisation.ModFlag);
        return  contentValues;
    }
}
