/*
 * A permission checker built from a number and an action. Its flag is the catalog filter's
 * EinsatzMassnahmen option, and a static method tests a stored GlobalInit option record.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

public final class AbsenceRecordRight extends ObjectPermissionChecker {
    public AbsenceRecordRight(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    public static boolean isAbsenceTrackingEnabled() {
        GlobalInit init = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPT_AN_ABWESENHEIT_PRO_VERLAUF_ERFASSEN);
        // True only when the option record exists, its Bereich is set and it equals 1; a missing
        // record or a null Bereich gives false.
        return init != null && init.Bereich != null && init.Bereich.intValue() == 1;
    }

    @Override // unnamed.ObjectPermissionChecker
    public final boolean isFlagSet() {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMassnahmen, false);
    }
}
