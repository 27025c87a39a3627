/*
 * Extends Zeitraum with a counter that starts at zero and a list of items.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

public final class TimeRangeWithItems extends Zeitraum {
    public int count = 0;
    public final MyArrayList items = new MyArrayList();
}
