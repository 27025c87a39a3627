/*
 * Holds one Bericht result for a client as final references: the eintrag text, category ids, two
 * nullable flags, a timestamp, the client id and the result type. As a SpeechAssistantResult it
 * can be handled through speechAssistantType() before a caller reads the specific accessors.
 * equals, hashCode and toString cover every field, so two instances with equal contents act as the
 * same key in hash-based collections.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.List;
import java.util.Objects;


public final class SpeechAssistantBericht implements SpeechAssistantResult {
    private final String eintrag;
    /**
     * Stored as the caller's list reference without copying, so later changes to that list also
     * change equals and hashCode of this object.
     */
    private final List<Integer> kategorien;
    /**
     * Boxed flags may be null; equals treats two nulls as equal and hashCode maps null to 0.
     */
    private final Boolean fuerSchicht;
    private final Boolean fuerNotfallblatt;
    private final MyDateTime datum;
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    public SpeechAssistantBericht(
            String eintrag,
            List<Integer> kategorien,
            Boolean fuerSchicht,
            Boolean fuerNotfallblatt,
            MyDateTime datum,
            int klientId,
            SpeechAssistantType speechAssistantType) {

        this.eintrag = eintrag;
        this.kategorien = kategorien;
        this.fuerSchicht = fuerSchicht;
        this.fuerNotfallblatt = fuerNotfallblatt;
        this.datum = datum;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    public MyDateTime datum() { return datum; }
    public String eintrag() { return eintrag; }
    public Boolean fuerNotfallblatt() { return fuerNotfallblatt; }
    public Boolean fuerSchicht() { return fuerSchicht; }
    public List<Integer> kategorien() { return kategorien; }
    public int klientId() { return klientId; }
    @Override
    public SpeechAssistantType speechAssistantType() { return speechAssistantType; }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantBericht) {
            SpeechAssistantBericht other = (SpeechAssistantBericht) o;
            return klientId == other.klientId
                    && Objects.equals(eintrag, other.eintrag)
                    && Objects.equals(kategorien, other.kategorien)
                    && Objects.equals(fuerSchicht, other.fuerSchicht)
                    && Objects.equals(fuerNotfallblatt, other.fuerNotfallblatt)
                    && Objects.equals(datum, other.datum)
                    && Objects.equals(speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares with factor 31, so equal objects get
        // equal hashes; overflow simply wraps. Example: klientId 2 with every other field null
        // gives 62, then 1922, and is multiplied by 31 again at each later step.
        int result = klientId * 31 + Objects.hashCode(eintrag);
        result = result * 31 + Objects.hashCode(kategorien);
        result = result * 31 + Objects.hashCode(fuerSchicht);
        result = result * 31 + Objects.hashCode(fuerNotfallblatt);
        result = result * 31 + Objects.hashCode(datum);
        result = result * 31 + Objects.hashCode(speechAssistantType);
        return result;
    }

    @Override
    public final String toString() {
        return "SpeechAssistantBericht[eintrag=" + eintrag
                + ", kategorien=" + kategorien
                + ", fuerSchicht=" + fuerSchicht
                + ", fuerNotfallblatt=" + fuerNotfallblatt
                + ", datum=" + datum
                + ", klientId=" + klientId
                + ", speechAssistantType=" + speechAssistantType + "]";
    }
}
