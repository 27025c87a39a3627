/*
 * Flattens a FilterTree of filter groups into one RecyclerView list of header, dropdown and
 * checkable item rows, and binds each row kind to its own view holder. The row kind is encoded in
 * each ParcelableDbObject: statusId holds the group's formId, headers and dropdowns get externalId
 * formId-100 and formId-200, and rows with externalId above -50 count as child rows. setData
 * builds allItems and visibleItems, filterUniqueItems produces search results and records hidden
 * rows in hiddenKeys, and updateItems diffs a new list into visibleItems. Group data and the
 * selected parent id are read from parent.filterViewModel at bind time, so that model must be set
 * before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.CheckListItemView;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class HierarchyFilterAdapter extends RecyclerView.Adapter implements Filterable, HighlightSearchHelper {
    public final Context context;
    public final FilterDialogFragment parent;
    // alle Items (gecacht)
    public final MyArrayList<ParcelableDbObject> allItems = new MyArrayList<>();
    // aktuell sichtbare Items
    public final MyArrayList<ParcelableDbObject> visibleItems = new MyArrayList<>();
    /**
     * Keys built by keyOf ("filterId:id") for child rows the last search dropped; filled by
     * filterUniqueItems, cleared by setData and by each new search, and used by getUncheckedItems
     * to leave those rows out.
     */
    public final HashSet<String> hiddenKeys = new HashSet<>();
    /**
     * When listOwner is set, updateItems swaps the item animator of its filterRecycler. checkedIds
     * holds group formIds whose plain child rows buildItems leaves out and whose header shows the
     * matching collapse icon.
     */
    public FilterDialogFragment listOwner;public HashSet<Integer> checkedIds = new HashSet<>();
    /**
     * A value above 0 replaces the default child-row layout in onCreateViewHolder; the initial -1
     * keeps the default.
     */
    public int itemLayoutRes = -1;
    /**
     * Only when true do top-level headers get a click listener and a collapse icon.
     */
    public boolean selectable = false;
    /**
     * Text highlighted in child rows by bindItem; the empty default highlights nothing.
     */
    public String searchText = "";

    /**
     * The same instance is returned by every getFilter call.
     */
    public final SearchFilter filter = new SearchFilter(this, 2);

    public HierarchyFilterAdapter(Context context, FilterDialogFragment parent) {
        this.context = context;
        this.parent = parent;
    }

    /**
     * Erzeugt ein {@link ParcelableDbObject} als Header- (0) oder Dropdown-Eintrag (1) einer Filtergruppe.
     *
     * @param i         {@link SyncItemState}
     * @param viewindex View-Index
     */
    public static ParcelableDbObject createItem(SyncItemState i, int viewindex) {
        // The encoding is reversed by getItemViewType: for formId 3 the header gets externalId -97
        // and the dropdown -197, so adding 100 or 200 gives back statusId 3. Any viewindex other
        // than 0 or 1 throws.
        String tag = i.label;
        Integer filterId = i.formId;
        ParcelableDbObject item = new ParcelableDbObject();
        switch (viewindex) {
            case 0:  //Header
                item.externalId = filterId - 100;
                item.selected = false;
                item.statusId = filterId;
                item.tag = tag;
                item.name = tag;
                item.description = "";
                item.notes = "";
                item.flags = 0;
                item.setExtIdNull();
                item.mode = 0;
                break;
            case 1:  //DropdownItemFilter
                item.externalId = filterId - 200;
                item.tag = tag + " - ParentFilter";
                item.name = tag + " - ParentFilter";
                item.selected = false;
                item.statusId = filterId;
                item.description = "";
                item.notes = "";
                item.flags = 1;
                item.setExtIdNull();
                item.mode = 0;
                break;
            default:
                throw new IllegalStateException("Falscher View Type \u00fcbergeben! War: " + viewindex + " f\u00fcr FilterItem: " + filterId);
        }
        return item;
    }

    public static int indexOfItem(int id, MyArrayList<ParcelableDbObject> items) {
        for (int i = 0; i < items.size(); i++) {
            ParcelableDbObject item = items.get(i);
            // Finds the header row of group id, whose externalId is id - 100; id 3 finds
            // externalId -97. Returns -1 when the group has no header, as buildItems gives
            // invisible groups none.
            if (item.externalId.intValue() == id - 100) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfGroup(int filterId, MyArrayList<ParcelableDbObject> items) {
        for (int i = 0; i < items.size(); i++) {
            ParcelableDbObject item = items.get(i);
            // Headers and dropdowns are skipped, so the result is the first child row of the
            // group, or -1 if it has none.
            if (item.externalId.intValue() < -50) {
                continue;
            }
            if (item.statusId.intValue() == filterId) {
                return i;
            }
        }
        return -1;
    }

    public static String keyOf(int id, int filterId) {
        return filterId + ":" + id;
    }

    /**
     * Starts at the first row whose statusId equals filterId and scans only the run of rows that
     * follow with the same statusId, so a later, separate run of that group is never reached.
     * Returns the index of the last child row in that run, or -1 when the group is absent or has
     * only header and dropdown rows.
     */
    public static int lastIndexOfGroup(int filterId, MyArrayList<ParcelableDbObject> items) {
        int lastIndex = -1;
        Integer match = null;
        for (int i = 0; i < items.size(); i++) {
            ParcelableDbObject item = items.get(i);
            if (match == null && item.statusId.equals(filterId)) {
                match = item.statusId;
            }
            if (match != null) {
                if (!match.equals(item.statusId)) {
                    break;
                } else if (item.externalId.intValue() > -50) {
                    lastIndex = i;
                }
            }
        }
        return lastIndex;
    }

    /**
     * @param item a list item
     * @return the texts of the item to match the query against.
     */
    @Override
    public final CharSequence[] getSearchTerms(final Object item) {
        return new CharSequence[]{((ParcelableDbObject) item).name, ((ParcelableDbObject) item).description, ((ParcelableDbObject) item).notes};
    }

    /**
     * The copy of items is deduplicated by equals while keeping order. Headers and dropdowns
     * always survive; a child row survives only if it matches the query and its group is not in
     * checkedIds. Only non-matching rows are recorded in hiddenKeys, so rows removed for being in
     * a checkedIds group are not hidden by getUncheckedItems.
     */
    @Override
    public MyArrayList filterUniqueItems(final String query, final List items) {
        hiddenKeys.clear();

        MyArrayList<ParcelableDbObject> filteredList;
        // The lock is held only while copying, so the filtering below works on a private list.
        synchronized (items) {
            filteredList = new MyArrayList<>(new LinkedHashSet<>(items));
        }
        // With no query the copy is ignored and the list is rebuilt from the model, and hiddenKeys
        // stays empty since it was cleared above.
        if (TextUtils.isEmpty(query)) {
            // keine Suche -> ursprüngliche Liste
            return buildItems(parent.filterViewModel, checkedIds);
        } else {
            Iterator<ParcelableDbObject> iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                ParcelableDbObject item = iterator.next();
                if (item.externalId.intValue() < -50) {
                    // alle Header behalten
                    continue;
                }

                if (containsMatch(item, query)) {
                    // Item behalten, wenn die Gruppe der child items nicht ausgeblendet ist
                    if (checkedIds.contains(item.statusId)) {
                        iterator.remove();
                    }
                } else {
                    // Kind passt nicht -> merken und entfernen
                    hiddenKeys.add(keyOf(item.externalId, item.statusId));
                    iterator.remove();
                }
            }
        }
        return filteredList;
    }

    // Bindet einen Listeneintrag (View-Typ 2)
    public void bindItem(CheckListItemViewHolder holder, SyncItemState group, int position) {
        // Only child rows are bound here; headers and dropdowns return at once.
        if (getItemViewType(position) != 2)
            return;

        ParcelableDbObject item = visibleItems.get(position);

        var textView1 = holder.titleText;
        var textView2 = holder.subtitleText;
        var textView3 = holder.detailText;
        var tag = holder.itemView.getTag();

        // Nur neu binden, wenn sich etwas geändert hat
        if (holder.itemView instanceof CheckListItemView
                && item.externalId == tag
                && item.statusId == ((CheckListItemView) holder.itemView).getFilterId()) {
            // nur Highlighting aktualisieren
            TextView[] views = new TextView[]{textView1, textView2, textView3, null, null};
            // The view already shows this item (same tag and filter id), so only the highlight is
            // refreshed and the full bind is skipped.
            highlightMatches(views, searchText, item, holder.itemView.getContext(), true);
            return;
        }

        TextView[] views = new TextView[]{textView1, textView2, textView3, null, null};
        // Vollständig neue Bindung
        holder.itemView.setTag(item.externalId);
        bindItemView(holder, group, item);
        highlightMatches(views, searchText, item, context, false);

    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // index out of bounds?
        if (position < 0 || position >= visibleItems.size()) {
            return 0;
        }
        ParcelableDbObject item = visibleItems.get(position);
        // Child rows come first: a row with externalId -97 and statusId 3 fails this test and
        // matches the header check (-97 + 100 == 3); -197 matches the dropdown check. Rows below
        // -50 that match neither are treated as headers.
        if (item.externalId.intValue() > -50) {
            return 2;
        } else if (item.externalId.intValue() + 100 == item.statusId.intValue()) {
            return 0;
        } else if (item.externalId.intValue() + 200 == item.statusId.intValue()) {
            return 1;
        }
        return 0;
    }

    /**
     * Matches a top-level group by formId, or, for groups with sub-groups, the sub-group keyed by
     * the currently selected parentId. Returns null if neither matches, which the callers below do
     * not check.
     */
    public final SyncItemState findGroup(int filterId, MyArrayList<SyncItemState> groups) {
        for (SyncItemState group : groups) {
            if (group.formId == filterId) {
                return group;
            } else if (group.itemMap.size() > 0) {
                FilterTree filterViewModel = parent.filterViewModel;
                SyncItemState child = group.itemMap.get(filterViewModel.parentId);
                if (child != null && child.formId == filterId) {
                    return child;
                }
            }
        }
        return null;
    }

    public final MyArrayList<SyncItemState> getGroups() {
        return parent.filterViewModel.items;
    }

    /**
     * Every row carries its group's formId in statusId, so headers, dropdowns and child rows all
     * resolve to their group.
     */
    public final SyncItemState getGroupAt(int position) {
        ParcelableDbObject item = visibleItems.get(position);
        if (item != null) {
            MyArrayList<SyncItemState> groups = getGroups();
            return findGroup(item.statusId, groups);
        }
        return null;
    }

    /**
     * Works on allItems, not visibleItems: keeps every header and dropdown, keeps child rows of
     * groups not in checkedIds, and drops rows whose key the last search put into hiddenKeys.
     */
    public final MyArrayList<ParcelableDbObject> getUncheckedItems() {
        MyArrayList<ParcelableDbObject> filteredList = new MyArrayList<>();
        for (ParcelableDbObject item : allItems) {
            if (item.externalId.intValue() <= -50 || !checkedIds.contains(item.statusId)) {
                // Schlüssel generieren
                String key = keyOf(item.externalId, item.statusId);
                if (!hiddenKeys.contains(key)) {
                    filteredList.add(item);
                }
            }
        }
        return filteredList;
    }

    /**
     * The group is looked up once for every row kind, so each branch below relies on getGroupAt
     * returning a group.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SyncItemState i = getGroupAt(position);
        if (holder instanceof FilterHeaderViewHolder) {
            FilterHeaderViewHolder viewHolder = (FilterHeaderViewHolder) holder;
            LabelHeader view = viewHolder.labelHeader;
            view.setText(i.label);
            view.setTag(i.formId);
            if (selectable) {
                // Only groups without a parentId can be collapsed; sub-group headers lose both the
                // click and the icon so a recycled holder keeps no listener or icon from an
                // earlier row.
                if (i.parentId == null) {
                    boolean checked = checkedIds.contains(i.formId);
                    viewHolder.updateCollapseIcon(checked, false);
                    viewHolder.itemView.setOnClickListener(viewHolder);
                } else {
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.collapseIcon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.collapseIcon.setVisibility(View.GONE);
            }
            viewHolder.bindItem(i);
        } else if (holder instanceof DropdownItemViewHolder) {
            DropdownItemViewHolder viewHolder = (DropdownItemViewHolder) holder;
            // The holder is recycled, so the previous selection is cleared before the new list is
            // filled.
            viewHolder.selectedId = null;
            viewHolder.exposedLayout.setTag(i.formId);
            DropDownMenuAdapter adapter = viewHolder.dropdownAdapter;
            // Groups with position 8 put the dropdown adapter into marker mode 1; all others use
            // 0.
            adapter.markerMode = (i.position == 8) ? 1 : 0;
            MyArrayList<ParcelableDbObject> items = i.items;
            // Notification is off for clear and back on before addAll, so the dropdown is notified
            // once with the full list rather than with an empty one in between.
            adapter.setNotifyOnChange(false);
            adapter.clear();
            adapter.setNotifyOnChange(true);
            adapter.addAll(items);
            FilterDialogFragment fragment = parent;
            // A parentId above -999 means an entry is selected; its name is shown without
            // triggering AutoCompleteTextView filtering, and nothing is shown if no dropdown item
            // has that id.
            if (fragment.filterViewModel.parentId > -999) {
                ParcelableDbObject selectedItem = null;
                int parentId = fragment.filterViewModel.parentId;
                for (ParcelableDbObject item : i.items) {
                    if (item.externalId.intValue() == parentId) {
                        selectedItem = item;
                        break;
                    }
                }
                if (selectedItem != null) {
                    viewHolder.autoCompleteView.setText(selectedItem.name, false);
                }
            }
        } else if (holder instanceof CheckListItemViewHolder) {
            CheckListItemViewHolder viewHolder = (CheckListItemViewHolder) holder;
            bindItem(viewHolder, i, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_header_item, parent, false);
                return new FilterHeaderViewHolder(this, headerView);
            case 1:
                View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_parent_item, parent, false);
                return new DropdownItemViewHolder(this, parentView);
            default:
                // Every view type other than 0 and 1 gets a child-row holder.
                int res = itemLayoutRes > 0 ? itemLayoutRes : R.layout.filter_list_tv2;
                View v = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
                return new CheckListItemViewHolder(this, v);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Headers are relaid out on recycling so the next bind starts from fresh measurements.
        super.onViewRecycled(holder);
        if (holder instanceof FilterHeaderViewHolder) {
            holder.itemView.requestLayout();
        }
    }

    /**
     * The base implementation with payloads falls through to the two-argument onBindViewHolder, so
     * this always performs a full bind.
     */
    public void bindWithPayloads(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The given set is stored, not copied, so the caller and the adapter share it. allItems is
     * built without checkedIds and so holds every row, while visibleItems omits child rows of
     * groups in checkedIds. hiddenKeys is reset because no search applies to the new data.
     */
    public void setData(FilterTree model, HashSet<Integer> checkedIds) {
        this.checkedIds = checkedIds == null ? new HashSet<>() : checkedIds;
        allItems.clear();
        allItems.addAll(buildItems(model, null));
        visibleItems.clear();
        visibleItems.addAll(buildItems(model, this.checkedIds));
        hiddenKeys.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: group 3 (visible, no sub-groups, items x, y) and group 5 (visible, with sub-groups)
     * give rows header(-97), x, y, header(-95), dropdown(-195) and then the items of the sub-group
     * for the selected parentId. With checkedIds {3}, x and y are left out.
     */
    public final MyArrayList<ParcelableDbObject> buildItems(FilterTree syncModel, Set<Integer> checkedIds) {
        MyArrayList<ParcelableDbObject> items = new MyArrayList<>();
        for (SyncItemState state : syncModel.items) {
            // The header row exists only for visible groups. Child rows do not depend on it.
            if (state.visible) {
                ParcelableDbObject item1 = HierarchyFilterAdapter.createItem(state, 0);
                items.add(item1);
            }
            if (state.hasItems()) {
                ParcelableDbObject dropdownFilter = HierarchyFilterAdapter.createItem(state, 1);
                items.add(dropdownFilter);
                FilterDialogFragment fragment = parent;
                // The selected parent id is read from parent.filterViewModel, not from syncModel,
                // and with no selection only the dropdown row is added.
                if (fragment.filterViewModel.parentId > -999) {
                    // find parent Id
                    int parentId = fragment.filterViewModel.parentId;
                    // find the specific child group the selected parent item belongs to
                    SyncItemState child = state.itemMap.get(parentId);
                    items.addAll(child != null ? child.items : new MyArrayList<>());
                }
            } else if (checkedIds == null || !checkedIds.contains(state.formId)) {
                items.addAll(state.items);
            }
        }
        return items;
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void onSelectionChanged(int targetId, Integer selectedId) {

    }

    /**
     * Binds the content of a {@link ParcelableDbObject} of the group {@link SyncItemState} to the item view.
     */
    public final void bindItemView(CheckListItemViewHolder holder, SyncItemState group, ParcelableDbObject item) {
        CheckListItemView view = (CheckListItemView) holder.itemView;
        TextView textView1 = holder.titleText;
        TextView textView2 = holder.subtitleText;
        ImageView imageView1 = holder.icon1;
        ImageView imageView2 = holder.icon2;
        final Context ctx = context;

        // view type selectable
        view.setType(group.checked ? 1 : 0);

        // Checkbox ohne Animation setzen
        FilterTree syncModel = parent.filterViewModel;
        // A row is checked when its externalId is among the filter ids selected in the model for
        // its group.
        boolean isChecked = syncModel.getFilterIds(group.formId).contains(item.externalId);
        var checkBox = view.getCheckBox();
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
            // Jumping the drawables stops a recycled checkbox from animating from its old state.
            checkBox.jumpDrawablesToCurrentState();
        }

        // Stored so that bindItem can tell later whether the view already shows this item.
        view.setFilterId(item.statusId);

        holder.updateCheckState(group.required, syncModel.getFilterIds(group.formId).contains(item.externalId));

        // Dividers use INVISIBLE rather than GONE, so rows of groups that are not dirty keep the
        // same height.
        boolean dirty = group.dirty;
        if (holder.divider != null) {
            holder.divider.setVisibility(dirty ? View.VISIBLE : View.INVISIBLE);
        }
        if (holder.dividerSpace != null) {
            holder.dividerSpace.setVisibility(dirty ? View.VISIBLE : View.INVISIBLE);
        }

        // item position
        int position = group.position;

        // hide all images
        if (imageView1 != null) {
            imageView1.setVisibility(View.GONE);
        }
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        // Recycled holders may still show the previous row's subtitle or icons, so they are reset
        // before the layout-specific branch sets them again.
        if (textView2 != null) {
            textView2.setText("");
        }

        // set text content
        CharSequence[] texts = {item.name, item.description, item.notes};

        // group.position selects how the row is filled; unknown values use the default branch.
        switch (position) {
            // Indentation grows with item.flags at 15 dp per level: flags 2 on a density of 2.0
            // gives round(2 * 15 * 2.0) = 60 px of start margin.
            case 6:
            case 60: {
                // einrücken
                int marginStartPx = Math.round(item.flags * 15 * ctx.getResources().getDisplayMetrics().density);
                ((LinearLayout.LayoutParams) holder.collapseButton.getLayoutParams())
                        .setMarginStart(marginStartPx);
                textView1.setText(texts[0]);
                break;
            }
            case 7: {
                // Merkmal-Badge
                textView1.setText(texts[0]);
                textView1.setVisibility(View.VISIBLE);
                // A row whose id equals the group's level shows no badge.
                if (item.externalId.intValue() == group.level) {
                    imageView1.setVisibility(View.GONE);
                } else {
                    imageView1.setVisibility(View.VISIBLE);
                    Integer mediaId = item.externalId;
                    var imageview = imageView1;
                    Context context = imageview.getContext();
                    ArrayList<GlobalInit> allMerkmale = DaoHolderMain.globalInitKlientenMarkierenDao.findAll();

                    Drawable merkmal = null;

                    // In this mode the badge text comes from the record for this id, cut to three
                    // characters ("ABCD" becomes "ABC"), and its color from the matching catalog
                    // entry.
                    if (PflegeConfigHelper.showRisikoSymbol()) {
                        GlobalInit klientMerkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(mediaId);

                        // Init2 für Risiko laden...
                        if (klientMerkmal != null && klientMerkmal.externalId.intValue() >= 0) {

                            // Kürzel auf 3 Zeichen kürzen
                            String shortFineNoErrMsgs = klientMerkmal.getInitCont2AtPos(4);

                            if (shortFineNoErrMsgs.length() > 3) {
                                shortFineNoErrMsgs = shortFineNoErrMsgs.substring(0, 3);
                            }

                            boolean found = false;
                            for (GlobalInit merkmal2 : allMerkmale) {
                                if (!merkmal2.externalId.equals(klientMerkmal.externalId))
                                    continue;

                                // A matching entry not flagged "1" in field 2 ends the search
                                // without a badge, since found is still set.
                                boolean isInCatalog = merkmal2.getInitCont2AtPos(2).equals("1");
                                if (isInCatalog) {
                                    // Farbe aus Katalog anhängig machen
                                    int color = ViewUtils2.toColor(AppHelper.parseIntOrZero(merkmal2.getInitCont2AtPos(0)));
                                    merkmal = ViewUtils2.createTextDrawable(context, color, shortFineNoErrMsgs);
                                }
                                found = true;
                                break;
                            }
                            // Merkmal nicht im Katalog, aber trotzdem als Badge anzeigen
                            if (!found && !shortFineNoErrMsgs.isEmpty()) {
                                // Without any matching entry, non-empty text still gets a white
                                // badge.
                                merkmal = ViewUtils2.createTextDrawable(context, Color.WHITE, shortFineNoErrMsgs);
                            }
                        }
                    } else {
                        // andere Merkmalen laden...
                        for (GlobalInit merkmalKat : allMerkmale) {
                            // In this mode every catalog entry flagged "1" with a non-negative id
                            // equal to this row is used; the loop does not stop, so the last match
                            // sets the badge.
                            boolean isInCatalog = merkmalKat.getInitCont2AtPos(2).equals("1");
                            if (!isInCatalog || merkmalKat.externalId.intValue() < 0) continue;
                            if (!merkmalKat.externalId.equals(mediaId)) continue;

                            GlobalInit klientMerkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(merkmalKat.externalId);
                            if (klientMerkmal == null) continue;

                            int color = ViewUtils2.toColor(AppHelper.parseIntOrZero(merkmalKat.getInitCont2AtPos(0)));

                            String lanCode = klientMerkmal.getInitCont2AtPos(4);
                            if (lanCode.length() > 3) {
                                lanCode = lanCode.substring(0, 3);
                            }

                            merkmal = ViewUtils2.createTextDrawable(context, color, lanCode);
                        }
                    }

                    // A null drawable clears any badge left from a previous binding.
                    imageview.setImageDrawable(merkmal);
                }

                break;
            }
            case 9: {
                // Anzahl der aktuellen Gruppe anzeigen
                if (Objects.equals(item.externalId, AppServices.klientGroupFilter.currentGruppe.externalId)) {
                    // The current group's row shows a formatted text with its name and the number
                    // of clients, and the same text is stored in item.tag.
                    String tag = ctx.getString(R.string.klient_gruppen_filter_anzahl,
                            AppServices.klientGroupFilter.currentGruppe.Name,
                            AppContext.employeeModule.klientsById.size());
                    item.tag = tag.toString();
                    texts[0] = tag;
                }
                textView1.setText(texts[0]);
                textView1.setVisibility(View.VISIBLE);
                // mode 0 means no icon; any other value is passed on as the icon to show.
                if (item.mode != 0) {
                    Drawable d = ViewUtils2.getIconDrawable(item.mode, ctx);
                    imageView2.setImageDrawable(d);
                    imageView2.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 5:
                textView1.setText(texts[0]);
                textView2.setText(texts[1]);
                var hashFilter = AppServices.hashFilter;
                // Without a current task, title and subtitle are set but the end icon of textView2
                // is left as it was.
                if (hashFilter.getCurrentAz() == null) {
                    break;
                }
                // Symbol für bereits begonnene Aufgabe
                if (item.externalId.intValue() == hashFilter.getCurrentAz().iAufgabe) {
                    // The row for the current task gets an icon at the end of its subtitle; all
                    // others have it cleared.
                    Drawable icon = ViewUtils2.getIconDrawable(R.id.icon_begonnen, ctx);
                    textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                break;

            default:
                // default item layout
                if (textView1 != null) {
                    textView1.setVisibility(View.VISIBLE);
                    textView1.setText(texts[0]);
                }
                if (textView2 != null) {
                    textView2.setText(texts[1]);
                }
                if (holder.detailText != null) {
                    holder.detailText.setText(texts[2]);
                }
        }


    }

    /**
     * @param allItems  to submit
     * @param groupById to animate changed filter items
     */
    public final void updateItems(MyArrayList<ParcelableDbObject> allItems, Integer groupById) {
        // The old rows are copied before visibleItems is replaced, because DiffUtil compares the
        // two lists.
        MyArrayList<ParcelableDbObject> oldItems = new MyArrayList<>();
        oldItems.addAll(this.visibleItems);
        visibleItems.clear();
        visibleItems.addAll(allItems);
        // With no group given the default animator is used; with one, AddAnimationController
        // animates that group's changes.
        if (listOwner != null) {
            RecyclerView.ItemAnimator ar = (groupById == null) ? new DefaultItemAnimator() : new AddAnimationController();
            listOwner.filterRecycler.setItemAnimator(ar);
        }
        DbObjectDiffCallback callback = new DbObjectDiffCallback();
        callback.newList = allItems;
        callback.oldList = oldItems;
        callback.filterId = groupById;
        // visibleItems must already hold the new rows here, since the notifications dispatched
        // below make RecyclerView bind from it at once.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(callback);
        diff.dispatchUpdatesTo(this);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        // Only recognised payloads avoid a full bind: 1000 refreshes check state (child rows) or
        // rebinds the header, 1001 updates a header's collapse icon with animation.
        if (payloads.size() > 0) {
            if (payloads.contains(1000)) {
                if (holder instanceof CheckListItemViewHolder) {
                    SyncItemState item = getGroupAt(position);
                    ParcelableDbObject dbo = visibleItems.get(position);
                    FilterTree filterViewModel = parent.filterViewModel;
                    HashSet<Integer> filterIds = filterViewModel.getFilterIds(item.formId);
                    CheckListItemView view = (CheckListItemView) holder.itemView;
                    boolean isChecked = filterIds.contains(dbo.externalId);
                    var checkBox = view.getCheckBox();
                    if (checkBox != null) {
                        checkBox.setChecked(isChecked);
                    }

                    ((CheckListItemViewHolder) holder).updateCheckState(item.required, filterIds.contains(dbo.externalId));
                } else if (holder instanceof FilterHeaderViewHolder) {
                    SyncItemState item = getGroupAt(position);
                    ((FilterHeaderViewHolder) holder).bindItem(item);
                }
                return;
            } else if (payloads.contains(1001) && holder instanceof FilterHeaderViewHolder) {
                // The icon follows checkedIds, so the caller must change that set before sending
                // this payload.
                SyncItemState item = getGroupAt(position);
                ((FilterHeaderViewHolder) holder).updateCollapseIcon(checkedIds.contains(item.formId), true);
                return;
            }
            // Any other payload falls back to a full bind through bindWithPayloads.
            bindWithPayloads(holder, position, payloads);
            return;
        }
        // Without payloads, the base implementation performs a full bind through the two-argument
        // onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }


}
