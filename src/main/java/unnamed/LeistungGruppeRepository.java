package unnamed;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

import java.util.ArrayList;

/**
 * The groups of the Leistung catalogue: its rows with IstGruppe=1 (r2-a, as ChooseList offers them).
 */
public final class LeistungGruppeRepository extends BaseDao {
    public LeistungGruppeRepository(AbstractGenericDao<Leistung> dao) {
        super(dao);
    }

    /**
     * All groups, sorted by their name.
     */
    public ArrayList findAll() {
        return dao.findList("IstGruppe=1", "Bezeichnung", null);
    }

    /**
     * The group with this id (the catalogue's id, as the choose lists pass it); null when there is
     * none or the row is no group.
     */
    public Leistung findById(Integer id) {
        Leistung leistung = (Leistung) dao.findById(id);
        return leistung != null && leistung.isLeistungsgruppe() ? leistung : null;
    }
}
