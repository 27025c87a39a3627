package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.graphics.Color;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.text.DecimalFormat;

import unnamed.MiscUtilHelpers;

public class AssessmentEvaluation extends ObjectDB implements Serializable{
	private static final long serialVersionUID = -502829686691812475L;

	/**
	 * "#.##" keeps at most two decimals and drops trailing zeros, so 3.0 formats as "3" and 2.456
	 * as "2.46". The decimal separator follows the default locale.
	 */
	public static DecimalFormat scoreFormat = new DecimalFormat("#.##");

	public int Order;
	public int FormulaId;
	public Double Min = null, Max = null;
	public int ParentId;
	public String Name;
	public boolean ShowPoints;
	public boolean IsRisk;
	public int Infoscore;
	public String ColorHex;

	/**
	 * Without a score, Name is returned unchanged and still contains the %Punkte placeholder.
	 */
	private String getName(Double score){
		if(score == null)
			return Name;

		String scoreText = scoreFormat.format(score);

		return Name.replaceAll("%Punkte", scoreText);
	}

	private String getScorePostfix(Double score){
		if(score == null)
			return "";

		// Only exactly 1.0 takes the singular text. A score such as 0.999 still takes the plural
		// text, even though it formats as "1".
		if(score == 1d){
			return Global.appContext.getString(R.string.assessment_eval_1_punkt);
		} else {
			return Global.appContext.getString(R.string.assessment_eval_n_punkte, scoreFormat.format(score));
		}
	}

	/**
	 * Orders by Infoscore ascending and nothing else, so a result of 0 does not mean equals() is
	 * true. Other ObjectDB types fall back to the base ordering.
	 */
	@Override
	public int compareTo(ObjectDB o) {
		if(!(o instanceof AssessmentEvaluation))
			return super.compareTo(o);

		return Double.compare(this.Infoscore, ((AssessmentEvaluation)o).Infoscore);
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssessmentEvaluation)) return false;

		AssessmentEvaluation other = (AssessmentEvaluation)o;

		return super.equals(o) &&
				isFieldEqual(this.ParentId, other.ParentId) &&
				isFieldEqual(this.FormulaId, other.FormulaId) &&
				isFieldEqual(this.Min, other.Min) &&
				isFieldEqual(this.Max, other.Max) &&
				isFieldEqual(this.Name, other.Name) &&
				isFieldEqual(this.ShowPoints, other.ShowPoints) &&
				isFieldEqual(this.IsRisk, other.IsRisk) &&
				isFieldEqual(this.Infoscore, other.Infoscore) &&
				isFieldEqual(this.ColorHex, other.ColorHex) &&
				isFieldEqual(this.Order, other.Order);
	}

	/**
	 * Night mode is decided by the theme resource. parseColor throws on a null or malformed
	 * ColorHex.
	 */
	public int getColor(Context context){
		boolean isNightMode = Global.nightMode;
		isNightMode = context.getResources().getBoolean(R.bool.themeNightMode);
		if(isNightMode){
			int color = Color.parseColor(ColorHex);
			// Opaque black would not show on a dark background, so it becomes white. Every other
			// colour passes through unchanged.
			if(color == Color.BLACK)
				return Color.WHITE;
			return color;
		}
		return Color.parseColor(ColorHex);
	}

	/**
	 * Nimmt den Wert der Antwort als Grundlage und ersetzt in {@link #Name} dann <b>%Punkte</b> durch den Punktwert.
	 * Ist {@link #ShowPoints} gesetzt, wird zusätzlich noch <b>(x Punkt/e)</b> hinter {@link #Name} gefügt.
	 * @param questionScore der Punktwert
	 * @return den String
	 */
	public String getDisplayString(Double questionScore) {
		return ShowPoints ? MiscUtilHelpers.concatFourStrings(getName(questionScore), " (", getScorePostfix(questionScore), ")"):
					getName(questionScore);
	}

	/**
	 * Nimmt den Wert der Antwort als Grundlage und ersetzt in {@link #Name} dann <b>%Punkte</b> durch den Punktwert.<br/>
	 * Ignoriert dabei das {@link #ShowPoints}-Flag.
	 */
	public String getScoreRange(Double questionScore) {
		return getName(questionScore);
	}

	/**
	 * Dient als Ergänzung zu {@link #getScoreRange(Double)} und stellt nur den Punktwert dar.
	 */
	public String getScoreValue(Double questionScore) {
		return getScorePostfix(questionScore);
	}
}
