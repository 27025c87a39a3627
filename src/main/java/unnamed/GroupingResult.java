/*
 * Holds a list, an insertion-ordered map and an unordered map, all created empty along with the
 * object.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class GroupingResult {
    public final MyArrayList items = new MyArrayList<>();
    public final LinkedHashMap groups = new LinkedHashMap();
    public final HashMap lookup = new HashMap();
}
