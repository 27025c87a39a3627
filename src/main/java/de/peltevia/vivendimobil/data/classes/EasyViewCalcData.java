/*
 * Holds one calculated key figure with planned, actual and trend values as BigDecimal, a
 * calculation timestamp, an icon and the underlying EasyViewData list. The getters for the three
 * values return them as German-formatted text through formatNumber.
 */
package de.peltevia.vivendimobil.data.classes;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EasyViewCalcData extends ObjectDB {

	private static final long serialVersionUID = -2531182049098430058L;

	public int Typ = 0;
	public int MandantId = 0;
	public MyDateTime Datum = new MyDateTime();
	public MyDateTimeSeconds BerechnetAm = new MyDateTimeSeconds();
	public BigDecimal Tendenz = new BigDecimal(0.0);
	public BigDecimal Soll = new BigDecimal(0.0);
	public BigDecimal Ist = new BigDecimal(0.0);
	public int Icon = 0;

	public List<EasyViewData> EasyViewDataList = new ArrayList<EasyViewData>();

	/**
	 * Defaults come from ProgrammKonfig.eKombi and Country.eDE.
	 */
	public int BereichKonfig = ProgrammKonfig.eKombi.getValue();
	public int BereichLaenderKennung = Country.eDE.getValue();

	// Sonstige Funktionen
	public String formatNumber(BigDecimal value) {
		if (value == null) {
			value = new BigDecimal(0.0);
		}

		// Locale.GERMANY uses a comma decimal separator and dot grouping, and at least two
		// fraction digits are shown: 1234.5 becomes 1.234,50.
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(Locale.GERMANY);
		numberFormatter.setMinimumFractionDigits(2);

		return numberFormatter.format(value);
	}

	// Getter, welche direkt die Zahl formatieren
	public String getTendenz() {
		return formatNumber(Tendenz);
	}

	public String getSoll() {
		return formatNumber(Soll);
	}

	public String getIst() {
		return formatNumber(Ist);
	}
}
