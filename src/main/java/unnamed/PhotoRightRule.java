/*
 * Permission rule over WundFoto objects that reports existence as the negation of isNewObject. It
 * also checks a device config fetched through AppServices.katalogFilter.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundFoto;

public final class PhotoRightRule extends ObjectPermissionChecker {
    @Override
    public final boolean isExistingObject(ObjectDB objectDB) {
        // Casts to WundFoto, so any other ObjectDB subtype throws ClassCastException.
        return !isNewObject((WundFoto) objectDB);
    }

    public PhotoRightRule(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    // True only when the flag is set and the device config for this entry has type 53.
    public final boolean isConfigCompatible() {
        DeviceConfig deviceConfig;
        // Because of short-circuit order, the config lookup happens only when the flag is set, and
        // a missing config also yields false.
        if (!isFlagSet() || (deviceConfig = AppServices.katalogFilter.getConfig(extId)) == null) {
            return false;
        }
        return deviceConfig.Num1 == 53;
    }
}
