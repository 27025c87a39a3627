/*
 * Shows one client's care measures for a chosen day as a pinned-section list, with filters, a date
 * picker, pull-to-refresh sync and entry points for adding, moving, cancelling and recording
 * measures. Filter values live in fields that loadFilterSettings fills from user settings and
 * saveFilterSettings writes back; createFilterConfig hands them to the filter dialog and
 * onFilterResult writes the user's choices back into them. restoreListState turns those fields
 * into the adapter's load parameters, so nearly every change ends with a call to it. Screens
 * launched from here report back through onActivityResultReceived, which uses the request code to
 * decide whether to reload the list, open a new Einsatz or post a cancellation.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBedarf;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeGrundbotschaftEdit;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.BaseActivity;
import unnamed.ContextMenuBuilder;
import unnamed.DeferredCallRunnable2;
import unnamed.DatePickerListener;
import unnamed.EinsatzManager;
import unnamed.EinsatzResponseCallback;
import unnamed.EinsatzRules;
import unnamed.EinsatzSyncTask;
import unnamed.FilterLocationOption;
import unnamed.FilterTree;
import unnamed.MassnahmeListAdapter;
import unnamed.AppContext;
import unnamed.PflegeConfigHelper;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.PostDataSyncTask;
import unnamed.PrescriptionItem;
import unnamed.ResourceFilterOptions;
import unnamed.ScreenBroadcastReceiver;
import unnamed.SerializedFilterState;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncHelper;
import unnamed.SyncItemState;
import unnamed.SyncRequestBuilder;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.UserSettingDao;
import unnamed.ViewBinder;

public class KlientMassnahmeListe extends SwipeRefreshListFragment implements ViewBinder {

    /**
     * Passed as the second constructor argument of every filter entry built in createFilterConfig.
     */
    public static final int ZERO = 0;
    /**
     * Reset to null on every single click and set again only when the clicked position lies inside
     * the adapter's range.
     */
    public PrescriptionItem selectedItem = null;

    /**
     * Built on the first restoreListState call and reused on all later calls, so it stays null
     * until the list has loaded once.
     */
    public MassnahmeListAdapter adapter = null;
    /**
     * Rebuilt on each onResumeList: two fixed entries with values -1 and -2, followed by one entry
     * per shift from the shift DAO.
     */
    public final MyArrayList filterValues = new MyArrayList();

    /**
     * The default -2 is the value of the second fixed entry in filterValues. onFilterResult sets
     * this to 0, not -2, when the dialog returns no shift.
     */
    public int schichtFilter = -2;
    public int ortFilter = FilterLocationOption.All.code;

    /**
     * Holds the ids of the four HeutigeMassnahmen toggle settings that are switched on. The filter
     * entry with id 0 holds this same instance, so it must only ever be cleared and refilled,
     * never reassigned.
     */
    public final MyArrayList selectedTypeIds = new MyArrayList();

    /**
     * Maximum number of detail lines per list item: 0, 1, 2 or 3, or 999 for the show-all menu
     * choice. Defaults to 3.
     */
    public int linesFilter = 3;
    /**
     * Selected measure-kind ids. loadFilterSettings may replace this instance, whereas
     * onFilterResult only refills it in place; the filter entry with id 1 keeps whichever instance
     * existed when createFilterConfig ran.
     */
    public List artFilter = new MyArrayList();

    /**
     * Registered in onCreate for the UPDATE_EINSATZLIETE action and unregistered in onDestroy.
     */
    public final ScreenBroadcastReceiver syncReceiver = new ScreenBroadcastReceiver(this, 4);

    /**
     * Both flags are recomputed each time the speed dial is rebuilt and decide whether its two
     * Bedarf actions appear.
     */
    public boolean hasBedarfMassnahme = false;
    public boolean hasBedarfMedikation = false;

    /**
     * Opens the screen only when showIncompleteSyncWarning returns false; when it returns true,
     * nothing is started.
     */
    public static void start(BaseActivity context) {

        boolean syncOngoing = SyncHelper.showIncompleteSyncWarning(context, null);
        if (!syncOngoing) {
            Intent intent = new Intent(context, KlientMassnahmeListe.class);
            context.startActivity(intent);
        }
    }

    /**
     * Syncs only this client's Einsatz data for the day shown in the date picker, whatever the
     * value of success.
     */
    @Override
    public final void onPullToRefresh(boolean success) {
        MyDateTime date = new MyDateTime(dateFilter.getDate());
        // For a picked day, the range runs from getTagesBeginn to getTagesEnde of that same date,
        // so exactly one day is requested.
        Zeitraum datum = new Zeitraum(MyDateTime.getTagesBeginn(date), MyDateTime.getTagesEnde(date));

        // The id array holds just the current client's external id.
        EinsatzSyncTask syncTask = new EinsatzSyncTask(SyncLogTrigger.PULL_TO_REFRESH, new Integer[]{klient.getExtId()}, datum, 2);

        startSync(syncTask);
    }

    /**
     * Every sync result triggers a refresh.
     */
    @Override
    public final boolean needsRefresh(SyncResult syncTask) {
        return true;
    }

    /**
     * Handles a choice from the popup built in bind. The item's group Einsatz must exist; if it is
     * null, no action runs, including cancellation.
     */
    @Override
    public final void onContextAction(int id, Object item) {
        PrescriptionItem ade = (PrescriptionItem) item;

        EinsatzManager rep = AppServices.kostentraegerFilter;
        Einsatz einsatz = rep.getGruppeEinsatz(ade.referenceId);
        if (einsatz == null)
            return;

        // Each branch starts its screen with the request code that onActivityResultReceived
        // checks: 5005 to move, 5001 for details, 5008 to cancel.
        if (id == R.id.massnahmen_context_menu_verschieben) {
            EinsatzMove.start(einsatz, this, 5005, false);
            return;
        }

        if (id == R.id.massnahmen_context_menu_nicht_durchfuehren) {
            EinsatzDetails.startAsNichtDurchgefuehrt(einsatz, this, 5001);
            return;
        }

        if (id == R.id.massnahmen_context_menu_abweichung) {
            EinsatzDetails.startAsDurchgefuehrt(einsatz, this, 5001);
            return;
        }

        if (id == R.id.massnahmen_context_menu_stornieren) {
            // Cancellation looks the Einsatz up by external id rather than by group. The chosen
            // remark comes back under request code 5008.
            Einsatz stornoEinsatz = rep.findByExtId(ade.referenceId);
            ChooseBemerkung.startStornoBemerkung(stornoEinsatz, this, 5008, new DeferredCallRunnable2(this, 12));

            return;
        }
    }

    /**
     * Removes "-\n" from the title resource, so a title stored as "Ab-\ncd" is shown as "Abcd".
     */
    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(PflegeConfigHelper.getMassnahmenTitleRes()).replace("-\n", ""), true);
        setRefreshing(false);

        // Clearing first keeps repeated resumes from adding the shift entries again.
        filterValues.clear();

        filterValues.add(new StringValue(getString(R.string.filter_alle_schichten), -1));
        filterValues.add(new StringValue(getString(R.string.filter_alle_schichten_dynamisch), -2));
        List schichten = DaoHolderMain.globalInitWithTimeSchichtDao.findAll();
        // Each shift is labelled by its toString and keyed by its external id.
        for (GlobalInit value : (ArrayList<GlobalInit>) schichten) {
            filterValues.add(new StringValue(value.toString(), value.externalId));
        }

        // Routes list clicks back here so onSingleItemClick can open the item.
        getListView().setOnItemClickListener(this);
        ((PinnedSectionListView) getListView()).setShadowVisible(false);

        // The parent resume runs last, after the title, refresh state and shift list are in place.
        super.onResumeList();
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled here. Every result, handled or not, is then
     * passed on to onActivityResult.
     */
    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK: {

                switch (requestCode) {
                    // Returns from the move, details and read-only measure screens need nothing
                    // more than a reload.
                    case 5005:
                    case 5001:
                    case 5007:
                        restoreListState();
                        break;

                    // Both Bedarf choices use 5004. A missing extra yields id 0, and the group
                    // Einsatz found for that id is opened in details.
                    case 5004: {
                        Integer selectedId = data.getIntExtra("OUT_PARAM_SELECTED_ELEMENT_ID", 0);
                        Einsatz e = AppServices.kostentraegerFilter.getGruppeEinsatz(selectedId);

                        EinsatzDetails.openEinsatz(e, this, 5001, false, true);
                    }
                    break;

                    // A standard chosen in ChooseStandard becomes an ad hoc measure on the date
                    // shown in the picker. If creation returns null, no details screen opens.
                    case 5006: {
                        Integer stdId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                        EinsatzItem ei = new EinsatzItem(stdId, null, EinsatzItemTyp.Massnahme);

                        EinsatzManager rep = AppServices.kostentraegerFilter;
                        Integer id = rep.createAdhocMassnahmeEinsatz(ei, dateFilter.getDate(), klient.externalId, this);
                        if (id != null) {
                            Einsatz e = rep.getGruppeEinsatz(id);
                            EinsatzDetails.openEinsatz(e, this, 5001, false, true);
                        }
                    }
                    break;

                    // Cancellation result: the remark and reference id come back as extras, with
                    // -1 as the id when the extra is missing.
                    case 5008:

                        String text = data.getStringExtra("IN_PARAM_TEXT");
                        int refId = data.getIntExtra("IN_PARAM_REF_ID", -1);

                        // The Einsatz is marked with TerminKennzeichen.Del locally before anything
                        // is posted, so the reload at the end already reflects the change.
                        AppServices.appState.throttled = true;
                        EinsatzManager rep = AppServices.kostentraegerFilter;
                        rep.deleteOrFinishEinsatz(Integer.valueOf(refId), text, TerminKennzeichen.Del, false);

                        // The two post tasks are queued in this order, Einsatz before
                        // EinsatzAktion, and subscribed sequentially with one shared callback.
                        ArrayList eins = new ArrayList();
                        eins.add(new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Einsatz, false));
                        eins.add(new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.EinsatzAktion, false));
                        SyncRequestBuilder.subscribeSequential(eins, new EinsatzResponseCallback(this, 3));

                        restoreListState();
                        break;

                    default:
                        break;
                }

                break;
            }

            case Activity.RESULT_CANCELED: {

                // A cancelled child screen reloads nothing; the adapter only redraws the rows it
                // already has.
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                break;
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills every filter field from user settings. Each toggle that is set adds its own setting id
     * to selectedTypeIds, WriteOnly is on by default and the other three are off. The list is not
     * cleared here, so a second call can add an id twice; the contains checks elsewhere are
     * unaffected.
     */
    @Override
    public final void loadFilterSettings(boolean restore) {
        UserSettingDao dao = AppServices.UserSettingsWriter;
        linesFilter = dao.getIntSetting(3, UserSettingType.HeutigeMassnahmenLines);
        schichtFilter = dao.getIntSetting(-2, UserSettingType.HeutigeMassnahmenSchicht);
        ortFilter = dao.getIntSetting(FilterLocationOption.All.code, UserSettingType.MassnahmeOrtFilter);

        boolean signedOff = dao.getBoolSetting(UserSettingType.HeutigeMassnahmenAbgezeichnet, false);
        if (signedOff)
            selectedTypeIds.add(UserSettingType.HeutigeMassnahmenAbgezeichnet.getId());

        boolean routine = dao.getBoolSetting(UserSettingType.HeutigeMassnahmenRoutine, false);
        if (routine)
            selectedTypeIds.add(UserSettingType.HeutigeMassnahmenRoutine.getId());

        boolean besonderes = dao.getBoolSetting(UserSettingType.HeutigeMassnahmenBesonderes, false);
        if (besonderes)
            selectedTypeIds.add(UserSettingType.HeutigeMassnahmenBesonderes.getId());

        boolean writeOnly = dao.getBoolSetting(UserSettingType.HeutigeMassnahmenWriteOnly, true);
        if (writeOnly)
            selectedTypeIds.add(UserSettingType.HeutigeMassnahmenWriteOnly.getId());

        // With no saved list, the kind filter defaults to -1, -2 and the external id of every
        // measure kind, so nothing is filtered out.
        artFilter = dao.getListSettingOrDefault(UserSettingType.HeutigeMassnahmenArt, null);
        if (artFilter == null) {
            artFilter = new MyArrayList();
            artFilter.add(Integer.valueOf(-1));
            artFilter.add(Integer.valueOf(-2));
            List massnahmeArten = DaoHolderMain.globalInitMassnahmeArtDao.findAll();
            for (Object value : massnahmeArten) {
                GlobalInit init = (GlobalInit) value;
                artFilter.add(init.externalId);
            }
        }
    }

    /**
     * Mirrors loadFilterSettings. Each toggle is stored as 1 or 0 depending on whether its id is
     * in selectedTypeIds.
     */
    @Override
    public final void saveFilterSettings() {
        UserSettingDao dao = AppServices.UserSettingsWriter;
        dao.saveIntSetting(linesFilter, UserSettingType.HeutigeMassnahmenLines);
        dao.saveIntSetting(schichtFilter, UserSettingType.HeutigeMassnahmenSchicht);
        // If selectedTypeIds holds only the WriteOnly id, WriteOnly is saved as 1 and the other
        // three toggles as 0.
        dao.saveIntSetting(selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenWriteOnly.getId()) ? 1 : 0, UserSettingType.HeutigeMassnahmenWriteOnly);
        dao.saveIntSetting(selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenAbgezeichnet.getId()) ? 1 : 0, UserSettingType.HeutigeMassnahmenAbgezeichnet);
        dao.saveIntSetting(selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenRoutine.getId()) ? 1 : 0, UserSettingType.HeutigeMassnahmenRoutine);
        dao.saveIntSetting(selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenBesonderes.getId()) ? 1 : 0, UserSettingType.HeutigeMassnahmenBesonderes);
        dao.saveListSetting(UserSettingType.HeutigeMassnahmenArt, artFilter);
        dao.saveIntSetting(ortFilter, UserSettingType.MassnahmeOrtFilter);
    }

    // adding is always offered (the list attaches the button after its resume, with its client)
    @Override
    public final boolean supportsSpeedDial() {
        return true;
    }

    /**
     * Rebuilds the speed dial actions. Plain adding is always offered; each Bedarf action appears
     * only if ChooseBedarf returns a non-empty list for that type, and the types 1 and 2 match the
     * list types handleMenuItem passes to ChooseBedarf.
     */
    @Override
    public final void onItemsCleared(SpeedDialView view) {

        hasBedarfMassnahme = ChooseBedarf.getBedarfList(klient.externalId, 1).size() > 0;
        hasBedarfMedikation = ChooseBedarf.getBedarfList(klient.externalId, 2).size() > 0;

        addLabelledActionFromRes(view, R.id.menu_add_massnahme, R.string.menu_add_massnahme, R.id.icon_floating_action_einsatz);

        if (hasBedarfMassnahme) {
            addLabelledActionFromRes(view, R.id.menu_add_bedarf_massnahme, R.string.menu_add_bedarf_massnahme, R.id.icon_floating_action_massnahme);
        }

        if (hasBedarfMedikation) {
            addLabelledActionFromRes(view, R.id.menu_add_bedarf_medikation, R.string.menu_add_bedarf_medikament, R.id.icon_floating_action_medikament);
        }
    }

    /**
     * The layout must be attached before findViewById, and dateFilter must be set before anything
     * reads its date, which both restoreListState and onPullToRefresh do.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

        IntentFilter intentFilter = new IntentFilter("UPDATE_EINSATZLIETE");
        // The receiver is not exported, so only broadcasts from within this app reach it.
        ContextCompat.registerReceiver(this, syncReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        dateFilter = findViewById(R.id.filterbar_date_picker);
        // The screen always opens on the current date.
        dateFilter.setDate(MyDateTime.getCurrentDateTime());
        PositiveButtonClickDispatcher positiveListener = new PositiveButtonClickDispatcher(this, 13);
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = positiveListener;
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 11));

        setRefreshEnabled(true);

        // Schedules a partial Einsatz sync each time the screen is created.
        SyncPartialWorker.schedulePartialSync(SyncType.Einsatz);

        initFilters();

        // The observer is a field so that onDestroy can remove this same instance.
        Global.speechAssistantManager.addObserver(globalListener);
    }

    /**
     * Created with the instance, before onCreate registers it.
     */
    public final SpeechAssistantResultObserver globalListener = new SpeechAssistantResultObserver(this, 8);

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.klient_massnahme_liste_menu, menu);

        // The evaluation menu entry is hidden unless the evaluations module flag is set.
        if (!AppContext.evaluationsModule.isFlagSet()) {
            MenuItem menuItem = menu.findItem(R.id.evaluation_option_menu);
            menuItem.setVisible(false);
        }

        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public final void onDestroy() {
        // Undoes the two registrations made in onCreate.
        unregisterReceiver(syncReceiver);
        Global.speechAssistantManager.removeObserver(globalListener);

        super.onDestroy();
    }

    /**
     * Refuses with a long toast while any refresh is running; otherwise it only switches the
     * refresh indicator on, whatever the value of showProgress.
     */
    @Override
    public final void requestSync(boolean showProgress) {

        if (isAnyRefreshing()) {

            showToast(Toast.LENGTH_LONG, getString(R.string.warning_einsatz_liste_sync));
            return;
        }

        setRefreshing(true);
    }

    /**
     * Turns selectedTypeIds into four booleans. Besonderes only sets the adapter's entryOption,
     * while the other three go into the load query.
     */
    @Override
    public final void restoreListState() {
        boolean includeBesonderes = selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenBesonderes.getId());
        boolean includeRoutine = selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenRoutine.getId());
        boolean includeAbgezeichnet = selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenAbgezeichnet.getId());
        boolean writeOnly = selectedTypeIds.contains(UserSettingType.HeutigeMassnahmenWriteOnly.getId());

        // The first call builds the adapter and attaches it to the list; later calls only update
        // its settings and reload its entries.
        if (adapter == null) {
            adapter = new MassnahmeListAdapter(this, R.layout.klient_massnahme_list_item);
            adapter.hideEmptyTime = false;
            adapter.detailMaxLines = linesFilter;
            adapter.entryOption = includeBesonderes;
            adapter.notifyDataSetChanged();
            // Loads entries for this client and the picked day with every current filter value.
            adapter.loadEntries(klient.externalId, dateFilter.getDate(), schichtFilter, includeRoutine, includeAbgezeichnet, artFilter, writeOnly, ortFilter);
            adapter.actionListener = this;
            setListAdapter(adapter);
        } else {
            adapter.detailMaxLines = linesFilter;
            adapter.entryOption = includeBesonderes;
            adapter.notifyDataSetChanged();
            adapter.loadEntries(klient.externalId, dateFilter.getDate(), schichtFilter, includeRoutine, includeAbgezeichnet, artFilter, writeOnly, ortFilter);
            adapter.actionListener = this;
        }

        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    /**
     * Line-count choices store the new limit and reload at once. Unknown ids go to the parent
     * class.
     */
    @Override
    public final boolean handleMenuItem(int itemId) {

        switch (itemId) {
            case R.id.massnahmen_list_line_gone:
                linesFilter = 0;
                restoreListState();
                return true;
            case R.id.massnahmen_list_line_1:
                linesFilter = 1;
                restoreListState();
                return true;
            case R.id.massnahmen_list_line_2:
                linesFilter = 2;
                restoreListState();
                return true;
            case R.id.massnahmen_list_line_3:
                linesFilter = 3;
                restoreListState();
                return true;
            case R.id.massnahmen_list_line_alle:
                // The show-all choice is expressed as a limit of 999 lines.
                linesFilter = 999;
                restoreListState();
                return true;

            // If no started Einsatz is found, the break still leads to the final return true, so
            // the menu item counts as handled.
            case R.id.einsatz_liste_menu_show_current: {
                Einsatz akt = AppServices.kostentraegerFilter.findStartedEinsatz(null);
                if (akt == null)
                    break;

                EinsatzDetails.openEinsatz(akt, this, 5001, false, false);
                break;
            }

            // Consumed without any action.
            case R.id.buttonAdd:
                break;

            // The chosen standard comes back under 5006 and becomes an ad hoc measure there.
            case R.id.menu_add_massnahme: {
                Intent intent = new Intent(this, ChooseStandard.class);
                intent.putExtra("IN_PARAM_STANDARD_ID", 0);
                startActivityWithRequestCode(5006, intent);
                return true;
            }

            // List type 1 and list type 2 both return under 5004, so the two Bedarf results are
            // handled the same way.
            case R.id.menu_add_bedarf_massnahme: {
                Intent intent = new Intent(this, ChooseBedarf.class);
                intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 1);
                startActivityWithRequestCode(5004, intent);
                return true;
            }
            case R.id.menu_add_bedarf_medikation: {
                Intent intent = new Intent(this, ChooseBedarf.class);
                intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 2);
                startActivityWithRequestCode(5004, intent);
                return true;
            }
            // Opens an editable evaluation of the whole care situation. Request code 1001 is not
            // handled in onActivityResultReceived and reaches only the forwarding call to
            // onActivityResult.
            case R.id.evaluation_option_menu: {
                Intent intent = new Intent(this, KlientEvaluierungenEdit.class);
                intent.putExtra("IN_PARAM_READONLY", false);
                intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                intent.putExtra("IN_PARAM_EVAL_TYPE", EvaluierungTyp.GesamtePflegesituation.Id);
                startActivityWithRequestCode(1001, intent);
                return true;
            }

            default:
                return super.handleMenuItem(itemId);
        }

        return true;
    }

    /**
     * Builds four filter entries whose ids 0 to 3 match the cases in onFilterResult, each with a
     * ResourceFilterOptions of the same index.
     */
    @Override
    public final FilterTree createFilterConfig() {
        FilterTree model = new FilterTree();

        AssessmentAnswerTask durchfuehrungEntry = new AssessmentAnswerTask(0, ZERO, getString(R.string.filter_view_massnahme_durchfuehrung), false);
        // owner holds this list instance. onFilterResult refills it in place rather than
        // replacing it, so this reference stays current.
        durchfuehrungEntry.owner = selectedTypeIds;
        ((SyncItemState) durchfuehrungEntry.payload).editable = true;
        ((SyncItemState) durchfuehrungEntry.payload).synced = false;
        ((SyncItemState) durchfuehrungEntry.payload).description = getString(R.string.filter_view_massnahme_durchfuehrung);
        model.addFilter(durchfuehrungEntry, new ResourceFilterOptions(0), this);

        AssessmentAnswerTask typEntry = new AssessmentAnswerTask(1, ZERO, getString(R.string.filter_view_massnahmentyp), false);
        ((SyncItemState) typEntry.payload).description = getString(R.string.filter_view_massnahmentypen);
        ((SyncItemState) typEntry.payload).level = -3;
        // Holds the artFilter instance that exists at this moment, which onFilterResult later
        // refills.
        typEntry.owner = artFilter;
        model.addFilter(typEntry, new ResourceFilterOptions(1), this);

        AssessmentAnswerTask schichtEntry = new AssessmentAnswerTask(2, ZERO, getString(R.string.filter_view_schicht), true);
        ((SyncItemState) schichtEntry.payload).level = -1;
        // The shift and place entries get their current values as context and read back a single
        // value in onFilterResult.
        schichtEntry.context = schichtFilter;
        model.addFilter(schichtEntry, new ResourceFilterOptions(2), this);

        AssessmentAnswerTask ortEntry = new AssessmentAnswerTask(3, ZERO, getString(R.string.filter_view_ort), true);
        ((SyncItemState) ortEntry.payload).level = FilterLocationOption.All.code;
        ortEntry.context = ortFilter;
        model.addFilter(ortEntry, new ResourceFilterOptions(3), this);

        // Collects the form id of every added entry so that all of them start out selected in the
        // dialog state.
        MyArrayList menuItems = new MyArrayList();
        for (Object item : model.items) {
            menuItems.add(((SyncItemState) item).formId);
        }

        MyArrayList selectedFormIds = new MyArrayList();
        selectedFormIds.addAll(menuItems);

        // Final state: the "filtern" label as text, enabled, every entry's form id selected,
        // lastIndex 0 and filter_list_tv2 as firstIndex.
        SerializedFilterState state = new SerializedFilterState();
        state.text = "";
        state.selectedIds = new HashSet();
        state.enabled = false;

        state.firstIndex = R.layout.filter_list_tv2;

        HashSet set = state.selectedIds;
        set.addAll(selectedFormIds);
        state.enabled = true;

        state.text = getString(R.string.filter_view_filtern);

        state.lastIndex = 0;
        state.firstIndex = R.layout.filter_list_tv2;

        model.listener = state;

        return model;
    }

    /**
     * Sync is offered only when no Retrofit sync is running and the care visits module flag is
     * set.
     */
    @Override
    public final boolean canSync() {
        boolean connectionAvailable = !SyncDataRetrofit.syncRunning;
        boolean moduleEnabled = AppContext.careVisitsModule.isFlagSet();

        return connectionAvailable && moduleEnabled;
    }

    /**
     * Only stores the choices; the list is not reloaded here.
     */
    @Override
    public final void onFilterResult(int type, MyArrayList values) {
        switch (type) {
            case 0: {
                // Clearing and refilling in place keeps the filter entries' owner references
                // pointing at the live lists.
                selectedTypeIds.clear();
                selectedTypeIds.addAll(values);
                break;
            }
            case 1: {
                artFilter.clear();
                artFilter.addAll(values);
                break;
            }
            case 2: {
                // An empty selection gives 0; values [5] give 5. Only the first value is used.
                schichtFilter = 0;

                if (values.size() > 0)
                    schichtFilter = (Integer) values.get(0);

                break;
            }

            case 3: {
                // An empty selection falls back to All.code, the same default loadFilterSettings
                // uses.
                ortFilter = FilterLocationOption.All.code;

                if (values.size() > 0)
                    ortFilter = (Integer) values.get(0);

                break;
            }
        }
    }

    /**
     * Shows a popup context menu for a row. A null item shows nothing; items of kind 5, 6, 7 or 8
     * get Einsatz-specific entries from EinsatzRules, and any other kind gets the popup without
     * them.
     */
    @Override
    public final void bind(View view, Object data) {
        PrescriptionItem item = (PrescriptionItem) data;
        if (item == null)
            return;

        ContextMenuBuilder cm = new ContextMenuBuilder(this, data);

        if (item.kind == 6
                || item.kind == 5
                || item.kind == 7
                || item.kind == 8) {
            Einsatz e = AppServices.kostentraegerFilter.findByExtId(item.referenceId);
            EinsatzRules.addContextMenuItems(e, cm);
        }

        cm.showPopup(view);
    }

    /**
     * Kind 2 opens the read-only measure editor under 5007, which reloads the list on OK. Every
     * other kind opens the group Einsatz in details under 5001.
     */
    @Override
    public final void onSingleItemClick(View view, int position, long id) {

        selectPosition(position, false);
        selectedItem = null;

        // With 4 entries, position 4 is out of range, so selectedItem stays null and nothing
        // opens.
        if (adapter.getCount() > position) {
            Object selectedObject = getListView().getItemAtPosition(position);
            selectedItem = (PrescriptionItem) selectedObject;
        }

        if (selectedItem != null) {
            int itemType = selectedItem.kind;
            Integer referenceId = selectedItem.referenceId;
            Einsatz e;

            switch (itemType) {
                case 2:

                    Intent intent = new Intent(this, PlanungMassnahmeGrundbotschaftEdit.class);
                    intent.putExtra("IN_PARAM_READONLY", true);
                    intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                    intent.putExtra("IN_PARAM_BESONDERES_ID", referenceId);
                    startActivityWithRequestCode(5007, intent);
                    break;

                default:
                    e = AppServices.kostentraegerFilter.getGruppeEinsatz(referenceId);

                    EinsatzDetails.openEinsatz(e, this, 5001, false, true);
                    break;
            }
        }
    }
}
