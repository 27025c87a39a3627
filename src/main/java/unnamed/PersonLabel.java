/*
 * Gives a display string for a user, formatted by the user's name-first-name method, or a fallback
 * name when no user is set.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Benutzer;

public final class PersonLabel {

    // Fields
    public Benutzer user;
    public final String fallbackName;

    public PersonLabel(final Benutzer user, final String fallbackName) {
        this.user = user;
        this.fallbackName = fallbackName;
    }

    /**
     * Leaves user null, so toString returns the fallback name until someone assigns user.
     */
    public PersonLabel(final String fallbackName) {
        this.fallbackName = fallbackName;
    }

    // .toString() override
    @Override
    public String toString() {
        return user != null ? user.toNameVornameFormatted().toString() : fallbackName;
    }
}
