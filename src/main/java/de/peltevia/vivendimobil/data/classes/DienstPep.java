/*
 * Describes a roster duty type with label, short code, optional pseudo short code, background
 * colour and icon data. Instances sort by short code, ignoring case, and display as their label.
 */
package de.peltevia.vivendimobil.data.classes;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class DienstPep extends ObjectDB {

	private static final long serialVersionUID = 1204247775000094855L;
	
	public String Bezeichnung = "";
	public String Kuerzel = "";
	public String PseudoKuerzel = "";
	public int HintergrundFarbe = 0;

	/**
	 * Read from and written to JSON under the key Icon.
	 */
	@SerializedName("Icon")
	public String IconString = "";
	
	@Expose(serialize = false, deserialize = false)
	public byte[] Image = null;
	public Bitmap Bitmap = null;
	
	// Funktionen
	public boolean IstPseudoDienst() {
		// A duty counts as a pseudo duty whenever PseudoKuerzel is not empty.
		if (!PseudoKuerzel.isEmpty())
			return true;
			
		return false;
	}
	// Überladen
	public int compareTo(ObjectDB db){
		DienstPep dienstPep = (DienstPep) db;
		
		return Kuerzel.compareToIgnoreCase(dienstPep.Kuerzel);
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof DienstPep))
			return false;
		
		DienstPep dienstPep = (DienstPep) obj;

		// Image is compared by content through Arrays.equals; IconString and Bitmap are not
		// compared.
		return super.equals(dienstPep)
				&& isFieldEqual(Kuerzel, dienstPep.Kuerzel)
				&& isFieldEqual(PseudoKuerzel, dienstPep.PseudoKuerzel)
				&& isFieldEqual(Bezeichnung, dienstPep.Bezeichnung)
				&& isFieldEqual(HintergrundFarbe, dienstPep.HintergrundFarbe)
				&& Arrays.equals(Image, dienstPep.Image);
	}
	@Override
	public String toString() {
		return Bezeichnung;
	}
}
