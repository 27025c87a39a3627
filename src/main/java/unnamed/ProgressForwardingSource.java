/*
 * Counts bytes as a response body is read and drives a progress dialog on the helper's activity.
 * While the helper is not dismissed and the length is large, each read posts a UI-thread task.
 * Each partial read also posts a progress update with the running total and content length, and
 * end of stream dismisses the dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressForwardingSource extends ForwardingSource {
    public final ProgressResponseBody owner;
    public long totalRead = 0;

    public ProgressForwardingSource(ProgressResponseBody progressResponseBody, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.owner = progressResponseBody;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        // A read of -1 marks end of stream and adds nothing, so the running total never decreases.
        long total = this.totalRead + (read != -1 ? read : 0);
        this.totalRead = total;
        ProgressResponseBody progressResponseBody = this.owner;
        DialogCancelable dialogCancelable = progressResponseBody.owner;
        long contentLength = progressResponseBody.delegate.contentLength();
        boolean finished = read == -1;
        ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) dialogCancelable;
        Activity activity = progressDialogHelper.activity;
        // Large downloads (over roughly 1 MB) get a progress dialog
        if (!progressDialogHelper.dismissed && contentLength / 1000000 > 1) {
            activity.runOnUiThread(new DeferredCallRunnable2(progressDialogHelper, 20));
        }
        if (!finished) {
            activity.runOnUiThread(new EncoderProgressRunnable(1, total, contentLength, progressDialogHelper));
            return read;
        }
        AppCompatDialog dialog = progressDialogHelper.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return read;
    }
}
