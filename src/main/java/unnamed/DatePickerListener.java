/*
 * Reacts to a DatePicker date change by refreshing the list or plan screen it was built for. The
 * integer kind picks the screen, and the target is cast to that screen's class, so the two must
 * match or the cast throws ClassCastException. Most branches reset the screen's selected position
 * and then reload or restore its list, while a few only re-apply a date filter. Only case 15 reads
 * the year, month and day passed in; the other branches depend on the screen's own state. Each
 * branch returns after its calls, so one date change touches exactly one screen.
 */
package unnamed;

import android.widget.DatePicker;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.FahrtenbuchListe;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungsuebersichtList;
import de.peltevia.vivendimobil.gui.KlientUnterschriften;
import de.peltevia.vivendimobil.gui.StempelzeitenListe;
import de.peltevia.vivendimobil.gui.TerminListe;
import de.peltevia.vivendimobil.gui.bewegungsplan.KlientBewegungsplan;
import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;
import de.peltevia.vivendimobil.gui.dienst.DienstListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.GruppenAngebotListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.einsatz.UebergreifendeEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil.gui.ernaehrung.KlientErnaehrung;
import de.peltevia.vivendimobil.gui.fixierung.KlientFixierung;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceMain;
import de.peltevia.vivendimobil.gui.protokoll.KlientProtokolle;
import de.peltevia.vivendimobil.gui.sitzung.KlientSitzungen;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;

public final class DatePickerListener implements DatePicker.OnDateChangedListener {
    /**
     * Picks the branch in onDateChanged. The values 0 to 19 name specific screens, and every other
     * value is treated as UebergreifendeEinsatzListe.
     */
    public final int kind;
    /**
     * The screen to refresh, held as Object and cast in each branch to the class its kind implies.
     */
    public final Object target;

