/*
 * Sync task that fetches menu orders between two dates with a limit and tags itself with the menu
 * order sync type. createResult builds a data handler whose geocode flag copies the task's
 * finished state at the moment of the call, and isCompositeTask reports a module flag.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

import io.reactivex.Observable;

public final class OrderHistoryRequest extends SyncResult {
    public final MyDateTime from;
    public final MyDateTime to;
    public final Integer limit;

    public OrderHistoryRequest(SyncLogTrigger trigger, MyDateTime from, MyDateTime to, Integer limit) {
        super(trigger);
        this.from = from;
        this.to = to;
        this.limit = limit;
    }

    @Override
    public final SyncImportHandler createResult() {
        // finished is read when the handler is created, so a later change to it does not reach
        // this handler.
        boolean finished = this.finished;
        SyncDataHandler handler = new SyncDataHandler(3);
        handler.geocodeEnabled = finished;
        handler.active = true;
        return handler;
    }

    @Override
    public final Observable createObservable() {
        SyncApi api = ApiClientFactory.getSyncApi();
        MyDateTime to = this.to;
        Integer limit = this.limit;
        return api.getMenuOrders(this.from, to, limit);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.MenueBestellung;
    }

    @Override
    public final boolean isCompositeTask() {
        // Evaluated on each call, so the answer follows the module flag at that moment.
        return AppContext.menuServiceModule.isFlagSet();
    }
}
