/*
 * Caches and persists planned measures (PlanungMassnahme) for one client at a time, together with
 * their times, extras, sort records and linked plan element. Reads go through
 * getMassnahmenForKlient, which fills cachedItems from the dao and keeps only active measures that
 * prepareForPlanung accepts. Every kind-0 write path (saveMassnahme, addMassnahme, insertLocal,
 * deleteLocal) calls clearCache, so the next read reloads from the database. saveKomplex fans a
 * measure with a KomplexId out to one record per standard of that complex, and each record is
 * stored through saveMassnahme. The overrides dispatch on kind, and passThrough prepares records
 * for the upload built by buildSyncData.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanFreigabe;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Struktur;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.PlanungPost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The inherited dao is the measure table used by all queries here. kind decides whether the
 * overrides use measure logic or fall back to BaseDao.
 */
public final class PlanungMassnahmeCache extends BaseDao {
    /**
     * Measures of lastKlientId as last built by getMassnahmenForKlient. clearCache empties it,
     * which forces the next read to reload.
     */
    public ArrayList cachedItems;
    public HashMap itemMap;
    /**
     * The client whose measures are in cachedItems. It is compared with equals, so a different
     * Integer object with the same value still reuses the cache.
     */
    public Serializable lastKlientId;
    /**
     * 0 selects the measure-specific branch in every override below. Any other value delegates to
     * BaseDao.
     */
    public final int kind;

    public PlanungMassnahmeCache(AbstractGenericDao dao, int kind) {
        super(dao);
        this.kind = kind;
    }

    /**
     * For kind 0 the update goes through addMassnahme, so the cache is cleared before the record
     * is stored.
     */
    @Override public void updateLocal(ObjectDB E) {
        switch (this.kind) {
            case 0:
                addMassnahme((PlanungMassnahme) E);
                break;
            default:
                super.updateLocal(E);
                break;
        }
    }

    /**
     * Returns null for items that are not measures or have no RefPlanungId. Otherwise the measure
     * is resolved by that id string through AppServices.treeSecond and cast.
     */
    public static PlanungMassnahme getMassnahmeForItem(EinsatzItem S) {
        PlanungMassnahme planung = null;
        if (!S.isMassnahme())
            return planung;
        if (S.RefPlanungId != null)
            planung = (PlanungMassnahme)AppServices.treeSecond.findByExtIdString(S.RefPlanungId);
        return planung;
    }

    /**
     * The id is bound as the only string argument, so 42 becomes the filter PlanungMassnahmeId=?
     * with {"42"}.
     */
    public static ArrayList loadZeiten(int id) {
        ArrayList t = new ArrayList();
        t.add(id + "");
        return DaoHolderMain.planungMassnahmeZeitDao.findList("PlanungMassnahmeId=?", null, (String[])t.toArray(new String[t.size()]));
    }

    /**
     * Works the same way as loadZeiten, but reads the extra records of one measure.
     */
    public static ArrayList loadZusaetze(int id) {
        ArrayList t = new ArrayList();
        t.add(id + "");
        return DaoHolderMain.planungMassnahmeZusatzDao.findList("PlanungMassnahmeId=?", null, (String[])t.toArray(new String[t.size()]));
    }

