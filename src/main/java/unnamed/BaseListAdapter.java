package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come in several layouts, typically section headers (type 0) and entries.
 * Subclasses register their layouts with addLayout; the index of a layout in layoutIds is the row
 * type that addItem takes and getItemViewType returns. items keeps every row added on a load, so
 * the delegating filter can rebuild the visible rows from it through addRows.
 */
public abstract class BaseListAdapter extends DaoListAdapter implements SelectableListAdapter {

    /** Layout resource per row type, in the order of registration. */
    public final ArrayList<Integer> layoutIds = new ArrayList<>();

    /** Row type of every visible row, parallel to the adapter's rows. */
    public final ArrayList<Integer> headerRows = new ArrayList<>();

    /** Layout of the rows while no layout is registered. */
    private final int resource;

    public BaseListAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    /** Holder that remembers the layout its views were inflated from. */
    private static final class RowHolder extends ListItemHolder {
        int layoutId;
    }

    /** Finds the views of a freshly inflated row of this layout and keeps them in the holder. */
    public abstract void initViewHolder(View view, ListItemHolder holder, int layoutId);

    /** Shows item in the row views of the holder. */
    public abstract void bindItem(Object item, ListItemHolder holder, int layoutId, int position, View view);

    /** Tells whether rows of this type are section headers, which a PinnedSectionListView pins. */
    @Override
    public boolean isSectionType(int viewType) {
        return false;
    }

    /**
     * Adds the rows for these items. The adapters that group their rows override this; here every
     * item becomes a row of the first layout.
     */
    public void addRows(List<?> list, boolean filtered) {
        for (Object item : list) {
            addItem(0, item, false, filtered);
        }
    }

    /** Registers a row layout; a layout registered before keeps its row type. */
    public final void addLayout(int layoutId) {
        if (!layoutIds.contains(layoutId)) {
            layoutIds.add(layoutId);
        }
    }

    /** Removes all rows, the kept ones in items and the visible ones. */
    public final void clearItems() {
        items.clear();
        headerRows.clear();
        setNotifyOnChange(false);
        clear();
        setNotifyOnChange(true);
        notifyDataSetChanged();
    }

    /**
     * Appends a row of this type. Rows added while filtering (filtered) come from items already and
     * are only shown; rows of a load are also kept in items. The third flag is not read here.
     */
    public final void addItem(int type, Object item, boolean flag, boolean filtered) {
        if (!filtered) {
            items.add(item);
        }
        headerRows.add(type);
        add(item);
    }

    @Override
    public Filter getFilter() {
        return delegatingFilter;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, layoutIds.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerRows.size() ? headerRows.get(position) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        int layoutId = type < layoutIds.size() ? layoutIds.get(type) : resource;
        View view = convertView;
        RowHolder holder = view != null && view.getTag() instanceof RowHolder ? (RowHolder) view.getTag() : null;
        if (holder == null || holder.layoutId != layoutId) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            holder = new RowHolder();
            holder.layoutId = layoutId;
            initViewHolder(view, holder, layoutId);
            view.setTag(holder);
        }
        bindItem(getItem(position), holder, layoutId, position, view);
        return view;
    }

    // j-gui-u2: after the layouts are registered, the list redraws its rows with them
    public final void refreshLayouts() {
        notifyDataSetChanged();
    }
}
