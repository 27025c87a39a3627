package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Module gate of AppContext. Approvals (Bewilligungen), whose expiry the app warns about: the module flag and the user's Bewilligung right.
 */
public final class AuslaufendeBewilligungHelper extends ObjectPermissionChecker {
    public AuslaufendeBewilligungHelper(Integer extId, BenutzerRecht.ActionEnum action) {
        super(extId, action);
    }
}
