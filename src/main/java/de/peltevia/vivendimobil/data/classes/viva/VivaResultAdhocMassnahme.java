/*
 * Immutable VivaResults value that holds only the bezeichnung string. Equality, hash and string
 * form depend on that one field alone.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import java.util.Objects;


final public class VivaResultAdhocMassnahme implements VivaResults {
    private final String bezeichnung;

    public VivaResultAdhocMassnahme(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }


    public String bezeichnung() {
        return bezeichnung;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultAdhocMassnahme)) return false;
        VivaResultAdhocMassnahme other = (VivaResultAdhocMassnahme) o;
        return Objects.equals(this.bezeichnung, other.bezeichnung);
    }

    @Override
    public final String toString() {
        Object[] values = {bezeichnung};
        String names = "bezeichnung";
        // With a single name and no ";", split returns a one-element array, so the loop adds no
        // separator. The result is "VivaResultAdhocMassnahme[bezeichnung=...]", and a null value
        // prints as "null".
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultAdhocMassnahme[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // Equal to the String hash of bezeichnung, or 0 when it is null.
        return Objects.hashCode(bezeichnung);
    }
}
