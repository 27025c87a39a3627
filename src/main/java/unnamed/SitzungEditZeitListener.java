/*
 * Listener for a SitzungEditZeit fragment that copies picker values into the sitzung held by the
 * SitzungEditController singleton and marks the activity as modified. onSelected passes its int to
 * the fragment's end-time adjustment, then rewrites Datum and Dauer. onValue copies the units
 * picker into Einheiten and recomputes bEinheitSetAuto. Both do nothing while the controller holds
 * no sitzung.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZeit;

public final class SitzungEditZeitListener implements IntCallback, DoubleValueListener {
    public final SitzungEditZeit fragment;

    public SitzungEditZeitListener(SitzungEditZeit sitzungEditZeit) {
        this.fragment = sitzungEditZeit;
    }

    @Override
    public final void onSelected(int i) {
        if (SitzungEditController.getInstance().sitzung != null) {
            this.fragment.adjustEndTimeForDuration(i);
            // Datum is rebuilt from the date picker's date and then given the start picker's time,
            // so the stored value combines both pickers.
            SitzungEditController.getInstance().sitzung.Datum = new MyDateTime(this.fragment.datePicker.getDate());
            SitzungEditController.getInstance().sitzung.Datum.setTime(this.fragment.startTimePicker.getTime());
            SitzungEditController.getInstance().sitzung.Dauer = this.fragment.getDurationMinutes();
            ((BaseActivity) this.fragment.getActivity()).setModified(true);
        }
    }

    @Override
    public final void onValue(Double d) {
        if (SitzungEditController.getInstance().sitzung != null) {
            // The Double argument is not used; the units are read from unitsPicker instead.
            SitzungEditController.getInstance().sitzung.setEinheiten(this.fragment.unitsPicker.getValue());
            ((BaseActivity) this.fragment.getActivity()).setModified(true);
            // Recomputed on every units change: the flag is true only while the units equal
            // getMitarbeiterAnzahl.
            SitzungEditController.getInstance().sitzung.bEinheitSetAuto = SitzungEditController.getInstance().sitzung.getEinheiten() == SitzungEditController.getInstance().sitzung.getMitarbeiterAnzahl();
        }
    }
}
