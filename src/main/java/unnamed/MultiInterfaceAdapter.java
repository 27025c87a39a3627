/*
 * One class implements a dozen media, Material, data-transport, Tink and Firebase functional
 * interfaces, so one instance can be handed to any of them. The few methods that work cast their
 * argument to a concrete type. accept shuts down an ExecutorService, apply(Object) serializes a
 * messaging event to bytes, constructPrimitive builds a legacy full MAC, and serializeKey returns
 * a legacy key's stored serialization. The final variant field is the only state and is read only
 * by parseKey and serializeKey to pick a branch. The static helpers build a message by appending a
 * prefix and parts in a fixed order and then throw it. Checked exceptions are rethrown unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.google.android.datatransport.Transformer;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

/**
 * Which interface method a library calls determines the behaviour; the instance itself carries no
 * per-call state beyond variant.
 */
public final class MultiInterfaceAdapter implements Consumer, LoudnessCodecController.LoudnessParameterUpdateListener,
        PrimitiveConstructor.PrimitiveConstructionFunction, ShapeAppearanceModel.CornerSizeUnaryOperator,
        ProgressiveMediaExtractor.Factory, Transformer, ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction, Id3Decoder.FramePredicate, TinkBugException.ThrowingSupplier {
    // Selects which key parsing / serialization variant this instance performs
    public final int variant;

    /**
     * The variant cannot change after construction, so one instance always takes the same branch
     * in parseKey and serializeKey.
     */
    public MultiInterfaceAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Produces, for index 2 and state "x", the message "No extra state for x at index 2"; the
     * state is rendered through its toString.
     */
    public static void throwNoExtraState(int index, Object state) {
        String message = ("No extra state for " + state + " at index " + index).toString();
        throw new IllegalStateException(message);
    }

    /**
     * The parts are appended as prefix, first, second, third, and the int is cast to a char and
     * appended last. For example, prefix "a", parts 1, 2, 3 and charCode 41 give "a123)".
     */
    public static void throwIllegalArgumentWithChar(int charCode, String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append((char) charCode).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The value is placed between the two ints, not after them. Prefix "p", before 1, value "x"
     * and after 2 give "p1x2".
     */
    public static void throwIllegalArgumentAroundValue(Object value, int before, int after, String prefix) {
        String message = new StringBuilder(prefix).append(before).append(value).append(after).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends the number before the value, so prefix "n=", number 5 and value "x" give "n=5x".
     */
    public static void throwIllegalStateNumbered(Object value, int number, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(number).append(value).toString().toString());
    }

    /**
     * The message order is prefix then first to fourth, which differs from the parameter order
     * where prefix is second.
     */
    public static void throwIllegalStateOfFour(Object first, String prefix, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * ProtocolException is checked, yet the method declares no throws clause. Catching it and
     * passing it through sneakyThrow lets callers receive the original ProtocolException rather
     * than a wrapper.
     */
    public static void throwProtocolException(String message) {
        try {
            throw new ProtocolException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The message is simply prefix, first, second, with no separators added; callers must include
     * spacing in the prefix.
     */
    public static void throwIllegalArgumentOfTwo(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateOfThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Keeps the cause attached so its stack trace appears under the IllegalStateException.
     */
    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * The caller's StringBuilder is mutated before the throw, so it still holds the appended value
     * if the caller catches the exception and reuses it.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * As with the state variant, both parts are appended into the caller's builder, which keeps
     * them afterwards.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The IOException is built inside the try so that the catch rethrows it unchecked through
     * sneakyThrow, exactly as thrown.
     */
    public static void throwIOException(String prefix, Object first, Object second) {
        try {
            String message = new StringBuilder(prefix).append(first).append(second).toString();
            throw new IOException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Message layout is prefix, first, second, the same as throwIllegalArgumentJoined.
     */
    public static void throwIllegalArgumentConcat(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Two-part counterpart of throwIllegalStateOfThree, with no separators inserted.
     */
    public static void throwIllegalStateOfTwo(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Any argument that is not an ExecutorService fails with ClassCastException. shutdown stops
     * new submissions but lets already submitted tasks run and does not wait for them.
     */
    @Override
    public void accept(Object o) {
        ((ExecutorService) o).shutdown();
    }

    /**
     * Returns the event's serialized byte array, which matches the Transformer contract of turning
     * an event into a payload.
     */
    @Override
    public Object apply(Object o) {
        return ((MessagingClientEventExtension) o).toByteArray();
    }

    /**
     * The key must be a LegacyProtoKey, or the cast throws ClassCastException. Errors raised while
     * building the MAC surface as GeneralSecurityException.
     */
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        return LegacyFullMac.create((LegacyProtoKey) key);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId id) {
        // library: media3 exoplayer (MediaParserExtractorAdapter)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // library: media3 extractor (Mp3Extractor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Object get() {
        // library: tink (MutableSerializationRegistry)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        // library: media3 exoplayer (LoudnessCodecController)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * The cast runs before the switch, so a serialization that is not a ProtoKeySerialization
     * fails with ClassCastException before the variant is consulted.
     */
    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        int variant = this.variant;
        ProtoKeySerialization keySerialization = (ProtoKeySerialization) serialization;
        switch (variant) {
            case 14:
                // library: tink (MlDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: tink (MlDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // library: tink (MlDsaProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * Only variants other than 13 and 15 reach the working branch.
     */
    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (variant) {
            case 13:
                // library: tink (MlDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library: tink (MlDsaProtoSerialization)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // The key must be a LegacyProtoKey; the caller's SecretKeyAccess is passed through
                // unchanged, so its checks govern whether secret material may be returned.
                return ((LegacyProtoKey) key).getSerialization(access);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // library: tink (MlDsaProtoSerialization)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public CornerSize apply(CornerSize size) {
        // library: material (MaskableFrameLayout)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable leaves unchanged whatever its
        // type. Callers write "throw sneakyThrow(x)" only to satisfy the compiler, since this
        // method never returns.
        throw (T) thrown;
    }
}
