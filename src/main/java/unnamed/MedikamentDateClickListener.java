/*
 * Handles clicks on a MedikamentEditDosierplan screen. It reads a time from one of the screen's
 * pickers, looks up the matching GlobalInitWithTime through AppServices.flagFilter, and selects
 * that entry in the paired spinner. Both branches run the same steps on a different picker and
 * spinner pair chosen by kind.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditDosierplan;

public final class MedikamentDateClickListener implements View.OnClickListener {
    // 0 updates the one-time spinner, otherwise the monthly spinner
    public final int kind;
    public final MedikamentEditDosierplan screen;

    public MedikamentDateClickListener(MedikamentEditDosierplan medikamentEditDosierplan, int kind) {
        this.kind = kind;
        this.screen = medikamentEditDosierplan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MedikamentEditDosierplan dosierplan = this.screen;
        switch (kind) {
            case 0:
                {
                    MyDateTime time = dosierplan.einmaligUhrzeitPicker.getTime();
                    // The lookup result is dereferenced directly, so findLatestInitAt must return an
                    // entry for any time the picker can give.
                    GlobalInitWithTime initWithTime = AppServices.flagFilter.findLatestInitAt(time);
                    LabelSpinner labelSpinner = dosierplan.einmaligZeiraumSpinner;
                    String text = initWithTime.toString();
                    // The spinner receives the entry's externalId as the value and the output of
                    // toString as the text, so the label shown follows
                    // GlobalInitWithTime.toString.
                    labelSpinner.setSelectedValue(initWithTime.externalId, text);
                    return;
                }
            default:
                {
                    // The time is read at click time, so the spinner reflects the time set when
                    // the user taps, not the time set when the listener was created.
                    MyDateTime time2 = dosierplan.monatlichAmUhrzeitPicker.getTime();
                    GlobalInitWithTime initWithTime2 = AppServices.flagFilter.findLatestInitAt(time2);
                    LabelSpinner labelSpinner2 = dosierplan.monatlichAmZeitraumSpinner;
                    String text2 = initWithTime2.toString();
                    labelSpinner2.setSelectedValue(initWithTime2.externalId, text2);
                    return;
                }
        }
    }
}
