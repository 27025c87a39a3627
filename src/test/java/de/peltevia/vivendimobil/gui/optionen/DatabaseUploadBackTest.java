package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Back leaves the database upload while a keyboard user has the focus on one of its checkboxes
 * (MyCheckBox consumed every key-up, so back was lost). Its own class: the app starts once per JVM.
 */
public class DatabaseUploadBackTest extends SettingsTestBase {
    @Test
    public void backLeavesTheScreenWhileACheckboxHasTheFocus() throws Exception {
        DatabaseUpload upload = openFrom(openAppInfo(), R.id.app_info_databaseupload, DatabaseUpload.class);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        assertTrue(sized(upload.mainDbCheckBox).requestFocus());
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("the screen closes", upload.isFinishing());
    }
}
