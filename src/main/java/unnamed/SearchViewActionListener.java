/*
 * Click listener that forwards each click to one of three static SearchView methods, chosen by the
 * fixed mode and given both the SearchView and the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewActionListener implements View.OnClickListener {
    public final int mode;
    public final SearchView searchView;

    public SearchViewActionListener(final SearchView searchView, final int mode){
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public void onClick(final View v) {
        // Mode 0 calls j, mode 1 calls f, and any other value, including negatives, falls through
        // to a.
        switch (mode) {
            case 0:
                SearchView.j(searchView, v);
                break;
            case 1:
                SearchView.f(searchView, v);
                break;
            default:
                SearchView.a(searchView, v);
                break;
        }
    }
}
