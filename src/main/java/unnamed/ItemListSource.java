/*
 * Declares getters and setters for two lists, the items and the selected ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ItemListSource {
    List getItems();

    List getSelected();

    void setItems(ArrayList arrayList);

    void setSelected(ArrayList arrayList);
}