    /**
     * Picks one plan element per key of R and attaches it to the matching measure in P. Q is the
     * element type; 31 switches to the group-offer rules at the end. Keys of R are looked up as
     * ReferenceExternId, and the values as ReferenceId, and R.reverse maps a value back to its
     * key. An empty R returns an empty list without querying.
     */
    public static ArrayList collectPlanungMassnahmen(BidirectionalMap R, HashMap<Integer, PlanungMassnahme> P, Integer Q) {
        ArrayList masZielList = new ArrayList();
        HashMap modelId2Model = new HashMap();
        if (R.isEmpty())
            return masZielList;
        BaseDao dao = AppServices.myListFilter;
        int i = Q.intValue();
        ArrayList M = new ArrayList();
        HashMap plausiCheckMap = new HashMap();
        // The keys are written straight into the IN list. For keys 3 and 5 this gives
        // "ReferenceExternId IN(3,5) AND Typ =? ", with Q as the only bound argument.
        String k = TextUtils.join(",", R.keySet());
        M.add(i+"");
        ArrayList<EasyplanDomainElement> list = dao.queryRaw(
                "ReferenceExternId IN("+k+") AND Typ =? ",
                ((String[])M.toArray(new String[M.size()])));
        // Starts with every value of R. Values whose key matched the first query are removed, so
        // the second query only looks for measures not yet found by external id.
        List<Integer> notChanged = new ArrayList(R.values());
        for (EasyplanDomainElement each : list) {
            notChanged.remove(R.get(each.ReferenceExternId));
            plausiCheckMap.computeIfAbsent(each.ReferenceExternId, new CollectionMapperDispatcher(19));
            List<EasyplanDomainElement> modList = (List<EasyplanDomainElement>) plausiCheckMap.get(each.ReferenceExternId);
            modList.add(each);
        }
        M = new ArrayList();
        k = TextUtils.join(",", notChanged);
        M.add(i+"");
        ArrayList<EasyplanDomainElement> addtionalList = dao.queryRaw(
                "ReferenceId IN("+k+") AND Typ =? ",
                ((String[])M.toArray(new String[M.size()])));
        for (EasyplanDomainElement new_ : addtionalList) {
            // The element's ReferenceInternId is translated back to R's key, so results of both
            // queries are grouped under the same key in plausiCheckMap.
            Integer localId = new_.ReferenceInternId;
            Integer extId = (Integer)R.reverse.get(localId);
            plausiCheckMap.computeIfAbsent(extId, new CollectionMapperDispatcher(20));
            List<EasyplanDomainElement> modList = (List<EasyplanDomainElement>) plausiCheckMap.get(extId);
            modList.add(new_);
        }
        ArrayList plausibilityReady = new ArrayList();
        Iterator<List<EasyplanDomainElement>> collectIter = plausiCheckMap.values().iterator();
        // A key with a single element takes it as is. With several elements, the first one with
        // STATUS_Freigegeben wins, and if none is released the key contributes nothing. For
        // example, [InBearbeitung, Freigegeben] picks the second element.
        for (;collectIter.hasNext();) {
            List<EasyplanDomainElement> each = collectIter.next();
            if (each.size() == 1)
                plausibilityReady.add(each.get(0));
            else {
                for (EasyplanDomainElement elem : each)
                    if (elem.Status == EasyplanDomainElement.STATUS_Freigegeben) {
                        plausibilityReady.add(elem);
                        break;
                    }
            }
        }
        for (EasyplanDomainElement easyPlanElem : (ArrayList<EasyplanDomainElement>) plausibilityReady) {
            Integer masId = easyPlanElem.ReferenceInternId;
            // A zero or negative internal reference is not used as a measure id; the measure id
            // comes from R by the external reference instead.
            if (masId.intValue() <= 0) {
                masId = (Integer) R.get(easyPlanElem.ReferenceExternId);
            }
            PlanungMassnahme mas = P.get(masId);
            if (mas == null){
				continue;
            }
            mas.EP_Element = easyPlanElem;
            // For any type other than 31, a measure is kept only if its element's model exists,
            // belongs to the same client and the element allows showing in planning. Each failed
            // check is logged and skipped.
            if (Q.intValue() != 31) {
                // Caches the model per ModelId, so several elements of one model share one lookup
                // whenever the function yields a non-null model.
                modelId2Model.computeIfAbsent(easyPlanElem.ModelId, new ObjectTransformFunction(6));
                EasyplanDomainModel verknuepfterSystemPlan = (EasyplanDomainModel)modelId2Model.get(easyPlanElem.ModelId);
                if (verknuepfterSystemPlan == null) {
                    Log.i("PLANUNG_ERROR","Kein Easyplan PlanID"+mas.getExtId());
                    continue;
                } else if (mas.KlientId.intValue()!= verknuepfterSystemPlan.KlientId) {
                    Log.i("PLANUNG_ERROR","KlientID missmatch "+"EasyID"+verknuepfterSystemPlan.getExtId()+" "+"PlanID"+mas.getExtId());
                    continue;
                } else if (!mas.EP_Element.showInPlanung())
					continue;
                masZielList.add(mas);
            }
        }

        // For type 31, the first loop only attaches elements. Here every measure of P is checked:
        // one with an element is added if showInPlanung allows it, and one without an element only
        // if it has a PlanungMassnahmeGruppeId.
        if (Q == 31)
        {
            for (PlanungMassnahme mas : P.values()) {
                if (mas.EP_Element != null) {
                    if (mas.EP_Element.showInPlanung())
                        masZielList.add(mas);
                    continue;
                } else if (mas.PlanungMassnahmeGruppeId == null)
					continue;
                masZielList.add(mas);
            }
        }
        return masZielList;
    }

    /**
     * Appends the times, extras and sort records to the measure, then decides whether it belongs
     * in planning. A null measure returns false. A Verordnung always returns true without any
     * element lookup. A Gruppenangebot uses element type 31 and falls back to having a group id,
     * as in collectPlanungMassnahmen. Every other type needs a type-5 element, a model found by
     * ModelId with the same KlientId, and showInPlanung.
     */
    public static boolean prepareForPlanung(PlanungMassnahme mas) {
        if (mas == null)
            return false;
        mas.Zeiten.addAll(loadZeiten(mas.externalId));
        mas.Zusatz.addAll(loadZusaetze(mas.externalId));
        ArrayList sortParams = new ArrayList();
        sortParams.add(mas.externalId + "");
        sortParams.add(PlanungMassnahmeSort.SortTyp_Massnahme + "");
        // The sort records are those whose IndexParam is the measure id and whose SortTyp marks
        // them as belonging to a measure, the same link that saveSorts writes.
        mas.Sort.addAll(AppServices.dateRangeSixteenth.queryRaw("IndexParam=? AND SortTyp=?", (String[])sortParams.toArray(new String[sortParams.size()])));
        if (mas.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id) {
            return true;
        }
        if (mas.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
            mas.EP_Element = AppServices.myListFilter.findReferenceElement(mas, 31);
            if (mas.EP_Element != null) {
                return mas.EP_Element.showInPlanung();
            } else if (mas.PlanungMassnahmeGruppeId == null) {
                return false;
            }
            return true;
        }

        mas.EP_Element = AppServices.myListFilter.findReferenceElement(mas, 5);
        if (mas.EP_Element == null) {
            return false;
        }

        EasyplanDomainModel verknuepfterSystemPlan = (EasyplanDomainModel)AppServices.textSearchNineteenth.dao.findById(mas.EP_Element.ModelId);
        if (verknuepfterSystemPlan == null) {
            Log.i("PLANUNG_ERROR","Kein Easyplan PlanID"+mas.getExtId());
            return false;
        }
        if (mas.KlientId.intValue()!= verknuepfterSystemPlan.KlientId) {
            Log.i("PLANUNG_ERROR","KlientID missmatch "+"EasyID"+verknuepfterSystemPlan.getExtId()+" "+"PlanID"+mas.getExtId());
            return false;
        }
        return mas.EP_Element.showInPlanung();
    }

