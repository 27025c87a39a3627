package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;

/**
 * Permission rule that applies while either of two device options is enabled.
 */
public final class MassnahmenRightRule extends ObjectPermissionChecker {
    @Override
    public final boolean isFlagSet() {
        DeviceConfigStore deviceConfigStore = AppServices.katalogFilter;
        // Either option alone is enough. Both are read from the same config store,
        // AppServices.katalogFilter.
        return deviceConfigStore.isOptionEnabled(DeviceConfig.EinsatzMassnahmen, false) || deviceConfigStore.isOptionEnabled(DeviceConfig.Bilanzierung, false);
    }

    public MassnahmenRightRule(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }
}
