/*
 * Handles the success or failure of a request on behalf of one of several screens; the int kind
 * fixed at construction says which screen type the stored target is. On success, the list kinds
 * reload their list and clear the shared AppContext.syncState.loading flag. Other kinds tick and
 * enable a checkbox, reload a client record, store a search response or recreate a messages
 * activity. Except for kind 2, super.onSuccess then runs, and a recreate waits until after it.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufNeuerEinsatz;
import de.peltevia.vivendimobil.gui.SearchChooseCheckList;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.einsatz.UebergreifendeEinsatzListe;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;

public final class EinsatzResponseCallback extends RequestObserver {
    public final int kind;
    public final BaseActivity target;

    /**
     * Uses the base constructor's three-argument form with false and true, while the other
     * constructor uses the one-argument form.
     */
    public EinsatzResponseCallback(SwipeRefreshListFragment activity, int i) {
        super(activity, false, true);
        this.kind = i;
        this.target = activity;
    }

    public EinsatzResponseCallback(BaseActivity activity, int i) {
        super(activity);
        this.kind = i;
        this.target = activity;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // For the list kinds 0, 3 and 6, the error path only resets the loading flag, so
                // the base class's error handling is skipped for them.
                AppContext.syncState.loading = false;
                return;
            case 3:
                AppContext.syncState.loading = false;
                return;
            case 6:
                AppContext.syncState.loading = false;
                return;
            default:
                super.onError(th);
                return;
        }
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        boolean recreate = false;
        switch (i) {
            case 0:
                ((EinsatzListe) baseActivity).refreshList(true);
                AppContext.syncState.loading = false;
                break;
            case 1:
                FilledDokumentEdit filledDokumentEdit = (FilledDokumentEdit) baseActivity;
                filledDokumentEdit.signDownloadCheckBox.setChecked(true);
                filledDokumentEdit.signDownloadCheckBox.setEnabled(true);
                break;
            case 2:
                HausnotrufNeuerEinsatz hausnotrufNeuerEinsatz = (HausnotrufNeuerEinsatz) baseActivity;
                // Only a ListResponse triggers the reload. The client is looked up again by
                // ext_id, stored back on the activity and passed to resolveAddresses, then shown
                // if found. This case returns before super.onSuccess, so the base handling never
                // runs for kind 2.
                if (syncTask3 instanceof ListResponse) {
                    BaseDao syncRepository = AppServices.klientRepository;
                    String[] strArr = new String[1];
                    Long extId = hausnotrufNeuerEinsatz.klient.ext_id;
                    // String concatenation turns a null ext_id into the text "null" rather than
                    // throwing.
                    strArr[0] = "" + extId;
                    KlientRepository.resolveAddresses(hausnotrufNeuerEinsatz.klient = (Klient) syncRepository.dao.findUnique("ext_id=?", strArr));
                    if (hausnotrufNeuerEinsatz.klient != null) {
                        hausnotrufNeuerEinsatz.showKlientData();
                    }
                    return;
                }
                return;
            case 3:
                ((KlientMassnahmeListe) baseActivity).refreshList(true);
                AppContext.syncState.loading = false;
                break;
            case 4:
                // This only sets a flag; the recreate happens after super.onSuccess has run.
                recreate = true;
                break;
            case 5:
                // Stores the search response on the activity and in the app state (hashFilter). Other task types
                // leave both unchanged, and super still runs.
                if (syncTask3 instanceof SearchSyncRequest) {
                    SearchChooseCheckList searchChooseCheckList = (SearchChooseCheckList) baseActivity;
                    searchChooseCheckList.searchResponse = (GenericResponse) ((SearchSyncRequest) syncTask3).storedObject;
                    AppServices.hashFilter.setValue("SearchChooseCheckList", searchChooseCheckList.searchResponse);
                    break;
                }
                break;
            // Kind 6 and any unlisted kind end up here, so their target must be an
            // UebergreifendeEinsatzListe or the cast throws.
            default:
                ((UebergreifendeEinsatzListe) baseActivity).refreshList(true);
                AppContext.syncState.loading = false;
                break;
        }
        super.onSuccess(syncTask3);
        if (recreate) {
            ((NachrichtenActivity) baseActivity).recreate();
        }
    }
}
