/*
 * Serializable client photo record whose image travels as the string Image; KlientExternId maps to
 * the JSON key KlientId.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KlientFoto extends Person implements Serializable
{
	private static final long serialVersionUID = 6949284640446669539L;
	public String Image = "";
	public String HashKey = "";
	public MyDateTime Systemzeit = null;
	public String Hdz = "";

	@SerializedName("KlientId")
	public Integer KlientExternId = null;

	@Expose(deserialize = false, serialize = false)
	public byte[] Picture = null;
}
