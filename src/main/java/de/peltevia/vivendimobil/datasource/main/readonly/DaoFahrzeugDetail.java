package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FahrzeugDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Vehicle detail DAO (fahrzeug_detail); toObject reads the columns in the order of the columns
 * array.
 */
public class DaoFahrzeugDetail extends AbstractGenericCachingDao<FahrzeugDetail> {

    public static final String TABLE_NAME = "fahrzeug_detail";

    public static final String COL_FAHRZEUG_REF = "fahrzeug_ref";

    public static final String[] columns = { "_id", "ext_id", COL_FAHRZEUG_REF };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
            + " (_id INTEGER PRIMARY KEY, ext_id INTEGER, " + COL_FAHRZEUG_REF + " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoFahrzeugDetail() {
        super(FahrzeugDetail.class, TABLE_NAME, columns);
    }

    @Override
    public final Object toObject(Cursor cur) {
        FahrzeugDetail detail = new FahrzeugDetail();
        detail.externalId = cur.getInt(0);
        detail.ext_id = DaoHelper.getLong(cur, 1);
        detail.FahrzeugId = DaoHelper.getInteger(cur, 2);
        return detail;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB ob) {
        FahrzeugDetail detail = (FahrzeugDetail) ob;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", detail.externalId);
        DaoHelper.putValue(values, "ext_id", detail.ext_id);
        DaoHelper.putValue(values, COL_FAHRZEUG_REF, detail.FahrzeugId);
        return values;
    }
}
