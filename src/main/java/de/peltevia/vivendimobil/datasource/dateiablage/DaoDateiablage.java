/*
 * Maps the dateiablage table to Dateiablage objects and back. Each row holds file metadata, a BLOB
 * content column and a hash column. Three projections pick different column sets, and each has a
 * cursor reader that reads by fixed position: COLUMNS_FULL with toObject, COLUMNS_WITH_HASH with
 * fromCursorWithHash, and COLUMNS_NO_HASH_NO_FILE with fromCursorNoFile. loadMetadata finds one
 * row by local _id or by ext_id without the blob. loadWithFileContent builds on it and then
 * fetches the blob through repeated substr queries in 4096-byte pieces. toContentValues writes
 * every column, including _id and the full file.
 */
package de.peltevia.vivendimobil.datasource.dateiablage;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;

import unnamed.PathBuilders;

/**
 * Generic DAO for Dateiablage whose file reads are split, so metadata can be loaded without the
 * BLOB and the BLOB can be read in bounded pieces instead of as one cursor value.
 */
public class DaoDateiablage extends AbstractGenericDao<Dateiablage>
{
   /* --------------------------------------------------------- */
   /* Definition of SQL commands
   /* --------------------------------------------------------- */
   public static final String TABLE_NAME = "dateiablage";
   public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

   // db spalte
   public static final String COL_SperrDatum = "sperrdatum";
   public static final String COL_VorlageId = "vorlageId";
   public static final String COL_IsUnterschrieben = "IsUnterschrieben";
   public static final String COL_GeaendertDatum = "geaendertDatum";
   public static final String COL_GeaendertVon = "geaendertVon";
   public static final String COL_Dateiname = "dateiname";
   public static final String COL_DateiDatum = "datei_datum";
   public static final String COL_Systemzeit = "systemzeit";
   /**
    * The constant name differs from the column text: it maps to bild_pruef_summe, which is read
    * into and written from DateiPruefSumme.
    */
   public static final String COL_DateiPruefSumme = "bild_pruef_summe";
   public static final String COL_File = "file";
   /**
    * The hash column is read into the Inhalt field and written from it.
    */
   public static final String COL_Hash = "hash";
   /**
    * Read into and written from DateiablageOrdnerId.
    */
   public static final String COL_DateiablageTyp = "dateiablage_typ_ref";
   public static final String COL_ZielIndex1 = "ziel_index_1";
   public static final String COL_ZielIndex2 = "ziel_index_2";
   public static final String COL_ZielIndex3 = "ziel_index_3";
   public static final String COL_ZielTabelle1 = "ziel_tabelle_1";
   public static final String COL_ZielTabelle2 = "ziel_tabelle_2";
   public static final String COL_ZielTabelle3 = "ziel_tabelle_3";
   public static final String COL_ErstelltVon = "erstellt_von";

   /**
    * The column order here does not affect reads, because every query names its columns through a
    * projection and the readers go by projection position; booleans are stored as INTEGER and
    * dates as TEXT, read back through DaoHelper.
    */
   public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
           + BaseColumns._ID      // 0
           + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id"
           + " INTEGER, " + COL_Dateiname
           + " TEXT, " + COL_DateiDatum + " TEXT, " + COL_Systemzeit
           + " TEXT, " + COL_DateiPruefSumme + " TEXT, "
           + COL_File + " BLOB, " + COL_Hash + " TEXT, " + COL_DateiablageTyp
           + " INTEGER, " + COL_ZielIndex1 + " INTEGER, " + COL_ZielIndex2
           + " INTEGER, " + COL_ZielIndex3 + " INTEGER, " + COL_ZielTabelle1
           + " INTEGER, " + COL_ZielTabelle2 + " INTEGER, "
           + COL_ZielTabelle3 + " INTEGER, "
           + COL_ErstelltVon + " TEXT, "
           + "mod_status" + " TEXT, "
           + COL_SperrDatum + " TEXT,"
           + COL_IsUnterschrieben + " INTEGER,"
           + COL_VorlageId + " INTEGER,"
           + COL_GeaendertDatum + " TEXT,"
           + COL_GeaendertVon + " TEXT)";

