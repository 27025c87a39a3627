/*
 * Holds the views of one photo item row in a list owned by WundFotoStepFragment. It looks up the
 * image and the delete button once, when the holder is created, and keeps a reference to that
 * fragment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil5.R;

public final class StepperPhotoViewHolder extends RecyclerView.ViewHolder {
    public final WundFotoStepFragment adapter;
    public final ImageButton deleteButton;
    public final ImageView image;

    public StepperPhotoViewHolder(WundFotoStepFragment wundFotoStepFragment, View view) {
        super(view);
        this.adapter = wundFotoStepFragment;
        // The lookups run once per holder; if the inflated layout lacks these IDs, the fields stay
        // null.
        this.image = (ImageView) view.findViewById(R.id.wund_stepper_foto_item_image);
        this.deleteButton = (ImageButton) view.findViewById(R.id.wund_stepper_foto_item_delete);
    }
}
