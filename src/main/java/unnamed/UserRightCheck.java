/*
 * A permission check built on ObjectPermissionChecker that grants editing only when a current user
 * exists and the inherited flag test passes.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

import java.util.HashMap;

public final class UserRightCheck extends ObjectPermissionChecker {
    public HashMap itemsByKey;
    public HashMap itemsByIndex;

    public UserRightCheck(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    @Override
    public final boolean canEdit() {
        // The null check comes first, so the flag is not consulted while no user is set.
        return AppServices.hashFilter.getCurrentBenutzer() != null && isFlagSet();
    }
}
