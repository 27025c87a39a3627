/*
 * Drives the client lookup views of a HausnotrufNeuerEinsatz screen from the stages of a request.
 * On progress the screen shows its searching state. On success the first returned Klient is either
 * reloaded through contactFilter and shown, or added to the screen's itemList before an ad hoc
 * sync over those ids starts with an EinsatzResponseCallback. On error the screen shows a
 * retrieval error. Each override updates the views first and then calls the superclass method.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufNeuerEinsatz;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class KlientLoadCallback extends AbstractResponseCallback {
    public final HausnotrufNeuerEinsatz screen;

    public KlientLoadCallback(HausnotrufNeuerEinsatz activity) {
        super(activity);
        this.screen = activity;
    }

    @Override
    public void onProgressUpdate(SyncResult result) {
        screen.klientNameView.setText(screen.getString(R.string.hausnotruf_einsatz_suche));
        screen.fotoView.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.VISIBLE);
        screen.klientSearchErrorView.setVisibility(View.GONE);

        super.onProgressUpdate(result);
    }

    @Override
    public void onSuccess(SyncResult result) {
        // extIds is the screen's own itemList, not a copy, so an id added below stays there for
        // later calls.
        ArrayList extIds = screen.itemList;

        screen.progressBar.setVisibility(View.GONE);
        screen.fotoView.setVisibility(View.VISIBLE);

        // A result of another type skips client handling but still hides the progress bar and
        // reaches super.onSuccess.
        if(result instanceof SearchSyncRequest) {
            final GenericResponse response = (GenericResponse) ((SearchSyncRequest) result).storedObject;
            // A null response, null Entries or an empty array counts as no match and shows the
            // search error. When several entries come back, only Entries[0] is used.
            if(response != null && response.Entries != null && response.Entries.length > 0) {
                screen.klient = (Klient) response.Entries[0];

                BaseDao contactFilter = AppServices.contactFilter;
                // When deleteByExtId returns true, the client is fetched again by ext id and its
                // addresses are resolved before it is shown. Otherwise its id is appended to
                // extIds and one ad hoc sync runs over every id collected so far.
                if(contactFilter.deleteByExtId(screen.klient.getExtId())) {
                    screen.klient = (Klient) contactFilter.findByExtIdString(screen.klient.getExtId());
                    KlientRepository.resolveAddresses(screen.klient);
                    if(screen.klient != null) {
                        screen.showKlientData();
                    }
                } else {
                    extIds.add(screen.klient.getExtId());
                    SyncRequestBuilder.buildAdHocSync((Integer[]) extIds.toArray(new Integer[0])).resumeWith(new EinsatzResponseCallback(screen, 2));
                }
            } else {
                screen.showKlientSearchError();
            }
        }

        super.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        screen.progressBar.setVisibility(View.GONE);
        screen.fotoView.setVisibility(View.VISIBLE);
        screen.klientSearchErrorView.setText(screen.getString(R.string.hnr_einsatz_error_klient_daten));
        screen.klientNameView.setText(screen.getString(R.string.hausnotruf_einsatz_klient_abrufen));
        // Swaps the client photo for the search icon on failure.
        screen.fotoView.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_diagnoseCodeSearch, Global.appContext));

        super.onError(error);
    }
}
