/*
 * Turns a GlobalInit id into display text through the inherited dao.
 */
package unnamed;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

public final class GlobalInitNameAdapter extends BaseDao {
    public GlobalInitNameAdapter(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    @Override
    public final String describeRecord(Integer id) {
        GlobalInit byId = (GlobalInit) this.dao.findById(id);
        // An id with no record yields the localized unbekannte_db_id string with the id filled in.
        // A record that is found is described by its toString().
        return byId == null ? Global.appContext.getString(R.string.unbekannte_db_id, id) : byId.toString();
    }
}
