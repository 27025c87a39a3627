/*
 * Immutable VivaResults value describing an absence by a start MyDateTime, an end MyDateTime and a
 * free-text bemerkung. The constructor stores its arguments as given, with no null check and no
 * check that abDatum comes before bisDatum. equals, hashCode and toString all use the three fields
 * in one order.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.Objects;


final public class VivaResultAbwesenheit implements VivaResults {
    private final MyDateTime abDatum;
    private final MyDateTime bisDatum;
    private final String bemerkung;

    public VivaResultAbwesenheit(MyDateTime abDatum, MyDateTime bisDatum, String bemerkung) {
        this.abDatum = abDatum;
        this.bisDatum = bisDatum;
        this.bemerkung = bemerkung;
    }


    public MyDateTime abDatum() {
        return abDatum;
    }

    public MyDateTime bisDatum() {
        return bisDatum;
    }

    public String bemerkung() {
        return bemerkung;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultAbwesenheit)) return false;
        VivaResultAbwesenheit other = (VivaResultAbwesenheit) o;
        // The date fields compare through MyDateTime's own equals, and a null field matches only
        // null.
        return Objects.equals(this.abDatum, other.abDatum) && Objects.equals(this.bisDatum, other.bisDatum) && Objects.equals(this.bemerkung, other.bemerkung);
    }

    @Override
    public final String toString() {
        Object[] values = {abDatum, bisDatum, bemerkung};
        String names = "abDatum;bisDatum;bemerkung";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultAbwesenheit[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // For example, abDatum null, bisDatum hashing to 3 and bemerkung null gives (0*31+3)*31+0
        // = 93.
        return (Objects.hashCode(abDatum) * 31 + Objects.hashCode(bisDatum)) * 31 + Objects.hashCode(bemerkung);
    }
}
