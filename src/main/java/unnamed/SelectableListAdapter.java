package unnamed;

import android.widget.ListAdapter;

public interface SelectableListAdapter extends ListAdapter {

    /**
     * Tells whether rows of this view type are section headers, which a PinnedSectionListView pins.
     */
    boolean isSectionType(int viewType);
}
