package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.PersonDetails;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EinsatzAufgabeFragment;
import unnamed.EinsatzKlientFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A special task: the visit list's add button, item "Sonderaufgabe", offers the subordinate tours (ChooseList
 * type 9); the chosen task (tour 12640) opens in the visit screen, whose first tab
 * (EinsatzAufgabeFragment) shows the task with its remark and takes the visit's remark
 * (ChooseBemerkung) by a tap on its remark row; carried out, the task is listed and posted (POST Einsatz,
 * iAufgabe). Albers' visit then shows her phone row, whose tap opens her person details (their phone row dials).
 */
public class EinsatzSonderaufgabeTest extends EinsatzTestBase {
    @Test
    public void aSpecialTaskIsCarriedOutAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        pressAdd(liste);
        pressAddItem(liste, R.id.einsatz_liste_menu_sonderaufgabe);
        ChooseList tasks = openStarted(liste, ChooseList.class);
        AbsListView view = tasks.getItemListView();
        assertEquals("the subordinate tour only", 1, view.getCount());
        assertEquals(Integer.valueOf(12640), ((Tour) view.getItemAtPosition(0)).externalId);
        view.performItemClick(null, 0, view.getItemIdAtPosition(0));
        handBack(liste, lastStarted, tasks);

        EinsatzDetails details = openStarted(liste, EinsatzDetails.class);
        Intent detailsIntent = lastStarted;
        EinsatzAufgabeFragment task = details.fragmentAdapter.getFragmentAs(details.tabLeistungen, EinsatzAufgabeFragment.class);
        assertEquals("Teambesprechung", ((TextView) task.getView().findViewById(R.id.einsatz_details_klient)).getText().toString());
        assertEquals("Dienstzimmer", ((TextView) task.getView().findViewById(R.id.einsatz_details_klient_adr)).getText().toString());
        View remark = task.getView().findViewById(R.id.einsatz_details_bemerkung_container);
        assertEquals("Bemerkung zum Einsatz auswählen|", texts(remark));
        tap(remark);
        ShadowActivity.IntentForResult input = shadowOf(details).getNextStartedActivityForResult();
        ChooseBemerkung bemerkung = startedForResult(input, ChooseBemerkung.class);
        type(bemerkung, R.id.choose_bemerkung_text, "Übergabe Tour Nord");
        returnResult(details, input, bemerkung);
        assertEquals("Übergabe Tour Nord", task.bemerkungText.getText().toString());

        for (int i = 0; i < 3 && !details.isFinishing(); i++) {
            details.bottomRightButton.performClick();   // start, then end
            shadowOf(Looper.getMainLooper()).idle();
        }
        handBack(liste, detailsIntent, details);
        assertEquals("the task is listed", 3, liste.adapter.getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(12640, value.get("iAufgabe").getAsInt());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, value.get("Status").getAsInt());
        assertEquals("Übergabe Tour Nord", value.get("Bemerkung").getAsString());

        // Albers' visit (the task, carried out now, lists by the time of day before or after it): her phone row
        // opens her person details, whose phone row dials her number
        int albers = 0;
        while (((Einsatz) liste.adapter.getItem(albers)).KlientId != AppServices.klientRepo.getLocalId(101)) albers++;
        EinsatzDetails visit = openRow(liste, albers);
        EinsatzKlientFragment klient = visit.fragmentAdapter.getFragmentAs(visit.tabLeistungen, EinsatzKlientFragment.class);
        View phone = klient.getView().findViewById(R.id.einsatz_details_telefon_container);
        assertEquals("0421 336699|", texts(phone));
        tap(phone);
        PersonDetails person = openStarted(visit, PersonDetails.class);
        PersonDetailFragment shown = (PersonDetailFragment) person.getSupportFragmentManager()
                .findFragmentById(R.id.item_detail_container);
        tap(shown.rootView.findViewById(R.id.person_tel1));
        Intent call = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0421336699", call.getDataString());
    }
}
