package unnamed;

import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

/**
 * Adds no behaviour and only hands the DAO to BaseDao.
 */
public final class GenericDaoHolder extends BaseDao {
    public GenericDaoHolder(AbstractGenericDao dao) {
        super(dao);
    }
}
