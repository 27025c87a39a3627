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

    /**
     * Whether the client is out of care on that day: it has care statuses, but none covers the day.
     */
    public static boolean isAbsent(de.peltevia.vivendimobil.data.classes.MyDateTime date, int klientId) {
        java.util.ArrayList<Integer> klientIds = new java.util.ArrayList<>();
        klientIds.add(klientId);
        return !AppServices.dateRangeThirteenth.findPflegestatusByKlient(klientId).isEmpty()
                && AppServices.dateRangeThirteenth.filterPflegestatus(date, klientIds, false).isEmpty();
    }
}
