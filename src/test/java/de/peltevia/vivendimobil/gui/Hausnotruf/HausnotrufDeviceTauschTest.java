package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The device's menu action "Gerät tauschen" opens the device search; the free device HNR-0002
 * found there by its inventory number (choosing before a device is picked is refused) replaces Albers' device from today, and the post sync sends
 * the ended and the new assignment to POST KlientHNRDeviceZuord.
 */
public class HausnotrufDeviceTauschTest extends HausnotrufTestBase {

    @Test
    public void aSwappedDeviceIsPosted() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        HNRDeviceZuord zuord = (HNRDeviceZuord) list.getListView().getItemAtPosition(0);
        HausnotrufDeviceAktionEdit action = startAction(list, zuord, R.id.hausnotruf_device_list_context_menu_change_device);

        Intent searchIntent = awaitStarted(action, HausnotrufDeviceSearch.class);
        HausnotrufDeviceSearch search = Robolectric.buildActivity(HausnotrufDeviceSearch.class, searchIntent).setup().get();
        idle();
        search.onClickBottomButtonRight(null);
        assertEquals("choosing without a device is refused", search.getString(R.string.warning_choose_hilfsmittel),
                ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        search.inventoryPicker.setText("HNR-0002");
        search.restoreListState();
        assertEquals("the free device is found", 1, search.getListView().getCount());
        search.onSingleItemClick(null, 0, 0);
        search.onClickBottomButtonRight(null);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(action).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle();

        action.onClickBottomButtonRight(null);
        idle();
        assertTrue("the action screen closed", action.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientHNRDeviceZuord, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String posted = backend.getPosted("KlientHNRDeviceZuord").toString();
        assertTrue(posted, posted.contains("\"HilfsmittelId\":7702"));
        assertTrue(posted, posted.contains("Austausch mit HNR-0002"));
    }
}
