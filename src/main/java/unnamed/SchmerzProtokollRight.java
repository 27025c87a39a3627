package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Module gate of AppContext. Pain protocols (Schmerzprotokoll): the module flag and the user's SchmerzProtokoll right.
 */
public final class SchmerzProtokollRight extends ObjectPermissionChecker {
    public SchmerzProtokollRight(Integer extId, BenutzerRecht.ActionEnum action) {
        super(extId, action);
    }
}
