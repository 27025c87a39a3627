/*
 * Clears the search text of the visit list whenever its search menu item expands or collapses.
 * Expanding clears the action view's query with submit set to true. Collapsing clears the stored
 * SearchView, if there is one, without submitting. Both callbacks return true so the expand or
 * collapse goes ahead.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;

public final class EinsatzSearchExpandListener implements MenuItemCompat.OnActionExpandListener {
    public final EinsatzListe liste;

    public EinsatzSearchExpandListener(EinsatzListe einsatzListe) {
        this.liste = einsatzListe;
    }

    @Override // androidx.core.view.MenuItemCompat.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        int i = EinsatzListe.NO_SELECTION;
        EinsatzListe einsatzListe = this.liste;
        ((SearchView) einsatzListe.searchState.menuItem.getActionView()).setQuery("", true);
        return true;
    }

    @Override // androidx.core.view.MenuItemCompat.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        int i = EinsatzListe.NO_SELECTION;
        SearchView searchView = this.liste.searchState.searchView;
        // The SearchView in searchState may not exist yet, in which case nothing is cleared.
        if (searchView != null) {
            searchView.setQuery("", false);
        }
        return true;
    }
}
