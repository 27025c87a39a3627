/*
 * Search targets, each tied to a fixed integer index. getTypeByIndex scans all values linearly and
 * falls back to UNBEKANNT for any index that is not listed; both -1 and 7 yield UNBEKANNT.
 */
package de.peltevia.vivendimobil.sync.classes;

public enum SearchType {
	KONTAKE(0),
	KOSTENTRAEGER(1),
	CONTACTSET(2),
	KLIENTEN(3),
	MITARBEITER(4),
	UNBEKANNT(-1);
	
	private int index;
	
	SearchType(int index)
	{
		this.index = index;
	}
	
	public static SearchType getTypeByIndex(int index) {
		SearchType[] allTypes = SearchType.values();
		for(SearchType type : allTypes) {
			if(type.index == index) {
				return type;
			}
		}
		
		return SearchType.UNBEKANNT;
	}
	
	public int getIndex() {
		return index;
	}
}
