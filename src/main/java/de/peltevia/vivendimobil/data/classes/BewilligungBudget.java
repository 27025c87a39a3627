/*
 * BewilligungBudget is one slice of an approval, tied to a Leistung and its own period. It holds
 * gross and net totals, consumption, weekly hours and an optional overhead percentage. Its total
 * takes gross or net from the isBruttoVerfahren field and can add the carried-over BudgetVorher.
 * That total drives the remainder, the overrun check and the budget string. isForLeistung matches
 * a requested Leistung directly or through parents loaded from the Leistung DAO.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import unnamed.AppServices;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Objects;

import unnamed.FilterDefaults;
import unnamed.TextFormatUtils;

public class BewilligungBudget extends Zeitraum implements IBudget {

	private static final long serialVersionUID = 8357457781350144584L;

	public Integer BewilligungId = null;
	public Integer LeistungId = null;
	public BigDecimal BudgetGesamt = BigDecimal.ZERO; // Brutto!
	public BigDecimal BudgetNetto = BigDecimal.ZERO;
	public BigDecimal BudgetVerbr = BigDecimal.ZERO;
	public BigDecimal BudgetVerbrOverhead = BigDecimal.ZERO; // Overhead!
	public BigDecimal Wochenstunden = BigDecimal.ZERO;
	public String Bemerkung = "";
	public Boolean RestVorher = Boolean.FALSE;
	public Boolean RestVorherNeg = Boolean.FALSE;
	public BigDecimal RestProWoche = BigDecimal.ZERO;
	public BigDecimal VerbrProWoche = BigDecimal.ZERO;
	/**
	 * -1 marks a missing overhead percentage; 0 and above count as present.
	 */
	public BigDecimal BudgetOHProzentGesamt = new BigDecimal(-1);
	public BigDecimal BudgetVorher = BigDecimal.ZERO;
	public int WochenbudgetEinheit = BewilligungBudgetWochenEinheit.Stunden.Id;

	/**
	 * A plain flag read by getBudgetGesamt and getWochenstundenNetto; nothing in this class
	 * derives it.
	 */
	public boolean isBruttoVerfahren = false;

	/**
	 * Sorts by LeistungId ascending, then by later AbDatum first. Both LeistungIds are unboxed, so
	 * they must be non-null. A null argument yields -1.
	 */
	@Override
	public int compareTo(ObjectDB another) {
		if (another == null) return -1;

		BewilligungBudget tmp = (BewilligungBudget) another;
		if (this.LeistungId > tmp.LeistungId) return 1;
    	if (this.LeistungId < tmp.LeistungId) return -1;
    	if (tmp.AbDatum.after(this.AbDatum)) return 1;
    	if (tmp.AbDatum.before(this.AbDatum)) return -1;
    	return 0;
	}

	@Override
	public int getBewilligungId() {
		return this.BewilligungId;
	}

	/**
	 * Unknown WochenbudgetEinheit ids fall back to the Stunden label through getById.
	 */
	public String getBudgetEinheit() {
		return BewilligungBudgetWochenEinheit.getById(WochenbudgetEinheit).toString() + ": ";
	}

	/**
	 * Brutto-/Netto-Vorherigen Rest aus, wenn vorgegeben
	 * @return Budget inkl. ggf. vorherigem Rest
	 */
	public BigDecimal getBudgetGesamt() {
		return getBudgetGesamt(true);
	}

	/**
	 * Brutto-/Netto-Vorherigen Rest aus, wenn vorgegeben
	 * @param includeRestVorher
	 * @return Budget inkl. ggf. vorherigem Rest
	 */
	public BigDecimal getBudgetGesamt(boolean includeRestVorher) {
		BigDecimal result = (isBruttoVerfahren) ? BudgetGesamt : BudgetNetto;
		// A carry-over of zero or more is added only with RestVorher, and a negative one only with
		// RestVorherNeg. Example: net 50, BudgetVorher -5 and RestVorherNeg TRUE give 45; with
		// only RestVorher TRUE the total stays 50.
		if (includeRestVorher && ((RestVorher && BudgetVorher.doubleValue() >= 0) || (RestVorherNeg && BudgetVorher.doubleValue() < 0))) {
			result = result.add(BudgetVorher);
		}
		return result;
	}

	/**
	 * Restbudget aus Vorperiode mit Vorzeichen
	 * @return Restbudget (Brutto/Netto) aus Vorperiode
	 */
	public String getBudgetVorherString() {
		// Uses the same flag and sign rules as getBudgetGesamt, rounded half up to two places.
		// Examples: 3.456 gives "+3.46", -2.5 gives "-2.50", and a carry-over that is not counted
		// gives an empty string.
		if (RestVorher && BudgetVorher.doubleValue() >= 0) {
			return "+" + BudgetVorher.setScale(2, BigDecimal.ROUND_HALF_UP);
		} else if (RestVorherNeg && BudgetVorher.doubleValue() < 0) {
			return "" + BudgetVorher.setScale(2, BigDecimal.ROUND_HALF_UP);
		} else return "";
	}
	/**
	 * 
	 * @return Rest-Netto-Budget (gesamt)
	 */
	public BigDecimal getRestNettoBudget() {
		return getBudgetGesamt().subtract(BudgetVerbr);
	}

	/**
	 * @return Wochenbudget für Anzeige
	 */
	public String getWochenBudget() {
		String result = "";
		// The prefix uses the Kuerzel of the Leistung found by external id. The net part is added
		// only when hasOHProzentGesamt is true.
		if (LeistungId != null) {
			Leistung leistung = AppServices.leistungRepository.findByExtId(LeistungId);
			result += leistung.Kuerzel + ": ";
		}
		result += Global.appContext.getString(R.string.bewilligung_brutto, TextFormatUtils.formatDecimal2(Wochenstunden));

		if (hasOHProzentGesamt()) {
			result += " " + Global.appContext.getString(R.string.bewilligung_netto, TextFormatUtils.formatDecimal2(getWochenstundenNetto()));
		}
		return result;
	}

	/**
	 * Full netto hours calculator
	 * @return budget netto of hours
	 */
	public BigDecimal getWochenstundenNetto() {
		// Gross mode without a usable percentage returns -1. A positive percentage gives
		// hours*100/(pct+100); for example 23 hours at 15 give 2300/115 = 20. Otherwise
		// Wochenstunden is returned as it is. new BigDecimal(double) keeps the exact binary value,
		// so the result can carry many digits.
		BigDecimal result = new BigDecimal(-1);
		if (isBruttoVerfahren && ((BudgetOHProzentGesamt == null) || (BudgetOHProzentGesamt.doubleValue() < 0))) {
			return result;
		}

		if ((BudgetOHProzentGesamt != null) && (BudgetOHProzentGesamt.doubleValue() > 0)) {
			double wochenstundenNetto = Wochenstunden.doubleValue() * 100 / (BudgetOHProzentGesamt.doubleValue() + 100);
			result = new BigDecimal(wochenstundenNetto);
		} else {
			result = Wochenstunden;
		}
		return result;
	}

	/**
	 * @return true, wenn ein Overhead-Prozentsatz (>= 0) vorhanden ist
	 */
	public boolean hasOHProzentGesamt() {
		return (BudgetOHProzentGesamt != null) && (BudgetOHProzentGesamt.doubleValue() >= 0);
	}

	// ------------------------------------------------------------------------
	// IBudget
	// ------------------------------------------------------------------------

	@Override
	public BewilligungUeberschreitungType isBudgetUeberschritten(double budgetWirkungLokal, EigenschaftZuordParam fcEigenschaft) {
		// Same cascade as in Bewilligung, but here the total already includes any counted
		// carry-over.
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

	public boolean isForLeistung(Integer leistungId) {
		AbstractGenericDao leistungDao = AppServices.leistungRepository.dao;
    	// Objects.equals also lets a null LeistungId match a null request.
    	if (Objects.equals(this.LeistungId, leistungId)) {
    		return true;
    	} else {
	    	// walk up the parent chain of the requested Leistung
	    	Leistung possibleRequiredLeistung = (Leistung) leistungDao.findById(leistungId);
	    	// Example: request 7 with parent 4, whose ParentId is 0. A budget for 4 matches on the
	    	// first step, while a budget for 9 fails once ParentId 0 ends the walk. A Leistung
	    	// that is not found also ends the walk with false. this.LeistungId must be non-null
	    	// before any parent is compared.
	    	while (possibleRequiredLeistung != null) {
	    		if (possibleRequiredLeistung.ParentId > 0) {
    				if (possibleRequiredLeistung.ParentId == this.LeistungId.intValue()) {
    					return true;
    				} else {
    					possibleRequiredLeistung = (Leistung) leistungDao.findById(possibleRequiredLeistung.ParentId);
    				}
	    		} else {
	    			break;
	    		}
	    	}
	    	return false;
    	}
    }

	@Override
	public String toBudgetString(double budgetWirkungLokal) {
		NumberFormat budgetFormatter = NumberFormat.getNumberInstance();
		budgetFormatter.setMinimumFractionDigits(2);
		budgetFormatter.setMaximumFractionDigits(2);
		StringBuilder result = new StringBuilder();
		result.append(TextFormatUtils.formatPeriodWithTime(this, true, false));
		result.append(" (");
		// The remainder here includes any counted carry-over.
		double remaining = getRestNettoBudget().doubleValue() - budgetWirkungLokal;
		result.append(budgetFormatter.format(remaining));
		result.append(")");
		return result.toString();
	}

	@Override
	public String toString() {
		return toBudgetString(0);
	}
}
