/*
 * Maps rows of schmerz_profil_daten to SchmerzProfilDaten objects and back through
 * AbstractGenericCachingDao, using columns95 for the table's five columns. toObject reads the
 * cursor's current row by position. toContentValues writes Name, Mehrfachauswahl and Reihenfolge
 * by column name along with both ids.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzProfilDaten extends AbstractGenericCachingDao<SchmerzProfilDaten> {

    public static final String TABLE_NAME = "schmerz_profil_daten";

    /**
     * This table holds no reference column and no mod_status, so its rows carry only their own
     * ids, a name, a flag and an integer.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, Name TEXT, Mehrfachauswahl INTEGER, Reihenfolge INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String COL_Name = "Name";
    public static final String COL_Mehrfachauswahl = "Mehrfachauswahl";
    public static final String COL_Reihenfolge = "Reihenfolge";

    /**
     * Index order for toObject is Name at 2, Mehrfachauswahl at 3 and Reihenfolge at 4.
     */
    public static final String[] columns95 = new String[] { BaseColumns._ID, "ext_id", COL_Name, COL_Mehrfachauswahl, COL_Reihenfolge };

    public DaoSchmerzProfilDaten() {
        super(SchmerzProfilDaten.class, TABLE_NAME, columns95);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzProfilDaten schmerzProfilDaten = new SchmerzProfilDaten();

        schmerzProfilDaten.externalId = cursor.getInt(0);
        schmerzProfilDaten.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzProfilDaten.Name = cursor.getString(2);
        // Mehrfachauswahl lives in an INTEGER column and is turned into the object's flag by
        // DaoHelper.getBoolean.
        schmerzProfilDaten.Mehrfachauswahl = DaoHelper.getBoolean(cursor, 3);
        // Reihenfolge is only copied; nothing in this class orders rows by it.
        schmerzProfilDaten.Reihenfolge = cursor.getInt(4);

        return schmerzProfilDaten;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        SchmerzProfilDaten schmerzProfilDaten = (SchmerzProfilDaten) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzProfilDaten.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzProfilDaten.ext_id);
        DaoHelper.putValue(contentValues, COL_Name, schmerzProfilDaten.Name);
        DaoHelper.putValue(contentValues, COL_Mehrfachauswahl, schmerzProfilDaten.Mehrfachauswahl);
        DaoHelper.putValue(contentValues, COL_Reihenfolge, schmerzProfilDaten.Reihenfolge);
        return  contentValues;
    }
}
