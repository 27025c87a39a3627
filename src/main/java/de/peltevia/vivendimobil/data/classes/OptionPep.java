/*
 * Plain serializable record of a type code and two integers, with one named type constant.
 */
package de.peltevia.vivendimobil.data.classes;

public class OptionPep  extends ObjectDB {
	private static final long serialVersionUID = -7979702337946311564L;
	public static final int Einschraenkung= 1;	public int Typ;
	public int Num1;
	public int Num2;

}
