/*
 * Reacts to speech assistant results on behalf of one screen or manager: kind picks the target
 * type, and onResult casts target to it and branches on the result's concrete class. Most list
 * screens just restore or reload their list for matching results and return false on every path.
 * An editable EinsatzDetails stores results for a client whose overlay is shown as add-ons or a
 * report on its current Einsatz, persists it, refreshes the screen and then returns true, except
 * on the vital sign path. Kind 14 hands the result to SpeechAssistantManager.dispatchResult and
 * returns its answer.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.speechAssistant.DeepLinkDestination;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBericht;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantBilanzierung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantDeepLink;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantEinsatz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantErnaehrung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantFixierung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantHygiene;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantInkontinenz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantLagerung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantMerkmal;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantNotiz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantObserver;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantResult;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantSchmerz;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVerlegung;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVitalwert;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantVitalwertMedigabe;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.bericht.Uebergabebuch;
import de.peltevia.vivendimobil.gui.bewegungsplan.KlientBewegungsplan;
import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.ernaehrung.KlientErnaehrung;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil.gui.hygiene.KlientHygiene;
import de.peltevia.vivendimobil.gui.merkmal.KlientMerkmale;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.KlientSchmerzProtokolle;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;

/**
 * Kind and target must agree. Kinds 0 to 13 expect ChooseKlient, EinsatzDetails, KlientBerichte,
 * KlientBewegungsplan, KlientBilanzierungen, KlientErnaehrung, KlientFixierung, KlientHygiene,
 * KlientMassnahmeListe, KlientMerkmale, KlientNotizen, KlientSchmerzProtokolle, KlientVitalwerte
 * and MainFrmDashboard, in that order. 14 expects a SpeechAssistantManager and any other value an
 * Uebergabebuch; a mismatch shows up only in onResult as a ClassCastException.
 */
