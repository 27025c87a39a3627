/*
 * Looks up GlobalInit records through the wrapped DAO, giving display text for an id and choosing
 * a default record.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class GlobalInitLookup extends BaseDao {
    public GlobalInitLookup(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    @Override
    public final String describeRecord(Integer num) {
        // A null id is shown with the string resource diagnosen_katalog_ohne_katalog; an id with
        // no record yields an empty string.
        if (num == null) {
            return Global.appContext.getString(R.string.diagnosen_katalog_ohne_katalog);
        }
        GlobalInit globalInit = (GlobalInit) this.dao.findById(num);
        return globalInit == null ? "" : globalInit.toString();
    }

    public final GlobalInit findDefaultInit() {
        for (GlobalInit globalInit : (ArrayList<GlobalInit>) this.dao.findAll()) {
            // The first record whose InitCont2 equals "1" ignoring case wins; otherwise the first
            // record of findAll is returned, so at least one record must exist.
            if (globalInit.InitCont2.equalsIgnoreCase("1")) {
                return globalInit;
            }
        }
        return (GlobalInit) this.dao.findAll().get(0);
    }
}
