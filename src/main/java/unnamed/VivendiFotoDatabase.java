/*
 * Provides a single, lazily created encrypted photo database and upgrades its schema step by step.
 * getInstance builds it on first use from the global application context, and deleteAndReset
 * clears the instance so the next getInstance call builds a new one. onUpgrade applies, in order,
 * every migration whose threshold lies above the stored version, so a database at any older
 * version reaches version 9 in one pass.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class VivendiFotoDatabase extends EncryptedDbHelper {
    public static VivendiFotoDatabase instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. It throws
     * IllegalArgumentException while the global context is still null, and later calls retry.
     */
    public static synchronized VivendiFotoDatabase getInstance() {
        if (instance == null) {
            Context context = Global.appContext;
            if (context != null) {
                // Version 9 matches the highest threshold in onUpgrade. Raising it without adding
                // a step would bump the version but leave the schema unchanged.
                instance = new VivendiFotoDatabase(context, "vivendimobil_foto.db", 9, DaoHolderFoto.class);
            } else {
                throw new IllegalArgumentException("Contextnicht vorhanden (null)");
            }
        }
        return instance;
    }

    @Override
    public final void deleteAndReset() {
        super.deleteAndReset();
        // Cleared after the parent reset, so a later getInstance opens a new helper instead of
        // returning the reset one.
        instance = null;
    }

    @Override
    public final String getDatabaseName() {
        return "vivendimobil_foto.db";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Equal versions and downgrades skip everything, including the sync flag.
        if (oldVersion < newVersion) {
            EncryptedDbHelper.markSyncAfterDbUpdate();
            // The steps are cumulative. An upgrade from 3 runs the steps for below 4, 5, 7, 8 and
            // 9 in that order, and there is no step for 6.
            if (oldVersion < 2) {
                db.execSQL("CREATE TABLE wund_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, Systemzeit TEXT, BildPruefSumme TEXT, Picture BLOB)");
            }
            if (oldVersion < 3) {
                db.execSQL("CREATE TABLE klient_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, KlientExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)");
            }
            if (oldVersion < 4) {
                db.execSQL("CREATE TABLE benutzer_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, MitarbeiterExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)");
            }
            if (oldVersion < 5) {
                // The step for version 5 recreates both tables with the same columns and discards
                // their rows. From version 2 or 3, the tables created just above are therefore
                // dropped again at once.
                db.execSQL("DROP TABLE IF EXISTS klient_foto");
                db.execSQL("CREATE TABLE klient_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, KlientExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)");
                db.execSQL("DROP TABLE IF EXISTS benutzer_foto");
                db.execSQL("CREATE TABLE benutzer_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, MitarbeiterExternId INTEGER, Systemzeit TEXT, Hdz TEXT, HashKey TEXT, mod_status TEXT, Picture BLOB)");
            }
            // From version 6 or lower, ICD and ModStatus are created here and then dropped by the
            // next step, so no upgrade that passes version 8 ends with them.
            if (oldVersion < 7) {
                db.execSQL("CREATE TABLE ICD (_id INTEGER PRIMARY KEY, ext_id INTEGER, code TEXT, diagnose TEXT, istGruppe INTEGER, parentId INTEGER)");
                db.execSQL("CREATE TABLE ModStatus (_id INTEGER PRIMARY KEY AUTOINCREMENT, Vorgang INTEGER, Datum TEXT)");
            }
            if (oldVersion < 8) {
                db.execSQL("DROP TABLE IF EXISTS ICD");
                db.execSQL("DROP TABLE IF EXISTS ModStatus");
            }
            if (oldVersion < 9) {
                // Columns are added to the builder's payload in order: id, ext_id, artikel_id,
                // picture and mod_status. createTable then receives that text for menue_plan_bild.
                TaskHandler taskHandler = new TaskHandler(7);
                taskHandler.addIdColumn();
                taskHandler.addIntegerColumn("ext_id");
                taskHandler.addIntegerColumn("artikel_id");
                taskHandler.appendBlobColumn("picture");
                taskHandler.addTextColumn("mod_status");
                createTable(db, "menue_plan_bild", ((StringBuilder) taskHandler.payload).toString());
            }
        }
    }

    public VivendiFotoDatabase(Context context, String str, int version, Class cls) {
        super(context, str, version, cls);
    }
}
