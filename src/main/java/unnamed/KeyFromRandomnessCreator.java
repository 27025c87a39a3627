/*
 * Adapts nine Tink key managers to MutableKeyDerivationRegistry.InsecureKeyCreator, so that one
 * class can serve several key types, each instance with its own kind. createKeyFromRandomness
 * casts the parameters to the class that the chosen manager expects. It passes the randomness
 * stream, the id requirement and the SecretKeyAccess on unchanged and returns the manager's key.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class KeyFromRandomnessCreator implements MutableKeyDerivationRegistry.InsecureKeyCreator {
   // Selects which key manager creates the key
   public final int kind;

   /**
    * The kind is not validated: any value below 0 or above 7 selects XChaCha20Poly1305.
    */
   public KeyFromRandomnessCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Key createKeyFromRandomness(Parameters parameters, InputStream randomness, Integer idRequirement, SecretKeyAccess access) throws GeneralSecurityException {
      // The kinds map as follows: 0 is AES-CTR-HMAC AEAD, 1 is AES-GCM-HKDF streaming, 2 is
      // AES-GCM, 3 is AES-GCM-SIV, 4 is AES-SIV, 5 is Ed25519, 6 is HMAC, 7 is HMAC PRF, and
      // anything else is XChaCha20-Poly1305. Parameters of a different class than the kind expects
      // throw ClassCastException before the manager runs.
      switch (this.kind) {
         case 0:
            return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKeyFromRandomness((AesCtrHmacAeadParameters)parameters, randomness, idRequirement, access);
         case 1:
            return AesGcmHkdfStreamingKeyManager.createAesGcmHkdfStreamingKeyFromRandomness((AesGcmHkdfStreamingParameters)parameters, randomness, idRequirement, access);
         case 2:
            return AesGcmKeyManager.createAesGcmKeyFromRandomness((AesGcmParameters)parameters, randomness, idRequirement, access);
         case 3:
            return AesGcmSivKeyManager.createAesGcmSivKeyFromRandomness((AesGcmSivParameters)parameters, randomness, idRequirement, access);
         case 4:
            return AesSivKeyManager.createAesSivKeyFromRandomness((AesSivParameters)parameters, randomness, idRequirement, access);
         case 5:
            return Ed25519PrivateKeyManager.createEd25519KeyFromRandomness((Ed25519Parameters)parameters, randomness, idRequirement, access);
         case 6:
            return HmacKeyManager.createHmacKeyFromRandomness((HmacParameters)parameters, randomness, idRequirement, access);
         case 7:
            // Cases 6 and 7 both call a method named createHmacKeyFromRandomness, but on different
            // managers and with different parameter classes: HmacParameters for kind 6 and
            // HmacPrfParameters for kind 7.
            return HmacPrfKeyManager.createHmacKeyFromRandomness((HmacPrfParameters)parameters, randomness, idRequirement, access);
         default:
            return XChaCha20Poly1305KeyManager.createXChaChaKeyFromRandomness((XChaCha20Poly1305Parameters)parameters, randomness, idRequirement, access);
      }
   }
}
