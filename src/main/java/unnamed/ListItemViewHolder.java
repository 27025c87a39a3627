/*
 * Holds a list row's title, subtitle and icon views plus its position and its selected and
 * expanded flags; the constructor sets none of these, so callers fill them after creation.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
	public boolean selected;
	public boolean expanded;
	public int position;
	public TextView titleView;
	public TextView subtitleView;
	public ImageView iconView;

	public ListItemViewHolder(View itemView) {
		super(itemView);
	}
}
