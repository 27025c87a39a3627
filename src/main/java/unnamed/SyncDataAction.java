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
        // kind 0 finishes the sync (after a small sync and after startSync's closing requests);
        // every other value runs startSync's closing requests (after the master sync's items).
        switch (this.kind) {
            default: {
                SyncDataRetrofit syncDataRetrofit = this.value;
                boolean syncRunning = SyncDataRetrofit.syncRunning;
                syncDataRetrofit.startSync();
                return;
            }
            case 0: 
        }
        SyncDataRetrofit syncDataRetrofit = this.value;
        boolean syncRunning = SyncDataRetrofit.syncRunning;
        syncDataRetrofit.finishSync();
    }
}
