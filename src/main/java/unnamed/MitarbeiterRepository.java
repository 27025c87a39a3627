package unnamed;

import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

/**
 * Repository of the employees (mitarbeiter). FilterDefaults gives it the entries shown at the top of
 * employee pickers: noneEntry ("no employee", id null) and emptyEntry.
 */
public final class MitarbeiterRepository extends BaseDao {
    public Mitarbeiter noneEntry;
    public Mitarbeiter emptyEntry;

    public MitarbeiterRepository(AbstractGenericDao dao) {
        super(dao);
    }
}
