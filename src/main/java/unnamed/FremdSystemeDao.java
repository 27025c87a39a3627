/*
 * Wraps a generic DAO for FremdSysteme rows. It reports 28 as its current id and finds the first
 * row whose type_additive column equals the given Art's value.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.FremdSysteme;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

public final class FremdSystemeDao extends BaseDao {
    public FremdSystemeDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    @Override // unnamed.BaseDao
    public final Integer getCurrentId() {
        return 28;
    }

    public final FremdSysteme findByArt(FremdSysteme.Art art) {
        // The value is bound as a text parameter, with no ordering, so when several rows match,
        // the first one returned wins. No match returns null.
        ArrayList arrayListFindList = this.dao.findList("type_additive=?", null, new String[]{"" + art.value});
        if (arrayListFindList.isEmpty()) {
            return null;
        }
        return (FremdSysteme) arrayListFindList.get(0);
    }
}
