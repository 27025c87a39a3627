/*
 * Shows the current client's wounds as a searchable list and lets the user open, add, continue or
 * delete them. restoreListState builds the adapter on first use and reloads it from the client's
 * external id on every call. The speed dial opens the wound wizard for a new wound or for an open
 * Verordnung; a row click opens the wound data list. Results from these screens come back to
 * handleActivityResult by request code and reload the list. Two filter groups, 0 and 1, refill
 * invalidWunden and kennzeichenWunden through onFilterResult.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import unnamed.AppContext;
import unnamed.AssessmentAnswerTask;
import unnamed.DialogClickListener;
import unnamed.FilterDefaults;
import unnamed.FilterTree;
import unnamed.KlientWundeListAdapter;
import unnamed.ListChoiceClickListener;
import unnamed.ResourceFilterOptions;
import unnamed.SearchableListFragment;
import unnamed.SerializedFilterState;
import unnamed.SyncItemState;

public class KlientWunden extends SearchableListFragment
{
    /* members */
    public static final int DEFAULT_GROUP = 0;
    /**
     * Selection list of filter group 0: the first filter in createFilterConfig holds this instance
     * as owner, and onFilterResult case 0 refills it.
     */
    public final MyArrayList invalidWunden = new MyArrayList<>();
    /**
     * Selection list of filter group 1, owned by the second filter and refilled by onFilterResult
     * case 1.
     */
    public final MyArrayList kennzeichenWunden = new MyArrayList<>();

    /**
     * Created only in restoreListState when klient is set. handleActivityResult and
     * removeObject use it without a null check.
     */
    public KlientWundeListAdapter wundeAdapter = null;

    //for wunddaten
    public int selectedPosition = 0;

    /* Lifecycle */

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onAttachedLayout(R.layout.base_list);

        Global.resetCount = 0;

        // Filters are set up here in onCreate, while afterLayoutAttached later calls
        // loadFilterSettings and then refreshes the list.
        initFilters();

        setTitleAndSubtitleText(getString(R.string.klient_wunden), "");
    }

    @Override
    public final void afterLayoutAttached() {
        updateKlientTitle(getString(R.string.klient_wunde), true);
        getListView().setOnItemClickListener(this);
        setupLongClickListener();

        // Saved filter settings are loaded before the first refresh, so the first list already
        // uses them.
        loadFilterSettings(false);
        refreshList(false);

        // The superclass hook runs last, after the click listeners and filters are in place.
        super.afterLayoutAttached();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final void onPullToRefresh(boolean showProgress) {
        // The showProgress flag is not used; a pull always refreshes with true.
        refreshList(true);
    }

    @Override
    public final void restoreListState() {
        // Without a client no adapter is created or loaded, and only the superclass restore runs.
        if (klient != null) {
            if (wundeAdapter == null) {
                wundeAdapter = new KlientWundeListAdapter(this, this, R.layout.klient_wunde_group_item);
                // Rows are filtered by the same module that decides create, edit and delete rights
                // elsewhere in this class.
                wundeAdapter.rowFilter = AppContext.woundRecordModule;
                setListAdapter(wundeAdapter);
            }
            // Runs on every restore, not only on creation, so each call re-reads the client's
            // wounds.
            wundeAdapter.reload(klient.externalId);
        }
        super.restoreListState();
    }

    @Override
    public final void onItemsCleared(final SpeedDialView speedDialView) {
        // create the menu items
        if (klient != null) {
            addLabelledActionFromRes(speedDialView, R.id.menu_item_add, R.string.menu_add_wunde, R.id.icon_floating_action_wunde);

            ArrayList<Wunde> verordnungen = (ArrayList) AppServices.wundeRepository.getOpenVerordnungen(klient.externalId);
            // The follow-up action appears only when at least one open Verordnung exists;
            // handleMenuItem relies on this when it reads the first entry.
            if (verordnungen.size() > 0) {
                addLabelledActionFromRes(speedDialView, R.id.menu_item_assign, R.string.menu_add_wundverlauf, R.id.icon_floating_action_wundverlauf);
            }
        }
    }

    @Override
    public final boolean supportsSpeedDial() {
        return AppContext.woundRecordModule.canCreate();
    }

    @Override
    public final boolean handleMenuItem(int itemId) {
        if (itemId == R.id.menu_item_add) {
            // start wundedoku wizard
            Intent intent = new Intent(this, WundeStepperActivity.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            // Request code 1005 makes handleActivityResult reload and select the wound returned
            // under OUT_PARAM_WUNDE_INDEX.
            startActivityWithRequestCode(1005, intent);
            return true;
        } else if (itemId == R.id.menu_item_assign) {

            // choose a wound if there is more than one
            ArrayList<Wunde> verordnungen = (ArrayList) AppServices.wundeRepository.getOpenVerordnungen(klient.externalId);
            // Sorted by Wunde's natural order; the dialog rows are built from this sorted list, so
            // row i shows verordnungen.get(i).
            Collections.sort(verordnungen);

            if (verordnungen.size() > 1) {
                ArrayList<String> arrayListString = new MyArrayList<>();
                for (Wunde w : verordnungen) {
                    // Each row has two lines: the formatted Koerperstellen names, a newline, then
                    // the description of the Wundart.
                    StringBuilder builderWundes = new StringBuilder(
                            AppServices.dateRangeSecond.formatNames(w.Koerperstellen, true)).append(
                            "\n")
                            .append(AppServices.entryFilter.describeRecord(w.Wundart));
                    arrayListString.add(builderWundes.toString());
                }
                String[] wundList = arrayListString.toArray(new String[0]);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.wunddaten_choose_wunde));
                // The first row is preselected (index 0), so pressing OK at once targets the first
                // sorted wound.
                builder.setSingleChoiceItems(wundList,
                        0,
                        new DialogClickListener(this, 5)
                );
                // The listener gets the same sorted list that backs the row strings, so a dialog
                // index maps to the matching Wunde.
                builder.setPositiveButton(R.string.ok, new ListChoiceClickListener(this, verordnungen, 1));
                builder.setNegativeButton(R.string.cancel, null);

                AlertDialog alert = builder.create();
                alert.show();


            } else {
                // With exactly one open Verordnung no dialog is shown; the wizard opens directly,
                // but only if the module allows editing it. Otherwise nothing opens, yet the item
                // still counts as handled.
                if (AppContext.woundRecordModule.canEdit(verordnungen.get(0))) {
                    int wundeID = verordnungen.get(0).externalId;

                    Intent intent = new Intent(this, WundeStepperActivity.class);
                    intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                    intent.putExtra("IN_PARAM_WUNDE_ID", wundeID);
                    startActivityWithRequestCode(1005, intent);
                }
            }
            return true;
        }

        // Any other item id is left to the superclass.
        return super.handleMenuItem(itemId);
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree tree = new FilterTree();

        MyArrayList excluded = new MyArrayList<>();

        // text
        getString(R.string.filter_view_filtern);
        String textLabel = getString(R.string.filtern);
        SerializedFilterState textState = new SerializedFilterState();
        textState.text = "";
        HashSet values = textState.selectedIds = new HashSet<>();
        textState.enabled = false;
        textState.firstIndex = R.layout.filter_list_tv2;
        values.addAll(excluded);
        textState.enabled = false;
        textState.text = textLabel;
        textState.firstIndex = 0;
        textState.firstIndex = R.layout.filter_list_tv2;
        tree.listener = textState;

        // Wunden
        AssessmentAnswerTask invalidFilter = new AssessmentAnswerTask(0, 0, getString(R.string.wunde_ungueltige_einblenden), false);
        SyncItemState invalidFilterState = (SyncItemState) invalidFilter.payload;
        invalidFilterState.visible = true;
        invalidFilterState.pinned = false;
        invalidFilter.owner = invalidWunden;

        tree.addFilter(invalidFilter, new ResourceFilterOptions(16), this);

        // Filter for group 1, owned by kennzeichenWunden; unlike the first filter it is pinned,
        // editable and archived.
        AssessmentAnswerTask kennzeichnenFilter = new AssessmentAnswerTask(1, 0, getString(R.string.lbl_schluessel_kennzeichen), false);
        SyncItemState kennzeichnenFilterState = (SyncItemState) kennzeichnenFilter.payload;
        kennzeichnenFilterState.editable = true;
        kennzeichnenFilterState.pinned = true;
        kennzeichnenFilterState.visible = true;
        kennzeichnenFilterState.archived = true;
        kennzeichnenFilterState.synced = false;
        kennzeichnenFilter.owner = kennzeichenWunden;

        tree.addFilter(kennzeichnenFilter, new ResourceFilterOptions(17), this);

        return tree;
    }

    @Override
    public final void onFilterResult(int filterGroup, MyArrayList filterMap) {
        // Group ids other than 0 and 1 are ignored. clear plus addAll swaps the contents but keeps
        // the same final list, which the filters hold as owner.
        switch (filterGroup) {
            case 0:
                invalidWunden.clear();
                invalidWunden.addAll(filterMap);
                break;
            case 1:
                kennzeichenWunden.clear();
                kennzeichenWunden.addAll(filterMap);
                break;
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // show wundeDaten
        selectPosition(position, false);
        Wunde wunde = (Wunde) getListView().getItemAtPosition(position);
        // Nothing opens unless both a wound at that position and a client are present.
        if (wunde != null && klient != null) {
            Intent intent = new Intent(this, WunddatenListe.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_WUNDE_ID", wunde.externalId);

            boolean isEditable = AppContext.woundRecordModule.canEdit(wunde);
            // Read-only is the inverse of canEdit, so a wound the module cannot edit opens for
            // viewing only.
            intent.putExtra("IN_PARAM_READONLY", !isEditable);
            startActivityWithRequestCode(1004, intent);
        }
    }

    @Override
    public final void removeObject(ObjectDB db) {
        // Deletion happens only when the module allows it; db is cast to Wunde, so callers pass
        // wound records.
        if (db != null && AppContext.woundRecordModule.canDelete((Wunde) db)) {
            // The record is saved with ModFlag 3 and then removed from the adapter, so the row
            // disappears without a reload.
            db.ModFlag = 3;
            AppServices.wundeRepository.saveWunde((Wunde) db, false);

            wundeAdapter.remove((Wunde) db);
            wundeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Result codes other than OK and CANCELED skip the switch but still reach onActivityResult
        // below.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1001) {
                    wundeAdapter.positionOfId(data.getIntExtra("OUT_PARAM_WUNDE_INDEX", 0));
                    restoreListState();
                } else if (requestCode == 1005) {
                    // The list is reloaded first so that a newly created wound is in the adapter
                    // when its position is looked up; a missing extra gives id 0.
                    restoreListState();
                    selectPosition(wundeAdapter.positionOfId(data.getIntExtra("OUT_PARAM_WUNDE_INDEX", 0)), true);
                } else if (requestCode == 1004) {
                    restoreListState();
                }
                break;
            case RESULT_CANCELED:
                // On cancel the list is refreshed and restored whatever the request code was.
                refreshList(false);
                restoreListState();
                break;
        }

        // Every result is forwarded, whether or not it was handled above.
        onActivityResult(requestCode, resultCode, data);
    }


    // j-gui-u2: layout hooks of the wound rows (KlientWundeListAdapter)
    /** The wide layout of a large screen. */
    public final boolean isWideLayout() {
        return isTablet();
    }

    /** In landscape the wide rows have room for the Hdz in a column of its own. */
    public final boolean hasHdzColumn() {
        return isLandscape();
    }
}
