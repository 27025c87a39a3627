/*
 * Reads and shapes a hierarchy of Standard rows linked by ParentId, where each row is a group or
 * an assignable entry. Several lookups walk the chain upward, for date-valid properties and for
 * the inherited Type, or downward, collecting assignable children under a parent filtered by a
 * configuration option or by a set of standards with an active property. loadGroupTree links the
 * loaded rows into Parent and child lists through buildStandardTree and can flatten the groups in
 * pre-order. Other methods import ConsilBaustein data from a Stammdaten snapshot and assemble the
 * EinsatzZusatz entries for an EinsatzItem from its PlanungMassnahme and StandardZusatz rows.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppe;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinGruppeDetail;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardEigenschaft;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Stammdaten;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StandardCatalog extends BaseDao {
    /**
     * Chooses what getCurrentId reports: 0 yields 18, any other value 23.
     */
    public final int mode;
    /**
     * Reused across loadGroupTree calls as the tree root; it must hold a Standard before that
     * method runs, or the cast or the clear calls fail.
     */
    public ObjectDB rootStandard;

    public StandardCatalog(AbstractGenericDao dao, int mode) {
        super(dao);
        this.mode = mode;
    }

    @Override
    public final Integer getCurrentId() {
        switch (this.mode) {
            case 0:
                return 18;
            default:
                return 23;
        }
    }

    public void importStammdaten(Stammdaten stammdaten) {
        // All eight tables are cleared before the null check, so a snapshot with null
        // ConsilBausteine leaves them empty rather than untouched.
        DaoHolderMain.consilBausteinSitzungSettingDao.clearTable();
        DaoHolderMain.consilBausteinSitzungOrtDao.clearTable();
        DaoHolderMain.consilBausteinSitzungInteraktionDao.clearTable();
        DaoHolderMain.consilBausteinSitzungKontaktArtDao.clearTable();
        DaoHolderMain.consilBausteinSitzungInhaltDao.clearTable();
        DaoHolderMain.consilBausteinSitzungTeilnahmeGrundDao.clearTable();
        DaoHolderMain.consilBausteinGruppeDetailDao.clearTable();
        DaoHolderMain.consilBausteinGruppeDao.clearTable();
        // Groups and group details are imported only inside this branch, so they are skipped
        // whenever ConsilBausteine is null, even if the snapshot carries them.
        if (stammdaten.ConsilBausteine != null) {
            saveNextId();
            int index = 0;
            ConsilBaustein[] consilBausteinArr = stammdaten.ConsilBausteine;
            if (consilBausteinArr != null) {
                for (ConsilBaustein consilBaustein : consilBausteinArr) {
                    // Entries that are not new get externalId from getExtId before the insert; new
                    // entries keep whatever externalId they already hold.
                    if (!consilBaustein.isNew()) {
                        consilBaustein.externalId = consilBaustein.getExtId();
                    }
                    DaoHolderMain.consilBausteinSitzungInteraktionDao.insert(consilBaustein);
                }
            }
            ConsilBausteinGruppe[] consilBausteinGruppeArr = stammdaten.ConsilBausteineGruppe;
            if (consilBausteinGruppeArr != null) {
                for (ConsilBausteinGruppe consilBausteinGruppe : consilBausteinGruppeArr) {
                    if (!consilBausteinGruppe.isNew()) {
                        consilBausteinGruppe.externalId = consilBausteinGruppe.getExtId();
                    }
                    DaoHolderMain.consilBausteinGruppeDao.insert(consilBausteinGruppe);
                }
            }
            ConsilBausteinGruppeDetail[] consilBausteinGruppeDetailArr = stammdaten.ConsilBausteineGruppeDetail;
            if (consilBausteinGruppeDetailArr != null) {
                int length3 = consilBausteinGruppeDetailArr.length;
                while (index < length3) {
                    ConsilBausteinGruppeDetail consilBausteinGruppeDetail = consilBausteinGruppeDetailArr[index];
                    if (!consilBausteinGruppeDetail.isNew()) {
                        consilBausteinGruppeDetail.externalId = consilBausteinGruppeDetail.getExtId();
                    }
                    DaoHolderMain.consilBausteinGruppeDetailDao.insert(consilBausteinGruppeDetail);
                    index++;
                }
            }
        }
    }

    /**
     * Binds both ids as strings in placeholder order, e.g. (5, 2) gives the arguments "5" and "2",
     * and returns the row findSingle yields for that pair.
     */
    public static StandardParameter findStandardParameter(int eigenschaftZuordId, int nummer) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + eigenschaftZuordId);
        arrayList.add("" + nummer);
        return (StandardParameter) DaoHolderMain.standardParameterDao.findSingle("COL_EigenschaftZuordId=? AND Nummer = ?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    public StandardEigenschaft findStandardEigenschaft(int standardId, int eigenschaftId) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + standardId);
        arrayList.add("" + eigenschaftId);
        ArrayList<StandardEigenschaft> findList = DaoHolderKatalog.standardEigenschaft.findList("StandardId=? AND EigenschaftId = ?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
        // The first row in list order is returned if both its bounds pass: AbDatum empty or
        // afterEqual(now), and BisDatum empty or beforeEqual(now); a row is skipped as soon as
        // either bound fails.
        if (findList.size() > 0) {
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            for (StandardEigenschaft standardEigenschaft : findList) {
                if ((!MyDateTime.isNullOrEmpty(standardEigenschaft.AbDatum) && !standardEigenschaft.AbDatum.afterEqual(currentDateTime)) || (!MyDateTime.isNullOrEmpty(standardEigenschaft.BisDatum) && !standardEigenschaft.BisDatum.beforeEqual(currentDateTime))) {
                    continue;
                }
                return standardEigenschaft;
            }
        }
        // Fall back to the properties inherited from the parent standard
        Standard standard = (Standard) dao.findById(Integer.valueOf(standardId));
        // The walk stops only at a standard that is not found or has a null ParentId, and each
        // level costs one list query plus one findById.
        if (standard == null || standard.ParentId == null) {
            return null;
        }
        return findStandardEigenschaft(standard.ParentId, eigenschaftId);
    }

    /**
     * Applies the same date test as findStandardEigenschaft to every row with this EigenschaftId,
     * with no fallback to parents, and collects their StandardIds; duplicates collapse in the set
     * and no match gives an empty set.
     */
    public static HashSet collectActiveStandardIds(int eigenschaftId) {
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        IdArgFiller.addConcatenated(eigenschaftId, "", arrayList);
        ArrayList<StandardEigenschaft> findList = DaoHolderKatalog.standardEigenschaft.findList("EigenschaftId = ?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (findList.size() > 0) {
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            for (StandardEigenschaft standardEigenschaft : findList) {
                if ((MyDateTime.isNullOrEmpty(standardEigenschaft.AbDatum) || standardEigenschaft.AbDatum.afterEqual(currentDateTime)) && (MyDateTime.isNullOrEmpty(standardEigenschaft.BisDatum) || standardEigenschaft.BisDatum.beforeEqual(currentDateTime))) {
                    hashSet.add(standardEigenschaft.StandardId);
                }
            }
        }
        return hashSet;
    }

    /**
     * Climbs ParentId through the given id-to-Standard map until a standard has a Type, e.g. Type
     * 5 gives 2075 and Type 14 gives 2130. A parent absent from the map makes the next call
     * receive null and return null, as does a root without Type.
     */
    public static Integer resolveStandardType(Standard standard, HashMap hashMap) {
        if (standard != null) {
            Integer type = standard.Type;
            if (type != null) {
                // Types up to 13 and the later ones map to two separate id ranges
                return type.intValue() <= 13 ? Integer.valueOf(type.intValue() + 2070) : Integer.valueOf(type.intValue() + 2116);
            }
            if (standard.ParentId != null) {
                return resolveStandardType((Standard) hashMap.get(standard.ParentId), hashMap);
            }
        }
        return null;
    }

    /**
     * parentId must be non-null because it becomes a query argument through toString.
     */
    public ArrayList findAssignableStandards(Integer parentId) {
        ArrayList arrayList = new ArrayList();
        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
        arrayList.add(parentId.toString());
        arrayList.add(DaoHelper.formatDateTime(currentDateTime, true));
        // Reads only children whose bisdatum is null or at least the formatted current time,
        // sorted by kuerzel; a NULL NurBereichsmassnahme also excludes a row, since NULL <> 1 is
        // not true in SQL.
        ArrayList found = dao.findList("ParentId=? AND (bisdatum IS NULL OR bisdatum>=?) AND NurBereichsmassnahme <> 1", "kuerzel", (String[]) arrayList.toArray(new String[arrayList.size()]));
        ArrayList arrayList2 = new ArrayList();
        for (Standard standard : (ArrayList<Standard>) found) {
            // For a predefined group, only descendants whose getExtId equals Num2 of the
            // STANDARD_OHNE_BEZUG option are kept, and only when that option exists with Num1
            // equal to 1; otherwise num stays null and the group contributes nothing, though its
            // subtree is still queried.
            if (standard.IstVordefiniertGruppe) {
                Integer externalId = standard.externalId;
                ArrayList arrayList3 = new ArrayList();
                MobileEntityDao databaseHelper = AppServices.textSearchEighteenth;
                // getClass throws NullPointerException here if the service field is null, before
                // the static lookups are reached.
                databaseHelper.getClass();
                int konfigSetId = MobileEntityDao.getKonfigSetId(-1);
                EasyplanKonfigSetOption konfigSetOption = databaseHelper.getKonfigSetOption(konfigSetId, EasyplanKonfigSetOption.STANDARD_OHNE_BEZUG);
                Integer num = (konfigSetOption == null || konfigSetOption.Num1.intValue() != 1) ? null : konfigSetOption.Num2;
                Iterator it = findAssignableStandards(externalId).iterator();
                while (it.hasNext()) {
                    Standard child = (Standard) it.next();
                    if (num != null && num.equals(child.getExtId())) {
                        arrayList3.add(child);
                    }
                }
                arrayList2.addAll(arrayList3);
            } else if (standard.IstGruppe || !standard.IstZuordbar) {
                arrayList2.addAll(findAssignableStandards(standard.externalId));
            } else {
                arrayList2.add(standard);
            }
        }
        return arrayList2;
    }

    /**
     * Returns the first non-null DefaultBausteinId in the iteration order of the matched map's
     * values, or 0 when nothing matches or no matched group has one.
     */
    public static Integer findDefaultBausteinId(ConsilBausteinTyp consilBausteinTyp, Sitzung sitzung) {
        Collection<ConsilBausteinGruppe> values = AppServices.consilBausteinGruppeFilter.collectMatchingGroups(consilBausteinTyp, sitzung.KontaktArt, sitzung.Interaktion, sitzung.Setting, sitzung.TeilnGrund, sitzung.HilfeOrt, sitzung.BeratungId, sitzung.Merkmale).values();
        for (ConsilBausteinGruppe consilBausteinGruppe : values) {
            if (consilBausteinGruppe.DefaultBausteinId != null) {
                return consilBausteinGruppe.DefaultBausteinId;
            }
        }
        return 0;
    }

    /**
     * Adds nothing for a null Einsatz or one for which isDurchgefuehrt is true; otherwise appends
     * two entries for the item, first a Hygiene entry built from a fresh StandardZusatz, then an
     * InkoBilanzierung entry with IntValue1 set to the AUSFUHR id.
     */
    public static void addHygieneEntries(MyArrayList arrayList, EinsatzItem einsatzItem, Einsatz einsatz) {
        if (einsatz == null || einsatz.isDurchgefuehrt()) {
            return;
        }
        StandardZusatz standardZusatz = new StandardZusatz();
        standardZusatz.Typ = EinsatzZusatzTyp.Hygiene.typeId;
        arrayList.add(new EinsatzZusatz(standardZusatz, einsatzItem.externalId));
        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
        einsatzZusatz.EinsatzItemId = einsatzItem.externalId;
        einsatzZusatz.Typ = EinsatzZusatzTyp.InkoBilanzierung.typeId;
        einsatzZusatz.IntValue1 = BilanzierungTyp.AUSFUHR.Id;
        arrayList.add(einsatzZusatz);
    }

    /**
     * A null id yields a new empty list without a query.
     */
    public static ArrayList findStandardZusatz(Integer standardId) {
        if (standardId == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        IdArgFiller.addConcatenated(standardId, "", arrayList);
        return DaoHolderKatalog.standardZusatz.findList("COL_StandardId=?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * Example with includeSelf false and the set {7}: a child group 7 holding leaves 8 and 9
     * yields both leaves, while a sibling leaf 10 is dropped.
     */
    public ArrayList collectAssignableStandards(Integer parentId, boolean includeSelf, HashSet hashSet) {
        ArrayList arrayList = new ArrayList();
        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
        arrayList.add(parentId.toString());
        arrayList.add(DaoHelper.formatDateTime(currentDateTime, true));
        ArrayList found = dao.findList("ParentId=? AND (bisdatum IS NULL OR bisdatum>=?) AND NurBereichsmassnahme <> 1", "kuerzel", (String[]) arrayList.toArray(new String[arrayList.size()]));
        ArrayList arrayList2 = new ArrayList();
        // The default set holds the standards with active property 1508; it is built once at the
        // top call and handed down, so recursive levels reuse it instead of querying again.
        if (hashSet == null) {
            hashSet = collectActiveStandardIds(1508);
        }
        for (Standard standard : (ArrayList<Standard>) found) {
            if (standard.IstGruppe || !standard.IstZuordbar) {
                // A group whose id is in hashSet sets includeSelf only for this group's subtree.
                boolean includeSubtree = includeSelf || hashSet.contains(standard.externalId);
                arrayList2.addAll(collectAssignableStandards(standard.externalId, includeSubtree, hashSet));
            } else if (includeSelf || hashSet.contains(standard.externalId)) {
                arrayList2.add(standard);
            }
        }
        return arrayList2;
    }

    /**
     * Unlike resolveStandardType, returns the nearest own or inherited Type without any offset,
     * loading each ancestor by id; it stops at ParentId 0, and a standard without Type needs a
     * non-null ParentId or intValue throws.
     */
    public Integer findInheritedType(Integer standardId) {
        if (standardId == null) {
            return null;
        }
        Standard standard = (Standard) dao.findById(standardId);
        if (standard != null) {
            if (standard.Type != null) {
                return standard.Type;
            }
            if (standard.ParentId.intValue() != 0) {
                return findInheritedType(standard.ParentId);
            }
        }
        return null;
    }

    /**
     * Links the given rows in place: each row's parent is looked up by ParentId in a copy of the
     * list, and the row joins that parent's ChildGruppen if it is a group, else its
     * ChildStandards. Rows whose parent is not in the list stay unlinked.
     */
    public static void buildStandardTree(ArrayList arrayList) {
        MyArrayList myArrayList = new MyArrayList();
        myArrayList.addAll(arrayList);
        Standard standard = null;
        for (Standard standard2 : (ArrayList<Standard>) arrayList) {
            // Rows whose Bezeichnung contains this text get no parent and are not attached, though
            // they can still act as parents for others; every Bezeichnung must be non-null.
            if (!standard2.Bezeichnung.contains("Vordefinierte Standards")) {
                // The last parent is kept and looked up again only when ParentId changes, so input
                // sorted by ParentId needs one lookup per run of siblings.
                if (standard == null || !standard.externalId.equals(standard2.ParentId)) {
                    standard = (Standard) myArrayList.find(standard2.ParentId);
                }
                if (standard != null) {
                    standard2.Parent = standard;
                    if (standard2.IstGruppe) {
                        standard.ChildGruppen.add(standard2);
                    } else {
                        standard.ChildStandards.add(standard2);
                    }
                }
            }
        }
    }

    /**
     * Reads every assignable non-group standard, ordered by ParentId so siblings arrive next to
     * each other.
     */
    public ArrayList findAllAssignableStandards() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("0");
        arrayList.add("1");
        return dao.findList("IstGruppe=? AND IstZuordbar=?", "ParentId", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * Pre-order walk over ChildGruppen only, so leaf standards are never added; e.g. root with
     * groups A (holding A1) and B gives root, A, A1, B.
     */
    public static void flattenGroups(MyArrayList arrayList, Standard standard) {
        arrayList.add(standard);
        Iterator it = standard.ChildGruppen.iterator();
        while (it.hasNext()) {
            flattenGroups(arrayList, (Standard) it.next());
        }
    }

    public ArrayList getGroupTree() {
        return loadGroupTree(false, false);
    }

    /**
     * The root goes to index 0 and its child lists are cleared first, because the same root object
     * is reused and buildStandardTree would otherwise add its children again on each call.
     */
    public ArrayList loadGroupTree(boolean withRoots, boolean keepStructure) {
        ArrayList findList = dao.findList("IstGruppe=1", "bezeichnung", null);
        Standard root = (Standard) this.rootStandard;
        findList.add(0, root);
        root.ChildGruppen.clear();
        root.ChildStandards.clear();
        if (withRoots) {
            findList.addAll(findAllAssignableStandards());
            buildStandardTree(findList);
        } else {
            buildStandardTree(findList);
        }
        // keepStructure returns the loaded rows, root first, with links set; otherwise only the
        // root and groups reachable from it are returned, so leaves added by withRoots appear only
        // in ChildStandards and groups whose parent is missing drop out.
        if (keepStructure) {
            return findList;
        }
        MyArrayList myArrayList = new MyArrayList();
        flattenGroups(myArrayList, root);
        return myArrayList;
    }

    /**
     * Selects exactly the rows the child queries exclude, those with NurBereichsmassnahme equal to
     * 1.
     */
    public ArrayList findBereichsmassnahmen() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("1");
        return queryRaw("NurBereichsmassnahme =? ", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    public ArrayList findStandardsByTyp(ConsilBausteinTyp consilBausteinTyp) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + consilBausteinTyp.Id);
        return dao.findList("Typ=?", "Kuerzel", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * A null Einsatz gives an empty list; otherwise einsatzItem must be non-null.
     */
    public List buildEinsatzZusaetze(Einsatz einsatz, EinsatzItem einsatzItem) {
        MyArrayList myArrayList = new MyArrayList();
        if (einsatz != null) {
            ArrayList findStandardZusatz = findStandardZusatz(einsatzItem.getMassnahmeId());
            AppServices.treeSecond.getClass();
            PlanungMassnahme planungMassnahme = PlanungMassnahmeCache.getMassnahmeForItem(einsatzItem);
            // With a PlanungMassnahme, its extras are copied and from the standard extras only
            // Vitalwert entries are used; without one, every standard extra is used.
            if (planungMassnahme != null) {
                // When KennzMass carries the PflichteintragImBericht flag and
                // isGruppenAngebotTeilnehmerEinsatz is false, addReportZusatz is called; this step
                // adds nothing to the returned list.
                if (TextFormatUtils.hasFlags(planungMassnahme.KennzMass, PlanungMassnahmeMode.PflichteintragImBericht.id)) {
                    if (!einsatz.isGruppenAngebotTeilnehmerEinsatz()) {
                        AppServices.textSearchFifth.getClass();
                        MobileEntityDao.addReportZusatz(einsatz, einsatzItem, "");
                    }
                }
                ArrayList zusaetze = PlanungMassnahmeCache.loadZusaetze(planungMassnahme.externalId);
                Iterator it = zusaetze.iterator();
                while (it.hasNext()) {
                    PlanungMassnahmeZusatz planungMassnahmeZusatz = (PlanungMassnahmeZusatz) it.next();
                    // Outside of on-demand periods balance, positioning and nutrition entries are skipped
                    if (planungMassnahme.Periode == VerordnungPeriode.NachBedarf.Id || !(planungMassnahmeZusatz.Type == EinsatzZusatzTyp.Bilanzierung.typeId || planungMassnahmeZusatz.Type == EinsatzZusatzTyp.Lagerung.typeId || planungMassnahmeZusatz.Type == EinsatzZusatzTyp.Ernaehrung.typeId)) {
                        // Here the hygiene entries go before the Toilettentraining entry itself,
                        // whereas the branch without a PlanungMassnahme adds them after it.
                        if (planungMassnahmeZusatz.Type == EinsatzZusatzTyp.Toilettentraining.typeId && AppContext.incontinenceModule.isFlagSet()) {
                            addHygieneEntries(myArrayList, einsatzItem, einsatz);
                        }
                        myArrayList.add(new EinsatzZusatz(planungMassnahmeZusatz, einsatzItem.externalId));
                    }
                }
                Iterator it2 = findStandardZusatz.iterator();
                while (it2.hasNext()) {
                    StandardZusatz standardZusatz = (StandardZusatz) it2.next();
                    if (standardZusatz.Typ == EinsatzZusatzTyp.Vitalwert.typeId) {
                        VitalwertArtRepository grenzwertRepository = AppServices.vitalwertFilter;
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz(standardZusatz, einsatzItem.externalId);
                        grenzwertRepository.getClass();
                        // Appends every entry expandVitalwertZusatz returns for the one extra.
                        myArrayList.addAll(VitalwertArtRepository.expandVitalwertZusatz(einsatzZusatz));
                    }
                }
            } else {
                Iterator it3 = findStandardZusatz.iterator();
                while (it3.hasNext()) {
                    StandardZusatz standardZusatz2 = (StandardZusatz) it3.next();
                    if (standardZusatz2.Typ == EinsatzZusatzTyp.Vitalwert.typeId) {
                        VitalwertArtRepository grenzwertRepository2 = AppServices.vitalwertFilter;
                        EinsatzZusatz einsatzZusatz2 = new EinsatzZusatz(standardZusatz2, einsatzItem.externalId);
                        grenzwertRepository2.getClass();
                        myArrayList.addAll(VitalwertArtRepository.expandVitalwertZusatz(einsatzZusatz2));
                    } else {
                        myArrayList.add(new EinsatzZusatz(standardZusatz2, einsatzItem.externalId));
                        if (standardZusatz2.Typ == EinsatzZusatzTyp.Toilettentraining.typeId && AppContext.incontinenceModule.isFlagSet()) {
                            addHygieneEntries(myArrayList, einsatzItem, einsatz);
                        }
                    }
                }
            }
        }
        return myArrayList;
    }
}
