/*
 * Encrypts and decrypts signature SVG text with AES in CBC mode. The key comes from PBKDF2 with
 * HmacSHA512 over a passphrase read from the first GlobalInit record of globalInitSignPkDao.
 * encryptSVG draws a fresh salt and IV, stores them with the ciphertext in the public fields, and
 * returns all three as Base64 parts joined by dots. decryptSVG splits that string back, fills the
 * fields if any is still null, and reverses the cipher. Without a stored passphrase, decrypt
 * passes the input through and encrypt returns null.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.Base64;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SigningEncryptionObject implements Serializable
{
	/**
	 * IV and salt sizes are in bytes, while the key length is in bits, so PBKDF2 yields a 32-byte
	 * AES key.
	 */
	private static final int IV_NUM_BYTES = 16;
	private static final int SALT_NUM_BYTES = 256;
	private static final int ENCRYPTION_KEY_LENGTH = 256;
	private static final int ENCRYPTION_ITERATION_COUNT = 1000;

	public byte[] IV;
	public byte[] Salt;
	public byte[] EncryptedSVG;

	private byte[] generateInitializationVector()
	{
		return this.generateSecureRandom(IV_NUM_BYTES);
	}

	private byte[] generateSalt()
	{
		return this.generateSecureRandom(SALT_NUM_BYTES);
	}

	private byte[] generateSecureRandom(int numBytes)
	{
		SecureRandom random = new SecureRandom();

		return random.generateSeed(numBytes);
	}

	private Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException
	{
		return Cipher.getInstance("AES/CBC/PKCS7Padding");
	}

	private String getPK()
	{
		String pkString = "";

		ArrayList<GlobalInit> singPkResults = DaoHolderMain.globalInitSignPkDao.findAll();

		// Only the first record counts; an empty result or a null InitCont leaves the empty
		// string.
		GlobalInit signPk = (singPkResults.size() > 0) ? singPkResults.get(0) : null;

		if (signPk != null && signPk.InitCont != null)
		{
			pkString = signPk.InitCont;
		}

		return pkString;
	}

	private SecretKeySpec getSecretKeySpec(String secretKey)
	{
		SecretKeySpec secretKeySpec = null;
		// Salt must be non-null here. encryptSVG sets it just before this call, and decryptSVG
		// fills it whenever any of the three fields is null.
		PBEKeySpec keySpec = new PBEKeySpec(secretKey.toCharArray(), this.Salt, ENCRYPTION_ITERATION_COUNT, ENCRYPTION_KEY_LENGTH);

		try
		{
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512");
			byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();

			secretKeySpec = new SecretKeySpec(keyBytes, "AES");
		}
		catch (NoSuchAlgorithmException | InvalidKeySpecException e)
		{
			// On failure, the stack trace is printed and null is returned to the caller.
			e.printStackTrace();
		}

		return secretKeySpec;
	}

	private void initEncryptionParameters(String[] splittedData)
	{
		// Expects the order IV, salt, ciphertext, as written by encryptSVG.
		String ivString = splittedData[0];
		String saltString = splittedData[1];
		String encryptedSVGString = splittedData[2];

		this.IV = Base64.decode(ivString, Base64.NO_WRAP);
		this.Salt = Base64.decode(saltString, Base64.NO_WRAP);
		this.EncryptedSVG = Base64.decode(encryptedSVGString, Base64.NO_WRAP);
	}

	public String decryptSVG(String dataString)
	{
		String secretKey = this.getPK();

		if (!secretKey.isEmpty())
		{
			// The Base64 alphabet has no dot, so a string from encryptSVG always splits into
			// exactly three parts. Any other part count is returned unchanged as plain SVG.
			String[] splittedData = dataString.split("\\.");

			if(splittedData.length == 3)
			{
				// Initiate all parameters for decryption
				if (this.IV == null || this.Salt == null || this.EncryptedSVG == null)
				{
					this.initEncryptionParameters(splittedData);
				}

				// Try to decrypt the SVG String
				try
				{
					SecretKeySpec secretKeySpec = getSecretKeySpec(secretKey);

					Cipher cipher = this.getCipher();
					cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(this.IV));

					byte[] decyrptedDataBytes = cipher.doFinal(this.EncryptedSVG);

					// Decodes with the platform default charset, matching getBytes() in
					// encryptSVG.
					return new String(decyrptedDataBytes, Charset.defaultCharset());
				}
				catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e)
				{
					// Any cipher failure, such as a wrong key producing bad padding, ends in the
					// null return below.
					e.printStackTrace();
				}
			}
			else
			{
				return dataString;
			}
		}
		else
		{
			return dataString;
		}

		// Reached only after a caught exception.
		return null;
	}

	public String encryptSVG(String svgString)
	{
		String secretKey = this.getPK();

		if (!secretKey.isEmpty())
		{
			try
			{
				// A new salt and IV are drawn on each call, so encrypting the same SVG twice gives
				// different output.
				this.Salt = this.generateSalt();
				SecretKeySpec secretKeySpec = getSecretKeySpec(secretKey);

				Cipher cipher = this.getCipher();

				this.IV = this.generateInitializationVector();
				cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(this.IV));

				// PKCS7 pads to whole 16-byte blocks; for example, a 20-byte SVG yields 32 bytes
				// of ciphertext.
				byte[] encryptedSVG = cipher.doFinal(svgString.getBytes());
				this.EncryptedSVG = encryptedSVG;

				String ivStringBase64 = Base64.encodeToString(this.IV, Base64.NO_WRAP);
				String saltStringBase64 = Base64.encodeToString(this.Salt, Base64.NO_WRAP);
				String encSVGStringBase64 = Base64.encodeToString(this.EncryptedSVG, Base64.NO_WRAP);

				// With 16 IV bytes and 256 salt bytes, the first two parts are 24 and 344 Base64
				// characters long.
				String signatureString = ivStringBase64 + "." + saltStringBase64 + "." + encSVGStringBase64;

				return signatureString;

			}
			catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}
}
