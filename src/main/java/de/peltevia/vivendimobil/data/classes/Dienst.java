/*
 * Represents a scheduled duty for an employee, task, tour and vehicle over the time range
 * inherited from Zeitraum, with an execution status and an origin. The same object can also act as
 * a Comparator: the sort mode chosen at construction decides how compare orders two duties, either
 * by start time or by a tour short code or description looked up through
 * AppServices.tourListFilter. compareTo always sorts by start time, whatever the sort mode.
 * getImageRes and getStatus turn the numeric Status into an icon resource and a localized label.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.res.Resources;

import de.peltevia.vivendimobil5.R;

import java.util.Comparator;

import unnamed.AppServices;

public class Dienst extends Zeitraum implements Cloneable, Comparator<Dienst> {
    /**
     * Two groups of constants share the numbers 0 to 4; getImageRes and getStatus compare Status
     * against the GEPLANT to NICHT_DURCHGEFUEHRT group.
     */
    public static final int UNBEKANNT = 0;
    public static final int GEPLANT = 0;

    public static final int TOUR = 1;
    public static final int ANFAHRT = 1;

    public static final int DIENSTPLAN = 2;
    public static final int BEGONNEN = 2;

    public static final int DIENSTPLAN_EXTERN = 3;
    public static final int DURCHGEFUEHRT = 3;

    public static final int VIVENDI_MOBIL = 4;
    public static final int NICHT_DURCHGEFUEHRT = 4;

    public static final int VIVENDI_MOBIL_KORREKTUR = 5;

    /**
     * Sort modes for compare; any value other than SORT_AZ, SORT_DIENST or SORT_KUERZEL, SORT_TEXT
     * included, sorts by task description.
     */
    public static final int SORT_AZ = 1;
    public static final int SORT_DIENST = 2;
    public static final int SORT_TEXT = 3;
    public static final int SORT_KUERZEL = 4;

    private static final long serialVersionUID = -3094046560633062536L;

    public int iMitarbeiter = 0;
    public int iAufgabe = 0;
    public int iTour = 0;
    public int iFahrzeug = 0;
    public int Ursprung = 0;
    /**
     * The initial status is taken from EinsatzStatus.GEPLANT.
     */
    public int Status = EinsatzStatus.GEPLANT.Id;

    /**
     * Only affects compare; the default constructor keeps SORT_AZ.
     */
    private int iSortType = SORT_AZ;

    public Dienst() {
    }

    public Dienst(int sortType) {
        super();
        iSortType = sortType;
    }

    /**
     * Copies the duty's own fields after super.clone; if super.clone throws
     * CloneNotSupportedException, null is returned.
     */
    public Dienst clone() {
        Dienst objClone = null;

        try {
            objClone = (Dienst) super.clone();
            objClone.AbDatum = this.AbDatum;
            objClone.BisDatum = this.BisDatum;
            objClone.iMitarbeiter = this.iMitarbeiter;
            objClone.iAufgabe = this.iAufgabe;
            objClone.iTour = this.iTour;
            objClone.iFahrzeug = this.iFahrzeug;
            objClone.ModFlag = this.ModFlag;
            objClone.Status = this.Status;
            objClone.Ursprung = this.Ursprung;

            return objClone;
        } catch (CloneNotSupportedException e) {
            return objClone;
        }
    }

    /**
     * Example: dienst1 starts at 08:00 and dienst2 at 10:00; SORT_AZ returns -1, putting dienst1
     * first, and SORT_DIENST returns 1, putting dienst2 first.
     */
    public int compare(Dienst dienst1, Dienst dienst2) {
        int iReturn = 0;

        if (iSortType == SORT_AZ) {
            if (dienst2.AbDatum.afterTime(dienst1.AbDatum)) {
                iReturn = -1;
            } else if (dienst2.AbDatum.beforeTime(dienst1.AbDatum)) {
                iReturn = 1;
            } else {
                iReturn = 0;
            }
        } else if (iSortType == SORT_DIENST) {
            if (dienst2.AbDatum.afterTime(dienst1.AbDatum)) {
                iReturn = 1;
            } else if (dienst2.AbDatum.beforeTime(dienst1.AbDatum)) {
                iReturn = -1;
            } else {
                iReturn = 0;
            }
        } else if (iSortType == SORT_KUERZEL) {
            String sKuerzel1 = "";
            String sKuerzel2 = "";
            // Each call looks the tour up by iAufgabe, and a missing tour is treated as an empty
            // short code, which sorts before any non-empty one.
            Tour tour1 = (Tour) AppServices.tourListFilter.dao.findById(dienst1.iAufgabe);
            if (tour1 != null) {
                sKuerzel1 = tour1.Kuerzel;
            }
            Tour tour2 = (Tour) AppServices.tourListFilter.dao.findById(dienst2.iAufgabe);
            if (tour2 != null) {
                sKuerzel2 = tour2.Kuerzel;
            }
            iReturn = sKuerzel1.compareToIgnoreCase(sKuerzel2);
            // With equal short codes, the later start sorts first.
            if (iReturn == 0) {
                if (dienst2.AbDatum.afterTime(dienst1.AbDatum)) {
                    iReturn = 1;
                } else if (dienst2.AbDatum.beforeTime(dienst1.AbDatum)) {
                    iReturn = -1;
                }
            }
        } else {
            // Compares the descriptions case-insensitively; equal descriptions give 0 with no
            // further tie-break.
            String sAufgabe1 = AppServices.tourListFilter.describeRecord(dienst1.iAufgabe);
            String sAufgabe2 = AppServices.tourListFilter.describeRecord(dienst2.iAufgabe);

            iReturn = sAufgabe1.compareToIgnoreCase(sAufgabe2);
        }

        return iReturn;
    }

    /**
     * Ascending by AbDatum, the same order as SORT_AZ; the argument must be a Dienst, or the cast
     * throws.
     */
    public int compareTo(ObjectDB db) {
        Dienst dienst = (Dienst) db;

        if (dienst.AbDatum.afterTime(AbDatum)) {
            return -1;
        } else if (dienst.AbDatum.beforeTime(AbDatum)) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Dienst)) {
            return false;
        }

        Dienst dienst = (Dienst) obj;

        // Ursprung and ModFlag are not part of equality.
        return super.equals(dienst)
                && iMitarbeiter == dienst.iMitarbeiter
                && iTour == dienst.iTour
                && iAufgabe == dienst.iAufgabe
                && iFahrzeug == dienst.iFahrzeug
                && Status == dienst.Status;
    }

    /**
     * ANFAHRT and BEGONNEN share the started icon, DURCHGEFUEHRT gets the checked icon, and every
     * other status value gets the empty icon.
     */
    public int getImageRes() {
        if (Status == ANFAHRT) {
            return R.id.icon_begonnen;
        } else if (Status == BEGONNEN) {
            return R.id.icon_begonnen;
        } else if (Status == DURCHGEFUEHRT) {
            return R.id.icon_checked;
        } else if (Status == GEPLANT) {
            return R.id.icon_empty;
        } else if (Status == UNBEKANNT) {
            return R.id.icon_empty;
        } else {
            return R.id.icon_empty;
        }
    }

    /**
     * Returns an empty string for status values without a label, for example NICHT_DURCHGEFUEHRT
     * (4) or VIVENDI_MOBIL_KORREKTUR (5).
     */
    public String getStatus(Resources resources) {
        if (Status == ANFAHRT) {
            return resources.getString(R.string.einsatz_status_anfahrt);
        } else if (Status == BEGONNEN) {
            return resources.getString(R.string.einsatz_status_begonnen);
        } else if (Status == DURCHGEFUEHRT) {
            return resources.getString(R.string.einsatz_status_durchgefuehrt);
        } else if (Status == GEPLANT) {
            return resources.getString(R.string.einsatz_status_geplant);
        } else if (Status == UNBEKANNT) {
            return resources.getString(R.string.einsatz_status_unbekannt);
        } else {
            return "";
        }
    }
}
