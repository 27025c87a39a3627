/*
 * Builds and saves the add-on records (Zusätze), measure items and participant child Einsätze that
 * hang off an Einsatz. createZusatz attaches a new add-on to the Einsatz or, for a medication
 * Einsatz with children, to its first child; saveZusatz builds on it and on createEinsatzForZusatz
 * to decide whether an add-on is stored on the Einsatz itself, on an existing record or on a
 * separate ad-hoc Einsatz. For group offers, createClientEinsatz adds one participant child per
 * client, and updateItemStatus either rebuilds participant items through addMassnahmeItems or sets
 * each item to done or planned from the selected standards. canAddZusatz gates add-on types by
 * module flags and duplicates, and saveBericht writes the care report. Saving goes through the
 * shared static AppServices and DaoHolderMain objects.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTerminTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class EinsatzZusatzService {

    /**
     * Erzeugt anhand der Einsatz-Informationen einen Zusatz
     *
     * @param einsatz  Für den Zusatz relevanter Einsatz
     * @param zusatzTyp Zu verwendender Zusatz-Typ
     * @param wert     Wert, der gespeichert werden soll (optional)
     * @return Zusatz-Objekt
     */
    public static EinsatzZusatz createZusatz(Einsatz einsatz, int zusatzTyp, Integer wert) {
        EinsatzZusatzTyp typ = EinsatzZusatzTyp.getById(zusatzTyp);

        // A type id that maps to None gives null, so callers must check the result; saveZusatz
        // falls through to its own null return in that case.
        if (typ == EinsatzZusatzTyp.None)
            return null;

        // EinsatzId is left unset here because it depends on which Einsatz receives the add-on,
        // decided below.
        EinsatzZusatz zusatz = new EinsatzZusatz(typ.typeId, null, null, null, "");

        // Only Vitalwert and Bilanzierung take the passed value into IntValue1; for any other type
        // wert is ignored, e.g. a value of 5 for another type leaves IntValue1 as constructed.
        if (typ == EinsatzZusatzTyp.Vitalwert) {
            if (wert != null)
                zusatz.IntValue1 = wert;
        } else if (typ == EinsatzZusatzTyp.Bilanzierung) {
            if (wert != null) {
                zusatz.IntValue1 = wert;
            }
        }

        // Medigabe-Zusätze werden beim ersten Child-Einsatz hinzugefügt
        if (einsatz.ChildEinsaetze.isEmpty() || !einsatz.isMedigabe()) {
            // Parent route: taken when there are no child Einsätze or the Einsatz is not a
            // medication one; the child route needs both children and isMedigabe.
            zusatz.EinsatzId = einsatz.externalId;

            // If addZusatz refuses the add-on, the whole call yields null and the created object
            // is dropped.
            if (!einsatz.addZusatz(zusatz))
                return null;
        } else {
            // EinsatzId points at the first child so it matches the Einsatz that actually receives
            // the add-on in the next step.
            zusatz.EinsatzId = einsatz.ChildEinsaetze.get(0).externalId;

            if (!einsatz.ChildEinsaetze.get(0).addZusatz(zusatz))
                return null;
        }

        return zusatz;
    }

    /**
     * Writes one measure item per standard onto the Einsatz and saves each item on its own. Only
     * the first standard may reuse an existing item (the first one left after the temporary
     * optional complex items are deleted); every later standard gets a new item. The status comes
     * from statusField, else from that reused item, and is then kept for all later items. Example:
     * one existing item with status 3, two standards, null statusField: the existing item is
     * overwritten with the first standard and keeps 3, and a new item for the second standard also
     * gets 3.
     */
    public static void addMassnahmeItems(Einsatz einsatz, List<Standard> massnahmen, List<PlanungMassnahme> massnahmeInfos, Integer komplexId, EinsatzStatus statusField) {

        // Optionale temporäre Komplex-Items löschen
        einsatz.deleteOptionaleKomplexTempItems();

        Integer status = null;
        EinsatzItem item;

        if (statusField != null)
            status = statusField.Id;

        // Starts true and is cleared on the first pass in either branch, so at most one existing
        // item is reused.
        boolean isErsteMassnahme = true;

        for (Standard standard : massnahmen) {
            PlanungMassnahme info = null;

            if (massnahmeInfos != null) {
                // The planning info is the first entry whose StandardId equals the standard's
                // externalId; with a null info list or no match, info stays null.
                Optional<PlanungMassnahme> search = massnahmeInfos.stream().filter(massnahme -> Objects.equals(massnahme.StandardId, standard.externalId)).findFirst();
                if (search.isPresent())
                    info = search.get();
            }

            // With no items left on the Einsatz, the first standard also takes the new-item branch
            // and status stays null unless statusField gave one.
            if (isErsteMassnahme && !einsatz.getItems().isEmpty()) {
                isErsteMassnahme = false;
                item = einsatz.getItems().get(0);

                if (status == null) {
                    status = item.Status;
                }
            } else {
                // neue Items anlegen
                isErsteMassnahme = false;
                item = new EinsatzItem();
                einsatz.Items.add(item);
            }

            // The group offer id comes from the matched planning info, falling back to the
            // Einsatz's own GruppierungsId when none was found.
            Integer gruppenAngebotId = (info != null) ? info.PlanungMassnahmeGruppeId : Integer.valueOf(einsatz.GruppierungsId);

            item.RefId = standard.externalId;
            item.EinsatzId = einsatz.externalId;
            item.RefPlanungId = (info != null) ? info.getExtId() : null;
            item.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
            item.RefKomplexId = komplexId;
            item.SollDauer = standard.Zeitwert;
            // The actual duration starts equal to the planned duration of the standard.
            item.IstDauer = item.SollDauer;
            item.Status = status;
            item.setModified();
            item.RefGruppenAngebotId = gruppenAngebotId;

            AppServices.einsatzItemRepository.saveEinsatzItem(item, true);
        }
    }

    /**
     * Adds a participant child Einsatz for clientId under a group Einsatz, saves child and parent,
     * and for participation measures records a report add-on. A client already listed in
     * KlientenIndizes is ignored, so repeated calls never add a second child for the same client.
     */
    public static void createClientEinsatz(
            Einsatz einsatz,
            Integer clientId,
            Integer standardId,
            Integer komplexId,
            Context context) {

        if (einsatz.KlientenIndizes.contains(clientId))
            return;

        Einsatz clientEinsatz;
        // The first existing child serves as the template; the null check picks the branch that
        // builds a child from scratch.
        Einsatz tmp = einsatz.ChildEinsaetze.getFirst();

        if (tmp == null) {
            // Noch kein Teilnehmer-Einsatz vorhanden: neu anlegen
            AbstractCollection<EinsatzItem> items = new MyArrayList<>();

            // Items come from all services of the complex when the Einsatz is not an optional
            // complex and komplexId is set, otherwise from the single standardId; if neither
            // applies, the new child starts without items.
            if (!einsatz.isOptionalKomplex && komplexId != null) {
                for (Object standard : AppServices.komplexDao.findLeistungenByKomplex(komplexId))
                    items.add(createItem(einsatz, (Standard) standard, komplexId));
            } else if (standardId != null) {
                items.add(createItem(einsatz, (Standard) AppServices.dateiGroupFilter.dao.findById(standardId), komplexId));
            }

            clientEinsatz = new Einsatz();
            clientEinsatz.Items.addAll(items);
            // The bitwise OR sets the LEISTUNG_ZUORDNUNG bit without clearing other detail flags.
            clientEinsatz.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
            clientEinsatz.EinsatzTypId = EinsatzTyp.Stationaer.Id;
            clientEinsatz.MitUhrzeit = false;
            clientEinsatz.KlientId = clientId;
            clientEinsatz.GruppierungsId = einsatz.GruppierungsId;
            // A child built from scratch starts as BEGONNEN, whereas a cloned child below is set
            // to DURCHGEFUEHRT.
            clientEinsatz.Status = EinsatzStatus.BEGONNEN.Id;
            clientEinsatz.ModFlag = 2;
        } else {
            // Bestehenden Teilnehmer-Einsatz als Vorlage kopieren
            clientEinsatz = tmp.clone(true);
            // The report link and per-item remarks are cleared so the new participant does not
            // inherit the template participant's report text.
            clientEinsatz.BerichtId = 0;
            clientEinsatz.KlientId = clientId;
            clientEinsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;

            for (EinsatzItem i : clientEinsatz.Items) {
                i.Bemerkung = "";
                i.BerichtId = 0;
                i.tempString = "";
            }
        }

        // Both the index and the child list are updated before saving, so the parent save includes
        // the new child and the duplicate guard above sees this client next time.
        einsatz.KlientenIndizes.add(clientId);
        einsatz.ChildEinsaetze.add(clientEinsatz);

        // Teilnehmer-Einsatz und übergeordneten Einsatz speichern
        EinsatzManager einsatzManager = AppServices.kostentraegerFilter;
        // The child is saved before the parent that references it.
        einsatzManager.saveEinsatzWithSplit(clientEinsatz, false);
        einsatzManager.saveEinsatzWithSplit(einsatz, false);

        // Ad-hoc group offer Einsätze get no participation report entry.
        if (!einsatz.isAdhocGruppenAngebotEinsatz()) {
            // Teilnahme als Bericht vermerken
            for (EinsatzItem item : clientEinsatz.Items) {
                if (CategoryFilter.isTeilnahmeMassnahme(item.getMassnahmeId())) {
                    MobileEntityDao.addReportZusatz(clientEinsatz, item, context.getString(R.string.gruppen_angebot_teilnahme));
                    // The child is saved again after each matching item, so several participation
                    // items lead to several saves.
                    einsatzManager.saveEinsatzWithSplit(clientEinsatz, false);
                }
            }
        }
    }

    /**
     * Stores an add-on for the Einsatz and returns the Einsatz on success or null on failure.
     * Types flagged by isPdSpezial either reuse an equal existing add-on that is not yet ready, or
     * get a new one whose RefId points to the owning Einsatz, possibly a fresh ad-hoc one. Other
     * types update the last equal add-on or create one. An equal PD add-on that is already ready
     * is left untouched and the call yields null.
     */
    public static Einsatz saveZusatz(Einsatz einsatz, EinsatzZusatz zusatz, Integer clientId, boolean checkExists) {
        if (EinsatzZusatzTyp.isPdSpezial(zusatz.Typ)) {
            List<EinsatzZusatz> zusaetze = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatz.Typ));
            EinsatzZusatz tmp = null;

            // With checkExists false no lookup happens and a new add-on is always created.
            if (checkExists) {
                for (EinsatzZusatz z : zusaetze) {
                    if (z.equals(zusatz)) {
                        tmp = z;
                        break;
                    }
                }
            }

            if (tmp == null) {
                Integer einsatzId = null;

                // For an add-on that was saved before, the owning Einsatz is found through its
                // item's EinsatzId.
                if (!zusatz.isNew()) {
                    EinsatzItem item = (EinsatzItem) AppServices.einsatzItemRepository.dao.findById(zusatz.EinsatzItemId);
                    if (item != null)
                        einsatzId = item.EinsatzId;
                }

                if (einsatzId == null) {
                    // Without an owning Einsatz a separate ad-hoc Einsatz is created and saved
                    // first, so RefId below has an existing target.
                    Einsatz zusatzEinsatz = createEinsatzForZusatz(zusatz, clientId, null);
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(zusatzEinsatz, true);
                    einsatzId = zusatzEinsatz.externalId;
                }

                // No value is passed because IntValue1 to IntValue3 are copied from the incoming
                // add-on just below; a null here (None type or refused by addZusatz) leads to the
                // final null return.
                tmp = createZusatz(einsatz, zusatz.Typ, null);

                if (tmp != null) {
                    tmp.RefId = einsatzId;

                    tmp.StringValue1 = zusatz.StringValue1;
                    tmp.StringValue2 = zusatz.StringValue2;
                    tmp.StringValue3 = zusatz.StringValue3;
                    tmp.StringValue4 = zusatz.StringValue4;
                    tmp.StringValue5 = zusatz.StringValue5;
                    tmp.AdditionText1 = zusatz.AdditionText1;
                    tmp.AdditionText2 = zusatz.AdditionText2;
                    tmp.AdditionText3 = zusatz.AdditionText3;
                    tmp.IntValue1 = zusatz.IntValue1;
                    tmp.IntValue2 = zusatz.IntValue2;
                    tmp.IntValue3 = zusatz.IntValue3;

                    MobileEntityDao.saveZusatz(tmp);

                    return einsatz;
                }

            } else {
                // Only an existing add-on that is not ready is updated; a ready one skips this
                // block and the method returns null.
                boolean isFertig = tmp.isReady();

                if (!isFertig) {
                    // Adhoc-Zusätze sowie Zusätze ohne passendes Item eines ambulanten Einsatzes
                    // werden über einen eigenen Einsatz gespeichert
                    boolean isBericht = tmp.isAdhoc();

                    // Ad-hoc add-ons always go to a report Einsatz; a stationary non-ad-hoc one
                    // always stays on this Einsatz. For an ambulant Einsatz it stays only if a
                    // measure or medication item matches its EinsatzItemId; e.g. an item with
                    // externalId 17 and EinsatzItemId 17 keeps isBericht false.
                    if (!isBericht && !einsatz.isStationaerEinsatz()) {
                        isBericht = true;

                        for (EinsatzItem item : einsatz.getItems()) {
                            if ((item.isMassnahme() || item.isMedikament()) && item.externalId.equals(tmp.EinsatzItemId)) {
                                isBericht = false;
                                break;
                            }
                        }
                    }

                    if (isBericht) {
                        Einsatz bericht;

                        // A positive RefId reuses the Einsatz already referenced; a missing, zero
                        // or unresolvable RefId leads to a new ad-hoc Einsatz, which is saved in
                        // either case.
                        if (tmp.RefId != null && tmp.RefId > 0)
                            bericht = AppServices.kostentraegerFilter.findByExtId(tmp.RefId);
                        else
                            bericht = null;

                        if (bericht == null) {
                            bericht = createEinsatzForZusatz(zusatz, clientId, null);
                        }

                        AppServices.kostentraegerFilter.saveEinsatzWithSplit(bericht, true);
                        tmp.RefId = bericht.externalId;

                    } else {
                        tmp.RefId = einsatz.externalId;
                    }

                    tmp.StringValue1 = zusatz.StringValue1;
                    tmp.StringValue2 = zusatz.StringValue2;
                    tmp.StringValue3 = zusatz.StringValue3;
                    tmp.StringValue4 = zusatz.StringValue4;
                    tmp.StringValue5 = zusatz.StringValue5;
                    tmp.AdditionText1 = zusatz.AdditionText1;
                    tmp.AdditionText2 = zusatz.AdditionText2;
                    tmp.AdditionText3 = zusatz.AdditionText3;
                    tmp.IntValue1 = zusatz.IntValue1;
                    tmp.IntValue2 = zusatz.IntValue2;
                    tmp.IntValue3 = zusatz.IntValue3;

                    // Report add-ons are saved through MobileEntityDao; add-ons kept on this
                    // Einsatz are marked modified and saved through the item add-on DAO directly.
                    if (isBericht) {
                        MobileEntityDao.saveZusatz(tmp);
                    } else {
                        tmp.setModified();
                        DaoHolderMain.einsatzItemZusatzDao.save(tmp);
                    }

                    return einsatz;
                }
            }
        } else {
            // Andere Zusatz-Typen: Existierenden gleichen Zusatz aktualisieren, sonst neu anlegen
            List<EinsatzZusatz> zusaetze = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatz.Typ));
            EinsatzZusatz tmp = null;

            // Unlike the PD loop there is no break, so the last equal add-on in the list is the
            // one updated.
            if (checkExists) {
                for (EinsatzZusatz z : zusaetze) {
                    if (z.equals(zusatz)) {
                        tmp = z;
                    }
                }
            }

            // A new add-on gets IntValue1 from the incoming one, which createZusatz keeps only for
            // Vitalwert and Bilanzierung.
            if (tmp == null)
                tmp = createZusatz(einsatz, zusatz.Typ, zusatz.IntValue1);

            if (tmp != null) {

                // RefId is taken from the incoming add-on for both reused and new records.
                tmp.RefId = zusatz.RefId;

                // Zusatz speichern
                DaoHolderMain.einsatzItemZusatzDao.save(tmp);

                // Erfolgreich hinzugefügt -> Einsatz zurückgeben
                return einsatz;
            }
        }

        // Etwas ist schiefgelaufen, deshalb kein Objekt zurückgeben
        return null;
    }

    /**
     * Creates or updates the care report of parentEinsatz, saves it and links it to the Einsatz.
     * An existing report keeps its date; datum, or the current time when null, applies only to a
     * new one. Text, importance, HDZ, categories and system time are overwritten on every call.
     */
    public static void saveBericht(
            Einsatz parentEinsatz,
            String eintrag,
            Integer wichtig,
            MyDateTime datum,
            String hdz,
            List<Integer> kategorien) {
        Pflegebericht bericht = parentEinsatz.Bericht;

        if (bericht == null) {
            bericht = new Pflegebericht();
            bericht.ModFlag = 2;
            bericht.KlientId = parentEinsatz.KlientId;

            if (datum == null)
                datum = MyDateTime.getCurrentDateTime();

            bericht.Datum = datum;
        }

        bericht.HDZ = hdz;
        bericht.Wichtig = wichtig;
        bericht.Eintrag = eintrag;
        bericht.Kategorien = new MyArrayList<>(kategorien);
        bericht.Systemzeit.setDateTime(MyDateTime.getCurrentDateTime());

        // The report is saved first, and BerichtId is then taken from externalId after that save.
        AppServices.gruppenFilter.saveWithReferences(bericht, false);
        parentEinsatz.Bericht = bericht;
        parentEinsatz.BerichtId = bericht.externalId;

        // For a group participant Einsatz every item gets the report text and id; these item
        // changes are only made in memory here and are not saved by this method.
        if (parentEinsatz.isGruppenAngebotTeilnehmerEinsatz()) {
            // Bericht auf alle Items übertragen
            for (EinsatzItem item : parentEinsatz.getItems()) {
                item.Bemerkung = bericht.Eintrag;
                item.BerichtId = bericht.externalId;
            }
        }
    }

    /**
     * Prüft, ob der Zusatz hinzugefügt werden kann
     *
     * @param newZusatz Neuer Zusatz
     * @param zusaetze  Liste mit existierenden Zusaetzen, zu denen der neue Zusatz hinzugefügt wird
     * @return True: Zusatz konnte hinzugefügt werden, false: Zusatz konnte nicht hinzugefügt werden
     */
    public static boolean canAddZusatz(EinsatzZusatz newZusatz, List<EinsatzZusatz> zusaetze) {
        // Checks whether a type is enabled through its module flag and, if so, whether an equal
        // add-on already exists. On success the add-on is appended to the passed list, so the
        // caller's list is changed. Dateiablage also needs a template loadable for IntValue1, and
        // ZusatzProtokoll a current version id for it. CRMKontakt and Spritzschema are always
        // allowed but still pass the duplicate check; unknown types are refused.
        boolean ret;

        if (newZusatz.Typ == EinsatzZusatzTyp.Sign.typeId) {
            ret = AppContext.signaturesModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Pflegevisite.typeId) {
            ret = AppContext.nursingInspectionsModule.isFlagSet();
        } else if (EinsatzZusatzTyp.isVitalwert(newZusatz.Typ)) {
            ret = AppContext.vitalSignsModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Wunddaten.typeId) {
            ret = AppContext.woundOptionsModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Assessment.typeId) {
            ret = AppContext.assessmentsModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Formulare.typeId) {
            ret = AppContext.formsModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Schmerzprotokoll.typeId) {
            ret = AppContext.painProtocolModule.isFlagSet();
        } else if (EinsatzZusatzTyp.isBilanzierung(newZusatz.Typ)) {
            ret = AppContext.balanceSheetModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
            ret = AppContext.nutritionModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Hygiene.typeId) {
            ret = AppContext.hygieneModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.CreateFolgeaktion.typeId) {
            // CreateFolgeaktion returns at once: it skips the duplicate check and is not appended
            // to the list.
            return true;
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Bericht.typeId) {
            ret = AppContext.careReportModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Lagerung.typeId) {
            ret = AppContext.movementPlanModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Toilettentraining.typeId) {
            ret = AppContext.incontinenceModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Dateiablage.typeId) {
            ret = AppContext.fileStorageModule.isFlagSet() && DaoHolderDateiablage.dateiablageVorlage.loadVorlage(newZusatz.IntValue1, true) != null;
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId) {
            ret = AppContext.restraintLogModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.ZusatzProtokoll.typeId) {
            ret = AppContext.extraLogModule.isFlagSet() && EntityDao.findCurrentVersionId(newZusatz.IntValue1) != null;
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Biographie.typeId) {
            ret = AppContext.biographyModule.isFlagSet();
        } else if (newZusatz.Typ == EinsatzZusatzTyp.CRMKontakt.typeId) {
            ret = true;
        } else if (newZusatz.Typ == EinsatzZusatzTyp.Spritzschema.typeId) {
            ret = true;
        } else {
            ret = false;
        }

        // Duplicates are found with equals, so an equal add-on already present makes the call
        // return false and leaves the list unchanged.
        if (ret) {
            // Prüfen, ob diese Zusatzinformationen schon existieren
            for (EinsatzZusatz z : zusaetze) {
                if (z.equals(newZusatz))
                    return false;
            }

            zusaetze.add(newZusatz);
            return true;
        }

        return false;
    }

    /**
     * Builds an unsaved measure item marked done, with quantity 1, no planning link and the
     * Einsatz's GruppierungsId as group offer. A null standard leaves RefId and both durations
     * unset; otherwise planned and actual duration both take the standard's Zeitwert.
     */
    public static EinsatzItem createItem(Einsatz einsatz, Standard standard, Integer komplexId) {
        EinsatzItem item = new EinsatzItem();
        item.Anzahl = 1;
        item.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
        item.RefGruppenAngebotId = einsatz.GruppierungsId;
        item.RefPlanungId = null;
        item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
        item.ModFlag = 2;
        item.RefKomplexId = komplexId;

        if (standard != null) {
            item.RefId = standard.externalId;
            item.SollDauer = standard.Zeitwert;
            item.IstDauer = standard.Zeitwert;
        }

        return item;
    }

    /**
     * Erzeugt einen durchgeführten Adhoc-Einsatz für den Zusatz und übernimmt dessen Werte
     *
     * @param zusatz     Zusatz
     * @param clientId   Relevante Klienten-Id
     * @param sortDate   Datum (optional, sonst aktuelle Zeit)
     * @return Einsatz
     */
    public static Einsatz createEinsatzForZusatz(EinsatzZusatz zusatz, Integer clientId, MyDateTime sortDate) {

        // Creates an ad-hoc Einsatz marked done for the client and copies the incoming add-on's
        // values onto the add-on that createAdhocEinsatz placed on it. The Einsatz itself is not
        // saved here; saveZusatz saves it right after each call, while the copied add-on is saved
        // here already.
        if (sortDate == null)
            sortDate = MyDateTime.getCurrentDateTime();

        Einsatz einsatz = MobileEntityDao.createAdhocEinsatz(clientId, sortDate, EinsatzZusatzTyp.getById(zusatz.Typ));
        einsatz.MitUhrzeit = true;
        einsatz.KlientId = clientId;
        // SortTime comes from the Datum of the created Einsatz; the time slot is looked up from
        // SortTime and ZeitraumPD from that slot, so these three steps must stay in this order.
        einsatz.SortTime = einsatz.Datum;
        einsatz.ZeitraumNG = AppServices.ownerFilter.findTimeSlot(einsatz.SortTime).externalId;
        einsatz.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(einsatz.ZeitraumNG);

        // Relies on createAdhocEinsatz producing at least one item.
        einsatz.Items.getFirst().Status = EinsatzStatus.DURCHGEFUEHRT.Id;
        einsatz.setHDZ();
        einsatz.setModified();
        einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;

        // Only the first add-on of the matching type receives the values; if there is none,
        // nothing is copied or saved.
        EinsatzZusatz newZusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatz.Typ)).getFirst();

        if (newZusatz != null) {
            newZusatz.RefId = einsatz.externalId;
            newZusatz.StringValue1 = zusatz.StringValue1;
            newZusatz.StringValue2 = zusatz.StringValue2;
            newZusatz.StringValue3 = zusatz.StringValue3;
            newZusatz.StringValue4 = zusatz.StringValue4;
            newZusatz.StringValue5 = zusatz.StringValue5;
            newZusatz.IntValue1 = zusatz.IntValue1;
            newZusatz.IntValue2 = zusatz.IntValue2;
            newZusatz.AdditionText1 = zusatz.AdditionText1;
            newZusatz.AdditionText2 = zusatz.AdditionText2;
            newZusatz.AdditionText3 = zusatz.AdditionText3;
            newZusatz.setModified();
            DaoHolderMain.einsatzItemZusatzDao.save(newZusatz);
        }

        return einsatz;
    }

    /**
     * Updates participant items after a group selection. For an optional complex it loads the
     * planning infos of all participants in one query and rebuilds each participant's measure
     * items from standardIdList through addMassnahmeItems. Otherwise it sets every item of every
     * participant to done or planned and saves it. Selected clients get done, others planned; e.g.
     * selection [5] with participants 5 and 7 marks 5 done and 7 planned.
     */
    public static void updateItemStatus(Einsatz klientEinsatz, List<Integer> standardIdList, List<Integer> selectedKlientList) {
        boolean isOptionalKomplex = klientEinsatz.isOptionalKomplex;
        EinsatzItem item;
        EinsatzStatus status;
        boolean isSelected = false;

        if (isOptionalKomplex) {
            if (!klientEinsatz.ChildEinsaetze.isEmpty()) {
                Einsatz teilnehmerEinsatz = klientEinsatz.ChildEinsaetze.get(0);

                if (!teilnehmerEinsatz.getItems().isEmpty()) {
                    // Planning id and complex id are read from the first item of the first
                    // participant and used for all participants.
                    Integer gruppenAngebotId = teilnehmerEinsatz.getItems().get(0).RefPlanungId;
                    Integer komplexId = teilnehmerEinsatz.getItems().get(0).RefKomplexId;
                    BaseDao repository = AppServices.treeSecond;

                    Map<Integer, List<PlanungMassnahme>> massnahmeInfoMap = null;
                    PlanungMassnahme info = (PlanungMassnahme) repository.findByExtIdString(gruppenAngebotId);

                    if (info != null) {
                        // Nur die relevanten Klienten / Massnahmen laden
                        List<Integer> allKlientIds = klientEinsatz.KlientenIndizes;
                        Integer massnahmeGruppeId = info.PlanungMassnahmeGruppeId;

                        ArrayList<String> filterList = new ArrayList<>();
                        // Client and standard ids are inlined into the IN lists while complexId
                        // and group id are bound; e.g. clients 3,4, complex 9, group 2, standards
                        // 11,12 give "COL_KlientId IN (3,4) AND KomplexId=? AND
                        // PlanungMassnahmeGruppeId=? AND StandardId IN (11,12)" with arguments "9"
                        // and "2".
                        StringBuilder filter = new StringBuilder("COL_KlientId IN (");
                        filter.append(TextFormatUtils.joinIntegerList(",", allKlientIds));
                        filter.append(") AND KomplexId=?");
                        filterList.add("" + komplexId);

                        if (massnahmeGruppeId != null) {
                            filter.append(" AND PlanungMassnahmeGruppeId=?");
                            filterList.add("" + massnahmeGruppeId);
                        }

                        filter.append(" AND StandardId IN (");
                        filter.append(TextFormatUtils.joinIntegerList(",", standardIdList));
                        filter.append(")");

                        String[] args = filterList.toArray(new String[filterList.size()]);

                        // The rows are grouped by KlientId, so each participant later looks up
                        // only its own planning infos.
                        massnahmeInfoMap = (Map<Integer, List<PlanungMassnahme>>) repository.queryRaw(filter.toString(), args)
                                .stream()
                                .collect(
                                        Collectors.groupingBy(massnahme -> ((PlanungMassnahme) massnahme).KlientId)
                                );
                    }

                    for (Einsatz teilnehmer : klientEinsatz.ChildEinsaetze) {
                        List<PlanungMassnahme> infoList = null;

                        if (massnahmeInfoMap!= null) {
                            infoList = massnahmeInfoMap.get(teilnehmer.KlientId);
                        }

                        // Without a selection the status is null, so addMassnahmeItems keeps the
                        // status of each participant's first existing item.
                        if (selectedKlientList != null)
                            status = selectedKlientList.contains(teilnehmer.KlientId) ? EinsatzStatus.DURCHGEFUEHRT : EinsatzStatus.GEPLANT;
                        else
                            status = null;

                        // Each standard id is resolved to its Standard again for every
                        // participant.
                        List<Standard> selected = standardIdList.stream().map(standardId -> (Standard) AppServices.dateiGroupFilter.dao.findById(standardId)).collect(Collectors.toList());
                        addMassnahmeItems(teilnehmer, selected, infoList, komplexId, status);
                    }
                }
            }
        } else {
            // Für jeden Teilnehmer den Status der Items setzen
            for (Einsatz teilnehmer : klientEinsatz.ChildEinsaetze) {
                int index;
                int teilnehmerStatus;

                List<EinsatzItem> items = teilnehmer.getItems();
                teilnehmerStatus = EinsatzStatus.UNBEKANNT.Id;

                // Without a selection the first item's status decides, so a participant without
                // items would fail at get(0) on this path.
                if (selectedKlientList != null) {
                    isSelected = selectedKlientList.contains(teilnehmer.KlientId);
                } else {
                    // Ohne Klienten-Auswahl gilt der Status des ersten Items
                    teilnehmerStatus = items.get(0).Status;
                }

                for (index = 0; index < items.size(); index++) {
                    item = items.get(index);

                    boolean updateStatus = false;

                    // Items are set from standardIdList only for selected clients, or without a
                    // selection when the first item is done; e.g. first item done, list [11],
                    // items 11 and 12 give 11 done and 12 planned.
                    if ((selectedKlientList == null && teilnehmerStatus == EinsatzStatus.DURCHGEFUEHRT.Id) ||
                            (selectedKlientList != null && isSelected)) {
                        updateStatus = true;
                    }

                    if (updateStatus) {
                        if (standardIdList.contains(item.RefId)) {
                            item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                        } else {
                            item.Status = EinsatzStatus.GEPLANT.Id;
                        }
                    } else {
                        // Unselected participants have all their items set back to planned.
                        item.Status = EinsatzStatus.GEPLANT.Id;
                    }

                    // Every item is marked modified and saved, even when its status did not
                    // change.
                    item.setModified();
                    AppServices.einsatzItemRepository.saveEinsatzItem(item, true);
                }
            }
        }
    }
}
