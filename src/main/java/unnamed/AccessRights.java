/*
 * Builds a BenutzerRecht holding Read, Write, Delete and Start flags for one action id and the
 * session user. Without a session user every flag stays 0, a user in the admin group gets every
 * flag set, and otherwise a record from benutzerRechtDao replaces the zero default. The can*
 * methods turn the enum into its id through getRights and grant only when the checked flag equals
 * exactly 1.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

/**
 * Static permission lookups for the user stored in the session under "CurrentMitarbeiter". The
 * constructor only passes the DAO on to BaseDao.
 */
public final class AccessRights extends BaseDao {

    public static boolean canDelete(BenutzerRecht.ActionEnum action) {
        BenutzerRecht r = getRights(action);
        return r.Delete == 1;
    }

    public static boolean canRead(BenutzerRecht.ActionEnum action) {
        BenutzerRecht r = getRights(action);
        return r.Read == 1;
    }

    public static boolean canStart(BenutzerRecht.ActionEnum action) {
        BenutzerRecht r = getRights(action);
        return r.Start == 1;
    }

    public static boolean canWrite(BenutzerRecht.ActionEnum action) {
        BenutzerRecht r = getRights(action);
        return r.Write == 1;
    }

    public static BenutzerRecht getRightsForAction(int id) {
        BenutzerRecht result = new BenutzerRecht();
        result.Action = id; // ID of Action
        result.Read = 0;
        result.Write = 0;
        result.Delete = 0;
        result.Start = 0;

        // The user is read from the session store on every call, so a different logged-in user
        // changes the result on the next check.
        Benutzer b = AppServices.sessionStore.getTypedValue("CurrentMitarbeiter", Benutzer.class);
        if (b == null) {
            return result;
        }
        if (b.AdminGroup) {
            result.Read = 1;
            result.Write = 1;
            result.Delete = 1;
            result.Start = 1;
            return result;
        }

        // A record found by the DAO is returned as it is, so its own Action and flag values
        // replace the zero defaults built above.
        BenutzerRecht rights = DaoHolderMain.benutzerRechtDao.getRight(b.getExtId(), id);
        if (rights != null) {
            result = rights;
        }
        return result;
    }

    public static BenutzerRecht getRights(BenutzerRecht.ActionEnum action) {
        return getRightsForAction(action.getId());
    }

    public static BenutzerRecht getMaxRightsForAction(int id) {
        BenutzerRecht result = new BenutzerRecht();
        result.Action = id; // ID of Action
        result.Read = 0;
        result.Write = 0;
        result.Delete = 0;
        result.Start = 0;

        Benutzer b = AppServices.sessionStore.getTypedValue("CurrentMitarbeiter", Benutzer.class);
        if (b == null) {
            return result;
        }
        if (b.AdminGroup) {
            // Follows the same path as getRightsForAction, but admins get 22 in every flag. The
            // can* methods read getRights, which sets admin flags to 1, so they never see these
            // values.
            result.Read = 22;
            result.Write = 22;
            result.Delete = 22;
            result.Start = 22;
            return result;
        }

        BenutzerRecht rights = DaoHolderMain.benutzerRechtDao.getRight(b.getExtId(), id);
        if (rights != null) {
            result = rights;
        }
        return result;
    }

    public AccessRights(AbstractGenericDao mOwnDao) {
        super(mOwnDao);
    }
}
