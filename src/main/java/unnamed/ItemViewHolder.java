/*
 * Holds a RecyclerView row's title, subtitle, three layout sections and a DienstPlanungAdapter.
 * The constructor only passes the root view on, so other code fills in the public fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public DienstPlanungAdapter item;
    public TextView subtitleView;
    public TextView titleView;
    public LinearLayout startLayout;
    public LinearLayout centerLayout;
    public LinearLayout endLayout;

    public ItemViewHolder(View root) {
        super(root);
    }
}
