package unnamed;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

public final class CrmKategorienGruppenDao extends BaseDao {
    public GlobalInit globalInit;

    public final GlobalInit getGlobalInit() {
        return this.globalInit;
    }

    // Looks up the init entry by id and, if valid, returns the entry of its Bereich from this DAO.
    public final GlobalInit findGlobalInit(int i) {
        // The first lookup goes through AppServices.globalInitCrmKategorienFilter, not this DAO. Its result
        // is cast to GlobalInit.
        Object findById = AppServices.globalInitCrmKategorienFilter.dao.findById(Integer.valueOf(i));
        // Returns null when no entry has this id or when isValid() is false. The second lookup, by
        // Bereich, can also return null.
        if (findById != null && ((GlobalInit) findById).isValid()) {
            return (GlobalInit) this.dao.findById(((GlobalInit) findById).Bereich);
        }
        return null;
    }

    public CrmKategorienGruppenDao(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }
}
