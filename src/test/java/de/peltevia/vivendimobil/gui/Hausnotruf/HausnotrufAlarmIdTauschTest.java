package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * Claasen's reserved alarm ID A-6551 (a placeholder assignment of the same device type) offers "Alarm-ID tauschen":
 * the assignment picker lists her current device HNR-6550, whose choice moves it to the reserved ID; the device's list shows
 * the swap and the post sync sends both assignments to POST KlientHNRDeviceZuord.
 */
public class HausnotrufAlarmIdTauschTest extends HausnotrufTestBase {

    @Test
    public void aSwappedAlarmIdIsPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Claasen");
        pressCard(dashboard, R.id.klient_stammdaten_hausnotruf_devices);
        KlientHausnotrufDeviceList list = openStarted(dashboard, KlientHausnotrufDeviceList.class);
        HNRDeviceZuord reserved = null;
        for (int i = 0; i < list.getListView().getCount(); i++) {
            Object row = list.getListView().getItemAtPosition(i);
            if (row instanceof HNRDeviceZuord && ((HNRDeviceZuord) row).getExtId() == 6551) {
                reserved = (HNRDeviceZuord) row;
            }
        }
        assertNotNull("the reserved alarm ID is listed", reserved);
        HausnotrufDeviceAktionEdit action = startAction(list, reserved, R.id.hausnotruf_device_list_context_menu_alarmid_tausch);

        Intent selectIntent = awaitStarted(action, HausnotrufZuordSelect.class);
        HausnotrufZuordSelect select = Robolectric.buildActivity(HausnotrufZuordSelect.class, selectIntent).setup().get();
        idle();
        AbsListView rows = select.getListView();
        assertEquals("the current device of the same type is offered", 1, rows.getCount());
        HNRDeviceZuord current = (HNRDeviceZuord) rows.getItemAtPosition(0);
        assertEquals(6552, current.getExtId().intValue());
        select.onSingleItemClick(null, 0, 0);
        select.onClickBottomButtonRight(null);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(action).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();

        action.onClickBottomButtonRight(null);
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("sending now is asked", ask);
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue("the action screen closed", action.isFinishing());

        list.restoreListState();
        boolean swappedListed = false;
        for (int i = 0; i < list.getListView().getCount(); i++) {
            HNRDeviceZuord row = (HNRDeviceZuord) list.getListView().getItemAtPosition(i);
            swappedListed |= "A-6551".equals(row.AlarmID) && !row.isDeviceAlarmIdTauschPlatzhalter();
        }
        assertTrue("the list shows the device under the reserved alarm ID", swappedListed);
        assertTrue("the old assignment ends", !de.peltevia.vivendimobil.data.classes.MyDateTime.isNullOrEmpty(
                AppServices.userFilter.findByExtId(current.externalId).BisDatum));

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientHNRDeviceZuord, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String posted = backend.getPosted("KlientHNRDeviceZuord").toString();
        assertTrue(posted, posted.contains("\"AlarmID\":\"A-6551\""));
        assertTrue(posted, posted.contains("\"Id\":6552"));
    }
}
