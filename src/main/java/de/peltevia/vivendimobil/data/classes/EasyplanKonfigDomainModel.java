/*
 * Names a configuration model with its number and links it to a config set through KonfigSetId.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanKonfigDomainModel extends ObjectDB{
	private static final long serialVersionUID = 5318513848016228756L;

	public Integer KonfigSetId;
	public String Bezeichnung;
	public Integer Nummer;
	
	public EasyplanKonfigDomainModel(){
		super();
	}
}
