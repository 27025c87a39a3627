/*
 * A document list tab for one prescription of a client. Adding is allowed only when the
 * prescription has a positive ext id and the client is saved, and the empty-list label follows
 * that rule. Items are the document links for the client, the prescription id (or -1) and the
 * current document type. Pull-to-refresh starts a sync of all folders for the client, and the
 * default document type is derived from the prescription's type.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil5.R;

public class VerordnungDocumentsTab extends DokumentListFragment {
    public Verordnung verordnung = null;
    public Klient klient = null;

    @Override
    public final boolean isAddingAllowed() {
        ObjectDB verordnung = this.verordnung;
        // Any failing check denies adding; for example, a prescription with ext id 0 or a client
        // that is still new gives false.
        return (verordnung == null || verordnung.externalId == null || verordnung.getExtId() == null || this.verordnung.getExtId().intValue() <= 0 || this.klient == null || this.klient.isNew()) ? false : true;
    }

    @Override
    public final void prepareForAdd() {
        // verordnung is dereferenced without a check, so it must be set before this is called.
        Integer verordnungId = this.verordnung.externalId;
        if (verordnungId == null) {
            // -1 is passed on when the prescription has no externalId yet.
            AppServices.hashFilter.setValue("IN_PARAM_VERORDNUNG_ID", -1);
            return;
        }
        AppServices.hashFilter.setValue("IN_PARAM_VERORDNUNG_ID", verordnungId);
    }

    @Override
    public final void onPullRefresh(boolean scheduled) {
        ObjectDB klient = this.klient;
        // Builds one merged sync request from the pull-to-refresh trigger, the all-folders id and
        // the client's ext id; klient must be non-null here.
        MergedSyncRequest userPhotoSyncTask = new MergedSyncRequest(SyncLogTrigger.PULL_TO_REFRESH, FileFolderRepository.ALL_FOLDERS.externalId, klient.getExtId());
        SyncResultObserver syncResultObserver = new SyncResultObserver(this, false, false);
        int i = BaseActivity.requestCode;
        // Hands the observer bound to this fragment to the request, with both flags false.
        userPhotoSyncTask.resumeWith(syncResultObserver);
    }

    @Override
    public final MyArrayList createItems() {
        MyArrayList dataMediator = new MyArrayList<>();
        ObjectDB klient = this.klient;
        // A null or unsaved client, or a null prescription, yields an empty list.
        if (klient != null && !klient.isNew()) {
            ObjectDB verordnung = this.verordnung;
            if (verordnung != null) {
                if (verordnung.externalId != null) {
                    // A prescription with an id filters links by that id and returns at once.
                    dataMediator.addAll(AppServices.booleanSeventeenth.getDokumentVerknuepfungen(this.klient.getExtId(), this.verordnung.externalId, this.dokumentArt));
                    return dataMediator;
                }
                // A prescription without an externalId queries with -1 as its id.
                dataMediator.addAll(AppServices.booleanSeventeenth.getDokumentVerknuepfungen(this.klient.getExtId(), -1, this.dokumentArt));
            }
        }
        return dataMediator;
    }

    @Override
    public final String getEmptyLabel() {
        // Picks a different empty text when adding is not allowed, so the user is not asked to add
        // documents that cannot be added.
        return !isAddingAllowed() ? getString(R.string.empty_auftrag_edit_dateiablage) : getString(R.string.empty_edit_dateiablage);
    }

    @Override
    public final void setDefaultArt() {
        // Maps the stored type value to the enum; an unknown value gives null, and the current
        // dokumentArt is kept.
        VerordnungArt byValue = VerordnungArt.getByValue(this.verordnung.VerordnungsArt);
        if (byValue != null) {
            this.dokumentArt = KlientDokumentArt.getByVerordnungArt(byValue);
        }
    }
}
