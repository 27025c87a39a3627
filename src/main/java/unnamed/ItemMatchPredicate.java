package unnamed;

import java.util.function.Predicate;

/**
 * Matches PersonLabel entries that have a user. classId 0 compares fallbackName with the user
 * chooser's allUsersLabel, and any other value compares it with its lastUsersLabel.
 */
public final class ItemMatchPredicate implements Predicate {
    public final int classId;
    public final SearchFilter filter;

    public ItemMatchPredicate(SearchFilter searchFilter, int i) {
        this.classId = i;
        this.filter = searchFilter;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                PersonLabel personLabel = (PersonLabel) obj;
                // user is tested first. fallbackName must be non-null for equals, and
                // filter.owner must be a BenutzerListAdapter.
                return personLabel.user != null && personLabel.fallbackName.equals(((BenutzerListAdapter) this.filter.owner).chooser.allUsersLabel);
            default:
                PersonLabel personLabel2 = (PersonLabel) obj;
                return personLabel2.user != null && personLabel2.fallbackName.equals(((BenutzerListAdapter) this.filter.owner).chooser.lastUsersLabel);
        }
    }
}
