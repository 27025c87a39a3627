/*
 * Marks the owning activity as modified whenever one of four kinds of control reports a change: a
 * selected position, a checkbox toggle, a new numeric value or a child action. No argument is
 * inspected, so selecting the same value again or passing a null value still sets the flag.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class ControlChangeListener implements ChildActionListener, IntCallback,
        DoubleValueListener, CheckBoxListener {
    public final BaseActivity activity;

    public ControlChangeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        activity.setModified(true);
    }

    @Override
    public void onCheckChanged(MyCheckBox iCheckBox, boolean checked) {
        activity.setModified(true);
    }

    @Override
    public void onValue(Double value) {
        activity.setModified(true);
    }

    @Override
    public void onChildAction(int action, View caller, int templateId) {
        activity.setModified(true);
    }
}
