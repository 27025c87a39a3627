/*
 * Routes several Tink registration callbacks through one class. A single instance implements
 * primitive construction, parameter and key serialization and parsing, and a throwing supplier,
 * and its kind number chooses which HKDF-PRF, HMAC, HMAC-PRF or HPKE helper each method calls.
 * Each method switches on kind on its own, and any kind it does not list falls into that method's
 * default branch. Calling a method its kind was not listed for therefore runs that default,
 * usually an HPKE helper, instead.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TinkFunctionSwitch implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {
    /**
     * Fixed per instance. Kinds listed per method: constructPrimitive 0, 1, 9, 10, 13, 23; get 6,
     * 7, 8, 11, 12; serializeParameters 2, 15, 19; parseParameters 3, 16, 20; serializeKey 4, 17,
     * 21, 27; parseKey 5, 18, 22. Values listed nowhere, such as 14, reach every method's default.
     */
    public final int kind;

    public TinkFunctionSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                return HkdfPrfKeyManager.b((HkdfPrfKey) key);
            case 1:
                return HkdfPrfKeyManager.c((HkdfPrfKey) key);
            case 9:
                return new ChunkedHmacImpl((HmacKey) key);
            case 10:
                return PrfMac.create((HmacKey) key);
            case 13:
                return PrfHmacJce.create((HmacPrfKey) key);
            case 23:
                return HpkeDecrypt.create((HpkePrivateKey) key);
            default:
                return HpkeEncrypt.create((HpkePublicKey) key);
        }
    }

    @Override
    public Object get() throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 6:
                return HmacKeyManager.b();
            case 7:
                return HmacKeyManager.a();
            case 8:
                return HmacKeyManager.c();
            case 11:
                return HmacKeyManager.d();
            case 12:
                return HmacPrfKeyManager.b();
            default:
                return HmacPrfKeyManager.a();
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        int n = this.kind;
        // The cast happens before the switch, so a serialization that is not a
        // ProtoKeySerialization fails for every kind. Unlisted kinds parse an HPKE key.
        ProtoKeySerialization serialization2 = (ProtoKeySerialization) serialization;
        switch (n) {
            case 5:
                return HkdfPrfProtoSerialization.d(serialization2, access);
            case 18:
                return HmacPrfProtoSerialization.b(serialization2, access);
            case 22:
                return HmacProtoSerialization.c(serialization2, access);
            default:
                return HpkeProtoSerialization.d(serialization2, access);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        int n = this.kind;
        // As in parseKey, the cast to ProtoParametersSerialization comes before the switch;
        // unlisted kinds parse HPKE parameters.
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        switch (n) {
            case 3:
                return HkdfPrfProtoSerialization.b(protoParametersSerialization);
            case 16:
                return HmacPrfProtoSerialization.c(protoParametersSerialization);
            case 20:
                return HmacProtoSerialization.b(protoParametersSerialization);
            default:
                return HpkeProtoSerialization.a(protoParametersSerialization);
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                return HkdfPrfProtoSerialization.c((HkdfPrfKey) key, access);
            case 17:
                return HmacPrfProtoSerialization.a((HmacPrfKey) key, access);
            case 21:
                return HmacProtoSerialization.d((HmacKey) key, access);
            case 27:
                return HpkeProtoSerialization.e((HpkePublicKey) key, access);
            default:
                return HpkeProtoSerialization.b((HpkePrivateKey) key, access);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 2:
                return HkdfPrfProtoSerialization.a((HkdfPrfParameters) parameters);
            case 15:
                return HmacPrfProtoSerialization.d((HmacPrfParameters) parameters);
            case 19:
                return HmacProtoSerialization.a((HmacParameters) parameters);
            default:
                return HpkeProtoSerialization.f((HpkeParameters) parameters);
        }
    }
}
