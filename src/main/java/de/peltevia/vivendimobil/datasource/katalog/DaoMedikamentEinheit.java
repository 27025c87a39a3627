/*
 * Maps medikament_einheit rows to MedikamentEinheit objects and back and holds the table's create
 * and drop SQL. SQL_CREATE, columnNames and toObject share one seven-column order: _id, ext_id,
 * the four data columns, then mod_status. They must stay aligned because toObject reads by
 * position.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentEinheit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentEinheit extends AbstractGenericDao<MedikamentEinheit> {
    public DaoMedikamentEinheit(Class entityClass, String tableName, String[] columnNames, Class idClass) {
        super(entityClass, tableName, columnNames, idClass);
    }

    public static final String TABLE_NAME = "medikament_einheit";

    /**
     * The stored column names are these literal strings, so the table has columns named
     * COL_MedikamentId, COL_Einheit1 and COL_EinheitMenge, while COL_Menge stores as Menge. Raw
     * SQL must use those strings.
     */
    public static final String COL_MedikamentId = "COL_MedikamentId";
    public static final String COL_Einheit1 = "COL_Einheit1";
    public static final String COL_EinheitMenge = "COL_EinheitMenge";
    public static final String COL_Menge = "Menge";


    /**
     * mod_status is declared TEXT. Under SQLite's text affinity a number written there is stored
     * as text, and Cursor.getInt in toObject turns it back into a number.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "ext_id INTEGER, " +
        COL_MedikamentId + " INTEGER," +
        COL_Einheit1 + " INTEGER," +
        COL_EinheitMenge + " INTEGER," +
        COL_Menge + " INTEGER, " +
        "mod_status TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public static final String[] columnNames = {
            "_id",
            "ext_id",
            DaoMedikamentEinheit.COL_MedikamentId,
            DaoMedikamentEinheit.COL_Einheit1,
            DaoMedikamentEinheit.COL_EinheitMenge,
            DaoMedikamentEinheit.COL_Menge,
            "mod_status"
    };

    // Overrides
    @Override
    public final Object toObject(Cursor c) {
        MedikamentEinheit medikamentEinheit = new MedikamentEinheit();
        int idx = 0;
        medikamentEinheit.externalId = c.getInt(idx++);
        medikamentEinheit.ext_id = c.getLong(idx++);
        // The four data columns are read through DaoHelper.getInteger, not Cursor.getInt, and
        // written back through DaoHelper.putValue.
        medikamentEinheit.MedikamentId = DaoHelper.getInteger(c, idx++);
        medikamentEinheit.Einheit1 = DaoHelper.getInteger(c, idx++);
        medikamentEinheit.EinheitMenge = DaoHelper.getInteger(c, idx++);
        medikamentEinheit.Menge = DaoHelper.getInteger(c, idx++);
        // The last read uses idx without incrementing it, since index 6, mod_status, is the final
        // column.
        medikamentEinheit.ModFlag = c.getInt(idx);
        return medikamentEinheit;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB modelClass) {
        MedikamentEinheit medikamentEinheit = (MedikamentEinheit) modelClass;
        ContentValues contentValues = new ContentValues();
        // Writing externalId under _id sends back the key that toObject read into externalId.
        DaoHelper.putValue(contentValues, "_id", medikamentEinheit.externalId);
        DaoHelper.putValue(contentValues, "ext_id", medikamentEinheit.ext_id);
        DaoHelper.putValue(contentValues, COL_MedikamentId, medikamentEinheit.MedikamentId);
        DaoHelper.putValue(contentValues, COL_Einheit1, medikamentEinheit.Einheit1);
        DaoHelper.putValue(contentValues, COL_EinheitMenge, medikamentEinheit.EinheitMenge);
        DaoHelper.putValue(contentValues, COL_Menge, medikamentEinheit.Menge);
        DaoHelper.putValue(contentValues, "mod_status", medikamentEinheit.ModFlag);
        return contentValues;
    }
}
