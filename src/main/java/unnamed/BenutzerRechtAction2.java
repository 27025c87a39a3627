package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;

/**
 * Passes the permission value and action straight to ObjectPermissionChecker and adds no behaviour.
 */
public final class BenutzerRechtAction2 extends ObjectPermissionChecker
{
    public BenutzerRechtAction2(Integer berechtigung, BenutzerRecht.ActionEnum action)
    {
        super(berechtigung, action);
    }
}
