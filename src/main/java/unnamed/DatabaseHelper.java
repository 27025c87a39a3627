package unnamed;

import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

/**
 * Repository over one DAO, one of the per-table wrappers that FilterDefaults builds. Like TypedDao,
 * EntityDao, KlientRelatedDao and SyncDao, every instance gets its own {@code kind} (0 to 29).
 */
public class DatabaseHelper extends BaseDao {
    public final int kind;

    public DatabaseHelper(AbstractGenericDao dao, int kind) {
        super(dao);
        this.kind = kind;
    }
}
