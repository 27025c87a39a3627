package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's master data: "bearbeiten" of the client dashboard opens the edit screen with the
 * client's data, the changed first name and street are stored and the post sync sends them to
 * POST Klient.
 */
public class KlientEditTest extends KlientTestBase {

    @Test
    public void theChangedMasterDataAndAddressArePosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_context_menu_bearbeiten);
        KlientEdit edit = openStarted(dashboard, KlientEdit.class);
        assertEquals("Albers", edit.namePicker.getText());
        assertEquals("Anna", edit.vornamePicker.getText());
        // the person card's last field, far below the window's first page
        sized(edit.findViewById(R.id.klient_edit_admin_geschlecht));

        edit.vornamePicker.setText("Annemarie");
        edit.adresse1Fragment.street.setText("Lindenweg 3");
        edit.adresse1Fragment.zip.setText("12345");
        edit.adresse1Fragment.city.setText("Musterstadt");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        handBack(dashboard, lastStarted, edit);
        assertEquals("Annemarie", dashboard.klient.Vorname);

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(dashboard, SyncType.Klient, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Klient");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("Id").getAsInt());
        assertEquals("Annemarie", value.get("Vorname").getAsString());
        assertEquals("Lindenweg 3", value.getAsJsonObject("Adresse").get("Strasse").getAsString());
    }
}
