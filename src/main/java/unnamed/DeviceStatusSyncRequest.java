/*
 * A sync task for device status information: it fetches from the sync API's getDeviceStatus,
 * handles the results with a mode-1 SyncDataHandler, and labels itself Statusinformationen.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class DeviceStatusSyncRequest extends SyncResult {
    public final boolean fullSync;

    @Override
    public final SyncImportHandler createResult() {
        // fullSync is passed on as the handler's flag, which mode 1 reads.
        SyncDataHandler syncDataHandler = new SyncDataHandler(1);
        syncDataHandler.geocodeEnabled = this.fullSync;
        return syncDataHandler;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getDeviceStatus();
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Statusinformationen;
    }

    /**
     * Whether the task counts as composite is read from the device state module's flag on each
     * call, not fixed at construction.
     */
    @Override
    public final boolean isCompositeTask() {
        return AppContext.mobileDeviceStateModule.isFlagSet();
    }

    /**
     * The boolean is kept as fullSync and only takes effect when createResult builds the handler.
     */
    public DeviceStatusSyncRequest(SyncLogTrigger syncLogTrigger, boolean z) {
        super(syncLogTrigger);
        this.fullSync = z;
    }
}
