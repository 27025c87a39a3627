/*
 * Click handler for a LabelSpinner with two behaviors chosen by kind. Kind 0 always resets the
 * spinner. Any other kind clears the current selection when the spinner allows an empty entry, and
 * resets it otherwise.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;

public final class LabelSpinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final LabelSpinner spinner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LabelSpinner labelSpinner = this.spinner;
        switch (this.kind) {
            case 0:
                int noId = LabelSpinner.NO_ID;
                labelSpinner.onReset();
                break;
            default:
                // with an empty entry allowed, a click on a selected spinner clears it
                if (labelSpinner.showNone && labelSpinner.hasSelection()) {
                    // Clearing sets value 0 with empty text, then notifies elementClearedListener
                    // if one is registered. With no listener registered, the selection is still
                    // cleared.
                    labelSpinner.setSelectedValue(0, "");
                    ActionCallback actionCallback = labelSpinner.elementClearedListener;
                    if (actionCallback != null) {
                        actionCallback.perform();
                    }
                } else {
                    labelSpinner.onReset();
                }
                break;
        }
    }

    public LabelSpinnerClickListener(LabelSpinner labelSpinner, int kind) {
        this.kind = kind;
        this.spinner = labelSpinner;
    }
}
