package de.peltevia.vivendimobil.gui.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.lang.reflect.Field;

import backend.MobilBackend;

import unnamed.AppServices;
import unnamed.SyncType;

/**
 * CRM contact log: the card "CRM" fetches and lists the client's open contact, a pull-down the one
 * the server holds since; a contact recorded through the edit screen's content tab is listed and
 * the post sync sends it to POST CRMKontakt (saved without a contact type, it is refused; with the
 * type "Telefon" and the group "Beratung"'s category "Erstkontakt", it is saved); a contact held and
 * deleted is queued as deleted and leaves the list at once.
 */
public class KlientCRMListeTest extends KlientAkteTestBase {

    @Test
    public void aContactRecordedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientCRMListe list = openCard(dashboard, R.id.klient_stammdaten_crm, KlientCRMListe.class);
        // the empty list fetches the client's contacts (GET crmkontakt)
        runUntil("the contacts are fetched", () -> list.listAdapter.getCount() > 0);
        assertEquals("the synced open contact", 1, list.listAdapter.getCount());
        assertFalse("no empty text beside the contact: " + ((android.widget.TextView) list.findViewById(R.id.empty_text)).getText(),
                list.findViewById(R.id.empty_text).isShown());

        // another device recorded a contact meanwhile (the stand-in holds it): a pull fetches it
        Field answers = MobilBackend.class.getDeclaredField("answers");
        answers.setAccessible(true);
        synchronized (backend) {
            ((JsonObject) answers.get(backend)).getAsJsonObject("crmkontakt").getAsJsonArray("CrmKontakte").add(JsonParser.parseString(
                    "{\"Id\": 12620, \"KlientId\": 101, \"Datum\": \"2026-12-11T09:00:00\", \"DatumGeaendert\": \"2026-12-11T09:00:00\","
                            + " \"KontaktArt\": 73, \"Kategorie\": 0, \"Status\": 0, \"HDZ\": \"DE\", \"Betreff\": \"Anfrage Kurzzeitpflege\"}"));
        }
        list.getSwipeLayout().setRefreshing(true);
        list.onRefresh();
        runUntil("the pulled contact is listed", () -> list.listAdapter.getCount() == 2 && !list.isAnyRefreshing());

        pressAdd(list);
        CRMKontakteEdit edit = openStarted(list, CRMKontakteEdit.class);
        CRMKontakteEditInhalt inhalt = edit.pagerAdapter.getFragmentAs(edit.inhaltPageIndex, CRMKontakteEditInhalt.class);
        inhalt.betreffView.setText("Hausbesuch vereinbart");
        inhalt.inhaltView.setText("Termin am Montag mit dem Sohn.");
        // without a contact type the save is refused, naming it; with one, and a category of the group, it is saved
        edit.onButtonPressed(Activity.RESULT_OK);
        assertFalse("refused without a contact type", edit.isFinishing());
        assertEquals("Bitte füllen Sie folgende Pflichtfelder aus: Kontaktart", dialogMessage().trim());
        CRMKontakteEditKategorie kategorie = edit.pagerAdapter.getFragmentAs(0, CRMKontakteEditKategorie.class);
        choose(edit, kategorie.contactTypeSpinner, "Telefon");
        choose(edit, kategorie.groupSpinner, "Beratung");
        choose(edit, kategorie.categorySpinner, "Erstkontakt");
        edit.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, edit);
        assertEquals("the three open contacts listed", 3, list.listAdapter.getCount());

        JsonObject value = postAndGetFirst(list, SyncType.CRMKontakt, "CRMKontakt");
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals("Hausbesuch vereinbart", value.get("Betreff").getAsString());
        assertEquals("Termin am Montag mit dem Sohn.", value.get("Mitteilung").getAsString());
        assertEquals(73, value.get("KontaktArt").getAsInt());
        assertEquals(72, value.get("Kategorie").getAsInt());

        // a contact held and deleted: its deletion is queued (it stays stored until the server deletes it)
        CRMKontakt shown = (CRMKontakt) list.listAdapter.getItem(0);
        deleteRow(list, 0);
        assertEquals(3, AppServices.leistungFilter.findByTypeAndKey(SyncType.CRMKontakt, shown.externalId).ExportModState);
        // and its row leaves the list at once (the list's reload after the delete does not bring it back)
        android.widget.ListAdapter rows = list.getListView().getAdapter();
        assertEquals("the two other contacts listed", 2, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertFalse("the deleted contact is not listed", shown.externalId.equals(((CRMKontakt) rows.getItem(i)).externalId));
        }
    }
}