    /**
     * Keeps, in their original order, measures without a StandardId and measures whose StandardId
     * is among the _id values of AppServices.dateiGroupFilter's table.
     */
    public static ArrayList filterByStandard(ArrayList L) {
        ArrayList masZielList = new ArrayList();
        ArrayList includedStandardsIds = AppServices.dateiGroupFilter.dao.queryIds("_id", null, null);
        Iterator elemParser = L.iterator();
        PlanungMassnahme elem;
        while (elemParser.hasNext()) {
            elem = (PlanungMassnahme)elemParser.next();
            if (!(elem.StandardId == null || includedStandardsIds.contains(elem.StandardId)))
                continue;
            masZielList.add(elem);
        }
        return masZielList;
    }

    /**
     * Does nothing if the measure has no element, the element is already released, or no root
     * element is found for it. Otherwise it builds a release record (ModFlag 2) keyed by the
     * root's ext id and stamped with the current time and the user's Handzeichen. The element gets
     * the same time and name and is set to STATUS_FreigegebenTemporaerAuto. The element is saved
     * without release first, then the release record is saved with forced saving.
     */
    public static void autoFreigeben(PlanungMassnahme mas) {
        if (mas.EP_Element == null || mas.EP_Element.isFreigegeben())
            return;
        ObjectDB autoFreigabeFolder = AppServices.myListFilter.findRootElement(mas.EP_Element);
        if (autoFreigabeFolder == null) {
            return;
        }

        EasyplanFreigabe freigabeRecordSimulation = new EasyplanFreigabe();

        freigabeRecordSimulation.ModFlag = 2;
        freigabeRecordSimulation.setExtId(autoFreigabeFolder.getExtId());
        freigabeRecordSimulation.DateTime = MyDateTime.getCurrentDateTime();
        freigabeRecordSimulation.UserName = AppServices.hashFilter.getHandzeichen();

        mas.EP_Element.DatumFreigabe = new MyDateTime(freigabeRecordSimulation.DateTime);
        mas.EP_Element.HdzFreigabe = freigabeRecordSimulation.UserName;
        mas.EP_Element.Status = EasyplanDomainElement.STATUS_FreigegebenTemporaerAuto;
        mas.EP_Element.setModified();

        AppServices.myListFilter.saveElement(mas.EP_Element, false);

        AppServices.easyplanFreigabeHelper.saveRecord(freigabeRecordSimulation, true);
    }

    /**
     * Each sort record is pointed at the measure's externalId before saving, so sorts created
     * before the measure had an id end up linked to it. Records that come back with ModFlag 3 are
     * collected first and removed from elem.Sort after the loop, because removing them inside the
     * iterator loop would break the iteration.
     */
    public static void saveSorts(PlanungMassnahme elem, boolean forceSave) {
        ArrayList masZielList = new ArrayList();
        Iterator sortParser = elem.Sort.iterator();
        PlanungMassnahmeSort sorter;
        while (sortParser.hasNext()) {
            sorter = (PlanungMassnahmeSort)sortParser.next();
            sorter.IndexParam = elem.externalId;
            AppServices.dateRangeSixteenth.saveRecord(sorter, forceSave);
            if (sorter.ModFlag == 3) {
                masZielList.add(sorter);
            }
        }
        elem.Sort.removeAll(masZielList);
    }

    /**
     * lastKlientId is kept. The empty list alone is enough to make getMassnahmenForKlient reload.
     */
    public void clearCache() {
        cachedItems.clear();
    }

    /**
     * For each measure of the client, its times and extras are deleted before the measure itself.
     * After the loop, all measure-type sort records carrying that KlientId are removed in one
     * statement.
     */
    public void deleteByKlient(int klientId, boolean localAllChanged) {
        ArrayList s = new ArrayList();
        s.add(klientId + "");
        String[] klientParams = new String[s.size()];
        klientParams = (String[])s.toArray(klientParams);
        AbstractGenericDao itemDao = dao;
        for (PlanungMassnahme elem : (ArrayList<PlanungMassnahme>) itemDao.findList("COL_KlientId=?", null, klientParams)) {
            ArrayList doses = new ArrayList();
            doses.add(elem.externalId + "");
            DaoHolderMain.planungMassnahmeZeitDao.deleteWhere("PlanungMassnahmeId=?", (String[])doses.toArray(new String[doses.size()]));
            ArrayList items = new ArrayList();
            items.add(elem.externalId + "");
            DaoHolderMain.planungMassnahmeZusatzDao.deleteWhere("PlanungMassnahmeId=?", (String[])items.toArray(new String[items.size()]));
            itemDao.deleteById(elem.externalId);
        }
        ArrayList myFilter = new ArrayList();
        myFilter.add(PlanungMassnahmeSort.SortTyp_Massnahme+"");
        myFilter.add(klientId+"");
        DaoHolderMain.planungMassnahmeSortDao.deleteWhere("SortTyp=? AND KlientId=?",(String[])myFilter.toArray(new String[myFilter.size()]));
    }

