/*
 * Records check box changes on the medication intake editing screen and marks the editor as
 * modified after each change. With kind 0, the box's state becomes one bit of the planning item's
 * sortKey. With any other kind, it becomes membership in the editor's selectedDaysByKey map. In
 * both cases the box's tag must be an Integer.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;

import java.util.HashMap;

public final class MedikamentDayCheckBoxListener implements CheckBoxListener {
    public final int kind;
    public final MedikamentEinnahmeEdit edit;

    public MedikamentDayCheckBoxListener(MedikamentEinnahmeEdit medikamentEinnahmeEdit, int kind) {
        this.kind = kind;
        this.edit = medikamentEinnahmeEdit;
    }

    @Override
    public final void onCheckChanged(MyCheckBox myCheckBox, boolean checked) {
        switch (this.kind) {
            case 0: {
                Integer intTag = (Integer) myCheckBox.getTag();
                PeriodItem medicationPlanEntry = this.edit.planningItem;
                // the tag is the bit index of this check box
                if (checked) {
                    // Example: tag 3 sets bit value 8, so sortKey 1 becomes 9, and unchecking
                    // turns it back into 1. Tags outside 0 to 31 wrap around because Java masks
                    // the shift count.
                    medicationPlanEntry.sortKey |= 1 << intTag.intValue();
                } else {
                    medicationPlanEntry.sortKey &= ~(1 << intTag.intValue());
                }
                this.edit.setModified(true);
                return;
            }
            default: {
                Integer intTag = (Integer) myCheckBox.getTag();
                HashMap selectedTags = this.edit.selectedDaysByKey;
                if (checked) {
                    // The tag serves as both key and value, so checking the same box repeatedly
                    // keeps a single entry.
                    selectedTags.put(intTag, intTag);
                } else {
                    selectedTags.remove(intTag);
                }
                this.edit.setModified(true);
                return;
            }
        }
    }
}
