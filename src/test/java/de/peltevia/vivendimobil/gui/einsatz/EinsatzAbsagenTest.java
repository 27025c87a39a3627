package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A planned visit is cancelled from the visit screen's left button ("absagen") with a reason: it is
 * stored as cancelled and is posted (POST Einsatz) as carried out with no length.
 */
public class EinsatzAbsagenTest extends EinsatzTestBase {
    @Test
    public void aPlannedVisitIsCancelledWithAReason() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        EinsatzDetails details = openRow(liste, 0);

        press(details, R.id.bottombar_button_left);
        EinsatzAbsagen absagen = openStarted(details, EinsatzAbsagen.class);
        absagen.remarksView.setText("Klient im Krankenhaus");
        press(absagen, R.id.bottombar_button_right);
        assertTrue(absagen.isFinishing());

        Einsatz stored = AppServices.kostentraegerFilter.findByExtId(first.externalId);
        assertEquals(EinsatzStatus.ABGESAGT.Id, stored.Status);
        assertEquals("Klient im Krankenhaus", stored.Bemerkung);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(9001, value.get("Id").getAsInt());
        // the server takes a cancelled visit as carried out with no length, with the reason
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, value.get("Status").getAsInt());
        assertEquals(value.get("AbDatum"), value.get("BisDatum"));
        assertEquals("Klient im Krankenhaus", value.get("Bemerkung").getAsString());
    }
}
