package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * A script for the main database given as version 380 while its users' table already holds the
 * columns that the upgrade to 381 adds: the upgrade fails at every start, and the import reports
 * the error instead of its success.
 */
public class DatabaseScriptUpgradeFailureTest extends SettingsTestBase {

    @Test
    public void aFailedUpgradeIsReported() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        pressDashboardEntry(dashboard, R.id.mainfrm_action_info);
        AppInfo info = openStarted(dashboard, AppInfo.class);
        File script = new File(temp.newFolder("scripts"), "vivendimobil.db.sql");
        Files.write(script.toPath(), "CREATE TABLE script_probe (id INTEGER);\n".getBytes(StandardCharsets.UTF_8));

        DatabaseScriptPicker picker = openFrom(info, R.id.app_info_databaseimport, DatabaseScriptPicker.class);
        picker.handleActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(script)));
        // the script's database version, typed into its row
        EditText version = picker.findViewById(R.id.dbversion);
        version.setText("380");

        ConfigurationAssistTest.press(picker, R.string.test_database_script_import_confirm);
        runUntil("the import ended", () -> ShadowToast.getLatestToast() != null);
        assertEquals(0, DatabaseScriptPickerTest.probeRows());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Fehler beim SQL-Import"));
    }
}