   /**
    * Every column in table order; toObject reads positions 0 to 21 in exactly this order, so
    * inserting or moving an entry shifts all later reads. geaendertDatum is at 20 and geaendertVon
    * at 21.
    */
   public static final String[] COLUMNS_FULL =
   {
      BaseColumns._ID,          // 0
      "ext_id",                 // 1
      COL_Dateiname,            // 2
      COL_DateiDatum,           // 3
      COL_Systemzeit,           // 4
      COL_DateiPruefSumme,      // 5
      COL_File,                 // 6
      COL_Hash,                 // 7
      COL_DateiablageTyp,       // 8
      COL_ZielIndex1,           // 9
      COL_ZielIndex2,           // 10
      COL_ZielIndex3,           // 11
      COL_ZielTabelle1,         // 12
      COL_ZielTabelle2,         // 13
      COL_ZielTabelle3,         // 14
      COL_ErstelltVon,          // 15
      "mod_status",              // 16
      COL_SperrDatum,             // 17
      COL_IsUnterschrieben,      //18
      COL_VorlageId,              //19
      COL_GeaendertDatum,
      COL_GeaendertVon
   };

   /**
    * Drops file and hash, so every column after bild_pruef_summe sits two places lower than in
    * COLUMNS_FULL, e.g. ziel_index_1 moves from 9 to 7; fromCursorNoFile relies on these
    * positions, ending with geaendertDatum at 18 and geaendertVon at 19.
    */
   public static final String[] COLUMNS_NO_HASH_NO_FILE =
   {
      BaseColumns._ID,          // 0
      "ext_id",                 // 1
      COL_Dateiname,            // 2
      COL_DateiDatum,           // 3
      COL_Systemzeit,           // 4
      COL_DateiPruefSumme,      // 5
          // COL_FILE 6
          // COL_HASH 7
      COL_DateiablageTyp,       // 6
      COL_ZielIndex1,           // 7
      COL_ZielIndex2,           // 8
      COL_ZielIndex3,           // 9
      COL_ZielTabelle1,         // 10
      COL_ZielTabelle2,         // 11
      COL_ZielTabelle3,         // 12
      COL_ErstelltVon,          // 13
      "mod_status",             // 14
      COL_SperrDatum,           // 15
      COL_IsUnterschrieben,    //16
      COL_VorlageId,          //17
      COL_GeaendertDatum,
      COL_GeaendertVon
   };

   /**
    * Drops only the file column, so columns from hash on sit one place lower than in COLUMNS_FULL
    * (hash 6, ziel_index_1 8, geaendertVon 20), as fromCursorWithHash expects.
    */
   public static final String[] COLUMNS_WITH_HASH =
   {
      BaseColumns._ID,          // 0
      "ext_id",                 // 1
      COL_Dateiname,            // 2
      COL_DateiDatum,           // 3
      COL_Systemzeit,           // 4
      COL_DateiPruefSumme,      // 5
      // COL_FILE 6
      COL_Hash,                 // 6
      COL_DateiablageTyp,       // 7
      COL_ZielIndex1,           // 8
      COL_ZielIndex2,           // 9
      COL_ZielIndex3,           // 10
      COL_ZielTabelle1,         // 11
      COL_ZielTabelle2,         // 12
      COL_ZielTabelle3,         // 13
      COL_ErstelltVon,          // 14
      "mod_status",             // 15
      COL_SperrDatum,              // 16
      COL_IsUnterschrieben,    //17
      COL_VorlageId,              //18
      COL_GeaendertDatum,
      COL_GeaendertVon
   };


   /**
    * Passes the entity class, table name, default projection and database class unchanged to the
    * generic base.
    */
   public DaoDateiablage(final Class entityType, final String tableName, final String[] projection, final Class databaseType)
   {
      super(entityType, tableName, projection, databaseType);
   }

