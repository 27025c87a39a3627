/*
 * Immutable VivaResults value holding klientId, name and bereichId, each of which may be null. All
 * three are compared, hashed and printed in that same order.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import java.util.Objects;


final public class VivaResultContextChange implements VivaResults {
    private final Integer klientId;
    private final String name;
    private final Integer bereichId;

    public VivaResultContextChange(Integer klientId, String name, Integer bereichId) {
        this.klientId = klientId;
        this.name = name;
        this.bereichId = bereichId;
    }


    public Integer klientId() {
        return klientId;
    }

    public String name() {
        return name;
    }

    public Integer bereichId() {
        return bereichId;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof VivaResultContextChange)) return false;
        VivaResultContextChange other = (VivaResultContextChange) o;
        // The Integer fields are compared by value through Integer.equals, not by reference.
        // Separately boxed ids outside the small-value cache therefore still match.
        return Objects.equals(this.klientId, other.klientId) && Objects.equals(this.name, other.name) && Objects.equals(this.bereichId, other.bereichId);
    }

    @Override
    public final String toString() {
        Object[] values = {klientId, name, bereichId};
        String names = "klientId;name;bereichId";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("VivaResultContextChange[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // An Integer hashes to its value. For example, klientId 5, name null and bereichId 2 gives
        // (5*31+0)*31+2 = 4807.
        return (Objects.hashCode(klientId) * 31 + Objects.hashCode(name)) * 31 + Objects.hashCode(bereichId);
    }
}
