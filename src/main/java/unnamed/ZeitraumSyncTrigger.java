package unnamed;

import de.peltevia.vivendimobil.data.classes.DienstplanStatus;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

/**
 * Sync task that loads the data of a period. mode 0: the PEP duty roster (dienstplanPep) of one
 * employee (sessionId) or of all (null) in zeitraum, stored by DataSetSaveCallback 0; mode 1: the
 * EasyView data of an area (bereichId) in zeitraum, stored by DataSetSaveCallback 1; mode 2: the
 * duty roster with its work times (dienstplan, actual times) of the employee sessionId in period,
 * stored by SyncTask 14. A null period is sent as null dates.
 */
public final class ZeitraumSyncTrigger extends SyncResult {
    public final int mode;
    public Integer sessionId = null;
    public Integer bereichId = null;
    public Zeitraum zeitraum = null;
    public Zeitraum period = null;

    public ZeitraumSyncTrigger(SyncLogTrigger trigger, int mode) {
        super(trigger);
        this.mode = mode;
    }

    public ZeitraumSyncTrigger(SyncLogTrigger trigger, Integer mitarbeiterId, Zeitraum zeitraum) {
        this(trigger, 0);
        this.sessionId = mitarbeiterId;
        this.zeitraum = zeitraum;
    }

    @Override
    public final SyncRequest3 createResult() {
        if (mode == 2) {
            return new SyncTask(14);
        }
        DataSetSaveCallback callback = new DataSetSaveCallback(mode);
        callback.range = zeitraum;
        return callback;
    }

    @Override
    public final Observable createObservable() {
        Zeitraum range = mode == 2 ? period : zeitraum;
        MyDateTime von = range != null ? range.AbDatum : null;
        MyDateTime bis = range != null ? range.BisDatum : null;
        switch (mode) {
            case 0:
                return ApiClientFactory.getSyncApi().getPepDutyRoster(sessionId, von, bis);
            case 1:
                return ApiClientFactory.getSyncApi().getEasyView(bereichId, von, bis);
            default:
                return ApiClientFactory.getSyncApi().getDutyRoster(sessionId, von, bis, DienstplanStatus.IST.id);
        }
    }

    @Override
    public final SyncType createMetadata() {
        return mode == 1 ? SyncType.EasyView : SyncType.Dienstplan;
    }
}
