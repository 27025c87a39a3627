/*
 * Maps rows of the ZahlungsModal table to ZahlungsModalitaet objects and back. Unlike DaoTag,
 * DaoTagZuordnung and DaoWaWiArtikel, it extends AbstractGenericCachingDao, and its _id column is
 * a plain INTEGER PRIMARY KEY without AUTOINCREMENT. toObject reads the thirteen columns by
 * position and turns the ZahlungsArt number into a ZahlungsArt through ZahlungsArt.getById.
 * toContentValues writes the values back by name, storing that entry's Id and passing the text
 * columns through DaoHelper.putStringOrEmpty.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ZahlungsArt;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoZahlungsModal extends AbstractGenericCachingDao<ZahlungsModalitaet>
{
    public static final String TABLE_NAME = "ZahlungsModal";
    public static final String COL_ZahlungsArt = "ZahlungsArt";
    public static final String COL_Tage = "Tage";
    public static final String COL_Bezeichnung = "Bezeichnung";
    public static final String COL_Bereiche = "Bereiche";
    public static final String COL_Fibukennzeichen = "Fibukennzeichen";
    public static final String COL_TextRechnung = "TextRechnung";
    public static final String COL_TextGutschrift = "TextGutschrift";
    public static final String COL_VerwendungsZweckLast = "VerwendungsZweckLast ";
    public static final String COL_VerwendungsZweckGut = "VerwendungsZweckGut";
    public static final String COL_BankPflicht = "BankPflicht";
    public static final String COL_Deaktiviert = "Deaktiviert";

    /**
     * Position is what toObject relies on: index 2 is the ZahlungsArt number and index 12 is
     * Deaktiviert.
     */
    public static final String zahlungsModalColumns[] = { "_id", "ext_id", COL_ZahlungsArt, COL_Tage, COL_Bezeichnung, COL_Bereiche,
            COL_Fibukennzeichen, COL_TextRechnung, COL_TextGutschrift, COL_VerwendungsZweckLast,
            COL_VerwendungsZweckGut, COL_BankPflicht, COL_Deaktiviert};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY, ext_id INTEGER, " + COL_ZahlungsArt + " INTEGER, " + COL_Tage + " INTEGER, "
            + COL_Bezeichnung + " TEXT, " + COL_Bereiche + " TEXT, " + COL_Fibukennzeichen + " TEXT, " + COL_TextRechnung + " TEXT, " + COL_TextGutschrift + " TEXT, "
            + COL_VerwendungsZweckLast + " TEXT, " + COL_VerwendungsZweckGut + " TEXT, " + COL_BankPflicht + " INTEGER, " + COL_Deaktiviert + " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The caller supplies the table name and the column list. They must follow the order of
     * zahlungsModalColumns, because toObject reads by index.
     */
    public DaoZahlungsModal(Class<ZahlungsModalitaet> pGenericType, String pTableName, String[] pAllColumns, Class pIdType)
    {
        super(pGenericType, pTableName, pAllColumns, pIdType);
    }


    @Override
    public final Object toObject(Cursor cursor)
    {
        ZahlungsModalitaet zm = null;
        zm = new ZahlungsModalitaet();

        int index = 0;

        zm.externalId = cursor.getInt(index++);
        // Unlike the other DAOs, this one reads ext_id through DaoHelper.getLong instead of
        // cursor.getLong.
        zm.ext_id = DaoHelper.getLong(cursor, index++);
        // The column holds a ZahlungsArt Id: getById turns it into a ZahlungsArt here, and
        // toContentValues writes it back from Zahlart.Id.
        zm.Zahlart = ZahlungsArt.getById(DaoHelper.getInteger(cursor, index++));
        zm.Tage = DaoHelper.getInteger(cursor, index++);
        zm.Bezeichnung = DaoHelper.getString(cursor, index++);
        zm.Bereiche = DaoHelper.getString(cursor, index++);
        zm.Fibukennzeichen = DaoHelper.getString(cursor, index++);
        zm.TextRechnung = DaoHelper.getString(cursor, index++);
        zm.TextGutschrift = DaoHelper.getString(cursor, index++);
        zm.VerwendungsZweckLast = DaoHelper.getString(cursor, index++);
        zm.VerwendungsZweckGut = DaoHelper.getString(cursor, index++);
        // BankPflicht and Deaktiviert are INTEGER columns read as whole numbers via getInteger,
        // not turned into booleans as the tag flags are.
        zm.BankPflicht = DaoHelper.getInteger(cursor, index++);
        zm.Deaktiviert = DaoHelper.getInteger(cursor, index++);

        return zm;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj)
    {

        ZahlungsModalitaet zm = (ZahlungsModalitaet)obj;

        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", zm.externalId);
        DaoHelper.putValue(values, "ext_id", zm.ext_id);
        // Zahlart must be set before this call, since its Id is read directly.
        DaoHelper.putValue(values, COL_ZahlungsArt, zm.Zahlart.Id);
        DaoHelper.putValue(values, COL_Tage, zm.Tage);
        // Text fields go through putStringOrEmpty, which takes the key first and the ContentValues
        // last, the reverse of the argument order of putValue.
        DaoHelper.putStringOrEmpty(COL_Bezeichnung, zm.Bezeichnung, values);
        DaoHelper.putStringOrEmpty(COL_Bereiche, zm.Bereiche, values);
        DaoHelper.putStringOrEmpty(COL_Fibukennzeichen, zm.Fibukennzeichen, values);
        DaoHelper.putStringOrEmpty(COL_TextRechnung, zm.TextRechnung, values);
        DaoHelper.putStringOrEmpty(COL_TextGutschrift, zm.TextGutschrift, values);
        DaoHelper.putStringOrEmpty(COL_VerwendungsZweckLast, zm.VerwendungsZweckLast, values);
        DaoHelper.putStringOrEmpty(COL_VerwendungsZweckGut, zm.VerwendungsZweckGut, values);
        DaoHelper.putValue(values, COL_BankPflicht, zm.BankPflicht);
        DaoHelper.putValue(values, COL_Deaktiviert, zm.Deaktiviert);
        return values;
    }
}
