/*
 * Click listener that resets a BemerkungView by calling onReset when the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;

public final class BemerkungClickListener implements View.OnClickListener {
    public final int kind;
    public final BemerkungView bemerkungView;

    public BemerkungClickListener(BemerkungView bemerkungView, int i) {
        this.kind = i;
        this.bemerkungView = bemerkungView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches call onReset on the same view, so the kind passed to the constructor does
        // not change what a click does.
        switch (this.kind) {
            case 0:
                BemerkungView bemerkungView = this.bemerkungView;
                bemerkungView.onReset();
                return;
            default:
                BemerkungView bemerkungView2 = this.bemerkungView;
                bemerkungView2.onReset();
                return;
        }
    }
}
