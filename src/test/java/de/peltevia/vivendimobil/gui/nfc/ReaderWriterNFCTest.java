package de.peltevia.vivendimobil.gui.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;

/**
 * The NFC screen as the dashboard's "NFC" action opens it: writing a tag without a client is
 * refused, and the client chosen for writing gives the id the tag is written with (the client's
 * server id).
 */
public class ReaderWriterNFCTest extends KlientTestBase {

    @Test
    public void writingNeedsAClientWhoseIdIsWritten() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        dashboard.onViewClicked(R.id.mainfrm_action_nfc);
        ReaderWriterNFC nfc = openStarted(dashboard, ReaderWriterNFC.class);

        nfc.writeTagButton.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nfc.getString(R.string.nfc_reader_writer_klient), nfc.writeKlientSpinner.errorText);
        assertFalse(nfc.writeConfirmDialog.isShowing());

        // the client list (3425) returns the chosen client's local id
        Intent chosen = new Intent().putExtra("OUT_PARAM_CHOOSED_ID", AppServices.klientRepo.getLocalId(101));
        nfc.onActivityResultReceived(3425, Activity.RESULT_OK, chosen);
        assertEquals("101", nfc.writeTagIdPicker.getText());
        assertEquals("Albers, Anna", nfc.writeKlientSpinner.getText());
    }
}
