/*
 * Passes an id and a BenutzerRecht action straight to ObjectPermissionChecker and adds nothing
 * else.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

public final class UserRightAction extends ObjectPermissionChecker
{
    public UserRightAction(Integer extid, BenutzerRecht.ActionEnum actionenum)
    {
        super(extid, actionenum);
    }
}
