/*
 * Maps session status ids to a fixed set of status kinds and to display text. Three ids are
 * recognised directly: ANFAHRT -10, BEGONNEN -11 and ABGERECHNET 99. Every other id is looked up
 * in the GlobalInit status table through DaoHolderMain, and that record's SITZUNGSSTATUS_TYP
 * detail number picks the constant. The is* methods answer kind questions for an id, the get*
 * methods search the table for the externalId of a kind, and getEinsatzStatus folds a Sitzung's
 * status into an EinsatzStatus.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;

public enum SitzungStatus {

    GEPLANT(0, R.string.einsatz_status_geplant),
    DURCHGEFUEHRT(1, R.string.einsatz_status_durchgefuehrt),
    NICHT_ERSCH_ABSAGE(2, R.string.sitzung_status_abgesagt_mit_absage),
    NICHT_ERSCH_OHNE_ABSAGE(3, R.string.sitzung_status_abgesagt_ohne_absage),
    NICHT_ERSCH_KURZ_ABSAGE(4, R.string.sitzung_status_abgesagt_kurz_absage),
    ABSAGE_DURCH_BERATER(5, R.string.sitzung_status_abgesagt),
    ABGERECHNET(99, R.string.einsatz_status_abgerechnet),
    ANFAHRT(-10, R.string.einsatz_status_anfahrt),
    BEGONNEN(-11, R.string.einsatz_status_begonnen),
    VERSCHIEDENE(254, R.string.various);

    public int Id;
    int StringId;

    SitzungStatus(int id, int pStringId) {
        this.Id = id;
        this.StringId = pStringId;
    }

    /**
     * Matches the record's SITZUNGSSTATUS_TYP detail number against each constant's Id; a null
     * record and a number with no constant, say 7, both give GEPLANT.
     */
    private static SitzungStatus getByGI(GlobalInit sitzungStatusGI) {
        if (sitzungStatusGI != null) {
            int typeNum = sitzungStatusGI.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.SITZUNGSSTATUS_TYP);
            for (SitzungStatus status : SitzungStatus.values()) {
                if (status.Id == typeNum) {
                    return status;
                }
            }
        }
        return SitzungStatus.GEPLANT;
    }

    /**
     * The three fixed ids return before any table lookup; all other ids depend on the record that
     * findById returns.
     */
    private static SitzungStatus getById(int id) {
        if (id == SitzungStatus.ANFAHRT.Id) {
            return SitzungStatus.ANFAHRT;
        }
        if (id == SitzungStatus.BEGONNEN.Id) {
            return SitzungStatus.BEGONNEN;
        }
        if (id == SitzungStatus.ABGERECHNET.Id) {
            return SitzungStatus.ABGERECHNET;
        }

        GlobalInit sitzungStatusGI = DaoHolderMain.globalInitSitzungStatusDao.findById(id);
        return SitzungStatus.getByGI(sitzungStatusGI);
    }

    public static boolean isGeplant(int id) {
        return getById(id) == SitzungStatus.GEPLANT;
    }

    /**
     * Returns the externalId of the first table record whose type resolves to GEPLANT; because
     * getByGI also maps unknown type numbers to GEPLANT, such a record qualifies as well. With no
     * match, or an empty table, it returns 0.
     */
    public static int getGeplant() {
        ArrayList<GlobalInit> gis = DaoHolderMain.globalInitSitzungStatusDao.findAll();
        for (GlobalInit gi : gis) {
            if (getByGI(gi) == GEPLANT) {
                return gi.externalId;
            }
        }
        return GEPLANT.Id;
    }

    public static boolean isDurchgefuehrt(int id) {
        return getById(id) == DURCHGEFUEHRT;
    }

    /**
     * Same search as getGeplant, but for DURCHGEFUEHRT, falling back to its Id 1 when no record
     * matches.
     */
    public static int getDurchgefuehrt() {
        ArrayList<GlobalInit> gis = DaoHolderMain.globalInitSitzungStatusDao.findAll();
        for (GlobalInit gi : gis) {
            if (getByGI(gi) == DURCHGEFUEHRT) {
                return gi.externalId;
            }
        }
        return DURCHGEFUEHRT.Id;
    }

    /**
     * Accepts the four cancellation kinds, whose Ids run contiguously from 2 to 5; a record with
     * type number 4 counts, one with type number 1 does not.
     */
    public static boolean isAbgesagt(int id) {
        int statusId = getById(id).Id;
        return statusId >= NICHT_ERSCH_ABSAGE.Id && statusId <= ABSAGE_DURCH_BERATER.Id;
    }

    /**
     * Returns the externalId of the first record of any cancellation kind, or
     * ABSAGE_DURCH_BERATER's Id 5 when there is none.
     */
    public static int getAbgesagt() {
        ArrayList<GlobalInit> gis = DaoHolderMain.globalInitSitzungStatusDao.findAll();
        for (GlobalInit gi : gis) {
            int id = getByGI(gi).Id;
            if (id >= NICHT_ERSCH_ABSAGE.Id
                    && id <= ABSAGE_DURCH_BERATER.Id) {
                return gi.externalId;
            }
        }
        return ABSAGE_DURCH_BERATER.Id;
    }

    /**
     * Unlike isGeplant, this check and the two like it below compare the raw id only and never
     * read the table.
     */
    public static boolean isBegonnen(int id) {
        return id == SitzungStatus.BEGONNEN.Id;
    }

    public static int getBegonnen() {
        return SitzungStatus.BEGONNEN.Id;
    }

    public static boolean isAnfahrt(int id) {
        return id == SitzungStatus.ANFAHRT.Id;
    }

    public static int getAnfahrt() {
        return SitzungStatus.ANFAHRT.Id;
    }

    public static boolean isAbgerechnet(int id) {
        return id == SitzungStatus.ABGERECHNET.Id;
    }

    /**
     * Fixed ids, including VERSCHIEDENE (254), are labelled locally; all others go to
     * AppServices.sitzungStatusRepository.
     */
    public static String toString(int id) {
        if (id == SitzungStatus.ANFAHRT.Id) {
            return SitzungStatus.ANFAHRT.toString();
        }
        if (id == SitzungStatus.BEGONNEN.Id) {
            return SitzungStatus.BEGONNEN.toString();
        }
        if (id == SitzungStatus.ABGERECHNET.Id) {
            return SitzungStatus.ABGERECHNET.toString();
        }
        if (id == SitzungStatus.VERSCHIEDENE.Id) {
            return SitzungStatus.VERSCHIEDENE.toString();
        }
        return AppServices.sitzungStatusRepository.describeRecord(id);
    }

    @Override
    public String toString() {
        // A StringId of zero or less yields an empty label; otherwise the text comes from the app
        // context's resources.
        if (StringId > 0) {
            return Global.appContext.getString(StringId);
        }
        return "";
    }

    public static boolean isVerschiedene(int id) {
        return id == VERSCHIEDENE.Id;
    }

    /**
     * Planned statuses are always billable. For any other id the table record decides: it is
     * billable only when its InitCont2 is "1", and an id without a record is not billable.
     */
    public static boolean isStatusAbrechenbar(int statusId) {
        if (isGeplant(statusId)) {
            return true;
        }
        GlobalInit sitzungStatusGI = DaoHolderMain.globalInitSitzungStatusDao.findById(statusId);
        if (sitzungStatusGI != null) {
            return sitzungStatusGI.InitCont2.equals("1");
        }
        return false;
    }

    /**
     * The checks run in a fixed order and the first match wins; a null Sitzung, or a status that
     * matches none of the checks, maps to EinsatzStatus.GEPLANT.
     */
    public static EinsatzStatus getEinsatzStatus(Sitzung sitzung) {
        if (sitzung == null) {
            return EinsatzStatus.GEPLANT;
        }
        if (isDurchgefuehrt(sitzung.Status)) {
            return EinsatzStatus.DURCHGEFUEHRT;
        }
        if (isAbgerechnet(sitzung.Status)) {
            return EinsatzStatus.ABGERECHNET;
        }
        if (isAbgesagt(sitzung.Status)) {
            return EinsatzStatus.ABGESAGT;
        }
        if (isAnfahrt(sitzung.Status)) {
            return EinsatzStatus.ANFAHRT;
        }

        if (isBegonnen(sitzung.Status)) {
            return EinsatzStatus.BEGONNEN;
        }

        return EinsatzStatus.GEPLANT;
    }
}
