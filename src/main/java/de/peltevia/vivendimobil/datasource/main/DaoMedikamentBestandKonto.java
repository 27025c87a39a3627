/*
 * Converts MedikamentBestandKonto objects to and from rows of the medikament_bestandkonto SQLite
 * table. SQL_CREATE and SQL_DROP define and remove the table, columns37 fixes the column order,
 * toContentValues builds the values to write and toObject reads a cursor in that same order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.BestandskontoType;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestandKonto;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentBestandKonto extends AbstractGenericDao<MedikamentBestandKonto> {

    public static final String COL_BESTAND = "Bestand";
    public static final String COL_BESTANDSKONTO_TYP = "BestandskontoTyp";
    public static final String COL_BESTANDKONTO_ID = "BestandKontoId";
    public static final String COL_EINHEIT_ID = "EinheitId";
    public static final String COL_KLIENT_ID = "KlientId";

    public static final String TABLE_NAME = "medikament_bestandkonto";

    /**
     * toObject walks these columns with a running index from 0 to 7, so the cursor must select
     * them in this sequence; inserting a column here means moving the matching read in toObject
     * too.
     */
    public static final String[] columns37 = {
            "_id",
            "ext_id",
            "mod_status",
            COL_BESTAND,
            COL_BESTANDSKONTO_TYP,
            COL_BESTANDKONTO_ID,
            COL_EINHEIT_ID,
            COL_KLIENT_ID
    };

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + "mod_status" + " TEXT, "

            + COL_BESTAND + " INTEGER, "
            + COL_BESTANDSKONTO_TYP + " INTEGER, "
            + COL_BESTANDKONTO_ID + " TEXT, "
            + COL_EINHEIT_ID + " INTEGER, "
            + COL_KLIENT_ID + " INTEGER"
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Passes the element class, table name and column list straight to AbstractGenericDao.
     */
    public DaoMedikamentBestandKonto(Class elementClass, String tableName, String[] columns) {
        super(elementClass, tableName, columns);
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {

        final MedikamentBestandKonto medikamentBestandKonto = (MedikamentBestandKonto) item;
        final ContentValues values = new ContentValues();

        // The object's externalId is stored as the local _id, so it becomes the primary key of the
        // row.
        DaoHelper.putValue(values, "_id", medikamentBestandKonto.externalId);
        DaoHelper.putValue(values, "ext_id", medikamentBestandKonto.ext_id);
        DaoHelper.putValue(values, "mod_status", medikamentBestandKonto.ModFlag);

        DaoHelper.putValue(values, COL_BESTAND, medikamentBestandKonto.Bestand);
        DaoHelper.putValue(values, COL_BESTANDSKONTO_TYP, medikamentBestandKonto.BestandskontoTyp.Id);
        DaoHelper.putValue(values, COL_BESTANDKONTO_ID, medikamentBestandKonto.getBestankontoIdString());
        DaoHelper.putValue(values, COL_EINHEIT_ID, medikamentBestandKonto.EinheitId);
        DaoHelper.putValue(values, COL_KLIENT_ID, medikamentBestandKonto.KlientId);

        return values;
    }

    @Override
    public final Object toObject(Cursor cursor) {

        final MedikamentBestandKonto object = new MedikamentBestandKonto();

        // Each read takes the next index; for example the fourth read (index 3) is Bestand and the
        // sixth (index 5) is BestandKontoId.
        int i = 0;
        object.externalId = cursor.getInt(i++);
        object.ext_id = cursor.getLong(i++);
        object.ModFlag = cursor.getInt(i++);

        object.Bestand = cursor.getInt(i++);
        // Turns the stored integer back into a BestandskontoType through getById, the reverse of
        // writing BestandskontoTyp.Id.
        object.BestandskontoTyp = BestandskontoType.getById(cursor.getInt(i++));
        // Reads the BestandKontoId column at index 5 through DaoHelper.getDouble into
        // BestandskontoId.
        object.BestandskontoId = DaoHelper.getDouble(cursor, i++);
        object.EinheitId = cursor.getInt(i++);
        object.KlientId = cursor.getInt(i++);

        return object;
    }
}
