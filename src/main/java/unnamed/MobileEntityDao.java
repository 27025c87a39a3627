/*
 * Groups the data-access code for many record types in one class, whose instances differ only by
 * the integer kind given to the constructor. The overridden hooks (saveRecord, deleteLocal,
 * findById, buildSyncData, applyExportResult, onElementResult, passThrough, getCurrentId) switch
 * on kind, and any kind a switch does not list gets the BaseDao behaviour. Static helpers assemble
 * an Einsatz from the repositories in AppServices: the Zusaetze of its items, its AddOns and, for
 * medication, the dose taken from recorded vital values. Other helpers carry release results from
 * the sync back into the planning measures. Instance methods build SQL where clauses with
 * positional ? arguments and run them against the inherited dao. Several operations depend on
 * order: a parent must be saved before its children get its externalId, and rows that are looked
 * up must be read before they are deleted.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.Bezugsart;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtDetailPep;
import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtPep;
import de.peltevia.vivendimobil.data.classes.DienstplanStatus;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.EasyViewData;
import de.peltevia.vivendimobil.data.classes.EasyViewDataDetail;
import de.peltevia.vivendimobil.data.classes.EasyplanBeendeDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanFreigabe;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetail;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSet;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.EasyplanZiel;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBTM;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoEinsatzItem;
import de.peltevia.vivendimobil.sync.classes.Data;
import de.peltevia.vivendimobil.sync.classes.EasyplanModelSet;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no state besides kind and the dao inherited from BaseDao, so one instance is needed per
 * kind, and static helpers reach those instances through AppServices, FilterDefaults and
 * DaoHolderMain.
 */
public final class MobileEntityDao extends BaseDao {

    /**
     * Set once in the constructor and read by every switch in the class. The casts in those
     * switches show which record type each kind handles: 0 Dateiablage, 4 Diagnosen, 12
     * EasyViewData, 14 EasyplanBeendeDomainElement, 15 EasyplanDomainModel, 16 EasyplanFreigabe,
     * 22 EasyplanZiel and 25 EinsatzItem.
     */
    public final int kind;

    /**
     * The generic DAO goes to BaseDao, which exposes it as this.dao for every query below.
     */
    public MobileEntityDao(AbstractGenericDao abstractGenericDao, int i) {
        super(abstractGenericDao);
        this.kind = i;
    }

    /**
     * Attaches a report text as a new Zusatz to one item of the Einsatz. That item is the given
     * one, or the first item of the Einsatz when null is passed. Nothing happens for a null
     * Einsatz or when the Einsatz has no items.
     */
    public static void addReportZusatz(Einsatz einsatz, EinsatzItem einsatzItem, String berichtText) {
        if (einsatz != null) {
            if (einsatzItem == null && einsatz.getItems().size() > 0) {
                einsatzItem = einsatz.getItems().get(0);
            }
            if (einsatzItem != null) {
                // With the CRM module flag set, the Zusatz has type CRMKontakt and no item
                // external id. Otherwise it has type Bericht and carries the item's externalId. In
                // both cases it refers to the item's RefId.
                EinsatzZusatz einsatzZusatz = AppContext.crmModule.isFlagSet() ? new EinsatzZusatz(EinsatzZusatzTyp.CRMKontakt.typeId, einsatzItem.getRefId(), null, null, "") : new EinsatzZusatz(EinsatzZusatzTyp.Bericht.typeId, einsatzItem.getRefId(), null, einsatzItem.externalId, "");
                einsatzZusatz.StringValue1 = berichtText;
                // The item's own Zusaetze list only receives the entry when Einsatz.addZusatz
                // accepts it, so the item and the Einsatz stay in step.
                if (einsatz.addZusatz(einsatzZusatz)) {
                    einsatzItem.Zusaetze.add(einsatzZusatz);
                }
            }
        }
    }

    /**
     * Recomputes Anzahl for done medication items whose prescription has a variable amount, using
     * the vital values behind the ready Vitalwert Zusaetze in myArrayList2. The first phase maps
     * each VitalwertArtTyp to its loaded values. The second phase matches those values against the
     * prescription's amount ranges for time slot i. The third phase saves each changed item
     * through the EinsatzItem repository, passing false as the flag that goes on to
     * groupAndExport.
     */
    public static void updateVitalwertAmounts(int i, MyArrayList myArrayList, MyArrayList myArrayList2) {
        HashMap hashMap = new HashMap();
        for (EinsatzZusatz einsatzZusatz : (MyArrayList<EinsatzZusatz>) myArrayList2) {
            if (einsatzZusatz.Typ == EinsatzZusatzTyp.Vitalwert.typeId && einsatzZusatz.isReady()) {
                VitalwertArtTyp byId = VitalwertArtTyp.getById(einsatzZusatz.IntValue1);
                ArrayList vitalwerte = new ArrayList();
                AbstractGenericDao vitalwertDao = AppServices.vitalwertRepo.dao;
                // The Zusatz refers to its Vitalwert through RefId. When that record is missing,
                // an empty list is still stored for the type.
                Vitalwert vitalwert = (Vitalwert) vitalwertDao.findById(einsatzZusatz.RefId);
                if (vitalwert != null) {
                    VitalwertArt vitalwertArt = (VitalwertArt) FilterDefaults.vitalwertArtRepo.dao.findById(vitalwert.Typ);
                    // For the art with externalId 1, the stored Wert is split at "/" into two
                    // entries. The same record is loaded twice more, and the two loads get Typ 0
                    // and Typ -1. For example, "120/80" gives an entry with Typ 0 and Wert "120"
                    // and one with Typ -1 and Wert "80".
                    if (vitalwertArt.externalId.intValue() == 1) {
                        // a combined value "a/b" is split into two separate entries
                        String[] parts = vitalwert.Wert.split("/", -1);
                        Vitalwert firstPart = (Vitalwert) vitalwertDao.findById(einsatzZusatz.RefId);
                        firstPart.Typ = 0;
                        firstPart.Wert = parts[0];
                        vitalwerte.add(firstPart);
                        Vitalwert secondPart = (Vitalwert) vitalwertDao.findById(einsatzZusatz.RefId);
                        secondPart.Typ = -1;
                        secondPart.Wert = parts[1];
                        vitalwerte.add(secondPart);
                    } else {
                        vitalwerte.add(vitalwert);
                    }
                }
                // putIfAbsent keeps the values of the first ready Zusatz of each type, so later
                // Zusaetze of the same type are ignored.
                hashMap.putIfAbsent(byId, vitalwerte);
            }
        }
        // When no ready Vitalwert Zusatz exists, no prescription is read and nothing is saved.
        if (!hashMap.isEmpty()) {
            HashSet hashSet = new HashSet();
            for (EinsatzItem einsatzItem : (MyArrayList<EinsatzItem>) myArrayList) {
                boolean changed = false;
                if (einsatzItem.isMedikament()) {
                    MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(einsatzItem.RefPlanungId);
                    // The ranges are loaded lazily from MedikamentVerordnungDao when the
                    // prescription object has none yet. They are stored on that object and reused
                    // on the next call.
                    if (verordnung != null && verordnung.hasVariableMenge()) {
                        if (verordnung.VitalwertMenge.isEmpty()) {
                            ArrayList mengen = MedikamentVerordnungDao.getVitalwertMengen(verordnung.externalId);
                            verordnung.VitalwertMenge = new MyArrayList<>(mengen);
                        }
                        if (einsatzItem.isDurchgefuehrt()) {
                            Iterator<MedikamentVerordnungVitalwertMenge> mengeIterator = verordnung.VitalwertMenge.iterator();
                            mengeLoop:
                            while (mengeIterator.hasNext()) {
                                MedikamentVerordnungVitalwertMenge menge = mengeIterator.next();
                                Integer zeitraum = menge.Zeitraum;
                                // A range with a Zeitraum only applies to slot i. A range without
                                // one applies to every slot.
                                if (zeitraum != null && zeitraum.intValue() != i) {
                                    continue;
                                }
                                // The range's VitalwertTyp goes through getByIdForZusatz and then
                                // getById so it matches the key type used in the first phase.
                                List list = (List) hashMap.get(VitalwertArtTyp.getById(VitalwertArtTyp.getByIdForZusatz(menge.VitalwertTyp)));
                                if (list == null) {
                                    continue;
                                }
                                for (Vitalwert vitalwert : (List<Vitalwert>) list) {
                                    // Only values whose Typ equals the range's VitalwertTyp are
                                    // compared. After a split this selects the part with Typ 0 or
                                    // the part with Typ -1.
                                    if (vitalwert == null || vitalwert.Typ != menge.VitalwertTyp) {
                                        continue;
                                    }
                                    einsatzItem.tempVitalwert = vitalwert.externalId;
                                    // The range is (Wert1, Wert2]. A Wert1 that cannot be parsed
                                    // becomes 0, and a Wert2 that cannot be parsed becomes
                                    // Float.MAX_VALUE, which leaves the range open at the top.
                                    float minimum = AppHelper.parseFloatOr(menge.Wert1, 0.0f);
                                    float maximum = AppHelper.parseFloatOr(menge.Wert2, Float.MAX_VALUE);
                                    float wert1 = vitalwert.getWert1();
                                    // Example: Wert1 "100", Wert2 "150" and Menge 2.5 with a value
                                    // of 130 set Anzahl to 250, which is Menge times 100, and stop
                                    // the search for this item. A value of exactly 100 fails the
                                    // strict lower bound.
                                    if (wert1 > minimum && wert1 <= maximum) {
                                        einsatzItem.Anzahl = (int) (menge.Menge * 100.0d);
                                        changed = true;
                                        break mengeLoop;
                                    }
                                    // -1 marks a value that fell outside the range. The search
                                    // goes on, so a later matching range or value overwrites it,
                                    // and only the last result remains when none matches.
                                    einsatzItem.Anzahl = -1;
                                    changed = true;
                                }
                            }
                        }
                    }
                }
                if (changed) {
                    hashSet.add(einsatzItem);
                }
            }
            // Items are saved only after the whole walk, each changed item once, and every item in
            // the set gets its Zusaetze saved as well.
            for (EinsatzItem einsatzItem : (HashSet<EinsatzItem>) hashSet) {
                AppServices.einsatzItemRepo.saveEinsatzItem(einsatzItem, false);
            }
        }
    }

