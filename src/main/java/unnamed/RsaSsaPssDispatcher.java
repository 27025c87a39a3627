package unnamed;

import android.graphics.Path;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.caverock.androidsvg.SVGParseException;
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
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;
import com.patrykandpatrick.vico.core.common.MeasuringContext;
import com.patrykandpatrick.vico.core.common.shape.Shape;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.xml.sax.SAXException;

/**
 * One object serves many callback interfaces. Methods that switch on variant pick their delegate
 * by it, and the others (parseParameters, serializeParameters, invoke, outline) ignore it. So an
 * instance is only meaningful for the interfaces its variant was created for.
 */
public final class RsaSsaPssDispatcher implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, EventHandler, Shape, ListenerSet.Event {
public final int variant;

public RsaSsaPssDispatcher(final int variant) {
    this.variant = variant;
}

public static void throwUnsupportedOperation() {
    throw new UnsupportedOperationException();
}

/**
 * Throws a checked IOException from a method that declares no checked exceptions. The catch hands
 * it to sneakyThrow, so callers see it unwrapped. For example, code 404 with prefix "HTTP " gives
 * "HTTP 404".
 */
public static void throwIoException(final int code, final String prefix) {
    try {
        final String message = new StringBuilder(prefix).append(code).toString();
        throw new IOException(message);
    } catch (final Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

public static void throwIllegalStateWithValues(final int value, final String prefix, final Object first, final Object second) {
    final String message = new StringBuilder(prefix).append(value).append(first).append(second).toString();
    throw new IllegalStateException(message);
}

/**
 * Appends to the caller's builder, so the builder is changed even though the method always throws.
 * The caller supplies everything before the value and the closing parenthesis.
 */
public static void throwIllegalArgumentWithValue(final int value, final StringBuilder builder) {
    builder.append(value);
    builder.append(')');
    final String message = builder.toString();
    throw new IllegalArgumentException(message);
}

public static void throwSaxException(final Exception cause) throws SAXException {
    throw new SAXException(cause);
}

/**
 * The message is prefix, first, separator, second, in that order. For example, ", " with 3 and 5
 * gives "prefix3, 5".
 */
public static void throwIndexOutOfBounds(final Object separator, final int first, final int second, final String prefix) {
    final String message = new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    throw new IndexOutOfBoundsException(message);
}

public static void throwIllegalStateWithParts(final Object first, final String prefix, final Object second, final Object third, final Object fourth) {
    final String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalStateException(message);
}

public static void throwSvgParseException(final String message) throws SVGParseException {
    // library branch (com.caverock.androidsvg.SVGParseException): its constructors are package-private; the app never reaches this
    throw new UnsupportedOperationException("unreachable: library case");
}

public static void throwIllegalArgument() {
    throw new IllegalArgumentException();
}

public static void throwIllegalState(final String message) {
    throw new IllegalStateException(message);
}

public static void throwInvalidResponse() throws SAXException {
    throw new SAXException("The response received is invalid or improperly formatted.");
}

public static void throwUnsupportedOperationWithMessage(final String message) {
    throw new UnsupportedOperationException(message);
}

@Override
public Object constructPrimitive(final Key key) throws GeneralSecurityException {
    // Variant 0 builds a PKCS#1 verifier and 8 builds a PSS signer. Every other value builds a PSS
    // verifier. Each cast must match the variant, or this throws ClassCastException.
    switch (this.variant) {
        case 0: {
            return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
        }
        case 8: {
            return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
        }
        default: {
            return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
        }
    }
}

@Override
public Parameters parseParameters(final Serialization serialization) {
    // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
    throw new UnsupportedOperationException("unreachable: library case");
}

@Override
public final Serialization serializeParameters(final Parameters parameters) throws GeneralSecurityException {
    // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
    throw new UnsupportedOperationException("unreachable: library case");
}

@Override
public final Key parseKey(final Serialization serialization, final SecretKeyAccess secretKeyAccess) {
    // Variant 4 parses with a, and every other value falls through to e.
    final int variant = this.variant;
    final ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
    switch (variant) {
        default: {
            // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 4: {
            // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}

@Override
public final Serialization serializeKey(final Key key, final SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
    // Only variant 3 treats the key as a public key. Any other value casts it to
    // RsaSsaPssPrivateKey, so a public key passed here with another variant fails the cast.
    switch (this.variant) {
        default: {
            // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 3: {
            // library branch (com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}

@Override
public final Object get() {
    // Variants 10, 11 and 7 each have their own supplier. Any other value, including ones never
    // used elsewhere here, returns c().
    switch (this.variant) {
        default: {
            // library branch (com.google.crypto.tink.signature.RsaSsaPssSignKeyManager): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 10: {
            // library branch (com.google.crypto.tink.signature.RsaSsaPssSignKeyManager): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 11: {
            // library branch (com.google.crypto.tink.signature.RsaSsaPssSignKeyManager): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 7: {
            // library branch (com.google.crypto.tink.signature.RsaSsaPssSignKeyManager): calls a non-public member of the library, which the app never reaches
            throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}

@Override
public void invoke(final Object o) {
    ((Player.Listener) o).onRenderedFirstFrame();
}

@Override
public void outline(final MeasuringContext measuringContext, final Path path, final float n, final float n2, final float n3, final float n4) {
    // library branch (com.patrykandpatrick.vico.core.common.shape.Shape): calls a non-public member of the library, which the app never reaches
    throw new UnsupportedOperationException("unreachable: library case");
}

@Override
public void handle(final ParcelableDbObject o) {
    // Overwrites o.name with the name looked up by o.externalId. Variants 16 and 17 use the two
    // pain-profile DAOs, and every other value uses the body-site DAO.
    switch (this.variant) {
        default: {
            o.name = DaoHolderMain.globalInitKoerperstelleDao.describeById(o.externalId);
            return;
        }
        case 16: {
            o.name = DaoHolderMain.schmerzProfilDatenEintragDao.describeById(o.externalId);
            return;
        }
        case 17: {
            o.name = DaoHolderMain.schmerzProfilLokalisationDao.describeById(o.externalId);
            return;
        }
    }
}

/* Rethrows a checked exception without declaring it. */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased, so nothing is checked at runtime and the original throwable
    // propagates as is. The method never returns. Its RuntimeException return type only lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
}
}
