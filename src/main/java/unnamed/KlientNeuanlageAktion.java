/*
 * Enumerates three actions, each with a numeric code and a label resolved from the app's string
 * resources when the enum is first initialised. toString returns that label, and fromCode maps a
 * stored code back to its constant.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum KlientNeuanlageAktion {
    None(0, R.string.empty_resource),
    SendDokument(1, R.string.klient_neuanlage_aktion_send),
    ScanDokument(2, R.string.klient_neuanlage_aktion_scan);

    public final int code;
    public String label = "";

    KlientNeuanlageAktion(int code, int labelRes) {
        this.code = code;
        // This runs once per constant at class initialisation, so Global.appContext must already
        // be set, and labels do not follow later locale changes; a non-positive id leaves the
        // label empty.
        if (labelRes > 0) {
            this.label = Global.appContext.getResources().getString(labelRes);
        }
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * A null or unmatched code yields None, e.g. fromCode(5) returns None.
     */
    public static KlientNeuanlageAktion fromCode(Integer code) {
        if (code != null) {
            for (KlientNeuanlageAktion klientNeuanlageAktion : values()) {
                if (klientNeuanlageAktion.code == code.intValue()) {
                    return klientNeuanlageAktion;
                }
            }
        }
        return None;
    }
}
