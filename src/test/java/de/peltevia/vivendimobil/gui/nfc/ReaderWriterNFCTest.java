package de.peltevia.vivendimobil.gui.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The NFC screen as the dashboard's "NFC" action opens it: writing a tag without a client is
 * refused, and the client chosen for writing gives the id the tag is written with (the client's
 * server id).
 */
public class ReaderWriterNFCTest extends KlientTestBase {

    @Test
    public void writingNeedsAClientWhoseIdIsWritten() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_nfc);
        ReaderWriterNFC nfc = openStarted(dashboard, ReaderWriterNFC.class);

        // the write section stands below the read section: pressed where the screen scrolls to it
        sized(nfc.writeTagButton.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nfc.getString(R.string.nfc_reader_writer_klient), nfc.writeKlientSpinner.errorText);
        assertFalse(nfc.writeConfirmDialog.isShowing());

        // the client spinner opens the client list to choose from
        sized(nfc.writeKlientSpinner.editText).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(nfc).getNextStartedActivityForResult();
        ChooseKlient clients = startedForResult(opened, ChooseKlient.class);
        int row = positionOf(clients, "Albers");
        clients.getListView().performItemClick(null, row, clients.getListView().getItemIdAtPosition(row));
        handBack(nfc, opened.intent, clients);
        assertEquals("101", nfc.writeTagIdPicker.getText());
        assertEquals("Albers, Anna", nfc.writeKlientSpinner.getText());
    }
}
