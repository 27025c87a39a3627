/*
 * Holds the dropdown row at the top of a hierarchical filter list. It binds an auto-complete field
 * to a dropdown adapter, and when the user picks a different entry it makes that entry the new
 * root of the parent dialog's filter tree. After that, the form's filter ids are reset and the
 * adapter's item list is rebuilt from the tree. The rows below the header are then removed and
 * handed back to the adapter for the new group. selectedId tracks the tree's parentId, so picking
 * the current entry again does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil5.R;

import java.util.HashSet;

public final class DropdownItemViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {
    public final HierarchyFilterAdapter adapter;
    public DropDownMenuAdapter dropdownAdapter = null;
    public TextInputLayout exposedLayout = null;
    public AutoCompleteTextView autoCompleteView = null;
    /**
     * Id of the chosen entry; it starts as the filter tree's parentId when one is set, otherwise
     * null, so the first pick always starts a rebuild.
     */
    public Integer selectedId = null;

    public DropdownItemViewHolder(HierarchyFilterAdapter hierarchyFilterAdapter, View view) {
        super(view);
        this.adapter = hierarchyFilterAdapter;
        DropDownMenuAdapter dropDownMenuAdapter = new DropDownMenuAdapter(view.getContext(), 0);
        dropDownMenuAdapter.markerMode = 0;
        this.dropdownAdapter = dropDownMenuAdapter;
        // onItemClick reads this layout's tag as the group id and casts it to Integer, so the tag
        // must hold an Integer by then.
        this.exposedLayout = (TextInputLayout) view.findViewById(R.id.exposed);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.auto);
        this.autoCompleteView = autoCompleteTextView;
        autoCompleteTextView.setAdapter(dropDownMenuAdapter);
        this.autoCompleteView.setOnItemClickListener(this);
        Integer parentId = hierarchyFilterAdapter.parent.filterViewModel.parentId;
        if (parentId != null) {
            this.selectedId = parentId;
        }
    }

    @Override 
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ObjectDB item = (ParcelableDbObject) this.dropdownAdapter.getItem(position);
        Integer currentId = this.selectedId;
        // Only a pick whose externalId differs from selectedId rebuilds the list; for example,
        // with selectedId 7, clicking the entry with id 7 changes nothing.
        if (currentId == null || !currentId.equals(item.externalId)) {
            HierarchyFilterAdapter hierarchyFilterAdapter = this.adapter;
            MyArrayList<SyncItemState> groups = hierarchyFilterAdapter.getGroups();
            SyncItemState findGroup = hierarchyFilterAdapter.findGroup((Integer) this.exposedLayout.getTag(), groups);
            if (findGroup != null) {
                Integer formId = findGroup.formId;
                FilterDialogFragment filterDialogFragment = hierarchyFilterAdapter.parent;
                FilterTree filterTree = filterDialogFragment.filterViewModel;
                // The tree gets the new root, and that form's chosen filter ids are emptied before
                // the rebuild, so selections made under the old root are dropped.
                filterTree.parentId = item.externalId;
                filterTree.getFilterIds(formId).clear();
                // allItems is cleared and refilled in place rather than replaced, so this same
                // list instance is later passed to updateItems.
                MyArrayList<ParcelableDbObject> myArrayList = hierarchyFilterAdapter.allItems;
                myArrayList.clear();
                myArrayList.addAll(hierarchyFilterAdapter.buildItems(filterDialogFragment.filterViewModel, hierarchyFilterAdapter.checkedIds));
                MyArrayList<SyncItemState> groups2 = hierarchyFilterAdapter.getGroups();
                // The group is looked up again, this time by the new parentId, in the freshly
                // built groups.
                SyncItemState findGroup2 = hierarchyFilterAdapter.findGroup(filterDialogFragment.filterViewModel.parentId, groups2);
                if (findGroup2 != null) {
                    HashSet filterIds = filterDialogFragment.filterViewModel.getFilterIds(formId);
                    FilterTree currentTree = filterDialogFragment.filterViewModel;
                    Integer currentParentId = currentTree.parentId;
                    // When the new root has at least one child, the first child's id is
                    // preselected as a filter for the form.
                    if ((currentParentId != null ? currentTree.findItemById(currentParentId.intValue()) : null).items.size() > 0) {
                        FilterTree firstItemTree = filterDialogFragment.filterViewModel;
                        Integer firstItemParentId = firstItemTree.parentId;
                        filterIds.add((firstItemParentId != null ? firstItemTree.findItemById(firstItemParentId.intValue()) : null).items.getFirst().externalId);
                    }
                    // Rows from position 1 onward are reported as removed, leaving position 0
                    // (this dropdown row) in place; the count is the rebuilt list's size.
                    hierarchyFilterAdapter.notifyItemRangeRemoved(1, myArrayList.size());
                    hierarchyFilterAdapter.updateItems(myArrayList, findGroup2.formId);
                }
            }
            // Recorded even when no group was found, so the same pick is not handled twice.
            this.selectedId = item.externalId;
        }
    }
}
