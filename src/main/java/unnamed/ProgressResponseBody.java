/*
 * Wraps an OkHttp ResponseBody so that reads pass through a ProgressForwardingSource built with
 * this object. Content length and content type come unchanged from the wrapped body. The
 * constructor links the HTTP call to the owning ProgressDialogHelper.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public final ResponseBody delegate;
    public final DialogCancelable owner;

    /**
     * The owner must actually be a ProgressDialogHelper, or the casts throw ClassCastException. If
     * the owner is already canceled, the call is canceled at once; otherwise the call is stored on
     * the owner.
     */
    public ProgressResponseBody(ResponseBody delegate, DialogCancelable owner, Call call) {
        this.delegate = delegate;
        this.owner = owner;
        if (((ProgressDialogHelper)owner).canceled) {
            call.cancel();
        } else {
            ((ProgressDialogHelper)owner).call = call;
        }
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The buffered source is created on first use and then reused. Repeated source() calls
        // therefore read one stream instead of wrapping the delegate again.
        if (bufferedSource == null) {
            BufferedSource source = delegate.source();
            bufferedSource = Okio.buffer(new ProgressForwardingSource(this, source));
        }
        return bufferedSource;
    }
}
