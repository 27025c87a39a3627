/*
 * Shows one Einsatz in a tabbed ViewPager and moves it through its statuses, from GEPLANT through
 * ANFAHRT and BEGONNEN to DURCHGEFUEHRT. Static entry points prepare an Einsatz, save it, store
 * its id under CURRENT_EINSATZ and start this activity with intent extras. getEinsatz then reloads
 * the Einsatz by that id and caches it in the einsatz field; setting the field to null forces a
 * fresh load on the next call. The right bottom button calls handleStartAction, and completion
 * runs completeLeistungen, then checkMedikamentBeforeSave, validateBeforeFinish, completeEinsatz,
 * finishEinsatz and finally onConfirm, which persists and returns a result. Sub-screens started
 * with request codes report back through onActivityResultReceived, which reloads and continues the
 * same chain.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.TimeSlotResolver;
import unnamed.KlientAccessManager;
import unnamed.AppServices;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzItemZuordTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.EinsatzAufgabeFragment;
import unnamed.LabelTextInput;
import unnamed.EinsatzBerichtFragment;
import unnamed.TypedDao;
import unnamed.PflichtFeld;
import unnamed.ClickHandler;
import unnamed.CollectionMapperDispatcher;
import unnamed.EinsatzGroupDetailsFragment;
import unnamed.RunnableDialogClickListener;
import unnamed.DienstplanPermissions;
import unnamed.SpeechAssistantResultObserver;
import unnamed.StandardCatalog;
import unnamed.EinsatzGruppenAngebotFragment;
import unnamed.AutoLogoutManager;
import unnamed.AppStateStore;
import unnamed.FahrtenbuchPolicy;
import unnamed.FormTabPagerAdapter;
import unnamed.AccessRights;
import unnamed.SignatureSyncRequest;
import unnamed.PathAndStringHelpers;
import unnamed.EinsatzItemsFragment;
import unnamed.FilterLocationOption;
import unnamed.EinsatzKlientFragment;
import unnamed.SwipeRefreshListFragment;
import unnamed.EinsatzDateTimeFragment;
import unnamed.BaseFormFragment;
import unnamed.AppHelpers;
import unnamed.EinsatzManager;
import unnamed.EinsatzAddonsFragment;
import unnamed.PostDataSyncTask;
import unnamed.PlanungMassnahmeCache;
import unnamed.BerichtMassnahmeHelper;
import unnamed.BaseActivity;
import unnamed.EinsatzRules;
import unnamed.UserSettingDao;
import unnamed.LifecycleRunnable;
import unnamed.SyncType;
import unnamed.ScreenBroadcastReceiver;
import unnamed.EinsatzSupplier;
import unnamed.EinsatzFormatter;
import unnamed.TextFormatUtils;
import unnamed.DialogButtonClickListener;
import unnamed.EinsatzConfirmListener;
import unnamed.EinsatzZusatzService;
import unnamed.FilterDefaults;
import unnamed.DialogClickListener;
import unnamed.EinsatzDialogListener;
import unnamed.BaseDao;
import unnamed.MobileEntityDao;
import unnamed.EinsatzDetailsRunnable;
import unnamed.AppContext;
import unnamed.EinsatzBackPressedCallback;
import unnamed.ParcelableDbObject;
import unnamed.PflegeberichtDao;
import unnamed.PathUtils2;
import unnamed.EinsatzPageChangeListener;

/**
 * The activity keeps its working copy of the Einsatz in the einsatz field and reads its launch
 * options from intent extras on each use. Tab position fields tie the ViewPager pages to fragment
 * types. Several boolean flags carry decisions from one step of the completion chain to the next.
 */
@SuppressWarnings("rawtypes")
public class EinsatzDetails extends BaseActivity {
    /** Set once the screen has laid out its tabs. */
    public boolean hasTabs = false;

    public static final int NO_VALUE = 0;
    public FormTabPagerAdapter fragmentAdapter;
    public ViewPager viewPager;
    public SlidingTabLayout slidingTabs;
    public TextView bottomRightButton = null;
    public TextView bottomLeftButton = null;
    public TextView bottomMiddleButton = null;
    /**
     * These tab fields start at 10 to 14, and onCreate overwrites them with real page positions. A
     * tab that onCreate does not create keeps its start value. onCreate hands out at most
     * positions 0 to 4, so a kept value never equals a created page's position.
     */
    public int tabLeistungen = 10;
    public int tabZeitpunkt = 11;
    public int tabItems = 12;
    public int tabBericht = 13;
    public int tabZusatz = 14;
    /**
     * updateView recomputes this from EinsatzRules.isStopAnfahrtActive(Fahrzeit). For a planned
     * Einsatz, true makes the first start step go to ANFAHRT, and false makes it go straight to
     * begonnen. It also picks the Anfahrt or Beginn label on the right button.
     */
    public boolean anfahrtFirst = true;
    /**
     * completeLeistungen records its selectNext argument here. onConfirm passes it back to the
     * caller as PARAM_OUT_SELECT_NEXT_EINSATZ only when it is true.
     */
    public boolean selectNextEinsatz = false;
    /**
     * Keeps showNotInDatabaseDialog from stacking a second dialog when onResume and a reload both
     * find no Einsatz.
     */
    public boolean notFoundDialogShown = false;
    /**
     * While true, completeLeistungen warns before ending an Einsatz that still has items not
     * durchgeführt. The warning is not shown for a not-durchgeführt launch or for a group offer.
     */
    public boolean showLeistungenWarning = true;
    /**
     * validateBeforeFinish clears this the first time it warns about open add-ons. A second finish
     * attempt then goes past the add-on check.
     */
    public boolean showAddonsWarning = true;
    /**
     * updateBottomBar reloads this from IN_PARAM_STA_TOURENPLAN. It sends the left button to the
     * stationary interrupt screen and enables that button. In onConfirm it also selects the
     * stationary Tourenplan branch for Bericht saving.
     */
    public boolean isStationaerTourenplan = false;
    /**
     * Set from the interrupt screens' result. When true, checkMedikamentBeforeSave goes straight
     * to completeEinsatz without validateBeforeFinish.
     */
    public boolean anfahrtCanceled = false;
    /**
     * When set, checkMedikamentBeforeSave skips the as-needed medication pause check for later
     * calls.
     */
    public boolean skipMedikamentIntervall = false;
    /**
     * When set, checkMedikamentBeforeSave skips the 24-hour dose limit check for later calls.
     */
    public boolean skipMedikamentDosierung = false;
    /**
     * onConfirm checks this once. When set, it persists the Einsatz as it is, without taking
     * values from the tabs, and then clears the flag.
     */
    public boolean skipSave = false;
    /**
     * Holds the Einsatz id restored from saved instance state; 0 means there is nothing to
     * compare. getEinsatz rejects a loaded Einsatz whose id differs from it.
     */
    public int savedEinsatzExt = 0;
    /**
     * onCreate registers this for UPDATE_STATE_FORM_WEARABLE broadcasts, and onDestroy unregisters
     * it. Both do so only outside group mode, so the two calls stay paired.
     */
    public final ScreenBroadcastReceiver statusReceiver = new ScreenBroadcastReceiver(this, 1);
    /**
     * Cache behind getEinsatz. Code that needs fresh data from the database sets it to null and
     * then calls getEinsatz.
     */
    public Einsatz einsatz = null;
    /**
     * Registered with the speech assistant on every exit path of onCreate and removed in
     * onDestroy.
     */
    public final SpeechAssistantResultObserver overlayObserver = new SpeechAssistantResultObserver(this, 1);

    /**
     * Opens an Einsatz already marked as done. Each item with a non-zero Anzahl is set to
     * DURCHGEFUEHRT, while the Einsatz itself is left BEGONNEN so the screen opens ready to be
     * finished. Nothing happens when the Einsatz is null or the Fixierung check shows its dialog.
     */
    public static void startAsDurchgefuehrt(Einsatz einsatz, SwipeRefreshListFragment activity, int requestCode) {
        if (einsatz != null && !isFixierungVerwaltungMissing(activity, einsatz)) {
            // In simplified registration the times stay as they are. Otherwise begin and end both
            // become now and Datum becomes the start of that day, giving a zero-length visit at
            // the current time.
            if (!EinsatzRules.isVereinfachteReg()) {
                MyDateTime now = MyDateTime.getCurrentDateTime();
                einsatz.AbDatum.setDateTime(now);
                einsatz.BisDatum.setDateTime(now);
                einsatz.Datum.setDate(MyDateTime.getTagesBeginn(einsatz.AbDatum));
            }
            einsatz.Fahrzeit = 0;
            // The Einsatz stays BEGONNEN on purpose, so that handleStartAction's completion branch
            // runs when the right button is pressed.
            einsatz.Status = EinsatzStatus.BEGONNEN.Id;
            einsatz.setHDZ();
            einsatz.setModified();
            for (EinsatzItem item : einsatz.getItems()) {
                // Items with Anzahl 0 keep their status, so they count as open when
                // completeLeistungen checks for unfinished items.
                if (item.Anzahl != 0) {
                    item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                    item.setModified();
                }
            }
            // A deviation report add-on with the standard text is added unless the Einsatz is a
            // group offer.
            if (!einsatz.isGruppenAngebotEinsatz()) {
                MobileEntityDao.addReportZusatz(einsatz, null,
                        activity.getString(R.string.einsatz_addons_bericht_abweichung));
            }
            // The save must happen before the activity starts, because the new screen reloads the
            // Einsatz by id through getEinsatz and would not see unsaved changes.
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
            AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
            Intent intent = new Intent(activity, EinsatzDetails.class);
            intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
            // Read-only follows EinsatzRules.canEdit. The simple sign-off flag is added only when
            // the Einsatz is editable and simplified registration is on.
            intent.putExtra("IN_PARAM_READONLY", !EinsatzRules.canEdit(einsatz));
            if (EinsatzRules.canEdit(einsatz) && EinsatzRules.isVereinfachteReg()) {
                intent.putExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", true);
            }
            activity.startActivityWithRequestCode(requestCode, intent);
        }
    }

    /**
     * Opens an Einsatz that was not carried out. Every item is reset to GEPLANT with IstDauer 0
     * and a deviation report add-on is attached. The Einsatz is set to BEGONNEN so that completion
     * can run on the opened screen.
     */
    public static void startAsNichtDurchgefuehrt(Einsatz einsatz, SwipeRefreshListFragment activity, int requestCode) {
        if (einsatz != null) {
            einsatz.Status = EinsatzStatus.BEGONNEN.Id;
            einsatz.setModified();
            for (EinsatzItem item : einsatz.getItems()) {
                // Clearing IstDauer removes any recorded duration, so no time is booked for items
                // that did not take place.
                item.IstDauer = 0;
                item.Status = EinsatzStatus.GEPLANT.Id;
                item.setModified();
            }
            MobileEntityDao.addReportZusatz(einsatz, null,
                    activity.getString(R.string.einsatz_addons_bericht_abweichung));
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
            AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
            Intent intent = new Intent(activity, EinsatzDetails.class);
            intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
            // This extra suppresses the unfinished-items warning in completeLeistungen and the
            // medication checks in checkMedikamentBeforeSave.
            intent.putExtra("IN_PARAM_EINSATZ_NICHT_DURCHGEFEUHRT", true);
            activity.startActivityWithRequestCode(requestCode, intent);
        }
    }

    /**
     * Returns false without doing anything when the Einsatz is null or already durchgeführt.
     * openEinsatz then falls back to the normal open path.
     */
    public static boolean startEinfachAbzeichnen(Einsatz einsatz, BaseActivity activity, int requestCode,
            boolean stationaerTourenplan) {
        if (einsatz != null && !einsatz.isDurchgefuehrt()) {
            // Pre-fills the completion data with the current time before saving, so the opened
            // screen only needs a sign-off.
            einsatz.setVorbelegungDurchfuehrung(MyDateTime.getCurrentDateTime());
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
            AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
            Intent intent = new Intent(activity, EinsatzDetails.class);
            intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
            intent.putExtra("IN_PARAM_READONLY", !EinsatzRules.canEdit(einsatz));
            intent.putExtra("IN_PARAM_STA_TOURENPLAN", stationaerTourenplan);
            intent.putExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", true);
            activity.startActivityWithRequestCode(requestCode, intent);
            return true;
        }
        return false;
    }

