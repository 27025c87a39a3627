/*
 * Builds a list of GlobalInit entries by combining a held primary entry with the entries from the
 * inherited DAO that pass isValid.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.List;

public final class GlobalInitStore extends BaseDao {
    public GlobalInit primaryInit;

    public GlobalInitStore(AbstractGenericDao dao) {
        super(dao);
    }

    // The primary entry first, followed by every valid entry from the DAO.
    public final List collectInits() {
        ArrayList target = new ArrayList<>();
        // Added without a validity check, so a null primaryInit still takes index 0.
        target.add(primaryInit);
        for (GlobalInit next : (ArrayList<GlobalInit>) dao.findAll()) {
            if (next.isValid()) {
                target.add(next);
            }
        }
        return target;
    }
}