public final class SpeechAssistantResultObserver implements SpeechAssistantObserver {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; nothing is checked here, so a wrong pairing fails at the
     * casts in onResult.
     */
    public SpeechAssistantResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true only from EinsatzDetails branches that stored an add-on or report, or whatever
     * dispatchResult returns for kind 14; every other path returns false after at most one UI
     * refresh call.
     */
    @Override
    public final boolean onResult(SpeechAssistantResult speechAssistantResult) {
        switch (this.kind) {
            case 0:
                ChooseKlient chooseKlient = (ChooseKlient) this.target;
                int chooseKlientState = ChooseKlient.DEFAULT_STATE;
                // The client chooser reloads its list for any note, and for a deep link only when
                // it adds or removes a favorite; other deep link destinations and result types are
                // ignored.
                if (speechAssistantResult instanceof SpeechAssistantNotiz) {
                    chooseKlient.onResumeList();
                } else if ((speechAssistantResult instanceof SpeechAssistantDeepLink) && (((SpeechAssistantDeepLink) speechAssistantResult).dest() == DeepLinkDestination.REMOVE_FAVORIT || ((SpeechAssistantDeepLink) speechAssistantResult).dest() == DeepLinkDestination.SET_FAVORIT)) {
                    chooseKlient.onResumeList();
                }
                return false;
            // The Einsatz details screen is the only target here that writes data; every branch
            // first checks the result's client with isKlientOverlayShown.
            case 1:
                EinsatzDetails einsatzDetails = (EinsatzDetails) this.target;
                int einsatzDetailsState = EinsatzDetails.NO_VALUE;
                boolean isDaldaro = false;
                // A read-only Einsatz ignores every result and falls through to the final return
                // false.
                if (!einsatzDetails.isReadOnly()) {
                    // Vital sign path: builds a Vitalwert add-on that carries the value's Typ in
                    // IntValue1 and refers to it by externalId. It never returns true, even after
                    // a successful save, because control reaches the return false after the if
                    // chain.
                    if (speechAssistantResult instanceof SpeechAssistantVitalwert) {
                        Vitalwert vitalwert = ((SpeechAssistantVitalwert) speechAssistantResult).vitalwert();
                        // The vital value's own KlientId is used both for the overlay check and
                        // for saveZusatz, so a result for another client leaves the Einsatz
                        // untouched.
                        if (einsatzDetails.isKlientOverlayShown(((SpeechAssistantVitalwert) speechAssistantResult).vitalwert().KlientId)) {
                            EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                            einsatzZusatz.Typ = EinsatzZusatzTyp.Vitalwert.typeId;
                            einsatzZusatz.IntValue1 = vitalwert.Typ;
                            einsatzZusatz.RefId = vitalwert.externalId;
                            Einsatz einsatz = einsatzDetails.getEinsatz();
                            int klientId = vitalwert.KlientId;
                            // isDaldaro starts false and becomes true only for the DALDARO
                            // assistant type; any other type saves with false.
                            if (((SpeechAssistantVitalwert) speechAssistantResult).speechAssistantType() == SpeechAssistantType.DALDARO) {
                                isDaldaro = true;
                            }
                            // A null return from saveZusatz skips both the amount recalculation
                            // and refreshEinsatzState.
                            if (EinsatzZusatzService.saveZusatz(einsatz, einsatzZusatz, klientId, isDaldaro) != null) {
                                // The items tab fragment may be absent. When it exists, vital sign
                                // amounts are recomputed from that fragment's own Einsatz items
                                // and add-ons over its ZeitraumPD before the screen state is
                                // refreshed.
                                EinsatzItemsFragment einsatzItemsFragment = einsatzDetails.fragmentAdapter.getFragmentAs(einsatzDetails.tabItems, EinsatzItemsFragment.class);
                                if (einsatzItemsFragment != null) {
                                    Einsatz fragmentEinsatz = einsatzItemsFragment.getEinsatz();
                                    MobileEntityDao databaseHelper = AppServices.einsatzItemRepository;
                                    MyArrayList<EinsatzItem> items = fragmentEinsatz.getItems();
                                    MyArrayList<EinsatzZusatz> addOns = fragmentEinsatz.getAddOns();
                                    int zeitraum = fragmentEinsatz.ZeitraumPD;
                                    databaseHelper.getClass();
                                    MobileEntityDao.updateVitalwertAmounts(zeitraum, items, addOns);
                                }
                                einsatzDetails.refreshEinsatzState();
                            }
                        }
                    } else if (speechAssistantResult instanceof SpeechAssistantBilanzierung) {
                        // Fluid balance, positioning and nutrition results follow one pattern.
                        // Skip unless the overlay for the result's klientId is shown, store the
                        // add-on the result already carries, and on success persist the returned
                        // Einsatz before refreshing.
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantBilanzierung) speechAssistantResult).klientId())) {
                            return false;
                        }
                        // The client id passed on is the Einsatz's own KlientId. The daldaro flag
                        // comes from the result's assistant type.
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), ((SpeechAssistantBilanzierung) speechAssistantResult).einsatzZusatz(), einsatzDetails.getEinsatz().KlientId, ((SpeechAssistantBilanzierung) speechAssistantResult).speechAssistantType() == SpeechAssistantType.DALDARO);
                        // Null from saveZusatz means nothing is persisted or refreshed, and the
                        // result is reported as not handled.
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        // The Einsatz returned by saveZusatz is what gets persisted. The refresh
                        // runs only after this save, so the screen reflects the stored state.
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantLagerung) {
                        // Same steps as the balance branch above, for a positioning result.
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantLagerung) speechAssistantResult).klientId())) {
                            return false;
                        }
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), ((SpeechAssistantLagerung) speechAssistantResult).einsatzZusatz(), einsatzDetails.getEinsatz().KlientId, ((SpeechAssistantLagerung) speechAssistantResult).speechAssistantType() == SpeechAssistantType.DALDARO);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantErnaehrung) {
                        // Same steps again, for a nutrition result.
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantErnaehrung) speechAssistantResult).klientId())) {
                            return false;
                        }
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), ((SpeechAssistantErnaehrung) speechAssistantResult).einsatzZusatz(), einsatzDetails.getEinsatz().KlientId, ((SpeechAssistantErnaehrung) speechAssistantResult).speechAssistantType() == SpeechAssistantType.DALDARO);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantBericht) {
                        // Reports are taken only from the DALDARO assistant. Other types, and
                        // reports for a client whose overlay is not shown, return false without
                        // any change.
                        if (((SpeechAssistantBericht) speechAssistantResult).speechAssistantType() != SpeechAssistantType.DALDARO || !einsatzDetails.isKlientOverlayShown(((SpeechAssistantBericht) speechAssistantResult).klientId())) {
                            return false;
                        }
                        // Both Boolean flags are unboxed, so neither may be null. The Ids are
                        // combined with bitwise OR: Schicht true and Notfallblatt false gives
                        // Schichtuebergabe.Id | 0, which is just that Id. Both true gives the two
                        // Ids ORed together, and both false gives 0.
                        int wichtigFuer = (((SpeechAssistantBericht) speechAssistantResult).fuerSchicht().booleanValue() ? KategorieWichtigFuer.Schichtuebergabe.Id : 0) | (((SpeechAssistantBericht) speechAssistantResult).fuerNotfallblatt().booleanValue() ? KategorieWichtigFuer.Notfallblatt.Id : 0);
                        // saveBericht works on the details' own Einsatz and its return value is
                        // not used. The entry text, the combined flags, the date, the categories
                        // and the Handzeichen held by appStateStore are passed to it.
                        EinsatzZusatzService.saveBericht(einsatzDetails.getEinsatz(), ((SpeechAssistantBericht) speechAssistantResult).eintrag(), wichtigFuer, ((SpeechAssistantBericht) speechAssistantResult).datum(), AppServices.appStateStore.getHandzeichen(), ((SpeechAssistantBericht) speechAssistantResult).kategorien());
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        Einsatz einsatz = einsatzDetails.getEinsatz();
                        einsatzRepository.getClass();
                        // Because saveBericht's result is ignored, the Einsatz read back from
                        // einsatzDetails is the one persisted.
                        einsatzRepository.saveEinsatzWithSplit(einsatz, false);
                        // The report tab is refilled only when its fragment exists and the Einsatz
                        // now has a Bericht; in that case the details screen is first flagged as
                        // modified.
                        EinsatzBerichtFragment einsatzBerichtFragment = einsatzDetails.fragmentAdapter.getFragmentAs(einsatzDetails.tabBericht, EinsatzBerichtFragment.class);
                        if (einsatzBerichtFragment != null && einsatzDetails.getEinsatz().Bericht != null) {
                            einsatzDetails.setModified(true);
                            einsatzBerichtFragment.fillFromPflegebericht(einsatzDetails.getEinsatz().Bericht);
                        }
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantFixierung) {
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantFixierung) speechAssistantResult).fixierung().KlientId)) {
                            return false;
                        }
                        // Restraint, hygiene, continence and pain results carry a record rather
                        // than a ready add-on. A new add-on of the matching EinsatzZusatzTyp is
                        // built that points at the record's externalId, and the record's KlientId
                        // serves both the overlay check and saveZusatz.
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                        einsatzZusatz.Typ = EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId;
                        einsatzZusatz.RefId = ((SpeechAssistantFixierung) speechAssistantResult).fixierung().externalId;
                        // For this result type and the three below, the daldaro flag is always true,
                        // whatever the result's assistant type.
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), einsatzZusatz, ((SpeechAssistantFixierung) speechAssistantResult).fixierung().KlientId, true);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantHygiene) {
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantHygiene) speechAssistantResult).hygiene().KlientId)) {
                            return false;
                        }
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                        einsatzZusatz.Typ = EinsatzZusatzTyp.Hygiene.typeId;
                        einsatzZusatz.RefId = ((SpeechAssistantHygiene) speechAssistantResult).hygiene().externalId;
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), einsatzZusatz, ((SpeechAssistantHygiene) speechAssistantResult).hygiene().KlientId, true);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else if (speechAssistantResult instanceof SpeechAssistantInkontinenz) {
                        if (!einsatzDetails.isKlientOverlayShown(((SpeechAssistantInkontinenz) speechAssistantResult).inkontinenz().KlientId)) {
                            return false;
                        }
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                        // Continence records are stored under the Toilettentraining add-on type.
                        einsatzZusatz.Typ = EinsatzZusatzTyp.Toilettentraining.typeId;
                        einsatzZusatz.RefId = ((SpeechAssistantInkontinenz) speechAssistantResult).inkontinenz().externalId;
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), einsatzZusatz, ((SpeechAssistantInkontinenz) speechAssistantResult).inkontinenz().KlientId, true);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    } else {
                        // Catch-all branch: any result type not matched above, and a pain result
                        // for a client whose overlay is hidden, return false here without changes.
                        if (!(speechAssistantResult instanceof SpeechAssistantSchmerz) || !einsatzDetails.isKlientOverlayShown(((SpeechAssistantSchmerz) speechAssistantResult).schmerz().KlientId)) {
                            return false;
                        }
                        EinsatzZusatz einsatzZusatz = new EinsatzZusatz();
                        einsatzZusatz.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId;
                        einsatzZusatz.RefId = ((SpeechAssistantSchmerz) speechAssistantResult).schmerz().externalId;
                        Einsatz updated = EinsatzZusatzService.saveZusatz(einsatzDetails.getEinsatz(), einsatzZusatz, ((SpeechAssistantSchmerz) speechAssistantResult).schmerz().KlientId, true);
                        if (updated == null) {
                            return false;
                        }
                        EinsatzManager einsatzRepository = AppServices.einsatzRepository;
                        einsatzRepository.getClass();
                        einsatzRepository.saveEinsatzWithSplit(updated, false);
                        einsatzDetails.refreshEinsatzState();
                        return true;
                    }
                }
                // Reached for a read-only Einsatz and by every vital sign result, whether or not
                // its save succeeded.
                return false;
            case 2:
                // The report, positioning, balance, nutrition, restraint, hygiene, pain and vital
                // sign lists restore their list state for a result of their own kind or for any
                // SpeechAssistantEinsatz.
                KlientBerichte klientBerichte = (KlientBerichte) this.target;
                int berichteIndex = KlientBerichte.DEFAULT_ID;
                if ((speechAssistantResult instanceof SpeechAssistantBericht) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientBerichte.restoreListState();
                }
                return false;
            case 3:
                KlientBewegungsplan klientBewegungsplan = (KlientBewegungsplan) this.target;
                int bewegungsplanIndex = KlientBewegungsplan.DEFAULT_INDEX;
                if ((speechAssistantResult instanceof SpeechAssistantLagerung) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientBewegungsplan.restoreListState();
                }
                return false;
            case 4:
                KlientBilanzierungen klientBilanzierungen = (KlientBilanzierungen) this.target;
                int bilanzierungenMode = KlientBilanzierungen.DEFAULT_MODE;
                if ((speechAssistantResult instanceof SpeechAssistantBilanzierung) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientBilanzierungen.restoreListState();
                }
                return false;
            case 5:
                KlientErnaehrung klientErnaehrung = (KlientErnaehrung) this.target;
                int ernaehrungCode = KlientErnaehrung.DEFAULT_MODE;
                if ((speechAssistantResult instanceof SpeechAssistantErnaehrung) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientErnaehrung.restoreListState();
                }
                return false;
            case 6:
                KlientFixierung klientFixierung = (KlientFixierung) this.target;
                int fixierungValue = KlientFixierung.DEFAULT_VALUE;
                if ((speechAssistantResult instanceof SpeechAssistantFixierung) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientFixierung.restoreListState();
                }
                return false;
            case 7:
                KlientHygiene klientHygiene = (KlientHygiene) this.target;
                int hygieneId = KlientHygiene.DEFAULT_ID;
                if ((speechAssistantResult instanceof SpeechAssistantHygiene) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientHygiene.restoreListState();
                }
                return false;
            case 8:
                KlientMassnahmeListe klientMassnahmeListe = (KlientMassnahmeListe) this.target;
                int massnahmeListeZero = KlientMassnahmeListe.ZERO;
                // The measures list reloads only for a whole Einsatz result, and does so through
                // onResumeList rather than restoreListState.
                if (speechAssistantResult instanceof SpeechAssistantEinsatz) {
                    klientMassnahmeListe.onResumeList();
                }
                return false;
            case 9:
                KlientMerkmale klientMerkmale = (KlientMerkmale) this.target;
                int merkmaleIndex = KlientMerkmale.DEFAULT_INDEX;
                // Traits here, like notes below, react only to their own result type and not to a
                // SpeechAssistantEinsatz.
                if (speechAssistantResult instanceof SpeechAssistantMerkmal) {
                    klientMerkmale.restoreListState();
                }
                return false;
            case 10:
                KlientNotizen klientNotizen = (KlientNotizen) this.target;
                int notizenValue = KlientNotizen.DEFAULT_VALUE;
                if (speechAssistantResult instanceof SpeechAssistantNotiz) {
                    klientNotizen.restoreListState();
                }
                return false;
            case 11:
                KlientSchmerzProtokolle klientSchmerzProtokolle = (KlientSchmerzProtokolle) this.target;
                int schmerzProtokolleMode = KlientSchmerzProtokolle.defaultMode;
                if ((speechAssistantResult instanceof SpeechAssistantSchmerz) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    klientSchmerzProtokolle.restoreListState();
                }
                return false;
            case 12:
                KlientVitalwerte klientVitalwerte = (KlientVitalwerte) this.target;
                int vitalwerteIndex = KlientVitalwerte.DEFAULT_INDEX;
                // Vital signs also restore for a medication result that carries a vital value.
                if ((speechAssistantResult instanceof SpeechAssistantEinsatz) || (speechAssistantResult instanceof SpeechAssistantVitalwert) || (speechAssistantResult instanceof SpeechAssistantVitalwertMedigabe)) {
                    klientVitalwerte.restoreListState();
                }
                return false;
            case 13:
                MainFrmDashboard mainFrmDashboard = (MainFrmDashboard) this.target;
                int dashboardIndex = MainFrmDashboard.INITIAL_VALUE;
                // The dashboard mirrors the client chooser for favorite deep links; other deep
                // link destinations do nothing.
                if (speechAssistantResult instanceof SpeechAssistantDeepLink) {
                    if (((SpeechAssistantDeepLink) speechAssistantResult).dest() == DeepLinkDestination.REMOVE_FAVORIT || ((SpeechAssistantDeepLink) speechAssistantResult).dest() == DeepLinkDestination.SET_FAVORIT) {
                        mainFrmDashboard.onResumeList();
                    }
                } else if (speechAssistantResult instanceof SpeechAssistantLagerung) {
                    // Each single-record result refreshes only the dashboard item of its client,
                    // with the id read from the result or from its record.
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantLagerung) speechAssistantResult).klientId());
                } else if (speechAssistantResult instanceof SpeechAssistantBilanzierung) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantBilanzierung) speechAssistantResult).klientId());
                } else if (speechAssistantResult instanceof SpeechAssistantHygiene) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantHygiene) speechAssistantResult).hygiene().KlientId);
                } else if (speechAssistantResult instanceof SpeechAssistantSchmerz) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantSchmerz) speechAssistantResult).schmerz().KlientId);
                } else if (speechAssistantResult instanceof SpeechAssistantFixierung) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantFixierung) speechAssistantResult).fixierung().KlientId);
                } else if (speechAssistantResult instanceof SpeechAssistantNotiz) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantNotiz) speechAssistantResult).klientId());
                } else if (speechAssistantResult instanceof SpeechAssistantVerlegung) {
                    mainFrmDashboard.refreshKlientItem(((SpeechAssistantVerlegung) speechAssistantResult).verlegung().KlientId);
                } else if (speechAssistantResult instanceof SpeechAssistantEinsatz) {
                    // For a whole Einsatz, add-ons are scanned in order, and the first one of a
                    // listed type triggers one refresh before returning. Example: add-ons typed
                    // Vitalwert, Hygiene, Lagerung; index 0 does not match, index 1 matches, the
                    // item is refreshed once and the loop ends. With no add-ons, or only unlisted
                    // types such as Toilettentraining, nothing is refreshed.
                    MyArrayList<EinsatzZusatz> addOns = ((SpeechAssistantEinsatz) speechAssistantResult).einsatz().getAddOns();
                    int size = addOns.size();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            int typ = addOns.get(index).Typ;
                            // Only add-ons shown on the dashboard trigger a refresh of the client's item
                            if (typ == EinsatzZusatzTyp.Lagerung.typeId || typ == EinsatzZusatzTyp.Bilanzierung.typeId || typ == EinsatzZusatzTyp.Hygiene.typeId || typ == EinsatzZusatzTyp.Schmerzprotokoll.typeId || typ == EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId) {
                                // The client id comes from the Einsatz itself, not from the
                                // matching add-on.
                                mainFrmDashboard.refreshKlientItem(((SpeechAssistantEinsatz) speechAssistantResult).einsatz().KlientId);
                                return false;
                            } else {
                                index++;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return false;
            case 14:
                // This is the only kind whose return value is decided elsewhere; the manager's
                // answer is passed back unchanged.
                return SpeechAssistantManager.dispatchResult((SpeechAssistantManager) this.target, speechAssistantResult);
            default:
                // Any kind outside 0 to 14 lands here, so target must be an Uebergabebuch.
                Uebergabebuch uebergabebuch = (Uebergabebuch) this.target;
                int uebergabebuchIndex = Uebergabebuch.DEFAULT_INDEX;
                // The handover book redraws its report adapter for report or Einsatz results
                // instead of restoring list state.
                if ((speechAssistantResult instanceof SpeechAssistantBericht) || (speechAssistantResult instanceof SpeechAssistantEinsatz)) {
                    uebergabebuch.berichtAdapter.notifyDataSetChanged();
                }
                return false;
        }
    }
}
