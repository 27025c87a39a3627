/*
 * Implements android.widget.Filter's two phases for each owning adapter. performFiltering, which
 * the framework runs on a worker thread, builds FilterResults from the owner's data.
 * publishResults, run afterwards on the UI thread, hands those results back to the owner. Modes 1,
 * 4, 5 and the default copy the owner's list while holding its lock, then test each item's
 * lowercased text for the lowercased query, retrying with the trimmed query. Modes 2, 3 and 6
 * store the query on the adapter and delegate to its filterUniqueItems, while mode 0 may rebuild
 * the adapter's user list before matching.
 */
package unnamed;

import android.widget.Filter;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.sync.classes.ReleaseDokumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Filter shared by several list adapters; the mode selects which adapter is filtered.
 */
public final class SearchFilter extends Filter {
    /**
     * Selects both the owner's adapter type and the filter rules: 0 BenutzerListAdapter, 1
     * CheckListAdapter, 2 HierarchyFilterAdapter, 3 ExpandableTreeAdapter, 4 ClientCrmListAdapter,
     * 5 KlientEinsatzListAdapter, 6 KlientChooserAdapter, any other value ReleaseDokumentationAdapter.
     * The owner is cast to that type, so a mismatch throws ClassCastException.
     */
    public final int mode;
    /**
     * Adapter being filtered; read in both phases and, for modes 0, 2, 3 and 6, written during
     * performFiltering.
     */
    public final Object owner;

