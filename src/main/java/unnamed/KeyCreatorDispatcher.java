/*
 * Implements the Tink key-creation callback for many key types in one class. Each instance stores
 * only a selector. createKey forwards the parameters and the optional ID requirement to the
 * creation method of the matching key manager. The parameters passed in must be of exactly the
 * class the selector expects.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XAesGcmKeyManager;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.HpkePrivateKeyManager;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedDeriverKeyManager;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaSignKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.security.GeneralSecurityException;

public final class KeyCreatorDispatcher implements com.google.crypto.tink.internal.KeyCreator {
	// Selects which key manager createKey delegates to.
	public final int kind;

	/**
	 * Any int is accepted here. Values outside 0 to 28 all select the XChaCha20Poly1305 branch.
	 */
	public KeyCreatorDispatcher(int i) {
		this.kind = i;
	}

	@Override // com.google.crypto.tink.internal.KeyCreator
	public final Key createKey(Parameters parameters, Integer num) throws GeneralSecurityException {
		switch (this.kind) {
			// Kind numbers follow the alphabetical order of the target class names, so a caller's
			// number is tied to that order, and inserting a case in the middle renumbers every
			// later one. Cases 0 to 9 cover AES and ChaCha20 based MAC, PRF, AEAD, streaming AEAD
			// and deterministic AEAD keys.
			case 0:
				return AesCmacKeyManager.a((AesCmacParameters) parameters, num);
			case 1:
				return AesCmacPrfKeyManager.b((AesCmacPrfParameters) parameters, num);
			case 2:
				return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey((AesCtrHmacAeadParameters) parameters, num);
			case 3:
				return AesCtrHmacStreamingKeyManager.e((AesCtrHmacStreamingParameters) parameters, num);
			case 4:
				return AesEaxKeyManager.c((AesEaxParameters) parameters, num);
			case 5:
				return AesGcmHkdfStreamingKeyManager.a((AesGcmHkdfStreamingParameters) parameters, num);
			case 6:
				return AesGcmKeyManager.c((AesGcmParameters) parameters, num);
			case 7:
				return AesGcmSivKeyManager.a((AesGcmSivParameters) parameters, num);
			case 8:
				return AesSivKeyManager.newKey((AesSivParameters) parameters, num);
			case 9:
				return ChaCha20Poly1305KeyManager.createChaChaKey((ChaCha20Poly1305Parameters) parameters, num);
			case 10:
				// Cases 10 to 12 create private keys for ECDSA signing, ECIES hybrid encryption
				// and Ed25519 signing.
				return EcdsaSignKeyManager.a((EcdsaParameters) parameters, num);
			case 11:
				return EciesAeadHkdfPrivateKeyManager.d((EciesParameters) parameters, num);
			case 12:
				return Ed25519PrivateKeyManager.createEd25519Key((Ed25519Parameters) parameters, num);
			case 13:
				// Cases 13 to 16 are HKDF PRF, HMAC, HMAC PRF and HPKE hybrid private keys.
				return HkdfPrfKeyManager.a((HkdfPrfParameters) parameters, num);
			case 14:
				return HmacKeyManager.createNewHmacKey((HmacParameters) parameters, num);
			case 15:
				return HmacPrfKeyManager.c((HmacPrfParameters) parameters, num);
			case 16:
				return HpkePrivateKeyManager.a((HpkeParameters) parameters, num);
			case 17:
				// Cases 17 to 20 are the JWT variants: ECDSA, HMAC and the two RSA signature
				// schemes.
				return JwtEcdsaSignKeyManager.a((JwtEcdsaParameters) parameters, num);
			case 18:
				return JwtHmacKeyManager.e((JwtHmacParameters) parameters, num);
			case 19:
				return JwtRsaSsaPkcs1SignKeyManager.a((JwtRsaSsaPkcs1Parameters) parameters, num);
			case 20:
				return JwtRsaSsaPssSignKeyManager.a((JwtRsaSsaPssParameters) parameters, num);
			case 21:
				// Cases 21 and 22 take the legacy KMS parameter classes, for plain AEAD and
				// envelope AEAD.
				return KmsAeadKeyManager.b((LegacyKmsAeadParameters) parameters, num);
			case 22:
				return KmsEnvelopeAeadKeyManager.a((LegacyKmsEnvelopeAeadParameters) parameters, num);
			case 23:
				// Case 23 goes to the creation registry class itself, for parameters held in
				// legacy proto form rather than in a dedicated class.
				return MutableKeyCreationRegistry.a((LegacyProtoParameters) parameters, num);
			case 24:
				// Case 24 builds PRF-based key derivation keys. Cases 25 to 27 are RSA PKCS1, RSA
				// PSS and SLH-DSA signing keys.
				return PrfBasedDeriverKeyManager.a((PrfBasedKeyDerivationParameters) parameters, num);
			case 25:
				return RsaSsaPkcs1SignKeyManager.a((RsaSsaPkcs1Parameters) parameters, num);
			case 26:
				return RsaSsaPssSignKeyManager.a((RsaSsaPssParameters) parameters, num);
			case 27:
				return SlhDsaSignKeyManager.a((SlhDsaParameters) parameters, num);
			case 28:
				// Case 28 is the last explicit case and handles XAesGcm parameters.
				return XAesGcmKeyManager.a((XAesGcmParameters) parameters, num);
			default:
				// The default branch serves every kind outside 0 to 28, including negatives, so an
				// unexpected selector becomes an XChaCha20Poly1305 request and fails only if the
				// parameters cast fails.
				return XChaCha20Poly1305KeyManager.createXChaChaKey((XChaCha20Poly1305Parameters) parameters, num);
		}
	}
}
