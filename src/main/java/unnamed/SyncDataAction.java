package unnamed;

import de.peltevia.vivendimobil.gui.SyncDataRetrofit;

import io.reactivex.functions.Action;

public final class SyncDataAction implements Action {
    public final int kind;
    public final SyncDataRetrofit value;

    public SyncDataAction(SyncDataRetrofit syncDataRetrofit, int kind) {
        this.kind = kind;
        this.value = syncDataRetrofit;
    }

    @Override
    public final void run() {
        // kind 0 starts the sync and every other value finishes it. Each call acts once on the
        // same SyncDataRetrofit.
        switch (this.kind) {
            default: {
                SyncDataRetrofit syncDataRetrofit = this.value;
                boolean syncRunning = SyncDataRetrofit.syncRunning;
                syncDataRetrofit.finishSync();
                return;
            }
            case 0: 
        }
        SyncDataRetrofit syncDataRetrofit = this.value;
        boolean syncRunning = SyncDataRetrofit.syncRunning;
        syncDataRetrofit.startSync();
    }
}
