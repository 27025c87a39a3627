package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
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
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationKey;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDeriver;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;

import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.NoSuchElementException;

/**
 * One class serves several Tink callbacks. classId only steers get() and constructPrimitive(); the
 * serialize and parse methods ignore it and always use the key derivation format.
 */
public final class TinkPrimitiveFunctions implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, EventHandler {
    // Selects which of the bundled functions this instance performs.
    public final int classId;

    public TinkPrimitiveFunctions(int i) {
        this.classId = i;
    }

    /**
     * Declared void but always throws. The message is the text plus the value, so "bad id " and 3
     * give "bad id 3".
     */
    public static void throwIllegalState(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwEmptyProgression(Object progression) {
        throw new NoSuchElementException("Progression " + progression + " is empty.");
    }

    public static void throwRuntime(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text);
    }

    /**
     * Throws a checked InvalidAlgorithmParameterException without declaring it, so callers get no
     * compile-time hint and must catch it as Throwable or GeneralSecurityException to handle it.
     */
    public static void throwInvalidAlgorithmParameter(String message) {
        try {
            throw new InvalidAlgorithmParameterException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A period follows the value, so "Unknown " and 7 give "Unknown 7.".
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append('.').toString());
    }

    @Override
    public void handle(ParcelableDbObject chooseListItem) {
        // Replaces any earlier name with the catalog lookup for externalId.
        chooseListItem.name = DaoHolderKatalog.protAntwortMoeglichkeit.describeById(chooseListItem.externalId);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // Ids 0 to 7 read signature parameters and 8 to 14 streaming AEAD parameters. Any other
        // id, including negatives, falls through to the default.
        switch (this.classId) {
            case 0:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library branch (com.google.crypto.tink.signature.PredefinedSignatureParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library branch (com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Only 16, 22 and 23 have their own branch; every other id builds a verifier. A key of the
        // wrong class fails with ClassCastException before any primitive is built.
        switch (this.classId) {
            case 16:
                return PrfBasedKeyDeriver.create((PrfBasedKeyDerivationKey) key);
            case 22:
                return LegacyFullPrf.create((LegacyProtoKey) key);
            case 23:
                return LegacyFullSign.create((LegacyProtoKey) key);
            default:
                return LegacyFullVerify.create((LegacyProtoKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters input) throws GeneralSecurityException {
        // library branch (com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization input) {
        // library branch (com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key input, SecretKeyAccess access) throws GeneralSecurityException {
        // library branch (com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization input, SecretKeyAccess access) {
        // library branch (com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyProtoSerialization): calls a non-public member of the library, which the app never reaches
        throw new UnsupportedOperationException("unreachable: library case");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged and
        // the compiler does not require a throws clause for it. The RuntimeException return type
        // only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
