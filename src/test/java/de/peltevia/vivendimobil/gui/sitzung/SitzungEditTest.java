package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Sessions: the dashboard's "Sitzungen" opens the day's sessions; "Einzelsitzung" chooses a client
 * (Albers) and opens the session screen, whose OK saves the session; it is listed and posted
 * (POST Sitzung).
 */
public class SitzungEditTest extends EinsatzTestBase {
    @Test
    public void aSessionIsRecordedAndPosted() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.onViewClicked(R.id.mainfrm_action_sitzungen);
        SitzungListe liste = openStarted(main, SitzungListe.class);
        assertTrue(liste.handleMenuItem(R.id.menu_sitzung_einzel));
        ChooseKlient choose = openStarted(liste, ChooseKlient.class);
        int position = KlientTestBase.positionOf(choose, "Albers");
        AbsListView view = choose.getListView();
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        handBack(liste, lastStarted, choose);
        SitzungEdit edit = openStarted(liste, SitzungEdit.class);
        press(edit, R.id.bottombar_button_right);
        assertTrue(edit.isFinishing());
        handBack(liste, lastStarted, edit);
        assertEquals("the session is listed", 1, liste.getListView().getCount());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Sitzung");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(1, value.get("MitarbeiterId").getAsInt());
    }
}