    /**
     * The filter result of prepareForPlanung is ignored, so the measure is returned with its
     * relations loaded even if planning would hide it. A missing id yields null, which
     * prepareForPlanung accepts.
     */
    public PlanungMassnahme loadMassnahme(Integer Planungsmassnahmen_Id) {
        PlanungMassnahme mas = (PlanungMassnahme)dao.findById(Planungsmassnahmen_Id);
        prepareForPlanung(mas);
        return mas;
    }

    /**
     * An inner join with the extra table, so a measure with several extras of the requested type
     * comes back once per matching extra row. Each result gets its relations loaded, whatever
     * prepareForPlanung returns.
     */
    public ArrayList loadWithZusatzType(int type, Integer klientId) {
        ArrayList zusatzParams = new ArrayList();
        zusatzParams.add(klientId+"");
        zusatzParams.add(type+"");
        String[] klientParams = (String[])zusatzParams.toArray(new String[zusatzParams.size()]);
        String xtraSel = "SELECT PlanungMassnahme.* FROM PlanungMassnahme INNER JOIN PlanungMassnahmeZusatz ON PlanungMassnahme._id = PlanungMassnahmeZusatz.PlanungMassnahmeId"+" "+"WHERE PlanungMassnahme.COL_KlientId=? AND PlanungMassnahmeZusatz.Type=?";
        AbstractGenericDao itemDao = dao;
        ArrayList plans = itemDao.cursorToList(itemDao.getDatabase().rawQuery(xtraSel, klientParams));
        for (PlanungMassnahme elem : (ArrayList<PlanungMassnahme>) plans) {
            prepareForPlanung(elem);
        }
        return plans;
    }

    /**
     * Synchronized, so that concurrent callers do not refill the shared list at the same time. The
     * returned list is cachedItems itself, not a copy. A null client gives a fresh empty list and
     * leaves the cache untouched.
     */
    public synchronized ArrayList getMassnahmenForKlient(Integer klientId) {
        HashMap myZielFilter = new HashMap();

        if (klientId == null)
            return new ArrayList();

        if (!klientId.equals(lastKlientId) || cachedItems.isEmpty()) {
            lastKlientId = klientId;
            clearCache();

            String[] klientParams = new String[]{klientId.toString()};
            // The rows are ordered by PlanungZielId and KomplexId, so records of one complex group
            // come out next to each other.
            for (PlanungMassnahme mas : (ArrayList<PlanungMassnahme>) dao.findList("COL_KlientId=?", "PlanungZielId, KomplexId", klientParams)) {
                if (!mas.isActive())
                    continue;
                // saveKomplex stores one record per standard under a shared goal id. Keeping only
                // the first record per PlanungZielId makes such a group appear once.
                if (mas.KomplexId != null && mas.PlanungZielId != null) {
                    if (myZielFilter.containsKey(mas.PlanungZielId))
                        continue;
                    myZielFilter.put(mas.PlanungZielId, mas);
                }
                if (!prepareForPlanung(mas))
                    continue;
                cachedItems.add(mas);
            }
        }

        return cachedItems;
    }


    /**
     * Returns measures of the listed clients that no createSuccessor call has linked forward,
     * because createSuccessor sets SuccessorId on the record it replaces.
     */
    public ArrayList getSuccessorsForKlients(ArrayList klientIds) {
        String query = "COL_KlientId IN ("+TextFormatUtils.joinIntegerList(",", klientIds)+") AND SuccessorId IS NULL";
        return dao.findList(query, "PlanungZielId, KomplexId", new String[0]);
    }

    /**
     * Builds numbered options in which each StringValue index is its position in the list. First
     * come the global entries whose InitCont2 equals the number as text (bilanzierung 2 matches
     * "2"). Then come the client's Bilanzierung extras with IntValue1 equal to bilanzierung.
     * Global entries are recorded in the duplicate check by toString(), while extras are checked
     * and recorded by AdditionString1.
     */
    public ArrayList getInitValues(int bilanzierung, Integer klientId) {
        HashMap ilist = new HashMap();
        ArrayList ilistV = new ArrayList();
        ArrayList ilistGlobal = DaoHolderMain.globalInitBilanzierungArtDao.findAll();
        for (GlobalInit ds : (ArrayList<GlobalInit>) ilistGlobal) {
            if (ds.InitCont2 == null || !ds.InitCont2.equals(bilanzierung+""))
                continue;
            ilistV.add(new StringValue(ds.InitCont, ilistV.size()));
            ilist.put(ds.toString(), ilist.size());
        }
        if (klientId != null) {
            ArrayList ilist2 = loadWithZusatzType(EinsatzZusatzTyp.Bilanzierung.typeId, klientId);
            for (PlanungMassnahme mas : (ArrayList<PlanungMassnahme>) ilist2) {
                for (PlanungMassnahmeZusatz zusatz : mas.Zusatz) {
                    if (ilist.containsKey(zusatz.AdditionString1) || zusatz.Type != EinsatzZusatzTyp.Bilanzierung.typeId || zusatz.IntValue1.intValue() != bilanzierung)
                        continue;
                    ilistV.add(new StringValue(zusatz.AdditionString1, ilistV.size()));
                    ilist.put(zusatz.AdditionString1, ilist.size());
                }
            }
        }
        return ilistV;
    }

