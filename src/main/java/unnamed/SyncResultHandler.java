package unnamed;

import de.peltevia.vivendimobil.gui.SyncDataRetrofit;

import io.reactivex.functions.Function;

/**
 * Rx mapping step that stores each SyncResult as currentTask and passes it on unchanged. Both kinds
 * act the same, and a value of another type throws ClassCastException.
 */
public final class SyncResultHandler implements Function {
    public final int kind;
    public final SyncDataRetrofit retrofit;

    public SyncResultHandler(SyncDataRetrofit syncDataRetrofit, int kind) {
        this.kind = kind;
        this.retrofit = syncDataRetrofit;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                SyncDataRetrofit syncDataRetrofit = this.retrofit;
                SyncResult task = (SyncResult) obj;
                syncDataRetrofit.currentTask = task;
                return task;
            }
            default: {
                SyncDataRetrofit syncDataRetrofit = this.retrofit;
                SyncResult task = (SyncResult) obj;
                syncDataRetrofit.currentTask = task;
                return task;
            }
        }
    }
}
