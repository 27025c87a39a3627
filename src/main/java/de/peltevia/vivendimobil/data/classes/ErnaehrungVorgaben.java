/*
 * Holds one diet specification as plain fields, keeping Menge and MengeFluessig as text, and
 * presents itself by its Name.
 */
package de.peltevia.vivendimobil.data.classes;

public class ErnaehrungVorgaben extends ObjectDB {
	
	public static final int ABWEICHEND_ART_GETRAENK  = 1;
	public static final int ABWEICHEND_ART_INFUSION  = 17;
	
	public  String                       Name             = "";
	public  String                       Zeitraum         = "";
	public  MyDateTime                   UhrzeitAb        = null;
	public  MyDateTime                   UhrzeitBis       = null;
	
	public  String                       Menge            = "";
	public  String                       MengeEinheit     = "";
	public  String                       Bezeichnung      = "";
	public  String                       Was              = "";
	public  String                       Form             = "";
	public  int                          Wozu             = -1;
	public  String                       MengeFluessig    = "";
	public  String                       Kostform         = "";
	
	public ErnaehrungVorgaben() {
	}
	
	/**
	 * Returns only Name, so any text rendering of this object shows just the name, which is an
	 * empty string by default.
	 */
	@Override
	public String toString() {
		return Name;
	};
}
