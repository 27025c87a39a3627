/*
 * Maintains the local catalogue of Leistung records on top of BaseDao and answers questions about
 * it. importLeistungen replaces the catalogue, together with its Zusatz templates and standards,
 * from a downloaded array. The lookups use the stored rows: findByExtId returns a placeholder for
 * unknown ids, so the recursive walks up ParentId (qualification rank and text) and down the
 * groups (assignable lists) never see null. buildEinsatzZusaetze turns a Leistung's stored
 * templates into entries for an einsatz item.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.readonly.DaoMitarbeiterQuali;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LeistungRepository extends BaseDao {
    public Leistung leistung;

    public LeistungRepository(AbstractGenericDao<Leistung> dao) {
        super(dao);
    }

    /**
     * True when at least one leistungStandards row pairs the standard with the Leistung; both ids
     * are turned into strings for the query arguments.
     */
    public static boolean hasStandardLeistung(Integer leistungStandardRef, Integer leistungRef) {
        final ArrayList<String> whereArgsList = new ArrayList<>();
        whereArgsList.add("" + leistungStandardRef);
        whereArgsList.add("" + leistungRef);
        return DaoHolderKatalog.leistungStandards.findList("standardRef=? AND leistungRef=?",
                null, whereArgsList.toArray(new String[whereArgsList.size()])).size() > 0;
    }

    /**
     * Pre-order walk: a node is added before its children. Example: A with children B (which has
     * child C) and D gives A, B, C, D.
     */
    public static void collectDescendants(final MyArrayList<Leistung> result, final Leistung leistung) {
        result.add(leistung);

        for (final Leistung child : leistung.ChildGruppen) {
            collectDescendants(result, child);
        }
    }

    /**
     * The standards are read in reihenfolge order; entries with SyncMassnahmeStatus 102 serve only
     * as a fallback.
     */
    public static LeistungStandards findStandard(final Integer standardRef) {
        LeistungStandards found = null;

        final String whereClause = "standardRef=?";
        final String orderByClause = "reihenfolge";
        final String[] whereArgs = new String[]{standardRef.toString()};
        final ArrayList<LeistungStandards> list =
                DaoHolderKatalog.leistungStandards.findList(whereClause, orderByClause, whereArgs);

        // return the first assignable standard whose status isn't 102,
        // otherwise the last assignable one with status 102
        for (LeistungStandards item : list) {
            // findByExtId never returns null, so canAssign is always called on an object. Example:
            // [X status 102, Y status 101], both assignable, returns Y; with [X 102, Z 102] it
            // returns Z, the last one.
            if (AppServices.leistungRepository.findByExtId(item.LeistungId).canAssign()) {
                if (item.SyncMassnahmeStatus != 102)
                    return item;
                else
                    found = item;
            }
        }

        return found;
    }

    @Override
    public Leistung findByExtId(final Integer extId) {
        // The placeholder below is built in memory only, with its text, short code UBK and the
        // requested id.
        final Leistung method = (Leistung) dao.findById(extId);
        if (method != null) {
            return method;
        }
        // placeholder for an id that isn't in the catalogue
        final Leistung next = new Leistung();
        next.Bezeichnung = String.format("Unbekannte Leistung (%d)", extId);
        next.Kuerzel = "UBK";
        next.externalId = extId;
        return next;
    }

    public ArrayList<Leistung> getAssignableLeistungen(Integer parentLeistungId){
        final String whereClause = "ParentId=?";
        final String orderByClause = "Kuerzel";
        final String[] whereArgs = new String[]{parentLeistungId.toString()};

        // Children of the parent ordered by Kuerzel; assignable ones are added, and groups are
        // searched recursively, so a group that is itself assignable comes before its own
        // assignable children.
        ArrayList<Leistung> list = dao.findList(whereClause, orderByClause, whereArgs);
        ArrayList<Leistung> assignableLeistungen = new ArrayList<>();

        for (Leistung leistung : list) {
            if (leistung.IstZuordbar == 1) {
                assignableLeistungen.add(leistung);
            }
            if (leistung.IstGruppe == 1) {
                assignableLeistungen.addAll(getAssignableLeistungen(leistung.externalId));
            }
        }
        return assignableLeistungen;
    }

    /**
     * Liefert die höchste Rangstufe aus dem Ranbaum bis zur Wurzel
     *
     * @param rootLeistung aktuelle leistung aus dessen Rangstufe gestartet wird
     * @return die grösste Rangstufe
     */
    public int getQualificationRank(final Leistung rootLeistung) {
        // Returns the largest rank on the chain up to the root (ParentId 0). Example: rank 2,
        // parent 5, grandparent 3 gives 5.
        int rank = rootLeistung.QualifikationRang;

        if (rootLeistung.ParentId != 0) {
            final Leistung parent = findByExtId(rootLeistung.ParentId);
            int parentRank = getQualificationRank(parent);
            if (rank < parentRank) {
                return parentRank;
            }
        }

        return rank;
    }

    public String getQualificationText(final Leistung rootLeistung) {
        final String result;

        // A qualification id is described through the employee qualification DAO; without it, the
        // free text is used, otherwise an empty string.
        final String qualificationText = rootLeistung.iQualifikation != null
                ? DaoHolderMain.mitarbeiterQualiDao.describeById(rootLeistung.iQualifikation)
                : !TextUtils.isEmpty(rootLeistung.Qualifikation)
                ? rootLeistung.Qualifikation
                : "";

        result = !TextUtils.isEmpty(qualificationText)
                ? Global.appContext.getResources().getString(R.string.leist_katalog_mindest_qualifikation,
                qualificationText)
                : "";

        // A non-empty parent text replaces the own one, so the topmost non-empty text on the chain
        // wins. Example: own "A", parent empty, grandparent "B" gives the formatted "B".
        if (rootLeistung.ParentId != 0) {
            final Leistung parent = findByExtId(rootLeistung.ParentId);
            String parentQualificationText = getQualificationText(parent);
            if (!TextUtils.isEmpty(parentQualificationText)) {
                return parentQualificationText;
            }
        }

        return result;
    }

    /**
     * Builds the additional entries of an einsatz item from the catalogue templates.
     *
     * @param einsatz the master Record
     * @param item detail record to attach to
     */
    public List buildEinsatzZusaetze(final Einsatz einsatz, final EinsatzItem item) {
        final MyArrayList<EinsatzZusatz> zusaetze = new MyArrayList<>();

        // The template rows are changed in place, not copied, before being returned as entries.
        List<EinsatzZusatz> vorlagenZusaetze = DaoHolderKatalog.leistungKatalogZusatz.findList("LeistungId=?", null, new String[]{item.getLeistungId().toString()});
        for (EinsatzZusatz vorlagenZusatz : vorlagenZusaetze) {
            final EinsatzZusatz zusatz = vorlagenZusatz;

            // The cleared externalId makes each entry a new record, linked to the given item.
            zusatz.externalId = null;
            zusatz.EinsatzItemId = item.externalId;
            if (zusatz.Typ == EinsatzZusatzTyp.Sign.typeId) {
                // Sign entries get the date, " - " and the time period description, and
                // StringValue2 holds the einsatz id as text.
                zusatz.StringValue1 = PathUtils2.concatThree(TextFormatUtils.formatDate(einsatz.Datum), " - ",
                        DaoHolderMain.globalInitWithTimeEinsatzzeitDao.describeById(einsatz.ZeitraumNG));

                zusatz.StringValue2 = ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(),
                        einsatz.externalId, "");

                zusaetze.add(zusatz);
            } else if (EinsatzZusatzTyp.isVitalwert(zusatz.Typ)) {
                // Vital value templates can expand to several entries; Spritzschema templates are
                // left out entirely.
                zusaetze.addAll(AppServices.vitalwertFilter.expandVitalwertZusatz(zusatz));
            } else if (zusatz.Typ == EinsatzZusatzTyp.Spritzschema.typeId) {
                // don't visualize this value
            } else {
                zusaetze.add(zusatz);
            }
        }

        return zusaetze;
    }

    public void importLeistungen(Leistung[] list) {
        // A null or empty import returns with the existing catalogue untouched; otherwise all
        // three tables are emptied before inserting.
        if (list == null || list.length == 0) {
            return;
        }
        saveNextId();
        dao.clearTable();
        DaoHolderKatalog.leistungKatalogZusatz.clearTable();
        DaoHolderKatalog.leistungStandards.clearTable();

        // Both qualification lookup maps are built once per import and reused for every Leistung.
        HashMap<Integer, Integer> mapIdToBereich = DaoMitarbeiterQuali.mapIdToBereich();
        HashMap<String, Integer> mapInitContToBereich = DaoMitarbeiterQuali.mapInitContToBereich();

        for (Leistung stammdatenLeistung : list) {

            // externalId is set first because the Zusatz and standard rows below are linked
            // through it.
            stammdatenLeistung.externalId = stammdatenLeistung.getExtId();

            // rank by qualification id, otherwise by qualification text
            Integer qualiRang = stammdatenLeistung.iQualifikation != null
                    ? mapIdToBereich.get(stammdatenLeistung.iQualifikation)
                    : null;
            // Without a rank from the qualification id, the rank is looked up by text prefix, and
            // it is 0 when neither lookup resolves.
            if (qualiRang == null) {
                qualiRang = DaoMitarbeiterQuali.findBereichByPrefix(stammdatenLeistung.Qualifikation,
                        mapInitContToBereich);
            }

            stammdatenLeistung.QualifikationRang = qualiRang != null ? qualiRang : 0;

            insertLocal(stammdatenLeistung);

            for (EinsatzZusatz stammdatenZusatzLeistung : stammdatenLeistung.Zusaetze) {
                stammdatenZusatzLeistung.EinsatzItemId = stammdatenLeistung.externalId;
                stammdatenZusatzLeistung.Typ++;          //um 1 erhöhen
                // The stored Typ is the imported value plus one; buildEinsatzZusaetze compares
                // that stored value with EinsatzZusatzTyp ids.
                DaoHolderKatalog.leistungKatalogZusatz.insert(stammdatenZusatzLeistung);
            }

            for (LeistungStandards stammdatenLeistungStandards : stammdatenLeistung.Standards) {
                stammdatenLeistungStandards.LeistungId = stammdatenLeistung.externalId;
                // Each standard row is linked to its Leistung before insertion, which is the link
                // that hasStandardLeistung and findStandard query.
                DaoHolderKatalog.leistungStandards.insert(stammdatenLeistungStandards);
            }
        }
    }

    @Override
    public Integer getCurrentId() {
        return 4;
    }
}
