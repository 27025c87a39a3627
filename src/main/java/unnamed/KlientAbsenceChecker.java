package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Module gate of AppContext. Residents (Klienten) and their absences: the user's Resident right.
 */
public final class KlientAbsenceChecker extends ObjectPermissionChecker {
    public KlientAbsenceChecker(Integer extId, BenutzerRecht.ActionEnum action) {
        super(extId, action);
    }
}
