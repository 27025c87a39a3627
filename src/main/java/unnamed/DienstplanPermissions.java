/*
 * Decides whether the user may see a duty-roster shift and whether time recording is switched on,
 * using device options, user rights and an optional date window read from the local database. The
 * constructor only forwards its arguments to ObjectPermissionChecker.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.OptionPep;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import java.util.ArrayList;

public final class DienstplanPermissions extends ObjectPermissionChecker {
    /**
     * An option that is not configured counts as enabled, through the default of true.
     */
    public static boolean isTimeRecordingEnabled() {
        return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Option_StempelzeitenErfassen, true);
    }

    /**
     * A user without DutyRoaster read rights always sees their own shift; every other case, a null
     * employee included, goes through the window check.
     */
    public static boolean canViewShift(DpDienst dpDienst, Mitarbeiter mitarbeiter) {
        if (AccessRights.canRead(BenutzerRecht.ActionEnum.DutyRoaster) || mitarbeiter == null || mitarbeiter.PersId.intValue() != dpDienst.MitarbeiterId) {
            BaseDao syncRepository = AppServices.optionPepSync;
            ArrayList arrayList = new ArrayList();
            arrayList.add("1");
            // Looks up the single OptionPep row whose typ is "1"; without one there is no window
            // and the method returns true.
            OptionPep optionPep = (OptionPep) syncRepository.dao.findUnique("typ=?", (String[]) arrayList.toArray(new String[arrayList.size()]));
            Zeitraum zeitraum = null;
            if (optionPep != null) {
                // The window runs from today minus Num1 days to today plus Num2 days; with Num1 =
                // 7, Num2 = 14 and today the 10th, it spans the 3rd to the 24th and is tested
                // against the shift's AbDatum.
                Zeitraum zeitraum2 = new Zeitraum(new MyDateTime(MyDateTime.getCurrentDateTime()), new MyDateTime(MyDateTime.getCurrentDateTime()));
                zeitraum2.AbDatum.addDays(-optionPep.Num1);
                zeitraum2.BisDatum.addDays(optionPep.Num2);
                zeitraum = zeitraum2;
            }
            // Shifts outside the configured window are hidden unless unrestricted access is granted.
            if (!AccessRights.canRead(BenutzerRecht.ActionEnum.DienstplanOhneEinschraenkung) && zeitraum != null && !zeitraum.includesDay(dpDienst.AbDatum)) {
                return false;
            }
        }
        return true;
    }

    public DienstplanPermissions(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }
}