    /**
     * Returns elem unchanged if it is null or not yet stored, and returns null if no stored
     * original exists. The copy starts from elem, including unsaved edits, then gets a new
     * timestamp, author, no successor, no release state and no goal. elem.EP_Element must be set,
     * because it is cloned here.
     */
    public PlanungMassnahme createSuccessor(PlanungMassnahme elem, MyDateTime reDate) {
        if (elem == null || elem.isNew()) {
            return elem;
        }
        PlanungMassnahme original = loadMassnahme(elem.externalId);

        if (original == null) {
            return null;
        }

        PlanungMassnahme succ = elem.clone();
        succ.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
        succ.HdzLetzteMod = AppServices.hashFilter.getHandzeichen();
        succ.DatumLetzteMod = succ.Systemzeit;
        succ.SuccessorId = null;

        succ.PlanungGesperrt = PlanungItemFreigabe.KeineFreigabe.Id;
        succ.StatusFreigabeAbgesetzt = PlanungItemFreigabe.KeineFreigabeAbgesetzt.Id;

        // Without a goal id, saveKomplex gives the copy a fresh local goal id when it creates a
        // new complex group for it (ModFlag 2 and no matching records).
        succ.PlanungZielId = null;

        succ.EP_Element = elem.EP_Element.clone();

        // The new element points back to the element it replaces and restarts in the InBearbeitung
        // state, with the next evaluation due on reDate.
        succ.EP_Element.LetzteFreigabeId = elem.EP_Element.externalId;
        succ.EP_Element.DatumLetzteMod.setDate(succ.DatumLetzteMod);
        succ.EP_Element.HdzLetzteMod = succ.HdzLetzteMod;

        succ.EP_Element.Status = EasyplanDomainElement.STATUS_InBearbeitung;
        succ.EP_Element.NaechsteEvaluierung = new MyDateTime(reDate);

        // saveKomplex runs before the link below, because it writes the stored id back into
        // succ.externalId. The original supplies the OneMeasure texts for a complex group.
        saveKomplex(succ, original);
        saveSorts(succ, true);

        // a successor that exists only locally is referenced by its negated local id
        original.SuccessorId = succ.externalId * -1;
        original.setModified();
        // elem is only updated in memory; only original is saved here.
        elem.SuccessorId = original.SuccessorId;
        elem.setModified();
        saveMassnahme(original, false);
        return succ;
    }

    /**
     * Looks up the measure by the element's external reference first and falls back to its
     * internal id. A null result is passed through, since prepareForPlanung accepts null.
     */
    public PlanungMassnahme findForElement(EasyplanDomainElement easyPlanElem, boolean withRelations) {
        PlanungMassnahme mas = (easyPlanElem.ReferenceExternId != null) ? (PlanungMassnahme)findByExtIdString(easyPlanElem.ReferenceExternId) : null;
        if (mas == null) {
            mas = (PlanungMassnahme)dao.findById(easyPlanElem.ReferenceInternId);
        }
        if (withRelations) {
            prepareForPlanung(mas);
        }
        return mas;
    }

    /**
     * Collects the client id of every measure with this standard, in query order, skipping
     * measures without a client.
     */
    public MyArrayList getKlientIdsByStandard(int StandardId) {
        MyArrayList klientIds = new MyArrayList();

        ArrayList L = queryRaw("StandardId=?", new String[] { String.valueOf(StandardId) });
        for (PlanungMassnahme massnahme : (ArrayList<PlanungMassnahme>)L) {
            if (massnahme.KlientId != null) {
                klientIds.add(massnahme.KlientId);
            }
        }
        return klientIds;
    }

    /**
     * Returns true when some record has masId as its local successor: masId 12 matches SuccessorId
     * -12, the negated form written by createSuccessor. A null id returns false.
     */
    public boolean hasSuccessor(Integer masId) {
        if (masId != null) {
            ArrayList M = new ArrayList();
            M.add(masId * -1+"");
            ArrayList<PlanungMassnahme> successors = queryRaw("SuccessorId =? ", (String[])M.toArray(new String[M.size()]));
            if (successors.size() > 0)
                return true;

        }
        return false;
    }

