/*
 * Holds a filter's text, an on/off flag, the chosen ids and two index bounds in Serializable form.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashSet;

public final class SerializedFilterState implements Serializable {
    public String text;
    public boolean enabled;
    public HashSet selectedIds;
    public int firstIndex;
    public int lastIndex;
}
