package unnamed;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Module gate of AppContext. Residents (Klienten) and their absences: the user's Resident right.
 */
public final class KlientAbsenceChecker extends ObjectPermissionChecker {
    public KlientAbsenceChecker(Integer extId, BenutzerRecht.ActionEnum action) {
        super(extId, action);
    }

    /**
     * Whether client photos are switched on for the device (DeviceConfig.KlientFoto).
     */
    public static boolean isPhotoEnabled() {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.KlientFoto, false);
    }
}
