/*
 * Describes a session sync. createObservable asks the sync API for sessions by source, target,
 * context and an optional date range. createResult builds a SyncDataHandler in mode 5 that carries
 * the finished and geocode flags, and createMetadata tags the job as Sitzung. Callers can set the
 * range at construction or later through setTimeRange.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

public final class TimeRangeSyncRequest extends SyncResult {
    public boolean geocodeEnabled = false;
    public Zeitraum timeRange = null;
    public Integer contextId = null;
    public Integer sourceId;
    public Integer targetId;

    public TimeRangeSyncRequest(Integer sourceId, Integer targetId) {
        this.sourceId = sourceId;
        this.targetId = targetId;
    }

    public TimeRangeSyncRequest(Integer sourceId, Integer targetId, MyDateTime start, MyDateTime end) {
        this(sourceId, targetId);
        setTimeRange(start, end);
    }

    public TimeRangeSyncRequest() {
    }

    @Override
    public final SyncImportHandler createResult() {
        boolean finished = this.finished;
        boolean geocodeEnabled = this.geocodeEnabled;
        SyncDataHandler syncDataHandler = new SyncDataHandler(5);
        syncDataHandler.fullSync = finished;
        syncDataHandler.geocodeEnabled = geocodeEnabled;
        return syncDataHandler;
    }

    @Override
    public final Observable createObservable() {
        // Without a range, both date arguments are sent as null.
        return ApiClientFactory.getSyncApi().getSessions(this.sourceId, this.targetId, this.contextId, this.timeRange != null ? this.timeRange.AbDatum : null, this.timeRange != null ? this.timeRange.BisDatum : null);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Sitzung;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.sessionsModule.isFlagSet();
    }

    public final void setTimeRange(MyDateTime myDateTime, MyDateTime myDateTime2) {
        // The range is replaced only when both dates are non-null; otherwise any earlier range is
        // kept. The start moves to the beginning of its day and the end to the end of its day, so
        // Tuesday 14:00 to Thursday 09:00 covers all of Tuesday through Thursday.
        if (!(myDateTime == null || myDateTime2 == null)) {
            Zeitraum period = new Zeitraum();
            this.timeRange = period;
            period.AbDatum.setDateTime(MyDateTime.getTagesBeginn(myDateTime));
            this.timeRange.BisDatum.setDateTime(MyDateTime.getTagesEnde(myDateTime2));
        }
    }
}
