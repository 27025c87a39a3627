package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import unnamed.VivendimobilDatabase;

/**
 * The SQL script import for tests and support (the app info's button on emulators): a script file
 * picked for the main database ("vivendimobil.db.sql") is run on it statement by statement (a text
 * ending in a backslash among them), and the screen reports the import and closes.
 */
public class DatabaseScriptPickerTest extends SettingsTestBase {

    static int probeRows() {
        try (Cursor cursor = VivendimobilDatabase.getInstance().getDatabase()
                .rawQuery("SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{"script_probe"})) {
            cursor.moveToFirst();
            if (cursor.getInt(0) == 0) return -1;
        }
        try (Cursor cursor = VivendimobilDatabase.getInstance().getDatabase().rawQuery("SELECT count(*) FROM script_probe", new String[0])) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void thePickedScriptRunsOnItsDatabase() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        // the app info offers its button on an emulator
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        pressDashboardEntry(dashboard, R.id.mainfrm_action_info);
        AppInfo info = openStarted(dashboard, AppInfo.class);
        File script = new File(temp.newFolder("scripts"), "vivendimobil.db.sql");
        Files.write(script.toPath(), ("CREATE TABLE script_probe (id INTEGER, text TEXT);\n"
                + "INSERT INTO script_probe VALUES (1, 'a;b');\n"
                // a folder ending in a backslash is a plain text to SQLite
                + "INSERT INTO script_probe VALUES (3, 'C:\\Daten\\');\n"
                + "INSERT INTO script_probe VALUES (2, 'c');\n").getBytes(StandardCharsets.UTF_8));

        DatabaseScriptPicker picker = openFrom(info, R.id.app_info_databaseimport, DatabaseScriptPicker.class);
        // the file the document picker returns
        picker.handleActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(script)));
        assertEquals(1, picker.scriptAdapter.items.size());

        ConfigurationAssistTest.press(picker, R.string.test_database_script_import_confirm);
        runUntil("the import ended", picker::isFinishing);
        assertEquals(3, probeRows());
        assertEquals("Alle Skripte erfolgreich importiert!", ShadowToast.getTextOfLatestToast());
    }
}
