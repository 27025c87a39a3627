/*
 * Handles successful responses for the online client search screen, with two behaviours chosen by
 * a kind code. Kind 0 stores the search hits and refreshes the list, while any other kind
 * refreshes after a matching list response. Only kind 0 passes the result on to the base callback.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.klient.KlientSearchOnline;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;

public final class SearchOnlineCallback extends AbstractResponseCallback {

    public final int kind;
    public final KlientSearchOnline screen;

    public SearchOnlineCallback(KlientSearchOnline activity, int kind) {
        super(activity);
        this.kind = kind;
        this.screen = activity;
    }

    @Override
    public void onSuccess(final SyncResult result) {

        final int kind = this.kind;
        final KlientSearchOnline s = this.screen;

        switch (kind) {
            case 0:
                if (result instanceof SearchSyncRequest) {
                    s.searchResponse = (GenericResponse) ((SearchSyncRequest) result).storedObject;
                    // the list is rebuilt from the stored hits
                    s.refreshList();
                }
                super.onSuccess(result);
                break;
            default:
                // Refreshes only when the result code equals the number of selected ids, and first
                // clears the activated row by setting it to -1.
                if (result instanceof ListResponse && s.selectedIds.size() == result.getResultCode()) {

                    s.activatedPosition = -1;
                    s.refreshList();
                }
                break;
        }
    }
}
