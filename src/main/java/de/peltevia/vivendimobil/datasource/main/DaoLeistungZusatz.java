/*
 * Converts eight-column rows, keyed by _id and linked through LeistungId, into EinsatzZusatz
 * objects and back. No table name or schema is declared here; the caller supplies the table
 * through the constructor. toObject passes each cursor row to readZusatz, which reads positions 0
 * to 7 in columnNames order, and toContentValues writes the same columns by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLeistungZusatz extends AbstractGenericDao<EinsatzZusatz> {

    /**
     * The LeistungId column is filled from and read into the object's EinsatzItemId field, so
     * column name and field name differ.
     */
    public static final String COL_LeistungId = "LeistungId";
    public static final String COL_Typ = "Typ";
    public static final String COL_IntValue1 = "IntValue1";
    public static final String COL_IntValue2 = "IntValue2";
    public static final String COL_StringValue1 = "StringValue1";
    public static final String COL_StringValue2 = "StringValue2";

    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_LeistungId,
            COL_Typ,
            COL_IntValue1,
            COL_IntValue2,
            COL_StringValue1,
            COL_StringValue2
    };

    /**
     * Unlike the other DAOs, this passes EinsatzZusatz.class first and the caller's objectType as
     * a fourth argument, using a four-argument base constructor.
     */
    public DaoLeistungZusatz(Class objectType, String tablename, String[] columnNames) {
        super(EinsatzZusatz.class, tablename, columnNames, objectType);
    }


    /**
     * Typed reader that toObject delegates to, so callers holding this class get an EinsatzZusatz
     * without a cast; Typ is read with plain getInt, the two int value columns through DaoHelper.
     */
    public EinsatzZusatz readZusatz(Cursor c) {
        EinsatzZusatz zusatz = new EinsatzZusatz();

        zusatz.externalId = c.getInt(0);
        zusatz.ext_id = c.getLong(1);
        zusatz.EinsatzItemId = DaoHelper.getInteger(c, 2);
        zusatz.Typ = c.getInt(3);
        zusatz.IntValue1 = DaoHelper.getInteger(c, 4);
        zusatz.IntValue2 = DaoHelper.getInteger(c, 5);
        zusatz.StringValue1 = c.getString(6);
        zusatz.StringValue2 = c.getString(7);

        return zusatz;

    }

    @Override
    public ContentValues toContentValues(ObjectDB item) {
        final EinsatzZusatz zusatz = (EinsatzZusatz) item;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", zusatz.externalId);
        DaoHelper.putValue(values, "ext_id", zusatz.ext_id);
        DaoHelper.putValue(values, COL_LeistungId, zusatz.EinsatzItemId);
        values.put(COL_Typ, zusatz.Typ);
        DaoHelper.putValue(values, COL_IntValue1, zusatz.IntValue1);
        DaoHelper.putValue(values, COL_IntValue2, zusatz.IntValue2);
        DaoHelper.putStringOrEmpty(COL_StringValue1, zusatz.StringValue1, values);
        DaoHelper.putStringOrEmpty(COL_StringValue2, zusatz.StringValue2, values);
        return values;
    }


    @Override
    public Object toObject(Cursor c) {
        return readZusatz(c);
    }
}
