/*
 * A SearchView query listener that ignores text changes and submissions, returning false so
 * SearchView's default handling applies.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class NoOpQueryTextListener implements SearchView.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(String str) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
