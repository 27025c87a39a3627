package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EinsatzGruppenAngebotFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A group offer: the dashboard's "Gruppenangebote" (option 252) opens GruppenAngebotListe; its add
 * button offers the catalogue's group offers (ChooseStandard, list type 2: the measure with the
 * property 1508); the new group offer opens in the visit screen, where Albers joins as participant
 * (ChooseCheckList of persons) and is listed in its participants tab; carried out, it is listed and
 * posted (POST Einsatz).
 */
public class GruppenAngebotListeTest extends DienstTestBase {
    @Test
    public void aGroupOfferIsRecordedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        MainFrmDashboard main = dashboard();
        pressDashboardEntry(main, R.id.mainfrm_action_gruppenangebot);
        GruppenAngebotListe liste = openStarted(main, GruppenAngebotListe.class);
        assertEquals("no group offer yet", 0, liste.getListView().getCount());
        pressAdd(liste);
        pressAddItem(liste, R.id.menu_add_massnahme);
        ChooseStandard choose = openStarted(liste, ChooseStandard.class);
        Intent chooseIntent = lastStarted;
        AbsListView offers = choose.getListView();
        assertEquals("the catalogue's group offer", 1, offers.getCount());
        assertEquals(Integer.valueOf(6102), ((Standard) offers.getItemAtPosition(0)).externalId);
        offers.performItemClick(offers.getChildAt(0), 0, offers.getItemIdAtPosition(0));
        press(choose, R.id.bottombar_button_right);
        handBack(liste, chooseIntent, choose);

        EinsatzDetails details = openStarted(liste, EinsatzDetails.class);
        Intent detailsIntent = lastStarted;
        assertTrue(details.getEinsatz().isGruppenAngebotEinsatz());
        EinsatzGruppenAngebotFragment participants = details.fragmentAdapter.getFragmentAs(details.tabLeistungen, EinsatzGruppenAngebotFragment.class);
        pressAdd(participants);
        ShadowActivity.IntentForResult chooser = shadowOf(details).getNextStartedActivityForResult();
        ChooseCheckList persons = Robolectric.buildActivity(ChooseCheckList.class, chooser.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView list = persons.getListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).startsWith("Albers")) position = i;
        }
        shadowOf((ListView) list).populateItems();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        persons.onButtonPressed(Activity.RESULT_OK);
        shadowOf(details).receiveResult(chooser.intent, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Albers takes part", 1, details.getEinsatz().ChildEinsaetze.size());
        AbsListView rows = participants.getListView();
        assertEquals("the participant is listed", 1, rows.getCount());
        shadowOf((ListView) rows).populateItems();
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.text1)).getText().toString().contains("Albers"));

        Einsatz offer = details.getEinsatz();
        details.bottomRightButton.performClick();   // start
        shadowOf(Looper.getMainLooper()).idle();
        details.bottomRightButton.performClick();   // end
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(offer.externalId).Status);
        handBack(liste, detailsIntent, details);
        assertEquals("the group offer is listed", 1, liste.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        assertEquals(6102, value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("iLeistung").getAsInt());
    }
}
