/*
 * Carries a user photo on top of Person: image text, hash key, timestamp, external employee id and
 * initials, plus a raw byte array that the Expose annotation excludes from Gson serialization and
 * deserialization.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BenutzerFoto extends Person implements Serializable
{

	private static final long	serialVersionUID	= -4671450166931216018L;
	public String				Image				= "";
	public String				HashKey				= "";
	public MyDateTime			Systemzeit			= null;
	public Integer				MitarbeiterExternId	= null;
	public String				Hdz					= "";

	@Expose(serialize = false, deserialize = false)
	public byte[]										Picture				=null;
}
