package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import backend.BlobStore;

import com.sun.net.httpserver.HttpServer;

import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The database upload for support as the app info's button opens it: the chosen databases are
 * zipped and uploaded as a block blob to the storage URL entered (the stand-in blob store); a
 * database unticked is left out.
 */
public class DatabaseUploadTest extends SettingsTestBase {

    @Test
    public void theDatabasesAreUploadedToTheStorageUrl() throws Exception {
        File blobs = temp.newFolder("blobs");
        HttpServer store = BlobStore.start(0, blobs);
        try {
            AppInfo info = openAppInfo();
            DatabaseUpload upload = openFrom(info, R.id.app_info_databaseupload, DatabaseUpload.class);
            assertTrue("all databases are chosen", upload.mainDbCheckBox.getChecked() && upload.userSettingDbCheckBox.getChecked());
            // the user settings are left out by a finger on their checkbox, beside its label
            assertTrue(sized(upload.userSettingDbTextView).getText().toString().startsWith(upload.getString(R.string.usersetting_db)));
            tap(upload.userSettingDbCheckBox);
            assertFalse(upload.userSettingDbCheckBox.getChecked());

            ConfigurationAssistTest.enter(upload, R.id.database_edit_server, "http://127.0.0.1:" + store.getAddress().getPort()
                    + "/https://storage-account.example/upload?se=2099-12-31&sig=local");
            sized(upload.findViewById(R.id.bottombar_button_right)).performClick();
            assertFalse("the form gives way to the progress", upload.userSettingDbCheckBox.isShown());
            ConfigurationAssistTest.waitFor(() -> ShadowDialog.getLatestDialog() != null, 120000);

            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(dialog);
            assertEquals(upload.getString(R.string.upload_successful), shadowOf(dialog).getTitle().toString());
            File[] uploaded = blobs.listFiles((dir, name) -> name.startsWith("mobile_db_") && name.endsWith(".Zip"));
            assertEquals(1, uploaded.length);
            try (ZipFile zip = new ZipFile(uploaded[0])) {
                assertEquals("the five databases left chosen", 5, zip.size());
                assertNull("without the user settings", zip.getEntry("vivendimobil_user_settings.db"));
            }
        } finally {
            store.stop(0);
        }
    }
}
