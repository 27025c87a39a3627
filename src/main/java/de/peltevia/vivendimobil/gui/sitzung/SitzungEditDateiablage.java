/*
 * Lists documents attached to the session held by SitzungEditController, with SITZUNG as the
 * default document type. Adding is allowed only once the session has a client and a positive
 * external id. prepareForAdd stores that id, or -1, in appState under TEMP_PARAM_SITZUNG_ID. For a
 * group session the list gathers the documents of every session sharing its Gruppenzaehler.
 * Pull-to-refresh syncs all folders of the session's client, or ends at once when there is no
 * client.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.DokumentListFragment;
import unnamed.FileFolderRepository;
import unnamed.SitzungEditController;
import unnamed.MergedSyncRequest;
import unnamed.SyncResultObserver;
import unnamed.SyncResult;

public class SitzungEditDateiablage extends DokumentListFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base class builds the view.
        throttleClicks = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final boolean isAddingAllowed() {
        // Example: a new session whose externalId is null, or whose getExtId is 0, gives false,
        // and getEmptyLabel then shows the session-specific empty message.
        return !(SitzungEditController.getInstance().sitzung == null || SitzungEditController.getInstance().sitzung.KlientId == null || SitzungEditController.getInstance().sitzung.externalId == null || SitzungEditController.getInstance().sitzung.getExtId() == null || SitzungEditController.getInstance().sitzung.getExtId() <= 0);
    }

    @Override
    public final void prepareForAdd() {
        if (SitzungEditController.getInstance().sitzung.externalId == null) {
            // -1 stands in for a session that has no external id yet.
            AppServices.appState.setValue("TEMP_PARAM_SITZUNG_ID", -1);
        }
        else {
            AppServices.appState.setValue("TEMP_PARAM_SITZUNG_ID", SitzungEditController.getInstance().sitzung.externalId);
        }
    }

    @Override
    public final String getEmptyLabel() {
        if (!this.isAddingAllowed()) {
            return getString(R.string.empty_sitzung_edit_dateiablage);
        }
        else {
            return getString(R.string.empty_edit_dateiablage);
        }
    }

    @Override
    public final void setDefaultArt() {
        this.dokumentArt = KlientDokumentArt.SITZUNG;
    }

    @Override
    public final void onPullRefresh(boolean forced) {
        Sitzung aktuelleSitzung = SitzungEditController.getInstance().sitzung;
        // Null when there is no session, no client id, or no client with that id in klientDao.
        ObjectDB klient = aktuelleSitzung == null || aktuelleSitzung.KlientId == null ? null
                : AppServices.klientDao.findByExtId(aktuelleSitzung.KlientId);
        // A session not saved yet has no client: the pull ends, its spinner stopped, without a sync.
        if (klient == null) {
            dismissDialog("", false, false);
            return;
        }
        // Syncs all document folders of the client, logged as a pull-to-refresh, and reports back
        // to this fragment through the observer.
        SyncResult syncTask = new MergedSyncRequest(SyncLogTrigger.PULL_TO_REFRESH,
                FileFolderRepository.ALL_FOLDERS.externalId,
                klient.getExtId());
        SyncResultObserver observer = new SyncResultObserver(this, false, false);
        int defaultCode = BaseActivity.requestCode;
        syncTask.resumeWith(observer);
    }

    @Override
    public final MyArrayList createItems() {
        final MyArrayList result = new MyArrayList();
        // Without a current session the list stays empty.
        if (SitzungEditController.getInstance().sitzung != null) {
            if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
                // Each session of the group adds its own documents, so the list covers the whole
                // group.
                for (Sitzung sitzung : (MyArrayList<Sitzung>) AppServices.sitzungDao.findByGruppenzaehler(SitzungEditController.getInstance().sitzung.Gruppenzaehler)) {
                    result.addAll(AppServices.klientDokumentVerknuepfungDao.getDokumentenForSitzung(sitzung));
                }
            }
            else {
                result.addAll(AppServices.klientDokumentVerknuepfungDao.getDokumentenForSitzung(SitzungEditController.getInstance().sitzung));
            }
        }

        return result;
    }
}
