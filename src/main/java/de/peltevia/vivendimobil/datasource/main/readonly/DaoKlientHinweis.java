/*
 * Maps klient_hinweis rows, each holding a KlientId, an AnzeigeTyp and a Hinweis text, to
 * KlientHinweis objects and back. toObject reads a cursor by position in the order of columns, and
 * toContentValues writes the same five values under the same names.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.KlientHinweis;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientHinweis extends AbstractGenericCachingDao<KlientHinweis>
{

   public static final String TABLE_NAME = "klient_hinweis";

   public static final String COL_KlientId = "KlientId";
   public static final String COL_AnzeigeTyp = "AnzeigeTyp";
   public static final String COL_Hinweis = "Hinweis";

   /**
    * _id is AUTOINCREMENT, but toContentValues puts externalId into it, so stored rows carry the
    * object's externalId as their key.
    */
   public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, " + COL_KlientId + " INTEGER, " + COL_AnzeigeTyp
         + " INTEGER, " + COL_Hinweis + " TEXT)";
   public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

   public static final String[] columns = new String[] { "_id", "ext_id", COL_KlientId, COL_AnzeigeTyp, COL_Hinweis };

   public DaoKlientHinweis(Class zClass, String tblName, String[] cols)
   {
      super(zClass, tblName, cols);
   }

   @Override
   public final Object toObject(Cursor cursor)
   {
      // Every column is read straight from the cursor, so each index must match columns: 0 _id, 1
      // ext_id, 2 KlientId, 3 AnzeigeTyp, 4 Hinweis.
      KlientHinweis klHinweis = new KlientHinweis();
      klHinweis.externalId = cursor.getInt(0);
      klHinweis.ext_id = cursor.getLong(1);
      klHinweis.KlientId = cursor.getInt(2);
      klHinweis.AnzeigeTyp = cursor.getInt(3);
      klHinweis.Hinweis = cursor.getString(4);

      return klHinweis;
   }

   @Override
   public final ContentValues toContentValues(ObjectDB obj)
   {
      // The cast throws ClassCastException for any ObjectDB that is not a KlientHinweis.
      KlientHinweis klHinweis = (KlientHinweis) obj;

      ContentValues retVal = new ContentValues();

      DaoHelper.putValue(retVal, "_id", klHinweis.externalId);
      DaoHelper.putValue(retVal, "ext_id", klHinweis.ext_id);
      DaoHelper.putValue(retVal, COL_KlientId, klHinweis.KlientId);
      DaoHelper.putValue(retVal, COL_AnzeigeTyp, klHinweis.AnzeigeTyp);
      DaoHelper.putValue(retVal, COL_Hinweis, klHinweis.Hinweis);

      return retVal;
   }
}
