/*
 * Passes an object id and an action straight to ObjectPermissionChecker and adds no behaviour of
 * its own.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

public final class ActionRightsRequest extends ObjectPermissionChecker {

    public ActionRightsRequest(Integer id, BenutzerRecht.ActionEnum action) {
        super(id, action);
    }
}
