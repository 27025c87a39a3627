/*
 * Maps ProtNode entities to and from the ProtNode table. Typ is stored as the Id of a ProtNodeTyp
 * and turned back into that object with ProtNodeTyp.getById on load. The text fields and AntwortId
 * are copied as they are. Reads go by position 0 to 6, so columns, SQL_CREATE and toObject must
 * list the columns in the same order.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNodeTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtNode extends AbstractGenericDao<ProtNode> {

    @Override
    public final ContentValues toContentValues(ObjectDB pEntity) {
        ProtNode tmpEntity = (ProtNode) pEntity;
        ContentValues values = new ContentValues();

        // externalId doubles as the primary key _ID, while ext_id is a separate INTEGER column.
        DaoHelper.putValue(values, BaseColumns._ID, tmpEntity.externalId);
        DaoHelper.putValue(values, "ext_id", tmpEntity.ext_id);
        DaoHelper.putValue(values, "Bezeichnung", tmpEntity.Bezeichnung);
        // Only Typ.Id is stored, so Typ must be set before the entity is written.
        DaoHelper.putValue(values, "Typ", tmpEntity.Typ.Id);
        DaoHelper.putValue(values, "Info", tmpEntity.Info);
        DaoHelper.putValue(values, "Kuerzel", tmpEntity.Kuerzel);
        DaoHelper.putValue(values, "AntwortId", tmpEntity.AntwortId);

        return values;
    }

    @Override
    public final Object toObject(Cursor pCursor) {
        ProtNode tmpResult = new ProtNode();

        tmpResult.externalId = pCursor.getInt(0);
        tmpResult.ext_id = DaoHelper.getLong(pCursor, 1);
        tmpResult.Bezeichnung = DaoHelper.getString(pCursor, 2);
        // Position 3 is COL_Typ in columns. Moving it in that array would make this call read a
        // different column.
        tmpResult.Typ = ProtNodeTyp.getById(pCursor.getInt(3));
        tmpResult.Info = DaoHelper.getString(pCursor, 4);
        tmpResult.Kuerzel = DaoHelper.getString(pCursor, 5);
        tmpResult.AntwortId = DaoHelper.getInteger(pCursor, 6);
        return tmpResult;
    }

    /**
     * Passes its arguments unchanged to AbstractGenericDao. It does not use TABLE_NAME or columns
     * itself.
     */
    public DaoProtNode(Class pClass, String pTableName, String[] pColumns, Class pAccess) {
        super(pClass, pTableName, pColumns, pAccess);
    }

    public static final String TABLE_NAME = "ProtNode";
    public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" ("+ BaseColumns._ID+" INTEGER PRIMARY KEY, ext_id INTEGER, Bezeichnung TEXT, Typ INTEGER, Info TEXT, Kuerzel TEXT, AntwortId INTEGER )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

    public static final String COL_Bezeichnung = "Bezeichnung";

    public static final String COL_Typ = "Typ";

    public static final String COL_Info = "Info";

    public static final String COL_Kuerzel = "Kuerzel";

    public static final String COL_AntwortId = "AntwortId";

    public static final String[] columns = new String[] {
            BaseColumns._ID, "ext_id",
            COL_Bezeichnung,
            COL_Typ,
            COL_Info,
            COL_Kuerzel,
            COL_AntwortId
            };

}
