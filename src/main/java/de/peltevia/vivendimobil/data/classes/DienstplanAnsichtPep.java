/*
 * Represents a named roster view with a format type and a list of configuration entries. The two
 * lookups scan Details for entries whose Knz equals the requested type, one returning the first
 * value and the other every match.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.List;

public class DienstplanAnsichtPep extends ObjectDB {

	private static final long serialVersionUID = 6567332357667236771L;

	public String Bezeichnung = "";
	public int FormatTyp = 0;
	
	/**
	 * Starts empty and is never null unless it is reassigned.
	 */
	public List<DienstplanAnsichtDetailPep> Details = new MyArrayList<DienstplanAnsichtDetailPep>(); 

	// Überladen
	public boolean equals(Object obj) { 
		if (!(obj instanceof DienstplanAnsichtPep))
			return false; 
		
		DienstplanAnsichtPep dienstplanAnsichtPep = (DienstplanAnsichtPep) obj;
		
		// Details is part of equality, so two views differ whenever their entry lists differ.
		return super.equals(dienstplanAnsichtPep) 
				&& isFieldEqual(Bezeichnung, dienstplanAnsichtPep.Bezeichnung)
				&& isFieldEqual(FormatTyp, dienstplanAnsichtPep.FormatTyp)
				&& isFieldEqual(Details, dienstplanAnsichtPep.Details);
	}

	/**
	 * Returns InhaltZahl of the first matching entry, or 0 when none matches, so a missing entry
	 * and a stored 0 look the same.
	 */
	public int getDetailInhalt(int detailTyp) {
		for (DienstplanAnsichtDetailPep detail : Details) {
			if (detail.Knz == detailTyp) {
				return detail.InhaltZahl;
			}
		}
		
		return 0;
	}

	
	/**
	 * Builds a new list of all matches in their stored order; it is empty when nothing matches.
	 */
	public List<DienstplanAnsichtDetailPep> getDetailsByTyp(int detailTyp) {
		List<DienstplanAnsichtDetailPep> details = new MyArrayList<DienstplanAnsichtDetailPep>();
		
		for (DienstplanAnsichtDetailPep detail : Details) {
			if (detail.Knz == detailTyp) {
				details.add(detail);
			}
		}
		
		return details;
	}
}
