/*
 * Maps rows of the leistzuord_zusatz table to EinsatzZusatz objects and back, on top of
 * DaoLeistungZusatz. SQL_CREATE, COLUMN_NAMES, the cursor indexes in readZusatz and the keys
 * written by toContentValues all follow one order of twenty columns. A column that is added or
 * moved must therefore change in all four places together. Every read goes through the static
 * readZusatz with an offset. The instance readZusatz and toObject both call it with offset 0, so
 * they expect a cursor whose columns arrive in COLUMN_NAMES order.
 */
package de.peltevia.vivendimobil.datasource.main;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEinsatzItemZusatz extends DaoLeistungZusatz {

    public static final String TABLE_NAME = "leistzuord_zusatz";

    public final static String COL_RefId = "RefId";
    public final static String COL_PlanungZusatzId = "PlanungZusatzId";
    public final static String COL_Menge = "Menge";
    public final static String COL_Kostform = "Kostform";
    public final static String COL_IntValue3 = "IntValue3";
    public final static String COL_StringValue3 = "StringValue3";
    public final static String COL_StringValue4 = "StringValue4";
    public final static String COL_StringValue5 = "StringValue5";
    public final static String COL_AdditionText1 = "AdditionText1";
    public final static String COL_AdditionText2 = "AdditionText2";
    public final static String COL_AdditionText3 = "AdditionText3";
    public final static String COL_Einsatz_Id = "EinsatzId";


    /**
     * Column order here matches COLUMN_NAMES position by position. The first eight columns are
     * written as literals and the rest use the COL_ constants, so a rename of an early column must
     * edit the literal in every place it appears.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" + ", " +
                    "ext_id" + " INTEGER" + ", " +
                    "LeistungId" + " INTEGER" + ", " +
                    "Typ" + " INTEGER" + ", " +
                    "IntValue1" + " INTEGER" + ", " +
                    "IntValue2" + " INTEGER" + ", " +
                    "StringValue1" + " TEXT" + ", " +
                    "StringValue2" + " TEXT" + ", " +
                    COL_StringValue3 + " TEXT" + ", " +
                    COL_RefId + " INTEGER" + ", " +
                    COL_PlanungZusatzId + " INTEGER" + ", " +
                    COL_Menge + " TEXT" + ", " +
                    COL_Kostform + " TEXT" + ", " +
                    COL_StringValue4 + " TEXT" + ", " +
                    COL_StringValue5 + " TEXT" + ", " +
                    COL_IntValue3 + " INTEGER" + ", " +
                    COL_AdditionText1 + " TEXT" + ", " +
                    COL_AdditionText2 + " TEXT" + ", " +
                    COL_AdditionText3 + " TEXT" + ", " +
                    COL_Einsatz_Id + " INTEGER" +
                    ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The positions 0 to 19 of this projection are exactly the indexes that readZusatz reads
     * relative to its offset, so a query built with these names in this order is what
     * readZusatz(cursor, 0) expects.
     */
    public static final String[] COLUMN_NAMES = {
            "_id",
            "ext_id",
            "LeistungId",
            "Typ",
            "IntValue1",
            "IntValue2",
            "StringValue1",
            "StringValue2",
            COL_StringValue3,
            COL_RefId,
            COL_PlanungZusatzId,
            COL_Menge,
            COL_Kostform,
            COL_StringValue4,
            COL_StringValue5,
            COL_IntValue3,
            COL_AdditionText1,
            COL_AdditionText2,
            COL_AdditionText3,
            COL_Einsatz_Id
    };

    /**
     * Reads one entity from the current cursor row starting at column offset, so the same twenty
     * columns can be read from a cursor in which they do not begin at column 0. For example, with
     * offset 5, _id is taken from column 5 and EinsatzId from column 24. The cursor must already
     * be positioned on a row.
     */
    public static EinsatzZusatz readZusatz(Cursor cursor, int offset) {
      final EinsatzZusatz item = new EinsatzZusatz();
        // The _id column fills externalId, and the LeistungId column at offset + 2 fills
        // EinsatzItemId. Field names and column names differ here, and toContentValues uses the
        // same pairing in the opposite direction.
        item.externalId = cursor.getInt(offset);
        item.ext_id = cursor.getLong(offset + 1);
        item.EinsatzItemId = DaoHelper.getInteger(cursor, offset + 2);
        item.Typ = cursor.getInt(offset + 3);
        item.IntValue1 = DaoHelper.getInteger(cursor, offset + 4);
        item.IntValue2 = DaoHelper.getInteger(cursor, offset + 5);
        item.StringValue1 = cursor.getString(offset + 6);
        item.StringValue2 = cursor.getString(offset + 7);
        item.StringValue3 = cursor.getString(offset + 8);
        item.RefId = DaoHelper.getInteger(cursor, offset + 9);
        item.PlanungZusatzId = DaoHelper.getInteger(cursor, offset + 10);
        item.Menge = cursor.getString(offset + 11);
        item.Kostform = cursor.getString(offset + 12);
        item.StringValue4 = cursor.getString(offset + 13);
        item.StringValue5 = cursor.getString(offset + 14);
        item.IntValue3 = DaoHelper.getInteger(cursor, offset + 15);
        item.AdditionText1 = cursor.getString(offset + 16);
        item.AdditionText2 = cursor.getString(offset + 17);
        item.AdditionText3 = cursor.getString(offset + 18);
        item.EinsatzId = DaoHelper.getInteger(cursor, offset + 19);
        return item;
    }

    @Override
    public final EinsatzZusatz readZusatz(final Cursor cursor) {
        return readZusatz(cursor, 0);
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB pObject) {
        final EinsatzZusatz pEntity = (EinsatzZusatz) pObject;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", pEntity.externalId);
        DaoHelper.putValue(values, "ext_id", pEntity.ext_id);
        DaoHelper.putValue(values, "LeistungId", pEntity.EinsatzItemId);
        values.put("Typ", pEntity.Typ);
        DaoHelper.putValue(values, "IntValue1", pEntity.IntValue1);
        DaoHelper.putValue(values, "IntValue2", pEntity.IntValue2);
        // StringValue1 to StringValue3, Menge and Kostform are written with putStringOrEmpty,
        // whose argument order (key, value, ContentValues) differs from the putValue calls
        // (ContentValues, key, value) used for the later text columns.
        DaoHelper.putStringOrEmpty("StringValue1", pEntity.StringValue1, values);
        DaoHelper.putStringOrEmpty("StringValue2", pEntity.StringValue2, values);
        DaoHelper.putStringOrEmpty(COL_StringValue3, pEntity.StringValue3, values);
        DaoHelper.putValue(values, COL_RefId, pEntity.RefId);
        DaoHelper.putValue(values, COL_PlanungZusatzId, pEntity.PlanungZusatzId);
        DaoHelper.putStringOrEmpty(COL_Menge, pEntity.Menge, values);
        DaoHelper.putStringOrEmpty(COL_Kostform, pEntity.Kostform, values);
        DaoHelper.putValue(values, COL_StringValue4, pEntity.StringValue4);
        DaoHelper.putValue(values, COL_StringValue5, pEntity.StringValue5);
        DaoHelper.putValue(values, COL_IntValue3, pEntity.IntValue3);
        DaoHelper.putValue(values, COL_AdditionText1, pEntity.AdditionText1);
        DaoHelper.putValue(values, COL_AdditionText2, pEntity.AdditionText2);
        DaoHelper.putValue(values, COL_AdditionText3, pEntity.AdditionText3);
        DaoHelper.putValue(values, COL_Einsatz_Id, pEntity.EinsatzId);

        return values;
    }


    @Override
    public final Object toObject(final Cursor cursor) {
        return readZusatz(cursor, 0);
    }

    /**
     * The table name and columns come from the caller rather than from TABLE_NAME and
     * COLUMN_NAMES. The indexes in readZusatz only line up when columns follows COLUMN_NAMES
     * order.
     */
    public DaoEinsatzItemZusatz(Class c, String table, String[] columns) {
        super(c, table, columns);
    }

}
