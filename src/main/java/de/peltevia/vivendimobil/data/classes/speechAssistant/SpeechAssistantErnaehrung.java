/*
 * Collects the values of one Ernaehrung entry for a client, namely an EinsatzZusatz, bemerkung,
 * einheitId, verzehrtProzent, menge and ernaehrungsFormId, together with the result type as a
 * SpeechAssistantResult. Every number field except klientId is boxed and may be null, and nothing
 * checks their ranges. equals, hashCode and toString cover all eight fields, so two instances with
 * equal contents act as one key in hash-based collections.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantErnaehrung implements SpeechAssistantResult {
    private final EinsatzZusatz einsatzZusatz;
    private final String bemerkung;
    private final Integer einheitId;
    /**
     * Not limited by the constructor: any Integer, including null, a negative value or one above
     * 100, is stored as given.
     */
    private final Integer verzehrtProzent;
    private final Integer menge;
    private final Integer ernaehrungsFormId;
    /**
     * Primitive, unlike the other ids, so it always holds a value and is compared with == rather
     * than Objects.equals.
     */
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantErnaehrung(
            EinsatzZusatz einsatzZusatz,
            String bemerkung,
            Integer einheitId,
            Integer verzehrtProzent,
            Integer menge,
            Integer ernaehrungsFormId,
            int klientId,
            SpeechAssistantType speechAssistantType) {

        this.einsatzZusatz = einsatzZusatz;
        this.bemerkung = bemerkung;
        this.einheitId = einheitId;
        this.verzehrtProzent = verzehrtProzent;
        this.menge = menge;
        this.ernaehrungsFormId = ernaehrungsFormId;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    public String bemerkung() { return bemerkung; }
    public Integer einheitId() { return einheitId; }
    public EinsatzZusatz einsatzZusatz() { return einsatzZusatz; }
    public Integer ernaehrungsFormId() { return ernaehrungsFormId; }
    public int klientId() { return klientId; }
    public Integer menge() { return menge; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }
    public Integer verzehrtProzent() { return verzehrtProzent; }

    @Override
    public final boolean equals(Object o) {
        // Returns false for null or another class; klientId is checked first, so a mismatch there
        // skips the object comparisons.
        if (o instanceof SpeechAssistantErnaehrung) {
            SpeechAssistantErnaehrung other = (SpeechAssistantErnaehrung) o;
            return klientId == other.klientId
                    && Objects.equals(einsatzZusatz, other.einsatzZusatz)
                    && Objects.equals(bemerkung, other.bemerkung)
                    && Objects.equals(einheitId, other.einheitId)
                    && Objects.equals(verzehrtProzent, other.verzehrtProzent)
                    && Objects.equals(menge, other.menge)
                    && Objects.equals(ernaehrungsFormId, other.ernaehrungsFormId)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds all eight fields with factor 31; changing the order changes every hash but stays
        // consistent with equals. Example: klientId 1, verzehrtProzent 50, everything else null
        // gives 31, 961, 29791, then 29791*31+50=923571, then one more multiplication by 31 for
        // each of the remaining three fields.
        int result = klientId * 31 + Objects.hashCode(einsatzZusatz);
        result = result * 31 + Objects.hashCode(bemerkung);
        result = result * 31 + Objects.hashCode(einheitId);
        result = result * 31 + Objects.hashCode(verzehrtProzent);
        result = result * 31 + Objects.hashCode(menge);
        result = result * 31 + Objects.hashCode(ernaehrungsFormId);
        result = result * 31 + Objects.hashCode(speechAssistantType);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through string concatenation, and EinsatzZusatz contributes
        // its own toString.
        return "SpeechAssistantErnaehrung[einsatzZusatz=" + einsatzZusatz
                + ", bemerkung=" + bemerkung
                + ", einheitId=" + einheitId
                + ", verzehrtProzent=" + verzehrtProzent
                + ", menge=" + menge
                + ", ernaehrungsFormId=" + ernaehrungsFormId
                + ", klientId=" + klientId
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
