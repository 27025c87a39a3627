/*
 * Maps ProtDefinition entities to and from the ProtDefinition table, which at thirteen columns is
 * the widest of these tables. toContentValues writes each field under its column name, and
 * toObject reads them back by position 0 to 12, which assumes the cursor follows the order of
 * columns. SQL_CREATE, columns and both methods must therefore change together. The two timestamps
 * sit in TEXT columns and are rebuilt with DaoHelper.getMyDateTime. IstAktiv sits in an INTEGER
 * column and is read back with DaoHelper.getBoolean. Gruppe and RootNodeId are plain integers.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtDefinition;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtDefinition extends AbstractGenericDao<ProtDefinition> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtDefinition tmpEntity = (ProtDefinition) pEntity;
        ContentValues values = new ContentValues();

        // externalId fills the primary key _ID, and ext_id is stored separately, so both ids
        // survive a write and read.
        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Bezeichnung", tmpEntity.Bezeichnung);
        DaoHelper.putValue(values, "Info", tmpEntity.Info);
        DaoHelper.putValue(values, "Versionsname", tmpEntity.Versionsname);
        DaoHelper.putValue(values, "ErstelltAm", tmpEntity.ErstelltAm);
        DaoHelper.putValue(values, "ErstelltVon", tmpEntity.ErstelltVon);
        DaoHelper.putValue(values, "GeaendertAm", tmpEntity.GeaendertAm);
        DaoHelper.putValue(values, "GeaendertVon", tmpEntity.GeaendertVon);
        DaoHelper.putValue(values, "Bereiche", tmpEntity.Bereiche);
        // IstAktiv is the one value put directly on ContentValues rather than through
        // DaoHelper.putValue. toObject reads it back from position 10 with DaoHelper.getBoolean.
        values.put("IstAktiv", tmpEntity.IstAktiv);
        DaoHelper.putValue(values, "Gruppe", tmpEntity.Gruppe);
        DaoHelper.putValue(values, "RootNodeId", tmpEntity.RootNodeId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtDefinition tmpResult = new ProtDefinition();

        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        tmpResult.Bezeichnung = DaoHelper.getString(pCursor, 2);
        tmpResult.Info = DaoHelper.getString(pCursor, 3);
        tmpResult.Versionsname = DaoHelper.getString(pCursor, 4);
        // ErstelltAm at 5 and GeaendertAm at 7 go through getMyDateTime after putValue wrote them
        // into TEXT columns. The helper's write and read formats for these values must agree for
        // the times to come back unchanged.
        tmpResult.ErstelltAm = DaoHelper.getMyDateTime(pCursor, 5);
        tmpResult.ErstelltVon = DaoHelper.getString(pCursor, 6);
        tmpResult.GeaendertAm = DaoHelper.getMyDateTime(pCursor, 7);
        tmpResult.GeaendertVon = DaoHelper.getString(pCursor, 8);
        tmpResult.Bereiche = DaoHelper.getString(pCursor, 9);
        tmpResult.IstAktiv = DaoHelper.getBoolean(pCursor, 10);
        tmpResult.Gruppe = DaoHelper.getInteger(pCursor, 11);
        tmpResult.RootNodeId = DaoHelper.getInteger(pCursor, 12);
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. It does not itself use TABLE_NAME or
     * columns, so the caller supplies them.
     */
    public DaoProtDefinition(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtDefinition";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Bezeichnung TEXT, Info TEXT, Versionsname TEXT, ErstelltAm TEXT, ErstelltVon TEXT, GeaendertAm TEXT, GeaendertVon TEXT, Bereiche TEXT, IstAktiv INTEGER, Gruppe INTEGER, RootNodeId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Bezeichnung = "Bezeichnung";

    public static final String COL_Info = "Info";

    public static final String COL_Versionsname = "Versionsname";

    public static final String COL_ErstelltAm = "ErstelltAm";

    public static final String COL_ErstelltVon = "ErstelltVon";

    public static final String COL_GeaendertAm = "GeaendertAm";

    public static final String COL_GeaendertVon = "GeaendertVon";

    public static final String COL_Bereiche = "Bereiche";

    /**
     * The constant is spelled COL_IsAktiv, but its value is IstAktiv, the name SQL_CREATE and
     * toContentValues use for this column.
     */
    public static final String COL_IsAktiv = "IstAktiv";

    public static final String COL_Gruppe = "Gruppe";

    public static final String COL_RootNodeId = "RootNodeId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Bezeichnung,
            COL_Info,
            COL_Versionsname,
            COL_ErstelltAm,
            COL_ErstelltVon,
            COL_GeaendertAm,
            COL_GeaendertVon,
            COL_Bereiche,
            COL_IsAktiv,
            COL_Gruppe,
            COL_RootNodeId
            };

}
