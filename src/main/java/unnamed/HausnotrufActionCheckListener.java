/*
 * Reacts to a checkbox change on an edit screen. When the box is unchecked it clears a linked text
 * field, and in every case it marks the screen modified. The selector decides which field is
 * cleared.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceAktionEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class HausnotrufActionCheckListener implements CheckBoxListener {
    public final int selector;
    public final HausnotrufDeviceAktionEdit edit;

    public HausnotrufActionCheckListener(HausnotrufDeviceAktionEdit hausnotrufDeviceAktionEdit, int selector) {
        this.selector = selector;
        this.edit = hausnotrufDeviceAktionEdit;
    }

    @Override
    public final void onCheckChanged(MyCheckBox myCheckBox, boolean checked) {
        int selector = this.selector;
        HausnotrufDeviceAktionEdit hausnotrufDeviceAktionEdit = this.edit;
        switch (selector) {
            case 0:
                // Checking the box leaves the text untouched; only unchecking empties
                // alarmIdEndSwitch.
                if (!checked) {
                    hausnotrufDeviceAktionEdit.alarmIdEndSwitch.setText("");
                }
                // This runs whether the box was checked or unchecked, so any toggle counts as an
                // edit.
                hausnotrufDeviceAktionEdit.setModified(true);
                return;
            // Any selector other than 0 targets decommissionSwitch instead, with the same
            // clear-then-mark order.
            default:
                if (!checked) {
                    hausnotrufDeviceAktionEdit.decommissionSwitch.setText("");
                }
                hausnotrufDeviceAktionEdit.setModified(true);
                return;
        }
    }
}
