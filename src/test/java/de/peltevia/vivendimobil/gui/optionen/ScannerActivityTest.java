package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The camera scan as the database upload's barcode icon opens it (9001): the scanner reads QR
 * codes, hands the first code its analyser reports back, and the upload takes it as its address.
 */
public class ScannerActivityTest extends SettingsTestBase {

    @Test
    public void theScannedCodeBecomesTheUploadAddress() throws Exception {
        // the manifest's ML Kit start provider, which the system creates with the app (Robolectric does not)
        Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class, "de.peltevia.vivendimobil5.mlkitinitprovider");
        AppInfo info = openAppInfo();
        DatabaseUpload upload = openFrom(info, R.id.app_info_databaseupload, DatabaseUpload.class);

        // the barcode icon's action, as setEndIconAction hands it to the field's end icon
        new unnamed.UiActionRunnable(upload, 6).run();
        Intent scan = awaitStarted(upload, ScannerActivity.class);
        assertEquals(OcrType.QRCODE, scan.getSerializableExtra("IN_PARAM_OCR_TYPE"));
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the camera's analyser decodes a QR code (the camera itself is a device the test has not)
        String code = "https://storage-account.example/upload?se=2099-12-31&sig=qr";
        scanner.analyzer.getLiveData().setValue(code);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        handBack(upload, scan, scanner);
        assertEquals(code, upload.serverPicker.getText());
    }
}
