package de.peltevia.vivendimobil.sync.classes;

public class WebApiDetail {

	/**
	 * Code der Vivendi Detailmeldung. 
	 */
	public int Code;
	/**
	 * Platzhalter der zum Code passen.
	 */
	public Object[] Parameters;
	
}
