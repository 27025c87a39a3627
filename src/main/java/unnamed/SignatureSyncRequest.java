/*
 * Describes one sync request for signatures. createObservable builds the API call from the stored
 * parent id, enabled flag, optional time range, creation time, user ids and selected ids.
 * createResult supplies the import handler, createMetadata tags the request as
 * SyncType.Unterschrift, and isCompositeTask follows the signatures module flag.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;

public final class SignatureSyncRequest extends SyncResult {
    public boolean enabled;
    public MyDateTime createdAt;
    public Zeitraum timeRange;
    public Integer[] selectedIds;
    public Integer parentId;
    public ArrayList userIds;

    /**
     * Delegates with no time range and a mutable one-element user list holding 1, then clears
     * enabled, which the delegate had set to true.
     */
    public SignatureSyncRequest(SyncLogTrigger trigger, int parentId) {
        this(trigger, null, parentId, new ArrayList(Collections.unmodifiableList(Collections.singletonList(1))));
        this.enabled = false;
    }

    public SignatureSyncRequest(SyncLogTrigger trigger, Zeitraum timeRange, int parentId, ArrayList userIds) {
        super(trigger);
        // The creation time is fixed when the request is built, not when the observable is
        // created.
        this.createdAt = new MyDateTime(MyDateTime.getCurrentDateTime());
        // timeRange stays null unless one is given, and this constructor always leaves selectedIds
        // null.
        this.timeRange = null;
        this.selectedIds = null;
        this.parentId = parentId;
        this.enabled = true;
        this.userIds = userIds;
        if(timeRange != null) {
            this.timeRange = timeRange;
        }
    }

    /**
     * Only the base class is set up here; parentId, createdAt, userIds and the other fields keep
     * their defaults of null or false.
     */
    public SignatureSyncRequest(SyncLogTrigger trigger) {
        super(trigger);
    }

    @Override
    public final SyncImportHandler createResult() {
        return new SyncTask(12);
    }

    @Override
    public final Observable createObservable() {
        SyncApi service = ApiClientFactory.getSyncApi();
        Integer parentId = this.parentId;
        boolean enabled = this.enabled;
        Zeitraum timeRange = this.timeRange;
        // Without a time range, both date bounds are sent as null.
        return service.getSignatures(parentId, enabled, timeRange != null ? timeRange.AbDatum : null, timeRange != null ? timeRange.BisDatum : null, this.createdAt, this.userIds, SyncResult.joinIds(this.selectedIds));
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Unterschrift;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.signaturesModule.isFlagSet();
    }
}
