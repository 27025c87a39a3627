package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EinsatzGroupDetailsFragment;
import unnamed.ExportQueueTestBase;
import unnamed.ParcelableDbObject;
import unnamed.SyncType;

/**
 * A group visit: on the seed's ambulant device 1002 (the visits' measures, option 160, off: else the
 * inpatient grouping applies) with the device option 80 (visits grouped by client group) the day's visits of
 * Albers and Brandt (client group 12641, both with a service and the tour's visit number 1) stand
 * in the visit list as one group visit; opened, its first tab (EinsatzGroupDetailsFragment) lists
 * both participants; carried out, the group is listed as carried out and both visits are posted.
 * A group service made from the visit list's add button (item "Gruppenleistung", the shipped seed's
 * right 376) with a service in its editor is listed; carried out, Albers and Brandt are chosen as its
 * participants and their visits are posted carried out with the service.
 */
public class EinsatzGruppeTest extends DienstTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return super.adjustSeed(seed).replace("\"Configs\": [", "\"Configs\": [" + option(80, 0))
                .replace("\"klient\": {", "\"klient\": { \"Gruppen\": [{ \"Id\": 12641, \"Name\": \"WG Sonnenhof\", \"ParentId\": 0, \"KlientIds\": [101, 102] }],")
                .replace("\"EinsatzNr\": 2,", "\"EinsatzNr\": 1,")
                .replace("\"Position\": 1, \"Leistungen\": []", "\"Position\": 1, \"Leistungen\": [{ \"Id\": 12642, \"iLeistung\": 501,"
                        + " \"EinsatzLeistungTypId\": 1, \"Anzahl\": 1, \"SollDauer\": 20, \"IstDauer\": 20, \"Status\": 0, \"Position\": 1 }]");
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone's screen: the participants show below the client's address and navigation
    public void aGroupVisitListsItsParticipantsAndIsPosted() throws Exception {
        syncAndLogin("sync-1002");
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        assertEquals("one group visit", 1, liste.adapter.getCount());
        EinsatzDetails details = openRow(liste, 0);
        assertTrue(details.getEinsatz().isMultiPersonEinsatz());
        EinsatzGroupDetailsFragment group = details.fragmentAdapter.getFragmentAs(details.tabLeistungen, EinsatzGroupDetailsFragment.class);
        AbsListView participants = group.getListView();
        assertEquals(2, participants.getCount());
        assertEquals(Integer.valueOf(9001), ((Einsatz) participants.getItemAtPosition(0)).getExtId());
        assertEquals("Brandt, Bernd", ((TextView) row(participants, 1).findViewById(R.id.einsatz_teilnehmer_klient)).getText().toString());
        // the group's client page starts the navigation to its client's address (Albers, demo's right 372)
        tap(group.navigationButton.card);
        assertTrue(navigationStarted(details).startsWith("Rosenstraße 8"));

        details.bottomRightButton.performClick();   // start
        shadowOf(Looper.getMainLooper()).idle();
        details.bottomRightButton.performClick();   // end
        shadowOf(Looper.getMainLooper()).idle();
        // the group's own visit holds no services: it asks before it ends
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        handBack(liste, lastStarted, details);
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, ((Einsatz) liste.adapter.getItem(0)).Status);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonArray values = backend.getPosted("Einsatz").get(0).getAsJsonObject().getAsJsonArray("Values");
        assertEquals(2, values.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, values.get(i).getAsJsonObject().get("Status").getAsInt());
        }

        // a group service: the add button's "Gruppenleistung" (demo's right 376) opens its editor, whose add
        // button takes service HW from the catalogue; saved, it is listed; carried out, its participants
        // are chosen and their visits posted with the service
        pressAdd(liste);
        pressAddItem(liste, R.id.einsatz_liste_menu_gruppen_leist);
        EinsatzEdit edit = openStarted(liste, EinsatzEdit.class);
        Intent editIntent = lastStarted;
        pressAdd(edit);
        ChooseEinsatzItem items = openStarted(edit, ChooseEinsatzItem.class);
        Intent itemsIntent = lastStarted;
        ChooseLeistung catalogue = openStarted(items, ChooseLeistung.class);
        AbsListView services = catalogue.getItemListView();
        for (int i = 0; i < services.getCount(); i++) {
            if (((Leistung) services.getItemAtPosition(i)).externalId == 502) tapRow(services, i);
        }
        press(catalogue, R.id.bottombar_button_right);
        handBack(items, lastStarted, catalogue);
        press(items, R.id.bottombar_button_right);
        handBack(edit, itemsIntent, items);
        assertEquals("the group service's service", 1, edit.getListAdapter().getCount());
        press(edit, R.id.bottombar_button_right);
        handBack(liste, editIntent, edit);
        assertEquals("the group service is listed", 2, liste.adapter.getCount());

        // the list sorts by time: the group service made now stands before the 8:00 group visit at night
        int service = ((Einsatz) liste.adapter.getItem(0)).Status == EinsatzStatus.DURCHGEFUEHRT.Id ? 1 : 0;
        details = openRow(liste, service);
        Intent detailsIntent = lastStarted;
        for (int i = 0; i < 3; i++) {
            details.bottomRightButton.performClick();   // drive, start, end
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the ambulant device's duration overview at the end (option 75), confirmed, hands on to the participants' chooser
        EinsatzDauerUebersicht overview = openStarted(details, EinsatzDauerUebersicht.class);
        Intent overviewIntent = lastStarted;
        press(overview, R.id.bottombar_button_left);
        handBack(details, overviewIntent, overview);
        ChooseCheckList chooser = openStarted(details, ChooseCheckList.class);
        Intent chooserIntent = lastStarted;
        AbsListView klienten = chooser.getItemListView();
        for (int i = 0; i < klienten.getCount(); i++) {
            String name = ((ParcelableDbObject) klienten.getItemAtPosition(i)).name;
            if (name.startsWith("Albers") || name.startsWith("Brandt")) tapRow(klienten, i);
        }
        press(chooser, R.id.bottombar_button_right);
        handBack(details, chooserIntent, chooser);
        handBack(liste, detailsIntent, details);
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, ((Einsatz) liste.adapter.getItem(service)).Status);

        listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        values = backend.getPosted("Einsatz").get(1).getAsJsonObject().getAsJsonArray("Values");
        assertEquals(values.toString(), 2, values.size());
        for (int i = 0; i < 2; i++) {
            JsonObject visit = values.get(i).getAsJsonObject();
            assertEquals(101 + i, visit.get("iPatient").getAsInt());
            assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, visit.get("Status").getAsInt());
            assertEquals(502, visit.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("iLeistung").getAsInt());
        }
    }
}
