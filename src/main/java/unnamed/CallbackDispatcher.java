/*
 * Collects static helpers that build a message and throw, plus a callback object that serves a
 * CameraX ring buffer, a Sentry scope callback and two Sentry hint interfaces, each by forwarding
 * to a static function. The int type matters only for the scope callback. Checked exceptions such
 * as IOException are thrown through sneakyThrow without being declared, so callers see methods
 * that never return normally.
 */
package unnamed;

import android.os.RemoteException;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class CallbackDispatcher implements RingBuffer.OnRemoveCallback, ScopeCallback, HintUtils.SentryHintFallback, HintUtils.SentryConsumer {
    /**
     * Read only by run: 6 selects SessionCaptureStrategy.c and every other value selects
     * TracingUtils.f.
     */
    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    public static void throwLengthTooLarge(int arg1, int arg2) {
        String str = "Length too large: " + arg1 + arg2;
        throw new IllegalArgumentException(str);
    }

    public static void throwRemote(RemoteException remoteException) {
        throw new RuntimeRemoteException(remoteException);
    }

    public static void throwIo(Object obj, String prefix) {
        String message = new StringBuilder(prefix).append(obj).toString();
        // sneakyThrow never returns, so this throw is never reached; it only lets the method end
        // in a throw statement.
        throw sneakyThrow(new IOException(message));
    }

    public static void throwFileNotFound(String path) {
        throw sneakyThrow(new FileNotFoundException(path));
    }

    public static void throwIoConcat(String prefix, Object part1, Object part2, Object part3) {
        String message = new StringBuilder(prefix).append(part1).append(part2).append(part3).toString();
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIoFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw sneakyThrow(new IOException(message));
    }

    /**
     * The caller's builder is modified, since the value is appended to it in place before the
     * message is built.
     */
    public static void throwIllegalArgument(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwMlkitBarcodeException(String message) {
        throw sneakyThrow(new zzer(message));
    }

    public static void throwAssertion(String prefix, Object part1, Object part2, Object part3) {
        String message = new StringBuilder(prefix).append(part1).append(part2).append(part3).toString();
        throw new AssertionError(message);
    }

    @Override
    public void accept(Object obj) {
        HintUtils.d(obj);
    }

    @Override
    public void onRemove(Object obj) {
        // The element is cast to ImageProxy, so a buffer holding any other type would throw
        // ClassCastException here.
        ZslControlImpl.e((ImageProxy) obj);
    }

    @Override
    public void run(IScope iScope) {
        switch (type) {
            case 6:
                SessionCaptureStrategy.c(iScope);
                break;
            default:
                TracingUtils.f(iScope);
                break;
        }
    }

    @Override
    public void accept(Object obj, Class clazz) {
        HintUtils.c(clazz, obj);
    }

    // Wirft auch geprüfte Ausnahmen, ohne sie in der Signatur zu deklarieren
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
