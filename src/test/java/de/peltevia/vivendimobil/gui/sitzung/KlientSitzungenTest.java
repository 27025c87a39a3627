package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A client's sessions: the client dashboard's card "Sitzung" opens Albers' sessions; the add button
 * opens the session screen for Albers, whose OK saves the session; it is listed on the card and
 * posted (POST Sitzung).
 */
public class KlientSitzungenTest extends EinsatzTestBase {
    @Test
    public void aSessionOfTheClientIsRecordedAndPosted() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_sitzung);
        KlientSitzungen liste = openStarted(dashboard, KlientSitzungen.class);
        runUntil("the card's first load ended", () -> !liste.isAnyRefreshing());
        assertEquals(0, liste.getListView().getCount());

        pressAdd(liste);
        SitzungEdit edit = openStarted(liste, SitzungEdit.class);
        press(edit, R.id.bottombar_button_right);
        assertTrue(edit.isFinishing());
        handBack(liste, lastStarted, edit);
        assertEquals("the session is listed", 1, liste.getListView().getCount());
        Sitzung listed = (Sitzung) liste.getListView().getItemAtPosition(0);
        assertEquals(liste.klient.externalId, listed.KlientId);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Sitzung");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(1, value.get("MitarbeiterId").getAsInt());
    }
}
