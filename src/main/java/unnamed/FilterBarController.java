/*
 * Connects an activity's chip filter bar to filter state kept in an activity-scoped view model,
 * and to a dialog fragment for editing filters. setupFilterBar must run first: it gets the view
 * model, builds the filter tree from the activity only when none survives, wires click handling,
 * reattaches an existing dialog and then draws the chips. updateSelection walks the tree's items
 * to pick the one visible field that is editable, and refreshFilterBar reruns it before
 * repopulating the chips. Chip changes flow back through updateChipSelections into the activity's
 * setFilterValues, and a bar click opens the dialog with a copy of the current selections.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.base.controls.ChipsFilterBar;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.stream.Collectors;

public final class FilterBarController implements View.OnClickListener {

    public FilterBarController(BaseActivity activity) {
        this.activity = activity;
        // May be null when the layout has no view with this id; refreshFilterBar retries the
        // lookup later.
        chipsFilterBar = activity.findViewById(R.id.chipsfilterbar);
    }

    public BaseActivity activity;

    public ChipsFilterBar chipsFilterBar;

    /**
     * Null until setupFilterBar runs; refreshIfInitialized uses that null to tell whether setup
     * has happened, and the other methods dereference it without checking.
     */
    public CachedStateViewModel viewModel;

    /**
     * Appends ids in the order of state.items, keeping only those also in selectedIds; for items
     * 3, 5, 8 and selectedIds {5, 8, 9}, target gains 5 and 8, and 9 is dropped because no item
     * carries it.
     */
    public static void addMatchingIds(MyArrayList<Integer> target, HashSet<Integer> selectedIds, SyncItemState state) {
        for (ParcelableDbObject item : state.items) if (selectedIds.contains(item.externalId)) target.add(item.externalId);
    }

    /**
     * Marks the visible field that may be edited next as editable and clears the flag on all others.
     */
    public void updateSelection() {
        // Starts high so the first qualifying field can win; a field with items or a matching
        // selection overwrites it, and -100 marks that no field may be edited, which a later field
        // with items can still overwrite.
        int editable = 99999;

        for (SyncItemState filtertreeitem : viewModel.state.items) {
            if (filtertreeitem.visible) {
                if (filtertreeitem.hasItems()) editable = filtertreeitem.formId;
                else {
                    final int fieldId = filtertreeitem.formId;
                    FilterTree state = viewModel.state;
                    HashMap<Integer, HashSet<Integer>> childSets;
                    if (state != null) {
                        // Creating the map here leaves state.childSets non-null, which
                        // showFilterDialog needs when it streams over its entries.
                        if (state.childSets == null) state.childSets = new HashMap<>();
                        childSets = viewModel.state.childSets;
                    } else childSets = new HashMap<>();
                    HashSet<Integer> selectedIds = childSets.get(fieldId);
                    if (selectedIds == null) selectedIds = new HashSet<>();
                    // An empty selection leaves editable untouched. Example: editable is 99999, a
                    // field with items sets it to 5, then a field with formId 7, sortOrder 3 and a
                    // selection containing its level passes 3 < 5 and sets editable to 7.
                    if (selectedIds.size() > 0)
                        if (selectedIds.contains(filtertreeitem.level) || (!filtertreeitem.pinned && selectedIds.size() == filtertreeitem.items.size())) {
                            if (filtertreeitem.sortOrder < editable) editable = fieldId;
                        } else editable = -100; //kein Feld auswählbar bis nun gefunden wurde
                }
            }
        }
        // Second pass applies the choice: only the item whose formId equals editable keeps the
        // flag, and a negative editable clears it on every item.
        for (SyncItemState filtertreeitem : viewModel.state.items) {
            if (editable == filtertreeitem.formId) filtertreeitem.editable = true;

            if (editable < 0 || editable != filtertreeitem.formId) filtertreeitem.editable = false;
        }
    }

    /**
     * For each field in the tree, pushes the chip-selected ids from filterchipsData to the
     * activity; fields with items also record lastClickedId under their own id and, when that id
     * is one of their items, pass the selection on under their parent id.
     */
    public void updateChipSelections(final HashMap<Integer, HashSet<Integer>> filterchipsData, final Integer lastClickedId) {
        BaseActivity activity1 = activity;


        final FilterTree state = viewModel.state;
        for (SyncItemState filter : state != null ? state.items : new MyArrayList<SyncItemState>()) {
            MyArrayList<Integer> outerValue = new MyArrayList<>();
            Integer fieldId = filter.formId;

            HashSet<Integer> chipSelectedIds = filterchipsData.get(fieldId);
            if (chipSelectedIds == null) chipSelectedIds = new HashSet<>();

            if (filter.hasItems()) {
                MyArrayList<Integer> now = new MyArrayList<>();
                now.add(lastClickedId);
                activity1.setFilterValues(fieldId, now);

                SyncItemState selectedItem = filter.itemMap.get(lastClickedId);
                if (selectedItem != null) {
                    // Selectable fields keep only ids that are real items, in item order; others
                    // forward the raw set in hash-set order.
                    if (filter.selectable) addMatchingIds(outerValue, chipSelectedIds, filter);
                    else outerValue.addAll(chipSelectedIds);
                    now = outerValue;
                    activity1.setFilterValues(filter.parentId, now);

                }
            } else {
                if (filter.selectable) addMatchingIds(outerValue, chipSelectedIds, filter);
                else outerValue.addAll(chipSelectedIds);

                activity1.setFilterValues(filter.formId, outerValue);

            }
        }
    }

            public void setupFilterBar() {
                BaseActivity activity = this.activity;
                // A ViewModelProvider scoped to the activity returns the same instance across
                // configuration changes, so existing state is kept and the tree is rebuilt only
                // when absent.
                viewModel = new ViewModelProvider(activity).get(CachedStateViewModel.class);
                if (viewModel.state == null) {
                    initFilterState();
                }


                if (chipsFilterBar != null) {
                    chipsFilterBar.setFilterBarPaddings(activity.getToolbar().getTitleMarginStart());

                    chipsFilterBar.setClickListeners(this);
                }
                // The tag must match the one used in showFilterDialog; a dialog restored by the
                // fragment manager after recreation is pointed at this new controller.
                FilterDialogFragment filterdialog = (FilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getLocalClassName() + "-filterdialog");
                if (filterdialog != null) filterdialog.filterHolder = this;

                refreshFilterBar();
            }

    public void initFilterState() {
        viewModel.state = this.activity.buildFilterTree();

        FilterTree state = viewModel.state;
        // Supplies a default listener only when buildFilterTree set none; after the repeated
        // assignments it holds the filter title as text, an empty selection, enabled false and the
        // filter_list_tv2 layout id in firstIndex.
        if (state.listener == null) {

            final MyArrayList<Integer> ids = new MyArrayList<>();
            int filterLayoutId = R.layout.filter_list_tv2;
            String title = this.activity.getString(R.string.filter_view_filtern);
            SerializedFilterState listener1 = new SerializedFilterState();
            listener1.text = "";
            HashSet<Integer> values = listener1.selectedIds = new HashSet<>();
            listener1.enabled = false;
            listener1.firstIndex = R.layout.filter_list_tv2;
            values.addAll(ids);
            listener1.enabled = false;
            listener1.text = title;
            listener1.firstIndex = 0;
            listener1.firstIndex = filterLayoutId;
            state.listener = listener1;
        }
        // Run here so the editable flags are set before the chips are drawn.
        updateSelection();
    }

    public void refreshFilterBar() {
        updateSelection();

        if (chipsFilterBar == null) {
            if (activity != null)
                chipsFilterBar = activity.findViewById(R.id.chipsfilterbar);
        }
        if (chipsFilterBar != null) {
            chipsFilterBar.populateChips(viewModel.state);
            // The placeholder shows only while no chip is active.
            chipsFilterBar.findViewById(R.id.nofilters).setVisibility(chipsFilterBar.hasActiveChips() ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Does nothing before setupFilterBar; afterwards it rebuilds the tree from the activity,
     * replacing the previous state object.
     */
    public void refreshIfInitialized() {
        if(viewModel != null) {

            initFilterState();

            refreshFilterBar();
        }
    }

    public void showFilterDialog(Integer clickedFilterChip) {
        AppCompatActivity activity = this.activity;

        // entries becomes a separate map built from childSets; Collectors.toMap throws
        // IllegalStateException if the key mapper yields two equal keys, and childSets must be
        // non-null here.
        viewModel.entries = (HashMap<Integer, HashSet<Integer>>) viewModel.state.childSets.entrySet().stream().collect(Collectors.toMap(new MultiMappingFunction(6), new MultiMappingFunction(8)));
        viewModel.selectedKey = viewModel.state.parentId;

        FilterDialogFragment dialogFragment = new FilterDialogFragment();
        dialogFragment.filterHolder = this;
        Bundle fragmentArgs = new Bundle();
        // Without a clicked chip the bundle stays empty, so the dialog finds no
        // IN_PARAM_CLICKED_CHIP key.
        if (clickedFilterChip != null) {
            fragmentArgs.putInt("IN_PARAM_CLICKED_CHIP", clickedFilterChip);
            dialogFragment.setArguments(fragmentArgs);
        }
        dialogFragment.setArguments(fragmentArgs);
        dialogFragment.show(activity.getSupportFragmentManager(), activity.getLocalClassName() + "-filterdialog");
    }

    @Override
    public void onClick(View v) {
        //no specific chip clicked
        showFilterDialog(null);
    }

    /**
     * Leaves every field null; activity must be assigned before setupFilterBar, which reads it.
     */
    public FilterBarController() {}
}
