/*
 * Two location filter choices with numeric codes 0 and 1000, each labelled from a string resource,
 * and toString returns that label for display.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum FilterLocationOption {
    All(0, R.string.filter_view_alle_orte),
    None(1000, R.string.filter_view_ohne_ort);

    public String label;
    public final int code;

    FilterLocationOption(int code, int id) {
        this.label = "";
        this.code = code;
        // Read while the enum initialises, so Global.appContext must already be set when the enum
        // is first used.
        this.label = Global.appContext.getResources().getString(id);
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
