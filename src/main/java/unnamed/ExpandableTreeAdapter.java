/*
 * Shows grouped items as collapsible trees in a RecyclerView. setData turns each group's item list
 * into a forest of TreeNode objects, using each item's flags as depth, and records which nodes
 * have children. A toggle for a row goes through onSelectionChanged, which flips the node's
 * expanded flag and recomputes the keys of every node under a flagged node. It then rebuilds
 * visibleItems without those rows and sends payload 1003 so bindWithPayloads rotates the button.
 * Search runs through filterUniqueItems, which puts non-matching items into hiddenKeys; the
 * per-group maps are keyed by formId and hold keyOf keys.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ExpandableTreeAdapter extends HierarchyFilterAdapter {
    /**
     * Returned by getFilter and created once per adapter.
     */
    public final SearchFilter itemFilter;
    /**
     * Maps formId to the list of root TreeNodes built by setData; findNode searches these lists.
     */
    public HashMap treesByGroup = new HashMap();
    /**
     * Maps formId to the keys of nodes under a flagged node, as computed at the last toggle;
     * setData resets it to empty, so until a toggle filterUniqueItems finds no set and keeps
     * matching items.
     */
    public HashMap collapsedKeys = new HashMap();
    /**
     * Maps formId to the keys of nodes with at least one child; bindItem uses it to decide whether
     * the collapse button shows.
     */
    public HashMap parentKeys = new HashMap();

    public ExpandableTreeAdapter(Context context, FilterDialogFragment dropdownHolder) {
        super(context, dropdownHolder);
        this.itemFilter = new SearchFilter(this, 3);
    }

    // Attaches the new node by comparing its depth with the previously inserted node.
    public static TreeNode insertNode(MyArrayList roots, TreeNode currentNode, TreeNode prevNode) {
        // currentNode is the node inserted just before, and prevNode is the one being added; with
        // no predecessor the new node becomes a root.
        if (currentNode == null) {
            roots.add(prevNode);
            return prevNode;
        }
        int newDepth = prevNode.depth;
        int curDepth = currentNode.depth;
        // A node deeper than its predecessor becomes a direct child of it.
        if (newDepth > curDepth) {
            prevNode.parent = currentNode;
            currentNode.children.add(prevNode);
            return prevNode;
        } else {
            TreeNode parent = currentNode.parent;
            // At equal depth it becomes a sibling: it joins the predecessor's parent, or the roots
            // when the predecessor is a root.
            if (newDepth == curDepth) {
                if (parent == null) {
                    roots.add(prevNode);
                    return prevNode;
                } else {
                    prevNode.parent = parent;
                    currentNode.parent.children.add(prevNode);
                    return prevNode;
                }
            }
            // When shallower, it climbs one level and compares again. Example with depths 0,1,2,1:
            // A is a root, B is A's child and C is B's child; D compares with C, climbs to B,
            // matches and becomes A's child. prevNode is returned either way, so setData uses it
            // as the next predecessor.
            insertNode(roots, parent, prevNode);
            return prevNode;
        }
    }

    /**
     * Returns the first non-null findById result over the roots in list order, or null when no
     * tree holds the id.
     */
    public static TreeNode findNode(int id, MyArrayList roots) {
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            TreeNode node = ((TreeNode) it.next()).findById(id);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    // Collects the keys of all nodes lying below a node whose flag is set.
    public static void collectKeys(HashSet keys, TreeNode node, boolean ancestorVisible, int formId) {
        // A node's own flag never adds its own key, only its descendants' keys. Example: if A is
        // flagged, with child B and grandchild C, then A is skipped and B and C are added.
        if (ancestorVisible) {
            keys.add(HierarchyFilterAdapter.keyOf(node.nodeId, formId));
        }
        Iterator it = node.children.iterator();
        while (it.hasNext()) {
            // Once any ancestor is flagged, true passes down the whole subtree, so a flagged node
            // inside another flagged subtree changes nothing.
            collectKeys(keys, (TreeNode) it.next(), node.expanded || ancestorVisible, formId);
        }
    }

    /**
     * Adds the key of every node in the subtree that has at least one child; leaves are left out.
     */
    public static void collectParentKeys(HashSet parentKeys, TreeNode node, int formId) {
        if (node.children.size() > 0) {
            parentKeys.add(HierarchyFilterAdapter.keyOf(node.nodeId, formId));
        }
        Iterator it = node.children.iterator();
        while (it.hasNext()) {
            collectParentKeys(parentKeys, (TreeNode) it.next(), formId);
        }
    }

    /**
     * For each group, adds a header row (createItem with 0) when the group's expanded flag is set.
     * It then adds a single createItem(group, 1) row when hasItems() is true, or else the group's
     * items in order, unless checkedIds holds the formId. Items under a flagged node or in
     * hiddenKeys are skipped.
     */
    public final MyArrayList buildVisibleList(MyArrayList groups, Set checkedIds) {
        MyArrayList result = new MyArrayList();
        // A fresh key map is computed here rather than read from the field, so rows follow the
        // current node flags.
        HashMap collapsedKeys = buildKeyMap();
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            SyncItemState group = (SyncItemState) it.next();
            boolean hasItems = group.expanded;
            Integer formId = group.formId;
            if (hasItems) {
                result.add(HierarchyFilterAdapter.createItem(group, 0));
            }
            if (group.hasItems()) {
                result.add(HierarchyFilterAdapter.createItem(group, 1));
            } else if (checkedIds == null || !checkedIds.contains(formId)) {
                Iterator it2 = group.items.iterator();
                while (it2.hasNext()) {
                    ParcelableDbObject item = (ParcelableDbObject) it2.next();
                    // The set is chosen by the item's statusId, while the key pairs externalId
                    // with the group's formId.
                    HashSet keyMap = (HashSet) collapsedKeys.get(item.statusId);
                    String key = HierarchyFilterAdapter.keyOf(item.externalId, formId);
                    if (!keyMap.contains(key)) {
                        String key2 = HierarchyFilterAdapter.keyOf(item.externalId, formId);
                        if (!this.hiddenKeys.contains(key2)) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override // unnamed.HierarchyFilterAdapter
    public final MyArrayList filterUniqueItems(String query, List source) {
        MyArrayList filtered;
        // Cleared first, so keys hidden by an earlier query do not carry into this result or into
        // buildVisibleList.
        this.hiddenKeys.clear();
        // Copies the source under its lock; LinkedHashSet drops duplicates and keeps the
        // first-seen order.
        synchronized (source) {
            filtered = new MyArrayList(new LinkedHashSet(source));
        }
        // An empty or null query returns the normal tree rows, with nothing hidden by search
        // because hiddenKeys was just cleared.
        if (TextUtils.isEmpty(query)) {
            return new MyArrayList(buildVisibleList(getGroups(), this.checkedIds));
        }
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            ParcelableDbObject item = (ParcelableDbObject) it.next();
            // Items with an externalId below -50 are kept whatever the query.
            if (item.externalId.intValue() < -50) {
            } else if (containsMatch(item, query)) {
                // A matching item is still removed when checkedIds lacks its statusId and the last
                // toggle placed it under a flagged node; if there is no set, the item stays.
                if (!this.checkedIds.contains(item.statusId)) {
                    HashSet collapsedIds = (HashSet) this.collapsedKeys.get(item.statusId);
                    String key = HierarchyFilterAdapter.keyOf(item.externalId, item.statusId);
                    if (collapsedIds != null && collapsedIds.contains(key)) {
                        it.remove();
                    }
                }
            } else {
                // Non-matching items are recorded in hiddenKeys so buildVisibleList also leaves
                // them out.
                this.hiddenKeys.add(HierarchyFilterAdapter.keyOf(item.externalId, item.statusId));
                it.remove();
            }
        }
        return filtered;
    }

    @Override // unnamed.HierarchyFilterAdapter
    public final void bindItem(CheckListItemViewHolder holder, SyncItemState info, int position) {
        // Only view type 2 rows are bound here; other types get nothing.
        if (getItemViewType(position) != 2) {
        } else {
            ParcelableDbObject item = this.visibleItems.get(position);
            View itemView = holder.itemView;
            itemView.setTag(item.externalId);
            bindItemView(holder, info, item);
            Integer formId = info.formId;
            View collapseButton = holder.collapseButton;
            if (info.enabled) {
                if (item.externalId.intValue() == 0) {
                    // There is no button for id 0 or for disabled groups.
                    collapseButton.setVisibility(View.GONE);
                } else {
                    // The button shows for nodes with children. INVISIBLE hides it
                    // but keeps its layout space.
                    collapseButton.setVisibility(((HashSet) this.parentKeys.get(formId)).contains(HierarchyFilterAdapter.keyOf(item.externalId.intValue(), formId.intValue())) ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                collapseButton.setVisibility(View.GONE);
            }
            // The rotation follows the node flag, -90 degrees when set and 0 otherwise; a hidden
            // button is left unrotated.
            if (collapseButton != null && collapseButton.getVisibility() == View.VISIBLE) {
                MyArrayList roots = (MyArrayList) this.treesByGroup.get(formId);
                TreeNode node = findNode(item.externalId.intValue(), roots);
                if (node != null) {
                    if (node.expanded) {
                        collapseButton.setRotation(-90.0f);
                    } else {
                        collapseButton.setRotation(0.0f);
                    }
                }
            }
            highlightMatches(new TextView[]{holder.titleText, holder.subtitleText, holder.detailText, null, null}, this.searchText, item, this.context, false);
        }
    }

    @Override
    public final Filter getFilter() {
        return this.itemFilter;
    }

    @Override // unnamed.HierarchyFilterAdapter
    public final void bindWithPayloads(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Handles only payload 1003 from onSelectionChanged and animates the button over 200 ms to
        // the angles bindItem uses.
        if (payloads.contains(1003) && (holder instanceof CheckListItemViewHolder)) {
            ParcelableDbObject item = this.visibleItems.get(position);
            Integer statusId = item.statusId;
            // Here the tree is chosen by the item's statusId, while bindItem uses the bound
            // group's formId.
            MyArrayList roots = (MyArrayList) this.treesByGroup.get(statusId);
            TreeNode node = findNode(item.externalId.intValue(), roots);
            if (node != null) {
                CheckListItemViewHolder itemHolder = (CheckListItemViewHolder) holder;
                boolean expanded = node.expanded;
                View collapseButton = itemHolder.collapseButton;
                if (collapseButton != null) {
                    if (expanded) {
                        collapseButton.animate().rotation(-90.0f).setDuration(200L).start();
                    } else {
                        collapseButton.animate().rotation(0.0f).setDuration(200L).start();
                    }
                }
            }
        }
    }

    @Override // unnamed.HierarchyFilterAdapter
    public final void setData(FilterTree data, HashSet checkedIds) {
        // super.setData runs first, and the trees are then built from getGroups().
        super.setData(data, checkedIds);
        this.parentKeys.clear();
        HashMap treesByGroup = new HashMap();
        Iterator git = getGroups().iterator();
        while (git.hasNext()) {
            SyncItemState group = (SyncItemState) git.next();
            // Each item attaches relative to the one before it, so a group's items must be in tree
            // order, with each node's descendants directly after it.
            MyArrayList roots = new MyArrayList();
            Iterator it = group.items.iterator();
            TreeNode prev = null;
            while (it.hasNext()) {
                ParcelableDbObject item = (ParcelableDbObject) it.next();
                TreeNode node = new TreeNode();
                node.children = new MyArrayList();
                node.label = "";
                node.expanded = false;
                node.nodeId = item.externalId;
                // Depth comes from the item's flags field.
                node.depth = item.flags;
                node.label = item.name;
                prev = insertNode(roots, prev, node);
            }
            treesByGroup.put(group.formId, roots);
        }
        this.treesByGroup = treesByGroup;
        // A second pass over the finished trees records, per group, which node keys have children.
        HashMap parentKeys = new HashMap();
        Iterator git2 = getGroups().iterator();
        while (git2.hasNext()) {
            SyncItemState group2 = (SyncItemState) git2.next();
            HashSet parentSet = new HashSet();
            Integer formId = group2.formId;
            Iterator it2 = ((MyArrayList) treesByGroup.get(formId)).iterator();
            while (it2.hasNext()) {
                collectParentKeys(parentSet, (TreeNode) it2.next(), formId);
            }
            parentKeys.put(formId, parentSet);
        }
        this.parentKeys = parentKeys;
        // Drops toggle state from earlier data; every new node starts with its flag false.
        this.collapsedKeys = new HashMap();
    }

    @Override // unnamed.HierarchyFilterAdapter
    public final void onSelectionChanged(int position, Integer formId) {
        MyArrayList currentItems = this.visibleItems;
        ParcelableDbObject item = (ParcelableDbObject) currentItems.get(position);
        MyArrayList roots = (MyArrayList) this.treesByGroup.get(formId);
        // Rows with no matching node are ignored.
        TreeNode node = findNode(item.externalId.intValue(), roots);
        if (node != null) {
            node.expanded = !node.expanded;
            // The old list is copied because currentItems is the same list cleared below; only its
            // size is needed afterwards.
            MyArrayList oldItems = new MyArrayList();
            oldItems.addAll(currentItems);
            // Refreshes the field that filterUniqueItems reads so it matches the new flags.
            this.collapsedKeys = buildKeyMap();
            MyArrayList newItems = buildVisibleList(getGroups(), this.checkedIds);
            currentItems.clear();
            currentItems.addAll(newItems);
            // Setting the flag hides descendants, so rows right after position are reported
            // removed; clearing it reports them inserted. Example: at position 3 with 4
            // descendants shown, 10 rows shrink to 6 and removal of rows 4 to 7 is notified. This
            // assumes those rows sit directly after the toggled row.
            if (node.expanded) {
                notifyItemRangeRemoved(position + 1, oldItems.size() - newItems.size());
            } else {
                notifyItemRangeInserted(position + 1, newItems.size() - oldItems.size());
            }
            // Payload 1003 routes the row to the button animation in bindWithPayloads.
            notifyItemChanged(position, 1003);
        }
    }

    /**
     * Recomputes, for every group, the keys of nodes under a flagged node by running collectKeys
     * from each root with no flagged ancestor.
     */
    public final HashMap buildKeyMap() {
        HashMap result = new HashMap();
        Iterator git = getGroups().iterator();
        while (git.hasNext()) {
            SyncItemState group = (SyncItemState) git.next();
            HashSet keys = new HashSet();
            Integer formId = group.formId;
            Iterator it = ((MyArrayList) this.treesByGroup.get(formId)).iterator();
            while (it.hasNext()) {
                collectKeys(keys, (TreeNode) it.next(), false, formId);
            }
            result.put(formId, keys);
        }
        return result;
    }
}
