/*
 * Lists the evaluation states with their numeric Ids.
 */
package de.peltevia.vivendimobil.data.classes;

public enum EvaluierungStatus {
	
	Unbekannt(-1),      
	Geplant(0),         
	Aktuell7Tage(1),    
	Ausstehend(2),      
	Durchgefuehrt(3);
		  
	public int Id;
	
	EvaluierungStatus(int id) {
		this.Id = id;
	}
	
	/**
	 * Unknown ids map to Unbekannt rather than null.
	 */
	public static EvaluierungStatus getById(int _id) {
		for (EvaluierungStatus e : EvaluierungStatus.values()) {
			if (e.Id == _id)
				return e;
		}
		return Unbekannt;
	}
}
