/*
 * Holds one display row: icon, background color, caption, four styled text lines and a date, name
 * and note. It also serves as its own Comparator. compare orders rows by primaryOrder, then
 * secondaryOrder, and for two rows of kind 5 then by time of day. tertiaryOrder, rank and group
 * play no part in the ordering.
 */
package unnamed;

import android.text.SpannableString;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil5.R;

import java.util.Comparator;

public class PrescriptionItem extends ObjectDB implements Comparator<PrescriptionItem> {

    public Integer primaryOrder = 1;
    public Integer secondaryOrder = 1;
    public Integer tertiaryOrder = 1;
    public int kind = 6;
    public int defaultIconId = R.id.icon_empty;
    /**
     * iconId takes defaultIconId's value once, when the object is created.
     */
    public int iconId = defaultIconId;
    public int backgroundColor = R.color.full_transparent;
    public String caption = "";
    public SpannableString titleText = null;
    public SpannableString subtitleText = null;
    public SpannableString detailText = null;
    public SpannableString infoText = null;
    public int rank = 0;
    public int group = 0;

    public Integer referenceId = null;
    public MyDateTime dateTime = new MyDateTime();
    public String name = "";
    public String note = "";
    public boolean visible = true;
    public boolean selected = false;

    @Override
    public int compare(final PrescriptionItem item1, final PrescriptionItem item2) {
        int result = item1.primaryOrder.compareTo(item2.primaryOrder);
        if (result != 0) {
            return result;
        }

        result = item1.secondaryOrder.compareTo(item2.secondaryOrder);
        // Items of kind 5 with the same order are sorted by their time of day
        if ((result == 0) && (item1.kind == 5) && (item2.kind == 5)) {
            // A kind-5 row without a date sorts before one that has a date, and two dateless rows
            // count as equal.
            if ((item1.dateTime == null) && (item2.dateTime != null)) {
                return -1;
            }

            if ((item1.dateTime != null) && (item2.dateTime == null)) {
                return 1;
            }

            if (item1.dateTime == null) {
                return 0;
            }

            // A row at 09:30 against one at 10:15 gives -1 from the hours; rows at 10:15 and 10:40
            // tie on the hour and give -25 from the minutes.
            result = item1.dateTime.Hour - item2.dateTime.Hour;
            if (result != 0) {
                return result;
            }

            result = item1.dateTime.Minute - item2.dateTime.Minute;
        }

        return result;
    }
}
