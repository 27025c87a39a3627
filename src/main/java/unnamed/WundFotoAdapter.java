/*
 * A RecyclerView adapter that shows the WundFoto items in its fotos list as StepperPhotoViewHolder
 * rows inflated from wund_stepper_foto_item. Binding a row attaches click listeners to its delete
 * view and image, hides the delete view when editing is not allowed, and starts loading the image
 * on the host fragment's ioExecutor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class WundFotoAdapter extends RecyclerView.Adapter {
    public final WundFotoStepFragment host;
    /**
     * Items are read by position when binding and counted by getItemCount. Nothing here fills the
     * list, so whoever changes it must also notify the adapter for the rows to update.
     */
    public final ArrayList fotos = new ArrayList();

    public WundFotoAdapter(WundFotoStepFragment wundFotoStepFragment) {
        this.host = wundFotoStepFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fotos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StepperPhotoViewHolder stepperPhotoViewHolder = (StepperPhotoViewHolder) viewHolder;
        WundFoto wundFoto = (WundFoto) this.fotos.get(i);
        View view = stepperPhotoViewHolder.deleteButton;
        WundFotoStepFragment wundFotoStepFragment = stepperPhotoViewHolder.adapter;
        ImageView imageView = stepperPhotoViewHolder.image;
        // The delete view is GONE when the module disallows editing or the fragment is read-only.
        // It is VISIBLE only when both allow it.
        view.setVisibility((!AppContext.woundPicturesModule.canEdit() || wundFotoStepFragment.readOnly) ? View.GONE : View.VISIBLE);
        // Listener kind 0 goes on the delete view and kind 1 on the image, and both are bound to
        // this row's WundFoto.
        view.setOnClickListener(new WundFotoClickListener(stepperPhotoViewHolder, wundFoto, 0));
        imageView.setOnClickListener(new WundFotoClickListener(stepperPhotoViewHolder, wundFoto, 1));
        // Clearing the bitmap before the load starts keeps a recycled row from showing the
        // previous item's picture. The tag records which WundFoto this image view now belongs to.
        imageView.setImageBitmap(null);
        imageView.setTag(wundFoto);
        Executor executor = wundFotoStepFragment.ioExecutor;
        // Without an executor no load is started, and the image stays empty.
        if (executor != null) {
            executor.execute(new CallbackRunnable2(wundFoto, imageView, 11));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, as RecyclerView expects, and the
        // host fragment is handed to the view holder.
        return new StepperPhotoViewHolder(this.host, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wund_stepper_foto_item, viewGroup, false));
    }
}
