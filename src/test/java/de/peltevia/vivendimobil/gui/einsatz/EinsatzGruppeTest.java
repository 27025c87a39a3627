package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.DienstTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EinsatzGroupDetailsFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A group visit: with the device option 80 (visits grouped by client group; option 160, the visits'
 * measures, off, else the inpatient grouping applies) the day's visits of
 * Albers and Brandt (client group 12641, both with a service and the tour's visit number 1) stand
 * in the visit list as one group visit; opened, its first tab (EinsatzGroupDetailsFragment) lists
 * both participants; carried out, the group is listed as carried out and both visits are posted.
 */
public class EinsatzGruppeTest extends DienstTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return withoutVisitMeasures(super.adjustSeed(seed)).replace("\"Configs\": [", "\"Configs\": [" + option(80, 0))
                .replace("\"klient\": {", "\"klient\": { \"Gruppen\": [{ \"Id\": 12641, \"Name\": \"WG Sonnenhof\", \"ParentId\": 0, \"KlientIds\": [101, 102] }],")
                .replace("\"EinsatzNr\": 2,", "\"EinsatzNr\": 1,")
                .replace("\"Position\": 1, \"Leistungen\": []", "\"Position\": 1, \"Leistungen\": [{ \"Id\": 12642, \"iLeistung\": 501,"
                        + " \"EinsatzLeistungTypId\": 1, \"Anzahl\": 1, \"SollDauer\": 20, \"IstDauer\": 20, \"Status\": 0, \"Position\": 1 }]");
    }

    @Test
    public void aGroupVisitListsItsParticipantsAndIsPosted() throws Exception {
        syncAndLogin();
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
    }
}
