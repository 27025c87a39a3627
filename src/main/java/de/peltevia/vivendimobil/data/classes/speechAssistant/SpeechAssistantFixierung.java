/*
 * Wraps one FixierungProtokoll with the result type as a SpeechAssistantResult, so it can travel
 * alongside the other result classes and be recognized by speechAssistantType(). Equality and
 * hashing come from these two fields only.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantFixierung implements SpeechAssistantResult {
    private final FixierungProtokoll fixierung;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantFixierung(
            FixierungProtokoll fixierung,
            SpeechAssistantType speechAssistantType) {

        this.fixierung = fixierung;
        this.speechAssistantType = speechAssistantType;
    }

    public FixierungProtokoll fixierung() { return fixierung; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantFixierung) {
            SpeechAssistantFixierung other = (SpeechAssistantFixierung) o;
            // Compared via Objects.equals, so equality follows FixierungProtokoll.equals and two
            // null protocols count as equal.
            return Objects.equals(fixierung, other.fixierung)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with factor 31; example: a protocol hash of 5 and a null type give
        // 5*31+0=155.
        return Objects.hashCode(fixierung) * 31 + Objects.hashCode(speechAssistantType);
    }

    @Override
    public final String toString() {
        // Embeds the FixierungProtokoll's own toString, or "null" when the field is null.
        return "SpeechAssistantFixierung[fixierung=" + fixierung
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