    public SearchFilter(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        switch (this.mode) {
            case 0: {
                FilterResults results = new FilterResults();
                ArrayList<Object> filtered = new ArrayList<>();
                results.values = filtered;
                BenutzerListAdapter adapter = (BenutzerListAdapter) this.owner;
                // Only a non-empty query is matched. A null or empty one returns the adapter's
                // current items, which publishResults then ignores in favour of loadUsers.
                if (constraint != null && constraint.toString().length() > 0) {
                    String query = constraint.toString();
                    // Reload the entries when the new query no longer contains the previous one
                    if (adapter.filterText != null && !query.contains(adapter.filterText)) {
                        // Entries from extractRecentSelections are mapped and added before all
                        // candidates. On the first query filterText is still null, so nothing is
                        // reloaded. Example: "mei" followed by "meier" only narrows the list,
                        // while "mei" followed by "mu" rebuilds it.
                        adapter.items.clear();
                        ArrayList users = TypedDao.getLoggedInBenutzer();
                        ArrayList candidates = new ArrayList<>(users);
                        Collection recentSelections = BenutzerListAdapter.extractRecentSelections(candidates);
                        adapter.items.addAll((Collection) recentSelections.stream().map(new UserMappingFunction(this, 0)).collect(Collectors.toList()));
                        adapter.items.addAll((Collection) candidates.stream().map(new UserMappingFunction(this, 1)).collect(Collectors.toList()));
                    }
                    // Matching uses the user's checkPersonFilter with the raw, not lowercased,
                    // query; labels without a user never match.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        PersonLabel personLabel = (PersonLabel) adapter.items.get(i);
                        Person person = personLabel.user;
                        if (person != null && person.checkPersonFilter(query)) {
                            filtered.add(personLabel);
                        }
                    }
                    // Remembered so the next query can decide whether a reload is needed.
                    adapter.filterText = query;
                    results.values = filtered;
                    results.count = filtered.size();
                } else {
                    // In this branch values is the adapter's own items list, not a copy; the lock
                    // is held only while it and its size are read.
                    synchronized (adapter.items) {
                        results.values = adapter.items;
                        results.count = adapter.items.size();
                    }
                }
                return results;
            }
            case 1: {
                FilterResults results = new FilterResults();
                ArrayList<Object> listSnapshot;
                // Copying under the list's lock lets the matching loop run on the worker thread
                // without holding it.
                synchronized (((CheckListAdapter) this.owner).chooseList.items) {
                    MyArrayList listData = ((CheckListAdapter) this.owner).chooseList.items;
                    listSnapshot = new ArrayList<>(listData);
                }
                // A null or empty constraint returns the whole snapshot, so clearing the search
                // restores every item.
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase();
                    int size = listSnapshot.size();
                    ArrayList<Object> filtered = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // The name is tested for the query as a lowercase substring; the trimmed
                        // query is tried when the raw one misses, so "ab " still finds "Cab".
                        ParcelableDbObject item = (ParcelableDbObject) listSnapshot.get(i);
                        String itemName = item.name.toLowerCase();
                        if (itemName.contains(query)) {
                            filtered.add(item);
                            continue;
                        }
                        if (itemName.contains(query.trim())) {
                            filtered.add(item);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                } else {
                    results.values = listSnapshot;
                    results.count = listSnapshot.size();
                }
                return results;
            }
            case 2: {
                FilterResults results = new FilterResults();
                HierarchyFilterAdapter adapter = (HierarchyFilterAdapter) this.owner;
                // The adapter keeps the query in searchText, and filterUniqueItems receives the
                // full allItems list rather than the previous result.
                adapter.searchText = constraint.toString();
                List uniqueResults = adapter.filterUniqueItems(adapter.searchText, adapter.allItems);
                results.count = uniqueResults.size();
                results.values = uniqueResults;
                return results;
            }
            case 3: {
                FilterResults results = new FilterResults();
                ExpandableTreeAdapter adapter = (ExpandableTreeAdapter) this.owner;
                // Same flow as mode 2, for the tree adapter.
                adapter.searchText = constraint.toString();
                ArrayList uniqueResults = adapter.filterUniqueItems(adapter.searchText, adapter.allItems);
                results.count = uniqueResults.size();
                results.values = uniqueResults;
                return results;
            }
            case 4: {
                FilterResults results = new FilterResults();
                ArrayList<Object> listSnapshot;
                synchronized (((ClientCrmListAdapter) this.owner).items) {
                    MyArrayList listData = ((ClientCrmListAdapter) this.owner).items;
                    listSnapshot = new ArrayList<>(listData);
                }
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase();
                    int size = listSnapshot.size();
                    ArrayList<Object> filtered = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        CRMKontakt contact = (CRMKontakt)listSnapshot.get(i);
                        // A contact matches when its Betreff or Mitteilung contains the query,
                        // with the same trimmed retry as mode 1.
                        String subject = contact.Betreff.toLowerCase();
                        String message = contact.Mitteilung.toLowerCase();
                        if (subject.contains(query) || message.contains(query)) {
                            filtered.add(contact);
                            continue;
                        }
                        if (subject.contains(query.trim()) || message.contains(query.trim())) {
                            filtered.add(contact);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                } else {
                    results.values = listSnapshot;
                    results.count = listSnapshot.size();
                }
                return results;
            }
            case 5:
                return filterEinsatze(constraint);
            case 6: {
                FilterResults results = new FilterResults();
                KlientChooserAdapter adapter = (KlientChooserAdapter) this.owner;
                // Same flow as mode 2, but over the adapter's klienten list.
                adapter.searchText = constraint.toString();
                ArrayList filteredClients = adapter.filterUniqueItems(adapter.searchText, adapter.klienten);
                results.count = filteredClients.size();
                results.values = filteredClients;
                return results;
            }
            default: {
                FilterResults results = new FilterResults();
                ArrayList<ReleaseDokumentation> listSnapshot;
                synchronized (((ReleaseDokumentationAdapter) this.owner).itemList) {
                    ArrayList listData = ((ReleaseDokumentationAdapter) this.owner).itemList;
                    listSnapshot = new ArrayList<>(listData);
                }
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase();
                    int size = listSnapshot.size();
                    ArrayList<ReleaseDokumentation> filtered = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        ReleaseDokumentation doc = listSnapshot.get(i);
                        // Documents are matched on their toString text.
                        String itemString = doc.toString().toLowerCase();
                        if (itemString.contains(query)) {
                            filtered.add(doc);
                            continue;
                        }
                        if (itemString.contains(query.trim())) {
                            filtered.add(doc);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                } else {
                    results.values = listSnapshot;
                    results.count = listSnapshot.size();
                }
                return results;
            }
        }
    }

    /**
     * Mode 5 snapshots the Einsatz list under its lock and matches each item's lowercased
     * toSearchString, with the trimmed retry. A null or empty constraint returns the whole
     * snapshot.
     */
    @SuppressWarnings("unchecked")
    private FilterResults filterEinsatze(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<Object> visibleItems;
        synchronized (((KlientEinsatzListAdapter) owner).items) {
            visibleItems = new ArrayList<>(((KlientEinsatzListAdapter) owner).items);
        }
        if (constraint == null || constraint.length() == 0) {
            results.values = visibleItems;
            results.count = visibleItems.size();
        } else {
            String lowerCaseConstraint = constraint.toString().toLowerCase();
            int size = visibleItems.size();
            ArrayList<Object> filtered = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                Einsatz item = (Einsatz) visibleItems.get(i);
                String searchString = item.toSearchString().toLowerCase();
                if (searchString.contains(lowerCaseConstraint)) {
                    filtered.add(item);
                    continue;
                }
                if (searchString.contains(lowerCaseConstraint.trim())) {
                    filtered.add(item);
                }
            }
            results.values = filtered;
            results.count = filtered.size();
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Runs after performFiltering for the same mode, so each cast below expects the type that
        // branch produced.
        switch (this.mode) {
            case 0: {
                BenutzerListAdapter adapter = (BenutzerListAdapter)this.owner;
                // The constraint is checked again because an empty query skips the results
                // entirely and reloads all users through loadUsers.
                if (constraint != null && constraint.length() != 0) {
                    Collection filteredEntries = (ArrayList) results.values;
                    List searchRelevant = new ArrayList<>();
                    List otherFiltered = new ArrayList<>();
                    if (filteredEntries != null) {
                        // Entries are split by two ItemMatchPredicate variants, each part is
                        // mapped with its own dispatcher, and populateList receives both lists in
                        // that order.
                        searchRelevant = (List) filteredEntries.stream().filter(new ItemMatchPredicate(this, 0)).map(new AttributeKeyFunctionDispatcher(18)).collect(Collectors.toList());
                        otherFiltered = (List) filteredEntries.stream().filter(new ItemMatchPredicate(this, 1)).map(new AttributeKeyFunctionDispatcher(19)).collect(Collectors.toList());
                    }
                    adapter.populateList(searchRelevant, otherFiltered);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.loadUsers();
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                // submitItems gets the filtered list or the snapshot, both new lists, so changing
                // it does not touch chooseList.items.
                ArrayList filteredItems = (ArrayList) results.values;
                CheckListAdapter adapter = (CheckListAdapter)this.owner;
                adapter.submitItems(filteredItems);
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                HierarchyFilterAdapter adapter = (HierarchyFilterAdapter)this.owner;
                // results.values must be a MyArrayList here, so filterUniqueItems has to return
                // one even though the variable receiving it is typed List or ArrayList.
                adapter.updateItems((MyArrayList) results.values, null);
                return;
            }
            case 3: {
                ExpandableTreeAdapter adapter = (ExpandableTreeAdapter)this.owner;
                adapter.updateItems((MyArrayList) results.values, null);
                return;
            }
            case 4: {
                ArrayList contacts = (ArrayList) results.values;
                ClientCrmListAdapter adapter = (ClientCrmListAdapter)this.owner;
                // Clearing before addAll replaces the contacts instead of appending to them.
                adapter.clear();
                adapter.addAll(contacts);
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                ArrayList filteredItems = (ArrayList) results.values;
                KlientEinsatzListAdapter adapter = (KlientEinsatzListAdapter)this.owner;
                // Sections are rebuilt from the filtered items using the adapter's current
                // sortMode.
                adapter.sortAndAddSections(adapter.sortMode, filteredItems);
                adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                KlientChooserAdapter adapter = (KlientChooserAdapter)this.owner;
                adapter.updateList((MyArrayList) results.values, true, 0);
                return;
            }
            default:
                ArrayList filteredDocs = (ArrayList) results.values;
                ReleaseDokumentationAdapter adapater = (ReleaseDokumentationAdapter)this.owner;
                // clearItems runs before addRows, so the old rows are replaced rather than
                // appended to.
                adapater.clearItems();
                adapater.addRows(filteredDocs, false);
        }
    }
}
