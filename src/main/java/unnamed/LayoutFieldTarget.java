/*
 * Lets callers push a LayoutFeld configuration into a view, as LabelTextInput does.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;

public interface LayoutFieldTarget {
    void setLayoutFeld(LayoutFeld layoutFeld);
}
