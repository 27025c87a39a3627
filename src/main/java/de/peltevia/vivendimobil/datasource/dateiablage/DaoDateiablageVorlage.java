/*
 * Maps rows of the dateiablage_vorlage table to DateiablageVorlage objects and back, and loads
 * single templates with their file-type details. The table is described three times: in
 * SQL_CREATE, in the `columns` projection and in the fixed indexes of toObject. These must stay in
 * the same order. loadVorlage is the lookup path. It selects by local `_id` or by `ext_id` and
 * then attaches file-type info taken from the file name. findById routes through loadVorlage, so
 * id lookups get the same enrichment.
 */
package de.peltevia.vivendimobil.datasource.dateiablage;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.PathBuilders;

public class DaoDateiablageVorlage extends AbstractGenericDao<DateiablageVorlage> {

    public DaoDateiablageVorlage(Class clazz, String tableName, String[] columnNames, Class daoHelperClass) {
        super(clazz, tableName, columnNames, daoHelperClass);
    }

    public static final String TABLE_NAME = "dateiablage_vorlage";

    public static final String COL_DateiName = "DateiName";
    public static final String COL_Beschreibung = "Beschreibung";
    public static final String COL_Speicherort = "Speicherort";
    public static final String COL_Merkmale = "Merkmale";
    public static final String COL_Schnellauswahl = "Schnellauswahl";
    public static final String COL_Verlegung = "Verlegung";
    public static final String COL_DateiablageOrdnerId = "DateiablageOrdnerId";
    public static final String COL_BenutzerId = "BenutzerId";
    public static final String COL_Reihenfolge = "Reihenfolge";
    public static final String COL_IsSpeichern = "IsSpeichern";

    /**
     * Schema for this table; IsSpeichern is kept as an INTEGER column and read back through
     * DaoHelper.getBoolean. Adding a column here also needs an entry in `columns`, an index in
     * toObject and a put in toContentValues.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "  + COL_DateiName + " TEXT, " + COL_Beschreibung + " TEXT, " + COL_Speicherort + " TEXT, " + COL_Merkmale + " INTEGER, " + COL_Schnellauswahl + " INTEGER, " + COL_Verlegung +  " INTEGER, " + COL_DateiablageOrdnerId + " INTEGER, " + COL_BenutzerId + " INTEGER, " + COL_Reihenfolge + " INTEGER, " + COL_IsSpeichern + " INTEGER" + ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] columns = { "_id", "ext_id", COL_DateiName, COL_Beschreibung, COL_Speicherort, COL_Merkmale, COL_Schnellauswahl, COL_Verlegung, COL_DateiablageOrdnerId, COL_BenutzerId, COL_Reihenfolge, COL_IsSpeichern };

    @Override
    public final Object toObject(Cursor cursor) {
        DateiablageVorlage ret = new DateiablageVorlage();
        // Column 0 is the table's `_id`, stored in the field named externalId; `ext_id` goes to
        // ext_id.
        ret.externalId = cursor.getInt(0);
        ret.ext_id = DaoHelper.getLong(cursor, 1);
        ret.DateiName = cursor.getString(2);
        ret.Beschreibung = cursor.getString(3);
        ret.Speicherort = cursor.getString(4);
        ret.Merkmale = cursor.getInt(5);
        ret.Schnellauswahl = cursor.getInt(6);
        ret.Verlegung = cursor.getInt(7);
        // The two reference columns go through DaoHelper.getInteger into Integer fields, while
        // Merkmale, Schnellauswahl, Verlegung and Reihenfolge are read with plain cursor.getInt.
        ret.DateiablageOrdnerId = DaoHelper.getInteger(cursor, 8);
        ret.BenutzerId = DaoHelper.getInteger(cursor, 9);
        ret.Reihenfolge = cursor.getInt(10);
        ret.IsSpeichern = DaoHelper.getBoolean(cursor, 11);
        return ret;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        DateiablageVorlage dateiablageVorlage = (DateiablageVorlage) objectDB;
        ContentValues values = new ContentValues();
        // The `_id` value is written from externalId, the mirror of how toObject fills that field.
        DaoHelper.putValue(values, "_id", dateiablageVorlage.externalId);

        DaoHelper.putValue(values, "ext_id", dateiablageVorlage.ext_id);
        DaoHelper.putValue(values, COL_DateiName, dateiablageVorlage.DateiName);
        DaoHelper.putValue(values, COL_Beschreibung, dateiablageVorlage.Beschreibung);
        DaoHelper.putValue(values, COL_Speicherort, dateiablageVorlage.Speicherort);
        DaoHelper.putValue(values, COL_Merkmale, dateiablageVorlage.Merkmale);
        DaoHelper.putValue(values, COL_Schnellauswahl, dateiablageVorlage.Schnellauswahl);
        DaoHelper.putValue(values, COL_Verlegung, dateiablageVorlage.Verlegung);
        DaoHelper.putValue(values, COL_DateiablageOrdnerId, dateiablageVorlage.DateiablageOrdnerId);
        DaoHelper.putValue(values, COL_BenutzerId, dateiablageVorlage.BenutzerId);
        DaoHelper.putValue(values, COL_Reihenfolge, dateiablageVorlage.Reihenfolge);
        DaoHelper.putValue(values, COL_IsSpeichern, dateiablageVorlage.IsSpeichern);
        return values;
    }

    // byExtern: look the template up by ext_id instead of the local _id
    public final DateiablageVorlage loadVorlage(Integer vorlageId, boolean byExtern) {

        // Both branches bind the id as text via string concatenation; a null vorlageId becomes the
        // text "null".
        DateiablageVorlage rv = null;
        if (byExtern) {
            rv = (DateiablageVorlage) this.findSingle("ext_id=?", new String[]{vorlageId + ""});
        } else {
            rv = (DateiablageVorlage) this.findSingle("_id=?", new String[]{vorlageId + ""});
        }

        // FileTypeInfo is only assigned when the file name's type is supported; otherwise the
        // field keeps whatever the new object holds.
        if (null != rv) {
            if (DateiablageSupportedFileType.isFileTypeSupported(rv.DateiName)) {
                rv.FileTypeInfo = DateiablageSupportedFileType.getSupportedFileTypeByFilename(rv.DateiName);
            }

        }
        return rv;
    }

    @Override
    public final DateiablageVorlage findById(Integer objectId) {
        return loadVorlage(objectId, false);
    }
}
