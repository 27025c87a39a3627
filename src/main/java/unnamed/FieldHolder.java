/*
 * Plain mutable holder for one form field: its label, container, spinner, checked-items view and
 * hint views, plus visibility, enabled state and selected index, with no logic.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;

public final class FieldHolder {
    public TextView label;
    public View container;
    public LabelSpinner spinner;
    public CheckedItemsView checkedItems;
    public boolean visible;
    public boolean enabled;
    public int selectedIndex;
    public View hintView;
    public TextView hintText;
}
