package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Module gate of AppContext. Vital signs (Vitalwerte): the module flag and the user's VitalSigns right.
 */
public final class VitalwertRight extends ObjectPermissionChecker {
    public VitalwertRight(Integer extId, BenutzerRecht.ActionEnum action) {
        super(extId, action);
    }
}
