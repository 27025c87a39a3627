package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The steps of a SyncResult run, by kind: 0 the server's answer arrived (store it), 1 loading
 * failed, 2 the import finished (run the child steps, which completes this one), 3 the import
 * failed, 4 a child step failed.
 */
public final class StateUpdateConsumer implements Consumer {
    public final SyncResult task;
    public final int kind;

    public StateUpdateConsumer(SyncResult task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                task.storeData(obj);
                break;
            case 2:
                task.setStatus(SyncState.READY);
                task.startRequest();
                break;
            default:
                task.handleError((Throwable) obj);
                break;
        }
    }
}
