/*
 * Reacts to the positive button of a Material date picker by refreshing the BilanzierungEdit
 * summary and redrawing its chart. The picked selection itself is ignored, and every value comes
 * from fields of the editor.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;

public final class BilanzierungPickerListener implements MaterialPickerOnPositiveButtonClickListener {

    public final BilanzierungEdit editor;

    public BilanzierungPickerListener(BilanzierungEdit e) {
        this.editor = e;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        final BilanzierungEdit editor = this.editor;
        editor.refreshSummary();
        // An empty quantity field counts as 0. Text that is not a number makes Integer.parseInt
        // throw NumberFormatException.
        editor.updateChart(editor.usedAmount,
                editor.mengePicker.getText().length() > 0 ? Integer.parseInt(editor.mengePicker.getText())
                        : 0,
                editor.sollWert, false);
    }
}
