/*
 * Steps the time of a LabelTimeStepPicker by five minutes per click. Kind 0 adds five minutes and
 * every other kind subtracts five.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimeStepPicker;

public final class TimeStepClickListener implements View.OnClickListener {

    public final int kind;
    public final LabelTimeStepPicker picker;

    public TimeStepClickListener(LabelTimeStepPicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        LabelTimeStepPicker labelTimeStepPicker = this.picker;
        switch (kind) {
            case 0: {
                int noStepValue = LabelTimeStepPicker.NO_STEP_VALUE;
                // The object from getTime is changed in place, its text is copied into
                // formattedText, and then it is handed back through setTime. For example, 10:00
                // becomes 10:05.
                MyDateTime timeDate = labelTimeStepPicker.getTime();
                timeDate.addMinutes(5);
                labelTimeStepPicker.formattedText = timeDate.toString();
                labelTimeStepPicker.setTime(timeDate);
                return;
            }
            default: {
                int noStepValue = LabelTimeStepPicker.NO_STEP_VALUE;
                MyDateTime timeDate = labelTimeStepPicker.getTime();
                // The same steps as the kind 0 branch with -5 minutes, so 10:00 becomes 09:55.
                timeDate.addMinutes(-5);
                labelTimeStepPicker.formattedText = timeDate.toString();
                labelTimeStepPicker.setTime(timeDate);
                return;
            }
        }
    }
}
