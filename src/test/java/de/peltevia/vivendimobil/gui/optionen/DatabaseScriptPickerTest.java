package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.VivendimobilDatabase;

/**
 * The SQL script import for tests and support (the app info's button on emulators): a script file
 * picked for the main database ("vivendimobil.db.sql") is run on it statement by statement.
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
        AppInfo info = openAppInfo();
        File script = new File(temp.newFolder("scripts"), "vivendimobil.db.sql");
        Files.write(script.toPath(), ("CREATE TABLE script_probe (id INTEGER, text TEXT);\n"
                + "INSERT INTO script_probe VALUES (1, 'a;b');\n"
                + "INSERT INTO script_probe VALUES (2, 'c');\n").getBytes(StandardCharsets.UTF_8));

        // as the app info's button opens it
        DatabaseScriptPicker picker = Robolectric.buildActivity(DatabaseScriptPicker.class, new Intent(info, DatabaseScriptPicker.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the file the document picker returns
        picker.handleActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(script)));
        assertEquals(1, picker.scriptAdapter.items.size());

        ConfigurationAssistTest.press(picker, R.string.test_database_script_import_confirm);
        runUntil("the script ran", () -> probeRows() == 2);
    }
}
