/*
 * Maps rows of the ModStatus table, made of an id, an integer Vorgang and a Datum timestamp, to
 * ModStatus objects and back. Its table carries no ext_id or mod_status column, so the cursor
 * indices 0 to 2 follow COLUMNS directly.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ModStatus;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoModStatus extends AbstractGenericDao<ModStatus> {

    public final static String TABLE_NAME = "ModStatus";

    public final static String COL_VORGANG = "Vorgang";
    public final static String COL_DATUM = "Datum";

    public final static String[] COLUMNS = {"_id",
            COL_VORGANG, COL_DATUM};

    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "" + COL_VORGANG + " INTEGER, " + COL_DATUM + " TEXT)";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoModStatus(Class c, String tableName, String[] columns) {
        super(c, tableName, columns);
    }

    /**
     * This second constructor also hands dtoc on to the parent; the first uses the parent's
     * three-argument form.
     */
    public DaoModStatus(Class c, String tableName, String[] columns, Class dtoc) {
        super(c, tableName, columns, dtoc);
    }

    @Override
    public final Object toObject(Cursor c) {
        ModStatus status = new ModStatus();
        status.externalId = c.getInt(0);
        status.Vorgang = DaoHelper.getInteger(c, 1);
        // Datum is stored as TEXT and converted by DaoHelper.getMyDateTime; toContentValues passes
        // the same field back through DaoHelper.putValue.
        status.Datum = DaoHelper.getMyDateTime(c, 2);
        return status;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object){
        ModStatus status = (ModStatus) object;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", status.externalId);

        DaoHelper.putValue(cv, COL_VORGANG, status.Vorgang);
        DaoHelper.putValue(cv, COL_DATUM, status.Datum);
        return cv;
    }
}
