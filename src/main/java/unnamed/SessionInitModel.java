/*
 * Data access for GlobalInit records. It filters the valid session appointments from the DAO,
 * holds one GlobalInit that describes negative ids, and exposes the DAO's cache map as tupels.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.ModulTerminTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionInitModel extends BaseDao {
    public GlobalInit globalInit;

    /**
     * The DAO must be an AbstractGenericCachingDao: the tupels initializer runs after this super
     * call and casts this.dao, so a plain DAO makes construction fail with ClassCastException.
     */
    public SessionInitModel(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    public final GlobalInit getGlobalInit() {
        return this.globalInit;
    }

    /**
     * Keeps the records that are valid and whose MODUL_TERMIN detail number equals the id of
     * ModulTerminTyp.SITZUNG. A new list is returned each time, empty when nothing matches.
     */
    public final ArrayList getSessionInits() {
        ArrayList findAll = this.dao.findAll();
        ArrayList arrayList = new ArrayList();
        Iterator it = findAll.iterator();
        while (it.hasNext()) {
            GlobalInit globalInit = (GlobalInit) it.next();
            if (globalInit.isValid() && ModulTerminTyp.SITZUNG.id == globalInit.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.MODUL_TERMIN)) {
                arrayList.add(globalInit);
            }
        }
        return arrayList;
    }

    @Override // unnamed.BaseDao
    public final String describeRecord(Integer num) {
        if (num.intValue() >= 0) {
            return super.describeRecord(num);
        }
        return this.globalInit.toString();
    }

    /** The categories by external id: the cache of the DAO, which keys them as Integer. */
    public final java.util.HashMap tupels = ((de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao) this.dao).cache;
}