    /**
     * First stores the row: an insert when clearStaleId reports the measure, otherwise an update
     * through addMassnahme unless it is marked deleted (ModFlag 3). Children are handled
     * afterwards, so the ids they copy are those of the stored row. groupAndExport runs on every
     * path.
     */
    public void saveMassnahme(PlanungMassnahme Massnahme, boolean doFreigabe) {
        if (clearStaleId(Massnahme)) {
            clearCache();
            dao.insert(Massnahme);
        } else if (Massnahme.ModFlag != 3) {
            addMassnahme(Massnahme);
        }
        // A deleted measure that still maps to an external id is kept and updated. One without an
        // external id is removed locally together with its times and sorts, and the cache is
        // cleared first.
        if (Massnahme.ModFlag == 3) {
            Massnahme.setExtId(toExtIdOrNull(Massnahme.externalId));
            if (Massnahme.getExtId() != null) {
                addMassnahme(Massnahme);
            } else {
                for (PlanungMassnahmeZeit zusatz : Massnahme.Zeiten) {
                    AppServices.dateRangeFourteenth.deleteLocal(zusatz);
                }
                for (PlanungMassnahmeSort sort : Massnahme.Sort) {
                    AppServices.dateRangeSixteenth.deleteLocal(sort);
                }
                clearCache();
                dao.deleteEntity(Massnahme);
            }
        } else {
            // Times are linked to the measure id and saved, and those returned with ModFlag 3 are
            // dropped from Zeiten after the loop, as in saveSorts. The element then gets the
            // measure as its reference and is saved with the caller's doFreigabe.
            ArrayList masZielList = new ArrayList();
            Iterator<PlanungMassnahmeZeit> zeitParser = Massnahme.Zeiten.iterator();
            PlanungMassnahmeZeit zeit;
            while (zeitParser.hasNext()) {
                zeit = zeitParser.next();
                zeit.PlanungMassnahmeId = Massnahme.externalId;
                AppServices.dateRangeFourteenth.saveRecord(zeit, false);
                if (zeit.ModFlag == 3) {
                    masZielList.add(zeit);
                }
            }
            Massnahme.Zeiten.removeAll(masZielList);
            saveSorts(Massnahme, false);
            if (Massnahme.EP_Element != null) {
                Massnahme.EP_Element.setReferenzId(Massnahme);
                AppServices.myListFilter.saveElement(Massnahme.EP_Element, doFreigabe);
            }
        }
        groupAndExport(Massnahme, false);
    }

    /**
     * A measure without KomplexId is saved directly with release. Otherwise every record of the
     * same client, complex, goal and group is updated from MassnahmeToSave. A new measure with no
     * existing group first creates one record per standard of the complex.
     */
    public void saveKomplex(PlanungMassnahme MassnahmeToSave, PlanungMassnahme OriginalValue) {

        if (MassnahmeToSave.KomplexId != null)
        {
            ArrayList klientenMassnahmenMitKomplexID = findByKomplexAndZiel(
                    MassnahmeToSave.KomplexId, MassnahmeToSave.PlanungZielId,MassnahmeToSave.KlientId, MassnahmeToSave.PlanungMassnahmeGruppeId);

            if (MassnahmeToSave.ModFlag == 2 && klientenMassnahmenMitKomplexID.size() ==0)
            {
                // New local goal ids go below the lowest existing goal id of the client. Goals 5,
                // -10 and -11 give -12. If no goal is below zero, minValue stays 0 and the goal
                // becomes -10.
                if (MassnahmeToSave.PlanungZielId == null) {
                    // new local goals get ids below the lowest existing local goal id
                    int minValue = 0;
                    ArrayList s = new ArrayList();
                    s.add(MassnahmeToSave.KlientId + "");
                    String[] klientParams = new String[s.size()];
                    klientParams = (String[])s.toArray(klientParams);
                    for (PlanungMassnahme elem : (ArrayList<PlanungMassnahme>) dao.findList("COL_KlientId=?", null, klientParams)) {

                        if (elem.PlanungZielId == null) continue;
                        if (minValue > elem.PlanungZielId) minValue = elem.PlanungZielId;
                    }

                    if (minValue == 0)
                        MassnahmeToSave.PlanungZielId = -10;
                    else
                        MassnahmeToSave.PlanungZielId = minValue-1;
                }

                for (Object ie: AppServices.komplexDao.findLeistungenByKomplex(MassnahmeToSave.KomplexId))
                {
                    Standard s = (Standard)ie;
                    PlanungMassnahme tmasnahme = new PlanungMassnahme();
                    tmasnahme.ModFlag = 2;
                    tmasnahme.KomplexId = MassnahmeToSave.KomplexId;
                    tmasnahme.StandardId = s.externalId;
                    tmasnahme.PlanungZielId = MassnahmeToSave.PlanungZielId;
                    for (PlanungMassnahmeZeit z : MassnahmeToSave.Zeiten) {
                        // Each new record gets its own cloned times, so later edits of one record
                        // do not change another.
                        PlanungMassnahmeZeit newZ = z.clone();
                        tmasnahme.Zeiten.add(newZ);
                    }
                    klientenMassnahmenMitKomplexID.add(tmasnahme);
                }
            }
            ArrayList originalElements = new ArrayList();
            // Without an original, the OneMeasure texts come from the group being saved. With an
            // original, they come from the original's group, which lets a successor keep the texts
            // of the records it replaces.
            ArrayList list = OriginalValue == null ? klientenMassnahmenMitKomplexID : findByKomplexAndZiel(OriginalValue.KomplexId, OriginalValue.PlanungZielId, OriginalValue.KlientId, OriginalValue.PlanungMassnahmeGruppeId);
            for (Object ie: list)
            {
                PlanungMassnahme om =  (PlanungMassnahme) ie;
                originalElements.add(om.OneMeasure);
            }
            int counter = 1;
            for (PlanungMassnahme kme: (ArrayList<PlanungMassnahme>) klientenMassnahmenMitKomplexID)
            {
                kme.copyToKomplexItems(MassnahmeToSave);

                if (!originalElements.isEmpty()) {
                    // Texts are paired by position in query order: the n-th record takes the n-th
                    // original OneMeasure.
                    kme.OneMeasure = (String)originalElements.get(counter-1);
                }
                kme.setModified();
                boolean freigabe = false;

                // Only the first record carries the plan element, the short text and the release.
                // The others get an empty short text.
                if (counter == 1)
                {
                    kme.EP_Element = MassnahmeToSave.EP_Element;
                    kme.Kurztext = MassnahmeToSave.Kurztext;
                    freigabe = true;
                } else {
                    kme.Kurztext = "";
                }


                int index = 0;
                // Times are copied by index, so the k-th time of each record takes the values of
                // the k-th time of MassnahmeToSave.
                for (PlanungMassnahmeZeit z : kme.Zeiten) {
                    z.copy(MassnahmeToSave.Zeiten.get(index++), true);
                    z.setModified();
                }
                saveMassnahme(kme, freigabe);

                // The stored id of the first record is written back, so callers such as
                // createSuccessor see the id of the saved group.
                if (counter == 1)
                    MassnahmeToSave.externalId = kme.externalId;
                counter++;
            }
        } else {
            saveMassnahme(MassnahmeToSave, true);
        }
    }

