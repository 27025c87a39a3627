/*
 * Extends StringValue with the data for a choice field: the options, whether several may be
 * picked, the selected text, and the spinner or checked-items control that shows them.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;

import java.util.ArrayList;

public final class MultiChoiceValue extends StringValue
{

    public ArrayList options = new ArrayList();
    public boolean allowMultiple;
    public String selectedText;
    public LabelSpinner spinner;
    public CheckedItemsView checkedItems;
    public boolean showEmpty;
}
