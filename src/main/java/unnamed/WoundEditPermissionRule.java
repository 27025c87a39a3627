/*
 * Decides whether a Wunde can be edited and whether it is blocked. It combines the inherited
 * canDelete check with the wound's Ungueltig and isAbgeschlossen state and a global timed-editing
 * policy.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wunde;

public final class WoundEditPermissionRule extends ObjectPermissionChecker {
    public WoundEditPermissionRule(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    @Override
    public final boolean isExistingObject(ObjectDB objectDB) {
        return isWundeBlocked((Wunde) objectDB);
    }

    /**
     * Null yields false, as does an existing wound that is Ungueltig or isAbgeschlossen. New
     * wounds and all other existing ones fall back to canDelete.
     */
    public final boolean canEditWunde(Wunde wunde) {
        boolean canDelete;
        if (wunde == null) {
            return false;
        }
        if (wunde.isNew()) {
            canDelete = canDelete();
        } else {
            if (wunde.Ungueltig || wunde.isAbgeschlossen()) {
                return false;
            }
            canDelete = canDelete();
        }
        return canDelete;
    }

    /**
     * This is not the exact negation of canEditWunde. An existing open wound is blocked only by
     * the timed policy, never by canDelete. For example, with timed editing off it returns false
     * even when canDelete is false.
     */
    public final boolean isWundeBlocked(Wunde wunde) {
        if (wunde == null) {
            return true;
        }
        if (wunde.isNew()) {
            return !canDelete();
        } else if (wunde.Ungueltig || wunde.isAbgeschlossen()) {
            return true;
        }
        // Read from AppContext on every call.
        WoundEditPolicy woundEditPolicy = AppContext.woundOptionsModule;
        if (!woundEditPolicy.options.isTimedEditingEnabled()) {
            return false;
        }
        return !woundEditPolicy.isEditingStillAllowed(wunde.AbDatum);
    }
}
