/*
 * One class implements many single-method callback interfaces from Tink, Commons IO, Commons Net,
 * Media3 and AndroidX. Methods with a switch dispatch on the kind fixed at construction, and the
 * explicit cases in different methods use distinct kind values. Methods without a switch ignore
 * kind. The static helpers build a message by concatenating their arguments and then throw, and
 * rethrow lets the checked IOException, ImageReadException and GeneralSecurityException escape
 * methods that do not declare them.
 */
package unnamed;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridDecrypt;
import com.google.crypto.tink.hybrid.internal.LegacyFullHybridEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaPrivateKey;
import com.google.crypto.tink.jwt.JwtEcdsaPublicKey;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.internal.JwtEcdsaProtoSerialization;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.activities.IntercomNoteActivity;
import io.intercom.android.sdk.activities.IntercomSheetActivity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOUnaryOperator;
import org.apache.commons.net.imap.IMAP;

public final class FunctionAdapter2 implements KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction,
        IMAP.IMAPChunkListener, IOPredicate, IOUnaryOperator, IOSupplier, Id3Decoder.FramePredicate, Function,
        OnApplyWindowInsetsListener, ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction,
        TinkBugException.ThrowingSupplier {
    public final int kind;

    public FunctionAdapter2(int i) {
        this.kind = i;
    }

    @Override // org.apache.commons.io.function.IOUnaryOperator
    public final Object apply(Object obj) {
        // Kind 9 goes to IOUnaryOperator.v. Every other kind treats the argument as a List for
        // ImageCapture.e, so a non-list argument throws ClassCastException.
        switch (this.kind) {
            case 9:
                return IOUnaryOperator.v(obj);
            default:
                return ImageCapture.e((List) obj);
        }
    }

    @Override // org.apache.commons.net.imap.IMAP.IMAPChunkListener
    public final boolean chunkReceived(IMAP imap) {
        // Ignores kind and returns whatever IMAP.a gives for this connection.
        return IMAP.a(imap);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Kinds 5 and 6 build legacy hybrid decrypt and encrypt primitives from a LegacyProtoKey.
        // Every other kind expects a JwtEcdsaPrivateKey and builds a signing primitive, so a key
        // of the wrong class throws ClassCastException.
        switch (this.kind) {
            case 5:
                return LegacyFullHybridDecrypt.create((LegacyProtoKey) key);
            case 6:
                return LegacyFullHybridEncrypt.create((LegacyProtoKey) key);
            default:
                return JwtEcdsaSignKeyManager.createFullPrimitive((JwtEcdsaPrivateKey) key);
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Ignores kind and forwards all five ints to Id3Decoder.a in order.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        // Kind 10 uses IOUtils.a, kind 28 uses JwtHmacKeyManager.c, and every other kind uses
        // JwtHmacKeyManager.b.
        switch (this.kind) {
            case 10:
                return IOUtils.a();
            case 28:
                return JwtHmacKeyManager.c();
            default:
                return JwtHmacKeyManager.b();
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Picks the insets handler of the Intercom carousel activity for kind 14, the note
        // activity for kind 15, or the sheet activity for any other kind. The view and insets are
        // passed unchanged.
        switch (this.kind) {
            case 14:
                return IntercomCarouselActivity.T(view, windowInsetsCompat);
            case 15:
                return IntercomNoteActivity.R(view, windowInsetsCompat);
            default:
                return IntercomSheetActivity.R(view, windowInsetsCompat);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Kind 23 serializes a JwtEcdsaPublicKey, and every other kind expects a
        // JwtEcdsaPrivateKey.
        switch (this.kind) {
            case 23:
                return JwtEcdsaProtoSerialization.c((JwtEcdsaPublicKey) key, secretKeyAccess);
            default:
                return JwtEcdsaProtoSerialization.b((JwtEcdsaPrivateKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        return JwtEcdsaProtoSerialization.e((JwtEcdsaParameters) parameters);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        int i = this.kind;
        // The serialization must be a ProtoKeySerialization for every kind. Kind 0 parses an HPKE
        // key, kind 24 uses JwtEcdsaProtoSerialization.a, and the rest use
        // JwtEcdsaProtoSerialization.f.
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        switch (i) {
            case 0:
                return HpkeProtoSerialization.c(protoKeySerialization, secretKeyAccess);
            case 24:
                return JwtEcdsaProtoSerialization.a(protoKeySerialization, secretKeyAccess);
            default:
                return JwtEcdsaProtoSerialization.f(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        return JwtEcdsaProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) {
        // Ignores kind and is true exactly when the argument is null.
        return Objects.isNull(obj);
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Builds the message from str, then obj's string form, then i as one char, so str "bad ", obj
     * 3 and i 65 give "bad 3A".
     */
    public static void throwIllegalArgumentWithChar(Object obj, int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIOException(Object obj, Object obj2) {
        // Joins the two string forms with nothing between, and a null argument prints as "null".
        // The IOException is thrown as is through rethrow, so callers receive a checked exception
        // this method does not declare.
        throw rethrow(new IOException("" + obj + obj2));
    }

    public static void throwImageReadException(String str) {
        // Thrown unwrapped through rethrow, so the checked ImageReadException reaches the caller
        // directly.
        throw rethrow(new ImageReadException(str));
    }

    public static void throwGeneralSecurityException(String str, Object obj, Object obj2) {
        // The message is str followed by both values. The checked exception escapes undeclared, as
        // in throwIOException.
        throw rethrow(new GeneralSecurityException(new StringBuilder(str).append(obj).append(obj2).toString()));
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntimeException(Throwable th) {
        // Gives no message of its own, so the resulting message is th's toString when th is
        // non-null.
        throw new RuntimeException(th);
    }

    public static void throwRuntimeExceptionWithMessage(Throwable th, Object obj, String str) {
        // The message is str followed by obj, and th stays reachable as the cause.
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwNumberFormatException(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new NumberFormatException(sb.toString());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Generic casts are erased at runtime, so th is thrown unchanged. The RuntimeException
        // return type lets callers write throw rethrow(...), and the call never returns normally.
        throw (T) th;
    }
}
