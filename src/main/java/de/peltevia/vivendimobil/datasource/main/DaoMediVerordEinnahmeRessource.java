/*
 * Converts MediVerordEinnahmeRessource objects to and from rows of the
 * medi_verord_einnahme_ressource SQLite table. SQL_CREATE and SQL_DROP define and remove the
 * table, columns36 fixes the column order, toContentValues builds the values to write and toObject
 * reads a cursor by fixed index.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MediVerordEinnahmeRessource;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungRessourceTyp;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMediVerordEinnahmeRessource extends AbstractGenericDao<MediVerordEinnahmeRessource> {

    public static final String COL_REF_ID = "RefId";
    public static final String COL_RESSOURCE_TYP = "RessourceTyp";
    public static final String COL_RESSOURCE_INDEX = "RessourceIndex";
    public static final String COL_MEDI_VERORDNUNG_ID = "MediVerordnungId";


    public static final String TABLE_NAME = "medi_verord_einnahme_ressource";

    /**
     * toObject reads index 0 to 6 in this order, so the cursor must select these columns in this
     * sequence; keep this array, SQL_CREATE and toObject aligned.
     */
    public static final String[] columns36 = {
            "_id",
            "ext_id",
            "mod_status",
            COL_REF_ID,
            COL_RESSOURCE_TYP,
            COL_RESSOURCE_INDEX,
            COL_MEDI_VERORDNUNG_ID
    };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + "mod_status" + " TEXT, "

            + COL_REF_ID + " INTEGER, "
            + COL_RESSOURCE_TYP + " INTEGER, "
            + COL_RESSOURCE_INDEX + " INTEGER, "
            + COL_MEDI_VERORDNUNG_ID + " INTEGER"
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Passes the element class, table name and column list straight to AbstractGenericDao.
     */
    public DaoMediVerordEinnahmeRessource(Class elementClass, String tableName, String[] columns) {
        super(elementClass, tableName, columns);
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {

        final MediVerordEinnahmeRessource mediVerordEinnahmeRessource = (MediVerordEinnahmeRessource) item;
        final ContentValues values = new ContentValues();

        // The object's externalId is stored as the local _id, so it becomes the primary key of the
        // row.
        DaoHelper.putValue(values, "_id", mediVerordEinnahmeRessource.externalId);
        DaoHelper.putValue(values, "ext_id", mediVerordEinnahmeRessource.ext_id);
        DaoHelper.putValue(values, "mod_status", mediVerordEinnahmeRessource.ModFlag);

        DaoHelper.putValue(values, COL_REF_ID, mediVerordEinnahmeRessource.ReferenceId);
        DaoHelper.putValue(values, COL_RESSOURCE_TYP, mediVerordEinnahmeRessource.RessourceTyp.Id);
        DaoHelper.putValue(values, COL_RESSOURCE_INDEX, mediVerordEinnahmeRessource.RessourceIndex);
        DaoHelper.putValue(values, COL_MEDI_VERORDNUNG_ID, mediVerordEinnahmeRessource.MedikamentVerordnungId);

        return values;
    }

    @Override
    public final Object toObject(Cursor cursor) {

        final MediVerordEinnahmeRessource object = new MediVerordEinnahmeRessource();

        object.externalId = cursor.getInt(0);
        object.ext_id = cursor.getLong(1);
        object.ModFlag = cursor.getInt(2);

        object.ReferenceId = cursor.getInt(3);
        // Turns the stored integer back into a PlanungRessourceTyp through getById, the reverse of
        // writing RessourceTyp.Id.
        object.RessourceTyp = PlanungRessourceTyp.getById(cursor.getInt(4));
        object.RessourceIndex = cursor.getInt(5);
        object.MedikamentVerordnungId = cursor.getInt(6);

        return object;
    }
}
