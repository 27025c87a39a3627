/*
 * Decides whether the current user may open something, given that user's right and an optional
 * init record whose first value sets the minimum read level needed.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.GlobalInit;

public final class AccessRightChecker extends ObjectPermissionChecker {
   public static boolean isAccessPermitted(BenutzerRecht right, GlobalInit init) {
      boolean permitted = true;
      // With no init record there is no level to check, so access stays permitted.
      if (init != null) {
         int requiredLevel = AppHelper.parseIntOr(0, init.getInitCont2AtPos(0));
         // Admin-group users always pass; others are refused when the required level is above
         // right.Read, e.g. required 3 against Read 2 denies, while 2 against 2 allows.
         if (!AppServices.hashFilter.getCurrentBenutzer().AdminGroup && requiredLevel > right.Read) {
            permitted = false;
         }
      }

      return permitted;
   }

   public AccessRightChecker(Integer id, BenutzerRecht.ActionEnum action) {
      super(id, action);
   }
}