   /**
    * Builds a Dateiablage from a cursor positioned on a row read with COLUMNS_WITH_HASH; the File
    * field stays unset. Plain cursor getters read _id, name, checksum, hash and mod_status, and
    * the DaoHelper getters read the rest.
    */
   public static Dateiablage fromCursorWithHash(final Cursor cursor)
   {
      final Dateiablage dateiablage = new Dateiablage();

      dateiablage.externalId = cursor.getInt(0); // _id
      dateiablage.ext_id = DaoHelper.getLong(cursor, 1); // ext_id (Id vom Server!)
      dateiablage.DateiName = cursor.getString(2); // dateiname
      dateiablage.DateiDatum = DaoHelper.getMyDateTime(cursor, 3); // datei_datum
      dateiablage.Systemzeit = DaoHelper.getMyDateTime(cursor, 4); // systemzeit
      dateiablage.DateiPruefSumme = cursor.getString(5); // pruefsumme
      // In this projection index 6 is the hash column, not the file.
      dateiablage.Inhalt = cursor.getString(6); // Column Hash
      dateiablage.DateiablageOrdnerId = DaoHelper.getInteger(cursor, 7);//dateiablage_typ_ref
      dateiablage.ZielIndex1 = DaoHelper.getInteger(cursor, 8);// ziel_index_1
      dateiablage.ZielIndex2 = DaoHelper.getInteger(cursor, 9);// ziel_index_2
      dateiablage.ZielIndex3 = DaoHelper.getInteger(cursor, 10);// ziel_index_3
      dateiablage.ZielTabelle1 = DaoHelper.getInteger(cursor, 11);// ziel_tabelle_1
      dateiablage.ZielTabelle2 = DaoHelper.getInteger(cursor, 12);// ziel_tabelle_2
      dateiablage.ZielTabelle3 = DaoHelper.getInteger(cursor, 13);// ziel_tabelle_3
      dateiablage.ErstelltVon = DaoHelper.getString(cursor, 14);// erstelltVon
      dateiablage.ModFlag = cursor.getInt(15);// modStatus
      dateiablage.Sperrdatum = DaoHelper.getMyDateTime(cursor, 16);// sperrdatum
      dateiablage.IsUnterschrieben = DaoHelper.getBoolean(cursor, 17);// isUnterschrieben
      dateiablage.VorlageId = DaoHelper.getInteger(cursor, 18); // vorlageId
      dateiablage.GeaendertDatum = DaoHelper.getMyDateTime(cursor, 19);
      dateiablage.GeaendertVon = DaoHelper.getString(cursor, 20);

      return dateiablage;
   }

   /**
    * Builds a Dateiablage from a row read with COLUMNS_NO_HASH_NO_FILE, leaving File and Inhalt
    * unset; every position from 6 on is two lower than in toObject.
    */
   public static Dateiablage fromCursorNoFile(final Cursor cursor)
   {
      final Dateiablage dateiablage = new Dateiablage();

      dateiablage.externalId = cursor.getInt(0); // _id
      dateiablage.ext_id = DaoHelper.getLong(cursor, 1); // ext_id
      dateiablage.DateiName = cursor.getString(2); // dateiname
      dateiablage.DateiDatum = DaoHelper.getMyDateTime(cursor, 3); // datei_datum
      dateiablage.Systemzeit = DaoHelper.getMyDateTime(cursor, 4); // systemzeit
      dateiablage.DateiPruefSumme = DaoHelper.getString(cursor, 5); // bild_pruef_summe
            // File skipped at index 6
            // hash skipped at index 7
      dateiablage.DateiablageOrdnerId = DaoHelper.getInteger(cursor, 6); // dateiablage_typ_ref
      dateiablage.ZielIndex1 = DaoHelper.getInteger(cursor, 7);          // ziel_index_1
      dateiablage.ZielIndex2 = DaoHelper.getInteger(cursor, 8);          // ziel_index_2
      dateiablage.ZielIndex3 = DaoHelper.getInteger(cursor, 9);          // ziel_index_3
      dateiablage.ZielTabelle1 = DaoHelper.getInteger(cursor, 10);       // ziel_tabelle_1
      dateiablage.ZielTabelle2 = DaoHelper.getInteger(cursor, 11);       // ziel_tabelle_2
      dateiablage.ZielTabelle3 = DaoHelper.getInteger(cursor, 12);       // ziel_tabelle_3
      dateiablage.ErstelltVon = DaoHelper.getString(cursor, 13);         // erstellt_von
      dateiablage.ModFlag = cursor.getInt(14);                           // mod_status
      dateiablage.Sperrdatum = DaoHelper.getMyDateTime(cursor, 15);      // sperrdatum
      dateiablage.IsUnterschrieben = DaoHelper.getBoolean(cursor, 16);
      dateiablage.VorlageId = DaoHelper.getInteger(cursor, 17);
      dateiablage.GeaendertDatum = DaoHelper.getMyDateTime(cursor, 18);
      dateiablage.GeaendertVon = DaoHelper.getString(cursor, 19);
      return dateiablage;
   }

   /**
    * Loads a Dateiablage objects from the database by the unique local id
    * (column "_id" by default). Includes metadata and the full file content.
    */
   @Override
   public final Dateiablage findById(final Integer id)
   {
      // Routes the id lookup through the chunked loader, searching by local _id, so the result
      // carries the file content as well as the metadata.
      return loadWithFileContent(id, false);
   }

