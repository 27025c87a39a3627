/*
 * Decides whether a planned measure counts as released and whether it may be edited. It also
 * derives a cutoff date a configured number of days before now, reading global options through the
 * DAO holder. getCutoffDate loads its day count once per instance; the static helpers query the
 * options on every call.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungItemFreigabe;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

public final class DateLimit extends ObjectPermissionChecker {
    /**
     * Day offset for getCutoffDate; null until the first call fills it and never reset afterwards,
     * so a later change of the option is not seen by this instance.
     */
    public Integer cachedDays;

    public DateLimit(Integer checkObject, BenutzerRecht.ActionEnum action) {
        super(checkObject, action);
    }

    public static boolean isFreigegebenMassnahme(PlanungMassnahme planungsMassnahme) {
        if (planungsMassnahme == null) {
            return false;
        }
        // Measures of the Verordnung type are judged only by PlanungGesperrt, even when they carry
        // an EP_Element. Any value other than KeineFreigabe and FreigabeAbgelehnt counts as
        // released.
        if (planungsMassnahme.PlanungsTyp == PlanungMassnahmeTyp.Verordnung.Id) {
            if (planungsMassnahme.PlanungGesperrt != PlanungItemFreigabe.KeineFreigabe.Id && planungsMassnahme.PlanungGesperrt != PlanungItemFreigabe.FreigabeAbgelehnt.Id) {
                return true;
            }
            return false;
        }
        if (planungsMassnahme.EP_Element != null) {
            return planungsMassnahme.EP_Element.isFreigegeben();
        }
        if (planungsMassnahme.PlanungGesperrt == PlanungItemFreigabe.KeineFreigabe.Id || planungsMassnahme.PlanungGesperrt == PlanungItemFreigabe.FreigabeAbgelehnt.Id) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean canView() {
        // the module's view check, as for every module (the client dashboard's card asks it)
        return super.canView();
    }

    public final MyDateTime getCutoffDate() {
        // Mapping of Bereich: 0 gives 1 day, 1 gives 365, and any other value is used as the day
        // count itself. A missing option gives 0, so the cutoff is the current moment. Example:
        // Bereich 30 yields now minus 30 days.
        if (this.cachedDays == null) {
            GlobalInit globalInit = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_NACHTRAEGLICH_ABH);
            if (globalInit != null) {
                if (globalInit.Bereich.intValue() == 0) {
                    this.cachedDays = 1;
                } else if (globalInit.Bereich.intValue() == 1) {
                    this.cachedDays = 365;
                } else {
                    this.cachedDays = globalInit.Bereich;
                }
            } else {
                this.cachedDays = 0;
            }
        }
        MyDateTime myDateTime = new MyDateTime();
        myDateTime.setDate(MyDateTime.getCurrentDateTime());
        myDateTime.addDays(this.cachedDays.intValue() * -1);
        return myDateTime;
    }

    @Override
    public final boolean isExistingObject(ObjectDB objectDB) {
        // The caller hands in a generic ObjectDB; anything other than a PlanungMassnahme makes the
        // cast throw ClassCastException.
        return isEditable((PlanungMassnahme) objectDB);
    }

    public final boolean isEditable(PlanungMassnahme planungsMassnahme) {
        if (!canDelete()) {
            return true;
        }
        if (planungsMassnahme.EP_Element == null || planungsMassnahme.EP_Element.Status == EasyplanDomainElement.STATUS_FreigegebenTemporaer) {
            return true;
        }
        return false;
    }

    public static boolean isLeistungSyncEnabled() {
        GlobalInit globalInit = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_MASSNAHME_LEISTUNG_SYNC);
        // equals(1) compares against a boxed Integer, so only a stored value of exactly 1 enables
        // the sync; a missing option or a null Bereich gives false.
        return globalInit != null && globalInit.Bereich != null && globalInit.Bereich.equals(1);
    }

    public static boolean hasValidGlobalInit() {
        GlobalInit globalInit = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao.findById(16);
        return globalInit != null && globalInit.isValid();
    }
}
