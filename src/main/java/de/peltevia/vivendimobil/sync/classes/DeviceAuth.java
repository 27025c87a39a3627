package de.peltevia.vivendimobil.sync.classes;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import unnamed.AesCrypto;
import unnamed.ApiClientFactory;

public class DeviceAuth
{
	@SerializedName(value = "DeviceId")
	public String DeviceID = "";

	@SerializedName(value = "Username")
	public String User = "";

	@SerializedName(value = "Password")
	public String PWdHash = "";

	@SerializedName(value = "DevicePrivateId")
	public String DevicePrivateId = "";

	private MyDateTime TimeStamp = MyDateTime.getCurrentDateTime();

	public String hashStatic()
	{
		String json = ApiClientFactory.createGson().toJson(this);
		byte[] data = AesCrypto.crypt(Cipher.ENCRYPT_MODE, "PLACEHOLDER_STATIC_KEY_32_BYTES!".getBytes(StandardCharsets.UTF_8), json.getBytes());
		
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
