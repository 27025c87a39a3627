/*
 * Builds a raw query for GlobalInit entries of the PFLEGESTATUS type and offers a static validity
 * check on a single GlobalInit.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

public final class GlobalInitDao extends BaseDao {
    public GlobalInit init;

    /* A missing init counts as valid; otherwise both values must be present. */
    public static boolean isPflegeInitValid(GlobalInit init) {
        String str;
        // With both values present, InitCont equal to "V-Pflege" is enough; otherwise the value
        // returned by getInitCont2AtPos(2) must equal "1".
        return init == null || ((str = init.InitCont) != null && init.InitCont2 != null && (str.equals("V-Pflege") || init.getInitCont2AtPos(2).equals("1")));
    }

    public GlobalInitDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    public final ArrayList findPflegeStatus() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(GlobalInit.GlobalInitType.PFLEGESTATUS.toString());
        arrayList.add("0");
        arrayList.add("0");
        // The three values bind in order to type, _id and deaktiviert. The query selects rows of
        // that type whose _id is not "0" and whose deaktiviert equals "0".
        return queryRaw("type=? AND _id!=? AND deaktiviert=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }
}
