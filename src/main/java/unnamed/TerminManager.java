package unnamed;

import java.util.ArrayList;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

/**
 * The appointments (table termin) that the day list and its detail screen walk through.
 */
public final class TerminManager {
    public final TerminList terminList = new TerminList();

    public static final class TerminList {
        /** All stored appointments, read from the termin table. */
        public ArrayList getItems() {
            return DaoHolderMain.terminDao.findAll();
        }
    }
}
