package unnamed;

/**
 * EventBus event that a sync step changed its status (SyncResult.setStatus); the sync screen shows
 * its progress.
 */
public final class StatusChangedEvent {
    public final SyncResult result;

    public StatusChangedEvent(SyncResult result) {
        this.result = result;
    }
}
