/*
 * Lists the steps and outcomes of a sync, each with a display label read from the app string
 * resources when the enum class is first loaded.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum SyncState {
    REQUEST_DATA(Global.appContext.getString(R.string.sync_state_request_data)),
    LOAD_DATA(Global.appContext.getString(R.string.sync_state_load_data)),
    STORE_DATA(Global.appContext.getString(R.string.sync_state_store_data)),
    SEND_DATA(Global.appContext.getString(R.string.sync_state_anstehend)),
    READY(Global.appContext.getString(R.string.sync_state_complete)),
    EXTRACT_DATA(Global.appContext.getString(R.string.sync_state_extract_data)),
    CANCEL(Global.appContext.getString(R.string.sync_state_error));

    /**
     * Fixed when the class loads, so Global.appContext must be set first, and a later language
     * change does not update the labels.
     */
    public final String label;

    SyncState(String label) {
        this.label = label;
    }
}
