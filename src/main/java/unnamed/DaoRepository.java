/*
 * Concrete repository that only hands the given generic DAO to its base class.
 */
package unnamed;

import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

public final class DaoRepository extends BaseDao {

    public DaoRepository(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }
}
