/*
 * Opens the SQLCipher-encrypted user-settings database as a lazily created, process-wide instance
 * at schema version 6. onUpgrade applies numbered steps cumulatively, and deleteAndReset drops the
 * shared instance so that the next getInstance opens a fresh one.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderUserSettings;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class UserSettingsDatabase extends EncryptedDbHelper {

    public static UserSettingsDatabase instance;

    private static final String DATABASE_NAME = "vivendimobil_user_settings.db";

    /**
     * synchronized so that two threads racing on the first call still create a single instance;
     * Global.appContext must be set first, otherwise IllegalArgumentException is thrown.
     */
    public synchronized static UserSettingsDatabase getInstance() {
        if (instance == null) {
            Context context = Global.appContext;
            if (context == null) {
                throw new IllegalArgumentException("Context" + "nicht vorhanden (null)");
            }
            instance = new UserSettingsDatabase(context, DATABASE_NAME, 6, DaoHolderUserSettings.class);
        }
        return instance;
    }

    public UserSettingsDatabase(Context context, String databaseName, int dbVersion, Class daoHolderClass) {
        super(context, databaseName, dbVersion, daoHolderClass);
    }

    @Override
    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    @Override
    public void deleteAndReset() {
        super.deleteAndReset();
        // Without clearing it, getInstance would keep handing out the helper of the deleted
        // database.
        instance = null;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step checks oldVersion alone, so upgrading from 2 to 6 runs all four steps in
        // order, while 4 to 6 runs only the last two.
        if (oldVersion < newVersion) {
            // Flags a sync before any step runs, on every real upgrade.
            markSyncAfterDbUpdate();

            if (oldVersion < 3) {
                db.execSQL("DELETE FROM user_setting where type = " + UserSetting.UserSettingType.MassnahmenFilter.getId());
            }

            if (oldVersion < 4) {
                db.execSQL("DELETE FROM user_setting where type = " + UserSetting.UserSettingType.Theme.getId());
            }

            if (oldVersion < 5) {
                TaskHandler table = new TaskHandler(7);
                table.addIdColumn();
                table.addIntegerColumn("ext_id");
                table.addIntegerColumn("user_id");
                table.addIntegerColumn("type");
                table.addIntegerColumn("button_id");
                table.addIntegerColumn("sort_index");
                table.addIntegerColumn("is_favourite");

                // The column definitions collected in table.payload become the table definition
                // text.
                createTable(db, "user_setting_dashboard", ((StringBuilder) table.payload).toString());
            }

            if (oldVersion < 6) {
                TaskHandler table = new TaskHandler(7);
                table.addIdColumn();
                table.addIntegerColumn("ext_id");
                table.addIntegerColumn("user_id");
                table.addIntegerColumn("klient_Id");

                createTable(db, "user_setting_klient_favoriten", ((StringBuilder) table.payload).toString());
            }
        }
    }
}
