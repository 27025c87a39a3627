/*
 * Adds two public, mutable fields to SchmerzProfilDaten: a CheckedItemsView and a MyArrayList of
 * selected items. It has no behaviour of its own.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

public final class SchmerzProfilDatenWithSelection extends SchmerzProfilDaten
{
    public CheckedItemsView checkedItems;
    public MyArrayList selectedItems;
}
