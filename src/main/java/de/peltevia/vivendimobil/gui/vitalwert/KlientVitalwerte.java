/*
 * Shows one client's vital sign readings either as a list of charts or as an expandable list
 * grouped by vital sign type, with a filter bar whose first checked node picks the type.
 * restoreListState is the central reload: it queries the readings for the client and
 * selectedArtId, then rebuilds the chart adapter's items and the list adapter's groups from one
 * sorted copy. Filter results, chart clicks and results from the edit and remark screens each
 * change state and then call that reload. chartMode decides which of the two views is visible and
 * is carried across recreation through the saved state bundle.
 */
package de.peltevia.vivendimobil.gui.vitalwert;

import android.app.Activity;
import unnamed.SyncItemState;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.OverlaySettings;
import unnamed.ContextMenuBuilder;
import unnamed.DeferredCallRunnable2;
import unnamed.ExpandableChildClickListener;
import unnamed.FilterTree;
import unnamed.VitalwertArtRepository;
import unnamed.KlientSpanSizeLookup;
import unnamed.MenuItemClickListener;
import unnamed.AppContext;
import unnamed.ResourceFilterOptions;
import unnamed.SearchableListFragment;
import unnamed.SpeechAssistantResultObserver;
import unnamed.VitalChartFactory;
import unnamed.VitalwertChartBuilder;
import unnamed.VitalwerteChartAdapter;
import unnamed.VitalwerteGridDecoration;
import unnamed.VitalwertListAdapter;
import unnamed.ViewBinder;

public class KlientVitalwerte extends SearchableListFragment implements ViewBinder {
    public VitalwertListAdapter groupAdapter = null;
    public VitalwerteChartAdapter chartAdapter = null;
    /**
     * Type whose readings are loaded. It starts at the filter's default type and is reset to it
     * whenever a filter result checks nothing; values above 0 expand the charts and open a lone
     * list group.
     */
    public int selectedArtId = AppServices.vitalwertFilter.defaultArt.externalId;
    public RecyclerView chartList;
    public static final int DEFAULT_INDEX = 0;
    /**
     * True shows chart_list, false shows the expandable list; onClickView flips it.
     */
    public boolean chartMode = true;

    /**
     * Registered with the speech assistant manager in onCreate and removed again in onDestroy.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 12);

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final boolean isSelectionBlocked() {
        return true;
    }

    @Override
    public final boolean supportsSpeedDial() {
        // The speed dial is offered only when the vital signs module allows editing;
        // onItemsCleared repeats the check before adding the manual entry action.
        return AppContext.vitalSignsModule.canEdit();
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView) {
        if (AppContext.vitalSignsModule.canEdit()) {
            addLabelledActionFromRes(speedDialView, R.id.add_vitalwert_manuell, R.string.vitalwert_add_manuell, R.id.icon_floating_action_eingabe);
        }
    }

    @Override
    public final void bind(View view, Object object) {
        Vitalwert item = (Vitalwert) object;
        if (item != null) {
            // The strike-through entry appears only when deletion is allowed and the cancellation
            // module accepts the reading's HDZ and Datum; the popup is shown even when it has no
            // entries.
            ContextMenuBuilder popup = new ContextMenuBuilder(this, object);
            if (AppContext.vitalSignsModule.canDelete()) {
                if (AppContext.foreignCancellationModule.isStornoAllowedByDays(item.HDZ, item.Datum)) {
                    popup.addItemWithIcon(R.id.context_menu_durchstreichen, R.string.context_menu_durchstreichen, R.id.icon_durchstreichen);
                }
            }
            popup.showPopup(view);
        }
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.klient_vitalwerte), true);
        super.onResumeList();
    }

    /**
     * Reagiere auf Auswahl von einem Menupunkt im ContextMenu (Popup)
     */
    @Override
    public final void onContextAction(int menuItemId, Object object) {
        Vitalwert vw = (Vitalwert) object;
        if (menuItemId == R.id.context_menu_durchstreichen) {
            // Readings not yet saved are removed locally after a confirmation. Saved ones need a
            // remark from ChooseBemerkung, whose answer arrives in handleActivityResult under
            // request code 1003 and marks the reading deleted there.
            if (vw.isNew()) {
                AppContext.foreignCancellationModule.confirmLocalStornoDelete(this, vw, new DeferredCallRunnable2(this, 13));
            } else {
                Intent intent = new Intent(this, ChooseBemerkung.class);
                intent.putExtra("IN_PARAM_TYPE", 0);
                intent.putExtra("IN_PARAM_REF_ID", vw.getExtId());
                // The remark screen is read-only when this screen is, and its text is required
                // only if the module demands a cancellation reason.
                intent.putExtra("IN_PARAM_READONLY", readOnly);
                intent.putExtra("IN_PARAM_TEXT_REQUIRED", AppContext.foreignCancellationModule.isStornoReasonMandatory());
                startActivityWithRequestCode(1003, intent);
            }
        }
    }

