/*
 * Serves as a resolver for CallbackToFutureAdapter around a shared AtomicReference. When the
 * adapter builds its future, attachCompleter hands the completer and the reference to one of four
 * static helpers, chosen by kind. Both values are fixed in the constructor, so an instance always
 * routes to the same helper.
 */
package unnamed;

import androidx.camera.video.internal.encoder.BufferCopiedEncodedData;
import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference reference;

    public CompleterResolver(AtomicReference reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        AtomicReference reference = this.reference;
        // Kinds 0 to 2 each pick their own helper. Every other value, including negative ones,
        // falls through to the default.
        switch (kind) {
            case 0:
                return BufferCopiedEncodedData.b(reference, completer);
            case 1:
                return EncodedDataImpl.b(reference, completer);
            case 2:
                return EncoderImpl.r(reference, completer);
            default:
                return EncoderImpl.n(reference, completer);
        }
    }
}
