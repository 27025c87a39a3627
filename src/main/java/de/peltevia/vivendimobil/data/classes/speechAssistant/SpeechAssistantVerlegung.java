/*
 * Carries a Verlegung together with a SpeechAssistantType as one immutable SpeechAssistantResult,
 * a type that SpeechAssistentInterface.notifyObservers accepts. Both fields are final and set once
 * in the constructor. equals, hashCode and toString all read the same two fields in the same
 * order, so instances behave as plain values.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


final public class SpeechAssistantVerlegung implements SpeechAssistantResult {
    private final Verlegung verlegung;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantVerlegung(Verlegung verlegung, SpeechAssistantType speechAssistantType) {
        this.verlegung = verlegung;
        this.speechAssistantType = speechAssistantType;
    }


    public Verlegung verlegung() {
        return verlegung;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make the comparison asymmetric.
        if (!(o instanceof SpeechAssistantVerlegung)) return false;
        SpeechAssistantVerlegung other = (SpeechAssistantVerlegung) o;
        return Objects.equals(this.verlegung, other.verlegung) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
    }

    @Override
    public final String toString() {
        Object[] values = {verlegung, speechAssistantType};
        String names = "verlegung;speechAssistantType";
        // The names literal is never empty, so split always yields exactly two names, and these
        // are paired by index with values. A new field has to go into both arrays at the same
        // position.
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantVerlegung[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // Objects.hashCode gives 0 for null, so an instance with both fields null hashes to 0.
        return Objects.hashCode(verlegung) * 31 + Objects.hashCode(speechAssistantType);
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }
}
