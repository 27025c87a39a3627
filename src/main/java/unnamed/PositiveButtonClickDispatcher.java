/*
 * Routes the confirm button of a date picker to the screen that opened it: the held target is cast
 * to the screen type chosen by the integer given at construction, and that screen reacts. The
 * selection argument is never read; cases that need the date read it back from the screen's own
 * picker or filter. Most list screens reset their highlighted row, reload and rebuild their menu.
 * Edit screens clamp or store the picked date, and the session time editor also rechecks linked
 * Bewilligung and Verordnung records against the new date.
 */
package unnamed;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistungQuelle;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.FahrtenbuchListe;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungsuebersichtList;
import de.peltevia.vivendimobil.gui.KlientUnterschriften;
import de.peltevia.vivendimobil.gui.TerminListe;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.GruppenAngebotListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.einsatz.UebergreifendeEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.SendTourData;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;
import de.peltevia.vivendimobil.gui.inkontinenz.InkontinenzEdit;
import de.peltevia.vivendimobil.gui.merkmal.KlientMerkmaleEdit;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceMain;
import de.peltevia.vivendimobil.gui.protokoll.KlientProtokolle;
import de.peltevia.vivendimobil.gui.sitzung.KlientSitzungen;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZeit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PositiveButtonClickDispatcher implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Selects both the cast applied to target and the action taken; a target of the wrong type for
     * its case fails with a ClassCastException only when the button is pressed.
     */
    public final int caseId;
    /**
     * Held as Object so one listener class can serve every screen listed below.
     */
    public final Object target;

    public PositiveButtonClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                DienstPlanungListe dienstPlanungListe = (DienstPlanungListe) target;
                int dienstPlanungMode = DienstPlanungListe.DEFAULT_MODE;
                // Moves the shown range to the one containing the picked date before the content
                // is reloaded.
                dienstPlanungListe.setRangeForDate(dienstPlanungListe.datePicker.getDate());
                dienstPlanungListe.refreshContent();
                return;
            case 1:
                EinsatzEdit einsatzEdit = (EinsatzEdit) target;
                int einsatzEditId = EinsatzEdit.DEFAULT_ID;
                // The staff assignment follows the new date first. Then, when
                // EinsatzRules.isBerichtZusatzOnDeviation() holds or the Einsatz is stationaer,
                // and it already has an externalId, the einsatz_addons_bericht_abweichung text is
                // added to its report.
                einsatzEdit.assignMitarbeiterFromDienst();
                AppContext.careVisitsModule.getClass();
                if ((EinsatzRules.isBerichtZusatzOnDeviation() || einsatzEdit.getCurrentEinsatz().isStationaerEinsatz()) && einsatzEdit.getCurrentEinsatz().externalId != null) {
                    MobileEntityDao mobileEntityDao = AppServices.textSearchFifth;
                    Einsatz currentEinsatz = einsatzEdit.getCurrentEinsatz();
                    String string = einsatzEdit.getString(R.string.einsatz_addons_bericht_abweichung);
                    mobileEntityDao.getClass();
                    MobileEntityDao.addReportZusatz(currentEinsatz, null, string);
                }
                einsatzEdit.updateMenu(true);
                return;
            case 2:
                EinsatzListe einsatzListe = (EinsatzListe) target;
                int einsatzListeSelection = EinsatzListe.NO_SELECTION;
                // The highlight moves to position 0 so it points into the reloaded list rather
                // than at a row of the old date.
                einsatzListe.activatedPosition = 0;
                einsatzListe.refreshList();
                return;
            case 3:
                EinsatzPlanungListe einsatzPlanungListe = (EinsatzPlanungListe) target;
                int einsatzPlanungInitial = EinsatzPlanungListe.REQUEST_CODE_TOUR_FILTER;
                // The tour selection is updated before the rows are rebuilt, so the rebuilt rows
                // match the current selection.
                einsatzPlanungListe.updateTourSelection();
                einsatzPlanungListe.rebuildRows();
                einsatzPlanungListe.updateMenu(false);
                return;
            case 4:
                ErnaehrungEditDetailsFragment ernaehrungEditDetailsFragment = (ErnaehrungEditDetailsFragment) target;
                MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
                // A date before the current moment is replaced by now and a short toast is shown;
                // a later date is kept. Example: picking yesterday sets the picker to now and
                // shows the ernaehrung_edit_zukunft text.
                if (ernaehrungEditDetailsFragment.datumPicker.getDate().before(currentDateTime)) {
                    ernaehrungEditDetailsFragment.datumPicker.setDate(currentDateTime);
                    Toast.makeText(ernaehrungEditDetailsFragment.getEditActivity(), ernaehrungEditDetailsFragment.getString(R.string.ernaehrung_edit_zukunft), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 5:
                FahrtenbuchListe fahrtenbuchListe = (FahrtenbuchListe) target;
                int fahrtenbuchIndex = FahrtenbuchListe.INDEX_NONE;
                fahrtenbuchListe.activatedPosition = 0;
                fahrtenbuchListe.refreshList();
                return;
            case 6:
                FixierungEdit fixierungEdit = (FixierungEdit) target;
                int fixierungEditValue = FixierungEdit.DEFAULT_VALUE;
                // Reloads the FixierungVerwaltung entries for the client and then removes every
                // entry that FixierungDayFilter matches.
                ArrayList<FixierungVerwaltung> verwaltungen = (ArrayList<FixierungVerwaltung>) AppServices.booleanTwentySixth.getEntriesForKlient(fixierungEdit.klient.externalId);
                fixierungEdit.verwaltungList = verwaltungen;
                verwaltungen.removeIf(new FixierungDayFilter(fixierungEdit, 1));
                Iterator<FixierungVerwaltung> it = fixierungEdit.verwaltungList.iterator();
                while (it.hasNext()) {
                    FixierungVerwaltung next = it.next();
                    // If the entry chosen in artSpinner is still in the filtered list, the
                    // selection stays valid and nothing else changes.
                    if (next.externalId.intValue() == fixierungEdit.artSpinner.getSelectedId()) {
                        return;
                    }
                }
                // With exactly one remaining entry the spinner is kept and only verwaltung is
                // cleared. With none or several, the spinner is reset to -1 with an empty label
                // and protokoll is cleared as well.
                if (fixierungEdit.verwaltungList.size() == 1) {
                    fixierungEdit.verwaltung = null;
                    fixierungEdit.updateView();
                    return;
                }
                fixierungEdit.artSpinner.setSelectedValue(-1, "");
                fixierungEdit.protokoll = null;
                fixierungEdit.verwaltung = null;
                fixierungEdit.updateView();
                return;
            case 7:
                GruppenAngebotListe gruppenAngebotListe = (GruppenAngebotListe) target;
                int gruppenAngebotFlag = GruppenAngebotListe.defaultFlag;
                // No highlight reset here; the list is only reloaded.
                gruppenAngebotListe.refreshList();
                return;
            case 8:
                ImpfungEdit impfungEdit = (ImpfungEdit) target;
                int impfungCode = ImpfungEdit.defaultCode;
                MyDateTime currentDateTime2 = MyDateTime.getCurrentDateTime();
                // Same clamp as case 4 but silent: a date before now becomes now, and any later
                // date is kept.
                if (impfungEdit.datePicker.getDate().before(currentDateTime2)) {
                    impfungEdit.datePicker.setDate(currentDateTime2);
                    return;
                }
                return;
            case 9:
                InkontinenzEdit inkontinenzEdit = (InkontinenzEdit) target;
                int inkontinenzIndex = InkontinenzEdit.DEFAULT_INDEX;
                // updateArtikelSelection runs after loadFirmaSelection(true), so it works with the
                // refreshed Firma selection.
                inkontinenzEdit.loadFirmaSelection(true);
                inkontinenzEdit.updateArtikelSelection();
                return;
            case 10:
                KitaBetreuungsuebersichtList kitaBetreuungsuebersichtList = (KitaBetreuungsuebersichtList) target;
                int kitaStatusFilter = KitaBetreuungsuebersichtList.DEFAULT_STATUS_FILTER;
                // Same reset pattern as case 2, but the list reloads with refreshList(false) and
                // the menu is rebuilt afterwards.
                kitaBetreuungsuebersichtList.activatedPosition = 0;
                kitaBetreuungsuebersichtList.refreshList(false);
                kitaBetreuungsuebersichtList.updateMenu(false);
                return;
            case 11:
                KlientEinsatzListe klientEinsatzListe = (KlientEinsatzListe) target;
                int klientEinsatzFlag = KlientEinsatzListe.defaultFlag;
                // The period type is derived from the filter's current range. A recognised type
                // has its Tage saved as the KlientEinsaetzeZeitraum user setting, so it persists.
                // A null type is stored on the screen but not saved.
                ZeitraumType zeitraumType = klientEinsatzListe.dateFilter.detectZeitraumType(null);
                klientEinsatzListe.zeitraum = zeitraumType;
                if (zeitraumType != null) {
                    AppServices.UserSettingsWriter.saveIntSetting(zeitraumType.Tage, UserSetting.UserSettingType.KlientEinsaetzeZeitraum);
                }
                klientEinsatzListe.refreshList();
                klientEinsatzListe.updateView();
                return;
            case 12:
                KlientFixierung klientFixierung = (KlientFixierung) target;
                int klientFixierungValue = KlientFixierung.DEFAULT_VALUE;
                klientFixierung.activatedPosition = 0;
                klientFixierung.refreshList(false);
                klientFixierung.refreshList();
                klientFixierung.updateMenu(false);
                return;
            case 13:
                KlientMassnahmeListe klientMassnahmeListe = (KlientMassnahmeListe) target;
                int massnahmeZero = KlientMassnahmeListe.ZERO;
                // Unlike cases 2, 5, 10, 12 and 17, this list resets activatedPosition to -1
                // instead of 0.
                klientMassnahmeListe.activatedPosition = -1;
                klientMassnahmeListe.refreshList();
                klientMassnahmeListe.updateMenu(false);
                return;
            case 14:
                MenuePlanWeekFragment menuePlanWeekFragment = (MenuePlanWeekFragment) target;
                // The refresh indicator is switched on before the reload starts; a fragment
                // without a swipe layout just reloads.
                SwipeRefreshLayout refreshLayout = menuePlanWeekFragment.getSwipeLayout();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
                menuePlanWeekFragment.onPullRefresh(false);
                ((BaseActivity) menuePlanWeekFragment.getActivity()).updateMenu(false);
                return;
            case 15:
                KlientMenueserviceMain klientMenueserviceMain = (KlientMenueserviceMain) target;
                // pendingDateSelection is set before the comparison below, so the redraw or reload
                // that follows can see it.
                klientMenueserviceMain.pendingDateSelection = true;
                // Compares the week start of the picked date with AbDatum of the loaded period.
                // The same week only redraws, while a different week shows progress and reloads
                // the data.
                if (MyDateTime.getWochenBeginn(klientMenueserviceMain.dateFilter.getDateForPicker()).equalsDate(klientMenueserviceMain.currentPeriod.AbDatum)) {
                    klientMenueserviceMain.updateView();
                } else {
                    klientMenueserviceMain.showProgress();
                    klientMenueserviceMain.refreshList(false);
                }
                klientMenueserviceMain.updateMenu(false);
                return;
            case 16:
                KlientMerkmaleEdit klientMerkmaleEdit = (KlientMerkmaleEdit) target;
                if (klientMerkmaleEdit.endDatePicker.getDate().after(klientMerkmaleEdit.startDatePicker.getDate())) {
                    klientMerkmaleEdit.endDatePicker.setErrorText(klientMerkmaleEdit.getString(R.string.kontakt_edit_fehler_datum));
                    klientMerkmaleEdit.endDateUnset = true;
                    return;
                }
                klientMerkmaleEdit.endDateUnset = false;
                return;
            case 17:
                KlientProtokolle klientProtokolle = (KlientProtokolle) target;
                int protokolleRootId = KlientProtokolle.ROOT_ID;
                klientProtokolle.activatedPosition = 0;
                klientProtokolle.refreshList(false);
                klientProtokolle.refreshList();
                klientProtokolle.updateMenu(false);
                return;
            case 18:
                KlientSitzungen klientSitzungen = (KlientSitzungen) target;
                int sitzungenIndex = KlientSitzungen.DEFAULT_INDEX;
                // Copies the year, month and day of the filter date into currentDateTime before
                // the list resumes.
                MyDateTime date = klientSitzungen.dateFilter.getDate();
                klientSitzungen.currentDateTime.setDate(date.Year, date.Month, date.Day);
                klientSitzungen.onResumeList();
                return;
            case 19:
                KlientUnterschriften klientUnterschriften = (KlientUnterschriften) target;
                int unterschriftenSelection = KlientUnterschriften.NO_SELECTION;
                // Resets the highlight to the first row, then restores the list state.
                klientUnterschriften.activatedPosition = 0;
                klientUnterschriften.restoreListState();
                return;
            case 20:
                SendTourData sendTourData = (SendTourData) target;
                int sendTourValue = SendTourData.DEFAULT_INT;
                // The picked date is not read here; confirming only leads on to
                // selectDeviceForTour.
                sendTourData.selectDeviceForTour();
                return;
            case 21:
                SitzungEditZeit sitzungEditZeit = (SitzungEditZeit) target;
                MyDateTime myDateTime = new MyDateTime(sitzungEditZeit.datePicker.getDate());
                AppContext.sessionsModule.getClass();
                // A date outside the edit window shows a long toast naming the allowed number of
                // days and puts the picker back to the session's saved Datum. None of the
                // relinking below runs for that date.
                if (!SessionAccessFilter.isWithinEditWindow(myDateTime)) {
                    ((BaseActivity) sitzungEditZeit.getActivity()).showToast(Toast.LENGTH_LONG, sitzungEditZeit.getString(R.string.sitzung_keine_erfassung_in_vergangenheit, Integer.valueOf(SessionAccessFilter.getSessionDays())));
                    sitzungEditZeit.datePicker.setDate(SitzungEditController.getInstance().sitzung.Datum);
                    return;
                }
                SitzungEditController sitzungEditController = SitzungEditController.getInstance();
                MyDateTime date2 = sitzungEditZeit.datePicker.getDate();
                // For every client's services that carry a BewilligungId, the link is rechecked
                // against the new date. If the Bewilligung is missing or has no budget for that
                // date and service, exactly one valid replacement is linked. Zero or several
                // candidates set ModFlag to 3 instead. Either way Quelle becomes Automatisch.
                for (StringValue stringValue : sitzungEditController.getKlientValues()) {
                    // getOrDefault with a fresh empty list lets a client with no entry in
                    // leistungen pass through without a null check.
                    for (SitzungLeistung sitzungLeistung : sitzungEditController.leistungen.getOrDefault(stringValue.externalId, new ArrayList<>())) {
                        Integer bewilligungId = sitzungLeistung.BewilligungId;
                        if (bewilligungId != null) {
                            TypedDao typedDao = AppServices.choiceSixth;
                            Bewilligung loadBewilligung = typedDao.loadBewilligung(bewilligungId);
                            // Example: a service linked to a Bewilligung with no budget on the new
                            // date, where one other Bewilligung is valid, is relinked to that
                            // one's externalId.
                            if (loadBewilligung == null || loadBewilligung.getBudgetByDateAndLeistung(date2, sitzungLeistung.LeistungId) == null) {
                                ArrayList<Bewilligung> findValidBewilligungen = typedDao.findValidBewilligungen(date2, stringValue.externalId, sitzungLeistung.LeistungId);
                                if (findValidBewilligungen.size() == 1) {
                                    sitzungLeistung.BewilligungId = findValidBewilligungen.get(0).externalId;
                                } else {
                                    sitzungLeistung.ModFlag = 3;
                                }
                                sitzungLeistung.Quelle = SitzungLeistungQuelle.Automatisch.Id;
                            }
                        }
                    }
                }
                AppContext.sessionsModule.getClass();
                LayoutFeld feld = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungVerordnung, null);
                // The Verordnung check runs only when the SitzungVerordnung layout field exists
                // and is active and the prescriptionModule flag is set. In that case a linked
                // Verordnung that is missing, or does not include the new date, is unlinked.
                if (feld != null && feld.isActive() && AppContext.prescriptionModule.isFlagSet()) {
                    for (StringValue stringValue2 : sitzungEditController.getKlientValues()) {
                        for (SitzungLeistung sitzungLeistung2 : sitzungEditController.leistungen.getOrDefault(stringValue2.externalId, new ArrayList<>())) {
                            Integer verordnungId = sitzungLeistung2.VerordnungId;
                            if (verordnungId != null) {
                                Verordnung verordnung = (Verordnung) AppServices.jkFilterMain.findByExtId(verordnungId);
                                if (verordnung == null || !verordnung.includesDay(date2)) {
                                    sitzungLeistung2.VerordnungId = null;
                                }
                            }
                        }
                    }
                }
                ((BaseActivity) sitzungEditZeit.getActivity()).updateMenu(true);
                // Status changes are applied only after every link has been adjusted to the new
                // date.
                sitzungEditZeit.applyStatusChanges();
                return;
            case 22:
                TerminListe terminListe = (TerminListe) target;
                int terminInitial = TerminListe.INITIAL_VALUE;
                // Resets the highlight to -1 as case 13 does, then reloads without touching the
                // menu.
                terminListe.activatedPosition = -1;
                terminListe.refreshList();
                return;
            case 23:
                UebergreifendeEinsatzListe uebergreifendeEinsatzListe = (UebergreifendeEinsatzListe) target;
                int uebergreifendZero = UebergreifendeEinsatzListe.DEFAULT_ZERO;
                // Resets the highlight to -1, reloads the content and rebuilds the menu.
                uebergreifendeEinsatzListe.activatedPosition = -1;
                uebergreifendeEinsatzListe.refreshContent();
                uebergreifendeEinsatzListe.updateMenu(false);
                return;
            case 24:
                WundVerlaufEintragFragment wundVerlaufEintragFragment = (WundVerlaufEintragFragment) target;
                // Writes the picked date into the record held by the view model's live data; with
                // no record yet, the date stays only in the picker.
                LeistungsDatum woundRecord = wundVerlaufEintragFragment.viewModel.woundLiveData.getValue();
                if (woundRecord != null) {
                    woundRecord.date = wundVerlaufEintragFragment.datumPicker.getDate();
                    return;
                }
                return;
            default:
                // Every case number above 24, and any negative one, lands here. The picked start
                // date becomes the timestamp of the current model, if one exists.
                WundAnamneseFragment wundAnamneseFragment = (WundAnamneseFragment) target;
                QuestionAnswerSet model = wundAnamneseFragment.getCurrentModel();
                if (model != null) {
                    model.timestamp = wundAnamneseFragment.startDatePicker.getDate();
                    return;
                }
                return;
        }
    }
}
