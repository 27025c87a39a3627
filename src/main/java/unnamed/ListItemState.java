/*
 * Mutable holder for a list, an employee, a date-time, a count and two flags, with no logic of its
 * own.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public final class ListItemState {
    public MyArrayList list;
    public Mitarbeiter employee;
    public MyDateTime dateTime;
    public int count;
    public boolean locked;
    public boolean active;

}
