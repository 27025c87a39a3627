package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The device's menu action "Wartung" opens the maintenance log of its one check kind; the check
 * recorded there goes out with the post sync to POST HNRProtokolle.
 */
public class HausnotrufDeviceWartungsprotokollEditTest extends HausnotrufTestBase {

    @Test
    public void aMaintenanceCheckIsPosted() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        HNRDeviceZuord zuord = (HNRDeviceZuord) list.getListView().getItemAtPosition(0);

        list.onContextAction(R.id.hausnotruf_device_list_context_menu_device_wartung, zuord);
        idle();
        HausnotrufDeviceWartungsprotokollEdit log = openStarted(list, HausnotrufDeviceWartungsprotokollEdit.class);
        log.terminBetreffEdit.setText("Wartung Hausnotruf Albers");
        log.onClickBottomButtonRight(null);
        idle();
        assertTrue("the log closed", log.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.HNRProtokolle, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonObject body = backend.getPosted("HNRProtokolle").get(0).getAsJsonObject();
        assertTrue(body.toString(), body.toString().contains("Wartung Hausnotruf Albers"));
        assertTrue(body.toString(), body.toString().contains("\"HilfsmittelId\":7701"));
    }
}
