/*
 * Measures how far the barcode reader's clock is from the device clock and stores the difference
 * in minutes in the activity's retryCount. The reader time comes from Global.kdcReader, and a
 * second read is tried when the first gives a year before 2000. If the time is still unreadable, a
 * long toast is shown and retryCount stays 0. Otherwise a Zeitraum running from the adjusted
 * reader time to now supplies the minutes through getDiffMinutes.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil5.R;

import java.util.Calendar;

import pelvatia.kdc.sdk.KDCReader;

public final class KdcTimeSyncTask implements Runnable {
    public final BarcodeScanListeKDC activity;

    public KdcTimeSyncTask(BarcodeScanListeKDC activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultValue = BarcodeScanListeKDC.defaultValue;
        Calendar calendar = Calendar.getInstance();
        KDCReader kdcReader = Global.kdcReader;
        if (kdcReader != null) {
            calendar.setTime(kdcReader.GetTime());
            // The reader time is moved back one month. With no
            // reader the current time stays, giving a difference near 0.
            calendar.add(Calendar.MONTH, -1);
        }
        // a year before 2000 means the reader's clock could not be read; try once more
        if (calendar.get(Calendar.YEAR) < 2000) {
            // The retry starts from the device time again, so an absent reader at this point
            // leaves the current time in place.
            calendar = Calendar.getInstance();
            KDCReader retryReader = Global.kdcReader;
            if (retryReader != null) {
                calendar.setTime(retryReader.GetTime());
                calendar.add(Calendar.MONTH, -1);
            }
        }
        BarcodeScanListeKDC barcodeScanListeKDC = this.activity;
        if (calendar.get(Calendar.YEAR) < 2000) {
            barcodeScanListeKDC.showToast(Toast.LENGTH_LONG, barcodeScanListeKDC.getString(R.string.barcode_scan_uhrzeit_nicht_lesbar));
        }
        // Reset first so an unreadable clock leaves 0 rather than whatever value the field held
        // before.
        barcodeScanListeKDC.retryCount = 0;
        if (calendar.get(Calendar.YEAR) >= 2000) {
            Zeitraum zeitraum = new Zeitraum();
            zeitraum.AbDatum.setDateTime(calendar.getTime());
            zeitraum.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
            barcodeScanListeKDC.retryCount = zeitraum.getDiffMinutes();
        }
    }
}
