/*
 * Decides whether the current user may view, edit or sign care sessions. It combines the session's
 * closed, planned or billed status, an age cutoff from device configuration, and whether the user
 * is one of up to four assigned employees. The result of these gates is then checked against the
 * own-session or foreign-session rights. The static checks share isOwnSession and getSessionDays.
 * The instance supplies the base checker's existing-object hook by negating canEditSession, and it
 * keeps a cached program configuration flag that is reread only while needsRefresh is set.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;

public final class SessionAccessFilter extends ObjectPermissionChecker {
    /**
     * Callers set this to request a reread; resolveProgramFlag clears it on every call.
     */
    public boolean needsRefresh;
    /**
     * Last answer of resolveProgramFlag, returned unchanged until a refresh is requested.
     */
    public boolean cachedResult;

    /**
     * A session that has a signature stays editable only while that signature object is still new;
     * a session without one depends only on canAccessSession.
     */
    public static boolean isSignatureEditable(Sitzung sitzung, Integer statusCode) {
        if (sitzung == null || !canAccessSession(sitzung, statusCode)) {
            return false;
        }
        if (sitzung.hasUnterschrift()) {
            ObjectDB objectDB = sitzung.Unterschrift;
            if (objectDB == null || !objectDB.isNew()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isExistingObject(ObjectDB objectDB) {
        // Every session the user cannot edit counts as existing; an argument that is not a Sitzung
        // fails the cast.
        return !canEditSession((Sitzung) objectDB);
    }

    /**
     * Example: with getSessionDays returning 3, the cutoff is the current time minus 3 days, so a
     * session dated five days ago returns true and one dated yesterday returns false. A null or
     * empty date returns false.
     */
    public static boolean isWithinEditWindow(MyDateTime myDateTime) {
        if (MyDateTime.isNullOrEmpty(myDateTime)) {
            return false;
        }
        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
        currentDateTime.addDays(getSessionDays() * -1);
        return myDateTime.beforeEqual(currentDateTime);
    }

    @Override
    public final boolean isNewObject(ObjectDB objectDB) {
        throw null;
    }

    public final boolean resolveProgramFlag() {
        // The configuration is read only when a refresh was requested and isFlagSet holds.
        // Otherwise the previous cached value is returned, although the refresh request is still
        // cleared.
        if (this.needsRefresh && isFlagSet()) {
            EigenschaftZuordParam param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_ProgrammKonfiguration, 0);
            if (param != null) {
                Integer intValue = param.IntValue;
                // A missing parameter or a null integer value gives false.
                this.cachedResult = intValue != null && intValue.intValue() == 5;
            } else {
                this.cachedResult = false;
            }
        }
        this.needsRefresh = false;
        return this.cachedResult;
    }

    public static boolean isEasyplanGoalsActive() {
        LayoutFeld feld = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungEasyplanZiele, null);
        return feld != null && feld.isActive();
    }

    /**
     * A missing layout field counts as active here, whereas isEasyplanGoalsActive treats a missing
     * field as inactive.
     */
    public static boolean isSignatureFieldActive() {
        LayoutFeld feld = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungUnterschrift, null);
        return feld == null || feld.isActive();
    }

    public static boolean canViewSession(Sitzung sitzung) {
        if (sitzung == null || sitzung.isAbgeschlossen() || !isWithinEditWindow(sitzung.Datum)) {
            return false;
        }
        if (isOwnSession(sitzung)) {
            AccessRights accessRights = AppServices.protokollFilter;
            BenutzerRecht.ActionEnum actionEnum = BenutzerRecht.ActionEnum.SessionsOwn;
            accessRights.getClass();
            // Viewing rights are decided by AccessRights.canDelete, while canEditSession uses
            // canWrite. The status and date gates before this point are the same in both methods.
            return AccessRights.canDelete(actionEnum);
        }
        AccessRights accessRights2 = AppServices.protokollFilter;
        BenutzerRecht.ActionEnum actionEnum2 = BenutzerRecht.ActionEnum.SessionsForeign;
        accessRights2.getClass();
        return AccessRights.canDelete(actionEnum2);
    }

    public static boolean canEditSession(Sitzung sitzung) {
        if (sitzung == null || sitzung.isAbgeschlossen() || !isWithinEditWindow(sitzung.Datum)) {
            return false;
        }
        if (isOwnSession(sitzung)) {
            AccessRights accessRights = AppServices.protokollFilter;
            BenutzerRecht.ActionEnum actionEnum = BenutzerRecht.ActionEnum.SessionsOwn;
            accessRights.getClass();
            return AccessRights.canWrite(actionEnum);
        }
        AccessRights accessRights2 = AppServices.protokollFilter;
        BenutzerRecht.ActionEnum actionEnum2 = BenutzerRecht.ActionEnum.SessionsForeign;
        accessRights2.getClass();
        return AccessRights.canWrite(actionEnum2);
    }

    /**
     * A null statusCode means the session's own status is checked. Otherwise statusCode is the status code, and
     * a billed service also blocks access. There is no date cutoff here.
     */
    public static boolean canAccessSession(Sitzung sitzung, Integer statusCode) {
        if (sitzung == null) {
            return false;
        }
        if (statusCode == null ? sitzung.isAbgeschlossen() || sitzung.isGeplant() : SitzungStatus.isAbgerechnet(statusCode.intValue()) || SitzungStatus.isGeplant(statusCode.intValue()) || sitzung.isLeistungAbgerechnet()) {
            return false;
        }
        // Only the action being checked differs between own and foreign sessions; both branches
        // ask canWrite.
        if (isOwnSession(sitzung)) {
            AccessRights accessRights = AppServices.protokollFilter;
            BenutzerRecht.ActionEnum actionEnum = BenutzerRecht.ActionEnum.SessionsOwn;
            accessRights.getClass();
            return AccessRights.canWrite(actionEnum);
        }
        AccessRights accessRights2 = AppServices.protokollFilter;
        BenutzerRecht.ActionEnum actionEnum2 = BenutzerRecht.ActionEnum.SessionsForeign;
        accessRights2.getClass();
        return AccessRights.canWrite(actionEnum2);
    }

    public static boolean isOwnSession(Sitzung sitzung) {
        if (sitzung != null) {
            // A session with no employee assigned in any of the four slots counts as the current
            // user's own.
            if (sitzung.MitarbeiterId == null && sitzung.Mitarbeiter2Id == null && sitzung.Mitarbeiter3Id == null && sitzung.Mitarbeiter4Id == null) {
                return true;
            }
            // Otherwise, a match between any one slot and the current user's employee id is
            // enough; a null session returns false.
            Integer mitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
            if (sitzung.MitarbeiterId != null && sitzung.MitarbeiterId.equals(mitarbeiterId)) {
                return true;
            }
            if (sitzung.Mitarbeiter2Id != null && sitzung.Mitarbeiter2Id.equals(mitarbeiterId)) {
                return true;
            }
            if (sitzung.Mitarbeiter3Id != null && sitzung.Mitarbeiter3Id.equals(mitarbeiterId)) {
                return true;
            }
            if (sitzung.Mitarbeiter4Id != null && sitzung.Mitarbeiter4Id.equals(mitarbeiterId)) {
                return true;
            }
        }
        return false;
    }

    // Number of days from the device config, 3 if none is configured
    public static int getSessionDays() {
        boolean useConfig;
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.Sitzungen);
        int days = 3;
        // The configuration entry counts only when its Num1 option maps to SITZUNG_TAGE, and then
        // Num2 replaces the default.
        if (config != null && DeviceConfig.DeviceSyncOptions.SITZUNG_TAGE.equals(DeviceConfig.DeviceSyncOptions.getByOption(config.Num1))) {
            useConfig = true;
        } else {
            useConfig = false;
        }
        if (useConfig) {
            days = config.Num2;
        }
        // The sign is dropped, so a configured -5 gives 5, and isWithinEditWindow's subtraction
        // always moves the cutoff into the past.
        return Math.abs(days);
    }

    public SessionAccessFilter(Integer num, BenutzerRecht.ActionEnum actionEnum) {
        super(num, actionEnum);
    }
}