    public DatePickerListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                DienstListe dienstListe = (DienstListe) this.target;
                int defaultIndex = DienstListe.DEFAULT_ID;
                // Resets the selected row to position 0 before restoreListState runs, so the
                // restore sees the reset value and not the row picked for the old date.
                dienstListe.activatedPosition = 0;
                dienstListe.restoreListState();
                return;
            case 1:
                EinsatzListe einsatzListe = (EinsatzListe) this.target;
                int noSelection = EinsatzListe.NO_SELECTION;
                einsatzListe.activatedPosition = 0;
                // restoreListState keeps the rows: they are loaded again for the new date
                einsatzListe.restoreListState();
                // The reload runs after the restore, so it starts with the reset selection already
                // in place.
                einsatzListe.refreshList();
                return;
            case 2:
                EinsatzPlanungListe einsatzPlanungListe = (EinsatzPlanungListe) this.target;
                int initialValue = EinsatzPlanungListe.REQUEST_CODE_TOUR_FILTER;
                // Updates the tour selection first, then rebuilds the rows, then redraws the view,
                // so each step works on the result of the step before it.
                einsatzPlanungListe.updateTourSelection();
                einsatzPlanungListe.rebuildRows();
                einsatzPlanungListe.updateView();
                return;
            case 3:
                FahrtenbuchListe fahrtenbuchListe = (FahrtenbuchListe) this.target;
                int NO_SELECTION2 = FahrtenbuchListe.INDEX_NONE;
                fahrtenbuchListe.activatedPosition = 0;
                fahrtenbuchListe.restoreListState();
                return;
            case 4:
                GruppenAngebotListe gruppenAngebotListe = (GruppenAngebotListe) this.target;
                int groupDefaultFlag = GruppenAngebotListe.defaultFlag;
                gruppenAngebotListe.restoreListState();
                return;
            case 5:
                KitaBetreuungsuebersichtList kitaBetreuungsuebersichtList = (KitaBetreuungsuebersichtList) this.target;
                int defaultFlag = KitaBetreuungsuebersichtList.DEFAULT_STATUS_FILTER;
                kitaBetreuungsuebersichtList.activatedPosition = 0;
                // This screen reloads its list directly instead of restoring it, and updateView
                // then redraws the reloaded rows.
                kitaBetreuungsuebersichtList.refreshList(false);
                kitaBetreuungsuebersichtList.updateView();
                return;
            case 6:
                KlientBewegungsplan klientBewegungsplan = (KlientBewegungsplan) this.target;
                int DEFAULT_INDEX = KlientBewegungsplan.DEFAULT_INDEX;
                // Cases 6, 7 and 9 leave all the work to the screen's updateDateFilter and reset
                // no selection here.
                klientBewegungsplan.updateDateFilter();
                return;
            case 7:
                KlientBilanzierungen klientBilanzierungen = (KlientBilanzierungen) this.target;
                int defaultFlag2 = KlientBilanzierungen.DEFAULT_MODE;
                klientBilanzierungen.updateDateFilter();
                return;
            case 8:
                KlientEinsatzListe klientEinsatzListe = (KlientEinsatzListe) this.target;
                int klientDefaultFlag = KlientEinsatzListe.defaultFlag;
                // detectZeitraumType is called with null. The detected period is stored on the
                // screen even when it is null, but only a non-null period is written to the user
                // settings.
                ZeitraumType zeitraumType = klientEinsatzListe.dateFilter.detectZeitraumType((ZeitraumType) null);
                klientEinsatzListe.zeitraum = zeitraumType;
                if (zeitraumType != null) {
                    UserSettingDao userSettings = AppServices.UserSettingsWriter;
                    UserSetting.UserSettingType settingType = UserSetting.UserSettingType.KlientEinsaetzeZeitraum;
                    // Saves the period's Tage value as an integer setting under
                    // KlientEinsaetzeZeitraum.
                    userSettings.saveIntSetting(zeitraumType.Tage, settingType);
                }
                // The list is restored and resumed after the setting is saved, whether or not a
                // period was detected.
                klientEinsatzListe.restoreListState();
                klientEinsatzListe.onResumeList();
                return;
            case 9:
                KlientErnaehrung klientErnaehrung = (KlientErnaehrung) this.target;
                int defaultCode = KlientErnaehrung.DEFAULT_MODE;
                klientErnaehrung.updateDateFilter();
                return;
            case 10:
                KlientFixierung klientFixierung = (KlientFixierung) this.target;
                int defaultFlag3 = KlientFixierung.DEFAULT_VALUE;
                // Cases 10 and 14 follow the same order: reset the position, reload, restore the
                // state, then redraw.
                klientFixierung.activatedPosition = 0;
                klientFixierung.refreshList(false);
                klientFixierung.restoreListState();
                klientFixierung.updateView();
                return;
            case 11:
                KlientMassnahmeListe klientMassnahmeListe = (KlientMassnahmeListe) this.target;
                int defaultFlag4 = KlientMassnahmeListe.ZERO;
                // Resets the selection to -1 instead of 0, as cases 17, 18 and 19 and the default
                // branch also do. Cases 0, 1, 3, 5, 10, 14 and 16 reset it to 0.
                klientMassnahmeListe.activatedPosition = -1;
                klientMassnahmeListe.restoreListState();
                klientMassnahmeListe.updateView();
                return;
            case 12:
                MenuePlanWeekFragment menuePlanWeekFragment = (MenuePlanWeekFragment) this.target;
                // The swipe layout can be null, so the refresh indicator is shown only when the
                // layout exists, while onPullRefresh runs in both cases.
                SwipeRefreshLayout refreshLayout = menuePlanWeekFragment.getSwipeLayout();
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
                menuePlanWeekFragment.onPullRefresh(false);
                return;
            case 13:
                KlientMenueserviceMain klientMenueserviceMain = (KlientMenueserviceMain) this.target;
                int DEFAULT_VALUE5 = KlientMenueserviceMain.DEFAULT_VALUE;
                // If getWochenBeginn of the picker's date differs from currentPeriod.AbDatum, the
                // list is reloaded with the refresh indicator on and the method returns early. If
                // the two match, only onResumeList runs.
                if (!MyDateTime.getWochenBeginn(klientMenueserviceMain.dateFilter.getDateForPicker()).equalsDate(klientMenueserviceMain.currentPeriod.AbDatum)) {
                    klientMenueserviceMain.setRefreshing(true);
                    klientMenueserviceMain.refreshList(false);
                    return;
                }
                klientMenueserviceMain.onResumeList();
                return;
            case 14:
                KlientProtokolle klientProtokolle = (KlientProtokolle) this.target;
                int defaultFlag5 = KlientProtokolle.ROOT_ID;
                klientProtokolle.activatedPosition = 0;
                klientProtokolle.refreshList(false);
                klientProtokolle.restoreListState();
                klientProtokolle.updateView();
                return;
            case 15:
                KlientSitzungen klientSitzungen = (KlientSitzungen) this.target;
                // DatePicker months start at zero, so 1 is added before setDate. For example,
                // picking March gives monthOfYear 2, which is stored as 3.
                klientSitzungen.currentDateTime.setDate(year, monthOfYear + 1, dayOfMonth);
                klientSitzungen.onResumeList();
                return;
            case 16:
                KlientUnterschriften klientUnterschriften = (KlientUnterschriften) this.target;
                int signatureNoSelection = KlientUnterschriften.NO_SELECTION;
                klientUnterschriften.activatedPosition = 0;
                klientUnterschriften.restoreListState();
                return;
            case 17:
                SitzungListe sitzungListe = (SitzungListe) this.target;
                int sitzungDefaultIndex = SitzungListe.DEFAULT_INDEX;
                sitzungListe.activatedPosition = -1;
                sitzungListe.restoreListState();
                return;
            case 18:
                StempelzeitenListe stempelzeitenListe = (StempelzeitenListe) this.target;
                int unsetFlag = StempelzeitenListe.defaultFlag;
                stempelzeitenListe.activatedPosition = -1;
                stempelzeitenListe.restoreListState();
                return;
            case 19:
                TerminListe terminListe = (TerminListe) this.target;
                int terminInitialValue = TerminListe.INITIAL_VALUE;
                terminListe.activatedPosition = -1;
                terminListe.restoreListState();
                return;
            default:
                UebergreifendeEinsatzListe uebergreifendeEinsatzListe = (UebergreifendeEinsatzListe) this.target;
                int defaultZero = UebergreifendeEinsatzListe.DEFAULT_ZERO;
                uebergreifendeEinsatzListe.activatedPosition = -1;
                // The default branch reloads with refreshContent and then redraws. It also handles
                // any kind above 19 or below 0.
                uebergreifendeEinsatzListe.refreshContent();
                uebergreifendeEinsatzListe.updateView();
                return;
        }
    }
}
