/*
 * Serves several checkboxes of the time-plan editor with one listener class, chosen by index.
 * Indexes 0 and 1 pass the checkbox's Integer tag to toggleSelection, with false or true
 * respectively. Any other index enables the count picker, marks it required or not, and flags the
 * hosting activity as modified.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditZeitplan;

public final class ZeitplanCheckBoxListener implements CheckBoxListener {
    public final PlanungMassnahmeEditZeitplan zeitplan;
    public final int index;

    public ZeitplanCheckBoxListener(PlanungMassnahmeEditZeitplan zeitplan, int index) {
        this.index = index;
        this.zeitplan = zeitplan;
    }

    @Override
    public final void onCheckChanged(MyCheckBox v, boolean isChecked) {
        boolean checked;
        int index = this.index;
        PlanungMassnahmeEditZeitplan zeitplan = this.zeitplan;
        switch (index) {
            case 0:
                // The checkbox tag must be an Integer; any other tag type throws
                // ClassCastException.
                PlanungMassnahmeEditZeitplan.toggleSelection(zeitplan, (Integer) v.getTag(), false);
                break;
            case 1:
                PlanungMassnahmeEditZeitplan.toggleSelection(zeitplan, (Integer) v.getTag(), true);
                break;
            default:
                // In read-only mode the picker stays disabled even when checked. The required
                // marker below still follows isChecked regardless.
                checked = zeitplan.readOnly ? false : isChecked;
                zeitplan.ohneZeitAnzahlPicker.setEnabled(checked);
                LabelTextInput labelTextInput = zeitplan.ohneZeitAnzahlPicker;
                if (isChecked) {
                    labelTextInput.setRequiredField();
                } else {
                    labelTextInput.resetLayoutField();
                }
                ((BaseActivity) zeitplan.getActivity()).setModified(true);
                break;
        }
    }
}
