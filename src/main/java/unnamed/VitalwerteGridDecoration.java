/*
 * Sets spacing for vital sign items in a RecyclerView. In a grid layout, half the spacing on each
 * side separates the two columns, and every item except possibly the last gets the full spacing
 * below it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;

public final class VitalwerteGridDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public VitalwerteGridDecoration(KlientVitalwerte vitalwerte, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        boolean isGrid = recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager;
        if (isGrid) {
            // Even positions are taken as the left column and odd ones as the right, which assumes
            // two columns. With spacing 16, each side gets 8, so adjacent items end up 16 apart.
            if (childAdapterPosition % 2 == 0) {
                rect.right = spacing / 2;
            } else {
                rect.left = spacing / 2;
            }
        }
        int defaultIndex = KlientVitalwerte.DEFAULT_INDEX;

        boolean lastElement = childAdapterPosition == state.getItemCount() - 1;
        if (lastElement) {
            // das letzte Element bekommt nur im Raster mit gerader Anzahl einen unteren Abstand
            if( !(isGrid && state.getItemCount() % 2 == 0 && childAdapterPosition != state.getItemCount() - 2)) {
                return;
            }
        }

        rect.bottom = this.spacing;
    }
}
