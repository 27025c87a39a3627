package unnamed;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;

import java.util.ArrayList;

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
     * A client is absent on the day of date when a care status valid that day has an init that
     * GlobalInitDao.isPflegeInitValid rejects (the rule of SitzungEditController.checkAbwesenheit).
     */
    public static boolean isAbsent(MyDateTime date, Integer klientId) {
        ArrayList<Integer> klientIds = new ArrayList<>();
        klientIds.add(klientId);
        for (Object obj : AppServices.pflegestatusDao.filterPflegestatus(date, klientIds, false)) {
            Pflegestatus pflegestatus = (Pflegestatus) obj;
            if (!GlobalInitDao.isPflegeInitValid((GlobalInit) AppServices.globalInitDao.dao.findById(pflegestatus.Pflegestatus1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The care status init that makes the client absent on the day of date (as isAbsent decides),
     * or null when there is none.
     */
    public static Integer findAbsenceId(Integer klientId, MyDateTime date, boolean isAbsolute) {
        ArrayList<Integer> klientIds = new ArrayList<>();
        klientIds.add(klientId);
        for (Object obj : AppServices.pflegestatusDao.filterPflegestatus(date, klientIds, isAbsolute)) {
            Pflegestatus pflegestatus = (Pflegestatus) obj;
            if (!GlobalInitDao.isPflegeInitValid((GlobalInit) AppServices.globalInitDao.dao.findById(pflegestatus.Pflegestatus1))) {
                return pflegestatus.Pflegestatus1;
            }
        }
        return null;
    }
}
