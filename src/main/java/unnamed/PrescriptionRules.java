/*
 * Permission and expiry rules for Verordnung records, built on ObjectPermissionChecker.
 * buildExpiryPeriod turns a device option into a Zeitraum around a given day. isValidForPeriod
 * checks a Verordnung's status and end date against such a Zeitraum, then rejects it if another
 * record names it as LetzteVerordnungId. The remaining checks rest on the inherited canDelete or
 * on protokollFilter.canDelete.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

public final class PrescriptionRules extends ObjectPermissionChecker {

    public PrescriptionRules(Integer bewohnerId, BenutzerRecht.ActionEnum getActionEnum) {
        super(bewohnerId, getActionEnum);
    }

    @Override
    public boolean isNewObject(ObjectDB obj) {
        throw null;
    }

    @Override
    public boolean isExistingObject(ObjectDB obj) {
        // The cast throws ClassCastException for anything that is not a Verordnung, although the
        // result depends only on canDelete.
        Verordnung verordnung = (Verordnung) obj;
        return !canDelete();
    }

    /**
     * Erzeugt einen Zeitraum um das übergebene Datum, oder null, wenn die Option deaktiviert ist
     */
    public static Zeitraum buildExpiryPeriod(MyDateTime today) {
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeVerordnungen, false)) {
            // 7 is the fallback passed to getNum1. For example, with days = 7 and today the 10th,
            // the period runs from the 3rd to the 17th.
            int days = AppServices.katalogFilter.getNum1(DeviceConfig.Option_HinweisAuslaufendeVerordnungen, 7);
            Zeitraum periode = new Zeitraum();
            periode.AbDatum.setDate(today);
            periode.BisDatum.setDate(today);
            periode.AbDatum.addDays(-1 * days);
            periode.BisDatum.addDays(days);
            return periode;
        }
        return null;
    }



    /**
     * Gibt "true" zurück, wenn die übergebene Verordnung im Zeitraum ausläuft und keine Verordnung
     * auf sie als letzte Verordnung verweist
     */
    public static boolean isValidForPeriod(Verordnung v, Zeitraum expiryPeriode) {
        // A missing record or a missing period, for example when the option is off, never counts
        // as expiring.
        if (v == null || expiryPeriode == null) return  false;

        // Only these four status ids can count, and any other Genehmigt value returns false at
        // once.
        boolean hatStatus = (v.Genehmigt == VerordnungStatus.MitAenderung.Id
                || v.Genehmigt == VerordnungStatus.WieVerordnet.Id
                || v.Genehmigt == VerordnungStatus.NichtGenehmigt.Id
                || v.Genehmigt == VerordnungStatus.Beantragt.Id);
        if (!hatStatus) return false;

        // WieVerordnet, NichtGenehmigt and Beantragt are judged by BisDatum and MitAenderung by
        // GenehmigtBis. An empty date never counts.
        boolean isAuslaufend = false;
        if (v.Genehmigt == VerordnungStatus.WieVerordnet.Id
                && !MyDateTime.isNullOrEmpty(v.BisDatum)
                && expiryPeriode.includesDay(v.BisDatum)) {
            isAuslaufend = true;
        } else if ((v.Genehmigt == VerordnungStatus.NichtGenehmigt.Id || v.Genehmigt == VerordnungStatus.Beantragt.Id)
                && !MyDateTime.isNullOrEmpty(v.BisDatum)
                && expiryPeriode.includesDay(v.BisDatum)) {
            isAuslaufend = true;
        } else if (v.Genehmigt == VerordnungStatus.MitAenderung.Id
                && !MyDateTime.isNullOrEmpty(v.GenehmigtBis)
                && expiryPeriode.includesDay(v.GenehmigtBis)) {
            isAuslaufend = true;
        }

        // The successor lookup runs only for expiring records that have an external id, so a
        // record without one stays expiring without this check.
        if (isAuslaufend && v.getExtId() != null) {
            String[] args = new String[]{"" + v.getExtId()};
            Verordnung nachfolger = (Verordnung) AppServices.jkFilterMain.dao.findUnique("LetzteVerordnungId=?", args);
            if (nachfolger != null) {
                return false;
            }
        }

        return isAuslaufend;
    }

    /**
     * Gibt true zurück, wenn canDelete() gilt und periodische Einträge existieren, die keine Gruppe sind
     */
    public boolean hasActiveGroupPrescription() {
        if (!canDelete()) {
            return false;
        }
        // IstGruppe must equal 0 and Periodisch must be greater than 0. The whole list is loaded
        // only to test that it is non-empty.
        String[] args = new String[]{"0", "0"};
        if (AppServices.LeistungRepository.dao.findList("IstGruppe=? AND Periodisch>?", "ParentId", args).size() > 0) {
            return true;
        }
        return false;
    }

    public static boolean canCreateOffer(Verordnung v) {
        // Only records of kind Angebot qualify, and null or any other kind returns false before
        // the permission check.
        if (v == null ||  v.VerordnungsArt != VerordnungArt.Angebot.Id) return false;
        return AppServices.protokollFilter.canDelete(BenutzerRecht.ActionEnum.Prescription);
    }
}
