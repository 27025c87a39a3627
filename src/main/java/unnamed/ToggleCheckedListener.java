/*
 * Reacts to checkbox changes on the general options screen. Selector 0 marks the hosting activity
 * as modified and records a pending change on the fragment. Any other selector enables the
 * fahrtenbuch mode spinner to match the box, and marks the activity modified only when the new
 * state differs from the stored automatic option.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;

public final class ToggleCheckedListener implements CheckBoxListener {

    // Fields
    public final int selector;
    public final GeneralOptionsFragment owner;

    public ToggleCheckedListener(final GeneralOptionsFragment owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onCheckChanged(final MyCheckBox myCheckBox, final boolean checked) {
        switch (selector) {
            case 0:
                ((BaseActivity) owner.getActivity()).setModified(true);
                owner.hasPendingChange = true;
                return;
            default:
                // The spinner follows the box on every change, even when the activity is not
                // marked modified.
                owner.fahrtenbuchModeSpinner.setEnabled(checked);
                // Only mark as changed when the new state differs from the stored option the switch was loaded from
                if (checked != AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_AutomatischesFahrtenbuch, false)) {
                    ((BaseActivity) owner.getActivity()).setModified(true);
                }
                return;
        }
    }
}
