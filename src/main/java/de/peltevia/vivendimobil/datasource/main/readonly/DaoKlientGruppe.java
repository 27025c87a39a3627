/*
 * Maps klient_gruppe rows to KlientGruppe objects and back. Most fields map one to one, but the
 * member list KlientIds has no column of its own. toContentValues packs it into the TEXT column
 * MitgliederIds with DaoHelper.joinIntList, and toObject unpacks it with DaoHelper.parseIntList,
 * so these two helpers must stay inverse to each other.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientGruppe extends AbstractGenericCachingDao<KlientGruppe>
{

   public static final String TABLE_NAME = "klient_gruppe";

   public static final String COL_Name = "Name";
   public static final String COL_TypIndex = "TypIndex";
   /**
    * Holds the group's member ids as a single text value, not as separate rows.
    */
   public static final String COL_MitgliederIds = "MitgliederIds";
   public static final String COL_ParentID = "ParentID";
   public static final String COL_ArztId = "ArztID";
   public static final String COL_MassnahmeId = "MassnahmeID";
   public static final String COL_BereichId = "BereichId";

   public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
         + "_id" + " INTEGER PRIMARY KEY, "
         + "ext_id" + " INTEGER, " + COL_Name + " TEXT, "
         + COL_TypIndex + " INTEGER" + ", " + COL_MitgliederIds + " TEXT, "
         + COL_ParentID + " INTEGER, " + COL_ArztId + " INTEGER, "
         + COL_MassnahmeId + " INTEGER, " + COL_BereichId + " INTEGER)";
   public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

   /**
    * Nine columns, which toObject reads at indices 0 to 8 in this order.
    */
   public static final String[] columns = new String[] {
         "_id", "ext_id", COL_Name,
         COL_TypIndex, COL_MitgliederIds, COL_ParentID, COL_ArztId,
         COL_MassnahmeId, COL_BereichId };

   public DaoKlientGruppe(Class zClass, String tblName, String[] cols) {
      super(zClass, tblName, cols);
   }

   @Override
   public final Object toObject(Cursor cursor)
   {
      KlientGruppe kliGrp = new KlientGruppe();
      kliGrp.externalId = cursor.getInt(0);
      kliGrp.ext_id = DaoHelper.getLong(cursor, 1);
      kliGrp.Name = cursor.getString(2);
      kliGrp.TypIndex = DaoHelper.getInteger(cursor, 3);
      // The parsed ids are appended to the KlientIds list that the new KlientGruppe already holds.
      // toObject therefore relies on the KlientGruppe constructor creating that list.
      kliGrp.KlientIds.addAll(DaoHelper.parseIntList(cursor.getString(4)));
      kliGrp.ParentId = DaoHelper.getInteger(cursor, 5);
      kliGrp.ArztId = DaoHelper.getInteger(cursor, 6);
      kliGrp.MassnahmeId = DaoHelper.getInteger(cursor, 7);
      kliGrp.BereichId = DaoHelper.getInteger(cursor, 8);

      return kliGrp;
   }

   @Override
   public final ContentValues toContentValues(ObjectDB obj) {

      KlientGruppe kliGrp = (KlientGruppe) obj;

      ContentValues retVal = new ContentValues();

      DaoHelper.putValue(retVal, "_id", kliGrp.externalId);
      DaoHelper.putValue(retVal, "ext_id", kliGrp.ext_id);
      // Name goes through putStringOrEmpty, which takes the column name first and the
      // ContentValues last, unlike putValue.
      DaoHelper.putStringOrEmpty(COL_Name, kliGrp.Name, retVal);
      DaoHelper.putValue(retVal, COL_TypIndex, kliGrp.TypIndex);
      DaoHelper.putValue(retVal, COL_MitgliederIds,
            DaoHelper.joinIntList(kliGrp.KlientIds));
      DaoHelper.putValue(retVal, COL_ParentID, kliGrp.ParentId);
      DaoHelper.putValue(retVal, COL_ArztId, kliGrp.ArztId);
      DaoHelper.putValue(retVal, COL_MassnahmeId, kliGrp.MassnahmeId);
      DaoHelper.putValue(retVal, COL_BereichId, kliGrp.BereichId);

      return retVal;
   }
}
