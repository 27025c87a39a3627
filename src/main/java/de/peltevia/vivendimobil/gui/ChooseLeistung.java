/*
 * Lists the services of one service group so the user can select one or several and return them,
 * or in mode 2 browse them and open their details. onCreate reads the mode, the multi-selection
 * flag and the reference date from the intent and restores previously selected ids. onResumeList
 * resolves which group to show when none is set. restoreListState refills the adapter with that
 * group's services that pass the mode's rules. The group filter writes gruppeId through
 * onFilterResult. Taps toggle ids in selectedItems, and the right bottom button returns the
 * selection to the caller.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.SyncItemState;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.AssessmentAnswerTask;
import unnamed.ChooseLeistungAdapter;
import unnamed.ComposeSwitchAdapter;
import unnamed.FilterDefaults;
import unnamed.FilterTree;
import unnamed.LeistungRepository;
import unnamed.SearchableListFragment;
import unnamed.SerializedFilterState;

public class ChooseLeistung extends SearchableListFragment {

    //region Members
    public int gruppeId = 0;
    /**
     * gruppeId of 0 or less means no group is chosen yet, and onResumeList resolves one.
     */
    public ChooseLeistungAdapter leistungAdapter = null;
    /**
     * External ids of the selected services; it is kept across recreation through the
     * instance-state bundle.
     */
    public ArrayList selectedItems = new ArrayList();
    public boolean multiSelection = false;
    /**
     * Mode 1 is the default; 2 is browse-only; 3, 4, 5 and 6 restrict the list and set the
     * subtitle.
     */
    public int mode = 1;
    /**
     * Only services whose includesDay accepts this date are listed.
     */
    public MyDateTime date = new MyDateTime();
    //endregion



    //region Lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_list);
        setupActionBar();

        // Browse mode 2 gets no cancel/add buttons because it never returns a selection.
        mode = this.getIntent().getIntExtra("IN_PARAM_MODE", 1);
        if(mode != 2)
            setBottomButtons(R.string.cancel, R.string.add);

        // Multi-selection depends only on whether the extra is present, not on its value.
        multiSelection = this.getIntent().hasExtra("IN_PARAM_MULTI_SELECTION");
        getListView().setOnItemClickListener(this);
        getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);

        // The date defaults to now and is replaced only when the extra really is a MyDateTime.
        date = MyDateTime.getCurrentDateTime();
        Serializable dateExtra = this.getIntent().getSerializableExtra("IN_PARAM_DATE");
        if(dateExtra instanceof MyDateTime)
            date = (MyDateTime)dateExtra;

        String subtitle = "";

        // Modes 1 and 2 keep an empty subtitle.
        if(mode == 3)
            subtitle = VerordnungArt.Auftrag.toString();
        else if(mode == 5)
            subtitle = VerordnungArt.Verordnung.toString();
        else if(mode == 6)
            subtitle = VerordnungArt.PeriodischeLeistung.toString();
        else if(mode == 4)
            subtitle = getString(R.string.menu_sitzung_einzel);
        setTitleAndSubtitleText(getString(R.string.mainfrm_menu_leist), subtitle);

        // The bundle key matches the one written in onSaveInstanceState.
        if(savedInstanceState != null)
            selectedItems = (ArrayList)savedInstanceState.getSerializable("STATE_SELECTED_ITEMS_ChooseLeistung");

        restoreState(savedInstanceState);
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onResumeList() {
        // The group is resolved in order: the repository's default, then the last saved group if
        // it is non-zero, then the parent of the service passed in the intent if that parent
        // exists. Example: saved group 12 and a passed service with ParentId 30 give gruppeId 30.
        // If nothing is found, gruppeId stays 0 and resolution runs again next time.
        if (this.gruppeId <= 0) {
            int leistung = this.getIntent().getIntExtra("IN_PARAM_LEISTUNG_INDEX", 0);
            LeistungRepository repository = AppServices.LeistungRepository;
            ObjectDB leistGroup = repository.leistung;
            int save = AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.LeistKatalogLastGruppe);
            if (save != 0) {
                leistGroup = repository.findByExtId(save);
            }

            int parentId = repository.findByExtId(leistung).ParentId;
            ObjectDB leist = null;
            if (parentId != 0) {
                leist = repository.findByExtId(parentId);
            }
            if (leist != null) {
                leistGroup = leist;
            }
            if (leistGroup != null) {
                int extId = leistGroup.externalId;
                this.gruppeId = extId;
            }
        }

        super.onResumeList();
    }

    @Override
    public final void onFlowResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRestoreInstanceState(Bundle state) {
        restoreInstanceState(state);
    }


    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.putSerializable("STATE_SELECTED_ITEMS_ChooseLeistung", selectedItems);
    }
    //endregion




    //region Load Data

    @Override
    public final void restoreListState() {
        if (this.leistungAdapter == null) {
            this.leistungAdapter = new ChooseLeistungAdapter(this, this, R.layout.choose_leistung_item);
            this.setListAdapter(this.leistungAdapter);
        }

        ChooseLeistungAdapter adapter = this.leistungAdapter;
        int groupId = this.gruppeId;
        // Mode and date are read through the adapter's chooser.
        ChooseLeistung parent = adapter.chooser;
        adapter.items.clear();
        Iterator localiterator = AppServices.LeistungRepository.getAssignableLeistungen(groupId).iterator();
        // The loop exits only when the iterator is exhausted, and only then are the items sorted,
        // committed and handed to the superclass.
        while (true) {
            if (!localiterator.hasNext()) {
                Collections.sort(adapter.items);
                adapter.commitNewItem();
                super.restoreListState();
                return;
            }

            Leistung leist = (Leistung) localiterator.next();
            // A service passes when it can be assigned (or in browse mode) and its days include
            // the reference date.
            if ((leist.canAssign() || parent.mode == 2) && leist.includesDay(parent.date)) {
                boolean excluded = false;
                // Mode 3 drops LeistTyp 1, mode 5 drops LeistTyp 2, mode 6 drops non-periodic
                // services and mode 4 drops services with SitzungTyp of 0 or less; other modes
                // exclude nothing here.
                if(parent.mode == 3)
                    excluded = leist.LeistTyp == 1;
                else if(parent.mode == 5)
                    excluded = leist.LeistTyp == 2;
                else if(parent.mode == 6)
                    excluded = leist.Periodisch == 0;
                else if(parent.mode == 4)
                    excluded = leist.SitzungTyp <= 0;
                // Outside browse mode a service must also be addable to an Einsatz.
                if (!excluded && (leist.canAddToEinsatz() || parent.mode == 2)) {
                    adapter.items.add(leist);
                }
            }
        }
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree tree = new FilterTree();
        MyArrayList defaultSelectedItems = new MyArrayList<>();
        String filterLabel = getString(R.string.filter_view_filtern);
        int headerLayout = R.layout.filter_list_tv2_collapsable;
        SerializedFilterState filterOptions = new SerializedFilterState();
        filterOptions.text = "";
        HashSet selectedIds = filterOptions.selectedIds = new HashSet<>();
        filterOptions.enabled = false;
        filterOptions.firstIndex = R.layout.filter_list_tv2;
        selectedIds.addAll(defaultSelectedItems);
        filterOptions.enabled = false;
        filterOptions.text = filterLabel;
        // Final header state: the collapsible header layout, lastIndex 6, disabled, with an empty
        // selection.
        filterOptions.lastIndex = 6;
        filterOptions.firstIndex = headerLayout;
        tree.listener = filterOptions;

        // Filter id 0 starts from the current gruppeId; onFilterResult ignores the id and always
        // sets the group.
        AssessmentAnswerTask gruppenOption = new AssessmentAnswerTask(0, 6, getString(R.string.filter_view_leistungsgruppen), true);
        gruppenOption.context = gruppeId;
        SyncItemState settings = (SyncItemState) gruppenOption.payload;
        settings.pinned = false;
        settings.editable = true;
        settings.Collapsable = true;
        settings.editable = true;
        tree.addFilter(gruppenOption, new ComposeSwitchAdapter(14), this);
        return tree;
    }

    @Override
    public final void onFilterResult(int filterId, MyArrayList filterItemIds) {
        // An empty selection resets gruppeId to 0, so the next onResumeList picks a group again.
        gruppeId = 0;
        if (filterItemIds.size() > 0) {
            gruppeId = (Integer) filterItemIds.get(0);
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);

        Leistung leistung = (Leistung) getListView().getItemAtPosition(position);
        // Browse mode opens the details and leaves the selection untouched.
        if ((mode == 2) && (leistung != null)) {
            Intent intent = new Intent(this, LeistungDetails.class);
            intent.putExtra("IN_PARAM_LEISTUNG_INDEX", leistung.externalId);
            startActivity(intent);
        }
        else if (leistung != null) {
            if (multiSelection) {
                toggleSelection(leistung.externalId);
            } else {
                // In single selection, clearing before toggling means tapping the already selected
                // service keeps it selected rather than deselecting it.
                selectedItems.clear();
                toggleSelection(leistung.externalId);
            }
        }
    }

    /**
     * Null ids are ignored. Otherwise the id is added or removed, the rows are redrawn and the
     * right button shows the count, e.g. the add text followed by (2).
     */
    public final void toggleSelection(Integer itemId) {
        if (itemId != null) {
            if (selectedItems.contains(itemId)) {
                // itemId is an Integer, so this calls remove(Object) and removes the id by value,
                // not by position.
                selectedItems.remove(itemId);
            } else {
                selectedItems.add(itemId);
            }
            leistungAdapter.notifyDataSetChanged();

            MaterialButton rightButton = (MaterialButton) findViewById(R.id.bottombar_button_right);
            String addText = getString(R.string.add);
            if (selectedItems.size() > 0) {
                rightButton.setText(addText + " (" + selectedItems.size() + ")");
            } else
                rightButton.setText(addText);
        }
    }
    //endregion

    @Override
    public void onClickBottomButtonRight(View v) {
        // With nothing selected, a toast is shown and the screen stays open.
        if (selectedItems.size() == 0) {
            showToast(Toast.LENGTH_SHORT, this.getString(R.string.warning_no_leistung));
            return;
        }

        Intent intent = new Intent();
        // The caller gets the full id list plus the first selected id as a plain int.
        intent.putExtra("OUT_PARAM_SELECTED_INDIZES", selectedItems);
        intent.putExtra("OUT_PARAM_SELECTED_INDEX", ((Integer)selectedItems.get(0)).intValue());
        setActivityResult(RESULT_OK, intent);
        finish();
    }
}
