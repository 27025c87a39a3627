package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The device's menu action "Gerät abbauen" opens the action screen, whose button names the action; applied with today's date the
 * assignment ends today with a removal event, and the post sync sends it to POST
 * KlientHNRDeviceZuord.
 */
public class HausnotrufDeviceAktionEditTest extends HausnotrufTestBase {

    @Test
    public void aRemovedDeviceIsPosted() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        AbsListView rows = list.getListView();
        HNRDeviceZuord zuord = (HNRDeviceZuord) rows.getItemAtPosition(0);

        HausnotrufDeviceAktionEdit action = startAction(list, zuord, R.id.hausnotruf_device_list_context_menu_device_ende);
        assertEquals("the button names the action", "Abbauen|", texts(sized(action.findViewById(R.id.bottombar_button_right))));
        assertNoFallbackLabel(action.getWindow().getDecorView());
        sized(action.findViewById(R.id.bottombar_button_right)).performClick();
        idle();
        assertTrue("the action screen closed", action.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientHNRDeviceZuord, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonObject body = backend.getPosted("KlientHNRDeviceZuord").get(0).getAsJsonObject();
        JsonObject value = body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
        assertTrue(value.toString(), value.has("BisDatum"));
        assertEquals(101, value.get("PflegeBedId").getAsInt());
        assertTrue("a removal event", value.toString().contains("\"Typ\":4"));
    }
}
