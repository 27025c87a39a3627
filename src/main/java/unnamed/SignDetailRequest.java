/*
 * Sync request for sign details within a date range, fetched page by page. Its observable passes
 * signType, both dates, the page number and the page size to the sync API. Its metadata is
 * SyncType.SignDetail.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

import io.reactivex.Observable;

public final class SignDetailRequest extends SyncResult {
    public MyDateTime fromDate;
    public int pageNumber;
    public int pageSize;
    public int signType;
    public MyDateTime toDate;

    public SignDetailRequest(SyncLogTrigger logTrigger) {
        super(logTrigger);
    }

    @Override // unnamed.SyncResult
    public final SyncImportHandler createResult() {
        // This request produces no import handler; callers of createResult get null.
        return null;
    }

    @Override // unnamed.SyncResult
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getSignDetails(this.signType, this.fromDate, this.toDate, this.pageNumber, this.pageSize);
    }

    @Override // unnamed.SyncResult
    public final SyncType createMetadata() {
        return SyncType.SignDetail;
    }

    @Override // unnamed.SyncResult
    public final boolean isCompositeTask() {
        // Follows the signatures module flag from AppContext.
        return AppContext.signaturesModule.isFlagSet();
    }
}
