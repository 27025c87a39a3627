/*
 * Bewilligung holds an approval with its own period, overall gross and net totals, consumption
 * figures and a Budgets list that splits it by Leistung and sub-period. isBruttoVerfahren decides
 * whether the gross or the net figure applies. getBudgetGesamt passes that choice on to the
 * remainder, the overrun check and the display strings. Lookups by day scan Budgets in list order
 * and let each entry test the date and the Leistung. Display text comes from Android string
 * resources through Global.appContext, which must be set first.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Comparator;

import unnamed.ShapeAndTextUtils;
import unnamed.TextFormatUtils;

public class Bewilligung extends Zeitraum implements IBudget, Comparator<Bewilligung> {

	private static final long serialVersionUID = -5000247677464142289L;
	/**
	 * Bit in the OptionGesamtBudget mask. When it is set, getBudgetAufteilungForDateAndLeistung
	 * shows only the overall figures, even when there are several budgets.
	 */
	public static final  int  OPTION_GESAMT_BUDGET_NUR_GESAMT = 2;

	public Integer KlientId = null;
	public Integer KostentraegerId = null;
	public MyDateTime BewilligtAm = new MyDateTime();
	public int BewStatus = 0;
	public int Einheiten  = 0; // 0=ZEIT
	public BigDecimal BudgetGesamt = BigDecimal.ZERO;		// Brutto!
	public BigDecimal BudgetNetto = BigDecimal.ZERO;		// Netto!
	public BigDecimal BudgetVerbr = BigDecimal.ZERO;
	public BigDecimal BudgetVerbrOverhead = BigDecimal.ZERO; // Overhead!
	public String Kommentar = "";
	public String Aktenzeichen = "";
	public BigDecimal RestProWoche = BigDecimal.ZERO;
	public Boolean OverheadsAutomatisch = Boolean.FALSE;
	public BigDecimal VerbrProWoche = BigDecimal.ZERO;
	public int OptionGesamtBudget = 0; //bitmaske
	public String Kennung = "";

	public MyArrayList<BewilligungBudget> Budgets = new MyArrayList<BewilligungBudget>();

	/**
	 * Status values 0 and 2 count as invalid; every other value is accepted.
	 */
	public boolean checkStateValid() {
		return (this.BewStatus != 0) && (this.BewStatus != 2);
	}

	/**
	 * True only when the day lies inside this approval, the status is valid and some budget with a
	 * Leistung covers the day and matches leistungId directly or through its parents. The loop
	 * stops at the first hit.
	 */
	public boolean checkLeistungValid(Integer leistungId, MyDateTime timePoint) {
		boolean result = false;
		if (includesDay(timePoint)) {
			for (BewilligungBudget budget : Budgets) {
				// Budgets without a LeistungId are skipped, because isForLeistung unboxes the
				// budget's LeistungId while it walks the parents.
				if (budget.LeistungId != null && checkStateValid() && budget.includesDay(timePoint) && budget.isForLeistung(leistungId)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	@Override
	public int compare(Bewilligung lhs, Bewilligung rhs) {
		return (lhs.BisDatum.getDateTime()).compareTo(rhs.BisDatum
				.getDateTime());
	}
	
	/**
	 * Natural order puts a later AbDatum first, while the compare method above sorts ascending by
	 * BisDatum. A null argument yields -1, and any ObjectDB that is not a Bewilligung makes the
	 * cast throw ClassCastException.
	 */
	@Override
	public int compareTo(ObjectDB another) {
		if (another == null) return -1;

		Bewilligung tmp = (Bewilligung) another;
    	if (tmp.AbDatum.after(this.AbDatum)) return 1;
    	if (tmp.AbDatum.before(this.AbDatum)) return -1;
    	return 0;
	}
	
	@Override
	public int getBewilligungId() {
		return this.externalId;
	}

	/**
	 * Returns the first entry in list order that covers the day and matches the Leistung, or null
	 * if none does. Unlike checkLeistungValid, it checks neither the status nor a missing
	 * LeistungId.
	 */
	public BewilligungBudget getBudgetByDateAndLeistung(MyDateTime day, Integer leistungId) {
		for (BewilligungBudget budget: Budgets) {
			if (budget.includesDay(day) && budget.isForLeistung(leistungId)) {
				return budget;
			}
		}
		return null;
	}

	/**
	 * 
	 * @return Gesamtbudget (netto oder brutto)
	 */
	public BigDecimal getBudgetGesamt() {
		return (isBruttoVerfahren()) ? BudgetGesamt : BudgetNetto;
	}

	/**
	 * 
	 * @return Rest-Netto-Budget (gesamt)
	 */
	public BigDecimal getRestNettoBudget() {
		// Subtracts consumption from whichever total getBudgetGesamt picked, so in gross mode the
		// result is gross. Example: 120 minus BudgetVerbr 45 gives 75.
		return getBudgetGesamt().subtract(BudgetVerbr);
	}

	/**
	 * If a second budget also covers today, the scan stops and returns the multiple-budget
	 * message. If no budget covers today, the no-budget message is returned. Exactly one match
	 * delegates to that budget.
	 */
	public String getWochenBudget() {
		MyDateTime currentDate = MyDateTime.getCurrentDateTime();
		BewilligungBudget currentBudget = null;

		for (BewilligungBudget itemBudget: Budgets) {
			if (itemBudget.includesDay(currentDate)) {
				if (currentBudget != null) {
					return Global.appContext.getString(R.string.bewilligung_multiple_active_budget);
				} else {
					currentBudget = itemBudget;
				}
			}
		}
		return (currentBudget == null) ? Global.appContext.getString(R.string.bewilligung_no_active_budget) : currentBudget.getWochenBudget();
	}

	/**
	 * Liefert im Gegensatz zu getWochenBudget nur die Einheit, wenn nur ein Budget am heutigen Tag aktiv!
	 * @return Einheit (Minuten/Stunden)
	 */
	public String getWochenBudgetEinheit() {
		MyDateTime currentDate = MyDateTime.getCurrentDateTime();
		BewilligungBudget currentBudget = null;

		for (BewilligungBudget itemBudget: Budgets) {
			if (itemBudget.includesDay(currentDate)) {
				if (currentBudget != null) {
					return "";
				} else {
					currentBudget = itemBudget;
				}
			}
		}
		return (currentBudget == null) ? "" : currentBudget.getBudgetEinheit();
	}

	/**
	 * Kennzeichen, ob sich die Budgetangaben für die Bewilligung auf Netto- oder Brutto-Budget beziehen!
	 */
	public boolean isBruttoVerfahren() {
		// The null check keeps the Boolean from unboxing null. Gross mode needs the TRUE flag and
		// also a negative BudgetNetto; with TRUE and BudgetNetto 0 the net figure still applies.
		return (OverheadsAutomatisch != null) && OverheadsAutomatisch && (BudgetNetto.floatValue() < 0);
	}

	// ------------------------------------------------------------------------
	// IBudget
	// ------------------------------------------------------------------------

	@Override
	public BewilligungUeberschreitungType isBudgetUeberschritten(double budgetWirkungLokal, EigenschaftZuordParam fcEigenschaft) {
		// The checks run from most to least severe and the first match wins. First, stored
		// consumption over the total; then consumption plus the local effect over the total; then
		// two warning tests, which run only when fcEigenschaft carries an IntValue.
		boolean budgetWarnung = (fcEigenschaft != null && fcEigenschaft.IntValue != null);

		double budget = getBudgetGesamt().doubleValue();
		double verbrauch = BudgetVerbr.doubleValue();
		if (verbrauch > budget) {
			return BewilligungUeberschreitungType.UEBERSCHRITTEN;
		}
		double verbrauchGesamt = budgetWirkungLokal + verbrauch;
		if (verbrauchGesamt > budget) {
			return BewilligungUeberschreitungType.UEBERSCHRITTEN_NUR_LOKAL;
		}
		if (budgetWarnung) {
			// Example: total 100, BudgetVerbr 70, local effect 20. The sum is 90, which is not
			// over 100. A factor of 0.8 from getIntValueAsPercent gives a limit of 80, so 70
			// passes but 90 returns WARN_NUR_LOKAL.
			double budgetLimit = budget * fcEigenschaft.getIntValueAsPercent();
			if (verbrauch  > budgetLimit) {
				return BewilligungUeberschreitungType.WARN;
			}
			if (verbrauchGesamt  > budgetLimit) {
				return BewilligungUeberschreitungType.WARN_NUR_LOKAL;
			}
		}
		return BewilligungUeberschreitungType.NICHT_UEBERSCHRITTEN;
	}

	public boolean isZeitbasiert() {
		return (this.Einheiten == 0);
	}

	@Override
	public String toBudgetString(double budgetWirkungLokal) {
		// Shows the period, then the remainder minus the local effect in parentheses with exactly
		// two decimals in the default locale. Example: remainder 75 and local effect 10.5 give
		// (64.50).
		NumberFormat budgetFormatter = NumberFormat.getNumberInstance();
		budgetFormatter.setMinimumFractionDigits(2);
		budgetFormatter.setMaximumFractionDigits(2);
		StringBuilder result = new StringBuilder();
		result.append(TextFormatUtils.formatPeriodWithTime(this, true, false));
		result.append(" (");
		double remaining = getRestNettoBudget().doubleValue() - budgetWirkungLokal;
		result.append(budgetFormatter.format(remaining));
		result.append(")");
		return result.toString();
	}

	@Override
	public String toString() {
		return toBudgetString(0);
	}

	public String getBudgetAufteilungForDateAndLeistung(MyDateTime day, int leistungId) {
		BewilligungBudget leistungsBudget = getBudgetByDateAndLeistung(day, leistungId);
		NumberFormat budgetFormatter = NumberFormat.getNumberInstance();
		budgetFormatter.setMinimumFractionDigits(2);
		budgetFormatter.setMaximumFractionDigits(2);
		StringBuilder unitBuilder = new StringBuilder(" ");
		String unitAppendix = (isZeitbasiert()) ?
			ShapeAndTextUtils.appendStringResource(Global.appContext, R.string.bewilligung_hour,
			unitBuilder) :
			ShapeAndTextUtils.appendStringResource(Global.appContext, R.string.bewilligung_einheit,
			unitBuilder);
		// One budget, or the NUR_GESAMT bit, gives the overall text, which uses the BudgetGesamt
		// field itself. Several budgets plus a match give the overall and per-Leistung remainders.
		// Otherwise, including an empty list without the bit, the result is an empty string.
		if (Budgets.size() == 1 || TextFormatUtils.hasFlags(this.OptionGesamtBudget, OPTION_GESAMT_BUDGET_NUR_GESAMT)) {
			return Global.appContext.getString(R.string.bewilligung_budget_gesamt,
					budgetFormatter.format(this.BudgetGesamt.doubleValue()),
					unitAppendix,
					budgetFormatter.format(getRestNettoBudget()),
					unitAppendix);
		} else if (Budgets.size() > 1 && leistungsBudget != null) {
			return Global.appContext.getString(R.string.bewilligung_budget_rest,
					budgetFormatter.format(getRestNettoBudget()),
					unitAppendix,
					budgetFormatter.format(leistungsBudget.getRestNettoBudget()),
					unitAppendix);
		} else {
			return "";
		}
	}
}
