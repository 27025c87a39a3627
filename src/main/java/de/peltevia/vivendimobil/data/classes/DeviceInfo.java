package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo extends Person implements Serializable
{
	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1037313315130039730L;
	public boolean HasPushId = false;
	/**
	 * Read from and written to JSON as "sDaldaroID".
	 */
	@SerializedName("sDaldaroID")
	public String DaldaroId = "";

	/**
	 * Only the base Person fields decide equality. HasPushId and DaldaroId are ignored.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof DeviceInfo))
			return false;

		DeviceInfo deviceInfo = (DeviceInfo) other;
		return super.equals(deviceInfo);
	}
}
