/*
 * Positive-button listener for the date pickers of a FahrtenbuchEdit: mode 0 handles
 * startDatePicker and every other mode handles zielDatePicker. It looks up the Fahrzeug of the
 * edited Fahrtenbuch. When that Fahrzeug has an Abschluss and the picked date passes afterEqual
 * against it, the listener resets the picker to the current date and shows a long toast naming the
 * Abschluss. Each path ends with ensureEndAfterStart, passing false for the start picker and true
 * for the other.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;
import de.peltevia.vivendimobil5.R;

public final class FahrtenbuchDatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int mode;
    public final FahrtenbuchEdit editor;

    public FahrtenbuchDatePickerListener(FahrtenbuchEdit fahrtenbuchEdit, int i) {
        this.mode = i;
        this.editor = fahrtenbuchEdit;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        switch (this.mode) {
            case 0:
                FahrtenbuchEdit fahrtenbuchEdit = this.editor;
                Fahrtenbuch fahrtenbuch = fahrtenbuchEdit.fahrtenbuch;
                // With no Fahrtenbuch, no Fahrzeug found, or no Abschluss, no date check runs and
                // only ensureEndAfterStart is called.
                if (fahrtenbuch != null) {
                    Fahrzeug fahrzeug = (Fahrzeug) AppServices.booleanFourth.dao.findById(fahrtenbuch.FahrzeugId);
                    if (fahrzeug != null) {
                        MyDateTime myDateTime = fahrzeug.Abschluss;
                        if (myDateTime != null) {
                            // The test is negated, so a date that fails afterEqual is kept as
                            // picked.
                            if (!fahrtenbuchEdit.startDatePicker.getDate().afterEqual(myDateTime)) {
                                fahrtenbuchEdit.ensureEndAfterStart(false);
                                return;
                            } else {
                                // The reset comes before ensureEndAfterStart, so the end check
                                // sees the replaced date, not the picked one.
                                fahrtenbuchEdit.startDatePicker.setDate(MyDateTime.getCurrentDateTime());
                                fahrtenbuchEdit.showToast(Toast.LENGTH_LONG, String.format(fahrtenbuchEdit.getString(R.string.fahrtenbuch_datum_abrechenbar), myDateTime.toFormat(TextFormatUtils.getDateFormat())));
                                fahrtenbuchEdit.ensureEndAfterStart(false);
                                return;
                            }
                        }
                    }
                }
                fahrtenbuchEdit.ensureEndAfterStart(false);
                return;
            default:
                FahrtenbuchEdit fahrtenbuchEdit2 = this.editor;
                if (fahrtenbuchEdit2.fahrtenbuch != null) {
                    Fahrzeug fahrzeug2 = (Fahrzeug) AppServices.booleanFourth.dao.findById(fahrtenbuchEdit2.fahrtenbuch.FahrzeugId);
                    if (fahrzeug2 != null && fahrzeug2.Abschluss != null) {
                        // Same check as mode 0, applied to zielDatePicker.
                        if (!fahrtenbuchEdit2.zielDatePicker.getDate().afterEqual(fahrzeug2.Abschluss)) {
                            fahrtenbuchEdit2.ensureEndAfterStart(true);
                            return;
                        } else {
                            fahrtenbuchEdit2.zielDatePicker.setDate(MyDateTime.getCurrentDateTime());
                            fahrtenbuchEdit2.showToast(Toast.LENGTH_LONG, String.format(fahrtenbuchEdit2.getString(R.string.fahrtenbuch_datum_abrechenbar), fahrzeug2.Abschluss.toFormat(TextFormatUtils.getDateFormat())));
                            // Passes true here, where mode 0 passes false.
                            fahrtenbuchEdit2.ensureEndAfterStart(true);
                            return;
                        }
                    }
                }
                fahrtenbuchEdit2.ensureEndAfterStart(true);
                return;
        }
    }
}
