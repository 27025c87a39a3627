/*
 * Sync observer for a document list fragment that hides the download button inside the given view
 * once a sync task succeeds, then defers to the base observer.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

public final class DownloadButtonHider extends SyncResultObserver {
    /**
     * Root view searched for the button on each success, so the lookup runs on every call.
     */
    public final View view;

    public DownloadButtonHider(DokumentListFragment dokumentListFragment, View view) {
        // The fragment and both flags go to the base observer unchanged.
        super(dokumentListFragment, false, true);
        this.view = view;
    }

    @Override
    public final void onSuccess(SyncResult syncTask) {
        // Any non-null task hides the download button. super.onSuccess runs
        // afterwards in every case.
        if (syncTask != null) {
            ((MyImageButton) this.view.findViewById(R.id.btn_download_file)).setVisibility(View.GONE);
        }
        super.onSuccess(syncTask);
    }
}