   /**
    * Loads a Dateiablage object including metadata and the full file content.
    * Searches by the server id (ext_id) if onlyForeignKeys is set, otherwise by the local id (_id).
    *
    * @param searchTerm the value to search for - either local or global id
    * @param onlyForeignKeys if true, the search is only made within the foreign keys (id on server)
    * @return dateiablage object if it could be found. Otherwise null
    */
   public final Dateiablage loadWithFileContent(final Integer searchTerm, final boolean onlyForeignKeys)
   {
      // Metadata is loaded first; a null result here ends the method before any blob query runs.
      Dateiablage dateiablage = loadMetadata(searchTerm, onlyForeignKeys);
      // One argument binds both the size query and every chunk query, whichever id column was
      // chosen.
      final String[] selectionArgs = new String[] { searchTerm + "" };

      final String fileSizeQuery = onlyForeignKeys ? BLOB_SIZE_QUERY_EXT : BLOB_SIZE_QUERY;
      final String sPrimaryKeyName = onlyForeignKeys ? "ext_id" : BaseColumns._ID;

      if (null == dateiablage)
      {
         return null;
      }

      // get size of blob
      int iblobSize = 0;
      // length() of the BLOB gives the byte count that drives the chunk loop.
      Cursor c = getDatabase().rawQuery(fileSizeQuery, selectionArgs);
      if (c != null)
      {
         // No row means nothing matched at this point, and the metadata is returned with File
         // untouched.
         if (!c.moveToNext())
         {
            c.close();
            return dateiablage;
         }
         iblobSize = c.getInt(0);
         c.close();
      }
      // read the blob in chunks of CHUNK_SIZE bytes
      final int CHUNK_SIZE = 4096;
      final ArrayList byteChunkArr = new ArrayList();
      // Each pass reads one piece and lowers the remaining count by 4096, ending once it reaches
      // zero or below. For 10000 bytes: offset 1 length 4096, offset 4097 length 4096, offset 8193
      // length 1808; then 1808 - 4096 is negative and the loop stops. A size of 0 runs no query
      // and passes an empty list on.
      for (int i = 0; iblobSize > 0; i++, iblobSize -= CHUNK_SIZE)
      {
         // Only the last piece can be shorter than CHUNK_SIZE.
         final int currentChunkSize = (iblobSize > CHUNK_SIZE) ? CHUNK_SIZE : iblobSize;
         // The +1 because SQLite begins offset numbering with 1 at the first byte
         final String chunkQuery = "SELECT substr(" + COL_File + ", " + (i * CHUNK_SIZE + 1) + ", " + currentChunkSize
                 + ") FROM " + TABLE_NAME + " WHERE " + sPrimaryKeyName + "=?";
         // Offset and length are concatenated into the SQL as computed integers; only the id is
         // bound as an argument.
         c = getDatabase().rawQuery(chunkQuery, selectionArgs);
         if (c != null)
         {
            // If a piece's query yields no row, nothing is added for that offset.
            if (c.moveToNext())
            {
               byteChunkArr.add(c.getBlob(0)); // each chunk is added as an element of its own
            }
            c.close();
         }
      }

      // Pieces are handed over in the offset order in which the loop added them; applyChunkedBlob
      // turns them into the object's content.
      dateiablage.applyChunkedBlob(byteChunkArr);

      // set file type info for supported file types
      if(DateiablageSupportedFileType.isFileTypeSupported(dateiablage.DateiName)){
         dateiablage.FileTypeInfo = DateiablageSupportedFileType.getSupportedFileTypeByFilename(dateiablage.DateiName);
      }

      return dateiablage;
   }

