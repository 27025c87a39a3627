/*
 * Reports the outcome of a send task as a short toast on the given activity. Success shows a
 * success message, an error shows a failure message, and progress updates are ignored.
 */
package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil5.R;

public final class SendMailCallback implements TaskResultListener {
        public final BaseActivity activity;

        public SendMailCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgressUpdate(SyncResult result) {
        }

        @Override
        public final void onSuccess(SyncResult result) {
            activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.toast_send_success));
        }

        @Override
        public final void onError(Throwable e) {
            activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.toast_send_failed));
        }
    }