    // true, wenn eine Freiheitsbeschränkung ohne Fixierungsverwaltung des Klienten vorliegt
    public static boolean isFixierungVerwaltungMissing(BaseActivity activity, Einsatz einsatz) {
        // Only Einsätze not yet durchgeführt are checked. A finished one returns false at once,
        // even if it has restraint add-ons.
        if (!einsatz.isDurchgefuehrt()) {
            // Add-ons are loaded first, because getAddOnsByTyp only sees what is attached to the
            // Einsatz object.
            MobileEntityDao.addAddOnsRecursive(einsatz, true);
            List addOns = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Freiheitsbeschraenkung);
            // All three conditions must hold: a real Klient id, at least one
            // Freiheitsbeschraenkung add-on, and no Fixierung entries for that Klient. The hint
            // dialog is shown here, so callers only need to stop when this returns true.
            if (einsatz.KlientId > 0 && !addOns.isEmpty()
                    && AppServices.fixierungVerwaltungRepository.getEntriesForKlient(einsatz.KlientId).isEmpty()) {
                new AlertDialog.Builder(activity).setTitle(R.string.kontakt_edit_hinweis)
                        .setMessage(R.string.no_fixierung_verwaltung_message).setPositiveButton(R.string.ok, null)
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens an Einsatz only when it exists and the Klient access rules allow viewing it; otherwise
     * nothing happens. Sitzung Einsätze go to the Sitzung editor. Others take the simple sign-off
     * path when possible and the normal details screen otherwise.
     */
    public static void openEinsatz(Einsatz einsatz, BaseActivity activity, int requestCode,
            boolean stationaerTourenplan, boolean filter) {
        if (einsatz != null && KlientAccessManager.canViewEinsatz(einsatz)) {
            // The Sitzung path returns early, so the Fixierung check and the details screen never
            // apply to it.
            if (einsatz.isSitzungEinsatz()) {
                AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
                // The Sitzung is looked up under the negated id. An Einsatz id of -42 finds
                // Sitzung 42.
                Sitzung sitzung = AppServices.sitzungDao.findByExtId(einsatz.externalId.intValue() * -1);
                // The option defaults to true, and startEditSitzung receives its negation.
                SitzungEdit.startEditSitzung(sitzung,
                        !AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Option_VereinfachteErfassung, true),
                        activity, requestCode);
                return;
            }
            if (!isFixierungVerwaltungMissing(activity, einsatz)) {
                // Short-circuit order matters. startEinfachAbzeichnen is only tried for editable
                // Einsätze under simplified registration. When it returns false, for an Einsatz
                // already done, the normal open below still runs.
                if (!EinsatzRules.canEdit(einsatz) || !EinsatzRules.isVereinfachteReg()
                        || !startEinfachAbzeichnen(einsatz, activity, requestCode, stationaerTourenplan)) {
                    AppServices.hashFilter.setValue("CURRENT_EINSATZ", einsatz.externalId);
                    Intent intent = new Intent(activity, EinsatzDetails.class);
                    intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
                    intent.putExtra("IN_PARAM_READONLY", !EinsatzRules.canEdit(einsatz));
                    intent.putExtra("IN_PARAM_STA_TOURENPLAN", stationaerTourenplan);
                    intent.putExtra("IN_PARAM_EINSATZ_FILTER", filter);
                    activity.startActivityWithRequestCode(requestCode, intent);
                }
            }
        }
    }

    /**
     * Rebuilds the bottom bar for the current status. The buttons are created once, with
     * bottomRightButton as the marker, so layoutId only matters on the first call. Labels and
     * visibility are then reset on every call.
     */
    public final void updateBottomBar(int layoutId) {
        int status = getEinsatz().Status;
        // The bar is hidden for an Einsatz that is durchgeführt or verschoben.
        if (!getEinsatz().isDurchgefuehrt() && !getEinsatz().isVerschoben()) {
            setViewVisibility(R.id.bottom_bar, View.VISIBLE);
            if (isGruppenEinsatzMode()) {
                // Group mode shows only a right OK button. When it already exists, nothing else
                // changes.
                if (bottomRightButton == null) {
                    setupBottomButtons(-1, -1, R.string.ok, layoutId);
                    bottomRightButton = (TextView) findViewById(R.id.bottombar_button_right);
                    return;
                }
            } else if (!isReadOnly() && !getEinsatz().isDurchgefuehrt()) {
                // Left, middle and right buttons are created together on the first call. Later
                // calls reuse the stored views.
                if (bottomRightButton == null) {
                    setupBottomButtons(R.string.einsatz_leistungen_unterbrechen, R.string.ok, R.string.ok, layoutId);
                    bottomLeftButton = (TextView) findViewById(R.id.bottombar_button_left);
                    bottomRightButton = (TextView) findViewById(R.id.bottombar_button_right);
                }
                // Anfahrt is the default label, so statuses not matched below keep it.
                String label = getString(R.string.einsatz_details_anfahrt);
                if (status == EinsatzStatus.GEPLANT.Id) {
                    label = anfahrtFirst ? getString(R.string.einsatz_details_anfahrt)
                            : getString(R.string.einsatz_details_beginn);
                } else if (status == EinsatzStatus.ANFAHRT.Id) {
                    label = getString(R.string.einsatz_details_beginn);
                } else if (status == EinsatzStatus.BEGONNEN.Id || status == EinsatzStatus.DURCHGEFUEHRT.Id) {
                    Einsatz current = getEinsatz();
                    if (EinsatzRules.isVereinfachteReg()) {
                        if (current.isStationaerEinsatz()) {
                            if (current.isPflegebericht()) {
                                label = getString(R.string.einsatz_bottombar_pflegbericht);
                            } else if (current.isAdhokMassnahme()) {
                                label = getString(R.string.einsatz_bottombar_adhok_massnahme);
                            } else {
                                // In stationary simplified mode the label reflects the items.
                                // Maßnahmen take priority over medications, and the "nicht"
                                // variant appears only when every counted item is still open.
                                // Example: 3 Maßnahmen, none done, gives massnahmen 3 and offen 3,
                                // so the "nicht" label; if one is done, offen is 2 and the plain
                                // label is used.
                                int massnahmen = 0;
                                int medikamente = 0;
                                int offen = 0;
                                for (EinsatzItem item : current.getItems()) {
                                    if (item.isMassnahme()) {
                                        massnahmen++;
                                        if (!item.isDurchgefuehrt()) {
                                            offen++;
                                        }
                                    } else if (item.isMedikament()) {
                                        medikamente++;
                                        if (!item.isDurchgefuehrt()) {
                                            offen++;
                                        }
                                    }
                                }
                                if (massnahmen > 0) {
                                    label = massnahmen != offen ? getString(R.string.einsatz_bottombar_massnahme)
                                            : getString(R.string.einsatz_bottombar_massnahme_nicht);
                                } else if (medikamente > 0) {
                                    label = medikamente != offen ? getString(R.string.einsatz_bottombar_medikament)
                                            : getString(R.string.einsatz_bottombar_medikament_nicht);
                                } else {
                                    label = getString(R.string.einsatz_details_durchgefuehrt);
                                }
                            }
                        } else if (current.isSonderaufgabe()) {
                            label = getString(R.string.einsatz_detail_sonderaufgabe_durchgefuehrt);
                        } else {
                            label = getString(R.string.einsatz_details_durchgefuehrt);
                        }
                    } else {
                        label = getString(R.string.einsatz_details_ende);
                    }
                }
                // Left and middle buttons start hidden on each call, and the checks below show
                // only the ones that apply.
                bottomLeftButton.setVisibility(View.GONE);
                bottomMiddleButton.setVisibility(View.GONE);
                bottomRightButton.setVisibility(View.VISIBLE);
                bottomRightButton.setText(label);
                // The left and middle buttons are shown only for an editable Einsatz that is not
                // yet done.
                if (!isReadOnly() && !getEinsatz().isDurchgefuehrt()) {
                    isStationaerTourenplan = getIntent().getBooleanExtra("IN_PARAM_STA_TOURENPLAN", false);
                    boolean erfassungGestartet = getEinsatz().isErfassungGestartet();
                    boolean enabled = true;
                    // Once recording has started, the left button interrupts, either outside
                    // simplified mode or on a stationary Tourenplan. It is enabled on a stationary
                    // Tourenplan, or when the rules call for an Abweichung, which is only checked
                    // outside simplified mode.
                    if (erfassungGestartet && (!EinsatzRules.isVereinfachteReg() || isStationaerTourenplan)) {
                        Einsatz current = getEinsatz();
                        boolean canInterrupt = false;
                        if (current != null && !EinsatzRules.isVereinfachteReg()) {
                            boolean abweichung = EinsatzRules.needsAbweichung(current);
                            canInterrupt = current.isErfassungGestartet() && abweichung;
                        }
                        if (!canInterrupt && !isStationaerTourenplan) {
                            enabled = false;
                        }
                        bottomLeftButton.setText(getString(R.string.einsatz_leistungen_unterbrechen));
                        bottomLeftButton.setEnabled(enabled);
                        bottomLeftButton.setVisibility(View.VISIBLE);
                    } else if (!getEinsatz().isStationaerEinsatz()) {
                        bottomLeftButton.setText(getString(R.string.einsatz_leistungen_absagen));
                        bottomLeftButton.setEnabled(true);
                        bottomLeftButton.setVisibility(View.VISIBLE);
                    }
                    // Away from the Leistungen tab, and outside the simple sign-off flow, the
                    // middle button replaces the right one. Starting or finishing is then
                    // reachable only after going back to Leistungen.
                    ViewPager pager = viewPager;
                    if (pager != null && pager.getCurrentItem() != tabLeistungen
                            && !getIntent().getBooleanExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", false)) {
                        bottomMiddleButton.setVisibility(View.VISIBLE);
                        bottomRightButton.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }
        setViewVisibility(R.id.bottom_bar, View.GONE);
    }

    /**
     * The refreshing indicator stays on only while the Einsatz is BEGONNEN. Any other status turns
     * it off after the Zusatz tab and all fragments have been refreshed.
     */
    public final void refreshEinsatzState() {
        updateZusatzTab();
        fragmentAdapter.refreshAll();
        if (getEinsatz() != null && getEinsatz().Status != EinsatzStatus.BEGONNEN.Id) {
            setRefreshing(false);
            return;
        }
        setRefreshing(true);
    }

    @Override
    public final boolean isReadOnly() {
        // A billed item makes the screen read-only even when it was opened with IN_PARAM_READONLY
        // false.
        return readOnly || EinsatzRules.hasBilledItem(getEinsatz());
    }

    public final void refreshOverview() {
        // Bar and titles are rebuilt only when EinsatzRules.needsAbweichung reports true for the
        // current Einsatz.
        if (EinsatzRules.needsAbweichung(getEinsatz())) {
            setupBottomBar();
            if (getEinsatz() != null) {
                new EinsatzFormatter(this, getEinsatz()).bindTitles(this);
            }
        }
    }

    public final void registerUserContext() {
        // Hands the speech assistant two suppliers bound to this activity. Callers repeat this
        // after each reload so the assistant works on the current Einsatz object.
        Global.speechAssistantManager.setUserContext(this, new EinsatzSupplier(this, 0), new EinsatzSupplier(this, 1));
    }

    @Override
    public final void onToolbarActionClicked(int menuItemId) {
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final ContextHelp getContextHelp() {
        // The help tags cover cancelling, interrupting, starting, post-editing and counselling
        // visits, matching the actions this screen offers.
        return super.getContextHelp().setTags(ContextHelpTag.EinsatzAbsagen, ContextHelpTag.EinsatzUnterbrechen,
                ContextHelpTag.EinsatzStart, ContextHelpTag.EinsatzNachbearbeitung, ContextHelpTag.Beratungsbesuch);
    }

    @Override
    public final void onRefreshRequested(boolean showProgress) {
    }

    @Override
    public final void onDataChanged() {
        refreshEinsatzState();
    }

    @Override
    public final void updateView() {
        if (getEinsatz() != null) {
            // anfahrtFirst is recomputed before the bar is built, because updateBottomBar uses it
            // to choose the start label.
            anfahrtFirst = EinsatzRules.isStopAnfahrtActive(getEinsatz().Fahrzeit);
            setupBottomBar();
            refreshOverview();
            refreshEinsatzState();
        }

        super.updateView();
    }

    public final void reloadEinsatz() {
        // Clearing the cache makes getEinsatz reload from the database and apply the filter and
        // Bericht mapping again.
        einsatz = null;
        getEinsatz();
        // Sprachassistent auf neuen Stand bringen
        registerUserContext();

        refreshEinsatzState();
    }

    /**
     * Request codes: 1003 edit, 1007 elements to create group Einsätze from, 1008 Dauer-Übersicht,
     * 1009 and 1011 interrupt, 1010 cancel, 1012 optional-Komplex checklist. Result types are the
     * platform's RESULT_OK and RESULT_CANCELED.
     */
    @Override
    public final void onActivityResultReceived(int requestId, int resultType, Intent data) {
        // This request code triggers a reload whatever the result type. If the Einsatz can no
        // longer be loaded, the not-found dialog is shown.
        if (requestId == 1111) {
            einsatz = null; // reload
            if (getEinsatz() == null) {
                showNotInDatabaseDialog();
            }
        }

        if (resultType == RESULT_OK) {
            // After an edit, the Einsatz is reloaded and the whole view redrawn. It is marked
            // modified so onConfirm will save it.
            if (requestId == 1003) {
                einsatz = null; // reload
                getEinsatz();
                registerUserContext();

                updateView();
                setModified(true);
            } else if (requestId == 1007) {
                // Group Einsätze are created only when the chooser reports changes and returns at
                // least one element. A successful creation ends this Einsatz through
                // finishEinsatz.
                if (data.getBooleanExtra("OUT_PARAM_CHANGES", false)) {
                    ArrayList eArray = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                    if (eArray != null && eArray.size() > 0
                            && getEinsatz().createGruppenEinsaetze(eArray, true, this)) {
                        setModified(true);
                        finishEinsatz();
                    }
                }

                // Runs after either branch of 1007. It changes the status only when the Einsatz
                // still has no Klient and no KlientenIndizes.
                revertToBegonnen();
            } else if (requestId == 1008) {
                // Durations were edited in the overview, so the Einsatz is reloaded before the
                // group chooser may open. Without a chooser the Einsatz is finished.
                reloadEinsatz();

                setModified(true);

                // When the group chooser starts, this handler stops here. Its result comes back
                // later under 1007.
                if (ChooseCheckList.startGroupChooser(getEinsatz(), this)) {
                    return;
                }

                finishEinsatz();
            } else if (requestId == 1009 || requestId == 1011) {
                // The interrupt screens report whether the Anfahrt was cancelled. With that flag
                // set, the completion chain skips validateBeforeFinish.
                anfahrtCanceled = data.getBooleanExtra("OUT_PARAM_IS_ANFAHRT_CANCELED", false);
                reloadEinsatz();

                setModified(true);
                completeLeistungen(false);
            } else if (requestId == 1010) {
                // resultCode is set before onConfirm, because onConfirm saves an Einsatz with an
                // empty Datum only when resultCode is RESULT_OK.
                resultCode = RESULT_OK;
                onConfirm();
                finish();
            } else if (requestId == 1012) {
                ArrayList eArray = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");

                // An empty selection leaves the screen as if back were pressed, so an optional
                // Komplex is never saved without chosen items.
                if (eArray == null || eArray.isEmpty()) {
                    getOnBackPressedDispatcher().onBackPressed();
                    return;
                }

                List planungList;
                List standardList;
                Integer standardId;

                // onCreate builds the list with linkedId 1 for PlanungMassnahme entries and 2 for
                // Standard entries, so the first element decides the kind of the whole list. The
                // Komplex comes from the first PlanungMassnahme, or otherwise from the first
                // Einsatz item.
                if (((ParcelableDbObject) eArray.get(0)).linkedId.intValue() == 1) {
                    planungList = (List) eArray.stream().map(new CollectionMapperDispatcher(23)).collect(Collectors.toList());
                    standardList = (List) planungList.stream().map(new CollectionMapperDispatcher(24)).collect(Collectors.toList());

                    Integer komplexId = ((PlanungMassnahme) planungList.get(0)).KomplexId;
                    standardId = ((Standard) AppServices.dateiGroupFilter.dao.findById(komplexId)).externalId;
                } else {
                    standardList = (List) eArray.stream().map(new CollectionMapperDispatcher(25)).collect(Collectors.toList());

                    Integer komplexId = getEinsatz().getItems().get(0).RefKomplexId;
                    standardId = ((Standard) AppServices.dateiGroupFilter.dao.findById(komplexId)).externalId;
                    planungList = null;
                }

                // The chosen Maßnahmen are added already DURCHGEFUEHRT, together with the Standard
                // id of their Komplex.
                EinsatzZusatzService.addMassnahmeItems(getEinsatz(), standardList, planungList, standardId, EinsatzStatus.DURCHGEFUEHRT);

                // The flag is saved, then the cache is cleared. The next getEinsatz therefore
                // returns the Einsatz with the added items as stored.
                getEinsatz().isOptionalKomplex = true;
                saveEinsatz(false); // remember OptionalKomplex

                einsatz = null;
                // reload
                getEinsatz();
            }
        } else if (resultType == RESULT_CANCELED) {
            if (requestId == 1007) {
                revertToBegonnen();
            } else if (requestId == 1012) {
                getOnBackPressedDispatcher().onBackPressed();
            } else if (requestId == 1008) {
                reloadEinsatz();
            }
        }

        // After its own handling, the result is also passed to onActivityResult.
        onActivityResult(requestId, resultType, data);
    }

    /**
     * Advances the Einsatz by one step, chosen from its status and anfahrtFirst. Planned goes to
     * ANFAHRT or straight to begonnen, ANFAHRT goes to begonnen, and BEGONNEN runs the completion
     * chain. A null Einsatz does nothing.
     */
    public final void handleStartAction(boolean skipSync) {
        if (getEinsatz() == null) {
            return;
        }

        // Starting is refused while another Einsatz is already started, but auto-logout is still
        // blocked below.
        if (getEinsatz().isGeplant() && anfahrtFirst) {
            // Anfahrt starten
            if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null) {
                // Only one Einsatz may be running at a time, so the status changes only when
                // findStartedEinsatz finds none.
                setModified(true);

                // beginnTime is the Einsatz's own AbDatum object, so setDateTime changes the
                // Einsatz directly. BisDatum then copies it, giving a zero-length interval at the
                // effective start time.
                MyDateTime beginnTime = getEinsatz().AbDatum;
                beginnTime.setDateTime(EinsatzRules.getEffectiveDateTime(getEinsatz().Fahrzeit));

                getEinsatz().BisDatum.setDateTime(getEinsatz().AbDatum);
                getEinsatz().Status = EinsatzStatus.ANFAHRT.Id;
                getEinsatz().setHDZ();

                // Saving with sendState true also posts a device status message when the option is
                // on and a connection exists.
                saveEinsatz(true);

                // Sprachassistent auf neuen Stand bringen
                registerUserContext();
                refreshOverview();

                // skipSync suppresses the Klient signature sync and the Fahrtenbuch prompt.
                if (!skipSync) {
                    syncKlient();

                    if (getEinsatz().KlientId != 0) {
                        AppStateStore stateStore = AppServices.hashFilter;
                        // A Fahrtenbuch entry is created and its editor opened only when none is
                        // current and the Fahrtenbuch mode is 2.
                        if (stateStore.getSerializableValue("CurrentFahrtenBuch") == null
                                && FahrtenbuchPolicy.getFahrtenbuchMode() == 2) {
                            stateStore.setValue("CurrentFahrtenBuch", FahrtenbuchEdit.createFahrtenbuch(1, 0));
                            Intent intent = new Intent(this, FahrtenbuchEdit.class);
                            intent.putExtra("IN_PARAM_NEED_REQUEST", true);
                            startActivity(intent);
                        }
                    }
                }
            }

            // Auto-logout stays blocked from the start of an Anfahrt or visit until the completion
            // branch releases it.
            AutoLogoutManager.setPermaBlocked(true);
            AutoLogoutManager.stopMonitoring();
        } else if (getEinsatz().isGeplant()
                && !anfahrtFirst
                || getEinsatz().Status == EinsatzStatus.ANFAHRT.Id) {
            // Einsatz starten
            if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null) {
                setModified(true);

                // Reached for a planned Einsatz without Anfahrt, or for one in ANFAHRT. && binds
                // tighter than ||, so the ANFAHRT status alone is enough.
                MyDateTime beginnTime = MyDateTime.getCurrentDateTime();
                // ohne Anfahrt direkt aus dem Status geplant
                if (!anfahrtFirst) {
                    if (getEinsatz().isGeplant() && !skipSync) {
                        syncKlient();
                    }

                    beginnTime = EinsatzRules.getEffectiveDateTime(getEinsatz().Fahrzeit);
                }

                // setVorbelegungDurchfuehrung receives the chosen begin time and sets up the
                // Einsatz for recording.
                getEinsatz().setVorbelegungDurchfuehrung(beginnTime);

                VivendiAlert.scheduleEinsatzAlert(true, getEinsatz(), this);

                // fortgesetzter Einsatz ist in der Bemerkung markiert, Zeit nachtragen
                if (getEinsatz().Bemerkung.contains("Einsatz fortgesetzt:")) {
                    // The marker in Bemerkung is extended with a tab and the formatted begin time,
                    // so "Einsatz fortgesetzt:" becomes "Einsatz fortgesetzt:" followed by a tab
                    // and the time.
                    String bemerkung = "Einsatz fortgesetzt:\t".concat(TextFormatUtils.formatTimeOnly(beginnTime, false));
                    getEinsatz().Bemerkung = getEinsatz().Bemerkung.replace("Einsatz fortgesetzt:", bemerkung);
                }

                saveEinsatz(true);

                refreshEinsatzState();
                // Sprachassistent auf neuen Stand bringen
                registerUserContext();
                refreshOverview();

                invalidateOptionsMenu();
                // Moves to the tab for the next work: Leistungen for groups, Items otherwise. The
                // Zusatz tab is refreshed because disableTabs is false.
                showKlientTab(false);
            }

            AutoLogoutManager.setPermaBlocked(true);
            AutoLogoutManager.stopMonitoring();
        } else if (getEinsatz().Status == EinsatzStatus.BEGONNEN.Id) {
            // The skipSync flag is handed to completeLeistungen as its selectNext argument. The
            // right button passes false.
            completeLeistungen(skipSync);

            AutoLogoutManager.setPermaBlocked(false);
        }
    }

    @Override
    public final boolean needsCancelConfirmation() {
        // && binds tighter than ||. Every Pflegebericht asks for confirmation; otherwise only a
        // group offer with ad-hoc Klienten that is not yet DURCHGEFUEHRT asks.
        return getEinsatz().isPflegebericht()
                || getEinsatz().isGruppenAngebotEinsatz() && getEinsatz().hasAdHocKlienten()
                && getEinsatz().Status != EinsatzStatus.DURCHGEFUEHRT.Id;
    }

    /**
     * Collects the open problems per tab and returns true only when finishing may go on. Blocking
     * problems are handled in a fixed order: time, Zweit-Handzeichen, Bericht, group members. Each
     * moves the pager to its tab and returns false. Open add-ons and undosed medications then lead
     * to dialogs. With no ViewPager, a blocking problem still ends in false.
     */
    public final boolean validateBeforeFinish(boolean skipChecks) {
        AbstractCollection zArray = new MyArrayList<>();
        AbstractCollection edArray = new MyArrayList<>();
        AbstractCollection sArray = new MyArrayList<>();
        AbstractCollection mArray = new MyArrayList<>();
        AbstractCollection eArray = new MyArrayList<>();
        AbstractCollection tArray = new MyArrayList<>();

        EinsatzBerichtFragment berichtFragment = fragmentAdapter.getFragmentAs(tabBericht, EinsatzBerichtFragment.class);
        EinsatzAddonsFragment addonsFragment = fragmentAdapter.getFragmentAs(tabZusatz, EinsatzAddonsFragment.class);
        EinsatzItemsFragment itemsFragment = fragmentAdapter.getFragmentAs(tabItems, EinsatzItemsFragment.class);
        EinsatzDateTimeFragment timeFragment = fragmentAdapter.getFragmentAs(tabZeitpunkt, EinsatzDateTimeFragment.class);

        // Only group offers collect member problems from the Leistungen fragment.
        if (getEinsatz().isGruppenAngebotEinsatz()) {
            // Gruppenmitglieder
            sArray.addAll(fragmentAdapter.getFragmentAs(tabLeistungen, EinsatzGruppenAngebotFragment.class).createItemList());
        }

        if (timeFragment != null) {
            eArray.addAll(timeFragment.createItemList());
        }

        if (berichtFragment != null) {
            edArray.addAll(berichtFragment.validateBericht());
        }

        // Add-ons are checked for every non-group Einsatz and for groups that have children.
        if (!getEinsatz().isGruppenEinsatz()
                || getEinsatz().ChildEinsaetze.size() != 0) {
            Einsatz current = getEinsatz();
            AbstractCollection addons = new MyArrayList<>();

            MobileEntityDao.addAddOnsRecursive(current, false);

            for (EinsatzZusatz zusatz : current.getAddOns()) {
                // An add-on without RefId has not been filled in yet, so it counts as a required
                // field.
                if (zusatz.RefId == null) {
                    addons.add(new PflichtFeld(EinsatzZusatzTyp.getById(zusatz.Typ).toString(), 2, 0));
                }
            }

            zArray.addAll(addons);
        }

        // verabreichte Medikamente ohne Dosierung
        Einsatz current = getEinsatz();
        AbstractCollection dosages = new MyArrayList<>();
        EinsatzFormatter formatter = new EinsatzFormatter(Global.appContext, current);

        for (EinsatzItem item : current.getItems()) {
            // An Anzahl of -1 on a given medication means no dose was entered. Each such item adds
            // one entry, and all entries share the Einsatz title.
            if (item.isMedikament() && item.isDurchgefuehrt() && item.Anzahl == -1) {
                dosages.add(new PflichtFeld(formatter.getTitleString(), 2, 0));
            }
        }

        mArray.addAll(dosages);

        // Zweit-Handzeichen prüfen
        if (itemsFragment != null) {
            AbstractCollection itemErrors = new MyArrayList<>();
            if (itemsFragment.getEinsatz() != null) {
                boolean hdzMissing = false;
                boolean hdzOwn = false;
                for (EinsatzItem item : itemsFragment.getEinsatz().getItems()) {
                    // Only durchgeführt items that need a second hand sign are checked. A missing
                    // sign and the user's own sign are both errors, and the message names the
                    // missing case when both occur.
                    if (item.needsZweitHdz() && item.isDurchgefuehrt()) {
                        if (TextUtils.isEmpty(item.HandzeichenZwei)) {
                            hdzMissing = true;
                            continue;
                        }
                        if (EinsatzItemsFragment.isOwnHandzeichen(item.HandzeichenZwei)) {
                            hdzOwn = true;
                        }
                    }
                }
                if (hdzMissing || hdzOwn) {
                    itemErrors.add(new PflichtFeld(itemsFragment.getString(R.string.einsatz_details_zweit_hdz), 2, 0));
                    LabelTextInput errorView = itemsFragment.zweitHdzSpinner;
                    if (errorView != null) {
                        errorView.setError(itemsFragment.getString(hdzMissing ? R.string.error_zweit_hdz_fehlt : R.string.error_zweit_hdz_selbst));
                    }
                }
            }
            tArray.addAll(itemErrors);
        }

        // The else-if chain reports only the first tab that has a problem, so the user fixes one
        // tab at a time.
        if (eArray.size() > 0) {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(this.tabZeitpunkt, true);
                return false;
            }
        } else if (tArray.size() > 0) {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(this.tabItems, true);
                return false;
            }
        } else if (edArray.size() > 0) {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(this.tabBericht, true);
                return false;
            }
        } else if (sArray.size() > 0) {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(this.tabLeistungen, true);
                return false;
            }
        } else {
            // With no open add-ons, or once their warning has been shown, the undosed medication
            // check decides. Its dialog returns false, and otherwise validation passes.
            if (zArray.size() <= 0 || !this.showAddonsWarning) {
                if (mArray.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.ok, new EinsatzDialogListener(0));
                    builder.setTitle(R.string.leistzuord_details_no_dosierung);
                    builder.setMessage(R.string.no_dosierung_warning_details);

                    builder.create().show();

                    return false;
                }
                return true;
            }

