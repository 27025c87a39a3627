/*
 * Records one time segment of a roster duty, with start, end, break minutes, a task id and a
 * rating status. getDauer yields the net duration in hours.
 */
package de.peltevia.vivendimobil.data.classes;

public class DpDienstZeit extends ObjectDB {

    private static final long serialVersionUID = -4451901349968017684L;
    /**
     * Values for Status; new segments start as not rated.
     */
    public static final int NICHT_BEWERTETT = 0;
    public static final int BEWERTETT = 1;

    public int DienstId = 0;
    /**
     * Both Beginn and Ende start as null and must be set before getDauer is called.
     */
    public MyDateTime Beginn = null;
    public MyDateTime Ende = null;
    public int Status = NICHT_BEWERTETT;
    public int AufgabenId = 0;
    public int Pause = 0;

    // Überladen
    public boolean equals(Object obj) {
        if (!(obj instanceof DpDienstZeit))
            return false;

        DpDienstZeit dpDienstZeit = (DpDienstZeit) obj;

        // Beginn and Ende go through isFieldEqual, as both may be null.
        return super.equals(dpDienstZeit)
                && isFieldEqual(DienstId, dpDienstZeit.DienstId)
                && isFieldEqual(Beginn, dpDienstZeit.Beginn)
                && isFieldEqual(Ende, dpDienstZeit.Ende)
                && isFieldEqual(Status, dpDienstZeit.Status)
                && isFieldEqual(AufgabenId, dpDienstZeit.AufgabenId)
                && isFieldEqual(Pause, dpDienstZeit.Pause);
    }

    public float getDauer() {
        // Gross minutes from the millisecond difference, with seconds dropped by the long
        // division.
        float fDauer = (Ende.getDateTime().getTime() - Beginn.getDateTime().getTime()) / 1000L / 60F;
        // Only a positive Pause is subtracted, in minutes: 08:00 to 12:00 with Pause 30 gives 240
        // - 30 = 210 minutes, which is 3.5 hours.
        if (Pause > 0) {
            fDauer -= (Pause);
        }
        return fDauer / 60F;
    }

}