    /**
     * Calls BaseDao.updateLocal directly. Calling this.updateLocal would, for kind 0, lead back
     * here without end.
     */
    public void addMassnahme(PlanungMassnahme m) {
        clearCache();
        super.updateLocal(m);
    }

    public ArrayList findByKomplexAndZiel(Integer KomplexId, Integer PlanungZielId, Integer klientId, Integer massnahmenGruppeId) {
        String whereFilter = "COL_KlientId=? AND KomplexId=? AND PlanungZielId=?";
        ArrayList myFilter = new ArrayList();
        myFilter.add(klientId + "");
        myFilter.add(KomplexId + "");
        myFilter.add(PlanungZielId + "");
        // The group filter is added only for a positive group id; null or 0 leaves it out. Every
        // match gets its relations loaded.
        if (massnahmenGruppeId != null && massnahmenGruppeId > 0) {
            whereFilter = whereFilter + " AND " + "PlanungMassnahmeGruppeId=?";
            myFilter.add(massnahmenGruppeId+"");
        }

        ArrayList<PlanungMassnahme> sitems = queryRaw(whereFilter,(String[])myFilter.toArray(new String[myFilter.size()]));
        for (PlanungMassnahme elem : sitems) {
            prepareForPlanung(elem);
        }
        return (ArrayList)sitems;
    }

    /**
     * Options come from structures of typ 2 that have a parent, ordered by parent and reihenfolge.
     * The client's Lagerung extras are appended afterwards. Each StringValue index is its position
     * in the list.
     */
    public ArrayList getLagerungValues(Integer klientId) {
        HashMap ilist = new HashMap();
        ArrayList ilistV = new ArrayList();

        ArrayList strukturParams = new ArrayList();
        String[] orderColumns = {"parent_id", "reihenfolge"};
        strukturParams.add("2");
        AbstractGenericDao strukturDao = AppServices.strukturRepository.dao;
        ArrayList rawStrukturen = strukturDao.findList("typ =? AND parent_id <> 0", TextFormatUtils.joinArray(",", orderColumns), (String[])strukturParams.toArray(new String[strukturParams.size()]));

        HashMap lastColF = new HashMap();
        HashMap eL3F = new HashMap();
        Struktur s;
        Iterator<Struktur> it = rawStrukturen.iterator();
        // lastColF only counts distinct parents. eL3F keeps one structure per non-empty
        // Beschreibung, with later rows replacing earlier ones.
        while (it.hasNext()) {
            s = it.next();
            lastColF.put(s.ParentId, s);
            if (!TextUtils.isEmpty(s.Beschreibung))
                eL3F.put(s.Beschreibung, s);
        }

        // With all rows under one parent, the query order is kept. Otherwise the list becomes the
        // deduplicated structures, sorted by Struktur's comparator, and rows with an empty
        // Beschreibung drop out.
        if (lastColF.keySet().size() != 1) {
            rawStrukturen = new ArrayList(eL3F.values());
            Collections.sort(rawStrukturen, new Struktur());
        }

        Iterator<Struktur> it1 = rawStrukturen.iterator();
        while (it1.hasNext()) {
            s = it1.next();
            ilistV.add(new StringValue(s.toString(), ilistV.size()));
            ilist.put(s.toString(), ilist.size());
        }

        if (klientId != null) {
            ArrayList ilist2 = loadWithZusatzType(EinsatzZusatzTyp.Lagerung.typeId, klientId);
            for (PlanungMassnahme mas : (ArrayList<PlanungMassnahme>) ilist2) {
                for (PlanungMassnahmeZusatz zusatz : mas.Zusatz) {
                    if (zusatz.Type != EinsatzZusatzTyp.Lagerung.typeId)
                        continue;
                    // One extra may hold several values separated by "|". "A|B" adds "A" and "B"
                    // unless they are already present.
                    String[] sVal = zusatz.AdditionString1.split("\\|");
                    for (String s1 : sVal) {
                        if (ilist.containsKey(s1))
                            continue;
                        ilistV.add(new StringValue(s1, ilistV.size()));
                        ilist.put(s1, ilist.size());
                    }
                }
            }
        }
        return ilistV;
    }

