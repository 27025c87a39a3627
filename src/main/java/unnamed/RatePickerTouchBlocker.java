package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;

public final class RatePickerTouchBlocker implements View.OnTouchListener {
    public final int kind;

    public RatePickerTouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so kind 0 swallows every event on its view. Other
        // kinds return whatever the delegate decides.
        switch (this.kind) {
            case 0:
                int defaultScale = LabelRatePicker.DEFAULT_SCALE;
                return true;
            default:
                // library case: com.google.android.material.search (SearchView), a member the
                // library keeps to itself; the app never builds another kind
                throw new IllegalStateException("unreachable: library case");
        }
    }
}
