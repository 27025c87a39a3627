/*
 * Runs ObjectPermissionChecker's existence check for Kostentraeger records, and is built from a
 * right id and an action.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public final class KostentraegerCheck extends ObjectPermissionChecker {
    @Override
    public final boolean isExistingObject(ObjectDB objectDB) {
        // Casts first, so any other ObjectDB subtype throws ClassCastException before the parent
        // check runs.
        return super.isExistingObject((Kostentraeger) objectDB);
    }

    public KostentraegerCheck(Integer rightId, BenutzerRecht.ActionEnum action) {
        super(rightId, action);
    }
}
