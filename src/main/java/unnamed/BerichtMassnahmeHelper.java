/*
 * Adds measure items to a stationary care operation from the report-category inits that match the
 * given area ids, and filters inits by category or by report standard. addMeasureItems first marks
 * unconfirmed category items with ModFlag 3. It then builds a de-duplicated candidate list from
 * matching init details. Each candidate either sets a still-present item back to ModFlag 1 or is
 * appended as a new item with ModFlag 2. getInitsForCategory works on this instance's dao, and
 * findReportGlobalInits keeps only inits whose every detail is readable in the care report module.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.BerichtStandrdBericht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class BerichtMassnahmeHelper extends BaseDao {
    public GlobalInit globalInit;

    /**
     * Does nothing unless the operation is non-null and stationary, at least one report-category
     * init exists, and the type is ad-hoc measure or report. Items are changed in place, and new
     * items are added through einsatz.addItem.
     */
    public static void addMeasureItems(Einsatz einsatz, ArrayList bereichIds) {
        if (einsatz != null && einsatz.isStationaerEinsatz()) {
            ArrayList globalInitBerichtKategorieMassnahmes = DaoHolderMain.globalInitBerichtKategorieMassnahmeDao.findAll();
            if (globalInitBerichtKategorieMassnahmes.size() > 0 && (einsatz.EinsatzTypId == EinsatzTyp.StationaerAdhokMassnahme.Id || einsatz.EinsatzTypId == EinsatzTyp.StationaerBericht.Id)) {
                // If any item carries a RefPlanungId, the method returns before any flag is
                // touched, so planned operations are left entirely unchanged.
                Iterator planungIterator = einsatz.getItems().iterator();
                while (planungIterator.hasNext()) {
                    if (((EinsatzItem) planungIterator.next()).RefPlanungId != null) {
                        return;
                    }
                }
                Iterator itemIterator = einsatz.getItems().iterator();
                while (itemIterator.hasNext()) {
                    EinsatzItem einsatzItem = (EinsatzItem) itemIterator.next();
                    // only items with a category row and no ready addition are flagged
                    boolean flagItem = false;
                    // An item with iRow > 0 and an empty Zusaetze list keeps noneReady true and is
                    // therefore flagged.
                    if (einsatzItem.iRow > 0) {
                        Iterator zusatzIterator = einsatzItem.Zusaetze.iterator();
                        boolean noneReady = true;
                        while (zusatzIterator.hasNext()) {
                            if (((EinsatzZusatz) zusatzIterator.next()).isReady()) {
                                noneReady = false;
                            }
                        }
                        flagItem = noneReady;
                    }
                    if (flagItem) {
                        einsatzItem.ModFlag = 3;
                    }
                }
                // addIfNotContains keeps one copy of each equal candidate, so a measure reached
                // through two matching areas or two details is handled once.
                MyArrayList myArrayList = new MyArrayList();
                Iterator initIterator = globalInitBerichtKategorieMassnahmes.iterator();
                while (initIterator.hasNext()) {
                    GlobalInit globalInit = (GlobalInit) initIterator.next();
                    Iterator bereichIterator = bereichIds.iterator();
                    while (bereichIterator.hasNext()) {
                        // If an area id occurs twice in bereichIds, the init's details are scanned
                        // twice; the de-duplicating list absorbs the repeat.
                        if (globalInit.Bereich.equals((Integer) bereichIterator.next())) {
                            Iterator detailIterator = globalInit.Details.iterator();
                            while (detailIterator.hasNext()) {
                                GlobalInitDetail globalInitDetail = (GlobalInitDetail) detailIterator.next();
                                // Only BERICHT_MASSNAHME details whose Num1 resolves to a Standard
                                // become candidates; unknown measure ids are dropped here, so no
                                // item is created for them.
                                if (globalInitDetail.Type == GlobalInitDetail.GlobalInitDetailType.BERICHT_MASSNAHME && (Standard) AppServices.dateiGroupFilter.dao.findById(globalInitDetail.Num1) != null) {
                                    EinsatzItem candidateItem = new EinsatzItem(Integer.valueOf(globalInitDetail.Num1), null, EinsatzItemTyp.Massnahme);
                                    // The init's external id is kept as the row marker and later
                                    // copied into any newly created item.
                                    candidateItem.iRow = globalInit.getExtId();
                                    myArrayList.addIfNotContains(candidateItem);
                                }
                            }
                        }
                    }
                }
                Iterator candidateIterator = myArrayList.iterator();
                while (candidateIterator.hasNext()) {
                    EinsatzItem candidate = (EinsatzItem) candidateIterator.next();
                    // Candidates without a RefId are skipped entirely.
                    if (candidate.RefId != null) {
                        Iterator existingIterator = einsatz.getItems().iterator();
                        EinsatzItem existingItem = null;
                        // After the loop, existingItem holds the last Massnahme item with the
                        // candidate's RefId, because non-matching items reassign the previous
                        // value. For example, with items [A: Massnahme, RefId 7, ModFlag 3; B:
                        // other] and candidate RefId 7, A goes back to ModFlag 1 and existingItem
                        // stays A, so nothing is added.
                        while (existingIterator.hasNext()) {
                            EinsatzItem item = (EinsatzItem) existingIterator.next();
                            Integer num = item.RefId;
                            if (num == null || item.EinsatzItemTypId != EinsatzItemTyp.Massnahme.Id || !num.equals(candidate.RefId)) {
                                item = existingItem;
                            } else if (item.ModFlag == 3) {
                                item.ModFlag = 1;
                            }
                            existingItem = item;
                        }
                        // A new item is created only when no Massnahme item with this RefId
                        // already exists, so repeated calls do not duplicate measures.
                        if (existingItem == null) {
                            EinsatzItem newItem = new EinsatzItem();
                            newItem.EinsatzItemTypId = candidate.EinsatzItemTypId;
                            newItem.RefId = candidate.RefId;
                            newItem.RefPlanungId = candidate.RefPlanungId;
                            newItem.RefKomplexId = candidate.RefKomplexId;
                            // New items get ModFlag 2, count 1 and status DURCHGEFUEHRT, which
                            // separates them from the re-confirmed items set to ModFlag 1 above.
                            newItem.ModFlag = 2;
                            newItem.Anzahl = 1;
                            newItem.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                            newItem.SollDauer = 0;
                            newItem.iRow = candidate.iRow;
                            // The target duration comes from the Standard's Zeitwert if it is
                            // found, otherwise it stays 0. The actual duration copies it; for
                            // example, Zeitwert 15 gives SollDauer 15 and IstDauer 15.
                            Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(newItem.getMassnahmeId());
                            if (standard != null) {
                                newItem.SollDauer = standard.Zeitwert;
                            }
                            newItem.IstDauer = newItem.SollDauer;
                            einsatz.addItem(newItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns every init from this helper's dao whose category is All or equals the requested one,
     * in findAll order; the result is empty when nothing matches.
     */
    public final ArrayList getInitsForCategory(KategorieGiltFuer kategorieGiltFuer) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.dao.findAll().iterator();
        while (it.hasNext()) {
            GlobalInit globalInit = (GlobalInit) it.next();
            KategorieGiltFuer byKategorie = KategorieGiltFuer.getByKategorie(globalInit);
            if (byKategorie == KategorieGiltFuer.All || byKategorie == kategorieGiltFuer) {
                arrayList.add(globalInit);
            }
        }
        return arrayList;
    }

    public BerichtMassnahmeHelper(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    /**
     * The three fixed standard report ids and the requested one are turned into strings, then
     * passed to InitContentFilter together with the programme list and whether the request is
     * Nichts. That filter decides which report-standard inits qualify.
     */
    public static ArrayList findReportGlobalInits(BerichtStandrdBericht berichtStandrdBericht, BerichtStandardProgramm... programms) {
        List asList = Arrays.asList(programms);
        ArrayList arrayList = new ArrayList();
        String appendInt = PathAndStringHelpers.appendIntString(new StringBuilder(), "", BerichtStandrdBericht.Nichts.Id);
        String appendInt2 = PathAndStringHelpers.appendIntString(new StringBuilder(), "", BerichtStandrdBericht.Vorausgewaehlt.Id);
        String appendInt3 = PathAndStringHelpers.appendIntString(new StringBuilder(), "", BerichtStandrdBericht.Pflichteintrag.Id);
        String appendInt4 = PathAndStringHelpers.appendIntString(new StringBuilder(), "", berichtStandrdBericht.Id);
        Iterator it = ((List) DaoHolderMain.berichtStandardsDao.findAll().stream().filter(new InitContentFilter(asList, berichtStandrdBericht == BerichtStandrdBericht.Nichts, appendInt, appendInt2, appendInt3, appendInt4)).collect(Collectors.toList())).iterator();
        while (it.hasNext()) {
            GlobalInit globalInit = (GlobalInit) it.next();
            Iterator detailIterator = globalInit.Details.iterator();
            // An init with no details counts as allowed; the scan stops at the first detail whose
            // Num1 is not readable, and that init is dropped.
            boolean allDetailsAllowed = true;
            while (true) {
                if (!detailIterator.hasNext()) {
                    break;
                } else if (!AppContext.careReportModule.isReadable(((GlobalInitDetail) detailIterator.next()).Num1)) {
                    allDetailsAllowed = false;
                    break;
                }
            }
            if (allDetailsAllowed) {
                arrayList.add(globalInit);
            }
        }
        return arrayList;
    }
}
