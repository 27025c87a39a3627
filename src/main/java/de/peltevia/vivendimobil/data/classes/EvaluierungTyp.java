/*
 * Lists the evaluation types with numeric Ids and localized labels; Gson maps the JSON values -1
 * to 3 to the first five constants through @SerializedName.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EvaluierungTyp implements VXDeserializableEnum {
	@SerializedName("-1")
	Alle(-1, R.string.evaluierung_typ_all), 
	@SerializedName("0") 
	GesamtePflegesituation(0, R.string.evaluierung_typ_pflegesituation), 
	@SerializedName("1") 
	Sis(1, R.string.evaluierung_typ_sis), 
	@SerializedName("2") 
	Massnahmenplan(2, R.string.evaluierung_typ_massnahmenplan), 
	@SerializedName("3") 
	EinzelneMassnahme(3, R.string.evaluierung_typ_einzel_massnahme), 
	Domain(1000, R.string.evaluierung_typ_domain), 
	Ziel(1001, R.string.evaluierung_typ_goal);
	
	int textId;
	
	public int Id;

	EvaluierungTyp(int id, int textId) {
		this.Id = id;
		this.textId = textId;
	}
	
	/**
	 * Unknown ids fall back to Alle.
	 */
	public static EvaluierungTyp getById(int id) {
		for (EvaluierungTyp t : EvaluierungTyp.values()) {
			if (t.Id == id)
				return t;
		}
		return Alle;
	}
	
	/**
	 * Exposes Id through VXDeserializableEnum.
	 */
	@Override
	public int getId() {
		return Id;
	}
	
	@Override
	public String toString() {
		return Global.appContext.getString(textId);
	}
}
