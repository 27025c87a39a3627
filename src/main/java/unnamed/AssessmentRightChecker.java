/*
 * Turns an assessment role and external id into a numeric right id, then uses that id to decide
 * read access. getRightId looks the id up in the category filter for FORMULAR or the group filter
 * for ASSESSMENT. It then offsets the matching action's base id by the text number stored in the
 * found item, and hasReadAccess checks the Read flag of that right.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

public final class AssessmentRightChecker extends ObjectPermissionChecker {

    /**
     * A right id of 0 or below means no right is tied to the item, so read access is granted.
     */
    public static boolean hasReadAccess(AssessmentRole role, int id) {
        int rightId = getRightId(role, id);
        if (rightId > 0) {
            AppServices.protokollFilter.getClass();
            return AccessRights.getRightsForAction(rightId).Read == 1;
        }
        return true;
    }

    public static int getRightId(AssessmentRole role, int id) {
        if(id > 0) {
            BenutzerRecht.ActionEnum action = BenutzerRecht.ActionEnum.FormulareDynBase;
            GlobalInit gItem = null;
            if(role == AssessmentRole.FORMULAR) {
                gItem = (GlobalInit)AppServices.assessmentCategoryFilter.findByExtId(id);
            } else if(role == AssessmentRole.ASSESSMENT) {
                action = BenutzerRecht.ActionEnum.AssessmentsDynBase;
                gItem = (GlobalInit)AppServices.assessmentGroupFilter.findByExtId(id);
            } else if(role == AssessmentRole.INFOSAMMLUNG || role == AssessmentRole.BIOGRAPHIE) {
                // These roles, and any role not handled above (which leaves gItem null), end in -1
                // and so in unrestricted read access.
                return -1;
            }

            if(gItem != null) {
                int textId = AppHelper.parseIntOr(0, gItem.getInitCont2AtPos(2));
                if(textId > 0) {
                    // textId is 1-based: with a base id of 500 and textId 3 the result is 502.
                    return action.getId() + textId - 1;
                }
            }
        }
        return -1;
    }

    //region Constructor
    public AssessmentRightChecker(Integer id, BenutzerRecht.ActionEnum action) {
        super(id, action);

    }
    //endregion

    // r2-a: called when a visit of the client is completed; the checker keeps no state per client
    // (rights are read fresh from AccessRights on each call), so there is nothing to drop
    public void resetKlient(int klientId) {
    }
}
