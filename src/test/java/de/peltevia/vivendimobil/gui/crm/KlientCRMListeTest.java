package de.peltevia.vivendimobil.gui.crm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.SyncType;

/**
 * CRM contact log: the card "CRM" fetches and lists the client's open contact; a contact recorded
 * through the edit screen's content tab is listed and the post sync sends it to POST CRMKontakt.
 */
public class KlientCRMListeTest extends KlientAkteTestBase {

    @Test
    public void aContactRecordedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientCRMListe list = openCard(dashboard, R.id.klient_stammdaten_crm, KlientCRMListe.class);
        // the empty list fetches the client's contacts (GET crmkontakt)
        runUntil("the contacts are fetched", () -> list.listAdapter.getCount() > 0);
        assertEquals("the synced open contact", 1, list.listAdapter.getCount());

        list.onSpeedDialDetached();
        CRMKontakteEdit edit = openStarted(list, CRMKontakteEdit.class);
        CRMKontakteEditInhalt inhalt = edit.pagerAdapter.getFragmentAs(edit.inhaltPageIndex, CRMKontakteEditInhalt.class);
        inhalt.betreffView.setText("Hausbesuch vereinbart");
        inhalt.inhaltView.setText("Termin am Montag mit dem Sohn.");
        edit.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, edit);
        assertEquals("both open contacts listed", 2, list.listAdapter.getCount());

        JsonObject value = postAndGetFirst(list, SyncType.CRMKontakt, "CRMKontakt");
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals("Hausbesuch vereinbart", value.get("Betreff").getAsString());
        assertEquals("Termin am Montag mit dem Sohn.", value.get("Mitteilung").getAsString());
    }
}
