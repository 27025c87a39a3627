/*
 * Represents one planned duty of an employee in the roster: the start and end time, the duty id,
 * planned and actual figures, a confirmation flag and optional time segments. As a Comparator it
 * sorts by start time, newest first, or by time with a tour short code tie-break, or by tour
 * description; tours are looked up by DienstId through AppServices.tourListFilter. getDauer
 * converts the time range into hours.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.Comparator;
import java.util.List;

import unnamed.AppServices;
import unnamed.TourRepository;

public class DpDienst extends ObjectDB implements Comparator<DpDienst> {

    public static final int SORT_DIENST = 0;
    public static final int SORT_KUERZEL = 1;

    /**
     * Default SORT_DIENST (0); only the sortType constructor changes it.
     */
    private int iSortType = SORT_DIENST;

    public int MitarbeiterId = 0;
    public MyDateTime AbDatum = new MyDateTime();
    public MyDateTime BisDatum = new MyDateTime();
    public int DienstId = 0;
    public int Nummer = 0;
    public int Soll = 0;
    public int Ist = 0;
    public boolean Bestaetigt = false;
    /**
     * Not initialised here, so it is null until assigned.
     */
    public List<DpDienstZeit> Zeiten;
    public boolean UebergeordnetErfasst = false;

    /**
     * Cache of the tour short code used by SORT_KUERZEL; not part of equality.
     */
    private String Sort = null;

    public DpDienst() {

    }

    public DpDienst(int sortType) {
        super();
        iSortType = sortType;
    }

    /**
     * Sort values other than SORT_DIENST and SORT_KUERZEL order by the tour's toString text, with
     * an empty string when no tour is found.
     */
    public int compare(DpDienst dpDienst1, DpDienst dpDienst2) {
        int iReturn = 0;

        // Later starts sort first: for 08:00 against 10:00 this returns 1, putting the 10:00 duty
        // first.
        if (iSortType == SORT_DIENST) {
            if (dpDienst2.AbDatum.afterTime(dpDienst1.AbDatum)) {
                iReturn = 1;
            } else if (dpDienst2.AbDatum.beforeTime(dpDienst1.AbDatum)) {
                iReturn = -1;
            } else {
                iReturn = 0;
            }
        } else if (iSortType == SORT_KUERZEL) {
            try {

                // Kürzel der Dienste zwischenspeichern
                if (dpDienst1.Sort == null) {
                    Tour tour = AppServices.tourListFilter.findTourByDienstRef(dpDienst1.DienstId);
                    dpDienst1.Sort = (tour != null) ? tour.Kuerzel : "";
                }
                if (dpDienst2.Sort == null) {
                    Tour tour = AppServices.tourListFilter.findTourByDienstRef(dpDienst2.DienstId);
                    dpDienst2.Sort = (tour != null) ? tour.Kuerzel : "";
                }

                // Start time takes precedence here; the short code only decides between duties
                // with the same AbDatum, and the later start again comes first.
                if (dpDienst2.AbDatum.after(dpDienst1.AbDatum))

                    iReturn = 1;
                else if (dpDienst2.AbDatum.before(dpDienst1.AbDatum))
                    iReturn = -1;
                else
                    iReturn = dpDienst1.Sort.compareToIgnoreCase(dpDienst2.Sort);

            } catch (Exception e) {
                // nurn keine Änderung in der Reihefolge
            }
        } else {
            {
                TourRepository tourListProvider = AppServices.tourListFilter;
                Tour tourDienst1 = tourListProvider.findTourByDienstRef(dpDienst1.DienstId);
                Tour tourDienst2 = tourListProvider.findTourByDienstRef(dpDienst2.DienstId);

                String sAufgabe1 = (tourDienst1 != null) ? tourDienst1.toString() : "";
                String sAufgabe2 = (tourDienst2 != null) ? tourDienst2.toString() : "";

                iReturn = sAufgabe1.compareToIgnoreCase(sAufgabe2);
            }
        }

        return iReturn;
    }

    // Funktionen
    public int compareTo(ObjectDB db) {
        Dienst value = (Dienst) db;

        if (value.AbDatum.afterTime(AbDatum)) {
            return -1;
        } else if (value.AbDatum.beforeTime(AbDatum)) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DpDienst))
            return false;

        DpDienst dpDienst = (DpDienst) obj;

        // Zeiten, UebergeordnetErfasst and the Sort cache are left out of equality.
        return super.equals(dpDienst)
                && MitarbeiterId == dpDienst.MitarbeiterId
                && AbDatum.equals(dpDienst.AbDatum)
                && BisDatum.equals(dpDienst.BisDatum)
                && DienstId == dpDienst.DienstId
                && Soll == dpDienst.Soll
                && Ist == dpDienst.Ist
                && Bestaetigt == dpDienst.Bestaetigt
                && Nummer == dpDienst.Nummer;
    }

    /**
     * Milliseconds are divided by 1000L as a long, which drops sub-second parts, then turned into
     * hours: 08:00 to 16:30 gives 30600000 ms, 510 minutes, 8.5. The result is negative if
     * BisDatum lies before AbDatum.
     */
    public float getDauer() {
        return ((BisDatum.getDateTime().getTime() - AbDatum.getDateTime().getTime()) / 1000L / 60F) / 60F;
    }

    /**
     * Any Soll value other than 1 counts as fixed, 0 included.
     */
    public boolean istFestgelegt() {
        return (Soll != 1);
    }

}
