/*
 * Stores one option of a configuration set: Option holds a code such as THEMENFELD_OHNE_BEZUG, and
 * Num1, Num2, Str1 and Reihenfolge carry its values. The EasyplanDomainElement constructor reads
 * this option and treats Num1 equal to 1 as enabled.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanKonfigSetOption extends ObjectDB{
private static final long serialVersionUID = 7983454236311729730L;

	public int KonfigSetId;
	public int Option = 0;
	public Integer Num1 = null;
	public Integer Num2 = null;
	public Integer Reihenfolge = null;
	public String Str1 = "";
	
	public static int PLANUNG_AUS_STANDARD = 2;
	public static int STANDARD_OHNE_BEZUG = 10;
	// Option fuer Massnahmen ohne Themenfeld
	public static int THEMENFELD_OHNE_BEZUG = 11;
	
	public EasyplanKonfigSetOption(){
		super();
	}
	
	
}
