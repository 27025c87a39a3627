package unnamed;

import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

/**
 * Adds no behaviour and only hands the DAO to SyncRepository.
 */
public final class GenericDaoHolder extends SyncRepository {
    public GenericDaoHolder(AbstractGenericDao dao) {
        super(dao);
    }
}
