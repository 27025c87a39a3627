/*
 * Encrypts or decrypts a whole byte array in one call with AES in CBC mode and PKCS7 padding,
 * using a key built from raw bytes and the class-wide IV set up in the static block. crypt builds
 * the key spec, gets a fresh cipher from createCipher, initialises it and runs doFinal; the
 * failures it catches are logged under one tag and turned into a null result, so callers must
 * check for null.
 */
package unnamed;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    /**
     * Decryption only succeeds with the same IV that encrypted the data, so changing these bytes
     * makes earlier ciphertexts unreadable.
     */
    public static final IvParameterSpec IV;
    public Cipher cipher;
    public SecretKeySpec keySpec;

    /**
     * Tries the BC provider first and falls back to the default provider only when BC is missing;
     * a missing algorithm or padding on the first attempt returns null without trying the
     * fallback.
     */
    public static Cipher createCipher() {
        try {
            return Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        } catch (NoSuchAlgorithmException e) {
            Log.e("smsfwd", "No such algorithm AES", e);
        } catch (NoSuchPaddingException e) {
            Log.e("smsfwd", "No such padding PKCS5", e);
        } catch (NoSuchProviderException e) {
            try {
                return Cipher.getInstance("AES/CBC/PKCS7Padding");
            } catch (NoSuchAlgorithmException e1) {
                Log.e("smsfwd", "No such algorithm AES", e1);
                return null;
            } catch (NoSuchPaddingException e1) {
                Log.e("smsfwd", "No such padding PKCS5", e1);
                return null;
            }
        }
        return null;
    }

    /**
     * mode is a Cipher constant such as Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE; encryption
     * always adds padding, so 20 input bytes give 32 and 16 give 32.
     */
    public static byte[] crypt(int mode, byte[] key, byte[] input) {
        SecretKeySpec spec;
        try {
            spec = new SecretKeySpec(key, "AES");
        } catch (IllegalArgumentException e) {
            Log.e("smsfwd", "Invalid password key", e);
            spec = null;
        }
        Cipher cipher = AesCrypto.createCipher();
        try {
            // AES accepts only 16, 24 or 32 key bytes; other lengths fail here with
            // InvalidKeyException.
            cipher.init(mode, spec, IV);
        } catch (InvalidKeyException e) {
            Log.e("smsfwd", "Invalid key", e);
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            Log.e("smsfwd", "Invalid algorithm AES", e);
            return null;
        }
        try {
            // On decrypt, input whose length is not a multiple of 16 raises
            // IllegalBlockSizeException, and a wrong key or IV usually shows up as
            // BadPaddingException.
            return cipher.doFinal(input);
        } catch (IllegalBlockSizeException e) {
            Log.e("smsfwd", "Illegal block size", e);
            return null;
        } catch (BadPaddingException e) {
            Log.e("smsfwd", "Bad padding", e);
            return null;
        }
    }

    static {
        byte[] iv = new byte[]{-7, -90, 114, -85, 7, -111, -38, 53, 98, 55, 62, 64, 18, -110, -60, -93};
        IV = new IvParameterSpec(iv);
    }
}
