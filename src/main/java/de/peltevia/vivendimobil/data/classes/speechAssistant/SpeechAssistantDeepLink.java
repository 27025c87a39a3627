/*
 * Carries a DeepLinkDestination, the client id it applies to and the result type as a
 * SpeechAssistantResult; instances compare and hash by all three fields.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantDeepLink implements SpeechAssistantResult {
    /**
     * Not checked by the constructor, so it may be null or NONE, the fallback getByValue gives for
     * unknown keys.
     */
    private final DeepLinkDestination dest;
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantDeepLink(
            DeepLinkDestination dest,
            int klientId,
            SpeechAssistantType speechAssistantType) {

        this.dest = dest;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    public DeepLinkDestination dest() { return dest; }
    public int klientId() { return klientId; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantDeepLink) {
            SpeechAssistantDeepLink other = (SpeechAssistantDeepLink) o;
            return klientId == other.klientId
                    && Objects.equals(dest, other.dest)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: klientId 3 with dest and type null gives 3*31+0=93, then 93*31+0=2883; enum
        // hash codes are identity based, so with a non-null dest the result can differ between
        // runs.
        int result = klientId * 31 + Objects.hashCode(dest);
        result = result * 31 + Objects.hashCode(speechAssistantType);
        return result;
    }

    @Override
    public final String toString() {
        return "SpeechAssistantDeepLink[dest=" + dest
                + ", klientId=" + klientId
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
