/*
 * Immutable VivaResults value for one balance entry: an Integer menge, an art text, a MyDateTime,
 * the VivaBilanzierungsTyp (Einfuhr or Ausfuhr) and a bemerkung. Every field may be null and is
 * set once. equals, hashCode and toString each read all five fields in the order menge, art,
 * datum, bilanz, bemerkung.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.Objects;


final public class VivaResultBilanzierung implements VivaResults {
    /**
     * Boxed so that a missing amount can be null. No range or unit is checked here.
     */
    private final Integer menge;
    private final String art;
    private final MyDateTime datum;
    private final VivaBilanzierungsTyp bilanz;
    private final String bemerkung;

    public VivaResultBilanzierung(Integer menge, String art, MyDateTime datum, VivaBilanzierungsTyp bilanz, String bemerkung) {
        this.menge = menge;
        this.art = art;
        this.datum = datum;
        this.bilanz = bilanz;
        this.bemerkung = bemerkung;
    }


    public Integer menge() {
        return menge;
    }

    public String art() {
        return art;
    }

    public MyDateTime datum() {
        return datum;
    }

    public VivaBilanzierungsTyp bilanz() {
        return bilanz;
    }

    public String bemerkung() {
        return bemerkung;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultBilanzierung)) return false;
        VivaResultBilanzierung other = (VivaResultBilanzierung) o;
        // bilanz is an enum constant, so Objects.equals on it comes down to identity. menge is
        // compared by value through Integer.equals.
        return Objects.equals(this.menge, other.menge) && Objects.equals(this.art, other.art) && Objects.equals(this.datum, other.datum) && Objects.equals(this.bilanz, other.bilanz) && Objects.equals(this.bemerkung, other.bemerkung);
    }

    @Override
    public final String toString() {
        Object[] values = {menge, art, datum, bilanz, bemerkung};
        String names = "menge;art;datum;bilanz;bemerkung";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultBilanzierung[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // The hash is built up field by field with factor 31. For example, menge 1 with the other
        // four fields null goes 1, 31, 961, 29791 and ends at 923521. Larger values overflow and
        // wrap in int arithmetic, and equal objects still get equal hashes.
        int result = Objects.hashCode(menge);
        result = result * 31 + Objects.hashCode(art);
        result = result * 31 + Objects.hashCode(datum);
        // An enum's hashCode is its identity hash, so this result is not stable across JVM runs.
        result = result * 31 + Objects.hashCode(bilanz);
        return result * 31 + Objects.hashCode(bemerkung);
    }
}
