/*
 * Immutable VivaResults value with two strings, kategorie_art and bemerkung. Both drive equals,
 * hashCode and toString, in that order.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import java.util.Objects;


final public class VivaResultHygiene implements VivaResults {
    private final String kategorie_art;
    private final String bemerkung;

    public VivaResultHygiene(String kategorie_art, String bemerkung) {
        this.kategorie_art = kategorie_art;
        this.bemerkung = bemerkung;
    }


    public String kategorie_art() {
        return kategorie_art;
    }

    public String bemerkung() {
        return bemerkung;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultHygiene)) return false;
        VivaResultHygiene other = (VivaResultHygiene) o;
        // The comparison is per field and String equality is case-sensitive, so ("a", "b") does
        // not equal ("b", "a") or ("A", "b").
        return Objects.equals(this.kategorie_art, other.kategorie_art) && Objects.equals(this.bemerkung, other.bemerkung);
    }

    @Override
    public final String toString() {
        Object[] values = {kategorie_art, bemerkung};
        String names = "kategorie_art;bemerkung";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultHygiene[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // Field order matters here too. Field hashes 1 and 2 give 1*31+2 = 33, while swapped they
        // give 2*31+1 = 63. A null field contributes 0.
        return Objects.hashCode(kategorie_art) * 31 + Objects.hashCode(bemerkung);
    }
}
