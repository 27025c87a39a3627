/*
 * Observes the outcome of an upload started from AngebotCalcFragment. On error it shows the
 * upload-failed toast. On success it looks up the uploaded file by the fragment's dateiId and
 * either opens the stored SignoAccess record through WebViewBrowser or, if none is stored yet,
 * starts a PictureSyncTask for the file's external id. Both handlers end by calling the
 * superclass.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil5.R;

public final class UploadSuccessCallback extends SyncResultObserver {
    public final AngebotCalcFragment fragment3;

    public UploadSuccessCallback(AngebotCalcFragment fragment3) {
        super(fragment3);
        this.fragment3 = fragment3;
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(fragment3.getActivity(), R.string.dateiablage_error_upload, Toast.LENGTH_LONG).show();
        super.onError(t);
    }

    @Override
    public final void onSuccess(SyncResult data) {
        ObjectDB db = MobileEntityDao.getDateiablageByRef(this.fragment3.dateiId);
        // A missing file record, or one without an external id, is reported the same way as a
        // failed upload.
        if (db == null || db.getExtId() == null) {
            Toast.makeText(this.fragment3.getActivity(), R.string.dateiablage_error_upload, Toast.LENGTH_LONG).show();
        } else {
            SignoAccess access = (SignoAccess) AppServices.signoAccessDao.findByExtId(db.getExtId());
            if (access == null) {
                SyncLogTrigger trig = SyncLogTrigger.AD_HOC_GET;
                Integer id = db.getExtId();
                PictureSyncTask task = new PictureSyncTask(trig, 9);
                // The picture sync fetches the missing record for this external id, and a new
                // observer bound to the same fragment watches it.
                task.objectId = id;
                SyncResultObserver so = new SyncResultObserver(fragment3, true, true);
                int defaultValue = BaseActivity.requestCode;
                task.resumeWith(so);
            } else {
                WebViewBrowser.startSignoTecDocument(access, this.fragment3);
            }
        }
        super.onSuccess(data);
    }
}
