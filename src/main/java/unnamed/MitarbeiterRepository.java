package unnamed;

import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoMitarbeiter;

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

    /** The employee with this local id, or null; with his address from the employees' address table (adresse_ref). */
    public Mitarbeiter findById(Integer id) {
        Mitarbeiter mitarbeiter = id == null ? null : (Mitarbeiter) dao.findById(id);
        Adresse adresse = mitarbeiter == null ? null : DaoHolderMain.mitarbeiterAdresseDao.findById(mitarbeiter.Adresse1.externalId);
        if (adresse != null) mitarbeiter.Adresse1 = adresse;
        return mitarbeiter;
    }

    /** A synced employee's address goes to the employees' address table, which his row refers to (adresse_ref). */
    @Override
    public void insertLocal(ObjectDB data) {
        DaoHolderMain.mitarbeiterAdresseDao.insert(((Mitarbeiter) data).Adresse1);
        super.insertLocal(data);
    }

    /** The employee who is the person with this id, or null. */
    public Mitarbeiter findByPersonId(Integer personId) {
        return personId == null ? null : (Mitarbeiter) dao.findSingle(DaoMitarbeiter.COL_PERSON_ID + "=?", new String[] {personId + ""});
    }

    /** The employee's display name, "" when there is none. */
    public String getName(Integer id) {
        Mitarbeiter mitarbeiter = findById(id);
        return mitarbeiter == null ? "" : mitarbeiter.toString();
    }
}
