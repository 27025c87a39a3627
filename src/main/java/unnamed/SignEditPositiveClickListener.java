/*
 * Responds to a Material picker's positive button by calling resetDetails on the captured
 * SignEdit.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.SignEdit;

public final class SignEditPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final SignEdit edit;
    public final int mode;

    public SignEditPositiveClickListener(SignEdit signEdit, int mode) {
        this.mode = mode;
        this.edit = signEdit;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // Both branches make the same resetDetails call, and neither reads the picker's selection.
        switch (this.mode) {
            default: {
                int n = SignEdit.DEFAULT_ID;
                this.edit.resetDetails();
                break;
            }
            case 0: {
                int n = SignEdit.DEFAULT_ID;
                this.edit.resetDetails();
            }
        }
    }
}
