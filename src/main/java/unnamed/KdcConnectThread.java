/*
 * Replaces the shared Global.kdcReader with a newly built KDC reader, then lets
 * BarcodeScanListeKDC.configureKdc set it up, all on this thread. Mode 0 first disconnects any
 * existing reader, waits a second and builds the reader from the scan list's selection. Other
 * modes build a reader with no device straight away.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;

import java.util.ArrayList;

import pelvatia.kdc.sdk.KDCReader;

/**
 * Builds the KDC reader off the calling thread. In mode 0 the target is a BarcodeScanTask whose
 * target is the BarcodeScanListeKDC. In any other mode the target is the BarcodeScanListeKDC
 * itself.
 */
public final class KdcConnectThread extends Thread {
    public final int mode;
    public final Object target;

    public KdcConnectThread(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                setName("Connect");
                BarcodeScanListeKDC barcodeScanListeKDC = (BarcodeScanListeKDC) ((BarcodeScanTask) this.target).target;
                KDCReader reader = Global.kdcReader;
                // Disconnecting and clearing the old reader first closes the previous connection
                // before the new reader is built.
                if (reader != null) {
                    reader.Disconnect();
                    Global.kdcReader = null;
                }
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupt only prints its trace; the connect still goes ahead.
                    e.printStackTrace();
                }
                // Index 0 means no device from the list; otherwise the list is offset by one
                if (barcodeScanListeKDC.selectedDeviceIndex == 0) {
                    Global.kdcReader = new KDCReader(null, barcodeScanListeKDC.activity, null, null, null, barcodeScanListeKDC.activity, false);
                } else {
                    ArrayList availableDevices = barcodeScanListeKDC.availableDevices;
                    // For example, selectedDeviceIndex 3 takes availableDevices.get(2).
                    barcodeScanListeKDC.connectedDevice = (BluetoothDevice) availableDevices.get(barcodeScanListeKDC.selectedDeviceIndex - 1);
                    Global.kdcReader = new KDCReader(barcodeScanListeKDC.connectedDevice, null, barcodeScanListeKDC.activity, null, null, null, barcodeScanListeKDC.activity, false);
                }
                // connectedDevice is then reset to what the new reader reports, overwriting the
                // list entry set above.
                barcodeScanListeKDC.connectedDevice = Global.kdcReader.GetBluetoothDevice();
                BarcodeScanListeKDC.configureKdc(barcodeScanListeKDC);
                return;
            }
            default: {
                setName("Connect");
                BarcodeScanListeKDC barcodeScanListeKDC = (BarcodeScanListeKDC) this.target;
                // This mode neither disconnects an existing reader nor waits before replacing it.
                Global.kdcReader = new KDCReader(null, null, null, null, null, barcodeScanListeKDC.activity, false);
                BarcodeScanListeKDC.configureKdc(barcodeScanListeKDC);
                return;
            }
        }
    }
}
