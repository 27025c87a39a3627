package unnamed;

import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;

/**
 * Both kinds end in refreshSteps on the captured activity. The kind only decides which type
 * the observed value is cast to.
 */
public final class DispatchingObserver implements Observer {
    public final int kind;
    public final WundeStepperActivity activity;

    public DispatchingObserver(WundeStepperActivity wundeStepperActivity, int i) {
        this.kind = i;
        this.activity = wundeStepperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value whose type does not match the branch throws ClassCastException before
        // refreshSteps runs.
        int i = this.kind;
        WundeStepperActivity wundeStepperActivity = this.activity;
        switch (i) {
            case 0:
                QuestionAnswerSet cardSettings = (QuestionAnswerSet) obj;
                int defaultIndex = WundeStepperActivity.DEFAULT_INDEX;
                wundeStepperActivity.refreshSteps();
                return;
            default:
                LeistungsDatum record = (LeistungsDatum) obj;
                int fallbackIndex = WundeStepperActivity.DEFAULT_INDEX;
                wundeStepperActivity.refreshSteps();
                return;
        }
    }
}
