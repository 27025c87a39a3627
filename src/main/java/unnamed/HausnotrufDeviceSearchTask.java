/*
 * Runs one of two actions on a HausnotrufDeviceSearch screen, chosen by the selector: 0 restores
 * its list state, and any other value opens ScannerActivity with the OCR type set to HNR.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceSearch;
import de.peltevia.vivendimobil.sync.classes.OcrType;

public final class HausnotrufDeviceSearchTask implements Runnable {

    public final HausnotrufDeviceSearch deviceSearch;
    public final int selector;

    public HausnotrufDeviceSearchTask(HausnotrufDeviceSearch deviceSearch, int selector) {
        this.deviceSearch = deviceSearch;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0:
                deviceSearch.restoreListState(); break;
            case 1:
            default:
                Intent intent = new Intent(deviceSearch, ScannerActivity.class);
                // The scanner reads its mode from the IN_PARAM_OCR_TYPE extra.
                intent.putExtra("IN_PARAM_OCR_TYPE", OcrType.HNR);
                // Request code 1001 identifies this scan when its result comes back to the search
                // screen.
                deviceSearch.startActivityWithRequestCode(1001, intent);
        }
    }
}
