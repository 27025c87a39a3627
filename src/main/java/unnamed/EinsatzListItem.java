/*
 * A list entry that sorts by primary, then secondary, then tertiary order. Two entries of kind 5
 * that tie on all three are then sorted by hour and minute. Its text comes from looking up
 * einsatzId in kostentraegerFilter, with an empty string if nothing matches.
 */
package unnamed;

import android.text.SpannableString;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

public final class EinsatzListItem extends PrescriptionItem {
    public Integer sortKey = null;
    public Integer einsatzId = null;
    public MyDateTime startTime = null;
    public Integer klientId = null;
    public boolean signed = false;
    public SpannableString durationText = null;

    /**
     * Both constructors leave every field at its default; the int argument of the other one is
     * ignored.
     */
    public EinsatzListItem() {}

    @Override
    public final int compare(PrescriptionItem obj1, PrescriptionItem obj2) {
        // obj1's order keys must be non-null, or compareTo throws NullPointerException.
        int primaryDif = obj1.primaryOrder.compareTo(obj2.primaryOrder);
        if (primaryDif != 0) {
            return primaryDif;
        }
        int secondaryDif = obj1.secondaryOrder.compareTo(obj2.secondaryOrder);
        if (secondaryDif != 0) {
            return secondaryDif;
        }
        int dif = obj1.tertiaryOrder.compareTo(obj2.tertiaryOrder);
        // entries of kind 5 with equal order are sorted by time of day, those without a time first
        if (dif == 0 && obj1.kind == 5 && obj2.kind == 5) {
            MyDateTime myDateTime = obj1.dateTime;
            if (myDateTime == null && obj2.dateTime != null) {
                return -1;
            }
            if (myDateTime != null && obj2.dateTime == null) {
                return 1;
            }
            // Reached only when both times are null, which counts as equal.
            if (myDateTime == null) {
                return 0;
            }
            int i = myDateTime.Hour;
            MyDateTime myDateTime2 = obj2.dateTime;
            // For 9:45 against 10:05 the result is -1, so the first sorts earlier. For 9:45
            // against 9:05 the hours tie and the minute difference, 40, is returned.
            int hourDiff = i - myDateTime2.Hour;
            if (hourDiff != 0) {
                return hourDiff;
            }
            dif = myDateTime.Minute - myDateTime2.Minute;
        }
        return dif;
    }

    @Override
    public final String toString() {
        // The lookup result is used as an Einsatz. No match gives an empty string rather than
        // null.
        Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(this.einsatzId);
        if (einsatz != null) {
            return einsatz.toString();
        }
        return "";
    }

    public EinsatzListItem(int i) {}
}
