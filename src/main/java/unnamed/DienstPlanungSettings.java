package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;

import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtDetailPep;
import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.List;

/**
 * The layout of the duty planning board, as the chosen PEP view (dienstplanAnsichtPep) sets it:
 * mode and period of the date range, the weekdays shown (flags, bit 0 Monday to bit 6 Sunday),
 * the first day of the week (-1: the range's own start), sort order, whether pseudo duties are
 * shown (showEmptyRows), the detail lines the view adds (Typ 4), how many lines a row shows and the
 * colour of locked or active days (0: the weekend colour).
 */
public final class DienstPlanungSettings {
    public int mode;
    public int period;
    public int flags;
    public int weekStartDay;
    public int sortOrder;
    public boolean showEmptyRows;
    public int rowCount;
    public int colorCode;
    public List<DienstplanAnsichtDetailPep> additionalDetails = new MyArrayList<>();

    /** A row shows the duty itself and one line per additional detail of the view. */
    public final int maxRowCount() {
        return 1 + (additionalDetails == null ? 0 : additionalDetails.size());
    }
}
