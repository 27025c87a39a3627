/*
 * Wraps one Einsatz with the result type as a SpeechAssistantResult; equality, hashing and the
 * string form delegate to the wrapped Einsatz and the type.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantEinsatz implements SpeechAssistantResult {
    private final Einsatz einsatz;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantEinsatz(
            Einsatz einsatz,
            SpeechAssistantType speechAssistantType) {

        this.einsatz = einsatz;
        this.speechAssistantType = speechAssistantType;
    }

    public Einsatz einsatz() { return einsatz; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }

    @Override
    public final boolean equals(Object o) {
        // The result depends on Einsatz.equals; if Einsatz does not override it, two wrappers only
        // match when they hold the same Einsatz instance.
        if (o instanceof SpeechAssistantEinsatz) {
            SpeechAssistantEinsatz other = (SpeechAssistantEinsatz) o;
            return Objects.equals(einsatz, other.einsatz)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode turns null into 0, so a wrapper with both fields null hashes to 0.
        return Objects.hashCode(einsatz) * 31 + Objects.hashCode(speechAssistantType);
    }

    @Override
    public final String toString() {
        return "SpeechAssistantEinsatz[einsatz=" + einsatz
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
