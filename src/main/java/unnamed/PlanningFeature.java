/*
 * A permission checker whose flag is on when either of two device options is enabled, each treated
 * as off when unset. The static helper separately checks that the init record with id 18 exists
 * and is valid.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

public final class PlanningFeature extends ObjectPermissionChecker {

    public static boolean hasValidInit() {
        GlobalInit initBA = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao.findById(18);
        // A missing record yields false instead of a null error.
        return (initBA != null && initBA.isValid());
    }

    @Override
    public final boolean isFlagSet() {
        DeviceConfigStore katalogFilter = AppServices.katalogFilter;
        return katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMassnahmen, false) ||
                katalogFilter.isOptionEnabled(DeviceConfig.Bewegungsplan, false);
    }

    public PlanningFeature(Integer id, BenutzerRecht.ActionEnum right) {
        super(id, right);
    }
}
