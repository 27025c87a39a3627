/*
 * Maps isam_text_file rows, each holding a pzn, a dateiname, a daten_base64 text and a mod_status
 * flag, to IsamHtml objects and back. It also adds getIdsByPzn, which reads only the _id and pzn
 * columns of every row to build a lookup from PZN to row id. toObject and toContentValues are
 * paired on the order of columns, while getIdsByPzn queries with its own two-column list,
 * pznColumns.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import de.peltevia.vivendimobil.data.classes.IsamHtml;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.HashMap;

public class DaoIsamHtml extends AbstractGenericDao<IsamHtml>
{
   public static final String TABLE_NAME = "isam_text_file";

   public static final String COL_PZN = "pzn";
   public static final String COL_DATEINAME = "dateiname";
   public static final String COL_DATEN_BASE64 = "daten_base64";

   public static final String SQL_CREATE = "CREATE TABLE "
         + TABLE_NAME
         + " ("
         + "_id"
         + " INTEGER PRIMARY KEY AUTOINCREMENT, "
         + "ext_id"
         + " INTEGER, "
         + COL_PZN
         + " TEXT, "
         + COL_DATEINAME
         + " TEXT, "
         + COL_DATEN_BASE64
         + " TEXT, "
         + "mod_status" + " TEXT)";
   public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

   /**
    * toObject reads indices 0 to 5 in exactly this order, with mod_status last at index 5.
    */
   public static final String[] columns = new String[] {
         "_id",
         "ext_id",
         COL_PZN,
         COL_DATEINAME,
         COL_DATEN_BASE64,
         "mod_status"
   };

   public DaoIsamHtml(Class zClass, String tblName, String[] cols)
   {
      super(zClass, tblName, cols);
   }

   @Override
   public final Object toObject(Cursor cursor)
   {
      IsamHtml isamText = new IsamHtml();
      isamText.externalId = cursor.getInt(0);
      isamText.ext_id = cursor.getLong(1);
      isamText.PZN = DaoHelper.getString(cursor, 2);
      isamText.Dateiname = DaoHelper.getString(cursor, 3);
      isamText.DatenBase64 = DaoHelper.getString(cursor, 4);
      isamText.ModFlag = cursor.getInt(5);

      return isamText;
   }

   @Override
   public final ContentValues toContentValues(ObjectDB obj)
   {
      IsamHtml isamText = (IsamHtml) obj;
      ContentValues retVal = new ContentValues();
      DaoHelper.putValue(retVal, "_id",
            isamText.externalId);
      DaoHelper.putValue(retVal, "ext_id",
            isamText.ext_id);
      DaoHelper.putValue(retVal, COL_PZN, isamText.PZN);
      DaoHelper.putValue(retVal, COL_DATEINAME, isamText.Dateiname);
      DaoHelper.putValue(retVal, COL_DATEN_BASE64, isamText.DatenBase64);
      DaoHelper.putValue(retVal, "mod_status",
            isamText.ModFlag);

      return retVal;
   }

   /**
    * Index 0 is _id and index 1 is pzn. getIdsByPzn reads them by those positions, so this array
    * cannot be reordered on its own.
    */
   public static final String[] pznColumns = new String[] { "_id", COL_PZN };
   private static final String TAG = "DaoIsamHtml";

   /**
    * liest alle Isam-Daten ein und liefert die ID je PZN
    * 
    * @return Map von PZN auf ID
    */
   public final HashMap getIdsByPzn()
   {
      HashMap resultMap = new HashMap();

      Cursor cursor = null;
      try
      {
         // No selection, grouping or ordering is passed, so every row is read, in whatever order
         // SQLite returns them.
         cursor = getDatabase().query(tableName, pznColumns, null, null, null, null, null);
         if ((cursor != null) && (cursor.getCount() > 0))
         {
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
               try
               {
                  // The PZN becomes the key and the row id the value. A PZN seen twice keeps the
                  // id of the later row: rows (_id 5, pzn X) then (_id 9, pzn X) leave X mapped to
                  // 9.
                  resultMap.put(cursor.getString(1), cursor.getInt(0));
               }
               catch (Exception ex)
               {
                  // A failing row is only logged. moveToNext sits outside this try, so the loop
                  // goes on with the next row instead of stopping.
                  Log.e(TAG,
                        "Exception beim Konvertieren des Cursors zur Entity für "
                              + entityClass.getSimpleName(), ex);
               }
               cursor.moveToNext();
            }
         }
      }
      finally
      {
         // The finally block closes the cursor on every path, including when the query or the loop
         // throws. An empty table yields an empty map.
         if (cursor != null)
         {
            cursor.close();
         }
      }

      return resultMap;
   }
}
