/*
 * An employee record built on Person that adds profession and qualification ids and their text
 * forms. It decides which detail fields to show: the birth date always, the first address's fields
 * by device-config options, and all others through Person. toString puts the surname first, and
 * equals extends Person's check with the employee fields.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import unnamed.AppServices;
import java.util.ArrayList;

import unnamed.FilterDefaults;
import unnamed.PathAndStringHelpers;

public class Mitarbeiter extends Person implements Serializable {
	private static final long serialVersionUID = -8721561600986239105L;
	
	public Integer PersId = null;
	
	public ArrayList<Integer> Berufe = new ArrayList<>(), Qualifikationen = new ArrayList<>();
	public String BerufString = "", QualiString = "";
	public int QualifikationRang = 0;
	
	@Override
	public boolean hasDetailfeld(DetailFelder feld, Adresse adr) {
		if (feld == DetailFelder.Geburtsdatum) return true;
		if (adr.equals(Adresse1)) // Ist die Anfrage für Adresse 1
			switch (feld) {
			case Adr:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1, false);
			case Tel1:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Tel1, false);
			case Tel2:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Tel2, false);
			case TelMobil:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Mobil, false);
			case Fax:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Fax, false);
			case Email:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Email, false);
			case Web:
				return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.MitAdr1Web, false);
			default:
				break;
			}
		return super.hasDetailfeld(feld, adr); // Für alles andere -> Generisch
	}
	
	@Override
	public String toString() {
		// Starts from Name and joins Vorname after ", " through the helper's builder; an empty
		// Vorname leaves Name alone.
		String musterString = Name;
		if (!Vorname.equalsIgnoreCase("")) musterString = PathAndStringHelpers.newBuilderStrings(musterString, ", ").append(Vorname).toString();
		return musterString;
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Mitarbeiter)) return false;
		Mitarbeiter other = (Mitarbeiter) o;
		if (!super.equals(other)) return false;
		if (!isFieldEqual(Berufe, other.Berufe)) return false;
		if (!isFieldEqual(Qualifikationen, other.Qualifikationen)) return false;
		if (!isFieldEqual(PersId, other.PersId)) return false;
		return true;
	}
}
