package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;

import java.util.ArrayList;

/**
 * Receives the download of the wound photos whose picture data the wound wizard did not find
 * locally (WoundPhotoSyncTask). The sync stores the pictures with the local photo rows; they are
 * then read into the record's photos and the record is posted again, so the steps show them.
 */
public final class PhotoDownloadCallback implements TaskResultListener {
    public final WoundPhotoViewModel viewModel;
    public final Integer wunddatenId;
    public final LeistungsDatum woundRecord;

    public PhotoDownloadCallback(WoundPhotoViewModel viewModel, Integer wunddatenId, LeistungsDatum woundRecord) {
        this.viewModel = viewModel;
        this.wunddatenId = wunddatenId;
        this.woundRecord = woundRecord;
    }

    @Override
    public final void onError(Throwable t) {
        AppHelpers.recordThrowable(t);
    }

    @Override
    public final void onProgressUpdate(SyncResult progress) {
    }

    @Override
    public final void onSuccess(SyncResult result) {
        // The sync gives each photo's info row its picture in the photo table, whose row keeps the
        // photo's ext id: the stored rows are found through that table's ext id map.
        SparseIntArray ids = DaoHolderFoto.wundFoto.getIdMap(true);
        for (WundFoto foto : woundRecord.photos) {
            if (foto == null || foto.getExtId() == null || (foto.Picture != null && foto.Picture.length > 0))
                continue;
            WundFoto stored = DaoHolderFoto.wundFoto.findById(ids.get(foto.getExtId().intValue()));
            if (stored != null && stored.Picture != null)
                foto.Picture = stored.Picture;
        }
        viewModel.woundLiveData.postValue(woundRecord);
    }
}
