package unnamed;

import de.peltevia.vivendimobil5.R;

/**
 * Summary periods, each with a day count; TAG counts 0 days, and MONAT uses a fixed 31 regardless
 * of month length.
 */
public enum SummaryPeriod {
    TAG ( 0, R.drawable.vc_numeric_1_box_outline),
    ARBEITSWOCHE ( 5, R.drawable.vc_numeric_5_box_outline),
    WOCHE ( 7, R.drawable.vc_numeric_7_box_outline),
    MONAT ( 31, R.drawable.vc_numeric_9_plus_box_outline);


    public final int days;

    SummaryPeriod(final int days, final int n) {
        this.days = days;
    }
}
