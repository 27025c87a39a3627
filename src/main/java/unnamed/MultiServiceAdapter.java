/*
 * Packs many small callback roles behind one class: camera encoder, muxer and output-storage
 * factories, an arch Function, a colour-space DoubleFunction, and the Tink parsing, serializing,
 * supplier and primitive-construction hooks for RSA SSA PKCS1 keys. Each interface method
 * delegates to a single library call or constructor. Only get, parseKey and serializeKey consult
 * kind to choose between variants. The static helpers build a message, throw at once and never
 * return normally.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.RedirectableLiveData;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.OutputStorageImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.muxer.Muxer;
import androidx.camera.video.internal.muxer.MuxerFactory;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.firebase.components.DependencyException;

import java.awt.image.RasterFormatException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;

public final class MultiServiceAdapter implements EncoderFactory, MuxerFactory, OutputStorage.Factory, Function, DoubleFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Fixed per instance. get uses 25, 26 and 27 and sends everything else to its default,
     * parseKey treats only 22 specially and serializeKey only 21, so each method makes its own
     * choice from the same value.
     */
    public final int kind;

    public MultiServiceAdapter(int i) {
        this.kind = i;
    }

    /**
     * The message is prefix, then value, then suffix: prefix "size ", value 2.5 and suffix " too
     * big" give "size 2.5 too big".
     */
    public static void throwIllegalArgument(float value, String prefix, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    /**
     * With maximum 3 and minimum 5 the message reads "Cannot coerce value to an empty range:
     * maximum 3 is less than minimum 5."
     */
    public static void throwEmptyRangeCoercion(int maximum, int minimum) {
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                + " is less than minimum " + minimum + ".");
    }

    /**
     * Arguments arrive as stream length then content length, but the message names content length
     * first: streamLength 10 and contentLength 12 give "Content-Length (12) and stream length (10)
     * disagree". The IOException is checked, yet it goes through sneakyThrow, so no throws clause
     * is needed.
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) {
        throw sneakyThrow(new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree"));
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * The index is appended to the caller's builder before the throw, so the builder passed in is
     * left modified.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Concatenation starts from an empty string so the three objects are joined as text; a
        // null among them appears as "null".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwAssertionError(Object value, String prefix) {
        throw new AssertionError(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRasterFormatException(String message) {
        throw new RasterFormatException(message);
    }

    public static void throwDependencyException(String prefix, Object first, Object second) {
        throw new DependencyException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * IllegalStateException(Throwable) takes its message from the cause's toString, or null when
     * the cause is null.
     */
    public static void throwIllegalStateFromCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Passes the input straight to RedirectableLiveData.d and returns its result; kind plays
        // no part.
        return RedirectableLiveData.d(obj);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The cast to RsaSsaPkcs1PrivateKey makes any other key type fail with ClassCastException
        // before Tink builds the JCE signer.
        return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
    }

    @Override // androidx.camera.video.internal.OutputStorage.Factory
    public final OutputStorage create(OutputOptions outputOptions) {
        return new OutputStorageImpl(outputOptions);
    }

    @Override // androidx.camera.video.internal.encoder.EncoderFactory
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig, int i) {
        // Each call constructs a fresh EncoderImpl with the given executor, config and int, just
        // as create(OutputOptions) builds a new OutputStorageImpl; nothing is cached between
        // calls.
        return new EncoderImpl(executor, encoderConfig, i);
    }

    @Override // androidx.camera.video.internal.muxer.MuxerFactory
    public final Muxer create(int i) {
        return Recorder.m(i);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        // Kinds 25, 26 and 27 pick the three named suppliers; every other kind, including 21 and
        // 22 used elsewhere, falls to e.
        switch (kind) {
            case 25:
                return RsaSsaPkcs1SignKeyManager.c();
            case 26:
                return RsaSsaPkcs1SignKeyManager.b();
            case 27:
                return RsaSsaPkcs1SignKeyManager.d();
            default:
                return RsaSsaPkcs1SignKeyManager.e();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        return Rgb.f(d);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // Kind 22 selects d and all other kinds use f. Both paths require a ProtoKeySerialization,
        // so any other Serialization subtype throws ClassCastException.
        switch (kind) {
            case 22:
                return RsaSsaPkcs1ProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return RsaSsaPkcs1ProtoSerialization.f((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        return RsaSsaPkcs1ProtoSerialization.b((ProtoParametersSerialization) serialization);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Kind 21 serializes a public key through a. Any other kind treats the key as private and
        // uses c, so kind must match the key's type or the cast fails.
        switch (kind) {
            case 21:
                return RsaSsaPkcs1ProtoSerialization.a((RsaSsaPkcs1PublicKey) key, secretKeyAccess);
            default:
                return RsaSsaPkcs1ProtoSerialization.c((RsaSsaPkcs1PrivateKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        return RsaSsaPkcs1ProtoSerialization.e((RsaSsaPkcs1Parameters) parameters);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and callers let T be inferred as RuntimeException,
        // so the original checked exception object is thrown as is. The declared RuntimeException
        // return type lets callers write "throw sneakyThrow(...)" to end the statement.
        throw (T) thrown;
    }
}
