/*
 * Serializable holder of a count and two untyped item lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectionState implements Serializable {
    public int count;
    public ArrayList items;
    public ArrayList selectedItems;
}
