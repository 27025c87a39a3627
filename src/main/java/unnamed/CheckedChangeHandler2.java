/*
 * Routes a compound button's checked change to one of three screen reactions chosen by kind,
 * casting the stored target to the screen type that kind expects. Kind 1 shows a text input and
 * runs a Play Services check on a configuration screen. Kind 2 locks and hides a participant-count
 * field and asks the fragment to recount. Any other kind except 0 fills a client picker with the
 * active-client count and locks it. A kind that does not match its target's type fails with a
 * ClassCastException on the first cast.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditKlienten;

public final class CheckedChangeHandler2 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so in case 2 the field stays
        // visible unless the box is checked.
        int i = 0;
        switch (this.kind) {
            case 0:
                // library branch (com.google.android.material.chip.Chip): calls a synthetic member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                LabelTextInput labelTextInput = ((ConfigurationAssist) this.target).test5CheckBox;
                if (isChecked) {
                    // The Play Services check runs only when the box
                    // is checked.
                    labelTextInput.setVisibility(View.VISIBLE);
                    DeviceUtils.checkPlayServices((ConfigurationAssist) this.target, null);
                    return;
                } else {
                    labelTextInput.setVisibility(View.GONE);
                    return;
                }
            case 2:
                ((EinsatzGruppenAngebotFragment) this.target).teilnehmerAnzahl.setEnabled(!isChecked);
                if (isChecked) {
                    i = 8;
                }
                ((EinsatzGruppenAngebotFragment) this.target).teilnehmerAnzahl.setVisibility(i);
                ((EinsatzGruppenAngebotFragment) this.target).updateTeilnehmerCount();
                return;
            default:
                LabelNumberPicker picker = ((SitzungEditKlienten) this.target).teilnehmerPicker;
                if (isChecked) {
                    // The count is set before the picker is disabled; unchecking only re-enables
                    // the picker and leaves the last count in place.
                    picker.setValue(SitzungEditController.getInstance().countActiveKlienten());
                    ((SitzungEditKlienten) this.target).teilnehmerPicker.setEnabled(false);
                    return;
                }
                picker.setEnabled(true);
                return;
        }
    }
}
