/*
 * Bundles an EinsatzZusatz with a timestamp, a client id and the result type as a
 * SpeechAssistantResult of the Bilanzierung kind. Callers can branch on speechAssistantType() and
 * then read the fields through the accessors. equals and hashCode both use all four fields, so
 * instances compare by content rather than identity.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantBilanzierung implements SpeechAssistantResult {
    private final EinsatzZusatz einsatzZusatz;
    private final MyDateTime datum;
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantBilanzierung(
            EinsatzZusatz einsatzZusatz,
            MyDateTime datum,
            int klientId,
            SpeechAssistantType speechAssistantType) {

        this.einsatzZusatz = einsatzZusatz;
        this.datum = datum;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    public MyDateTime datum() { return datum; }
    public EinsatzZusatz einsatzZusatz() { return einsatzZusatz; }
    public int klientId() { return klientId; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantBilanzierung) {
            SpeechAssistantBilanzierung other = (SpeechAssistantBilanzierung) o;
            return klientId == other.klientId
                    && Objects.equals(einsatzZusatz, other.einsatzZusatz)
                    && Objects.equals(datum, other.datum)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds klientId, einsatzZusatz, datum and speechAssistantType with factor 31, a null
        // field counting as 0. Example: klientId 1 with all other fields null gives 31, then 961,
        // then 29791.
        int result = klientId * 31 + Objects.hashCode(einsatzZusatz);
        result = result * 31 + Objects.hashCode(datum);
        result = result * 31 + Objects.hashCode(speechAssistantType);
        return result;
    }

    @Override
    public final String toString() {
        return "SpeechAssistantBilanzierung[einsatzZusatz=" + einsatzZusatz
                + ", datum=" + datum
                + ", klientId=" + klientId
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
