/*
 * Handles two click actions on a session time editor, chosen by kind. Kind 0 pushes the duration
 * picker's value into the end time and then applies status changes. Other kinds copy the computed
 * duration back into the picker and mark the hosting activity as modified.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZeit;

public final class SitzungTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final SitzungEditZeit sitzungEditZeit;

    public SitzungTimeClickListener(SitzungEditZeit sitzungEditZeit, int i) {
        this.kind = i;
        this.sitzungEditZeit = sitzungEditZeit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SitzungEditZeit sitzungEditZeit = this.sitzungEditZeit;
        switch (i) {
            case 0:
                LabelNumberPicker labelNumberPicker = sitzungEditZeit.durationPicker;
                // The picker may be null; in that case the end time is left unchanged, but
                // applyStatusChanges still runs.
                if (labelNumberPicker != null) {
                    sitzungEditZeit.adjustEndTimeForDuration(labelNumberPicker.getValue());
                }
                sitzungEditZeit.applyStatusChanges();
                return;
            default:
                LabelNumberPicker labelNumberPicker2 = sitzungEditZeit.durationPicker;
                if (labelNumberPicker2 != null) {
                    labelNumberPicker2.setValue(sitzungEditZeit.getDurationMinutes());
                }
                ((BaseActivity) sitzungEditZeit.getActivity()).setModified(true);
                return;
        }
    }
}
