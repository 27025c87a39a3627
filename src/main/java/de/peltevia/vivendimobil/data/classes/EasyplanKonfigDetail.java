/*
 * Holds one detail entry of a configuration element; DetailType stores an id that
 * EasyplanKonfigDetailType.getById maps to a constant.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanKonfigDetail extends ObjectDB{
	private static final long serialVersionUID = 4484012192723651158L;

	public int KonfigElementId;			// Mussfeld
	public Integer DetailType;			// siehe EasyplanKonfigDetailType
	public Integer Num1;
	public Integer Num2;
	
	public EasyplanKonfigDetail(){
		super();
	}
	
	
}
