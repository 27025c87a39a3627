package unnamed;

import de.peltevia.vivendimobil.data.classes.DienstplanStatus;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

/**
 * Loads the data of one period. kind 0 is the PEP duty roster (GET dienstplanPep) of one employee
 * (sessionId, or everybody when null) over period, kind 1 the EasyView values (GET easyview) of
 * one area over zeitraum, kind 2 the stamped working times (GET dienstplan, status IST) of one
 * employee over period.
 */
public final class ZeitraumSyncTrigger extends SyncResult {
    public final int kind;
    public Integer sessionId;
    public Integer bereichId;
    public Zeitraum zeitraum;
    public Zeitraum period;

    public ZeitraumSyncTrigger(SyncLogTrigger trigger, int kind) {
        super(trigger);
        this.kind = kind;
        // Without a range set by the caller the current month is loaded.
        MyDateTime now = MyDateTime.getCurrentDateTime();
        this.period = new Zeitraum(MyDateTime.getMonatsBeginn(now), MyDateTime.getMonatsEnde(now));
    }

    public ZeitraumSyncTrigger(SyncLogTrigger trigger, Integer mitarbeiterId, Zeitraum zeitraum) {
        this(trigger, 0);
        this.sessionId = mitarbeiterId;
        if (zeitraum != null)
            this.period = zeitraum;
    }

    @Override
    public final Observable createObservable() {
        switch (kind) {
            case 0:
                return ApiClientFactory.getSyncApi().getPepDutyRoster(sessionId, period.AbDatum, period.BisDatum);
            case 1:
                return ApiClientFactory.getSyncApi().getEasyView(bereichId,
                        zeitraum != null ? zeitraum.AbDatum : null, zeitraum != null ? zeitraum.BisDatum : null);
            default:
                return ApiClientFactory.getSyncApi().getDutyRoster(sessionId, period.AbDatum, period.BisDatum, DienstplanStatus.IST.id);
        }
    }

    @Override
    public final SyncType createMetadata() {
        return kind == 1 ? SyncType.EasyView : SyncType.Dienstplan;
    }

    @Override
    public final SyncImportHandler createResult() {
        switch (kind) {
            case 0: {
                DataSetSaveCallback handler = new DataSetSaveCallback(0);
                handler.range = period;
                return handler;
            }
            case 1: {
                DataSetSaveCallback handler = new DataSetSaveCallback(1);
                handler.range = zeitraum;
                return handler;
            }
            default:
                return new SyncTask(14);
        }
    }
}
