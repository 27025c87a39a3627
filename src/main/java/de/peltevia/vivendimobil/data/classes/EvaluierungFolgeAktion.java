/*
 * Lists the follow-up actions after an evaluation, each with a numeric Id and a string resource
 * used as its text.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EvaluierungFolgeAktion {

	Fortsetzen(1, R.string.planung_massnahme_evaluierung_aktion_normal), 
	FortsetzenUndBearbeiten(2, R.string.planung_massnahme_evaluierung_aktion_bearbeiten), 
	Beenden(3, R.string.planung_massnahme_evaluierung_aktion_beenden);
	
	public int Id;
			  
	int textId;
	
	EvaluierungFolgeAktion(int id, int textId) {
		this.Id = id;
		this.textId = textId;
	}
	
	/**
	 * Unknown ids fall back to Fortsetzen rather than null.
	 */
	public static EvaluierungFolgeAktion getById(int id) {
		for (EvaluierungFolgeAktion a : EvaluierungFolgeAktion.values()) {
			if (a.Id == id)
				return a;
		}
		return Fortsetzen;
	}
	
	/**
	 * Needs Global.appContext to resolve the text resource.
	 */
	@Override
	public String toString() {
		return Global.appContext.getString(textId);
	}
}