    /**
     * Acts only on a result with ErrorType 0. Every child element of the posted element that is
     * released temporarily becomes finally released and is saved. The planning measures behind
     * that element then take over its release data.
     */
    public static void applyFreigabeResult(PostElementResult postElementResult) {
        if (postElementResult.ErrorType == 0) {
            for (EasyplanDomainElement easyplanDomainElement : (ArrayList<EasyplanDomainElement>) AppServices.easyplanDomainElementRepo.findChildElements(postElementResult.ExternalId)) {
                if (easyplanDomainElement.isFreigegebenTemporaer()) {
                    easyplanDomainElement.Status = EasyplanDomainElement.STATUS_Freigegeben;
                    easyplanDomainElement.setModified();
                    AppServices.easyplanDomainElementRepo.saveElement(easyplanDomainElement, false);
                    ArrayList arrayList = new ArrayList();
                    PlanungMassnahmeCache planungMassnahmeRepo = AppServices.planungMassnahmeRepo;
                    // When no measure is found for the element, only the element's own status
                    // changes.
                    PlanungMassnahme findForElement = planungMassnahmeRepo.findForElement(easyplanDomainElement, true);
                    if (findForElement != null) {
                        arrayList.add(findForElement);
                        // A measure that belongs to a complex (KomplexId set) is replaced by every
                        // measure with the same complex, goal, client and group. The found measure
                        // is therefore only updated if that query returns it.
                        if (findForElement.KomplexId != null) {
                            arrayList.clear();
                            arrayList.addAll(planungMassnahmeRepo.findByKomplexAndZiel(findForElement.KomplexId, findForElement.PlanungZielId, findForElement.KlientId, findForElement.PlanungMassnahmeGruppeId));
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            PlanungMassnahme planungMassnahme = (PlanungMassnahme) it.next();
                            // Each measure gets a MyDateTime built from the element's release
                            // date, the element's HdzFreigabe and the final-release lock value,
                            // and is then saved.
                            planungMassnahme.DatumFreigabe = new MyDateTime(easyplanDomainElement.DatumFreigabe);
                            planungMassnahme.HdzFreigabe = easyplanDomainElement.HdzFreigabe;
                            planungMassnahme.PlanungGesperrt = PlanungItemFreigabe.EndgueltigeFreigabe.Id;
                            planungMassnahme.setModified();
                            AppServices.planungMassnahmeRepo.saveMassnahme(planungMassnahme, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * treatAllAsDone treats every item as done. Not-ready AddOns are dropped first, and stored, sign-based and
     * type-specific Zusaetze are then added through addZusatz.
     */
    public static void addZusaetzeToEinsatz(Einsatz einsatz, boolean treatAllAsDone) {
        if (einsatz != null) {
            // Not-ready AddOns are first collected in a separate list and then removed with
            // removeAll. Removing them from AddOns while iterating over it would break the
            // iterator.
            MyArrayList myArrayList = new MyArrayList();
            Iterator<EinsatzZusatz> addOnIterator = einsatz.AddOns.iterator();
            while (addOnIterator.hasNext()) {
                EinsatzZusatz addOn = addOnIterator.next();
                if (!addOn.isReady()) {
                    myArrayList.add(addOn);
                }
            }
            einsatz.AddOns.removeAll(myArrayList);
            // Signs are only loaded when the Einsatz has items. They are fetched for the Einsatz's
            // client with sign types 1 and 3.
            if (einsatz.Items.size() > 0) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(1);
                arrayList.add(3);
                Iterator<Sign> signIterator = ((ArrayList<Sign>) AppServices.signRepo.findSignsByTypes(arrayList, einsatz.KlientId, false)).iterator();
                while (signIterator.hasNext()) {
                    Sign sign = signIterator.next();
                    // A sign without a SignTime is added unless it belongs to the current period.
                    // A sign with a SignTime is added when its date equals AbDatum, unless the
                    // Einsatz is done and the sign has a ZeitraumNG. In that case it is added when
                    // the sign covers the Einsatz's Datum.
                    if (sign.SignTime.isEmpty()) {
                        if (!sign.CurrentPeriode) {
                            einsatz.addZusatz(new EinsatzZusatz(sign, einsatz));
                        }
                    } else if (!einsatz.isDurchgefuehrt() || sign.ZeitraumNG == null) {
                        if (sign.SignTime.equalsDate(einsatz.AbDatum)) {
                            einsatz.addZusatz(new EinsatzZusatz(sign, einsatz));
                        }
                    } else if (sign.includesDay(einsatz.Datum)) {
                        einsatz.addZusatz(new EinsatzZusatz(sign, einsatz));
                    }
                }
            }
            // Stored Zusaetze of the Einsatz itself are added before those of its items.
            einsatz.addZusatz(AppServices.einsatzZusatzRepo.getZusaetzeByEinsatz(einsatz.externalId));
            Iterator<EinsatzItem> itemIterator = einsatz.Items.iterator();
            while (itemIterator.hasNext()) {
                EinsatzItem einsatzItem = itemIterator.next();
                Iterator<EinsatzZusatz> zusatzIterator = AppServices.einsatzZusatzRepo.getZusaetzeByLeistung(einsatzItem.externalId).iterator();
                // Walks the stored Zusaetze of one item. Each kept Zusatz is first bound to the
                // item through EinsatzItemId.
                while (true) {
                    if (!zusatzIterator.hasNext()) {
                        break;
                    }
                    EinsatzZusatz einsatzZusatz = zusatzIterator.next();
                    // For items not yet done, and without treatAllAsDone, only Bericht and CRMKontakt zusaetze
                    // are kept. All other stored item zusaetze are skipped.
                    if (!einsatzItem.isDurchgefuehrt() && !treatAllAsDone) {
                        int typ = einsatzZusatz.Typ;
                        int berichtTyp = EinsatzZusatzTyp.Bericht.typeId;
                        if (typ == berichtTyp || typ == EinsatzZusatzTyp.CRMKontakt.typeId) {
                            einsatzZusatz.EinsatzItemId = einsatzItem.externalId;
                            // A Bericht without RefId takes the Einsatz's BerichtId when it is not
                            // 0. Otherwise it takes the report found by the external id in
                            // IntValue1. When neither exists, RefId stays null.
                            if (typ == berichtTyp && einsatzZusatz.RefId == null) {
                                int berichtId = einsatz.BerichtId;
                                if (berichtId != 0) {
                                    einsatzZusatz.RefId = Integer.valueOf(berichtId);
                                } else {
                                    Integer berichtExtId = einsatzZusatz.IntValue1;
                                    if (berichtExtId != null) {
                                        ObjectDB objectDB = AppServices.berichtRepo.findByExtId(berichtExtId);
                                        if (objectDB != null) {
                                            einsatzZusatz.RefId = objectDB.externalId;
                                        }
                                    }
                                }
                            }
                            einsatz.addZusatz(einsatzZusatz);
                        }
                    } else {
                        einsatzZusatz.EinsatzItemId = einsatzItem.externalId;
                        // For balance types, StringValue1 is parsed as an integer, defaulting to
                        // 0. For example, "250" on an Einsatz that is not planned and has no RefId
                        // sets RefId to the Einsatz's externalId. Values such as "0" or "abc"
                        // leave RefId unchanged.
                        if (EinsatzZusatzTyp.isBilanzierung(einsatzZusatz.Typ)) {
                            Integer bilanzMenge = AppHelper.parseIntOr(0, einsatzZusatz.StringValue1);
                            if (bilanzMenge.intValue() > 0 && !einsatz.isGeplant() && einsatzZusatz.RefId == null) {
                                einsatzZusatz.RefId = einsatz.externalId;
                            }
                        }
                        // This is the same Bericht RefId rule as for items not yet done.
                        if (einsatzZusatz.Typ == EinsatzZusatzTyp.Bericht.typeId && einsatzZusatz.RefId == null) {
                            int berichtId = einsatz.BerichtId;
                            if (berichtId != 0) {
                                einsatzZusatz.RefId = Integer.valueOf(berichtId);
                            } else {
                                Integer berichtExtId = einsatzZusatz.IntValue1;
                                if (berichtExtId != null) {
                                    ObjectDB objectDB2 = AppServices.berichtRepo.findByExtId(berichtExtId);
                                    if (objectDB2 != null) {
                                        einsatzZusatz.RefId = objectDB2.externalId;
                                    }
                                }
                            }
                        }
                        einsatz.addZusatz(einsatzZusatz);
                    }
                }
            }
            // This second pass runs after all stored Zusaetze have been added, so addZusatz
            // already sees them when the type-specific ones arrive.
            Iterator<EinsatzItem> doneIterator = einsatz.Items.iterator();
            while (doneIterator.hasNext()) {
                EinsatzItem einsatzItem = doneIterator.next();
                // Type-specific Zusaetze are only added for done items, or for every item when treatAllAsDone
                // is set.
                if (einsatzItem.Status == EinsatzStatus.DURCHGEFUEHRT.Id || treatAllAsDone) {
                    if (einsatzItem.isLeistung()) {
                        einsatz.addZusatz(FilterDefaults.leistungRepo.buildEinsatzZusaetze(einsatz, einsatzItem));
                    } else if (einsatzItem.isMassnahme()) {
                        einsatz.addZusatz(AppServices.standardRepo.buildEinsatzZusaetze(einsatz, einsatzItem));
                    } else if (einsatzItem.isMedikament()) {
                        ArrayList<EinsatzZusatz> medikamentZusaetze = new MyArrayList<>();
                        MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(einsatzItem.RefPlanungId);
                        if (verordnung != null) {
                            // Each planning Zusatz of the prescription becomes an Einsatz Zusatz
                            // of this item. An Assessment whose IntValue1 is 0 is switched to
                            // Schmerzprotokoll. Balance types copy Menge and AdditionString1 into
                            // StringValue1 and StringValue2.
                            for (PlanungMassnahmeZusatz massnahmeZusatz : MedikamentVerordnungDao.getZusaetze(verordnung.externalId)) {
                                EinsatzZusatz einsatzZusatz = new EinsatzZusatz(massnahmeZusatz, einsatzItem.externalId);
                                if (einsatzZusatz.Typ == EinsatzZusatzTyp.Assessment.typeId) {
                                    Integer intValue1 = massnahmeZusatz.IntValue1;
                                    if (intValue1 != null && intValue1.intValue() == 0) {
                                        einsatzZusatz.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId;
                                    }
                                }
                                if (EinsatzZusatzTyp.isBilanzierung(einsatzZusatz.Typ)) {
                                    einsatzZusatz.StringValue1 = massnahmeZusatz.Menge;
                                    einsatzZusatz.StringValue2 = massnahmeZusatz.AdditionString1;
                                }
                                medikamentZusaetze.add(einsatzZusatz);
                            }
                            // For a variable amount, the ranges are loaded lazily as in
                            // updateVitalwertAmounts. They are then filtered by the Einsatz's
                            // ZeitraumPD instead of a passed slot.
                            if (verordnung.hasVariableMenge()) {
                                if (verordnung.VitalwertMenge.isEmpty()) {
                                    verordnung.VitalwertMenge.addAll(MedikamentVerordnungDao.getVitalwertMengen(verordnung.externalId));
                                }
                                if (verordnung.VitalwertMenge.size() > 0) {
                                    for (MedikamentVerordnungVitalwertMenge menge : verordnung.VitalwertMenge) {
                                        Integer zeitraum = menge.Zeitraum;
                                        if (zeitraum != null && zeitraum.intValue() != einsatz.ZeitraumPD) {
                                            continue;
                                        }
                                        EinsatzZusatz vitalwertZusatz = new EinsatzZusatz();
                                        vitalwertZusatz.EinsatzItemId = einsatzItem.externalId;
                                        vitalwertZusatz.Typ = EinsatzZusatzTyp.Vitalwert.typeId;
                                        vitalwertZusatz.IntValue1 = VitalwertArtTyp.getByIdForZusatz(menge.VitalwertTyp);
                                        // Only a Vitalwert Zusatz that the Einsatz accepts is
                                        // added. Ranges whose Zusatz is refused are skipped, and
                                        // the loop goes on with the next range.
                                        if (einsatz.canAddZusatz(vitalwertZusatz)) {
                                            medikamentZusaetze.add(vitalwertZusatz);
                                            Integer vitalwertTyp = VitalwertArtTyp.getByIdForZusatz(menge.VitalwertTyp);
                                            MyDateTime datum = einsatz.Datum;
                                            int zeitraumPd = einsatz.ZeitraumPD;
                                            // The query covers the client, the mapped vital type
                                            // and the whole calendar day of the Einsatz, from the
                                            // start of the day to 23:59:59.
                                            ArrayList args = new ArrayList();
                                            args.add(String.valueOf(einsatz.KlientId));
                                            args.add(vitalwertTyp.toString());
                                            args.add(DaoHelper.formatDateStart(datum));
                                            args.add(DaoHelper.formatDateTime(datum, false).concat(" 23:59:59"));
                                            ArrayList vitalwerte = AppServices.vitalwertRepo.queryRaw("klient_ref=? AND typ=? AND (datum BETWEEN ? AND ?)", (String[]) args.toArray(new String[args.size()]));
                                            // After sorting with the Vitalwert(1) comparator, each
                                            // candidate's time slot is the latest one initialised
                                            // at its date. The first candidate whose slot equals
                                            // ZeitraumPD wins.
                                            Collections.sort(vitalwerte, new Vitalwert(1));
                                            // first value of the day that falls into the Einsatz's time slot
                                            Vitalwert vitalwert = null;
                                            Iterator vitalwertIterator = vitalwerte.iterator();
                                            while (vitalwertIterator.hasNext()) {
                                                Vitalwert candidate = (Vitalwert) vitalwertIterator.next();
                                                ObjectDB slot = AppServices.zeitraumRepo.findLatestInitAt(candidate.Datum);
                                                if (slot != null && slot.externalId.intValue() == zeitraumPd) {
                                                    vitalwert = candidate;
                                                    break;
                                                }
                                            }
                                            // A matching value is only stored while the Einsatz is
                                            // not done. The item gets it as tempVitalwert, and
                                            // both the item and the new Zusatz are saved right
                                            // away, before the Einsatz itself is saved.
                                            if (vitalwert != null && !einsatz.isDurchgefuehrt()) {
                                                einsatzItem.tempVitalwert = vitalwert.externalId;
                                                DaoHolderMain.einsatzItemDao.save(einsatzItem);
                                                vitalwertZusatz.Vitalwert = vitalwert;
                                                vitalwertZusatz.RefId = vitalwert.externalId;
                                                DaoHolderMain.einsatzItemZusatzDao.save(vitalwertZusatz);
                                            }
                                            // Only the first range whose Zusatz the Einsatz
                                            // accepts is used. Later ranges are never looked at.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The medication Zusaetze go to the Einsatz in one addZusatz call. This
                        // also happens, with an empty list, when no prescription is found.
                        einsatz.addZusatz(medikamentZusaetze);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds AddOns from scratch from three sources. The first is the stored Zusaetze of the
     * Einsatz, the second is the stored Zusaetze of its items whose type maps to an info chip
     * other than KlientInfoChipTyp.None, and the third is the Zusaetze built for each item type.
     * Unlike addZusaetzeToEinsatz, it adds to AddOns directly instead of going through addZusatz,
     * and it does not look at item status.
     */
    public static void loadAddOns(Einsatz einsatz) {
        if (einsatz != null) {
            einsatz.AddOns.clear();
            ArrayList zusaetze = AppServices.einsatzZusatzRepo.getZusaetzeByEinsatz(einsatz.externalId);
            einsatz.AddOns.addAll(zusaetze);
            Iterator<EinsatzItem> itemIterator = einsatz.Items.iterator();
            while (itemIterator.hasNext()) {
                EinsatzItem einsatzItem = itemIterator.next();
                Iterator<EinsatzZusatz> zusatzIterator = AppServices.einsatzZusatzRepo.getZusaetzeByLeistung(einsatzItem.externalId).iterator();
                while (zusatzIterator.hasNext()) {
                    EinsatzZusatz einsatzZusatz = zusatzIterator.next();
                    if (!KlientInfoChipTyp.getByEinsatzZusatzTyp(Integer.valueOf(einsatzZusatz.Typ)).equals(KlientInfoChipTyp.None)) {
                        einsatzZusatz.EinsatzItemId = einsatzItem.externalId;
                        // This applies the same balance RefId rule as addZusaetzeToEinsatz, so
                        // both paths produce the same RefId.
                        if (EinsatzZusatzTyp.isBilanzierung(einsatzZusatz.Typ)) {
                            Integer bilanzMenge = AppHelper.parseIntOr(0, einsatzZusatz.StringValue1);
                            if (bilanzMenge.intValue() > 0 && !einsatz.isGeplant() && einsatzZusatz.RefId == null) {
                                einsatzZusatz.RefId = einsatz.externalId;
                            }
                        }
                        einsatz.AddOns.add(einsatzZusatz);
                    }
                }
            }
            Iterator<EinsatzItem> typeIterator = einsatz.Items.iterator();
            while (typeIterator.hasNext()) {
                EinsatzItem einsatzItem = typeIterator.next();
                if (einsatzItem.isLeistung()) {
                    einsatz.AddOns.addAll(FilterDefaults.leistungRepo.buildEinsatzZusaetze(einsatz, einsatzItem));
                } else if (einsatzItem.isMassnahme()) {
                    einsatz.AddOns.addAll(AppServices.standardRepo.buildEinsatzZusaetze(einsatz, einsatzItem));
                } else if (einsatzItem.isMedikament()) {
                    ArrayList medikamentZusaetze = new MyArrayList();
                    // The prescription is read through medikamentVerordnungRepo and completed with
                    // loadDetails, not fetched from the medication module.
                    MedikamentVerordnung verordnung = (MedikamentVerordnung) AppServices.medikamentVerordnungRepo.findByExtId(einsatzItem.RefPlanungId);
                    if (verordnung != null) {
                        MedikamentVerordnungDao.loadDetails(verordnung, null);
                    }
                    if (verordnung != null) {
                        Medikament medikament = (Medikament) AppServices.medikamentRepo.dao.findById(verordnung.MedikamentId);
                        // A bare Medikation Zusatz is added only when the prescribed drug exists
                        // and its Anaesthetic field equals MedikamentBTM.Ja.
                        if (medikament != null && medikament.Anaesthetic == MedikamentBTM.Ja.getId()) {
                            EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                            einsatzZusatz.Typ = EinsatzZusatzTyp.Medikation.typeId;
                            medikamentZusaetze.add(einsatzZusatz);
                        }
                    }
                    einsatz.AddOns.addAll(medikamentZusaetze);
                }
            }
        }
    }

    /**
     * Builds an Einsatz in memory only: nothing is saved. It has ModFlag 2, belongs to the given
     * client, starts and ends at the given time, has the Stationaer type, and holds one Massnahme
     * item with one Zusatz of the requested type.
     */
    public static Einsatz createAdhocEinsatz(Integer klientId, MyDateTime myDateTime, EinsatzZusatzTyp einsatzZusatzTyp) {
        Einsatz einsatz = new Einsatz();
        einsatz.ModFlag = 2;
        einsatz.KlientId = klientId;
        einsatz.Datum = myDateTime;
        einsatz.AbDatum.setDateTime(myDateTime);
        // BisDatum and SortTime are copied from einsatz.Datum, which is the passed MyDateTime
        // object itself.
        einsatz.BisDatum.setDateTime(einsatz.Datum);
        einsatz.SortTime.setDateTime(einsatz.Datum);
        einsatz.Items = new MyArrayList<>();
        einsatz.EinsatzTypId = EinsatzTyp.Stationaer.Id;
        EinsatzItem einsatzItem = new EinsatzItem();
        einsatzItem.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
        einsatzItem.ModFlag = 2;
        einsatz.Items.add(einsatzItem);
        // For Lagerung, the item refers to the value stored in InitCont2 of the global option for
        // bedding generation. Integer.valueOf parses it, so it must hold an integer string.
        if (EinsatzZusatzTyp.Lagerung.equals(einsatzZusatzTyp)) {
            einsatzItem.RefId = Integer.valueOf(DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_FOR_BEDDING_GENERATION).InitCont2);
        }
        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
        einsatzZusatz.Typ = einsatzZusatzTyp.typeId;
        einsatzZusatz.ModFlag = 2;
        einsatzItem.Zusaetze.add(einsatzZusatz);
        return einsatz;
    }

    /**
     * Filters myArrayList in place. Massnahme items stay when their planning has Einnahme place
     * einnahmeOrt, or when there is no planning but the Standard exists. Medication items stay only with a
     * non-empty Einnahme matching einnahmeOrt and i. Other items always stay.
     */
    public static void removeInvalidEinnahmeItems(MyArrayList myArrayList, Integer einnahmeOrt, int i) {
        // A ListIterator allows removing entries during the walk. The Massnahme, medication and
        // other cases are described above.
        ListIterator listIterator = myArrayList.listIterator();
        while (listIterator.hasNext()) {
            EinsatzItem einsatzItem = (EinsatzItem) listIterator.next();
            if (einsatzItem.isMassnahme()) {
                PlanungMassnahme planungMassnahme = (PlanungMassnahme) AppServices.planungMassnahmeRepo.findByExtId(einsatzItem.RefPlanungId);
                if (planungMassnahme != null) {
                    if (!planungMassnahme.hasEinnahmeOrt(einnahmeOrt)) {
                        listIterator.remove();
                    }
                } else if (((Standard) AppServices.standardRepo.dao.findById(einsatzItem.getMassnahmeId())) == null) {
                    listIterator.remove();
                }
            } else if (einsatzItem.isMedikament()) {
                MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(einsatzItem.RefPlanungId);
                // Every part of this check must pass, so a prescription with a null or empty
                // Einnahme is always dropped.
                if (verordnung == null || verordnung.Einnahme == null || verordnung.Einnahme.isEmpty() || !verordnung.hasEinnahmeOrt(einnahmeOrt, i)) {
                    listIterator.remove();
                }
            }
        }
    }

    /**
     * Makes the same call as loadDateiablageForExport. findDateiablage differs only by passing
     * true as the flag.
     */
    public static Dateiablage getDateiablageByRef(Integer dateiablageId) {
        return DaoHolderDateiablage.dateiablage.loadWithFileContent(dateiablageId, false);
    }

    public static void addAddOnsRecursive(Einsatz einsatz, boolean treatAllAsDone) {
        if (einsatz != null) {
            if (einsatz.ChildEinsaetze.size() > 0) {
                einsatz.AddOns.clear();
                Iterator<Einsatz> childIterator = einsatz.ChildEinsaetze.iterator();
                while (childIterator.hasNext()) {
                    Einsatz child = childIterator.next();
                    addZusaetzeToEinsatz(child, treatAllAsDone);
                    einsatz.AddOns.addAll(child.AddOns);
                }
                return;
            }
            addZusaetzeToEinsatz(einsatz, treatAllAsDone);
        }
    }

    public static void loadAddOnsRecursive(Einsatz einsatz) {
        if (einsatz != null) {
            if (einsatz.ChildEinsaetze.size() > 0) {
                einsatz.AddOns.clear();
                Iterator<Einsatz> childIterator = einsatz.ChildEinsaetze.iterator();
                while (childIterator.hasNext()) {
                    Einsatz child = childIterator.next();
                    loadAddOns(child);
                    einsatz.AddOns.addAll(child.AddOns);
                }
                return;
            }
            loadAddOns(einsatz);
        }
    }

    /**
     * Returns the KonfigSetId of the client's current domain model, meaning the one without an end
     * date. If the client has no such model, it returns the externalId of the first KonfigSet
     * stored.
     */
    public static int getKonfigSetId(int i) {
        EasyplanDomainModel findDomainModel = AppServices.easyplanDomainModelRepo.findDomainModel(null, i);
        if (findDomainModel != null) {
            EasyplanKonfigDomainModel easyplanKonfigDomainModel = (EasyplanKonfigDomainModel) AppServices.easyplanKonfigModelRepo.dao.findById(findDomainModel.KonfigModelId);
            if (easyplanKonfigDomainModel != null) {
                return easyplanKonfigDomainModel.KonfigSetId;
            }
        } else {
            ArrayList findAll = AppServices.easyplanKonfigSetRepo.dao.findAll();
            if (findAll.size() > 0) {
                return ((EasyplanKonfigSet) findAll.get(0)).externalId;
            }
        }
        // A return of 0 means that nothing was found.
        return 0;
    }

    public static Dateiablage findDateiablage(Integer dateiablageId) {
        return DaoHolderDateiablage.dateiablage.loadWithFileContent(dateiablageId, true);
    }

    /**
     * Looks up the single protocol that belongs to the Zusatz id, with the id passed as a string
     * argument.
     */
    public static ErnaehrungProtokoll getErnaehrungProtokoll(Integer einsatzZusatzId, boolean loadArtikel) {
        ArrayList arrayList = new ArrayList();
        IdArgFiller.addConcatenated(einsatzZusatzId, "", arrayList);
        ErnaehrungProtokoll findSingle = (ErnaehrungProtokoll) DaoHolderMain.ernaehrungProtokollDao.findSingle("EinsatzZusatzId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (findSingle != null) {
            MyDateTime myDateTime = findSingle.ZeitraumAb;
            // A ZeitraumAb in year 1 counts as unset, so both ends of the period are cleared to
            // null.
            if (myDateTime != null && myDateTime.Year == 1) {
                findSingle.ZeitraumAb = null;
                findSingle.ZeitraumBis = null;
            }
            // loadArtikel also loads the article list. Otherwise Artikel is left as loaded.
            if (loadArtikel) {
                MyArrayList<ErnaehrungProtokollArtikel> myArrayList = new MyArrayList<>();
                findSingle.Artikel = myArrayList;
                ArrayList artikelArgs = new ArrayList();
                IdArgFiller.addConcatenated(findSingle.externalId, "", artikelArgs);
                myArrayList.addAll(DaoHolderMain.ernaehrungProtokollArtikelDao.findList("ProtokollId=?", null, (String[]) artikelArgs.toArray(new String[artikelArgs.size()])));
            }
        }
        return findSingle;
    }

    public static Dateiablage loadDateiablageForExport(Integer dateiablageId) {
        return DaoHolderDateiablage.dateiablage.loadWithFileContent(dateiablageId, false);
    }

    /**
     * The cursor is closed before returning, so only the row count survives. A document counts as
     * lacking a hash when the column is NULL or an empty string.
     */
    public static boolean hasDateiablageWithoutHash(Integer dateiablageId) {
        Cursor rawQuery = DaoHolderDateiablage.dateiablage.getDatabase().rawQuery("SELECT _id FROM dateiablage WHERE (hash IS NULL OR hash = '') AND _id=?", new String[]{PathAndStringHelpers.concatValue(dateiablageId, "")});
        int count = rawQuery.getCount();
        rawQuery.close();
        return count > 0;
    }

    /**
     * True only when all three target tables are set and are, in order, KLIENT, UNGUELTIG and
     * SITZUNG. Any null target gives false.
     */
    public static boolean isSitzungsDokument(Dateiablage dateiablage) {
        Integer zielTabelle2;
        Integer zielTabelle3;
        Integer zielTabelle1 = dateiablage.ZielTabelle1;
        return zielTabelle1 != null && zielTabelle1.intValue() == Bezugsart.KLIENT.Id && (zielTabelle2 = dateiablage.ZielTabelle2) != null && zielTabelle2.intValue() == Bezugsart.UNGUELTIG.Id && (zielTabelle3 = dateiablage.ZielTabelle3) != null && zielTabelle3.intValue() == Bezugsart.SITZUNG.Id;
    }

    /**
     * True only for KLIENT and VERORDNUNG as the first two targets, with UNGUELTIG or
     * VERORD_DOC_TYP as the third. Any null target gives false.
     */
    public static boolean isVerordnungsDokument(Dateiablage dateiablage) {
        Integer zielTabelle2;
        Integer zielTabelle3;
        Integer zielTabelle1 = dateiablage.ZielTabelle1;
        return zielTabelle1 != null && zielTabelle1.intValue() == Bezugsart.KLIENT.Id && (zielTabelle2 = dateiablage.ZielTabelle2) != null && zielTabelle2.intValue() == Bezugsart.VERORDNUNG.Id && (zielTabelle3 = dateiablage.ZielTabelle3) != null && (zielTabelle3.intValue() == Bezugsart.UNGUELTIG.Id || dateiablage.ZielTabelle3.intValue() == Bezugsart.VERORD_DOC_TYP.Id);
    }

    /**
     * Decides whether a Leistung item is billed by time. The item must be a Leistung whose
     * catalogue entry is time-based.
     */
    public static boolean isZeitbasiertLeistung(EinsatzItem einsatzItem) {
        if (einsatzItem == null || !einsatzItem.isLeistung()) {
            return false;
        }
        Integer leistungId = einsatzItem.getLeistungId();
        Leistung leistung = FilterDefaults.leistungRepo.findByExtId(leistungId);
        if (!leistung.isZeitbasiert()) {
            return false;
        }
        // When Zeitbasiert is 1, the link between the item's prescription and this Leistung can
        // override the result: bZeitbasiert 0 gives false. Any other value sets the item's
        // RefParentId to the link's ext id as a side effect. A missing prescription or link keeps
        // true.
        if (leistung.Zeitbasiert == 1) {
            Verordnung verordnung = (Verordnung) AppServices.verordnungRepo.findByExtId(einsatzItem.RefPlanungId);
            if (verordnung != null) {
                VerordLeist verordLeist = AppServices.verordLeistRepo.getLeistungForVerordnung(verordnung.externalId, leistungId);
                if (verordLeist != null) {
                    if (verordLeist.bZeitbasiert == 0) {
                        return false;
                    }
                    einsatzItem.RefParentId = verordLeist.getExtIdAsLong();
                }
            }
        }
        return true;
    }

    /**
     * The Zusatz is saved first, so it has an externalId before the nutrition protocol refers to
     * it.
     */
    public static void saveZusatz(EinsatzZusatz einsatzZusatz) {
        DaoHolderMain.einsatzItemZusatzDao.save(einsatzZusatz);
        if (einsatzZusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
            EinsatzItem einsatzItem = (EinsatzItem) AppServices.einsatzItemRepo.dao.findById(einsatzZusatz.EinsatzItemId);
            // A nutrition Zusatz of a done item takes the item's EinsatzId as RefId and is saved a
            // second time.
            if (einsatzItem != null && einsatzItem.isDurchgefuehrt()) {
                einsatzZusatz.RefId = einsatzItem.EinsatzId;
                DaoHolderMain.einsatzItemZusatzDao.save(einsatzZusatz);
            }
            if (einsatzZusatz.ErnaehrungProtokoll != null) {
                einsatzZusatz.ErnaehrungProtokoll.EinsatzZusatzId = einsatzZusatz.externalId;
                if (einsatzZusatz.ErnaehrungProtokoll.EinsatzZusatzId != null) {
                    DaoHolderMain.ernaehrungProtokollDao.save(einsatzZusatz.ErnaehrungProtokoll);
                    // After saving, the protocol is read back by its Zusatz id without articles.
                    // Its stored externalId is then written into each article together with the
                    // Zusatz id.
                    ErnaehrungProtokoll ernaehrungProtokoll = getErnaehrungProtokoll(einsatzZusatz.ErnaehrungProtokoll.EinsatzZusatzId, false);
                    for (ErnaehrungProtokollArtikel ernaehrungProtokollArtikel : einsatzZusatz.ErnaehrungProtokoll.Artikel) {
                        ernaehrungProtokollArtikel.ProtokollId = ernaehrungProtokoll.externalId;
                        ernaehrungProtokollArtikel.EinsatzZusatzId = ernaehrungProtokoll.EinsatzZusatzId;
                        DaoHolderMain.ernaehrungProtokollArtikelDao.save(ernaehrungProtokollArtikel);
                    }
                }
            }
        }
    }

    /**
     * Runs in one transaction on the document database. Each document is written only when it is
     * not yet stored or is stored without Inhalt. saveDateiablage opens a nested transaction
     * inside this one.
     */
    public static void saveDateiablagen(Dateiablage[] dateiablageArr) {
        DateiablageDatabaseHelper.getInstance().getDatabase().beginTransaction();
        if (dateiablageArr != null && dateiablageArr.length > 0) {
            for (Dateiablage dateiablage : dateiablageArr) {
                MobileEntityDao dateiablageRepo = AppServices.dateiablageRepo;
                Dateiablage findDateiablage = findDateiablage(dateiablage.getExtId());
                if (findDateiablage == null || TextUtils.isEmpty(findDateiablage.Inhalt)) {
                    dateiablageRepo.saveDateiablage(dateiablage, Boolean.TRUE);
                }
                // The local links of every document in the array are deleted, whether or not the
                // document was rewritten. After that, linkDocuments is called once with the whole
                // array.
                Integer extId = dateiablage.getExtId();
                if (extId != null) {
                    Integer id = dateiablageRepo.getLocalId(extId);
                    if (id != null) {
                        AppServices.dokumentVerknuepfungRepo.dao.deleteWhere("dateiablage_ref=?", new String[]{id.toString()});
                    }
                }
            }
            BankAccountRepository.linkDocuments(dateiablageArr);
        }
        // With a null or empty array, only an empty transaction is opened and committed.
        DateiablageDatabaseHelper.getInstance().getDatabase().setTransactionSuccessful();
        DateiablageDatabaseHelper.getInstance().getDatabase().endTransaction();
    }

    /**
     * Saves one document in its own transaction, which nests in the caller's if one is open. A
     * null document returns before any transaction starts.
     */
    public void saveDateiablage(Dateiablage dateiablage, Boolean bool) {
        if (dateiablage == null) {
            return;
        }
        DateiablageDatabaseHelper.getInstance().getDatabase().beginTransaction();
        saveNextId();
        Dateiablage findDateiablage = findDateiablage(dateiablage.getExtId());
        if (findDateiablage != null) {
            // With bool true, an existing document only takes the new file, content, system time
            // and signature flag, and keeps all other fields.
            if (bool.booleanValue()) {
                findDateiablage.File = dateiablage.File;
                findDateiablage.Inhalt = dateiablage.Inhalt;
                findDateiablage.Systemzeit = dateiablage.Systemzeit;
                findDateiablage.IsUnterschrieben = dateiablage.IsUnterschrieben;
                saveRecord(findDateiablage, true);
            } else {
                // With bool false, the existing document's links are deleted first. The whole new
                // record then replaces it under the existing externalId.
                Integer extId = dateiablage.getExtId();
                if (extId != null) {
                    Integer id = AppServices.dateiablageRepo.getLocalId(extId);
                    if (id != null) {
                        AppServices.dokumentVerknuepfungRepo.dao.deleteWhere("dateiablage_ref=?", new String[]{id.toString()});
                    }
                }
                dateiablage.externalId = findDateiablage.externalId;
                updateLocal(dateiablage);
            }
        } else {
            saveRecord(dateiablage, true);
        }
        DateiablageDatabaseHelper.getInstance().getDatabase().setTransactionSuccessful();
        DateiablageDatabaseHelper.getInstance().getDatabase().endTransaction();
    }

    /**
     * Only items with ModFlag 3 are deleted. Any other flag returns false and changes nothing. The
     * ext id is read again from the dao before isNew is checked.
     */
    public boolean deleteEinsatzItem(EinsatzItem einsatzItem) {
        if (einsatzItem.ModFlag == 3) {
            AbstractGenericDao abstractGenericDao = this.dao;
            einsatzItem.setExtId(abstractGenericDao.getExtIdForId(einsatzItem.externalId));
            // An item that isNew reports as not new stays as a row with status GELOESCHT. Only its
            // Zusaetze rows are deleted, and the method returns true.
            if (!einsatzItem.isNew()) {
                Iterator<EinsatzZusatz> zusatzIterator = einsatzItem.Zusaetze.iterator();
                while (zusatzIterator.hasNext()) {
                    DaoHolderMain.einsatzItemZusatzDao.deleteEntity(zusatzIterator.next());
                }
                einsatzItem.Zusaetze.clear();
                einsatzItem.Status = EinsatzStatus.GELOESCHT.Id;
                updateLocal(einsatzItem);
                return true;
            }
            // A new item is removed completely: first its Zusaetze, then the item itself. The
            // dao's result is returned.
            Iterator zusatzIterator = einsatzItem.Zusaetze.iterator();
            while (zusatzIterator.hasNext()) {
                DaoHolderMain.einsatzItemZusatzDao.deleteEntity((EinsatzZusatz) zusatzIterator.next());
            }
            einsatzItem.Zusaetze.clear();
            return abstractGenericDao.deleteEntity(einsatzItem);
        }
        return false;
    }

    /**
     * Deletes only the diagnoses that getDiagnosenForKlient returns, so rows with mod_status 3 or
     * istungueltig 1 stay. Each diagnosis's detail rows are deleted before the diagnosis itself.
     */
    public void deleteDiagnosen(int klientId, boolean z) {
        Iterator diagnosenIterator = ((ArrayList) getDiagnosenForKlient(klientId)).iterator();
        while (diagnosenIterator.hasNext()) {
            Diagnosen diagnosen = (Diagnosen) diagnosenIterator.next();
            ArrayList arrayList = new ArrayList();
            ComposeAndTextHelpers.addConcatenated(diagnosen.externalId, "", arrayList);
            AppServices.diagnosenDetailRepo.dao.deleteWhere("parentid=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
            this.dao.deleteEntity(diagnosen);
        }
    }

    /**
     * Removes this dao's rows for the given clients together with the easyplan elements and goals
     * that depend on them. A null or empty list does nothing. Example: ids 4 and 7 give
     * "klient_ref IN (4,7)".
     */
    public void deleteKlientData(List klientIds, boolean useTransaction) {
        if (klientIds == null || klientIds.isEmpty()) {
            return;
        }
        // The ids are joined straight into the SQL text, so the klientIds must hold numeric ids only.
        String klientWhere = "klient_ref IN (" + TextUtils.join(",", klientIds) + ")";
        String[] strArr = new String[0];
        // Row ids are read before the optional transaction opens, while every delete runs inside
        // it.
        ArrayList queryIds = this.dao.queryIds("_id", klientWhere, strArr);
        // A transaction is only opened when useTransaction is set. Otherwise the caller's transaction, if any,
        // covers these deletes.
        if (useTransaction) {
            PathUtils2.beginDatabaseTransaction();
        }
        AbstractGenericDao abstractGenericDao = AppServices.easyplanDomainElementRepo.dao;
        // Goals are found through the elements' ReferenceExternId, so they have to be deleted
        // before the elements. The elements are found by ModelId, so they have to go before this
        // dao's rows.
        if (!queryIds.isEmpty()) {
            ArrayList queryIds2 = abstractGenericDao.queryIds("ReferenceExternId", "ModelId IN(" + TextUtils.join(",", queryIds) + ")", new String[0]);
            if (!queryIds2.isEmpty()) {
                AppServices.easyplanZielRepo.dao.deleteWhere("ext_id IN(" + TextUtils.join(",", queryIds2) + ")", new String[0]);
            }
        }
        if (!queryIds.isEmpty()) {
            abstractGenericDao.deleteWhere("ModelId IN(" + TextUtils.join(",", queryIds) + ")", new String[0]);
        }
        this.dao.deleteWhere(klientWhere, new String[0]);
        if (useTransaction) {
            PathAndRequestHelpers.commitTransaction();
        }
    }

    /**
     * When the loaded Adresse1 has an externalId, it is swapped for the stored address row. A
     * missing row keeps the embedded one.
     */
    public DeviceInfo getDeviceInfo(Integer deviceInfoId) {
        DeviceInfo deviceInfo = (DeviceInfo) this.dao.findById(deviceInfoId);
        if (deviceInfo != null) {
            Adresse adresse = deviceInfo.Adresse1;
            if (adresse.externalId != null) {
                Adresse adresse2 = DaoHolderMain.deviceAdresseDao.findById(adresse.externalId);
                if (adresse2 != null) {
                    deviceInfo.Adresse1 = adresse2;
                }
            }
        }
        return deviceInfo;
    }

    /**
     * Attaches every EasyViewData of the same Mandant and chart type, within the calendar month of
     * Datum and ordered by date. Each entry gets its details ordered by typ.
     */
    public EasyViewCalcData getEasyViewCalcData(Integer calcDataId) {
        EasyViewCalcData easyViewCalcData = (EasyViewCalcData) this.dao.findById(calcDataId);
        if (easyViewCalcData != null) {
            // The chart type is derived from the record's Typ through Kennzahlen.GetTypForChart,
            // so the list can be of a different type than the record itself.
            Kennzahlen chartTyp = Kennzahlen.getByType(easyViewCalcData.Typ).GetTypForChart();
            int mandantId = easyViewCalcData.MandantId;
            int type = chartTyp.getType();
            MyDateTime datum = easyViewCalcData.Datum;
            ArrayList arrayList = new ArrayList();
            arrayList.add("" + mandantId);
            arrayList.add("" + type);
            arrayList.add(DaoHelper.formatDateTime(MyDateTime.getMonatsBeginn(datum), true));
            arrayList.add(DaoHelper.formatDateTime(MyDateTime.getMonatsEnde(datum), true));
            ArrayList easyViewData = AppServices.easyViewDataRepo.queryRaw("mandant_id=? AND typ=? AND datum BETWEEN ? AND ?  ORDER BY datum", (String[]) arrayList.toArray(new String[arrayList.size()]));
            for (EasyViewData easyViewData2 : (ArrayList<EasyViewData>) easyViewData) {
                ArrayList detailArgs = new ArrayList();
                detailArgs.add("" + easyViewData2.externalId);
                easyViewData2.Details = AppServices.easyViewDataDetailRepo.queryRaw("easyviewdata_ref=? order by typ", (String[]) detailArgs.toArray(new String[detailArgs.size()]));
            }
            easyViewCalcData.EasyViewDataList = easyViewData;
        }
        return easyViewCalcData;
    }

    /**
     * A null id returns a fresh empty list without querying.
     */
    public ArrayList getZusaetzeByEinsatz(Integer einsatzId) {
        if (einsatzId == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + einsatzId);
        return queryRaw("EinsatzId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * Builds the where clause step by step. For example, DIENST with i 5 and SOLL gives
     * "dienst_ref=? AND datum_ab BETWEEN ? AND ? AND soll> 0" with the arguments "5", the start
     * and the end. Other plan types add no id filter, and statuses other than SOLL or IST add no
     * quantity filter. Results are sorted by nummer.
     */
    public ArrayList getDiensteByTypAndZeitraum(DienstplanTyp dienstplanTyp, Zeitraum zeitraum, int i, DienstplanStatus dienstplanStatus) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        if (dienstplanTyp == DienstplanTyp.DIENST) {
            sb.append("dienst_ref=? AND ");
            arrayList.add("" + i);
        } else if (dienstplanTyp == DienstplanTyp.MITARBEITER) {
            sb.append("mitarbeiter_ref=? AND ");
            arrayList.add("" + i);
        }
        sb.append("datum_ab BETWEEN ? AND ?");
        arrayList.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        arrayList.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        if (dienstplanStatus == DienstplanStatus.SOLL) {
            sb.append(" AND soll> 0");
        }
        if (dienstplanStatus == DienstplanStatus.IST) {
            sb.append(" AND ist> 0");
        }
        String where = sb.toString();
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        return this.dao.findList(where, "nummer", strArr);
    }

    /**
     * Both bounds are formatted as full timestamps with formatDateTime, not rounded to the start
     * or end of the day.
     */
    public ArrayList getEntriesByMandantAndZeitraum(int mandantId, Zeitraum zeitraum) {
        ArrayList arrayList = new ArrayList();
        ComposeAndTextHelpers.addConcatenated(mandantId, "", arrayList);
        arrayList.add(DaoHelper.formatDateTime(zeitraum.AbDatum, true));
        arrayList.add(DaoHelper.formatDateTime(zeitraum.BisDatum, true));
        return queryRaw("mandant_id=? AND datum BETWEEN ? AND ? ", (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    /**
     * A null id returns an empty list. Nutrition Zusaetze come back with their protocol and its
     * articles already loaded.
     */
    public ArrayList getZusaetzeByLeistung(Integer leistungId) {
        if (leistungId == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + leistungId);
        ArrayList zusaetze = queryRaw("LeistungId=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
        for (EinsatzZusatz einsatzZusatz : (ArrayList<EinsatzZusatz>) zusaetze) {
            if (einsatzZusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
                einsatzZusatz.ErnaehrungProtokoll = getErnaehrungProtokoll(einsatzZusatz.externalId, true);
            }
        }
        return zusaetze;
    }

    /**
     * The client id is passed as a string argument.
     */
    public List getByKlient(int klientId) {
        ArrayList arrayList = new ArrayList();
        ComposeAndTextHelpers.addConcatenated(klientId, "", arrayList);
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        return this.dao.findList("klient_ref=?", null, strArr);
    }

    /**
     * Only diagnoses with mod_status other than 3 and istungueltig other than 1 are returned,
     * ordered by typ. Each one gets its detail rows appended.
     */
    public List getDiagnosenForKlient(int klientId) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + klientId);
        arrayList.add("3");
        arrayList.add("1");
        ArrayList findList = this.dao.findList("klientid=? AND NOT mod_status=? AND NOT istungueltig=?", "typ", (String[]) arrayList.toArray(new String[arrayList.size()]));
        Iterator diagnosenIterator = findList.iterator();
        while (diagnosenIterator.hasNext()) {
            Diagnosen diagnosen = (Diagnosen) diagnosenIterator.next();
            diagnosen.DiagnosenDetails.addAll(AppServices.diagnosenDetailRepo.getDiagnosenDetails(diagnosen.externalId));
        }
        return findList;
    }

    /**
     * The day runs from MyDateTime.getTagesBeginn to getTagesEnde of the given date.
     */
    public MyArrayList getToursForDay(MyDateTime myDateTime) {
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(myDateTime));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(myDateTime));
        MyArrayList myArrayList = new MyArrayList();
        ArrayList arrayList = new ArrayList();
        arrayList.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        arrayList.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        myArrayList.addAll(this.dao.findList("( tour_beginn BETWEEN ? AND ? ) ", null, (String[]) arrayList.toArray(new String[arrayList.size()])));
        return myArrayList;
    }

    /**
     * Builds "EinsatzId=?" and, without includeDeleted, adds " AND Status != ?" bound to the
     * GELOESCHT id.
     */
    public MyArrayList getItemsForEinsatz(int einsatzId, boolean includeDeleted, boolean loadZusaetze) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder("EinsatzId=?");
        ComposeAndTextHelpers.addConcatenated(einsatzId, "", arrayList);
        // Deleted items are only included when includeDeleted is set. loadZusaetze also loads each item's Zusaetze.
        if (!includeDeleted) {
            ComposeAndTextHelpers.appendAndAddToList(PathAndHashHelpers.prependToNewBuilder(" AND Status != ?", sb), EinsatzStatus.GELOESCHT.Id, "", arrayList);
        }
        MyArrayList<EinsatzItem> myArrayList = new MyArrayList<>();
        myArrayList.addAll(queryRaw(sb.toString(), (String[]) arrayList.toArray(new String[arrayList.size()])));
        if (loadZusaetze) {
            for (EinsatzItem einsatzItem : myArrayList) {
                einsatzItem.Zusaetze.addAll(AppServices.einsatzZusatzRepo.getZusaetzeByLeistung(einsatzItem.externalId));
            }
        }
        return myArrayList;
    }

    /**
     * Reads assignment rows for every Einsatz dated within the period, ordered by EinsatzId,
     * through a raw query and cursorToList.
     */
    public ArrayList getLeistzuordnungen(Zeitraum zeitraum, Integer[] numArr) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder("SELECT ");
        StringBuilder columns = new StringBuilder();
        int appended = 0;
        // Selects the first 31 entries of DaoEinsatzItem.COLUMNS, separated by commas with no
        // comma after the last, so COLUMNS needs at least 31 entries.
        for (int column = 0; column < 31; column++) {
            columns.append(DaoEinsatzItem.COLUMNS[column]);
            if (++appended < 31) {
                columns.append(", ");
            }
        }
        sb.append(columns.toString());
        sb.append(" FROM leistzuord WHERE EinsatzId IN (SELECT einsatz._id from einsatz where (einsatz.datum BETWEEN ? AND ?)");
        arrayList.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        arrayList.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        if (numArr != null) {
            // one placeholder per tour id
            sb.append(" AND (einsatz.tour_ref IN (");
            // With a null array there is no tour filter. For example, {3, 9} gives "tour_ref IN
            // (?, ?)" with the arguments "3" and "9". An empty array still gives a valid list with
            // one placeholder bound to the empty string.
            if (numArr.length <= 0) {
                sb.append("?");
                arrayList.add("");
            } else {
                for (int index = 0; index < numArr.length; index++) {
                    sb.append("?");
                    arrayList.add(String.valueOf(numArr[index]));
                    if (index + 1 < numArr.length) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("))");
        }
        String query = sb.append(") order by EinsatzId").toString();
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        AbstractGenericDao abstractGenericDao = this.dao;
        return abstractGenericDao.cursorToList(abstractGenericDao.getDatabase().rawQuery(query, strArr));
    }

    /**
     * Selects the services of one day, from the start of the day to 23:59:59. When i is above 0,
     * only unassigned services (mitarbeiter_ref 0) and those of employee i are kept.
     */
    public ArrayList getDiensteForDay(MyDateTime myDateTime, int i) {
        StringBuilder sb = new StringBuilder("(datum_ab BETWEEN ? AND ?)");
        ArrayList arrayList = new ArrayList();
        arrayList.add(DaoHelper.formatDateStart(myDateTime));
        arrayList.add(DaoHelper.formatDateTime(myDateTime, false).concat(" 23:59:59"));
        if (i > 0) {
            sb.append(" AND (mitarbeiter_ref =0  OR mitarbeiter_ref =? )");
            arrayList.add("" + i);
        }
        ArrayList dienste = queryRaw(sb.toString(), (String[]) arrayList.toArray(new String[arrayList.size()]));
        // For an employee, each service takes the Status of that employee's service with the same
        // date and the same iAufgabe. If several match, the last one wins.
        if (i > 0) {
            ArrayList mitarbeiterDienste = AppServices.arbeitszeitDao.findDiensteInPeriod(i, new Zeitraum(myDateTime, myDateTime));
            Iterator dienstIterator = dienste.iterator();
            while (dienstIterator.hasNext()) {
                Dienst dienst = (Dienst) dienstIterator.next();
                Iterator mitarbeiterIterator = mitarbeiterDienste.iterator();
                while (mitarbeiterIterator.hasNext()) {
                    Dienst dienst2 = (Dienst) mitarbeiterIterator.next();
                    if (dienst.AbDatum.equalsDate(dienst2.AbDatum) && dienst2.iAufgabe == dienst.iAufgabe) {
                        dienst.Status = dienst2.Status;
                    }
                }
            }
        }
        return dienste;
    }

    /**
     * Keeps the client's diagnoses that have a form and are valid today. Validity means abdatum is
     * null or at most the end of today, and bisdatum is null or at least the start of today. Rows
     * come ordered by formid, descending, and only types that isGlobalInitOfType4 accepts are
     * kept.
     */
    public ArrayList getActiveDiagnosenWithForm(int i) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("" + i);
        arrayList2.add("3");
        arrayList2.add("1");
        arrayList2.add(DaoHelper.formatDateEnd(MyDateTime.getCurrentDateTime()));
        arrayList2.add(DaoHelper.formatDateStart(MyDateTime.getCurrentDateTime()));
        Iterator diagnosenIterator = this.dao.findList("klientid=? AND NOT mod_status=? AND NOT istungueltig=? AND formid IS NOT NULL  AND( abdatum IS NULL OR abdatum<=?) AND( bisdatum IS NULL OR bisdatum>=?)", "formid DESC", (String[]) arrayList2.toArray(new String[arrayList2.size()])).iterator();
        while (diagnosenIterator.hasNext()) {
            Diagnosen diagnosen = (Diagnosen) diagnosenIterator.next();
            if (AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosen.Typ)) {
                arrayList.add(diagnosen);
            }
        }
        return arrayList;
    }

    /**
     * Keeps valid entries except those whose value at position 2 of InitCont2 is the integer 2. An
     * empty value keeps the entry. A non-numeric one makes Integer.parseInt throw a
     * NumberFormatException.
     */
    public MyArrayList getValidGlobalInits() {
        ArrayList findAll = this.dao.findAll();
        MyArrayList myArrayList = new MyArrayList();
        Iterator initIterator = findAll.iterator();
        while (initIterator.hasNext()) {
            GlobalInit globalInit = (GlobalInit) initIterator.next();
            if (globalInit.isValid()) {
                String initCont2AtPos = globalInit.getInitCont2AtPos(2);
                if (initCont2AtPos.isEmpty() || Integer.parseInt(initCont2AtPos) != 2) {
                    myArrayList.add(globalInit);
                }
            }
        }
        return myArrayList;
    }

    /**
     * Called for each element of a sync result. Kind 0 resets the document link's ModFlag to 0
     * unless it is 1. Kind 16 passes the result to applyFreigabeResult. Kind 14 changes nothing
     * locally.
     */
    @Override
    public void onElementResult(PostElementResult postElementResult, ObjectDB objectDB) {
        switch (this.kind) {
            case 0:
                Dateiablage dateiablage = (Dateiablage) objectDB;
                BankAccountRepository klientRelatedDao = AppServices.dokumentVerknuepfungRepo;
                KlientDokumentVerknuepfung verknuepfung = klientRelatedDao.findVerknuepfungByDateiablage(dateiablage.externalId);
                if (verknuepfung != null && verknuepfung.ModFlag != 1) {
                    verknuepfung.ModFlag = 0;
                    klientRelatedDao.updateLocal(verknuepfung);
                }
                return;
            case 14:
                EasyplanBeendeDomainElement easyplanBeendeDomainElement = (EasyplanBeendeDomainElement) objectDB;
                if (easyplanBeendeDomainElement != null) {
                    List<PostElementResultDetail> details = postElementResult.Details;
                    if (details != null) {
                        details.isEmpty();
                    }
                }
                return;
            case 16:
                EasyplanFreigabe easyplanFreigabe = (EasyplanFreigabe) objectDB;
                applyFreigabeResult(postElementResult);
                return;
            default:
                return;
        }
    }

    /**
     * With a date, the client's models whose creation-to-end span includes that date are kept.
     * Without a date, only models that have not ended are kept. A single survivor is returned
     * directly.
     */
    public EasyplanDomainModel findDomainModel(MyDateTime myDateTime, int i) {
        List<EasyplanDomainModel> byKlient = (ArrayList) getByKlient(i);
        ListIterator<EasyplanDomainModel> listIterator = byKlient.listIterator();
        while (listIterator.hasNext()) {
            EasyplanDomainModel model = listIterator.next();
            if (myDateTime != null) {
                if (!new Zeitraum(model.DatumErstellt, model.DatumBeendet).includesDateTime(myDateTime)) {
                    listIterator.remove();
                }
            } else if (model.DatumBeendet != null) {
                listIterator.remove();
            }
        }
        if (byKlient.size() == 1) {
            return byKlient.get(0);
        }
        // Among several candidates, the first model that has an element whose konfig type element
        // has a non-empty Bezeichnung is returned. No candidates, or no such model, gives null.
        if (byKlient.size() > 1) {
            for (EasyplanDomainModel easyplanDomainModel : byKlient) {
                Iterator<EasyplanDomainElement> elementIterator = AppServices.easyplanDomainElementRepo.findModelElements(easyplanDomainModel.getExtId()).iterator();
                while (elementIterator.hasNext()) {
                    EasyplanDomainElement element = elementIterator.next();
                    EasyplanKonfigDomainElement konfigTypeElement = AppServices.easyplanKonfigElementRepo.getKonfigTypeElement(element.KonfigElementId);
                    if (konfigTypeElement != null) {
                        String bezeichnung = konfigTypeElement.Bezeichnung;
                        if (bezeichnung != null && !bezeichnung.isEmpty()) {
                            return easyplanDomainModel;
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * addNumberedEntry adds parentId to the argument list, and its return value sizes the array.
     */
    public ArrayList getDiagnosenDetails(int parentId) {
        ArrayList arrayList = new ArrayList();
        return queryRaw("parentid=?", (String[]) arrayList.toArray(new String[PathAndRequestHelpers.addNumberedEntry(parentId, "", arrayList)]));
    }

    /**
     * For kind 25, deletion goes through deleteEinsatzItem, so an EinsatzItem without ModFlag 3 is
     * not deleted.
     */
    @Override
    public void deleteLocal(ObjectDB objectDB) {
        if (this.kind != 25) {
            super.deleteLocal(objectDB);
        } else {
            deleteEinsatzItem((EinsatzItem) objectDB);
        }
    }

    /**
     * Returns a record only when exactly one matches. Zero or several matches give null.
     */
    public EasyplanKonfigDetail getKonfigDetail(int konfigElementId, int detailType) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + konfigElementId);
        arrayList.add("" + detailType);
        ArrayList findList = this.dao.findList("konfigelement_ref=? AND detailtype=?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (findList.size() == 1) {
            return (EasyplanKonfigDetail) findList.get(0);
        }
        return null;
    }

    /**
     * Kinds 0, 1, 2 and 11 use loaders that also fill linked data. Every other kind falls back to
     * the base findByExtId.
     */
    public ObjectDB findById(Integer id) {
        switch (this.kind) {
            case 0:
                return getDateiablageByRef(id);
            case 1:
                return DaoHolderDateiablage.dateiablageVorlage.loadVorlage(id, false);
            case 2:
                return getDeviceInfo(id);
            case 11:
                return getEasyViewCalcData(id);
            default:
                return super.findByExtId(id);
        }
    }

    /**
     * Collects catalogue texts for the client's active diagnoses with typ 4 and formid 1. Each
     * detail whose Value equals a catalogue entry's externalId adds that entry's InitCont. The
     * same text can appear several times, and details without a match add nothing.
     */
    public MyArrayList getDiagnosenValues(Integer klientId) {
        MyArrayList myArrayList = new MyArrayList();
        ArrayList inits = DaoHolderMain.globalInitDiagnosenKatalogDao.findAll();
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + klientId);
        arrayList.add("3");
        arrayList.add("1");
        arrayList.add("4");
        arrayList.add("1");
        ArrayList findList = this.dao.findList("klientid=? AND NOT mod_status=? AND NOT istungueltig=? AND typ=? AND formid=?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
        for (Diagnosen diagnosen : (ArrayList<Diagnosen>) findList) {
            diagnosen.DiagnosenDetails.addAll(AppServices.diagnosenDetailRepo.getDiagnosenDetails(diagnosen.externalId));
            AbstractCollection details = diagnosen.DiagnosenDetails;
            if (details != null) {
                for (DiagnosenDetail detail : (AbstractCollection<DiagnosenDetail>) details) {
                    for (GlobalInit globalInit : (ArrayList<GlobalInit>) inits) {
                        if (detail.Value == globalInit.externalId.intValue()) {
                            myArrayList.add(globalInit.InitCont);
                            break;
                        }
                    }
                }
            }
        }
        return myArrayList;
    }

    /**
     * Returns a record only when exactly one matches. Zero or several matches give null.
     */
    public EasyplanKonfigSetOption getKonfigSetOption(int konfigSetId, int option) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("" + konfigSetId);
        arrayList.add("" + option);
        ArrayList findList = this.dao.findList("KonfigSetId=? AND Option=?", null, (String[]) arrayList.toArray(new String[arrayList.size()]));
        if (findList.size() == 1) {
            return (EasyplanKonfigSetOption) findList.get(0);
        }
        return null;
    }

    /**
     * Walks up the parents until an element with Typ 1 is found. For example, element 12 with Typ
     * 2 and Parent 5, where element 5 has Typ 1, returns element 5. A null or 0 id, a missing
     * element or a ParentId of 0 gives null.
     */
    public EasyplanKonfigDomainElement getKonfigTypeElement(Integer konfigElementId) {
        if (konfigElementId != null && konfigElementId.intValue() != 0) {
            EasyplanKonfigDomainElement easyplanKonfigDomainElement = (EasyplanKonfigDomainElement) this.dao.findById(konfigElementId);
            if (easyplanKonfigDomainElement != null) {
                if (easyplanKonfigDomainElement.Typ.intValue() == 1) {
                    return easyplanKonfigDomainElement;
                }
                if (easyplanKonfigDomainElement.ParentId.intValue() != 0) {
                    return getKonfigTypeElement(easyplanKonfigDomainElement.ParentId);
                }
            }
        }
        return null;
    }

    /**
     * For kind 0, documents for a session or a prescription get their missing target index from
     * their client link first. All of them are then prepared for export in a second pass, and both
     * passes work on the same objects that are returned. For kind 4, passThrough maps client ids
     * and drops unmapped diagnoses before the details are attached.
     */
    @Override
    public Data buildSyncData(SyncType syncType, MyDateTime myDateTime) {
        switch (this.kind) {
            case 0:
                Data data = new Data();
                ArrayList collectForSync = collectForSync(syncType, myDateTime);
                Iterator dateiablageIterator = collectForSync.iterator();
                while (dateiablageIterator.hasNext()) {
                    Dateiablage dateiablage = (Dateiablage) dateiablageIterator.next();
                    if (isSitzungsDokument(dateiablage) && dateiablage.ZielIndex3 == null) {
                        KlientDokumentVerknuepfung sitzungVerknuepfung = AppServices.dokumentVerknuepfungRepo.findVerknuepfungByDateiablage(dateiablage.externalId);
                        if (sitzungVerknuepfung != null) {
                            dateiablage.ZielIndex3 = FilterDefaults.sitzungRepo.toExtIdOrNull(sitzungVerknuepfung.ZielRefID);
                        }
                    } else if (isVerordnungsDokument(dateiablage) && dateiablage.ZielIndex2 == null) {
                        KlientDokumentVerknuepfung verordnungVerknuepfung = AppServices.dokumentVerknuepfungRepo.findVerknuepfungByDateiablage(dateiablage.externalId);
                        if (verordnungVerknuepfung != null) {
                            dateiablage.ZielIndex2 = AppServices.verordnungRepo.toExtIdOrNull(verordnungVerknuepfung.ZielRefID);
                        }
                    }
                }
                Iterator exportIterator = collectForSync.iterator();
                while (exportIterator.hasNext()) {
                    ((Dateiablage) exportIterator.next()).prepareForExport();
                }
                data.Values = (ObjectDB[]) collectForSync.toArray(new ObjectDB[0]);
                return data;
            case 4:
                Data data2 = new Data();
                ArrayList arrayList = (ArrayList) passThrough(collectForSync(syncType, myDateTime));
                Iterator diagnosenIterator = arrayList.iterator();
                while (diagnosenIterator.hasNext()) {
                    Diagnosen diagnosen = (Diagnosen) diagnosenIterator.next();
                    diagnosen.DiagnosenDetails.addAll(AppServices.diagnosenDetailRepo.getDiagnosenDetails(diagnosen.externalId));
                }
                data2.Values = (ObjectDB[]) arrayList.toArray(new ObjectDB[0]);
                return data2;
            default:
                return super.buildSyncData(syncType, myDateTime);
        }
    }

    /**
     * True only when the record exists and its value at position 2 of InitCont2 parses to 4. A
     * null id, a missing record or an empty value gives false.
     */
    public boolean isGlobalInitOfType4(Integer globalInitId) {
        String initCont2AtPos;
        if (globalInitId == null) {
            return false;
        }
        GlobalInit globalInit = (GlobalInit) this.dao.findById(globalInitId);
        return (globalInit == null || (initCont2AtPos = globalInit.getInitCont2AtPos(2)).isEmpty() || Integer.parseInt(initCont2AtPos) != 4) ? false : true;
    }

    /**
     * Kinds 2, 4, 15, 20 and 22 return fixed values, with 15 and 22 sharing 35. All other kinds
     * ask BaseDao.
     */
    @Override
    public Integer getCurrentId() {
        switch (this.kind) {
            case 2:
                return 15;
            case 4:
                return 38;
            case 15:
                return 35;
            case 20:
                return 27;
            case 22:
                return 35;
            default:
                return super.getCurrentId();
        }
    }

    /**
     * Deletes the working-time rows in the period for the given tours. The tour ids are joined
     * straight into the SQL, while the dates are bound as arguments. Example: {2, 5} gives
     * "tour_ref IN (2, 5)". Afterwards, each given service whose iAufgabe names an existing tour
     * is saved through this instance's saveRecord.
     */
    public void replaceDienste(Dienst[] dienstArr, Integer[] numArr, Zeitraum zeitraum) {
        AbstractGenericDao dienstDao = DaoHolderMain.arbeitszeitDao;
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder("( datum_ab BETWEEN ? AND ? ) ");
        arrayList.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        arrayList.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        if (numArr.length >= 0) {
            sb.append(" AND tour_ref IN (");
            sb.append(TextFormatUtils.joinIntegers(", ", numArr));
            sb.append(")");
        }
        dienstDao.getDatabase().delete(dienstDao.tableName, sb.toString(), (String[]) arrayList.toArray(new String[arrayList.size()]));
        for (Dienst dienst : dienstArr) {
            if (DaoHolderMain.tourDao.findById(dienst.iAufgabe) != null) {
                saveRecord(dienst, false);
            }
        }
    }

    /**
     * Both tables are cleared even when the array is null. Each view is saved before its details,
     * so its externalId exists when the details' AnsichtId is set.
     */
    public void replaceAnsichten(DienstplanAnsichtPep[] dienstplanAnsichtPepArr) {
        DaoHolderMain.dienstplanAnsichtPepDao.clearTable();
        DaoHolderMain.dienstplanAnsichtDetailPepDao.clearTable();
        if (dienstplanAnsichtPepArr != null) {
            for (DienstplanAnsichtPep dienstplanAnsichtPep : dienstplanAnsichtPepArr) {
                saveRecord(dienstplanAnsichtPep, false);
                for (DienstplanAnsichtDetailPep dienstplanAnsichtDetailPep : dienstplanAnsichtPep.Details) {
                    dienstplanAnsichtDetailPep.AnsichtId = dienstplanAnsichtPep.externalId;
                    DaoHolderMain.dienstplanAnsichtDetailPepDao.insert(dienstplanAnsichtDetailPep);
                }
            }
        }
    }

    /**
     * Both tables are cleared before inserting. Each record's local id is set to its ext id, a
     * missing address becomes an empty Adresse, and the address row is inserted before the record.
     */
    public void replaceDeviceInfos(DeviceInfo[] deviceInfoArr) {
        saveNextId();
        DaoHolderMain.deviceAdresseDao.clearTable();
        DaoHolderMain.deviceInfoDao.clearTable();
        if (deviceInfoArr != null) {
            for (DeviceInfo deviceInfo : deviceInfoArr) {
                deviceInfo.externalId = deviceInfo.getExtId();
                if (deviceInfo.Adresse1 == null) {
                    deviceInfo.Adresse1 = new Adresse();
                }
                DaoHolderMain.deviceAdresseDao.insert(deviceInfo.Adresse1);
                insertLocal(deviceInfo);
            }
        }
    }

    /**
     * The item is saved first so its externalId exists before each Zusatz is bound to it and
     * saved. Zusaetze with ModFlag 3 are still passed to saveZusatz and are only then removed from
     * the item's list. groupAndExport runs last.
     */
    public void saveEinsatzItem(EinsatzItem einsatzItem, boolean z) {
        super.saveRecord(einsatzItem, false);
        ArrayList arrayList = new ArrayList();
        for (EinsatzZusatz einsatzZusatz : einsatzItem.Zusaetze) {
            einsatzZusatz.EinsatzItemId = einsatzItem.externalId;
            saveZusatz(einsatzZusatz);
            if (einsatzZusatz.ModFlag == 3) {
                arrayList.add(einsatzZusatz);
            }
        }
        einsatzItem.Zusaetze.removeAll(arrayList);
        groupAndExport(einsatzItem, z);
    }

    /**
     * Kind 12 inserts when clearStaleId returns true and otherwise updates. A record with ModFlag
     * 3 has its details deleted before itself. Any other record has its details saved with the new
     * parent id.
     */
    @Override
    public void saveRecord(ObjectDB objectDB, boolean z) {
        switch (this.kind) {
            case 12:
                EasyViewData easyViewData = (EasyViewData) objectDB;
                if (clearStaleId(easyViewData)) {
                    insertLocal(easyViewData);
                } else if (easyViewData.ModFlag != 3) {
                    updateLocal(easyViewData);
                }
                if (easyViewData.ModFlag == 3) {
                    List<EasyViewDataDetail> list = easyViewData.Details;
                    if (list != null) {
                        for (EasyViewDataDetail easyViewDataDetail : list) {
                            AppServices.easyViewDataDetailRepo.deleteLocal(easyViewDataDetail);
                        }
                    }
                    deleteLocal(easyViewData);
                }
                if (easyViewData.ModFlag != 3) {
                    List<EasyViewDataDetail> details = easyViewData.Details;
                    if (details != null) {
                        for (EasyViewDataDetail easyViewDataDetail2 : details) {
                            easyViewDataDetail2.EasyViewDataId = easyViewData.externalId;
                            AppServices.easyViewDataDetailRepo.saveRecord(easyViewDataDetail2, false);
                        }
                    }
                }
                groupAndExport(easyViewData, z);
                return;
            // Kinds 14, 15 and 16 clear the planning-measure cache, so later reads through
            // planungMassnahmeRepo do not return measures cached before the change.
            case 14:
                EasyplanBeendeDomainElement easyplanBeendeDomainElement = (EasyplanBeendeDomainElement) objectDB;
                AppServices.planungMassnahmeRepo.clearCache();
                super.saveRecord(easyplanBeendeDomainElement, z);
                return;
            case 15:
                EasyplanDomainModel easyplanDomainModel = (EasyplanDomainModel) objectDB;
                AppServices.planungMassnahmeRepo.clearCache();
                if (clearStaleId(easyplanDomainModel)) {
                    insertLocal(easyplanDomainModel);
                } else if (easyplanDomainModel.ModFlag != 3) {
                    updateLocal(easyplanDomainModel);
                }
                // A domain model with ModFlag 3 is kept and updated when toExtIdOrNull finds an
                // ext id for it. Otherwise it is deleted locally.
                if (easyplanDomainModel.ModFlag == 3) {
                    easyplanDomainModel.setExtId(toExtIdOrNull(easyplanDomainModel.externalId));
                    if (easyplanDomainModel.getExtId() != null) {
                        updateLocal(easyplanDomainModel);
                    } else {
                        deleteLocal(easyplanDomainModel);
                    }
                }
                groupAndExport(easyplanDomainModel, z);
                return;
            case 16:
                EasyplanFreigabe easyplanFreigabe = (EasyplanFreigabe) objectDB;
                AppServices.planungMassnahmeRepo.clearCache();
                super.saveRecord(easyplanFreigabe, z);
                return;
            case 25:
                saveEinsatzItem((EinsatzItem) objectDB, z);
                return;
            default:
                super.saveRecord(objectDB, z);
                return;
        }
    }

    /**
     * Returns the number of local records deleted for successful elements.
     */
    @Override
    public int applyExportResult(PostResult postResult, SyncType syncType) {
        AbstractGenericDao abstractGenericDao = this.dao;
        int count = 0;
        switch (this.kind) {
            case 14:
                if (postResult != null) {
                    for (PostElementResult elementResult : postResult.Elements) {
                        if (elementResult != null) {
                            // An element counts as done only when the whole post succeeded and the
                            // element's State is 1. Every other element is marked as a sync error.
                            // A done element with no local match is skipped without an error mark.
                            if (postResult.Success && elementResult.State == 1) {
                                Integer extId = elementResult.ExternalId;
                                ObjectDB found = null;
                                // The local record is found by a linear scan over findAll,
                                // comparing ext ids.
                                for (Object entry : abstractGenericDao.findAll()) {
                                    EasyplanBeendeDomainElement element = (EasyplanBeendeDomainElement) entry;
                                    if (element.getExtId().equals(extId)) {
                                        found = element;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    AppServices.syncStatusRepo.deleteByTypeAndKey(syncType, found.externalId);
                                    deleteLocal(found);
                                    count++;
                                    List<PostElementResultDetail> details = elementResult.Details;
                                    if (details != null) {
                                        details.isEmpty();
                                    }
                                }
                                continue;
                            }
                            AppServices.syncStatusRepo.markSyncError(syncType, postResult, elementResult);
                        }
                    }
                }
                return count;
            case 16:
                if (postResult != null) {
                    for (PostElementResult elementResult : postResult.Elements) {
                        if (elementResult != null) {
                            Integer extId = elementResult.ExternalId;
                            ObjectDB found = null;
                            for (Object entry : abstractGenericDao.findAll()) {
                                EasyplanFreigabe freigabe = (EasyplanFreigabe) entry;
                                if (freigabe.getExtId().equals(extId)) {
                                    found = freigabe;
                                    break;
                                }
                            }
                            // For kind 16, the element's ExternalId is rewritten to the local id
                            // before applyFreigabeResult runs. That method uses this id to find
                            // child elements. Elements that failed are marked as errors whether or
                            // not a local record exists.
                            if (found != null) {
                                elementResult.ExternalId = found.externalId;
                            }
                            if (postResult.Success && elementResult.State == 1) {
                                if (found != null) {
                                    AppServices.syncStatusRepo.deleteByTypeAndKey(syncType, elementResult.ExternalId);
                                    deleteLocal(found);
                                    count++;
                                    applyFreigabeResult(elementResult);
                                }
                            } else {
                                AppServices.syncStatusRepo.markSyncError(syncType, postResult, elementResult);
                            }
                        }
                    }
                }
                return count;
            default:
                return super.applyExportResult(postResult, syncType);
        }
    }

    /**
     * Imports models, elements and goals, mapping client ids through the map that getIdMap(true)
     * returns. A model whose client id maps to 0 is skipped. An imported model takes its ext id as
     * local id.
     */
    public void importModelSet(EasyplanModelSet easyplanModelSet) {
        SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(true);
        SparseIntArray elementIdMap = new SparseIntArray();
        EasyplanDomainModel[] easyplanDomainModelArr = easyplanModelSet.EasyplanDomainmodels;
        if (easyplanDomainModelArr != null) {
            for (EasyplanDomainModel easyplanDomainModel : easyplanDomainModelArr) {
                int klientId = idMap.get(easyplanDomainModel.KlientId);
                if (klientId != 0) {
                    easyplanDomainModel.KlientId = klientId;
                    easyplanDomainModel.externalId = easyplanDomainModel.getExtId();
                    insertLocal(easyplanDomainModel);
                }
            }
        }
        // Elements and goals are only imported when the model array is not null.
        if (easyplanModelSet.EasyplanDomainmodels != null) {
            List elements = easyplanModelSet.EasyplanDomainelements != null ? Arrays.asList(easyplanModelSet.EasyplanDomainelements) : new ArrayList();
            // Elements are sorted with SortComparator(5) before saving. LetzteFreigabeId is looked
            // up in elementIdMap, which only holds elements saved earlier in this loop.
            Collections.sort(elements, new SortComparator(5));
            for (EasyplanDomainElement easyplanDomainElement : (List<EasyplanDomainElement>) elements) {
                Integer letzteFreigabeId = easyplanDomainElement.LetzteFreigabeId;
                if (letzteFreigabeId != null) {
                    easyplanDomainElement.LetzteFreigabeId = ComposeAndTextHelpers.lookupSparseValue(letzteFreigabeId, elementIdMap);
                }
                AppServices.easyplanDomainElementRepo.saveElement(easyplanDomainElement, false);
                elementIdMap.append(easyplanDomainElement.getExtId(), easyplanDomainElement.externalId);
            }
            // A goal whose client maps to 0 keeps its original KlientId and is still saved, unlike
            // a model.
            for (EasyplanZiel easyplanZiel : easyplanModelSet.EasyplanZiele != null ? easyplanModelSet.EasyplanZiele : new EasyplanZiel[0]) {
                int klientId = idMap.get(easyplanZiel.KlientId.intValue());
                if (klientId != 0) {
                    easyplanZiel.KlientId = klientId;
                }
                AppServices.easyplanZielRepo.saveRecord(easyplanZiel, false);
            }
        }
    }

    /**
     * Kind 4 rewrites doctor and client ids, and kind 22 maps client ids while keeping every goal.
     * Kinds 14 and 16, like any unlisted kind, return the list unchanged.
     */
    @Override
    public List passThrough(List list) {
        switch (this.kind) {
            case 4:
                ArrayList arrayList = new ArrayList();
                SparseIntArray idMap = DaoHolderMain.klientDao.getIdMap(false);
                for (Diagnosen diagnosen : (List<Diagnosen>) list) {
                    Integer arztId = diagnosen.ArztId;
                    // Example: ArztId -42 loads Kontakt 42. ArztId becomes that contact's
                    // PersonId, or null when the contact is missing.
                    if (arztId != null && arztId.intValue() < 0) {
                        // negative ids refer to a Kontakt whose person becomes the doctor
                        Person person = (Kontakt) DaoHolderMain.kontaktDao.findById(diagnosen.ArztId.intValue() * -1);
                        diagnosen.ArztId = null;
                        if (person != null) {
                            diagnosen.ArztId = person.PersonId;
                        }
                    }
                    // KlientId is overwritten with the mapped id before the test, so a dropped
                    // diagnosis is left with KlientId 0.
                    if ((diagnosen.KlientId = idMap.get(diagnosen.KlientId)) != 0) {
                        arrayList.add(diagnosen);
                    }
                }
                return arrayList;
            case 14:
            case 16:
                return list;
            case 22:
                ArrayList arrayList2 = new ArrayList();
                SparseIntArray idMap2 = DaoHolderMain.klientDao.getIdMap(true);
                for (EasyplanZiel easyplanZiel : (List<EasyplanZiel>) list) {
                    // A goal whose client maps to 0 keeps its original KlientId but is still
                    // returned.
                    int klientId = idMap2.get(easyplanZiel.KlientId.intValue());
                    if (klientId != 0) {
                        easyplanZiel.KlientId = klientId;
                    }
                    arrayList2.add(easyplanZiel);
                }
                return arrayList2;
            default:
                return list;
        }
    }

    // j-data: the allergies of a client for the menu service (KlientMenueServiceDetailFragment, MenuDayListAdapter)
    /**
     * The names of the allergy forms of the client's diagnoses valid today, each once, as
     * getActiveDiagnosenWithForm orders them.
     */
    public ArrayList getAllergieNames(int klientId) {
        ArrayList names = new ArrayList();
        for (Object o : getActiveDiagnosenWithForm(klientId)) {
            // FormId is resolved to a name through the allergy-form DAO. Null and empty names are
            // skipped, and contains() keeps the first occurrence of each name.
            String name = DaoHolderMain.globalInitAllergieFormDao.describeById(((Diagnosen) o).FormId);
            if (name != null && !name.isEmpty() && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
