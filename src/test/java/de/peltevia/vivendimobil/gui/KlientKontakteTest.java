package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's contacts: the card "Kontakte" lists the synced relative, its add button's "new" opens
 * the contact edit screen, the new contact is listed and the post sync sends it to POST Kontakt,
 * without a birth date when none was entered.
 */
public class KlientKontakteTest extends KlientTestBase {

    @Test
    public void aContactAddedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte list = openStarted(dashboard, KlientKontakte.class);
        // the son and the insurer's clerk
        assertEquals(2, list.contactAdapter.getCount());

        pressAdd(list);
        pressAddItem(list, R.id.menu_item_add);
        KontaktEdit edit = openStarted(list, KontaktEdit.class);
        edit.namePicker.setText("Albers");
        edit.vornamePicker.setText("Greta");
        edit.telefonPicker.setText("0421 123456");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        handBack(list, lastStarted, edit);
        assertEquals("the new contact listed", 3, list.contactAdapter.getCount());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.Kontakt, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Kontakt");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject();
        assertEquals("Greta", value.get("Vorname").getAsString());
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals("0421 123456", value.getAsJsonObject("Adresse").get("Telefon").getAsString());
        JsonElement birthDate = value.get("Geburtsdatum");
        assertTrue("no birth date posted: " + birthDate,
                birthDate == null || birthDate.isJsonNull() || birthDate.getAsString().isEmpty());
    }
}
