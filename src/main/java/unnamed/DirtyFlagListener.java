/*
 * Marks the host fragment's activity as modified on any of three UI events: a selected position, a
 * checkbox change or a child action. The event arguments are ignored, and getHostActivity is
 * looked up anew on each event.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class DirtyFlagListener implements ChildActionListener, CheckBoxListener, IntCallback {
    public final BaseFormFragment host;

    public DirtyFlagListener(BaseFormFragment host) {
        this.host = host;
    }

    @Override public void onSelected(int position) {
        this.host.getHostActivity().setModified(true);
    }

    @Override public void onCheckChanged(MyCheckBox checkBox, boolean checked) {
        this.host.getHostActivity().setModified(true);
    }

    @Override public void onChildAction(int position, View view, int action) {
        this.host.getHostActivity().setModified(true);
    }
}
