package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;

/**
 * Confirm handler of FahrtenbuchEdit's time pickers, the time counterpart of
 * FahrtenbuchDatePickerListener: after a start time (mode 0) the end takes the start values when
 * it would lie before it, after an end time (any other mode) the start takes the end values.
 */
public final class FahrtenbuchTimePickerListener implements View.OnClickListener {
    public final int mode;
    public final FahrtenbuchEdit editor;

    public FahrtenbuchTimePickerListener(FahrtenbuchEdit fahrtenbuchEdit, int i) {
        this.mode = i;
        this.editor = fahrtenbuchEdit;
    }

    @Override
    public final void onClick(View view) {
        this.editor.ensureEndAfterStart(this.mode != 0);
    }
}
