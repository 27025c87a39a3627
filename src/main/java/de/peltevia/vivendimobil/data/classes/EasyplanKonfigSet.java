/*
 * Holds a configuration set's name, a Bereiche string and an IstGueltig flag, as a plain data
 * record.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanKonfigSet extends ObjectDB{
private static final long serialVersionUID = 7983454236311729730L;

	public String Bezeichnung;					// Name
	public String Bereiche;
	public boolean IstGueltig;
	
	public EasyplanKonfigSet(){
		super();
	}
	
	
}
