package unnamed;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;

/**
 * Answers the move's interval warning. Selector 0 keeps the medication dates (isForced false),
 * and any other value moves them too.
 */
public final class EinsatzMoveFinisher implements Runnable {
    public final EinsatzMove move;
    public final int selector;

    public EinsatzMoveFinisher(EinsatzMove einsatzMove, int i) {
        this.selector = i;
        this.move = einsatzMove;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        EinsatzMove einsatzMove = this.move;
        switch (i) {
            case 0:
                // Both flags are set before onConfirm runs again, so the warning is not shown a
                // second time. finish runs only when onConfirm reports the move done.
                einsatzMove.isForced = false;
                einsatzMove.intervalWarningShown = true;
                if (einsatzMove.onConfirm()) {
                    einsatzMove.finish();
                    return;
                }
                return;
            default:
                einsatzMove.isForced = true;
                einsatzMove.intervalWarningShown = true;
                if (einsatzMove.onConfirm()) {
                    einsatzMove.finish();
                    return;
                }
                return;
        }
    }
}
