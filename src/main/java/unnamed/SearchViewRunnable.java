/*
 * Defers one of four SearchView operations as a Runnable chosen by the action code: 0 and 1 pass
 * the view to the static SearchView.d and SearchView.e, 2 shows it, and any other code requests
 * focus and shows the keyboard if needed.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
  public final int action;
  public final SearchView searchView;

  public SearchViewRunnable(SearchView searchView, int i) {
    this.action = i;
    this.searchView = searchView;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        SearchView.d(this.searchView);
        break;
      case 1:
        SearchView.e(this.searchView);
        break;
      case 2:
        this.searchView.show();
        break;
      default:
        this.searchView.requestFocusAndShowKeyboardIfNeeded();
        break;
    }
  }
}
