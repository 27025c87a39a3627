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
public final class TinkPrimitiveFunctions implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, LabelFormatter {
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
        chooseListItem.name = DaoHolderKatalog.INSTANCE.lookupName(chooseListItem.externalId);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // Ids 0 to 7 read signature parameters and 8 to 14 streaming AEAD parameters. Any other
        // id, including negatives, falls through to the default.
        switch (this.classId) {
            case 0:
                return PredefinedSignatureParameters.j();
            case 1:
                return PredefinedSignatureParameters.h();
            case 2:
                return PredefinedSignatureParameters.m();
            case 3:
                return PredefinedSignatureParameters.e();
            case 4:
                return PredefinedSignatureParameters.f();
            case 5:
                return PredefinedSignatureParameters.b();
            case 6:
                return PredefinedSignatureParameters.a();
            case 7:
                return PredefinedSignatureParameters.o();
            case 8:
                return PredefinedStreamingAeadParameters.d();
            case 9:
                return PredefinedStreamingAeadParameters.e();
            case 10:
                return PredefinedStreamingAeadParameters.h();
            case 11:
                return PredefinedStreamingAeadParameters.g();
            case 12:
                return PredefinedStreamingAeadParameters.c();
            case 13:
                return PredefinedStreamingAeadParameters.a();
            case 14:
                return PredefinedStreamingAeadParameters.b();
            default:
                return PredefinedStreamingAeadParameters.f();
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
        return PrfBasedKeyDerivationKeyProtoSerialization.a((PrfBasedKeyDerivationParameters) input);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization input) {
        return PrfBasedKeyDerivationKeyProtoSerialization.c((ProtoParametersSerialization) input);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key input, SecretKeyAccess access) throws GeneralSecurityException {
        return PrfBasedKeyDerivationKeyProtoSerialization.d((PrfBasedKeyDerivationKey) input, access);
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization input, SecretKeyAccess access) {
        return PrfBasedKeyDerivationKeyProtoSerialization.b((ProtoKeySerialization) input, access);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged and
        // the compiler does not require a throws clause for it. The RuntimeException return type
        // only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
