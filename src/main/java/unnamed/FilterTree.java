/*
 * Holds top-level filter items, each of which may hold a child, plus a map from form id to the
 * entry ids counted as selected. addFilter and addChild let an AssessmentEntryChangedCallback fill
 * an item's entries, store the item, then store the ids from collectMatchingIds. The task's
 * payload is the item, its context a single chosen id and its owner a list of chosen ids. Lookups
 * find a child only under the key held in parentId.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FilterTree {
    public final MyArrayList<SyncItemState> items = new MyArrayList<>();
    public HashMap<Integer, HashSet<Integer>> childSets = new HashMap<>();
    /**
     * addChild stores a child under its own form id, but both lookups use this key, so a child is
     * found only when its id equals this value.
     */
    public Integer parentId = -999;
    public SerializedFilterState listener = null;

    public final void addChild(AssessmentAnswerTask taskResult, AssessmentEntryChangedCallback parser, BaseActivity context) {
        SyncItemState child = (SyncItemState) taskResult.payload;
        AssessmentEntryBuilder builder = new AssessmentEntryBuilder(context, child);
        parser.onChanged(builder);
        child.items = builder.entries;
        Integer id = child.formId;
        // The parent is the item with form id 0, either a top-level item or a child found under
        // parentId.
        SyncItemState parent = this.findItemById(0);
        if (parent != null) {
            parent.itemMap.put(id, child);
            if (Objects.equals(this.parentId, id)) {
                childSets.put(0, collectMatchingIds(taskResult));
            }
            // Key 0 gets at least an empty set here, even when nothing was stored above.
            this.childSets.computeIfAbsent(0, k -> new HashSet<>());
        } else {
            ChoiceListBuilder.throwIllegalArgument("Child Filter soll hinzugefügt werden, aber Parent ist null.");
        }
    }

    public final void addFilter(AssessmentAnswerTask taskResult, AssessmentEntryChangedCallback parser, Context context) {
        SyncItemState item = (SyncItemState) taskResult.payload;
        AssessmentEntryBuilder builder = new AssessmentEntryBuilder(context, item);
        parser.onChanged(builder);
        item.items = builder.entries;
        boolean selected = item.checked;
        this.items.add(item);
        // For a synced, unchecked, pinned filter with no chosen ids yet, the filter's own level id
        // is preselected in the owner list.
        if (item.synced && !selected && item.pinned && ((List<Integer>) taskResult.owner).size() == 0) {
            Integer level = item.level;
            ((List<Integer>) taskResult.owner).add(level);
        }
        HashSet<Integer> ids = collectMatchingIds(taskResult);
        // Example: with 5 entries and 4 chosen ids, 4 >= 5 - 1 holds and the level id joins the
        // set, so a pinned filter with all but one entry chosen also counts its level as selected.
        if (!selected && item.pinned && ((List<Integer>) taskResult.owner).size() >= item.items.size() - 1) {
            Integer levelId = item.level;
            ids.add(levelId);
        }
        this.childSets.put(item.formId, ids);
    }

    public static HashSet<Integer> collectMatchingIds(AssessmentAnswerTask taskResult) {
        HashSet<Integer> matches = new HashSet<>();
        SyncItemState item = (SyncItemState) taskResult.payload;
        // With no entries the loop never runs, the set is empty, and context and owner stay
        // untouched.
        for (ObjectDB entry : item.items) {
            if (item.checked) {
                // A checked item has one chosen id in context; a null context is replaced by
                // Integer.MIN_VALUE and written back to the task, so every entry compares against
                // that value.
                if ((Integer) taskResult.context == null) {
                    taskResult.context = Integer.MIN_VALUE;
                }
                if (entry.externalId.equals((Integer) taskResult.context)) {
                    matches.add(entry.externalId);
                }
            } else {
                if ((List<Integer>) taskResult.owner == null) {
                    taskResult.owner = new MyArrayList<>();
                }
                if (((List<Integer>) taskResult.owner).contains(entry.externalId)) {
                    matches.add(entry.externalId);
                }
                // Once a pinned item's level id is in the owner list, every entry matches, so all
                // entry ids land in the set.
                if (item.pinned && ((List<Integer>) taskResult.owner).contains(item.level)) {
                    matches.add(entry.externalId);
                }
            }
        }
        return matches;
    }

    public final HashSet<Integer> getFilterIds(int filterId) {
        HashMap<Integer, HashSet<Integer>> filterTree = this.childSets;
        int parentFilterId = filterId;
        Iterator<SyncItemState> filterIterator = this.items.iterator();
        while (filterIterator.hasNext()) {
            SyncItemState filter = filterIterator.next();
            if (filter.hasItems()) {
                SyncItemState sub = filter.itemMap.get(this.parentId);
                // A child's id is mapped to its parent's form id, because addChild keeps the
                // child's set under key 0, the parent's id; if several items match, the last one
                // wins.
                if (sub != null && sub.formId.intValue() == filterId)
                    parentFilterId = filter.formId;
            }
        }
        HashSet<Integer> ids = filterTree.get(parentFilterId);
        // A missing key yields a new empty set that is not stored in the map.
        return ids != null ? ids : new HashSet<>();
    }

    public final SyncItemState findItemById(int formId) {
        Iterator<SyncItemState> filterIterator = this.items.iterator();
        while (filterIterator.hasNext()) {
            SyncItemState top = filterIterator.next();
            // Within each top item its child is checked before the item itself; the first match in
            // list order is returned, and null if there is none.
            if (top.hasItems()) {
                SyncItemState sub = top.itemMap.get(this.parentId);
                if (sub != null && sub.formId.intValue() == formId) {
                    return sub;
                }
            }
            if (top.formId.intValue() == formId) {
                return top;
            }
        }
        return null;
    }
}
