/*
 * Maps detail type ids to constants; getById scans the values in order and returns Ungueltig for
 * unknown ids, so 23 gives MassZeitplan and 5 gives Ungueltig.
 */
package de.peltevia.vivendimobil.data.classes;

public enum EasyplanKonfigDetailType {
	Ungueltig(0), 
	Tag(1), 
	MassZeitplan(23);
	
	public int Id;
	
	EasyplanKonfigDetailType(int id) {
		this.Id = id;
	}
	
	public static EasyplanKonfigDetailType getById(int id) {
		for (EasyplanKonfigDetailType typ : EasyplanKonfigDetailType.values()) { 
	        if (typ.Id == id)
	            return typ; 
		}
		return Ungueltig;
	}
}
