/*
 * Maps rows of schmerz_profil_daten_eintrag to SchmerzProfilDatenEintrag objects and back through
 * AbstractGenericCachingDao, which receives the table name and columns96. Each row has its two
 * ids, a SchmerzDatenId reference, a Name, an IsAktiv flag and a Reihenfolge integer. toObject
 * reads them by position, and toContentValues writes them by name.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDatenEintrag;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzProfilDatenEintrag extends AbstractGenericCachingDao<SchmerzProfilDatenEintrag> {

    public static final String TABLE_NAME = "schmerz_profil_daten_eintrag";

    /**
     * SchmerzDatenId is a plain INTEGER with no foreign-key constraint. The schema has no
     * mod_status column, so ModFlag is not mapped.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY, ext_id INTEGER, SchmerzDatenId INTEGER, Name TEXT, IsAktiv INTEGER, Reihenfolge INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Name and Reihenfolge share their literal values with DaoSchmerzProfilDaten's constants but
     * are defined separately. SQL_CREATE repeats every name literally, so a rename must be made
     * there as well.
     */
    public static final String COL_SchmerzDatenId = "SchmerzDatenId";
    public static final String COL_Name = "Name";
    public static final String COL_IsAktiv = "IsAktiv";
    public static final String COL_Reihenfolge = "Reihenfolge";

    /**
     * Position here is the index in toObject: SchmerzDatenId at 2, Name at 3, IsAktiv at 4 and
     * Reihenfolge at 5.
     */
    public static final String[] columns96 = new String[] { BaseColumns._ID, "ext_id", COL_SchmerzDatenId, COL_Name, COL_IsAktiv, COL_Reihenfolge };

    public DaoSchmerzProfilDatenEintrag() {
        super(SchmerzProfilDatenEintrag.class, TABLE_NAME, columns96);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SchmerzProfilDatenEintrag schmerzProfilDatenEintrag = new SchmerzProfilDatenEintrag();

        schmerzProfilDatenEintrag.externalId = cursor.getInt(0);
        schmerzProfilDatenEintrag.ext_id = DaoHelper.getLong(cursor, 1);
        schmerzProfilDatenEintrag.SchmerzDatenId = DaoHelper.getInteger(cursor, 2);
        schmerzProfilDatenEintrag.Name = cursor.getString(3);
        // IsAktiv is read from an INTEGER column via DaoHelper.getBoolean, matching how
        // toContentValues hands the field back to DaoHelper.putValue.
        schmerzProfilDatenEintrag.IsAktiv = DaoHelper.getBoolean(cursor, 4);
        schmerzProfilDatenEintrag.Reihenfolge = cursor.getInt(5);

        return schmerzProfilDatenEintrag;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        SchmerzProfilDatenEintrag schmerzProfilDatenEintrag = (SchmerzProfilDatenEintrag) object;
        ContentValues contentValues = new ContentValues();

        DaoHelper.putValue(contentValues, BaseColumns._ID, schmerzProfilDatenEintrag.externalId);
        DaoHelper.putValue(contentValues, "ext_id", schmerzProfilDatenEintrag.ext_id);
        DaoHelper.putValue(contentValues, COL_SchmerzDatenId, schmerzProfilDatenEintrag.SchmerzDatenId);
        DaoHelper.putValue(contentValues, COL_Name, schmerzProfilDatenEintrag.Name);
        DaoHelper.putValue(contentValues, COL_IsAktiv, schmerzProfilDatenEintrag.IsAktiv);
        DaoHelper.putValue(contentValues, COL_Reihenfolge, schmerzProfilDatenEintrag.Reihenfolge);
        return  contentValues;
    }
}
