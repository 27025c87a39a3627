/*
 * VivaResults value holding an eintrag text, a MyDateTime and a list of category strings. The
 * fields are final, but the list is stored and returned as the same reference, so its contents can
 * still change after construction.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.Objects;


final public class VivaResultBericht implements VivaResults {
    private final String eintrag;
    private final MyDateTime datum;
    private final java.util.List<String> kategorien;

    public VivaResultBericht(String eintrag, MyDateTime datum, java.util.List<String> kategorien) {
        this.eintrag = eintrag;
        this.datum = datum;
        // The caller's list object is kept as is. Later changes to it alter equals, hashCode and
        // toString of this instance, which matters once the instance sits in a hash-based
        // collection.
        this.kategorien = kategorien;
    }


    public String eintrag() {
        return eintrag;
    }

    public MyDateTime datum() {
        return datum;
    }

    public java.util.List<String> kategorien() {
        return kategorien;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultBericht)) return false;
        VivaResultBericht other = (VivaResultBericht) o;
        // List equality follows the List contract: same size and equal elements in the same order.
        // The same categories in another order do not match.
        return Objects.equals(this.eintrag, other.eintrag) && Objects.equals(this.datum, other.datum) && Objects.equals(this.kategorien, other.kategorien);
    }

    @Override
    public final String toString() {
        Object[] values = {eintrag, datum, kategorien};
        String names = "eintrag;datum;kategorien";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultBericht[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // Following the List contract, a null list hashes to 0 while an empty list hashes to 1, so
        // the two give different results.
        return (Objects.hashCode(eintrag) * 31 + Objects.hashCode(datum)) * 31 + Objects.hashCode(kategorien);
    }
}
