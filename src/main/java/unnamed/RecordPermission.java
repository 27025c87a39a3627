/*
 * Answers permission questions for one action from the highest rights AccessRights reports for its
 * id. Create and delete also require the inherited flag.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

public final class RecordPermission extends ObjectPermissionChecker {
    public RecordPermission(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }

    @Override
    public final boolean canCreate() {
        if (!isFlagSet()) {
            return false;
        }
        AppServices.protokollFilter.getClass();
        // Create is granted when the maximum Read level for the action is above zero.
        return AccessRights.getMaxRightsForAction(this.action.getId()).Read > 0;
    }

    @Override
    public final boolean canDelete() {
        if (!isFlagSet()) {
            return false;
        }
        AppServices.protokollFilter.getClass();
        return AccessRights.getMaxRightsForAction(this.action.getId()).Write > 0;
    }

    public final boolean hasReadAtLeast(GlobalInit globalInit) {
        String initCont2AtPos = globalInit != null ? globalInit.getInitCont2AtPos(0) : "";
        if (initCont2AtPos.isEmpty()) {
            return false;
        }
        AppServices.protokollFilter.getClass();
        // parseInt throws NumberFormatException on a non-numeric value. With a value of 2, a Read
        // level of 3 passes and a level of 1 fails.
        return AccessRights.getMaxRightsForAction(this.action.getId()).Read >= Integer.parseInt(initCont2AtPos);
    }
}
