package unnamed;

import android.widget.ListAdapter;

public interface SelectableListAdapter extends ListAdapter {

    /**
     * Tells whether the row at this adapter position is shown as selected.
     */
    boolean isItemSelected(int position);
}
