package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.google.gson.JsonObject;

import org.junit.Test;

import unnamed.DeviceWartungFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;
import unnamed.FormTabPagerAdapter;

/**
 * The device's page "Wartung" (its one check kind) adds a check with its add button; the check
 * recorded in the maintenance log is listed there and goes out with the post sync to POST
 * HNRProtokolle.
 */
public class HausnotrufDeviceWartungsprotokollEditTest extends HausnotrufTestBase {

    @Test
    public void aMaintenanceCheckIsPosted() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        AbsListView rows = list.getListView();
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        idle();
        HausnotrufDeviceEdit edit = openStarted(list, HausnotrufDeviceEdit.class);
        DeviceWartungFragment checks = (DeviceWartungFragment)
                ((FormTabPagerAdapter) edit.viewPager.getAdapter()).getItem(edit.TAB_WARTUNG);
        assertEquals("no check yet", 0, checks.getListView().getAdapter().getCount());

        pressAdd(checks);
        HausnotrufDeviceWartungsprotokollEdit log = openStarted(edit, HausnotrufDeviceWartungsprotokollEdit.class);
        log.terminBetreffEdit.setText("Wartung Hausnotruf Albers");
        log.onClickBottomButtonRight(null);
        idle();
        assertTrue("the log closed", log.isFinishing());
        handBack(edit, lastStarted, log);
        assertEquals("the check is listed", 1, checks.getListView().getAdapter().getCount());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.HNRProtokolle, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonObject body = backend.getPosted("HNRProtokolle").get(0).getAsJsonObject();
        assertTrue(body.toString(), body.toString().contains("Wartung Hausnotruf Albers"));
        assertTrue(body.toString(), body.toString().contains("\"HilfsmittelId\":7701"));
    }
}