   /**
    * Loads a Dateiablage object by local id, including the hash column but without the file content.
    */
   public final Dateiablage loadMetadataById(final Integer id)
   {
      Dateiablage dateiablage;

      // Searches only the local _id; this method has no ext_id variant.
      final String selection = BaseColumns._ID + "=?";
      final String[] selectionArgs =
      { id + "" };
      Cursor c = null; // Declare cursor out of function scope (try..catch..finally) to
                        // close it later again.
      try
      {
         // COLUMNS_WITH_HASH leaves out the file column, so the blob is never read here.
         c = getDatabase().query(TABLE_NAME, COLUMNS_WITH_HASH, selection, selectionArgs, null, null, null);
         // A null or empty cursor returns null at once; the finally block still closes a non-null
         // cursor.
         if (c != null && c.getCount() != 0)
         {
            c.moveToFirst();
            try
            {
               // Only the first matching row is used, and any exception while mapping it becomes a
               // null result instead of propagating.
               dateiablage = fromCursorWithHash(c);
            }
            catch (final Exception e)
            {
               dateiablage = null;
            }
         }
         else
         {
            // ID nicht in Tabelle vorhanden.
            return null;
         }
      }
      finally
      {
         if (c != null)
         {
            c.close();
         }
      }
      // set file type info for supported file types
      if(dateiablage!=null && DateiablageSupportedFileType.isFileTypeSupported(dateiablage.DateiName)){
         dateiablage.FileTypeInfo = DateiablageSupportedFileType.getSupportedFileTypeByFilename(dateiablage.DateiName);
      }
      return dateiablage;
   }

   /**
    * Loads a Dateiablage object containing all metadata but without the hash and the blob content.
    * Searches by the server id (ext_id) if onlyForeignKeys is set, otherwise by the local id (_id).
    *
    * @param searchTerm the value to search for - either local (_id) or global (ext_id) id
    * @return dateiablage object if it could be found. Otherwise null
    */
    public final Dateiablage loadMetadata(final Integer searchTerm, final boolean onlyForeignKeys)
    {
       Dateiablage dateiablage;

       final String selection;
       // ext_id holds the server id and _id the local one; the same Integer is bound to whichever
       // is chosen.
       if(onlyForeignKeys)
       {
          selection = "ext_id" + "=?";
       }else{
          selection = BaseColumns._ID + "=?";
       }

       final String[] selectionArgs =
       {
               searchTerm + ""
       };

       Cursor c = null; // Declare cursor out of function scope (try..catch..finally) to close it later again.
       try
       {
         // Neither hash nor file is fetched, so the row read here stays small whatever the file
         // size.
         c = getDatabase().query(TABLE_NAME, COLUMNS_NO_HASH_NO_FILE, selection, selectionArgs, null, null, null);
         if (c != null && c.getCount() != 0)
         {
           c.moveToFirst();
           try
           {
             // A mapping exception yields null, which loadWithFileContent treats as not found.
             dateiablage = fromCursorNoFile(c);
           }
           catch (final Exception e)
           {
              dateiablage = null;
           }
         }
         else
         {
           // ID nicht in Tabelle vorhanden.
           return null;
         }
       }
       finally
       {
         if (c != null)
         {
           c.close();
         }
       }

       // set file type info for supported file types
       if(dateiablage!=null && DateiablageSupportedFileType.isFileTypeSupported(dateiablage.DateiName)){
          dateiablage.FileTypeInfo = DateiablageSupportedFileType.getSupportedFileTypeByFilename(dateiablage.DateiName);
       }

       return dateiablage;
    }


   /**
    * Expects a cursor whose columns follow COLUMNS_FULL order, including the blob at 6 and the
    * hash at 7; a shorter projection would shift every later read.
    */
   @Override
   public final Object toObject(final Cursor cursor)
   {
      final Dateiablage dateiablage = new Dateiablage();

      dateiablage.externalId = cursor.getInt(0); // _id
      dateiablage.ext_id = DaoHelper.getLong(cursor, 1); // ext_id (Id vom Server!)
      dateiablage.DateiName = cursor.getString(2); // dateiname
      dateiablage.DateiDatum = DaoHelper.getMyDateTime(cursor, 3); // datei_datum
      dateiablage.Systemzeit = DaoHelper.getMyDateTime(cursor, 4); // systemzeit
      dateiablage.DateiPruefSumme = cursor.getString(5); // pruefsumme
      // Here the whole BLOB is read as one cursor value, unlike the chunked path in
      // loadWithFileContent.
      dateiablage.File = DaoHelper.getBlob(cursor, 6); // blob
      dateiablage.Inhalt = cursor.getString(7); // hash
      dateiablage.DateiablageOrdnerId = DaoHelper.getInteger(cursor, 8); // dateiablage_typ_ref
      dateiablage.ZielIndex1 = DaoHelper.getInteger(cursor, 9); // ziel_index_1
      dateiablage.ZielIndex2 = DaoHelper.getInteger(cursor, 10);// ziel_index_2
      dateiablage.ZielIndex3 = DaoHelper.getInteger(cursor, 11); // ziel_index_3
      dateiablage.ZielTabelle1 = DaoHelper.getInteger(cursor, 12); // ziel_tabelle_1
      dateiablage.ZielTabelle2 = DaoHelper.getInteger(cursor, 13);// ziel_tabelle_2
      dateiablage.ZielTabelle3 = DaoHelper.getInteger(cursor, 14);// ziel_tabelle_3
      dateiablage.ErstelltVon = DaoHelper.getString(cursor, 15); // erstelltVon
      dateiablage.ModFlag = cursor.getInt(16); // modStatus
      dateiablage.Sperrdatum = DaoHelper.getMyDateTime(cursor, 17); // sperrdatum
      dateiablage.IsUnterschrieben = DaoHelper.getBoolean(cursor, 18);// isUnterschrieben
      dateiablage.VorlageId = DaoHelper.getInteger(cursor, 19);// vorlageId

      dateiablage.GeaendertDatum = DaoHelper.getMyDateTime(cursor, 20);
      dateiablage.GeaendertVon = DaoHelper.getString(cursor, 21);
      return dateiablage;
   }

