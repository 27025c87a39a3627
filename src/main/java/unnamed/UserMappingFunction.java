/*
 * Maps each Benutzer to a PersonLabel tagged with one of two labels from the owning adapter's
 * chooser: lastUsersLabel for index 0 and allUsersLabel for any other index.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Benutzer;

import java.util.function.Function;

public final class UserMappingFunction implements Function {

    public final int switchIndex;

    public final SearchFilter owner;

    public UserMappingFunction(SearchFilter searchFilter, int i) {
        this.switchIndex = i;
        this.owner = searchFilter;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.switchIndex;
        SearchFilter searchFilter = this.owner;
        Benutzer benutzer = (Benutzer) obj;
        switch (i) {
            case 0:
                // The label is read on every apply call, and searchFilter.owner must be a
                // BenutzerListAdapter or the cast throws.
                return new PersonLabel(benutzer, ((BenutzerListAdapter) searchFilter.owner).chooser.lastUsersLabel);

            default:
                return new PersonLabel(benutzer, ((BenutzerListAdapter) searchFilter.owner).chooser.allUsersLabel);
        }
    }
}
