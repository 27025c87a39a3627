/*
 * Adapts three unrelated callbacks to one RxJava Consumer, where mode decides how target and the
 * received value are cast and what runs.
 */
package unnamed;

import android.util.Log;

import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class RxCallbackDispatcher
implements Consumer {
    // Selects which callback accept() runs
    public final int mode;
    public final Object target;

    public RxCallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            default: {
                // For any mode other than 0 or 1 the value is an error, and the response is to
                // call startSync on the SyncDataRetrofit target.
                SyncDataRetrofit syncDataRetrofit = (SyncDataRetrofit)target;
                Throwable error = (Throwable)value;
                syncDataRetrofit.startSync();
                return;
            }
            case 1: {
                Action action = (Action)target;
                Survey survey = (Survey)value;
                // The Survey value is not used; only the Action runs, and a null Action is
                // skipped.
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 0: 
        }
        // Mode 0 logs the grouping error, clears the screen's loadingInProgress flag and hides its
        // progress.
        KlientMedikamenteAdapter klientMedikamenteAdapter = (KlientMedikamenteAdapter)target;
        Throwable error = (Throwable)value;
        Log.e("KlientMedikamente", "loadData grouping failed", error);
        KlientMedikamente medikamenteScreen = klientMedikamenteAdapter.medikamenteScreen;
        medikamenteScreen.loadingInProgress = false;
        medikamenteScreen.hideProgress();
    }
}
