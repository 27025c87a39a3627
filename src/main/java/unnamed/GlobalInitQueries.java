/*
 * Reads GlobalInit rows of type WUNDDATENELEMENT whose str2 column holds a given order number,
 * through the dao inherited from BaseDao. findInitsByOrder runs the query; getValidInits keeps
 * only entries whose isValid() is true, and findInitName picks one entry by externalId.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

public final class GlobalInitQueries extends BaseDao {

    public GlobalInitQueries(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    public final ArrayList getValidInits(int order) {
        ArrayList arrayList = new ArrayList();
        ArrayList findInitsByOrder = findInitsByOrder(order);
        int size = findInitsByOrder.size();
        int i2 = 0;
        while (i2 < size) {
            Object obj = findInitsByOrder.get(i2);
            i2++;
            GlobalInit globalInit = (GlobalInit) obj;
            // Input order is kept; invalid entries are dropped, not reported.
            if (globalInit.isValid()) {
                arrayList.add(globalInit);
            }
        }
        return arrayList;
    }

    public final ArrayList findInitsByOrder(int order) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(GlobalInit.GlobalInitType.WUNDDATENELEMENT.toString());
        StringBuilder sb = new StringBuilder();
        sb.append(order);
        arrayList.add(sb.toString());
        // Arguments bind in order to the two placeholders; order 3 gives
        // {WUNDDATENELEMENT.toString(), "3"}, so str2 is compared as decimal text.
        return this.dao.findList("type=? AND str2=?", "reihenfolge", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * Searches all entries for the order, valid or not. Returns the first one whose id_2 equals
     * initId, or "" if none does.
     */
    public final String findInitName(int order, int initId) {
        ArrayList findInitsByOrder = findInitsByOrder(order);
        int size = findInitsByOrder.size();
        int i3 = 0;
        while (i3 < size) {
            Object obj = findInitsByOrder.get(i3);
            i3++;
            GlobalInit globalInit = (GlobalInit) obj;
            // intValue() unboxes externalId, so an entry with a null externalId throws
            // NullPointerException before later entries are checked.
            if (globalInit.externalId.intValue() == initId) {
                return globalInit.toString();
            }
        }
        return "";
    }
}