    public void onClickView(View view) {
        // Flips chartMode and shows exactly one of the two views; restoreState relies on this
        // flip.
        chartMode = !chartMode;
        if (chartMode) {
            setViewVisibility(R.id.chart_list, View.VISIBLE);
            setViewVisibility(R.id.listExpandable_cardview, View.GONE);
        } else {
            setViewVisibility(R.id.chart_list, View.GONE);
            setViewVisibility(R.id.listExpandable_cardview, View.VISIBLE);
        }
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree root = new FilterTree();
        AssessmentAnswerTask klientRoot = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_vitalwert), true);
        ((SyncItemState) klientRoot.payload).editable = true;
        // The current selection is handed to the filter node as its context.
        klientRoot.context = selectedArtId;
        ResourceFilterOptions rfo = new ResourceFilterOptions(15);
        root.addFilter(klientRoot, rfo, this);
        return root;
    }

    @Override
    public final void onFilterResult(int filterOptions, MyArrayList checknodes) {
        // Falls back to the default type first, so an empty selection never keeps the previous
        // type; only the first checked node counts.
        this.selectedArtId = AppServices.vitalwertFilter.defaultArt.externalId; // automatisch Standardselektion
        if (checknodes.size() > 0) {
            this.selectedArtId = (Integer) checknodes.get(0);
        }
    }

    @Override
    public final void restoreListState() {
        if (klient != null) {
            // Copied into a new list because it is sorted in place twice below, once for the
            // charts and once for the list groups.
            List<Vitalwert> vitalwerte = new ArrayList<>(AppServices.vitalwertRepository.queryTermine(klient.externalId, Integer.valueOf(this.selectedArtId)));
            // With no readings both views are hidden behind the empty text, but the adapters below
            // are still cleared, so no stale charts or groups remain.
            if (vitalwerte.size() <= 0) {
                setViewVisibility(R.id.empty_text, View.VISIBLE);
                setViewVisibility(R.id.listExpandable_cardview, View.GONE);
                setViewVisibility(R.id.chart_list, View.GONE);
            } else {
                setViewVisibility(R.id.empty_text, View.GONE);
                if (chartMode) {
                    setViewVisibility(R.id.chart_list, View.VISIBLE);
                    setViewVisibility(R.id.listExpandable_cardview, View.GONE);
                } else {
                    setViewVisibility(R.id.listExpandable_cardview, View.VISIBLE);
                    setViewVisibility(R.id.chart_list, View.GONE);
                }
            }
            // The chart adapter is created once and kept; later reloads only replace its items.
            if (chartAdapter == null) {
                chartAdapter = new VitalwerteChartAdapter(this);
                chartList.setAdapter(chartAdapter);
            }
            // Two columns on a tablet in landscape, where KlientSpanSizeLookup sets each item's
            // span. The layout manager is set anew on every reload, so a rotation is picked up.
            if (isTablet() && isLandscape()) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new KlientSpanSizeLookup(this));
                chartList.setLayoutManager(gridLayoutManager);
            } else {
                chartList.setLayoutManager(new LinearLayoutManager(this));
            }

            // Diagramme: je Vitalwert-Art ein Diagramm mit den geprueften Grenzwerten
            Integer klientId = klient.externalId;
            KlientVitalwerte activity = chartAdapter.vitalwerte;
            // One check object serves all types: general limits and the client's own limits are
            // loaded once per reload, then each type change below swaps in the type and reads the
            // limit it selects.
            VitalwertArtGrenzwertCheck check = new VitalwertArtGrenzwertCheck();
            check.grenzwerte.addAll(VitalwertArtRepository.getGrenzwerteForArt(null));
            check.grenzwerte_kient.addAll(VitalwertArtRepository.loadGrenzwerteForKlient(null, klientId));
            check.klient = AppServices.klientRepository.findByExtId(klientId);
            ArrayList charts = chartAdapter.items;
            charts.clear();
            // The chart loop starts a new chart whenever Typ differs from the previous reading's,
            // so this sort has to keep readings of one Typ together; otherwise a type would get
            // several charts.
            Collections.sort(vitalwerte, new Vitalwert(2));
            // When a specific type is selected, its charts are shown expanded.
            chartAdapter.expanded = selectedArtId > 0;
            if (vitalwerte.size() > 0) {
                ArrayList<Vitalwert> artWerte = new ArrayList<>();
                VitalwertArt art = null;
                for (Vitalwert vitalwert : vitalwerte) {
                    // On a type change, the readings collected for the previous type become its
                    // chart. For example, types A, A, B yield the chart for A here when B is
                    // reached, and the chart for B is built after the loop.
                    if (art == null || !art.externalId.equals(vitalwert.Typ)) {
                        if (art != null) {
                            VitalwertChartBuilder chart = new VitalChartFactory(activity, art, chartAdapter.expanded, availableChartHeight(activity));
                            chart.populateChart(artWerte, chart.enabled, true, AppServices.klientRepository.findByExtId(klientId), art,
                                    activity.getResources().getInteger(R.integer.vitalwerte_chart_max));
                            charts.add(chart);
                            artWerte.clear();
                        }
                        int typ = vitalwert.Typ;
                        check.vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(typ);
                        check.vitalwertId = typ;
                        // Cleared so that a limit found for the previous type cannot carry over
                        // when evaluateCheck sets none.
                        check.grenzwert = null;
                        VitalwertArtRepository.evaluateCheck(check);
                        // The type object from the DAO is modified in place, so its Grenzwerte
                        // hold at most the one limit the check selected for this client, and the
                        // chart sees only that limit.
                        check.vitalwertArt.Grenzwerte.clear();
                        VitalwertArtGrenzwert grenzwert = check.grenzwert;
                        if (grenzwert != null) {
                            check.vitalwertArt.Grenzwerte.add(grenzwert);
                        }
                        art = check.vitalwertArt;
                    }
                    if (art != null) {
                        artWerte.add(vitalwert);
                    }
                }
                // Builds the chart for the last type, which the loop never flushes itself.
                VitalwertChartBuilder chart = new VitalChartFactory(activity, art, chartAdapter.expanded, availableChartHeight(activity));
                chart.populateChart(artWerte, chart.enabled, true, AppServices.klientRepository.findByExtId(klientId), art,
                        activity.getResources().getInteger(R.integer.vitalwerte_chart_max));
                charts.add(chart);
            }
            chartAdapter.notifyDataSetChanged();

            if (groupAdapter == null) {
                groupAdapter = new VitalwertListAdapter(this, this);
            }
            // Liste: je Vitalwert-Art eine Gruppe mit ihren Werten
            LinkedHashMap childrenByGroup = groupAdapter.childrenByGroup;
            // Groups are rebuilt from scratch on each reload; the linked map keeps insertion
            // order, matching the order of groups.
            childrenByGroup.clear();
            AbstractCollection groups = groupAdapter.groups;
            groups.clear();
            // As with the charts, grouping only joins consecutive readings with equal Typ, so this
            // sort must keep each Typ together.
            Collections.sort(vitalwerte, new Vitalwert(1));
            Vitalwert group = null;
            ArrayList<Vitalwert> children = null;
            for (Vitalwert vitalwert : vitalwerte) {
                // The first reading of each run serves as the group, as its key in
                // childrenByGroup, and as its first child.
                if (group == null || group.Typ != vitalwert.Typ) {
                    groups.add(vitalwert);
                    children = new ArrayList<>();
                    childrenByGroup.put(vitalwert, children);
                    group = vitalwert;
                }
                children.add(vitalwert);
            }
            groupAdapter.notifyDataSetChanged();
            // The adapter and scroll listener are attached to the list again on every reload.
            groupAdapter.menuListener = this;
            ((ExpandableListView) findViewById(R.id.listExpandable)).setAdapter(groupAdapter);
            ((ExpandableListView) findViewById(R.id.listExpandable)).setOnScrollListener(this);
            // With a specific type selected and exactly one group, that group is opened right
            // away.
            if (selectedArtId > 0 && groupAdapter.groups.size() == 1) {
                ((ExpandableListView) findViewById(R.id.listExpandable)).expandGroup(0);
            }
        }
    }

    @Override
    public final ReadStateType getReadStateFilter() {
        return new Vitalwert().getReadStateTyp();
    }

    @Override
    public final ArrayList<ObjectDB> getAllItems() {
        // Flattens every group's children in group order; before the first reload the adapter is
        // null and the result is empty.
        ArrayList<ObjectDB> result = new ArrayList<>();
        if (groupAdapter != null) {
            for (List child : (Collection<List>) groupAdapter.childrenByGroup.values()) {
                result.addAll(child);
            }
        }
        return result;
    }

    @Override
    public final boolean onActionSelected(int menuItemId) {
        if (menuItemId == R.id.add_vitalwert_manuell) {
            Intent intent = new Intent(this, VitalwertEdit.class);
            // A new reading is preset to the client and the currently selected type; the result
            // under request code 1002 triggers a reload.
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_VITALWERT_ART", selectedArtId);
            intent.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(1002, intent);
            return true;
        }
        return super.onActionSelected(menuItemId);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case Activity.RESULT_OK: {
                // Both 1002 and 1001 just reload; 1003 carries the remark from ChooseBemerkung.
                if (requestCode == 1002 || requestCode == 1001) {
                    restoreListState();
                } else if (requestCode == 1003) {
                    String newKennzeichen = intent.getStringExtra("IN_PARAM_TEXT");
                    // Falls back to -1 if the extra is missing.
                    int vitalwertId = intent.getIntExtra("IN_PARAM_REF_ID", -1);
                    // Stores the remark and the Del mark for the reading before reloading.
                    AppServices.vitalwertRepository.setVitalwertKennzeichen(vitalwertId, newKennzeichen, TerminKennzeichen.Del, false);
                    restoreListState();
                }
                break;
            }
            // A cancelled sub-screen also reloads.
            case Activity.RESULT_CANCELED: {
                this.restoreListState();
                break;
            }
        }
        // Every result, whatever its code, is also passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onSingleItemClick(View v, int position, long id) {
        // position indexes the chart items in the order restoreListState added them.
        VitalwertChartBuilder chartData = (VitalwertChartBuilder) chartAdapter.items.get(position);

        if (chartData != null) {
            OverlaySettings vitalwertArt = chartData.styler;
            // Clicking a chart of another type switches the filter to that type by feeding a
            // one-element selection through onFilterResult, then updates the filter bar and
            // reloads. Clicking the selected type's chart changes nothing.
            if (selectedArtId != vitalwertArt.cornerIndex) {
                MyArrayList newFilter = new MyArrayList();
                newFilter.add(vitalwertArt.cornerIndex);
                onFilterResult(0, newFilter);
                filterBarController.refreshFilterBar();
                this.restoreListState();
            }
        }
    }


    @Override
    public final void refreshView() {
        // Nothing is refreshed before a client is set.
        if (klient != null) {
            refreshList(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be attached before the findViewById calls below, and chartList must be
        // set here before restoreListState uses it.
        onAttachedLayout(R.layout.klient_vitalwerte);
        setTitleAndSubtitleText(getString(R.string.klient_vitalwerte), "");
        // Init LineChart
        com.github.mikephil.charting.utils.Utils.init(this);
        setEmptyText(R.string.empty_klient_vitalwert);
        chartList = (RecyclerView) findViewById(R.id.chart_list);
        int space = getResources().getDimensionPixelSize(R.dimen.vital_wert_chart_spacing);
        // The spacing decoration is added only here; adding it on each reload would stack
        // decorations.
        chartList.addItemDecoration(new VitalwerteGridDecoration(this, space));
        ((ExpandableListView) findViewById(R.id.listExpandable)).setOnChildClickListener(new ExpandableChildClickListener(this, 2));

        // Filters are set up after the views exist, and createFilterConfig reads selectedArtId.
        this.initFilters();
        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // onSaveInstanceState stores the inverted mode, and onClickView flips it back while
        // applying visibility. For example, chart mode true is saved as false, read as false and
        // flipped to true. A missing key gives false, which also flips to chart mode.
        chartMode = savedInstanceState.getBoolean("CHART_VIEW", false);
        onClickView(null);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem showLineChart = menu.add(getString(R.string.ansicht_umschalten));
        showLineChart.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        showLineChart.setIcon(R.drawable.vc_view_list);
        showLineChart.setOnMenuItemClickListener(new MenuItemClickListener(1, this, showLineChart));
        return true;
    }

    @Override
    public final void onDestroy() {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored inverted; restoreState flips it back through onClickView.
        outState.putBoolean("CHART_VIEW", !chartMode);
    }

    /**
     * The height left for a chart is the main coordinator's height minus the bottom edges of the
     * app bar and the chip filter bar. For example, 1800 px tall with the app bar ending at 160
     * and the filter bar at 120 gives 1800 - 160 - 120 = 1520. These are view bounds, so they only
     * hold after layout.
     */
    public static int availableChartHeight(KlientVitalwerte activity) {
        View mainCoordinator = activity.findViewById(R.id.main_coordinator);
        // 1. Voller Bereich der Anzeige
        int availableHeight = mainCoordinator.getBottom() - mainCoordinator.getTop();
        // 2. Höhe abziehen von Actionbar (am Anfang)
        availableHeight -= activity.findViewById(R.id.appbar).getBottom();
        // 3. Höhe abziehen von Filter (am Anfang)
        availableHeight -= activity.findViewById(R.id.chipsfilterbar).getBottom();

        return availableHeight;
    }
}
