/*
 * Opens the encrypted document-storage database through a lazily created singleton and migrates
 * its schema step by step when an older version is found on disk. Each migration block runs when
 * the stored version is below its number, so a database at version 3 runs the blocks for 4 through
 * 11 in order, and later blocks depend on tables and columns that earlier ones made. Any real
 * upgrade first calls markSyncAfterDbUpdate. deleteAndReset drops the singleton, so the next
 * getInstance call builds a fresh helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class DateiablageDatabaseHelper extends EncryptedDbHelper {
    public static final String DATABASE_NAME = "vivendimobil_dateiablage.db";
    /**
     * The shared helper, created by getInstance and cleared by deleteAndReset. It is null until
     * the first getInstance call and again after each reset.
     */
    public static DateiablageDatabaseHelper instance;

    public DateiablageDatabaseHelper(Context context, String databaseName, int version, Class<?> cls) {
        super(context, databaseName, version, cls);
    }

    /**
     * Both the static synchronized modifier and the inner block lock the class object, so the null
     * check and the creation happen under one lock and concurrent callers get the same helper. If
     * the global application context is not yet set, an IllegalArgumentException is thrown and
     * nothing is stored, so a later call can try again.
     */
    public static synchronized DateiablageDatabaseHelper getInstance() {
        DateiablageDatabaseHelper dateiablageDatabaseHelper;
        synchronized (DateiablageDatabaseHelper.class) {
            if (instance == null) {
                Context context = Global.appContext;
                if (context == null) {
                    throw new IllegalArgumentException("Context nicht vorhanden (null)");
                }
                // Version 11 must match the highest "oldVersion < N" step in onUpgrade. Raising it needs a
                // matching new block.
                instance = new DateiablageDatabaseHelper(context, DATABASE_NAME, 11, DaoHolderDateiablage.class);
            }
            dateiablageDatabaseHelper = instance;
        }
        return dateiablageDatabaseHelper;
    }

    @Override
    public final void deleteAndReset() {
        // The parent reset runs first and the singleton is cleared afterwards, so the next
        // getInstance builds a new helper instead of handing out this one.
        super.deleteAndReset();
        instance = null;
    }

    @Override
    public final String getDatabaseName() {
        return DATABASE_NAME;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // A call where oldVersion is not below newVersion changes nothing, and
        // markSyncAfterDbUpdate is not called either.
        if (oldVersion < newVersion) {
            EncryptedDbHelper.markSyncAfterDbUpdate();
            Cursor cursor = null;
            // A version 1 database gets the extra dateiablage columns plus two new tables. Each
            // TaskHandler collects column definitions in its StringBuilder payload, which
            // createTable receives as the column list.
            if (oldVersion < 2) {
                addIntegerColumn(sQLiteDatabase, "dateiablage", "dateiablage_typ_ref");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_index_1");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_index_2");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_index_3");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_tabelle_1");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_tabelle_2");
                addIntegerColumn(sQLiteDatabase, "dateiablage", "ziel_tabelle_3");
                addTextColumnWithDefault(sQLiteDatabase, "dateiablage", "erstellt_von", null);
                addTextColumnWithDefault(sQLiteDatabase, "dateiablage", "mod_status", null);
                TaskHandler builder = new TaskHandler(7);
                builder.addIdColumn();
                builder.addIntegerColumn("ext_id");
                builder.addTextColumn("bezeichnung");
                builder.addIntegerColumn("max_size");
                builder.addTextColumn("datei_endung");
                builder.addIntegerColumn("rechte_level");
                builder.addTextColumn("beschreibung");
                createTable(sQLiteDatabase, "dateiablage_ordner", ((StringBuilder) builder.payload).toString());
                TaskHandler builder2 = new TaskHandler(7);
                builder2.addIdColumn();
                builder2.addIntegerColumn("ext_id");
                builder2.addIntegerColumn("klient_ref");
                builder2.addTextColumn("dokument_name");
                builder2.addIntegerColumn("dateiablage_ref");
                builder2.addIntegerColumn("dateiordner_ref");
                builder2.addTextColumn("detail");
                builder2.addIntegerColumn("ziel_ref");
                builder2.addIntegerColumn("art");
                createTable(sQLiteDatabase, "klient_dokument_verknuepfung", ((StringBuilder) builder2.payload).toString());
            }
            // The blocks from here on alter dateiablage_ordner, which the version 2 step created,
            // so they rely on running after it.
            if (oldVersion < 3) {
                addIntegerColumn(sQLiteDatabase, "dateiablage_ordner", "parent_id");
                addIntegerColumn(sQLiteDatabase, "dateiablage_ordner", "is_sperrfrist");
                addIntegerColumn(sQLiteDatabase, "dateiablage_ordner", "sperrfrist");
                addTextColumnWithDefault(sQLiteDatabase, "dateiablage", "sperrdatum", null);
            }
            if (oldVersion < 4) {
                addIntegerColumn(sQLiteDatabase, "dateiablage_ordner", "ziel_anwendung");
            }
            if (oldVersion < 5) {
                addIntegerColumn(sQLiteDatabase, "dateiablage_ordner", "reihenfolge");
            }
            // Unlike the plain integer additions, this column gets a default of 0, so existing
            // folder rows hold a defined value.
            if (oldVersion < 6) {
                addIntegerColumnWithDefault(sQLiteDatabase, "dateiablage_ordner", "RechteGruppen", 0);
            }
            // Creates the template table and links dateiablage rows to it through vorlageId. The
            // new IsUnterschrieben column starts at 0 for existing rows.
            if (oldVersion < 7) {
                TaskHandler builder3 = new TaskHandler(7);
                builder3.addIdColumn();
                builder3.addIntegerColumn("ext_id");
                builder3.addTextColumn("mod_status");
                builder3.addTextColumn("DateiName");
                builder3.addTextColumn("Beschreibung");
                builder3.addTextColumn("Speicherort");
                builder3.addIntegerColumn("Merkmale");
                builder3.addIntegerColumn("Schnellauswahl");
                builder3.addIntegerColumn("Verlegung");
                builder3.addIntegerColumn("DateiablageOrdnerId");
                builder3.addIntegerColumn("BenutzerId");
                builder3.addIntegerColumn("Reihenfolge");
                builder3.addIntegerColumn("IsSpeichern");
                builder3.addTextColumn("bild_pruef_summe");
                builder3.appendBlobColumn("file");
                builder3.addTextColumn("hash");
                createTable(sQLiteDatabase, "dateiablage_vorlage", ((StringBuilder) builder3.payload).toString());
                addIntegerColumn(sQLiteDatabase, "dateiablage", "vorlageId");
                addIntegerColumnWithDefault(sQLiteDatabase, "dateiablage", "IsUnterschrieben", 0);
            }
            if (oldVersion < 8) {
                // The pdf cache directory itself is deleted only after deleting its contents
                // reports success.
                if (AppFileUtils.deleteDirectoryContents(Global.appContext.getExternalCacheDir().getPath() + "//pdf")) {
                    AppFileUtils.deleteFile(Global.appContext, Global.appContext.getExternalCacheDir().getPath() + "//pdf");
                }
                // Sets the checksum, file blob and hash of every template row to null in the table
                // created by the version 7 step.
                setColumnValue(sQLiteDatabase, "dateiablage_vorlage", "bild_pruef_summe", null);
                setColumnValue(sQLiteDatabase, "dateiablage_vorlage", "file", null);
                setColumnValue(sQLiteDatabase, "dateiablage_vorlage", "hash", null);
            }
            if (oldVersion < 9) {
                addTextColumnWithDefault(sQLiteDatabase, "dateiablage", "geaendertDatum", null);
                addTextColumnWithDefault(sQLiteDatabase, "dateiablage", "geaendertVon", null);
            }
            if (oldVersion < 10) {
                addIntegerColumn(sQLiteDatabase, "verknuepfte_dokumente", "klient_ref");
            }
            if (oldVersion < 11) {
                // Point document links at the current klient ids; links without a match are removed.
                SparseIntArray klientIdMap = DaoHolderMain.klientDao.getIdMap(false);
                // Maps each link row's _id to its stored klient_ref. The map is filled completely
                // and the cursor closed before any write starts.
                SparseIntArray sparseIntArray = new SparseIntArray();
                try {
                    cursor = sQLiteDatabase.query("klient_dokument_verknuepfung", new String[]{"_id", "klient_ref"}, null, null, null, null, null);
                    // A null cursor or an empty table leaves the map empty, and the rewrite loop
                    // below then does nothing.
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            sparseIntArray.put(cursor.getInt(0), cursor.getInt(1));
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                try {
                    // All updates and deletes run in one transaction. If any statement throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back every
                    // change made in this step.
                    sQLiteDatabase.beginTransaction();
                    for (int i3 = 0; i3 < sparseIntArray.size(); i3++) {
                        int keyAt = sparseIntArray.keyAt(i3);
                        // Example: a row with _id 5 and klient_ref 12 is updated to klient_ref 40
                        // when the map holds 12 to 40. If 12 is missing, get returns 0 and the row
                        // is deleted.
                        int newKlientId = klientIdMap.get(sparseIntArray.valueAt(i3));
                        if (newKlientId <= 0) {
                            sQLiteDatabase.delete("klient_dokument_verknuepfung", "_id=?", new String[]{String.valueOf(keyAt)});
                        } else {
                            sQLiteDatabase.execSQL("UPDATE klient_dokument_verknuepfung SET klient_ref = ? WHERE _id = ?", new Object[]{Integer.valueOf(newKlientId), Integer.valueOf(keyAt)});
                        }
                    }
                    sQLiteDatabase.setTransactionSuccessful();
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            }
        }
    }
}