   /**
    * Builds values for every column, including _id taken from externalId; the file is put with
    * ContentValues.put directly, not through DaoHelper.
    */
   @Override
   public final ContentValues toContentValues(final ObjectDB objectDB)
   {
      final Dateiablage dbObject = (Dateiablage) objectDB;
      ContentValues contentValues = new ContentValues();

      DaoHelper.putValue(contentValues, BaseColumns._ID, dbObject.externalId);
      DaoHelper.putValue(contentValues, "ext_id", dbObject.ext_id); // Id vom Server!
      DaoHelper.putValue(contentValues, COL_Dateiname, dbObject.DateiName);
      DaoHelper.putValue(contentValues, COL_DateiDatum, dbObject.DateiDatum);
      DaoHelper.putValue(contentValues, COL_Systemzeit, dbObject.Systemzeit);
      DaoHelper.putValue(contentValues, COL_DateiPruefSumme, dbObject.DateiPruefSumme);
      contentValues.put(COL_File, dbObject.File);
      DaoHelper.putValue(contentValues, COL_Hash, dbObject.Inhalt);
      DaoHelper.putValue(contentValues, COL_DateiablageTyp, dbObject.DateiablageOrdnerId);
      DaoHelper.putValue(contentValues, COL_ZielIndex1, dbObject.ZielIndex1);
      DaoHelper.putValue(contentValues, COL_ZielIndex2, dbObject.ZielIndex2);
      DaoHelper.putValue(contentValues, COL_ZielIndex3, dbObject.ZielIndex3);
      DaoHelper.putValue(contentValues, COL_ZielTabelle1, dbObject.ZielTabelle1);
      DaoHelper.putValue(contentValues, COL_ZielTabelle2, dbObject.ZielTabelle2);
      DaoHelper.putValue(contentValues, COL_ZielTabelle3, dbObject.ZielTabelle3);
      DaoHelper.putValue(contentValues, COL_ErstelltVon, dbObject.ErstelltVon);
      // ModFlag goes into the TEXT column mod_status, and the readers get it back with getInt.
      DaoHelper.putValue(contentValues, "mod_status", dbObject.ModFlag);
      DaoHelper.putValue(contentValues, COL_SperrDatum, dbObject.Sperrdatum);
      DaoHelper.putValue(contentValues, COL_IsUnterschrieben, dbObject.IsUnterschrieben);
      DaoHelper.putValue(contentValues, COL_VorlageId, dbObject.VorlageId);
      DaoHelper.putValue(contentValues, COL_GeaendertDatum, dbObject.GeaendertDatum);
      DaoHelper.putValue(contentValues, COL_GeaendertVon, dbObject.GeaendertVon);
      return contentValues;
   }

   // Returns the length of the stored file, used to read the blob in chunks.
   private static final String BLOB_SIZE_QUERY = "SELECT length(" + COL_File + ") FROM "
           + TABLE_NAME + " WHERE " + BaseColumns._ID + "=?";
   /**
    * The same byte-count query keyed by the server id, chosen when onlyForeignKeys is true.
    */
   private static final String BLOB_SIZE_QUERY_EXT = "SELECT length(" + COL_File + ") FROM "
           + TABLE_NAME + " WHERE " + "ext_id" + "=?";
}
