/*
 * Wraps one Hygiene value together with a SpeechAssistantType as a SpeechAssistantResult, set once
 * in the constructor and read through accessors. equals, hashCode and toString all use both
 * fields, so two results with equal contents behave as the same key in a map or set.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantHygiene implements SpeechAssistantResult {

    private final Hygiene hygiene;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantHygiene(Hygiene hygiene, SpeechAssistantType speechAssistantType) {
        this.hygiene = hygiene;
        this.speechAssistantType = speechAssistantType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantHygiene){
            SpeechAssistantHygiene other = (SpeechAssistantHygiene)o;
            // A null argument fails instanceof and returns false; two null fields count as equal.
            return Objects.equals(this.hygiene, other.hygiene) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(hygiene) + hash(speechAssistantType) with null hashing to 0; for
        // example, a null hygiene leaves only the type's hash.
        return (31 * Objects.hashCode(hygiene)) + Objects.hashCode(speechAssistantType);
    }

    public Hygiene hygiene() {
        return hygiene;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        Hygiene hygiene = this.hygiene;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        Object[] values = new Object[]{hygiene, speechAssistantType};
        String names = "hygiene;speechAssistantType";
        // Splits the names on ';' into an array aligned by index with values, so both must keep
        // the same order.
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantHygiene[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Produces SpeechAssistantHygiene[hygiene=..., speechAssistantType=...], with a
            // separator only between pairs and null printed as null.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