    /**
     * Starts from the stored CountExecution of the measure and adds locally created, not deleted
     * Einsaetze of its client with this measure as an executed item. A missing measure counts 0.
     */
    public int getExecutionCount(Integer masId) {
        PlanungMassnahme mas = loadMassnahme(masId);
        if (mas == null) {
            return 0;
        }
        int count = mas.CountExecution;
        Integer klientId = mas.KlientId;
        EinsatzItemTyp typ = EinsatzItemTyp.Massnahme;
        Integer extId = mas.getExtId();
        ArrayList myFilter = new ArrayList();
        StringBuilder whereFilter = new StringBuilder();
        if (klientId != null) {
            whereFilter.append("einsatz.klient_ref=? AND ");
            myFilter.add(klientId + "");
        }
        // typ is a fixed constant, so this clause is always present. Only the client and ext-id
        // clauses depend on the measure.
        if (typ != null) {
            whereFilter.append("leistzuord.EinsatzItemTypId =? AND ");
            myFilter.add(typ.Id + "");
        }
        if (extId != null) {
            whereFilter.append("leistzuord.RefPlanungId =? AND ");
            myFilter.add(extId.toString());
        }
        whereFilter.append("leistzuord.Status = ? ORDER BY einsatz.datum_ab DESC ");
        myFilter.add(EinsatzStatus.DURCHGEFUEHRT.Id + "");
        // executions that have not been synced yet are not part of CountExecution
        Iterator einsatzParser = DaoHolderMain.einsatzDao.queryEinsaetze(whereFilter.toString(), (String[])myFilter.toArray(new String[myFilter.size()])).iterator();
        while (einsatzParser.hasNext()) {
            Einsatz einsatz = (Einsatz) einsatzParser.next();
            if (einsatz.isNew() && einsatz.ModFlag != 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * For kind 0, lookups by id also load times, extras, sorts and the plan element.
     */
    @Override public ObjectDB findByExtId(Integer id) {
        switch (this.kind) {
            case 0:
                return loadMassnahme(id);
            default:
                return super.findByExtId(id);
        }
    }

    /**
     * The cache is cleared before the insert, so the next read includes the new row.
     */
    @Override public void insertLocal(ObjectDB E) {
        switch (this.kind) {
            case 0:
                clearCache();
                dao.insert((PlanungMassnahme) E);
                break;
            default:
                super.insertLocal(E);
                break;
        }
    }

    /**
     * The cache is cleared before the delete, so the next read drops the row.
     */
    @Override public void deleteLocal(ObjectDB E) {
        switch (this.kind) {
            case 0:
                clearCache();
                dao.deleteEntity((PlanungMassnahme) E);
                break;
            default:
                super.deleteLocal(E);
                break;
        }
    }

    /**
     * Both Values and PlanungMassnahmen of the post refer to the same array. For kind 0,
     * passThrough returns an ArrayList, which the cast relies on.
     */
    @Override public Data buildSyncData(SyncType X, MyDateTime Y) {
        switch (this.kind) {
            case 0:
                List<PlanungMassnahme> L = passThrough(collectForSync(X, Y));
                PlanungPost temp = new PlanungPost();
                temp.Values = temp.PlanungMassnahmen = ((ArrayList<PlanungMassnahme>)L).toArray(new PlanungMassnahme[0]);
                return temp;
            default:
                return super.buildSyncData(X, Y);
        }
    }

    /**
     * For kind 0, records go through saveMassnahme with their times, sorts and plan element.
     */
    @Override public void saveRecord(ObjectDB E, boolean doFreigabe) {
        switch (this.kind) {
            case 0:
                saveMassnahme((PlanungMassnahme) E, doFreigabe);
                break;
            default:
                super.saveRecord(E, doFreigabe);
                break;
        }
    }

    /**
     * Changes the given records in place before upload. Empty texts become null, and local client
     * ids are mapped to server ids through klientDao's map.
     */
    @Override public List passThrough(List L) {
        switch (this.kind) {
            case 0:
                ArrayList List1 = new ArrayList();
                SparseIntArray klientMapping = DaoHolderMain.klientDao.getIdMap(false);
                for (PlanungMassnahme it : (List<PlanungMassnahme>) L) {
                    Iterator i = it.Zeiten.iterator();
                    while (i.hasNext()) {
                        PlanungMassnahmeZeit zeit = (PlanungMassnahmeZeit) i.next();
                        zeit.AdditionText = TextFormatUtils.nullIfEmpty(zeit.AdditionText);
                    }
                    it.AdditionComment = TextFormatUtils.nullIfEmpty(it.AdditionComment);
                    it.HardshipFactor = TextFormatUtils.nullIfEmpty(it.HardshipFactor);
                    it.MoreFlag = TextFormatUtils.nullIfEmpty(it.MoreFlag);
                    it.ErbringerText = TextFormatUtils.nullIfEmpty(it.ErbringerText);

                    it.BeschreibungRtf = TextFormatUtils.nullIfEmpty(it.BeschreibungRtf);
                    it.Beschreibung = TextFormatUtils.nullIfEmpty(it.Beschreibung);
                    it.OneMeasure = TextFormatUtils.nullIfEmpty(it.OneMeasure);
                    it.Kurztext = TextFormatUtils.nullIfEmpty(it.Kurztext);

                    // negative successor ids reference local records only
                    if (it.SuccessorId != null && it.SuccessorId < 0)
                        it.SuccessorId = null;

                    // SparseIntArray.get yields 0 for an unmapped key, so a client without a
                    // mapping gives 0 and the measure is left out. With 17 mapped to 4, both
                    // KlientId and EasyplanKlientId become 4.
                    it.EasyplanKlientId = (it.KlientId = klientMapping.get(it.KlientId)).intValue();
                    if (it.KlientId != 0) {
                        List1.add(it);
                    }
                }
                return List1;
            default:
                return L;
        }
    }
}
