package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FahrzeugZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Vehicle assignment DAO (fahrzeug_zuord): vehicle to employee and tour; toObject reads the columns
 * in the order of the columns array.
 */
public class DaoFahrzeugZuord extends AbstractGenericCachingDao<FahrzeugZuord> {

    public static final String TABLE_NAME = "fahrzeug_zuord";

    public static final String COL_FAHRZEUG_REF = "fahrzeug_ref";
    public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
    public static final String COL_TOUR_REF = "tour_ref";

    public static final String[] columns = { "_id", "ext_id", COL_FAHRZEUG_REF, COL_MITARBEITER_REF, COL_TOUR_REF };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
            + " (_id INTEGER PRIMARY KEY, ext_id INTEGER, " + COL_FAHRZEUG_REF + " INTEGER, "
            + COL_MITARBEITER_REF + " INTEGER, " + COL_TOUR_REF + " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoFahrzeugZuord() {
        super(FahrzeugZuord.class, TABLE_NAME, columns);
    }

    @Override
    public final Object toObject(Cursor cur) {
        FahrzeugZuord zuord = new FahrzeugZuord();
        zuord.externalId = cur.getInt(0);
        zuord.ext_id = DaoHelper.getLong(cur, 1);
        zuord.FahrzeugId = DaoHelper.getInteger(cur, 2);
        zuord.MitarbeiterId = DaoHelper.getInteger(cur, 3);
        zuord.TourId = DaoHelper.getInteger(cur, 4);
        return zuord;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB ob) {
        FahrzeugZuord zuord = (FahrzeugZuord) ob;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", zuord.externalId);
        DaoHelper.putValue(values, "ext_id", zuord.ext_id);
        DaoHelper.putValue(values, COL_FAHRZEUG_REF, zuord.FahrzeugId);
        DaoHelper.putValue(values, COL_MITARBEITER_REF, zuord.MitarbeiterId);
        DaoHelper.putValue(values, COL_TOUR_REF, zuord.TourId);
        return values;
    }
}
