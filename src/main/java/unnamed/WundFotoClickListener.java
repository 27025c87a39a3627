/*
 * Handles clicks on a wound photo in a stepper list, with one of two behaviours fixed per
 * instance. Variant 0 asks the view holder's adapter to remove the photo; any other variant opens
 * the photo in WundFotoShow. Opening first checks that the photo belongs to the current wound
 * record and loads its picture if missing. It then replaces the stored draft row with a copy under
 * id -9999, sets the view model's current photo, and starts the activity with request code 2101.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

public final class WundFotoClickListener implements View.OnClickListener {
    public final int variant;
    public final StepperPhotoViewHolder viewHolder;
    public final WundFoto foto;

    public WundFotoClickListener(StepperPhotoViewHolder viewHolder, WundFoto foto, int variant) {
        this.variant = variant;
        this.viewHolder = viewHolder;
        this.foto = foto;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.viewHolder.adapter.removeFoto(this.foto);
                return;
            default:
                WundFoto wundFoto = this.foto;
                WundFotoStepFragment wundFotoStepFragment = this.viewHolder.adapter;
                // This fixed id marks the draft row. Deleting by it before inserting replaces any
                // draft left over from an earlier click.
                int intValue = -9999;
                Integer externalId = Integer.valueOf(intValue);
                LeistungsDatum woundRecord = wundFotoStepFragment.viewModel.woundLiveData.getValue();
                // A null wound record or a null photo ends the click without any action.
                if (woundRecord != null && wundFoto != null) {
                    // A photo that is not found in the record's photo list is ignored.
                    if (WundFotoStepFragment.indexOfFoto(woundRecord.photos, wundFoto) < 0) {
                        return;
                    }
                    // The picture is loaded before the copy is made, so the draft receives the
                    // image data.
                    if (wundFoto.Picture == null) {
                        WundFotoSyncHandler.loadPicture(wundFoto);
                    }
                    AbstractGenericDao fotoDao = DaoHolderFoto.wundFoto;
                    fotoDao.deleteById(externalId);
                    // Temporary copy of the photo under a placeholder id for the draft view
                    WundFoto draftFoto = new WundFoto();
                    draftFoto.externalId = externalId;
                    draftFoto.ext_id = wundFoto.ext_id;
                    draftFoto.ModFlag = 2;
                    draftFoto.Picture = wundFoto.Picture;
                    draftFoto.BildPruefSumme = wundFoto.BildPruefSumme;
                    fotoDao.insert(draftFoto);
                    // currentPhoto is set before the activity starts. Request code 2101 identifies
                    // the result.
                    wundFotoStepFragment.viewModel.currentPhoto = wundFoto;
                    Intent intent = new Intent(wundFotoStepFragment.requireActivity(), WundFotoShow.class);
                    intent.putExtra("IN_PARAM_DRAFT_MODE", true);
                    // The fragment's readOnly flag is passed to the viewer as an extra.
                    intent.putExtra("IN_PARAM_READONLY", wundFotoStepFragment.readOnly);
                    wundFotoStepFragment.startActivityForCode(2101, intent);
                    return;
                }
                return;
        }
    }
}
