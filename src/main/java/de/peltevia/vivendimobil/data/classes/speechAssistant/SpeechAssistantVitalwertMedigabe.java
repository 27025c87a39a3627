/*
 * Immutable SpeechAssistantResult holding a Vitalwert, a Double anzahl and the
 * SpeechAssistantType. All three fields take part in equals, hashCode and toString, always in the
 * order vitalwert, anzahl, speechAssistantType.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


final public class SpeechAssistantVitalwertMedigabe implements SpeechAssistantResult {
    private final Vitalwert vitalwert;
    /**
     * Boxed Double, so it may be null. This class enforces no range or sign on it.
     */
    private final Double anzahl;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantVitalwertMedigabe(Vitalwert vitalwert, Double anzahl, SpeechAssistantType speechAssistantType) {
        this.vitalwert = vitalwert;
        this.anzahl = anzahl;
        this.speechAssistantType = speechAssistantType;
    }


    public Vitalwert vitalwert() {
        return vitalwert;
    }

    public Double anzahl() {
        return anzahl;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SpeechAssistantVitalwertMedigabe)) return false;
        SpeechAssistantVitalwertMedigabe other = (SpeechAssistantVitalwertMedigabe) o;
        // anzahl is compared with Double.equals. Under that rule NaN equals NaN, but 0.0 and -0.0
        // differ, so a value of -0.0 does not match 0.0.
        return Objects.equals(this.vitalwert, other.vitalwert) && Objects.equals(this.anzahl, other.anzahl) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
    }

    @Override
    public final String toString() {
        Object[] values = {vitalwert, anzahl, speechAssistantType};
        String names = "vitalwert;anzahl;speechAssistantType";
        String[] fields = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantVitalwertMedigabe[");
        for (int i = 0; i < fields.length; i++) {
            builder.append(fields[i]).append("=").append(values[i]);
            if (i != fields.length - 1) builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    final public int hashCode() {
        // The hash is folded left to right with factor 31. For example, vitalwert hashing to 1,
        // anzahl null and a type hashing to 2 gives (1*31+0)*31+2 = 963. Overflow wraps in int
        // arithmetic, and equal objects still get equal hashes.
        return (Objects.hashCode(vitalwert) * 31 + Objects.hashCode(anzahl)) * 31 + Objects.hashCode(speechAssistantType);
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }
}
