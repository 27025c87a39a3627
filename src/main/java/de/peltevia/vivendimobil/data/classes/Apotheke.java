/*
 * A pharmacy record whose display text is its Bezeichnung, read from the JSON key Description.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class Apotheke extends ObjectDB
{
	@SerializedName("Description")
	public String Bezeichnung = "";
    
	@Override
    public String toString()
    {
    	return Bezeichnung;
    }
}
