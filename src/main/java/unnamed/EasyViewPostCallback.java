/*
 * Listener for a task's outcome. Failures are wrapped in a new Exception and passed to
 * AppHelpers.recordThrowable, and progress updates are ignored. On success it shows a long toast
 * on the captured activity with the easyview_post_success_msg string.
 */
package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil5.R;

public final class EasyViewPostCallback implements TaskResultListener {
  public final EasyViewListActvity activity;

  public EasyViewPostCallback(EasyViewListActvity easyViewListActvity) {
    this.activity = easyViewListActvity;
  }

  @Override
  public final void onError(Throwable ex) {
    // Wrapping keeps the original Throwable as the cause of the recorded Exception.
    AppHelpers.recordThrowable(new Exception(ex));
  }

  @Override
  public final void onProgressUpdate(SyncResult syncResult) {
  }

  @Override
  public final void onSuccess(SyncResult syncResult) {
    this.activity.showToast(Toast.LENGTH_LONG, this.activity.getString(R.string.easyview_post_success_msg));
  }
}
