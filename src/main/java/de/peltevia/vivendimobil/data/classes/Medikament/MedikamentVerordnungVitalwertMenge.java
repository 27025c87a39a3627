/*
 * Maps two vital values to a medication quantity for a medication order, optionally per period.
 * Wert1 and Wert2 hold the values as text. The getZahlWert methods turn them into numbers, and
 * compareTo sorts entries by those numbers, while compareZeitraum orders entries by period. clone
 * gives a field-by-field copy, including the ids and ModFlag.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.Comparator;

import unnamed.AppHelper;
import unnamed.SortComparator;

public class MedikamentVerordnungVitalwertMenge extends ObjectDB {

    private static final long serialVersionUID = -255822475227061216L;
    @SerializedName("MediVerordId")
    public Integer MedikamentVerordId = null; // Foreign Key

    public int VitalwertTyp = 0;
    public String Wert1 = "";
    public String Wert2 = "";
    public Integer Zeitraum = null;

    @SerializedName("MedikamentMengeAsDecimal")
    public double Menge = 0.0d;

    /**
     * Returns null for an empty value. For VitalwertTyp 1, a value like "140/90" is reduced to
     * "140" before AppHelper.parseDoubleOrFraction parses it.
     */
    public Double getZahlWert1() {
        String wert = this.Wert1;
        // Bei Typ 1 zaehlt nur der Teil vor dem "/"
        if (this.VitalwertTyp == 1 && !TextUtils.isEmpty(wert)) {
            wert = wert.split("/")[0];
        }
        return !TextUtils.isEmpty(wert) ? AppHelper.parseDoubleOrFraction(wert) : null;
    }

    /**
     * Same rule as getZahlWert1, applied to Wert2.
     */
    public Double getZahlWert2() {
        String wert = this.Wert2;
        if (this.VitalwertTyp == 1 && !TextUtils.isEmpty(wert)) {
            wert = wert.split("/")[0];
        }
        return !TextUtils.isEmpty(wert) ? AppHelper.parseDoubleOrFraction(wert) : null;
    }

    public static int compareByZeitraum(MedikamentVerordnungVitalwertMenge t0, MedikamentVerordnungVitalwertMenge t1) {
        return compareZeitraum(t0, t1);
    }

    /**
     * Entries without a period sort after those with one: 2 against null gives -1, null against
     * null gives 0, and two periods compare numerically.
     */
    private static int compareZeitraum(MedikamentVerordnungVitalwertMenge left, MedikamentVerordnungVitalwertMenge right) {
        if (left.Zeitraum == null) return right.Zeitraum == null ? 0 : 1;
        if (right.Zeitraum == null) return -1;
        return left.Zeitraum.compareTo(right.Zeitraum);
    }

    public static Comparator<MedikamentVerordnungVitalwertMenge> getZeitraumComparator() {
        return new SortComparator(15);
    }


    public MedikamentVerordnungVitalwertMenge() {
        super();
    }

    /**
     * Builds a new instance and copies each field, ids and ModFlag included, so the copy keeps the
     * same identity values as the source.
     */
    @Override
    public MedikamentVerordnungVitalwertMenge clone() {
        MedikamentVerordnungVitalwertMenge result = new MedikamentVerordnungVitalwertMenge();

        result.externalId = this.externalId;
        result.ext_id = this.ext_id;
        result.ModFlag = this.ModFlag;

        result.MedikamentVerordId = this.MedikamentVerordId;
        result.VitalwertTyp = this.VitalwertTyp;
        result.Wert1 = this.Wert1;
        result.Wert2 = this.Wert2;
        result.Zeitraum = this.Zeitraum;
        result.Menge = this.Menge;

        return result;
    }

    /**
     * Objects of another type compare as equal. A missing Wert1 counts as Integer.MIN_VALUE and a
     * missing Wert2 as Integer.MAX_VALUE. The first values decide unless both sides lack Wert1 and
     * at least one has Wert2; then the second values decide. Example: Wert1 "10" against none
     * gives 1, while two entries without Wert1 and with Wert2 5 and 8 give -1.
     */
    @Override
    public int compareTo(ObjectDB o) {
        if (!(o instanceof MedikamentVerordnungVitalwertMenge)) return 0;
        MedikamentVerordnungVitalwertMenge other = (MedikamentVerordnungVitalwertMenge) o;
        double value1 = Integer.MIN_VALUE;
        Double zahlWert1 = this.getZahlWert1();
        if (zahlWert1 != null) value1 = this.getZahlWert1();
        double otherValue1 = Integer.MIN_VALUE;
        if (other.getZahlWert1() != null) otherValue1 = other.getZahlWert1();

        double value2 = Integer.MAX_VALUE;
        Double zahlWert2 = this.getZahlWert2();
        if (zahlWert2 != null) value2 = this.getZahlWert2();
        double otherValue2 = Integer.MAX_VALUE;
        if (other.getZahlWert2() != null) otherValue2 = other.getZahlWert2();

        boolean bothWert1Null = other.getZahlWert1() == null && this.getZahlWert1() == null;
        if ((other.getZahlWert2() == null && this.getZahlWert2() == null) || !bothWert1Null)
            return Double.compare(value1, otherValue1);
        else
            return Double.compare(value2, otherValue2);
    }

}
