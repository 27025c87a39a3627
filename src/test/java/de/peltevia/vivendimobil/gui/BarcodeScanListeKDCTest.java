package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelvatia.kdc.sdk.KDCStandInDevice;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The barcode list with a KDC Bluetooth reader, reached from the dashboard with the shipped seed's barcode module
 * (option 94, right 424): the reader
 * chosen from the paired devices in the list's "connect" menu is connected and its clock read; a scanned code that
 * names no action is refused with a hint, a scanned client code (P101) is listed for Albers on the day of the scan
 * and the post sync sends it to POST Barcodes.
 */
public class BarcodeScanListeKDCTest extends KlientTestBase {

    private static final String ADDRESS = "00:19:01:30:12:34";

    @Test
    public void aScannedCodeIsListed() throws Exception {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice paired = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(paired).setName("KDC200[001234]");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(paired));
        KDCStandInDevice reader = KDCStandInDevice.switchOn(ADDRESS, "KD3B001234");

        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_barcodescan);
        BarcodeScanListeKDC list = Robolectric.buildActivity(BarcodeScanListeKDC.class,
                awaitStarted(dashboard, BarcodeScanListeKDC.class)).setup().get();
        runUntil("the list waits for a reader", () -> Global.kdcReader != null);

        list.handleMenuItem(R.id.barcode_menu_item_connect);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        chooser.getListView().performItemClick(null, 1, 1);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil("the reader is connected and set up", () -> reader.isLinked() && Global.kdcReader != null && Global.kdcReader.IsConnected()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "Connect".equals(t.getName())));
        assertEquals(ADDRESS, list.connectedDevice.getAddress());

        // a second after the connect the list asks the reader's clock (c) and keeps how far it is off (KdcTimeSyncTask):
        // the reader's clock is the device's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the reader's time is off by " + list.retryCount + " minutes", Math.abs(list.retryCount) <= 1);

        reader.scan("A99");
        runUntil("the unknown action is refused", () -> list.getString(R.string.barcodelist_no_action_found)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.barcodeAdapter.getCount());

        reader.scan("P101");
        runUntil("the scan is listed", () -> list.barcodeAdapter.getCount() == 1);
        Barcode barcode = (Barcode) list.barcodeAdapter.getItem(0);
        assertEquals(Integer.valueOf(101), barcode.KlientExternId);
        assertTrue(barcode.Input, barcode.Input.startsWith("P101;"));
        assertEquals("KDC200[001234]", barcode.Scanner);
        // the row lists the scan on the day it was scanned
        String shown = ((TextView) row(list.getListView(), 0).findViewById(R.id.text3)).getText().toString();
        assertTrue(shown, shown.startsWith(new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(new Date())));

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.Barcodes, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String posted = backend.getPosted("Barcodes").toString();
        assertTrue(posted, posted.contains("P101;"));
    }
}
