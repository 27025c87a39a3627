/*
 * Bundles a Vitalwert with a SpeechAssistantType into an immutable SpeechAssistantResult. equals,
 * hashCode and toString all use both fields in the same order, so two separately built instances
 * with equal fields compare equal.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


final public class SpeechAssistantVitalwert implements SpeechAssistantResult {
    private final Vitalwert vitalwert;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantVitalwert(Vitalwert vitalwert, SpeechAssistantType speechAssistantType) {
        this.vitalwert = vitalwert;
        this.speechAssistantType = speechAssistantType;
    }


    public Vitalwert vitalwert() {
        return vitalwert;
    }

    @Override
    public final boolean equals(Object o) {
        // Returns false for null and for any other result type, even one holding an equal
        // Vitalwert and type.
        if (!(o instanceof SpeechAssistantVitalwert)) return false;
        SpeechAssistantVitalwert other = (SpeechAssistantVitalwert) o;
        return Objects.equals(this.vitalwert, other.vitalwert) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
    }

    @Override
    public final String toString() {
        Object[] values = {vitalwert, speechAssistantType};
        String names = "vitalwert;speechAssistantType";
        // The output has the form "SpeechAssistantVitalwert[vitalwert=...,
        // speechAssistantType=DALDARO]". The ", " goes only between entries because the last index
        // skips it.
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantVitalwert[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // A null field contributes 0. For example, vitalwert null and a type hashing to 7 gives
        // 0*31+7 = 7.
        return Objects.hashCode(vitalwert) * 31 + Objects.hashCode(speechAssistantType);
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }
}
