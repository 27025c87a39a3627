package unnamed;

import android.widget.CompoundButton;

/**
 * One listener class serves two toggles in the fragment. The model is fetched on every change
 * rather than captured, so a model replaced later is still the one updated.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    // 0 updates the mandatory flag, anything else the slider flag.
    public final int variant;
    public final WundAnamneseFragment fragment;

    public CheckedChangeHandler(WundAnamneseFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.variant;
        WundAnamneseFragment wundAnamneseFragment = this.fragment;
        switch (i) {
            case 0:
                // When getCurrentModel returns null the change is dropped, and the toggle state is not
                // written anywhere.
                QuestionAnswerSet model = wundAnamneseFragment.getCurrentModel();
                if (model != null) {
                    model.mandatory = isChecked;
                }
                return;
            default:
                QuestionAnswerSet model2 = wundAnamneseFragment.getCurrentModel();
                if (model2 != null) {
                    model2.sliderEnabled = isChecked;
                }
                return;
        }
    }
}
