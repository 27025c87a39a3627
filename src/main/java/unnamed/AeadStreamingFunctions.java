/*
 * Bundles Tink callbacks for four key types (AES-CTR-HMAC streaming, AES-EAX, AES-GCM-HKDF
 * streaming and AES-GCM) into one class. An integer kind, fixed at construction, picks the branch
 * taken in whichever callback is invoked. The class implements six Tink function interfaces, so
 * one instance can act as a parameters parser or serializer, key parser or serializer, primitive
 * constructor or throwing supplier. Each method switches on kind and forwards to the matching Tink
 * static. Each kind appears as an explicit case in at most one method; every other kind falls to
 * that method's default branch.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class AeadStreamingFunctions implements ParametersParser.ParametersParsingFunction, ParametersSerializer.ParametersSerializationFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    /**
     * Branch selector read by all six methods; being final, it keeps an instance's mapping fixed
     * for its lifetime. Values outside a method's explicit cases are not rejected but routed to
     * that method's default branch.
     */
    public final int kind;

    public AeadStreamingFunctions(int i) {
        this.kind = i;
    }

    /**
     * Builds the runtime primitive from an already parsed key: kind 4 yields AesCtrHmacStreaming,
     * 10 AesEaxJce, 20 AesGcmHkdfStreaming, and any other kind, e.g. 7, takes the default and
     * builds AesGcmJce. The key is cast to the concrete class of the chosen branch, so a key of
     * another type throws ClassCastException before any create call runs.
     */
    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
            case 10:
                return AesEaxJce.create((AesEaxKey) key);
            case 20:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
            default:
                return AesGcmJce.create((AesGcmKey) key);
        }
    }

    /**
     * Supplier branch: kinds 0 to 3 forward to AesCtrHmacStreamingKeyManager, 9 and 11 to 13 to
     * AesEaxKeyManager, 18, 19, 21 and 22 to AesGcmHkdfStreamingKeyManager, and 28 plus every
     * unlisted kind to AesGcmKeyManager.
     */
    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AesCtrHmacStreamingKeyManager.d();
            case 1:
                return AesCtrHmacStreamingKeyManager.a();
            case 2:
                return AesCtrHmacStreamingKeyManager.c();
            case 3:
                return AesCtrHmacStreamingKeyManager.b();
            case 9:
                return AesEaxKeyManager.e();
            case 11:
                return AesEaxKeyManager.d();
            case 12:
                return AesEaxKeyManager.a();
            case 13:
                return AesEaxKeyManager.b();
            case 18:
                return AesGcmHkdfStreamingKeyManager.b();
            case 19:
                return AesGcmHkdfStreamingKeyManager.d();
            case 21:
                return AesGcmHkdfStreamingKeyManager.c();
            case 22:
                return AesGcmHkdfStreamingKeyManager.e();
            case 28:
                return AesGcmKeyManager.a();
            default:
                return AesGcmKeyManager.e();
        }
    }

    /**
     * Turns a stored key serialization back into a key using the given secret access token: kind 8
     * uses the AES-CTR-HMAC streaming parser, 17 the AES-EAX parser, any other kind the
     * AES-GCM-HKDF streaming parser. The input must be a ProtoKeySerialization, or the cast throws
     * ClassCastException.
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        switch (this.kind) {
            case 8:
                return AesCtrHmacStreamingProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
            case 17:
                return AesEaxProtoSerialization.c((ProtoKeySerialization) serialization, secretKeyAccess);
            default:
                return AesGcmHkdfStreamingProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);
        }
    }

    /**
     * Parameters counterpart of parseKey: kind 6 selects the AES-CTR-HMAC streaming parser, 15 the
     * AES-EAX parser, any other kind the AES-GCM-HKDF streaming parser; the input must be a
     * ProtoParametersSerialization.
     */
    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        switch (this.kind) {
            case 6:
                return AesCtrHmacStreamingProtoSerialization.a((ProtoParametersSerialization) serialization);
            case 15:
                return AesEaxProtoSerialization.a((ProtoParametersSerialization) serialization);
            default:
                return AesGcmHkdfStreamingProtoSerialization.c((ProtoParametersSerialization) serialization);
        }
    }

    /**
     * Inverse of parseKey: kind 7 serializes an AesCtrHmacStreamingKey, 16 an AesEaxKey, any other
     * kind an AesGcmHkdfStreamingKey, each together with the access token passed in.
     */
    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                return AesCtrHmacStreamingProtoSerialization.d((AesCtrHmacStreamingKey) key, secretKeyAccess);
            case 16:
                return AesEaxProtoSerialization.b((AesEaxKey) key, secretKeyAccess);
            default:
                return AesGcmHkdfStreamingProtoSerialization.b((AesGcmHkdfStreamingKey) key, secretKeyAccess);
        }
    }

    /**
     * Inverse of parseParameters: kind 5 handles AesCtrHmacStreamingParameters, 14
     * AesEaxParameters, any other kind AesGcmHkdfStreamingParameters; a parameters object of
     * another class fails the cast.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 5:
                return AesCtrHmacStreamingProtoSerialization.c((AesCtrHmacStreamingParameters) parameters);
            case 14:
                return AesEaxProtoSerialization.d((AesEaxParameters) parameters);
            default:
                return AesGcmHkdfStreamingProtoSerialization.d((AesGcmHkdfStreamingParameters) parameters);
        }
    }
}
