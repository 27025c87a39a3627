package unnamed;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;

import java.util.TimerTask;

/**
 * TimerTask that posts a Runnable of EinsatzItemEdit to the UI thread.
 */
public final class UiThreadTask extends TimerTask {
    public final EinsatzItemEdit activity;

    public UiThreadTask(EinsatzItemEdit activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EinsatzItemEdit edit = this.activity;
        edit.runOnUiThread(edit.bottomBarClickListener);
    }
}
