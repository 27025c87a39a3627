package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Pairs an id with a BenutzerRecht action. All state lives in ObjectPermissionChecker.
 */
public final class BenutzerRechtAction extends ObjectPermissionChecker {
   public BenutzerRechtAction(Integer id, BenutzerRecht.ActionEnum action) {
      super(id, action);
   }
}
