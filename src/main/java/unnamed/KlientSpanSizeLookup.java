/*
 * Gives every grid item a span of 2 while vitalwerte's chart adapter is expanded, and 1 otherwise.
 * The position is ignored, so all items always share one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;

public final class KlientSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final KlientVitalwerte vitalwerte;

    public KlientSpanSizeLookup(KlientVitalwerte klientVitalwerte) {
        super();
        vitalwerte = klientVitalwerte;
    }

    @Override
    public final int getSpanSize(int position) {
        return vitalwerte.chartAdapter.expanded ? 2 : 1;
    }
}
