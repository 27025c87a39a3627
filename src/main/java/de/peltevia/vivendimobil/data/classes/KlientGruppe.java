/*
 * Gson-mapped client group that holds its member ids in KlientIds; ParentId starts at 0 rather
 * than null, and toString shows only Name.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KlientGruppe extends ObjectDB
{
	private static final long serialVersionUID = -9154694469327759515L;
	public String Name = "";
	public Integer TypIndex = null;
	public Integer ParentId = 0;
	public Integer ArztId = null;
	public Integer BereichId = null;
	public ArrayList<Integer> KlientIds = new ArrayList<Integer>();
	/**
	 * Read and written under the JSON key IndexId.
	 */
	@SerializedName("IndexId")
	public Integer MassnahmeId = null;

	@Override
	public String toString()
	{
		return this.Name;
	}
}
