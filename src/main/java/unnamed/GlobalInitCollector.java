/*
 * Builds a list of GlobalInit records: the held globalInit comes first, followed in iteration
 * order by each record from the inherited dao whose isValid() is true.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.List;

public final class GlobalInitCollector extends BaseDao {
    public GlobalInit globalInit;

    // The current init comes first, followed by every valid one the dao returns.
    public final List collectValidInits() {
        ArrayList list = new ArrayList();
        // Added without a validity check; globalInit is not set by the constructor, so if nothing
        // assigned it, the list starts with null.
        list.add(this.globalInit);
        java.util.Iterator iterator = this.dao.findAll().iterator();
        while (iterator.hasNext()) {
            GlobalInit init = ((GlobalInit) iterator.next());
            if (init.isValid()) {
                list.add(init);
            }
        }
        return list;
    }

    public GlobalInitCollector(AbstractGenericDao dao)
    {
        super(dao);
    }
}
