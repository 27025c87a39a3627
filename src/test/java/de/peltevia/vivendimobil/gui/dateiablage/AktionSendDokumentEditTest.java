package de.peltevia.vivendimobil.gui.dateiablage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending a document by mail: the card "Dokumente" lists Albers' synced document; its menu
 * "Senden" (option 189) opens AktionSendDokumentEdit with the document attached; a recipient and a subject are
 * typed and the mail is sent at once (POST Email with the document).
 */
public class AktionSendDokumentEditTest extends KlientAkteTestBase {

    @Test
    public void aDocumentIsSentByMail() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientDokumente list = openCard(dashboard, R.id.klient_stammdaten_dokumente, KlientDokumente.class);
        list.onRefresh();
        runUntil("the client's documents are fetched", () -> list.listAdapter != null && list.listAdapter.getCount() > 0);
        // the row's menu offers "Senden" (option 189)
        KlientDokumenteTest.pressMenu(row(list.getListView(), 0).findViewById(R.id.detail), R.id.klient_dateiablage_context_menu_send);
        AktionSendDokumentEdit edit = openStarted(list, AktionSendDokumentEdit.class);
        assertTrue(edit._dokumente.getText().toString(), edit._selectedDocumentIds.size() == 1);
        edit._empfaenger.setText("hausarzt@example.org");
        edit._betreff.setText("Wundverlauf Albers");
        edit.onClickBottomButtonRight(null);
        String sent = edit.getString(R.string.toast_send_success);
        runUntil("the mail is sent", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return sent.equals(ShadowToast.getTextOfLatestToast());
        });

        JsonArray posted = backend.getPosted("Email");
        assertEquals(1, posted.size());
        JsonObject mail = posted.get(0).getAsJsonObject();
        assertEquals("hausarzt@example.org", mail.get("Empfaenger").getAsString());
        assertEquals("Wundverlauf Albers", mail.get("Betreff").getAsString());
        assertEquals(101, mail.get("KlientId").getAsInt());
        assertEquals(1, mail.getAsJsonArray("DokumentIds").size());
    }
}
