/*
 * Stores the service entries of a session in the table "SitzungLeistungen", each tied to its
 * session through SitzungId, and converts rows to SitzungLeistung objects and back. save replaces
 * the generic save of AbstractGenericDao and picks insert, update or deleteEntity from the
 * entity's externalId and ModFlag. DaoSitzung.queryKlientIds joins this table on sitzungen._id =
 * SitzungLeistungen.SitzungId whenever its filter mentions TABLE_NAME.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSitzungLeistung  extends AbstractGenericDao<SitzungLeistung> {

    /**
     * DaoSitzung.queryKlientIds detects this exact, case-sensitive name inside a filter to decide
     * whether to add its join.
     */
    public static final String TABLE_NAME = "SitzungLeistungen";

    /**
     * This column is the join key matched against sitzungen._id in DaoSitzung.queryKlientIds.
     */
    public static final String COL_SITZUNG_ID = "SitzungId";
    public static final String COL_LEISTUNG_ID = "LeistungId";
    public static final String COL_LEISTZUORD_ID = "LeistZuordId";
    public static final String COL_BEWILLIGUNG_ID = "BewilligungId";
    public static final String COL_ANZAHL = "Anzahl";
    public static final String COL_BEGINN = "Beginn";
    public static final String COL_ENDE = "Ende";
    public static final String COL_FLS_DAUER_MINUTEN = "fls_dauer_minuten";
    public static final String COL_LZ_ISTDAUER_MINUTEN = "lz_istdauer_minuten";
    public static final String COL_LZ_SOLLDAUER_MINUTEN = "lz_solldauer_minuten";
    public static final String COL_LZ_STATUS = "lz_status";
    public static final String COL_LZ_ANZAHL = "lz_anzahl";
    public static final String COL_QUELLE = "quelle";
    public static final String COL_VERORDNUNG_ID = "verordnung_id";

    /**
     * Column positions here are the indices read in toObject; for example "mod_status" is 14 and
     * COL_VERORDNUNG_ID is 16.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_SITZUNG_ID,
            COL_LEISTUNG_ID,
            COL_LEISTZUORD_ID,
            COL_BEWILLIGUNG_ID,
            COL_ANZAHL,
            COL_BEGINN,
            COL_ENDE,
            COL_FLS_DAUER_MINUTEN,
            COL_LZ_ISTDAUER_MINUTEN,
            COL_LZ_SOLLDAUER_MINUTEN,
            COL_LZ_STATUS,
            COL_LZ_ANZAHL,
            "mod_status",
            COL_QUELLE,
            COL_VERORDNUNG_ID
    };

    public static final String SQL_CREATE =
            "CREATE TABLE "  + TABLE_NAME
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + COL_SITZUNG_ID + " INTEGER, "
            + COL_LEISTUNG_ID + " INTEGER, "
            + COL_LEISTZUORD_ID + " INTEGER, "
            + COL_BEWILLIGUNG_ID + " INTEGER, "
            + COL_ANZAHL + " INTEGER, "
            + COL_BEGINN + " TEXT, "
            + COL_ENDE + " TEXT, "
            + COL_FLS_DAUER_MINUTEN + " INTEGER, "
            + COL_LZ_ISTDAUER_MINUTEN + " INTEGER, "
            + COL_LZ_SOLLDAUER_MINUTEN + " INTEGER, "
            + COL_LZ_STATUS + " INTEGER, "
            + COL_LZ_ANZAHL + " INTEGER, "
            + "mod_status" + " TEXT, "
            + COL_QUELLE + " INTEGER, "
            + COL_VERORDNUNG_ID + " INTEGER )";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSitzungLeistung(Class entityType, String entityName, String[] cols) {
        super(entityType, entityName, cols);
    }

    /**
     * A null or negative externalId counts as a new entry and is inserted; any other id is updated
     * unless ModFlag is 3. Deletion is checked afterwards and on its own. For example, id 12 with
     * ModFlag 1 gives only update, and id 12 with ModFlag 3 gives only deleteEntity. Id -5 with
     * ModFlag 3 first clears the id and inserts, and then still calls deleteEntity.
     */
    @Override
    public final void save(SitzungLeistung entity) {

        final Integer sitzungLeistungId = entity.externalId;

        // mod flag 3 marks the entry for deletion
        if (sitzungLeistungId == null || sitzungLeistungId < 0) {
            // Cleared so that a negative placeholder id is not passed on to insert as externalId.
            entity.externalId = null;
            insert(entity);
        }
        else if (entity.ModFlag != 3) {
            update(entity);
        }

        if (entity.ModFlag == 3) {
            deleteEntity(entity);
        }
    }

    /**
     * Reads by position in columnNames order. FlsDauerMinuten is read as a long, while the other
     * duration fields are ints.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        SitzungLeistung entity = new SitzungLeistung();

        entity.externalId = cursor.getInt(0);
        entity.ext_id = cursor.getLong(1);
        entity.SitzungId = DaoHelper.getInteger(cursor, 2);
        entity.LeistungId = DaoHelper.getInteger(cursor, 3);
        entity.LeistZuordId = DaoHelper.getInteger(cursor, 4);
        entity.BewilligungId = DaoHelper.getInteger(cursor, 5);
        entity.Anzahl = cursor.getInt(6);
        entity.Beginn = DaoHelper.getMyDateTime(cursor, 7);
        entity.Ende = DaoHelper.getMyDateTime(cursor, 8);

        entity.FlsDauerMinuten = cursor.getLong(9);
        entity.LzIstDauerMinuten = cursor.getInt(10);
        entity.LzSollDauerMinuten = cursor.getInt(11);
        entity.LzStatus = cursor.getInt(12);
        entity.LzAnzahl = cursor.getInt(13);
        entity.ModFlag = cursor.getInt(14);
        entity.Quelle = cursor.getInt(15);
        entity.VerordnungId = DaoHelper.getInteger(cursor, 16);

        return entity;
    }

    /**
     * Nullable ids and dates go through DaoHelper.putValue, and the numeric fields through
     * values.put. The cast fails for any other ObjectDB subtype.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB obj) {
        final SitzungLeistung entity = (SitzungLeistung) obj;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", entity.externalId);
        DaoHelper.putValue(values, "ext_id", entity.ext_id);
        DaoHelper.putValue(values, COL_SITZUNG_ID, entity.SitzungId);
        DaoHelper.putValue(values, COL_LEISTUNG_ID, entity.LeistungId);
        DaoHelper.putValue(values, COL_LEISTZUORD_ID, entity.LeistZuordId);
        DaoHelper.putValue(values, COL_BEWILLIGUNG_ID, entity.BewilligungId);
        values.put(COL_ANZAHL, entity.Anzahl);
        DaoHelper.putValue(values, COL_BEGINN, entity.Beginn);
        DaoHelper.putValue(values, COL_ENDE, entity.Ende);

        values.put(COL_FLS_DAUER_MINUTEN, entity.FlsDauerMinuten);
        values.put(COL_LZ_ISTDAUER_MINUTEN, entity.LzIstDauerMinuten);
        values.put(COL_LZ_SOLLDAUER_MINUTEN, entity.LzSollDauerMinuten);
        values.put(COL_LZ_STATUS, entity.LzStatus);
        values.put(COL_LZ_ANZAHL, entity.LzAnzahl);
        // ModFlag is written to "mod_status", the value that save checks against 3 to choose
        // deletion.
        DaoHelper.putValue(values, "mod_status", entity.ModFlag);
        values.put(COL_QUELLE, entity.Quelle);
        DaoHelper.putValue(values, COL_VERORDNUNG_ID, entity.VerordnungId);

        return values;
    }
}
