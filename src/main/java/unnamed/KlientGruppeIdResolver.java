/*
 * Resolves client group ids into sets of client ids read from the klient_gruppe table, and
 * rewrites stored groups to a new client id mapping. collectKlientIds does the resolving;
 * filterGruppenIds uses it to prune a group id list against an extended group list, and
 * remapKlientIds replaces the whole table's contents.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoKlientGruppe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class KlientGruppeIdResolver extends BaseDao {
    public KlientGruppeIdResolver(AbstractGenericDao dao_) {
        super(dao_);
    }

    public KlientGruppe currentGruppe;
    public KlientGruppe lastGruppe;

    public final void filterGruppenIds(List<Integer> gruppenIds, List<Integer> erweitertIds) {
        // Runs before the extended check, so this removal happens even when erweitertIds is empty
        // or holds 0.
        gruppenIds.removeIf(new DispatchPredicate(19));
        // An empty list, or one containing id 0 (all clients), skips the second removal.
        if (erweitertIds.size() > 0 && !erweitertIds.contains(0)) {
            final HashSet<Integer> allIds = collectKlientIds(erweitertIds, false);
            // The ids are collected as internal ids (idAsExtId false), and SetMembershipPredicate
            // kind 0 tests each remaining group id against that set.
            gruppenIds.removeIf(new SetMembershipPredicate(allIds, 0));
        }
    }

    /**
     * Returns the client ids of the given groups; the set removes duplicates across groups. Id 0
     * returns every client, and Integer.MAX_VALUE also adds the
     * clients the employee is tied to (the own clients, KlientAccessManager.accessibleKlients).
     */
    public final HashSet<Integer> collectKlientIds(List<Integer> klientGruppeIds, boolean idAsExtId) {
        HashSet<Integer> klientIds = new HashSet<>();

        // group id 0 stands for all clients
        if (klientGruppeIds.contains(0)) {
            for (Klient klient: (ArrayList<Klient>) AppServices.klientRepository.dao.findAll()) {
                // idAsExtId picks getExtId() or the externalId field for every client.
                klientIds.add(idAsExtId ? klient.getExtId() : klient.externalId);
            }
        } else {
            if (klientGruppeIds.contains(Integer.MAX_VALUE)) {
                AppContext.employeeModule.loadAccessibleKlients();
                klientIds.addAll(AppContext.employeeModule.accessibleKlients.keySet());
            }
            // selection stays empty, so whereParams is an empty array and the group ids go
            // straight into the IN clause.
            ArrayList<String> selection = new ArrayList<>();
            String gruppenIdsList = TextFormatUtils.joinIntegerList(",", klientGruppeIds);
            String gruppenWhere = "_id IN (" + gruppenIdsList + ")";
            String[] whereParams = selection.toArray(new String[selection.size()]);
            // The column indexes read below must follow the order of DaoKlientGruppe.columns.
            try (Cursor c = dao.getDatabase().query("klient_gruppe", DaoKlientGruppe.columns, gruppenWhere, whereParams, null, null, null)) {
                // With no matching row, the loop and the ext-id mapping below are skipped, and the
                // set is returned as built so far.
                if (c != null && c.getCount() != 0) {
                    while (c.moveToNext()) {
                        try {
                            Integer configId = DaoHelper.getInteger(c, 3);
                            String klientenIds = c.getString(4);
                            Integer kontaktFilterId = DaoHelper.getInteger(c, 6);
                            Integer verlaufFilterId = DaoHelper.getInteger(c, 7);
                            Integer kontaktFilterId2 = DaoHelper.getInteger(c, 8);

                            // A null id-list column throws on isEmpty; the catch below logs it and
                            // moves on to the next row. An empty list adds clients only when
                            // configId is 2 and column 8 is set.
                            if (klientenIds.isEmpty()) {
                                if (configId != null && configId.intValue() == 2 && kontaktFilterId2 != null) {
                                    klientIds.addAll(AppServices.verlaufFilter.findKlientIdsByBereich(kontaktFilterId2));
                                }
                            } else {
                                klientIds.addAll(DaoHelper.parseIntList(klientenIds));
                            }

                            // These two filters add to the set whether or not the row listed ids
                            // of its own.
                            if (kontaktFilterId != null) klientIds.addAll(AppServices.kontaktFilter.getKlientIdsForPerson(kontaktFilterId));
                            if (verlaufFilterId != null) klientIds.addAll(AppServices.treeSecond.getKlientIdsByStandard(verlaufFilterId));

                        } catch (Exception e) {
                            Log.e(dao.getClass().getSimpleName(), "Exception beim Konvertieren des Cursors zur Entity f\u00fcr " + "KlientGruppe", e);
                        }
                    }
                    if (idAsExtId) {
                        final HashSet<Integer> result = new HashSet<>();
                        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(false);
                        for (Integer klientId : klientIds) {
                            // SparseIntArray.get returns 0 for a missing key, so every unmapped id
                            // collapses into a single 0 entry; e.g. {5, 9} with only 5 mapped to
                            // 12 gives {12, 0}.
                            result.add(idMap.get(klientId));
                        }
                        return result;
                    }
                    return klientIds;
                }
            }
        }
        return klientIds;
    }

    public final void remapKlientIds(KlientGruppe[] gruppen, SparseIntArray klientIdMap_) {
        final SparseIntArray idMap = klientIdMap_ != null ? klientIdMap_ : DaoHolderMain.klientDao.getIdMap(true);
        // The table is cleared first, so it ends up holding only the groups saved below; a null
        // array leaves it empty.
        dao.clearTable();
        // Groups whose KlientIds is null are not saved at all.
        if (gruppen != null) for (KlientGruppe gruppe : gruppen) {
            if (gruppe.KlientIds != null) {
                MyArrayList<Integer> klientIds = new MyArrayList<>();
                for (Integer klientId : gruppe.KlientIds) {
                    int value = idMap.get(klientId);
                    // Only positive results are kept, which drops ids missing from the map, since
                    // get returns 0 for them.
                    if (value > 0) klientIds.add(value);
                }
                // If no id maps, the group keeps its original id list and is saved with it
                // unchanged.
                if (klientIds.size() > 0) {
                    gruppe.KlientIds = new MyArrayList<>();
                    gruppe.KlientIds.addAll(klientIds);
                }
                saveRecord(gruppe, false);
            }
        }
    }
}
