/*
 * Describes one deployment sync request. The constructors narrow it by einsatzIds or
 * kostentraegerIds and by a range aligned to whole days. createObservable turns these fields into
 * a getDeployments call, and createResult copies them into the EinsatzSync handler that imports
 * the response. The fields are public and are read at call time, so any change after construction
 * affects the next request.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

public final class EinsatzSyncTask extends SyncResult {
    public Zeitraum zeitraum = null;
    public Integer[] einsatzIds = null;
    public Integer[] kostentraegerIds = null;
    public boolean isExplicitRange = false;

    /**
     * einsatzIds are handed over as klientIds and kostentraegerIds as tourIds; fullSync mirrors
     * finished and notifyUpdate mirrors isExplicitRange.
     */
    @Override
    public final SyncImportHandler createResult() {
        final EinsatzSync einsatzSync = new EinsatzSync();
        einsatzSync.fullSync = this.finished;
        einsatzSync.notifyUpdate = this.isExplicitRange;
        einsatzSync.tourIds = this.kostentraegerIds;
        einsatzSync.klientIds = this.einsatzIds;
        return einsatzSync;
    }

    /**
     * Decided by the Einsaetze module (DeviceConfig), not by this task's fields.
     */
    @Override
    public final boolean isCompositeTask() {
        return AppContext.careVisitsModule.isFlagSet();
    }

    @Override
    public final Observable createObservable() {
        final AppStateStore appState = AppServices.appStateStore;

        // 0 wird als "nicht gesetzt" an die API weitergegeben
        final Integer editUserId = appState.getMitarbeiterId() != 0 ? appState.getMitarbeiterId() : null;

        // Without a zeitraum, both date arguments go to the API as null.
        MyDateTime dateFrom = null;
        MyDateTime dateTo = null;

        if (this.zeitraum != null){
            dateFrom = this.zeitraum.AbDatum;
            dateTo = this.zeitraum.BisDatum;
        }

        return ApiClientFactory.getSyncApi().getDeployments(editUserId, joinIds(this.einsatzIds), joinIds(this.kostentraegerIds), dateFrom, dateTo);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Einsatz;
    }

    /**
     * Sets no filters and marks the task finished, which createResult reports as fullSync.
     */
    public EinsatzSyncTask() {
        this.finished = true;
    }

    /**
     * zeitraum must be non-null. The range is widened to whole days: 10:30 on the first day to
     * 14:00 on the last becomes the start of the first day to the end of the last.
     */
    public EinsatzSyncTask(SyncLogTrigger syncLogTrigger, Zeitraum zeitraum) {
        super(syncLogTrigger);
        MyDateTime fromTime =  zeitraum.AbDatum;
        MyDateTime toTime =  zeitraum.BisDatum;
        this.zeitraum = new Zeitraum(MyDateTime.getTagesBeginn(fromTime), MyDateTime.getTagesEnde(toTime));
        this.isExplicitRange = true;
    }

    /**
     * A klId of 0 means no id filter. The range is that single day, from its start to its end.
     */
    public EinsatzSyncTask(SyncLogTrigger syncLogTrigger, int klId, MyDateTime day) {
        super(syncLogTrigger);
        if (klId != 0) {
            this.einsatzIds = new Integer[]{klId};
        }
        this.zeitraum = new Zeitraum(MyDateTime.getTagesBeginn(day), MyDateTime.getTagesEnde(day));
    }

    public EinsatzSyncTask(SyncLogTrigger syncLogTrigger, Integer[] ids, Zeitraum zeitraum, int typId) {
        super(syncLogTrigger);

        if (ids != null) {
            // typId 1 stores ids in einsatzIds and typId 2 in kostentraegerIds; any other typId,
            // for example 3, drops them.
            switch (typId - 1) {
                case 0:
                    this.einsatzIds = ids;
                    break;
                case 1:
                    this.kostentraegerIds = ids;
                    break;
            }
        }
        // A null zeitraum leaves the task with no dates.
        if (zeitraum != null) {
            MyDateTime fromTime =  zeitraum.AbDatum;
            MyDateTime toTime =  zeitraum.BisDatum;
            this.zeitraum = new Zeitraum(MyDateTime.getTagesBeginn(fromTime), MyDateTime.getTagesEnde(toTime));
        }
    }

}
