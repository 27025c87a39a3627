/*
 * Computes grid column spans for StammdatenFragment so that selected items fill a whole row in the
 * dashboard's type-1 view.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class WeekSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StammdatenFragment fragment;

    public WeekSpanSizeLookup(StammdatenFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Full-row spans apply only when the fragment is two-pane or in portrait and the dashboard
        // shows type 1; otherwise every item spans one column.
        if ((fragment.isTwoPane() || !fragment.isLandscape()) && fragment.getDashboard().currentFragmentType == 1) {
            if (position != 0) {
                if (fragment.getDashboard().personInfoFields.size() <= 0) {
                    return 1;
                }
                // Apart from position 0, which always spans the full row here, only position
                // itemCount - spanCount + 1 does, and only when person info fields exist. For
                // example, itemCount 10 and spanCount 3 make position 8 full width.
                if (position != fragment.itemCount - fragment.spanCount + 1) {
                    return 1;
                }
            }
            return fragment.spanCount;
        }
        return 1;
    }
}
