/*
 * Keeps the medication-intake editor's selection map in step with its checkboxes, keyed by each
 * box's Integer tag. After each change it refreshes the time picker's hint by comparing the map
 * with the record found for the picked time.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;
import de.peltevia.vivendimobil5.R;

public final class MedikamentCheckBoxListener implements CheckBoxListener {
    public final MedikamentEinnahmeEdit activity;

    public MedikamentCheckBoxListener(MedikamentEinnahmeEdit param) {
        this.activity = param;
    }

    @Override
    public final void onCheckChanged(MyCheckBox cb, boolean checked) {
        Integer readerId = (Integer) cb.getTag();
        if (checked) {
            // Each checked box stores its own clone of planningItem with typeFlag set to the tag.
            // Unchecking removes the entry under the same key.
            PeriodItem newItem = this.activity.planningItem.clone();
            newItem.typeFlag = readerId;
            this.activity.itemsByInitId.put(readerId, newItem);
        } else {
            this.activity.itemsByInitId.remove(readerId);
        }
        // Cleared first so that an earlier hint disappears when the new state needs none, such as
        // after the last box is unchecked or when the time is empty.
        this.activity.timePicker.setHelperText("");
        MyDateTime timePickerValue = new MyDateTime(this.activity.timePicker.getTime());
        if (!MyDateTime.isNullOrEmpty(timePickerValue)) {
            ObjectDB summaryForReader = AppServices.flagFilter.findLatestInitAt(timePickerValue);
            // With exactly one selected key that differs from the found record's externalId, the
            // first hint appears. With two or more keys, the second hint appears whatever the
            // record is. With no keys, or one key equal to externalId, the hint stays empty.
            if (this.activity.itemsByInitId.size() == 1 && !this.activity.itemsByInitId.containsKey(summaryForReader.externalId)) {
                this.activity.timePicker.setHelperText(this.activity.getString(R.string.medikament_einnahme_zeitraum));
            } else if (this.activity.itemsByInitId.size() > 1) {
                this.activity.timePicker.setHelperText(this.activity.getString(R.string.medikament_einnahme_nur_zeitraum));
            }
        }
    }
}