            // The warning is cleared before the dialog, so the next finish attempt goes past open
            // add-ons to the medication check.
            this.showAddonsWarning = false;

            // Exactly one open add-on in the simple sign-off flow is opened directly. Any other
            // count jumps to the Zusatz tab and asks for confirmation. Example: 2 open add-ons
            // give the dialog, 1 opens its editor.
            if (zArray.size() != 1 || !getIntent().getBooleanExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", false)) {
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(this.tabZusatz, true);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, new EinsatzConfirmListener(this, skipChecks));
                builder.setNegativeButton(R.string.no, new EinsatzDialogListener(0));
                builder.setTitle(getString(R.string.einsatz_addons));
                builder.setMessage(getString(R.string.warning_einsatz_addons));

                builder.create().show();

                return false;
            }

            // Opens the first unfinished add-on and hands skipChecks through; this path also
            // returns false.
            if (addonsFragment != null) {
                addonsFragment.openZusatz(getEinsatz().getFirstUnfinished(), 0, true, skipChecks);
            }
        }

        return false;
    }

    public final void syncKlient() {
        // Queues one signature fetch per Klient: each child's Klient for group Einsätze, or the
        // Einsatz's own Klient. It runs only with a Klient id and the signatures module flag set.
        // Klient ids not found in the contact store are skipped.
        if (getEinsatz().KlientId != 0 && AppContext.signaturesModule.isFlagSet()) {
            if (getEinsatz().ChildEinsaetze.size() > 0) {
                for (Einsatz child : getEinsatz().ChildEinsaetze) {
                    ObjectDB klient = AppServices.contactFilter.findByExtId(child.KlientId);
                    if (klient != null) {
                        queueSyncRequest(new SignatureSyncRequest(SyncLogTrigger.AD_HOC_GET, klient.getExtId().intValue()), false);
                    }
                }
            } else {
                ObjectDB klient = AppServices.contactFilter.findByExtId(getEinsatz().KlientId);
                if (klient != null) {
                    queueSyncRequest(new SignatureSyncRequest(SyncLogTrigger.AD_HOC_GET, klient.getExtId().intValue()), false);
                }
            }
        }
    }

    public final boolean isKlientOverlayShown(Integer klientId) {
        // True only when the id matches the Einsatz's Klient and the speech overlay is active for
        // this activity. A null klientId never equals the boxed int, so it returns false.
        if (!Integer.valueOf(getEinsatz().KlientId).equals(klientId)) {
            return false;
        }
        if (!Global.speechAssistantManager.isOverlayActive(this)) {
            return false;
        }
        return true;
    }

    /**
     * Removes ad-hoc members and temporary optional-Komplex items. The Einsatz and its report are
     * saved only when it needs no Abweichung and something changed; the caller then gets
     * RESULT_OK, otherwise RESULT_CANCELED. CURRENT_EINSATZ is cleared in both cases.
     */
    @Override
    public final boolean onConfirm() {
        if (getEinsatz() != null) {
            Intent intent = new Intent();
            intent.putExtra("PARAM_OUT_EINSATZ_ID", getEinsatz().externalId);

            // Ad-hoc members are dropped only from a group offer that is not yet DURCHGEFUEHRT.
            if (getEinsatz().isGruppenAngebotEinsatz()
                    && getEinsatz().Status != EinsatzStatus.DURCHGEFUEHRT.Id
                    && getEinsatz().hasAdHocKlienten()) {
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                Iterator<Einsatz> iter = getEinsatz().ChildEinsaetze.iterator();
                while (iter.hasNext()) {
                    Einsatz klient = iter.next();
                    if (klient.ModFlag == 2) {
                        // indexOf followed by remove(int) removes the Klient by position. Passing
                        // the int id to remove directly would treat it as an index.
                        int idx = getEinsatz().KlientenIndizes.indexOf(klient.KlientId);
                        if (idx != -1) {
                            getEinsatz().KlientenIndizes.remove(idx);
                        }

                        iter.remove();

                        klient.ModFlag = 3;

                        AppServices.kostentraegerFilter.persistEinsatz(klient);
                    }
                }
            }

            // Temporary optional-Komplex items are removed before anything is saved, on both the
            // OK and the cancel path.
            getEinsatz().deleteOptionaleKomplexTempItems();

            // When an Abweichung is needed, nothing is saved and the caller gets RESULT_CANCELED.
            if (!EinsatzRules.needsAbweichung(getEinsatz())) {
                save:
                if (modified) {
                    AppStateStore stateStore = AppServices.hashFilter;
                    // The current tour is written to a started, non-stationary Einsatz only when a
                    // tour id above 0 is set.
                    if (stateStore.getIntValue("CurrentTour").intValue() > 0
                            && getEinsatz().Status != EinsatzStatus.GEPLANT.Id
                            && !getEinsatz().isStationaerEinsatz()) {
                        getEinsatz().TourId = stateStore.getIntValue("CurrentTour");
                    }

                    // Saving is skipped only when all four hold: simplified mode, stationary, new,
                    // and ModFlag 3.
                    if (!EinsatzRules.isVereinfachteReg()
                            || !getEinsatz().isStationaerEinsatz()
                            || !getEinsatz().isNew()
                            || getEinsatz().ModFlag != 3) {
                        Einsatz current = getEinsatz();
                        // EINSATZ_CALC_FLAG is cleared on a fresh onCreate. When it is set and the
                        // Einsatz is durchgeführt, durations are reworked here, through the
                        // overview screen or by direct adjustment for non-stationary Einsätze.
                        if (stateStore.getValueOrDefault(Boolean.FALSE, "EINSATZ_CALC_FLAG") && current.isDurchgefuehrt()) {
                            // Dauer anpassen
                            if (EinsatzRules.isDauerUebersichtShown(current)) {
                                Intent dauerIntent = new Intent(this, EinsatzDauerUebersicht.class);
                                dauerIntent.putExtra("IN_PARAM_EINSATZ_ID", current.externalId);
                                dauerIntent.putExtra("IN_PARAM_READONLY", false);
                                startActivityWithRequestCode(1008, dauerIntent);
                            } else if (!getEinsatz().isStationaerEinsatz()) {
                                getEinsatz().adjustLeistungsDauern(EinsatzRules.getZeitbasiertMode());
                            }
                        }

                        // With skipSave the Einsatz is persisted as it is, without the values from
                        // the tabs.
                        if (skipSave) {
                            AppServices.kostentraegerFilter.persistEinsatz(getEinsatz());

                            skipSave = false;
                        } else {
                            EinsatzDateTimeFragment timeFragment = fragmentAdapter.getFragmentAs(tabZeitpunkt, EinsatzDateTimeFragment.class);

                            // Times from the Zeitpunkt tab are applied only when that tab is
                            // editable.
                            if (timeFragment != null && !timeFragment.readOnly) {
                                timeFragment.applyTimeToEinsatz(getEinsatz());
                            }

                            if (getEinsatz().isGruppenAngebotEinsatz()) {
                                EinsatzGruppenAngebotFragment gruppenAngebot = fragmentAdapter.getFragmentAs(tabLeistungen, EinsatzGruppenAngebotFragment.class);

                                if (gruppenAngebot != null) {
                                    Einsatz parent = getEinsatz();
                                    String hdz = EinsatzItemsFragment.commonZweitHandzeichen(parent);

                                    // The checked items, participant count and staff count from
                                    // the group offer tab are written back. Each item's Anzahl
                                    // becomes the staff count.
                                    EinsatzZusatzService.updateItemStatus(parent, gruppenAngebot.checkedItemsView.getCheckedItemsInteger(), null);

                                    parent.Teilnehmer = gruppenAngebot.teilnehmerAnzahl.getValue();

                                    for (EinsatzItem item : parent.getItems()) {
                                        // A shared second hand sign from the parent is copied to
                                        // each child, so every member keeps the same
                                        // counter-signature.
                                        item.Anzahl = gruppenAngebot.mitarbeiterAnzahl.getValue();
                                    }

                                    if (!TextUtils.isEmpty(hdz)) {
                                        for (Einsatz klient : parent.ChildEinsaetze) {
                                            EinsatzGruppenAngebotFragment.setZweitHandzeichen(klient, hdz);
                                        }
                                    }
                                }
                            }

                            // Berichtsmanagement
                            EinsatzBerichtFragment fragment = fragmentAdapter.getFragmentAs(tabBericht, EinsatzBerichtFragment.class);
                            // The Bericht is taken from the editable tab, or from a read-only tab
                            // when the Einsatz has no report entry yet and the text was changed.
                            if (fragment != null && (!fragment.readOnly
                                    || !getEinsatz().hasBerichtsEintrag() && fragment.bemerkungView.isChanged())) {
                                Integer berichtTyp = timeFragment != null && timeFragment.getEinsatz().isPflegebericht()
                                        ? Integer.valueOf(timeFragment.shiftSpinner.getSelectedId()) : null;

                                Einsatz parent = getEinsatz();
                                Pflegebericht bericht = fragment.getEinsatz().Bericht;
                                Integer klientId = fragment.getEinsatz().KlientId;

                                // An empty text removes the Bericht link, because parent.Bericht
                                // is set to null further down.
                                if (TextUtils.isEmpty(fragment.bemerkungView.getText())) {
                                    bericht = null;
                                } else {
                                    // A new Bericht is created for the tab's Einsatz when none
                                    // exists and is given ModFlag 2.
                                    if (bericht == null) {
                                        bericht = PflegeberichtDao.newPflegebericht(fragment.getEinsatz().KlientId, fragment.getEinsatz().TourId, fragment.getEinsatz());
                                        bericht.ModFlag = 2;
                                    }

                                    bericht.setDateTime(fragment.getEinsatz().AbDatum, fragment.getEinsatz().ZeitraumPD);

                                    if (bericht.Datum.isEmpty())
                                        bericht.Datum.setDate(MyDateTime.getCurrentDateTime());

                                    if (fragment.getEinsatz().isPflegebericht()) {
                                        bericht.Typ = berichtTyp; // ausgewählte Schicht
                                    }

                                    bericht.KlientId = klientId;

                                    bericht.TourId = fragment.getEinsatz().TourId;
                                    bericht.HDZ = AppServices.hashFilter.getHandzeichen();
                                    bericht.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
                                    bericht.Eintrag = fragment.bemerkungView.getText();
                                    // Wichtig is reset and then built as a bit set from the two
                                    // switches. With both on it becomes NOTFALLBLATT | SCHICHT.
                                    bericht.Wichtig = 0;

                                    if (fragment.notfallSwitch.getChecked())
                                        bericht.Wichtig |= Pflegebericht.NOTFALLBLATT;
                                    if (fragment.schichtSwitch.getChecked())
                                        bericht.Wichtig |= Pflegebericht.SCHICHT;

                                    // Ambulant
                                    if (fragment.getEinsatz().isAmbulantEinsatz()) {
                                        bericht.Source = PflegeberichtSource.KlientBericht.Id;
                                    } else {
                                        bericht.Source = PflegeberichtSource.KlientMassnahme.Id;
                                    }

                                    // Source is first set by ambulant or not, then overridden: a
                                    // Pflegebericht without items becomes KlientBericht, and a
                                    // medication Einsatz becomes KlientMedikation.
                                    if (fragment.getEinsatz().isPflegebericht()) {
                                        if (fragment.getEinsatz().getItems().size() == 0)
                                            bericht.Source = PflegeberichtSource.KlientBericht.Id;
                                    } else if (fragment.getEinsatz().isMedigabe()) {
                                        bericht.Source = PflegeberichtSource.KlientMedikation.Id;
                                    }

                                    bericht.Kategorien.clear();
                                    bericht.Kategorien.addAll(fragment.kategorienView.getCheckedItemsInteger());

                                    bericht.setModified();

                                    // Stationary and multi-person Berichte are saved with false,
                                    // and all others with true.
                                    if (fragment.getEinsatz().isStationaerEinsatz() || fragment.getEinsatz().isMultiPersonEinsatz()) {
                                        AppServices.pflegeberichtDao.saveWithReferences(bericht, false);
                                    } else {
                                        AppServices.pflegeberichtDao.saveWithReferences(bericht, true);
                                    }

                                    AppHelpers.logUserAction("Pflegebericht");
                                }

                                parent.Bericht = bericht;

                                if (getEinsatz().Bericht != null) {
                                    // In multi-person Einsätze the report goes to each child whose
                                    // items are all durchgeführt. The parent's Bericht and
                                    // BerichtId are then cleared.
                                    if (getEinsatz().isMultiPersonEinsatz()) {
                                        for (Einsatz child : getEinsatz().ChildEinsaetze) {
                                            if (child.isAllEinsatzItemsDurchgefuehrt()) {
                                                PflegeberichtDao berichtDao = AppServices.pflegeberichtDao;
                                                Pflegebericht klientBericht = (Pflegebericht) berichtDao.dao.findById(child.BerichtId);

                                                // A child without a Bericht gets a clone assigned to
                                                // its own Klient. An existing one gets the new text
                                                // appended unless it already contains it. Example:
                                                // "A" plus "B" becomes "A\r\nB", and "A\r\nB" plus
                                                // "B" stays unchanged.
                                                if (klientBericht == null) {
                                                    klientBericht = getEinsatz().Bericht.clone();
                                                    klientBericht.KlientId = child.KlientId;
                                                } else if (!klientBericht.Eintrag.contains(getEinsatz().Bericht.Eintrag)) {
                                                    // The contains check keeps a repeated confirm from
                                                    // appending the same text twice.
                                                    klientBericht.Eintrag = klientBericht.Eintrag + "\r\n" + getEinsatz().Bericht.Eintrag;
                                                }

                                                klientBericht.setModified();

                                                if (getEinsatz().isGruppenAngebotEinsatz()) {
                                                    berichtDao.saveWithReferences(klientBericht, false);
                                                } else {
                                                    berichtDao.saveWithReferences(klientBericht, true);
                                                }

                                                child.BerichtId = klientBericht.externalId;

                                                for (EinsatzItem singleItem : child.Items) {
                                                    if (getEinsatz().isGruppenAngebotEinsatz())
                                                        singleItem.Bemerkung = klientBericht.Eintrag;

                                                    singleItem.BerichtId = klientBericht.externalId;
                                                }
                                            }
                                        }

                                        // After distribution only the children carry reports.
                                        getEinsatz().Bericht = null;
                                        getEinsatz().BerichtId = 0;
                                    } else if (isStationaerTourenplan && getEinsatz().ChildEinsaetze.size() > 1) {
                                        // With more than one child on a stationary Tourenplan, the
                                        // Bericht gets the Einsatz date and the range number of
                                        // its time slot before saving.
                                        getEinsatz().Bericht.setDateTime(getEinsatz().AbDatum, TimeSlotResolver.getEinsatzRangeNumber(getEinsatz().ZeitraumPD));
                                        AppServices.pflegeberichtDao.saveWithReferences(getEinsatz().Bericht, true);
                                    } else {
                                        // A Pflegebericht Einsatz without items is only a carrier
                                        // for the report. Its Bericht is deleted locally, the
                                        // Einsatz is marked ModFlag 3 and persisted, and the
                                        // labeled break skips all remaining saving while still
                                        // returning RESULT_OK.
                                        if (getEinsatz().isPflegebericht() && getEinsatz().getItems().size() == 0) {
                                            AppServices.pflegeberichtDao.deleteLocal(getEinsatz().Bericht);
                                            getEinsatz().ModFlag = 3;
                                            AppServices.kostentraegerFilter.persistEinsatz(getEinsatz());
                                            break save;
                                        }

                                        // Linking BerichtId lets getEinsatz find this report again
                                        // on the next load.
                                        getEinsatz().BerichtId = getEinsatz().Bericht.externalId;

                                        // auch vorhandene Einträge brauchen eine Referenz auf den Bericht
                                        if (getEinsatz().isStationaerEinsatz()) {
                                            // Stationary children get the same Bericht id, and
                                            // Maßnahme and medication items take the report text
                                            // as Bemerkung.
                                            for (Einsatz child : getEinsatz().ChildEinsaetze)
                                                child.BerichtId = getEinsatz().BerichtId;

                                            for (EinsatzItem item : getEinsatz().getItems())
                                                if (item.isMassnahme() || item.isMedikament())
                                                    item.Bemerkung = getEinsatz().Bericht.Eintrag;
                                        }
                                    }
                                }
                            }

                            MedikamentVerordnung medikamentVerordnung = getEinsatz().getMedikamentVerordnung();

                            // Medication amounts are applied per child for group Einsätze, and to
                            // the Einsatz itself otherwise.
                            if (getEinsatz().isGruppenEinsatz()) {
                                for (Einsatz child : getEinsatz().ChildEinsaetze) {
                                    EinsatzManager.applyMedikamentMenge(child, medikamentVerordnung);
                                }
                            } else {
                                EinsatzManager.applyMedikamentMenge(getEinsatz(), medikamentVerordnung);
                            }

                            // An Einsatz with an empty Datum is saved only when the result is
                            // already RESULT_OK, as set by finishEinsatz and the cancel flow.
                            if (!getEinsatz().Datum.isEmpty() || resultCode == RESULT_OK) {
                                // A group offer participant that is not yet durchgeführt is saved
                                // with false, and all others with true.
                                if (getEinsatz().isGruppenAngebotTeilnehmerEinsatz() && !getEinsatz().isDurchgefuehrt()) {
                                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(getEinsatz(), false);
                                } else {
                                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(getEinsatz(), true);
                                }
                            }
                        }
                    }
                }

                boolean selectNext = this.selectNextEinsatz;
                if (selectNext) {
                    intent.putExtra("PARAM_OUT_SELECT_NEXT_EINSATZ", selectNext);
                }

                finishWithResult(RESULT_OK, intent);
            } else {
                finishWithResult(RESULT_CANCELED, intent);
            }

            // CURRENT_EINSATZ is removed after the result is set, on both the OK and the cancel
            // path.
            AppServices.hashFilter.removeValue("CURRENT_EINSATZ");
        }

        return true;
    }

    @Override
    public final BaseFormFragment createTabFragment(int fragmentId, String title, Bundle arguments) {
        // Picks the fragment class for a tab id. Each fragment gets IN_FRAGMENT_ID and
        // IN_FRAGMENT_TEXT, and the caller's arguments are merged in afterwards, so matching keys
        // from the caller win. Returns null without an Einsatz or for an unknown id.
        if (arguments == null) {
            arguments = new Bundle();
        }
        if (getEinsatz() != null) {
            if (fragmentId == tabLeistungen) {
                // Sonderaufgaben and Bereichsmaßnahmen use the Aufgabe fragment on the Leistungen
                // tab. Others choose by group offer, then multi-person, then single Klient.
                if (!getEinsatz().isSonderaufgabe() && !getEinsatz().isBereichsmassnahme()) {
                    if (getEinsatz().isGruppenAngebotEinsatz()) {
                        EinsatzGruppenAngebotFragment fragment = new EinsatzGruppenAngebotFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                        bundle.putString("IN_FRAGMENT_TEXT", title);
                        bundle.putAll(arguments);
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    if (getEinsatz().isMultiPersonEinsatz()) {
                        EinsatzGroupDetailsFragment fragment = new EinsatzGroupDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                        bundle.putString("IN_FRAGMENT_TEXT", title);
                        bundle.putAll(arguments);
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    EinsatzKlientFragment fragment = new EinsatzKlientFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                    bundle.putString("IN_FRAGMENT_TEXT", title);
                    bundle.putAll(arguments);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                EinsatzAufgabeFragment fragment = new EinsatzAufgabeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                bundle.putString("IN_FRAGMENT_TEXT", title);
                bundle.putAll(arguments);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (fragmentId == tabZeitpunkt) {
                EinsatzDateTimeFragment fragment = new EinsatzDateTimeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                bundle.putString("IN_FRAGMENT_TEXT", title);
                bundle.putAll(arguments);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (fragmentId == tabItems) {
                EinsatzItemsFragment fragment = new EinsatzItemsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                bundle.putString("IN_FRAGMENT_TEXT", title);
                bundle.putAll(arguments);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (fragmentId == tabZusatz) {
                EinsatzAddonsFragment fragment = new EinsatzAddonsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                bundle.putString("IN_FRAGMENT_TEXT", title);
                bundle.putAll(arguments);
                fragment.setArguments(bundle);
                return fragment;
            }
            if (fragmentId == tabBericht) {
                EinsatzBerichtFragment fragment = new EinsatzBerichtFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("IN_FRAGMENT_ID", fragmentId);
                bundle.putString("IN_FRAGMENT_TEXT", title);
                bundle.putAll(arguments);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
        // Unknown ids fall through to null.
        return null;
    }

    /**
     * Marks the Einsatz DURCHGEFUEHRT, cancels its alert, books a Dienst for a Sonderaufgabe, then
     * confirms with RESULT_OK and closes. onConfirm runs inside, so the final save sees the new
     * status.
     */
    public final void finishEinsatz() {
        Einsatz current = getEinsatz();
        EinsatzStatus status = EinsatzStatus.DURCHGEFUEHRT;
        current.Status = status.Id;
        getEinsatz().setHDZ();

        // Passing false ends the Einsatz alert scheduled when the visit began.
        VivendiAlert.scheduleEinsatzAlert(false, getEinsatz(), this);

        refreshOverview();

        if (getEinsatz().isSonderaufgabe()) {
            TypedDao timeFilter = AppServices.arbeitszeitDao;

            Einsatz aufgabe = getEinsatz();
            // Only Einsätze with a positive AufgabeId book a Dienst; a negative id skips it after
            // the tour lookup.
            if (aufgabe != null && aufgabe.AufgabeId != 0) {
                MyDateTime abTime = new MyDateTime(aufgabe.AbDatum);
                MyDateTime bisTime = new MyDateTime(aufgabe.BisDatum);

                Tour tour = (Tour) AppServices.tourListFilter.dao.findById(aufgabe.AufgabeId);
                // Unless the tour counts travel time separately, the Dienst starts earlier by
                // Fahrzeit. Example: AbDatum 10:00 with Fahrzeit 15 gives a start of 9:45.
                if (tour != null && !tour.FahrzeitZurTour) {
                    abTime.addMinutes((int) (aufgabe.Fahrzeit * -1.0));
                }

                if (aufgabe.AufgabeId > 0 && aufgabe.Status == status.Id) {
                    AppStateStore stateStore = AppServices.hashFilter;
                    // The running shift is ended at the Dienst start only when the current Az is
                    // not the same object as CurrentRuF.
                    if (stateStore.getCurrentAz() != stateStore.getTypedValue("CurrentRuF", Dienst.class)) {
                        TypedDao.endCurrentShift(abTime);
                    }

                    Dienst d = new Dienst();
                    d.ModFlag = 2;
                    d.iAufgabe = aufgabe.AufgabeId;
                    d.iTour = stateStore.getIntValue("CurrentTour");
                    d.iMitarbeiter = stateStore.getMitarbeiterId();
                    d.Status = aufgabe.Status;
                    d.AbDatum.setDateTime(abTime);
                    d.BisDatum.setDateTime(bisTime);
                    d.Ursprung = 4;

                    // The Dienst is stored only with time recording on, but a new shift is started
                    // at the Aufgabe's end either way.
                    if (DienstplanPermissions.isTimeRecordingEnabled()) {
                        timeFilter.saveDienst(d);
                    }

                    TypedDao.startShift(-1, stateStore.getIntValue("CurrentTour"), bisTime);
                }
            }
        }

        AppHelpers.logUserAction("Einsatz-" + EinsatzTyp.getById(getEinsatz().EinsatzTypId).toString());

        // resultCode must be RESULT_OK before onConfirm, which otherwise skips saving an Einsatz
        // with an empty Datum.
        resultCode = RESULT_OK;
        onConfirm();
        finish();
    }

    /**
     * Loads the Einsatz once and caches it. Later calls return the cache until it is set to null.
     * On load it applies the optional location filter, checks the restored id, loads add-ons and
     * resolves the Bericht. While nothing is found, each call retries and logs a breadcrumb.
     */
    public final Einsatz getEinsatz() {
        int extId = getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0);
        boolean filterByCareServiceLocation = getIntent().getBooleanExtra("IN_PARAM_EINSATZ_FILTER", false);

        if (this.einsatz == null) {
            // With the filter extra and a location other than All, each child's items are narrowed
            // to that location and its time range, and children left with no items are dropped.
            if (filterByCareServiceLocation) {
                UserSettingDao userSettingDao = AppServices.userSettingsWriter;
                UserSetting.UserSettingType type = UserSetting.UserSettingType.MassnahmeOrtFilter;
                FilterLocationOption all = FilterLocationOption.All;

                int ortId = userSettingDao.getIntSetting(all.code, type);

                Einsatz loaded = AppServices.kostentraegerFilter.findByExtId(extId);

                if (loaded != null && ortId != all.code) {
                    MyArrayList<Einsatz> vList = new MyArrayList<>();

                    for (Einsatz fChild : loaded.ChildEinsaetze) {
                        MyArrayList<EinsatzItem> childItems = fChild.Items;
                        MobileEntityDao.removeInvalidEinnahmeItems(childItems, ortId, fChild.ZeitraumPD);

                        if (!childItems.isEmpty()) {
                            vList.add(fChild);
                        }
                    }

                    // Einsätze nicht gefiltert aber Items
                    loaded.ChildEinsaetze = vList;
                }
                this.einsatz = loaded;
            } else {
                this.einsatz = AppServices.kostentraegerFilter.findByExtId(extId);
            }

            // When savedEinsatzExt is 0 the id is not checked, so only a restored activity can
            // reject a loaded Einsatz.
            if (this.einsatz != null) {
                // ein anderer als der erwartete Einsatz wurde geladen
                if (savedEinsatzExt != 0 && this.einsatz.getExtId().intValue() != savedEinsatzExt) {
                    this.einsatz = null;
                    showNotInDatabaseDialog();
                    return null;
                }

                // Add-ons are loaded before the Bericht is resolved, because both paths below read
                // them.
                MobileEntityDao.addAddOnsRecursive(this.einsatz, false);

                if (this.einsatz.isGruppenAngebotEinsatz()) {
                    MyArrayList<Pflegebericht> toConsolidate = new MyArrayList<>();

                    // Each child contributes its Bericht by BerichtId or through a first add-on of
                    // type Bericht. Null results are skipped by addWithoutNull.
                    for (Einsatz e : this.einsatz.ChildEinsaetze) {
                        int berichtId = e.BerichtId;
                        if (berichtId > 0) {
                            toConsolidate.addWithoutNull((Pflegebericht) AppServices.protokollFilter.dao.findById(berichtId));
                            continue;
                        }
                        if (e.AddOns.getFirst() != null
                                && e.AddOns.getFirst().Typ == EinsatzZusatzTyp.Bericht.typeId) {
                            toConsolidate.addWithoutNull((Pflegebericht) AppServices.protokollFilter.dao.findById(e.AddOns.getFirst().RefId));
                        }
                    }

                    if (!toConsolidate.isEmpty()) {
                        Einsatz parent = this.einsatz;
                        // nehme den Bericht mit dem häufigsten Text
                        ArrayList<String> tList = new ArrayList<>();
                        Iterator<Pflegebericht> iterator = toConsolidate.iterator();
                        while (iterator.hasNext()) {
                            tList.add(iterator.next().Eintrag);
                        }

                        int count = 0;
                        int pos = 0;

                        // Finds the most frequent Eintrag; on ties the first wins. Example: texts
                        // A, A, B give count 2 at position 0.
                        for (int i = 0; i < tList.size(); i++) {
                            int tCount = Collections.frequency(tList, tList.get(i));

                            if (tCount > count) {
                                pos = i;
                                count = tCount;
                            }
                        }

                        // When every text differs and there is more than one, the parent starts
                        // with an empty Bericht. Otherwise it gets a clone of the most common one.
                        parent.Bericht = ((count == 1 && toConsolidate.size() > 1) ? new Pflegebericht() : toConsolidate.get(pos)).clone();

                        Einsatz current = this.einsatz;
                        if (current.Bericht != null) {
                            // The clone loses its id, so the parent never carries a child's report
                            // id.
                            current.Bericht.externalId = null;
                            current.BerichtId = 0;
                        }
                    }
                } else {
                    boolean mapAddOnToBericht = this.einsatz.isPflegebericht();

                    Einsatz current = this.einsatz;
                    // Without a linked BerichtId, the first Bericht add-on with a RefId supplies
                    // it. Any Bericht add-on, with or without a RefId, marks that a report is
                    // expected.
                    if (current.BerichtId == 0) {
                        for (EinsatzZusatz zusatz : current.getAddOnsByTyp(EinsatzZusatzTyp.Bericht)) {
                            if (zusatz.Typ != EinsatzZusatzTyp.Bericht.typeId) {
                                continue;
                            }
                            Integer refId = zusatz.RefId;
                            if (refId != null) {
                                this.einsatz.BerichtId = refId;
                                mapAddOnToBericht = true;
                                break;
                            }
                            mapAddOnToBericht = true;
                        }

                        // Still without an id, the first child with a positive BerichtId supplies
                        // it.
                        if (this.einsatz.BerichtId == 0) {
                            for (Einsatz child : this.einsatz.ChildEinsaetze) {
                                if (child.BerichtId > 0) {
                                    this.einsatz.BerichtId = child.BerichtId;
                                    break;
                                }
                            }
                        }
                    }

                    if (this.einsatz.BerichtId > 0) {
                        this.einsatz.Bericht = (Pflegebericht) AppServices.protokollFilter.dao.findById(this.einsatz.BerichtId);
                    }

                    Pflegebericht bericht = this.einsatz.Bericht;
                    // A Bericht belonging to another Klient is logged, recorded as an exception,
                    // and detached, so it can never be saved under this Einsatz.
                    if (bericht != null
                            && bericht.KlientId != null
                            && this.einsatz.KlientId != bericht.KlientId.intValue()) {
                        AppHelpers.logBreadcrumb("Einsatz-Klient: " + this.einsatz.KlientId + ", Einsatz-AbDatum: " + TextFormatUtils.formatDateTime(getEinsatz().AbDatum, true, true, false, false) + ", Einsatz-Hdz: " + getEinsatz().getHDZ()
                                + ", Bericht-Klient: " + this.einsatz.Bericht.KlientId + ", Bericht-Abdatum: " + TextFormatUtils.formatDateTime(this.einsatz.Bericht.Datum, true, true, false, false) + ", Bericht-Hdz: " + this.einsatz.Bericht.getHDZ());

                        AppHelpers.recordThrowable(new Exception("Abweichung bei KlientId im Einsatz und Bericht"));

                        this.einsatz.Bericht = null;
                        this.einsatz.BerichtId = 0;
                    }

                    // A Pflegebericht, or an Einsatz with a Bericht add-on, gets a new empty
                    // report with categories pre-filled from its measures.
                    if (mapAddOnToBericht && this.einsatz.Bericht == null) {
                        this.einsatz.Bericht = PflegeberichtDao.newPflegebericht(this.einsatz.KlientId, this.einsatz.TourId, this.einsatz);

                        BerichtMassnahmeHelper.addMeasureItems(this.einsatz, this.einsatz.Bericht.Kategorien);
                    }
                }
            }

            if (this.einsatz == null) {
                AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d - %s", getClass().getSimpleName(),
                        Integer.valueOf(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0)),
                        TextFormatUtils.formatTimeOnly(MyDateTimeSeconds.getCurrentDateTime(), true)));
            }
        }

        return this.einsatz;
    }

    /**
     * The base class sets up the left and right buttons. A negative middle id hides the middle
     * button and leaves it without a click handler.
     */
    public final void setupBottomButtons(int leftTextId, int middleTextId, int rightTextId, int resource) {
        setupBottomBar(leftTextId, rightTextId, resource);

        TextView view = (TextView) findViewById(R.id.bottombar_button_middle);
        bottomMiddleButton = view;

        if (middleTextId < 0) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setText(getString(middleTextId));
        bottomMiddleButton.setOnClickListener(new ClickHandler(this, 4));
    }

    public final boolean isGruppenEinsatzMode() {
        // Group mode comes only from the IN_PARAM_EINSATZ_GRUPPEN_EINSATZ extra, which defaults to
        // false.
        return getIntent().getBooleanExtra("IN_PARAM_EINSATZ_GRUPPEN_EINSATZ", false);
    }

    @Override
    public void onClickBottomButtonLeft(View v) {
        // The target matches the left label from updateBottomBar: stationary interrupt (1011),
        // interrupt after recording started outside simplified mode (1009), and cancellation
        // (1010) otherwise.
        if (isStationaerTourenplan) {
            ObjectDB current = getEinsatz();
            Intent i = new Intent(this, EinsatzUnterbrechenStationaer.class);
            i.putExtra("IN_PARAM_EINSATZ_ID", current.externalId);
            i.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(1011, i);
            return;
        }
        if (getEinsatz().isErfassungGestartet() && !EinsatzRules.isVereinfachteReg()) {
            ObjectDB current = getEinsatz();
            Intent i = new Intent(this, EinsatzUnterbrechen.class);
            i.putExtra("IN_PARAM_EINSATZ_ID", current.externalId);
            i.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(1009, i);
            return;
        }
        ObjectDB current = getEinsatz();
        Intent i = new Intent(this, EinsatzAbsagen.class);
        i.putExtra("IN_PARAM_EINSATZ_ID", current.externalId);
        i.putExtra("IN_PARAM_READONLY", false);
        startActivityWithRequestCode(1010, i);
    }

    public void onClickBottomButtonMiddle(View v) {
        // Jumps to Leistungen without animation and refreshes that page.
        if (viewPager != null) {
            viewPager.setCurrentItem(tabLeistungen, false);
        }

        fragmentAdapter.refreshAt(tabLeistungen);
    }

    @Override
    public void onClickBottomButtonRight(View v) {
        // In group mode the base class handles the button. Otherwise the Einsatz is started or
        // finished with sync enabled.
        if (isGruppenEinsatzMode()) {
            super.onClickBottomButtonRight(v);
            return;
        }
        // Einsatz starten oder abschließen
        handleStartAction(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A fresh start clears EINSATZ_CALC_FLAG. A restore keeps the saved id so getEinsatz can
        // reject a different Einsatz before anything below loads it.
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("EINSATZ_CALC_FLAG");
        } else {
            savedEinsatzExt = savedInstanceState.getInt("SAVED_EINSATZ_EXT", 0);
        }

        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, new EinsatzBackPressedCallback(this));

        if (AppContext.speechRecognitionModule.isSpeechAvailable()) {
            // Panning is used while dictation is active.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        setContentLayout(R.layout.einsatz_details);
        // CURRENT_EINSATZ is set from the intent, even before the Einsatz is loaded.
        AppServices.hashFilter.setValue("CURRENT_EINSATZ", getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));

        setTitleOnly(getString(R.string.einsatz));

        NotificationManagerCompat.from(this);

        // The receiver is not exported, so it only gets this app's broadcasts.
        if (!isGruppenEinsatzMode()) {
            IntentFilter intentFilter = new IntentFilter("UPDATE_STATE_FORM_WEARABLE");
            ContextCompat.registerReceiver(this, statusReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        this.hasTabs = true;

        EinsatzFormatter formatter = new EinsatzFormatter(getBaseContext(), getEinsatz());

        viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        fragmentAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);

        // Pages get consecutive positions in creation order. Example: a single Klient Einsatz with
        // the care report module gets Leistungen 0, Items 1 and Bericht 2, with Zusatz reserved as
        // 3.
        int fragmentCounter = 0;

        tabLeistungen = fragmentCounter;
        fragmentAdapter.instantiateFragment(fragmentCounter++, R.id.einsatz_details_container_klient, formatter.getHeaderText(R.string.einsatz_leistungen_tab1), null);

        // The Zeitpunkt tab exists only for an unfinished ad-hoc stationary Einsatz, or an
        // unfinished needs-based group offer. Participants and ambulant Einsätze never get it.
        if (getEinsatz() != null
                && !getEinsatz().isGruppenAngebotTeilnehmerEinsatz()
                && !getEinsatz().isAmbulantEinsatz()
                && ((getEinsatz().isAdhokStationaerEinsatz() && !getEinsatz().isDurchgefuehrt())
                || (getEinsatz().isGruppenAngebotEinsatz() && getEinsatz().isBedarfsGruppenangebot && !getEinsatz().isDurchgefuehrt()))) {
            tabZeitpunkt = fragmentCounter;
            fragmentAdapter.instantiateFragment(fragmentCounter++, R.id.einsatz_details_container_zeitpunkt, getString(R.string.bericht_edit_time), null);
        }

        if (getEinsatz() != null && !getEinsatz().isSonderaufgabe() && !getEinsatz().isBereichsmassnahme()) {
            if (!getEinsatz().isMultiPersonEinsatz()) {
                tabItems = fragmentCounter;
                fragmentAdapter.instantiateFragment(fragmentCounter++, R.id.einsatz_details_container_items, formatter.getHeaderText(R.string.einsatz_leistungen_tab2_amb), null);
            }

            // The Bericht tab needs the care report module and appears for non-group Einsätze,
            // medication Einsätze and group offers.
            if (AppContext.careReportModule.isFlagSet()
                    && (!getEinsatz().isGruppenEinsatz() || getEinsatz().isMedigabe() || getEinsatz().isGruppenAngebotEinsatz())) {
                tabBericht = fragmentCounter;
                fragmentAdapter.instantiateFragment(fragmentCounter++, R.id.einsatz_details_container_bericht, formatter.getHeaderText(R.string.einsatz_leistungen_tab4), null);
            }
        }

        // tabZusatz only reserves the next position. updateZusatzTab creates that fragment later.
        tabZusatz = fragmentCounter;

        if (viewPager != null) {
            viewPager.setAdapter(fragmentAdapter);
            // A limit of size minus one keeps every created page retained, so the fragments the
            // completion chain reads stay in place.
            viewPager.setOffscreenPageLimit(fragmentAdapter.fragments.size() - 1);
            viewPager.addOnPageChangeListener(fragmentAdapter);
            viewPager.addOnPageChangeListener(new EinsatzPageChangeListener(this));

            // Start page: Leistungen for group offers and Bericht for Pflegeberichte. In group
            // mode it is Items, and in normal mode Items only under simplified registration.
            if (viewPager != null && getEinsatz() != null) {
                if (getEinsatz().isGruppenAngebotEinsatz()) {
                    viewPager.setCurrentItem(tabLeistungen, true);
                } else if (getEinsatz().isPflegebericht()) {
                    viewPager.setCurrentItem(tabBericht, true);
                } else if (!isGruppenEinsatzMode()) {
                    if (EinsatzRules.isVereinfachteReg()) {
                        viewPager.setCurrentItem(tabItems, true);
                    }
                } else {
                    viewPager.setCurrentItem(tabItems, true);
                }
            }

            slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            slidingTabs.setViewPager(viewPager);
            // With a single page the tab strip is hidden.
            slidingTabs.setVisibility(fragmentAdapter.fragments.size() == 1 ? View.GONE : View.VISIBLE);
        }

        // An unfinished group offer shows a close icon labelled as cancel in place of the up
        // arrow.
        if (getEinsatz() != null && getEinsatz().isGruppenAngebotEinsatz()
                && getEinsatz().Status != EinsatzStatus.DURCHGEFUEHRT.Id
                && getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.vc_close_24dp);
            getSupportActionBar().setHomeActionContentDescription(R.string.cancel);
        }

        if (getEinsatz() != null && !getEinsatz().isDurchgefuehrt()) {
            if (getEinsatz().isGruppenAngebotEinsatz()) {
                // The optional-Komplex flag is decided once, from the first Standard of the group.
                // Empty item lists return early but still register the speech observer.
                if (!getEinsatz().isOptionalKomplex) {
                    Integer refKomplexId;

                    if (getEinsatz().isAdhocGruppenAngebotEinsatz()) {
                        if (getEinsatz().Items.isEmpty()) {
                            Global.speechAssistantManager.addObserver(overlayObserver);
                            return;
                        }

                        refKomplexId = getEinsatz().Items.get(0).RefKomplexId;
                    } else {
                        if (getEinsatz().ChildEinsaetze.isEmpty() || getEinsatz().ChildEinsaetze.get(0).getItems().isEmpty()) {
                            Global.speechAssistantManager.addObserver(overlayObserver);
                            return;
                        }

                        refKomplexId = getEinsatz().ChildEinsaetze.get(0).getItems().get(0).RefKomplexId;
                    }

                    // Temporary items are cleared and the Standard's IstOptionalKomplex is stored.
                    // The save keeps the flag, so this step does not repeat on the next open.
                    if (refKomplexId != null) {
                        getEinsatz().deleteOptionaleKomplexTempItems();

                        // alle Gruppenmitglieder nehmen den ersten Standard
                        Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(refKomplexId);
                        if (standard != null) {
                            getEinsatz().isOptionalKomplex = standard.IstOptionalKomplex;
                        }

                        saveEinsatz(false); // remember OptionalKomplex
                    }
                }
            } else if (getEinsatz().isStationaerEinsatz() && !getEinsatz().isGruppenAngebotTeilnehmerEinsatz()) {
                List itemList = getEinsatz().getItems();

                if (!itemList.isEmpty()) {
                    EinsatzItem item = (EinsatzItem) itemList.get(0);

                    // A stationary Einsatz whose first item is a Maßnahme with a Komplex is
                    // checked for an optional Komplex, unless the flag is already set.
                    if (item.isMassnahme() && item.RefKomplexId != null) {
                        if (!getEinsatz().isOptionalKomplex) {
                            Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(item.RefKomplexId);
                            if (standard != null) {
                                getEinsatz().isOptionalKomplex = standard.IstOptionalKomplex;
                            }
                        }

                        // For an optional Komplex the user picks the Maßnahmen in a checklist. The
                        // result comes back under request code 1012.
                        if (getEinsatz().isOptionalKomplex) {
                            getEinsatz().deleteOptionaleKomplexTempItems();
                            MyArrayList eArray = new MyArrayList<>();

                            // With a planned master Maßnahme, the list offers the plans of the
                            // same Komplex, goal, Klient and group with linkedId 1. Otherwise it
                            // offers the Komplex's Standards with linkedId 2.
                            PlanungMassnahme master = PlanungMassnahmeCache.getMassnahmeForItem(item);
                            if (master != null) {
                                for (PlanungMassnahme pm : (ArrayList<PlanungMassnahme>) AppServices.treeSecond.findByKomplexAndZiel(master.KomplexId, master.PlanungZielId, master.KlientId, master.PlanungMassnahmeGruppeId)) {
                                    Standard tmp = (Standard) AppServices.dateiGroupFilter.dao.findById(pm.StandardId);
                                    if (tmp != null) {
                                        eArray.add(new ParcelableDbObject(pm.externalId, Integer.valueOf(1), tmp.toString()));
                                    }
                                }
                            } else {
                                for (Standard toAdd : (MyArrayList<Standard>) AppServices.komplexDao.findLeistungenByKomplex(item.RefKomplexId)) {
                                    eArray.add(new ParcelableDbObject(toAdd.externalId, Integer.valueOf(2), toAdd.toString()));
                                }
                            }

                            // Saved before the chooser opens, so the flag and the removed temp
                            // items are stored even if the chooser is cancelled.
                            saveEinsatz(false); // remember OptionalKomplex

                            Intent i = new Intent(this, ChooseCheckList.class);
                            i.putExtra("CHOOSE_LIST_TYPE", 1000);
                            i.putExtra("IN_PARAM_ONLY_SINGLE", false);
                            i.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", eArray);
                            i.putExtra("IN_PARAM_READONLY", readOnly);
                            i.putExtra("IN_PARAM_TITLE", "");
                            startActivityWithRequestCode(1012, i);
                        }
                    }
                }
            }
        }

        // Reached on the paths that do not return early, so the speech observer is registered
        // there too.
        Global.speechAssistantManager.addObserver(overlayObserver);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The Einsatz menu appears only outside group mode and not for group offers.
        if (!isGruppenEinsatzMode()
                && getEinsatz() != null
                && !getEinsatz().isGruppenAngebotEinsatz()) {
            getMenuInflater().inflate(R.menu.einsatz_details_menu, menu);
        }

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Same condition as the registration in onCreate. Unregistering a receiver that was never
        // registered would throw.
        if (!isGruppenEinsatzMode()) {
            unregisterReceiver(statusReceiver);
        }

        Global.speechAssistantManager.removeObserver(overlayObserver);

        super.onDestroy();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Einsatz current = getEinsatz();
        // The change entry needs the read right for editing visit times and no billed item.
        if (!AccessRights.canRead(BenutzerRecht.ActionEnum.CareVisitEditTime)
                || EinsatzRules.hasBilledItem(current)) {
            menu.removeItem(R.id.einsatz_details_menu_change);
        }

        // Force close is offered only for a started Einsatz that is not a group offer, where the
        // duration overview applies and the visit is not unbearbeitet.
        if (!getEinsatz().isGruppenAngebotEinsatz() && getEinsatz().isErfassungGestartet()) {
            Einsatz started = getEinsatz();
            if (!EinsatzRules.isDauerUebersichtShown(started) || started.isUnbearbeitet()) {
                menu.removeItem(R.id.einsatz_details_force_close);
            }
        } else {
            menu.removeItem(R.id.einsatz_details_force_close);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The not-found dialog appears at most once, but the view is still updated.
        if (getEinsatz() == null) {
            showNotInDatabaseDialog();
        }

        updateView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only a non-zero id is saved, so the restore check stays off when there is nothing to
        // compare.
        if (getEinsatz() != null && getEinsatz().getExtId() != null && getEinsatz().getExtId().intValue() != 0) {
            outState.putInt("SAVED_EINSATZ_EXT", getEinsatz().getExtId());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Stops running items and checks whether all are durchgeführt. It then warns about open items,
     * or goes on to the medication checks. An Einsatz without items that is not a Pflegebericht
     * gets a "no Leistungen" confirmation instead.
     */
    public final void completeLeistungen(boolean selectNext) {
        boolean finished = true;
        setModified(true);

        // Einsätze with an Aufgabe sign off every item with Anzahl 1. Stationary ones mark items
        // as time-stamped and add the medication flag for medications.
        if (getEinsatz().AufgabeId != 0) {
            // Aufgaben werden einfach abgezeichnet
            for (EinsatzItem item : getEinsatz().getItems()) {
                item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                item.Anzahl = 1;
                item.setModified();

                if (getEinsatz().isStationaerEinsatz()) {
                    item.ZuordnungTyp = EinsatzItemZuordTyp.ZEITSTEMPEL.Id;

                    if (item.isMedikament()) {
                        item.ZuordnungTyp |= EinsatzItemZuordTyp.MEDIKATION.Id;
                    }
                }
            }
        }

        if (getEinsatz().isPflegebericht() || getEinsatz().getItems().size() > 0) {
            for (EinsatzItem item : getEinsatz().getItems()) {
                // laufende automatisch unterbrechen
                if (item.Status == EinsatzStatus.BEGONNEN.Id && item.tempStart != null) {
                    // Running items are stopped and their alert cancelled, so recorded times end
                    // now.
                    VivendiAlert.scheduleLeistungAlert(false, item, this);
                    item.stop();
                    item.setModified();
                }

                // One item not DURCHGEFUEHRT is enough to set finished to false.
                if (item.Status != EinsatzStatus.DURCHGEFUEHRT.Id) {
                    finished = false;
                }
            }

            this.selectNextEinsatz = selectNext;

            saveEinsatz(false);

            // No warning with selectNext, for a not-durchgeführt launch, or for a group offer.
            // Otherwise showLeistungenWarning decides whether open items trigger the yes/no
            // warning.
            if (!finished
                    && !selectNext
                    && ((getIntent().getBooleanExtra("IN_PARAM_EINSATZ_NICHT_DURCHGEFEUHRT", false)
                    || getEinsatz().isGruppenAngebotEinsatz()) ? false : this.showLeistungenWarning)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.einsatz_ende));
                builder.setMessage(getString(R.string.warning_einsatz_leistung_status));
                builder.setPositiveButton(getString(R.string.yes), new DialogClickListener(this, 2));
                builder.setNegativeButton(getString(R.string.no), new DialogButtonClickListener(3));
                builder.create().show();
                return;
            }

            checkMedikamentBeforeSave(selectNext, false);
            return;
        }

        // The message names Maßnahme for stationary Einsätze and Leistung otherwise.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.einsatz_ende));
        builder.setMessage(getString(R.string.warning_einsatz_no_leistungen, getEinsatz().isStationaerEinsatz() ? getString(R.string.leistzuord_details_lbl_massnahme) : getString(R.string.leistzuord_details_lbl_leistung)));
        builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 4), 0));
        builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
        builder.create().show();
    }

    public final void revertToBegonnen() {
        // Returns without change once a Klient or KlientenIndizes exist, because then the group
        // was created.
        if (getEinsatz().KlientId > 0
                || (getEinsatz().KlientenIndizes != null && getEinsatz().KlientenIndizes.size() != 0)) {
            return;
        }

        // Gruppe nicht angelegt -> Status zurücksetzen
        getEinsatz().Status = EinsatzStatus.BEGONNEN.Id;
        saveEinsatz(false);

        refreshOverview();

        setModified(true);
    }

    @Override
    public final boolean handleMenuItem(int item) {
        // The edit screen opens read-only when an item is billed, and its result comes back under
        // 1003.
        if (item == R.id.einsatz_details_menu_change) {
            if (getEinsatz() != null) {
                Intent i = new Intent(this, EinsatzEdit.class);
                i.putExtra("IN_PARAM_READONLY", EinsatzRules.hasBilledItem(getEinsatz()));
                i.putExtra("IN_PARAM_EINSATZ_ID", getEinsatz().externalId);
                startActivityWithRequestCode(1003, i);
                return true;
            }
        } else {
            // Other menu items return false so the base class can handle them.
            if (item != R.id.einsatz_details_force_close) {
                return false;
            }
            if (getEinsatz() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.einsatz_details_force_close_title));
                builder.setMessage(R.string.einsatz_details_force_close);
                builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new LifecycleRunnable(this, 26), 0));
                builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
                builder.create().show();
            }
        }
        // Both handled items report true even when no Einsatz was loaded.
        return true;
    }

    public final void saveEinsatz(boolean sendState) {
        // Works on the cached field without calling getEinsatz, so it does nothing when no Einsatz
        // is loaded.
        ObjectDB current = this.einsatz;
        if (current != null) {
            current.setModified();
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(this.einsatz, false);
            // The device status is posted only when the option is on, which is its default, and a
            // connection check passes.
            if (sendState) {
                int einsatzId = this.einsatz.externalId;
                if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Option_SendDeviceState, true)
                        && MyActivityUIHelper.checkConnection(this, false)) {
                    new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Statusinformationen, DeviceState.CreateState(einsatzId))
                            .resumeWith(null);
                }
            }
        }
    }

    public final void saveEinsatzState() {
        // Applies editable times from the Zeitpunkt tab and saves, without marking the Einsatz
        // modified or sending device state.
        EinsatzDateTimeFragment fragment = fragmentAdapter.getFragmentAs(tabZeitpunkt, EinsatzDateTimeFragment.class);
        if (fragment != null && !fragment.readOnly) {
            fragment.applyTimeToEinsatz(getEinsatz());
        }

        AppServices.kostentraegerFilter.saveEinsatzWithSplit(getEinsatz(), false);
    }

    public final void completeEinsatz(boolean selectNext, boolean skipChecks) {
        // Sets final times, may divert to the duration overview for Standard-Doku, adjusts
        // durations, saves and finishes. The overview and the group chooser return through
        // onActivityResultReceived.
        setModified(true);

        AppContext.assessmentsHelperModule.resetKlient(getEinsatz().KlientId);

        MyDateTime now = MyDateTime.getCurrentDateTime();

        // Times are set here unless the Einsatz is begonnen under simplified registration.
        // KARENZ_TIME stores a copy of the same now in both branches.
        if (getEinsatz().Status != EinsatzStatus.BEGONNEN.Id
                || !EinsatzRules.isVereinfachteReg()) {
            if (now.afterTime(getEinsatz().AbDatum)) {
                getEinsatz().AbDatum.setDateTime(now);
                getEinsatz().BisDatum.setDateTime(now);

                AppServices.hashFilter.setValue("KARENZ_TIME", new MyDateTime(now));
            } else {
                getEinsatz().BisDatum.setDateTime(now);

                AppServices.hashFilter.setValue("KARENZ_TIME", new MyDateTime(now));
            }
        }

        // The Standard-Doku check runs only without skipChecks, and only for Einsätze that are not
        // ambulant, multi-person or participant and that have items.
        if (!skipChecks) {
            Einsatz current = getEinsatz();
            if (!current.isAmbulantEinsatz() && !current.isMultiPersonEinsatz()
                    && !current.isGruppenAngebotTeilnehmerEinsatz() && !current.getItems().isEmpty()) {
                BaseDao groupRepository = AppServices.dateiGroupFilter;
                HashSet defaultDokuSet = StandardCatalog.collectActiveStandardIds(1512);

                if (!defaultDokuSet.isEmpty()) {
                    // Group Standards are mapped by externalId, so hasAncestorInSet can walk a
                    // Standard's ancestors.
                    ArrayList groups = groupRepository.dao.findList("IstGruppe=1", "bezeichnung", null);
                    HashMap fetchedGroupMap = new HashMap<>();

                    for (Object entry : groups) {
                        Standard group = (Standard) entry;
                        Integer groupId = group.externalId;
                        if (groupId != null) {
                            fetchedGroupMap.put(groupId, group);
                        }
                    }

                    // Standard-Doku gilt für den Komplex oder eine der Maßnahmen
                    boolean found = false;
                    // The first item's Komplex counts when it, or one of its ancestors, is in the
                    // Doku set.
                    Integer refKomplexId = current.getItems().getFirst().RefKomplexId;

                    if (refKomplexId != null) {
                        if (defaultDokuSet.contains(refKomplexId)) {
                            found = true;
                        } else {
                            Standard komplex = (Standard) AppServices.dateiGroupFilter.dao.findById(refKomplexId);
                            if (komplex != null && EinsatzRules.hasAncestorInSet(komplex, fetchedGroupMap, defaultDokuSet)) {
                                found = true;
                            }
                        }
                    }

                    // Otherwise any Maßnahme item whose Standard, or an ancestor, is in the set
                    // counts.
                    if (!found) {
                        for (EinsatzItem item : current.getItems()) {
                            if (!item.isMassnahme()) {
                                continue;
                            }
                            if (defaultDokuSet.contains(item.RefId)) {
                                found = true;
                                break;
                            }
                            Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(item.RefId);
                            if (standard != null && EinsatzRules.hasAncestorInSet(standard, fetchedGroupMap, defaultDokuSet)) {
                                found = true;
                                break;
                            }
                        }
                    }

                    // Documented, processed visits get Soll set to Ist, are saved, and go to the
                    // duration overview. Its result reloads the Einsatz and finishes it.
                    if (found && !getEinsatz().isUnbearbeitet()) {
                        getEinsatz().adjustLeistungsDauernSollGleichIst();

                        saveEinsatz(false);

                        Intent i = new Intent(this, EinsatzDauerUebersicht.class);
                        i.putExtra("IN_PARAM_EINSATZ_ID", getEinsatz().externalId);
                        i.putExtra("IN_PARAM_READONLY", false);
                        startActivityWithRequestCode(1008, i);
                        return;
                    }
                }
            }
        }

        // The simple sign-off flow sets Soll equal to Ist. The normal flow adjusts durations by
        // the time-based mode.
        if (getIntent().getBooleanExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", false)) {
            getEinsatz().adjustLeistungsDauernSollGleichIst();
        } else {
            getEinsatz().adjustLeistungsDauern(EinsatzRules.getZeitbasiertMode());
        }

        saveEinsatz(true);

        // The overview and group chooser are skipped with selectNext and for group offers.
        if (!selectNext && !getEinsatz().isGruppenAngebotEinsatz()) {
            if (!skipChecks) {
                Einsatz current = getEinsatz();
                if (EinsatzRules.isDauerUebersichtShown(current) && !current.isUnbearbeitet()) {
                    Intent i = new Intent(this, EinsatzDauerUebersicht.class);
                    i.putExtra("IN_PARAM_EINSATZ_ID", current.externalId);
                    i.putExtra("IN_PARAM_READONLY", false);
                    startActivityWithRequestCode(1008, i);
                    return;
                }
                // unbearbeiteter Besuch: Dauer wird der Fahrzeit zugeschlagen
                if (current.isUnbearbeitet() && current.isAmbulantEinsatz()) {
                    // For an unbearbeitet ambulant visit, the visit duration moves into Fahrzeit.
                    // Example: Fahrzeit 10 and 20 minutes give 30, and AbDatum then refers to the
                    // same object as BisDatum.
                    int fahrzeit = current.Fahrzeit;
                    current.Fahrzeit = current.getDauerMinuten() + fahrzeit;
                    current.AbDatum = current.BisDatum;
                }
            }

            // When the group chooser opens, finishing waits for its result under 1007.
            if (ChooseCheckList.startGroupChooser(getEinsatz(), this)) {
                return;
            }
        }

        finishEinsatz();
    }

    public final void checkMedikamentBeforeSave(boolean selectNext, boolean skipChecks) {
        // As-needed medication checks run only for stationary medication Einsätze outside a
        // not-durchgeführt launch. Each warning dialog ends this call, and its buttons decide how
        // to go on.
        if (getEinsatz().isStationaerEinsatz()
                && getEinsatz().isMedigabe()
                && !getIntent().getBooleanExtra("IN_PARAM_EINSATZ_NICHT_DURCHGEFEUHRT", false)) {
            MedikamentVerordnung medikamentVerordnung = getEinsatz().getMedikamentVerordnung();

            if (medikamentVerordnung != null && medikamentVerordnung.Periode == VerordnungPeriode.NachBedarf.Id) {
                // The prescription is loaded from the first item's RefPlanungId, and times are
                // saved first so the checks see current data.
                MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(getEinsatz().Items.getFirst().RefPlanungId);
                saveEinsatzState();

                MedikamentNachBedarfValues nachBedarfValues = new MedikamentNachBedarfValues(verordnung);
                MedikamentFormatterBase formatter = new PlanungZeitFactory(verordnung).getMedikamentVerordnungFormatter(this);
                formatter.toEinheitString();

                // When pauses between single doses apply and an earlier administration exists, a
                // too-short gap since then shows the interval warning.
                if (nachBedarfValues.PauseEinzelgaben && nachBedarfValues.PauseStunden > 0 && !this.skipMedikamentIntervall) {
                    MyDateTime lastAt = EinsatzManager.getLastDurchfuehrungTime(getEinsatz().externalId, getEinsatz().KlientId, EinsatzItemTyp.Medikament, verordnung.getExtId());

                    if (!MyDateTime.isNullOrEmpty(lastAt)) {
                        int minutes = new Zeitraum(lastAt, MyDateTime.getCurrentDateTime()).getDauerMinuten();
                        int pause = nachBedarfValues.PauseStunden;

                        if (minutes < pause) {
                            String overdue = getString(R.string.warn_medikation_intervall_msg, TextFormatUtils.formatMinutesAsClock(pause), TextFormatUtils.formatDateTime(lastAt, true, true, false, false));

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(R.string.warn_medikation_intervall_title);
                            builder.setMessage(overdue);
                            builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 0), 0));
                            builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 5), 1));
                            builder.create().show();
                            return;
                        }
                    }
                }

                // Amounts are kept in hundredths. Example: Menge24 2.5 gives a limit of 250, and
                // 200 already given plus 100 in this Einsatz totals 300, which triggers the
                // warning.
                if (nachBedarfValues.Menge24 > 0.0 && !this.skipMedikamentDosierung) {
                    long total = EinsatzManager.sumMedikamentAnzahl(getEinsatz().AbDatum, getEinsatz().KlientId, verordnung.getExtId());

                    for (EinsatzItem item : getEinsatz().getItems()) {
                        if (item.isMedikament()
                                && item.isDurchgefuehrt()
                                && item.RefId.equals(verordnung.MedikamentId)) {
                            total += (long) item.Anzahl;
                        }
                    }

                    // Only durchgeführt items of the same medication in this Einsatz are added to
                    // the total from other Einsätze.
                    if (total > Math.round(nachBedarfValues.Menge24 * 100.0)) {
                        String overdue = getString(R.string.warn_medikation_dosierung_ueberschreitbar_msg, formatter.toMengeEinheitString(getEinsatz().Items.getFirst().Anzahl / 100.0, null));

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.warn_medikation_dosierung_title);
                        builder.setMessage(overdue);
                        builder.setPositiveButton(R.string.yes, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 2), 0));
                        builder.setNeutralButton(R.string.no, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 1), 1));
                        builder.create().show();

                        return;
                    }
                }
            }
        }

        // Maßnahmen for the medications are created and saved before validation.
        EinsatzManager.createMassnahmenForMedikamente(getEinsatz());

        saveEinsatz(false);

        // Validation is skipped for selectNext and after a cancelled Anfahrt. A failed validation
        // stops here and leaves its dialog or tab open.
        if (!selectNext && !anfahrtCanceled && !validateBeforeFinish(skipChecks)) {
            return;
        }

        completeEinsatz(selectNext, skipChecks);
    }

    public final void showNotInDatabaseDialog() {
        // Shown once per activity instance. It cannot be cancelled, so the user must confirm.
        if (notFoundDialogShown) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_not_in_database_title);
        builder.setMessage(R.string.dialog_einsatz_not_in_database_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(new EinsatzDetailsRunnable(this, 3), 0));
        builder.create().show();

        notFoundDialogShown = true;

        AppHelpers.logUserAction("Einsatz nicht gefunden");
        AppHelpers.logBreadcrumb("Show Dialog - ".concat(getClass().getSimpleName()));
    }

    @Override
    public final Einsatz supplySecondary() {
        // The Einsatz is offered only while the speech overlay is active for this activity.
        if (Global.speechAssistantManager.isOverlayActive(this)) {
            return getEinsatz();
        }

        return null;
    }

    @Override
    public final Klient supplyPrimary() {
        // The Klient is offered only while the overlay is active and the Einsatz has a positive
        // Klient id.
        if (Global.speechAssistantManager.isOverlayActive(this) && getEinsatz().KlientId > 0) {
            return AppServices.contactFilter.findByExtId(getEinsatz().KlientId);
        }

        return null;
    }

    public final void showKlientTab(boolean disableTabs) {
        // Does nothing without an Einsatz or a Klient, so Einsätze without a Klient stay on the
        // current tab.
        if (getEinsatz() == null)
            return;

        if (getEinsatz().KlientId == 0)
            return;

        if (!disableTabs) {
            updateZusatzTab();
        }

        if (viewPager != null) {
            // Groups go to Leistungen and others to Items. The refreshed page is chosen
            // separately, with Bericht for a Pflegebericht.
            if (getEinsatz().isGruppenEinsatz()) {
                viewPager.setCurrentItem(tabLeistungen, true);
            } else {
                viewPager.setCurrentItem(tabItems, true);
            }
        }

        if (getEinsatz().isGruppenEinsatz()) {
            fragmentAdapter.refreshAt(tabLeistungen);
        } else if (getEinsatz().isPflegebericht()) {
            fragmentAdapter.refreshAt(tabBericht);
        } else {
            fragmentAdapter.refreshAt(tabItems);
        }
    }

    public final void updateZusatzTab() {
        // Works only when the Einsatz may show add-ons. Add-ons are reloaded first so the count is
        // current.
        if (getEinsatz() == null || !getEinsatz().canShowZusaetze())
            return;

        MobileEntityDao.addAddOnsRecursive(getEinsatz(), false);

        EinsatzAddonsFragment fragment = (EinsatzAddonsFragment) fragmentAdapter.getItem(tabZusatz);
        int addonSize = getEinsatz().getAddOns().size();

        // A finished Einsatz without add-ons loses the Zusatz page, when that position exists in
        // the page list.
        if (addonSize <= 0 && getEinsatz().isDurchgefuehrt()) {
            int addonTab = tabZusatz;
            ArrayList fragments = fragmentAdapter.fragments;
            if (addonTab < fragments.size()) {
                fragments.remove(addonTab);
            }
        } else if (fragment == null) {
            // The first call creates the Zusatz fragment with the add-on count. Later calls only
            // update its count.
            Bundle bundle = new Bundle();
            bundle.putInt("IN_PARAM_ADDON_COUNT", addonSize);

            // A fragment commit that fails with IllegalStateException is logged with tab id,
            // title, orientation and argument keys, then recorded. It is not rethrown, so the
            // screen stays open without the tab.
            try {
                fragmentAdapter.instantiateFragment(tabZusatz, R.id.einsatz_details_container_zusatz, getString(R.string.einsatz_leistungen_tab3), bundle);
            } catch (IllegalStateException ex) {
                String message = PathAndStringHelpers.appendIntString(new StringBuilder("IllegalStateException in Fragment-Commit -> FragmentID=")
                        .append(tabZusatz).append(", Title=").append(getString(R.string.einsatz_leistungen_tab3))
                        .append(", Orientation="), ", Arguments={", getResources().getConfiguration().orientation);

                for (String paramKey : bundle.keySet()) {
                    message = PathUtils2.concatThree(message, paramKey, ", ");
                }

                AppHelpers.logWarningTrace(message.concat("}"));

                AppHelpers.recordThrowable(ex);
            }
        } else {
            // Updates the existing fragment with the current add-on list.
            fragment.updateAddOnCount(getEinsatz().getAddOns());
        }

        // After the page set changes, the adapter, page limit and tab strip are refreshed together
        // so they match the new page count.
        fragmentAdapter.notifyDataSetChanged();

        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(fragmentAdapter.fragments.size() - 1);
            slidingTabs.setViewPager(viewPager);
            slidingTabs.setVisibility(fragmentAdapter.fragments.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public final void setupBottomBar() {
        // The swipe layout is used only when the device option is on; it defaults to off. The
        // layout id matters only the first time updateBottomBar creates the buttons.
        if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Option_EinsatzBestaetigenWischen, false)) {
            updateBottomBar(R.layout.bottom_bar_3buttons_swipe);
            return;
        }
        updateBottomBar(R.layout.bottom_bar_einsatz);
    }
}
