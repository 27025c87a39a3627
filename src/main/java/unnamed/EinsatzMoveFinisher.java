package unnamed;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;

/**
 * Records how a move ended. Selector 0 marks it failed, and any other value marks it succeeded.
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
                // Both flags are set before isReadyToFinish is checked, so the check already sees
                // this move as done. finish runs only when that check reports ready.
                einsatzMove.moveSucceeded = false;
                einsatzMove.moveDone = true;
                if (einsatzMove.isReadyToFinish()) {
                    einsatzMove.finish();
                    return;
                }
                return;
            default:
                einsatzMove.moveSucceeded = true;
                einsatzMove.moveDone = true;
                if (einsatzMove.isReadyToFinish()) {
                    einsatzMove.finish();
                    return;
                }
                return;
        }
    }
}
