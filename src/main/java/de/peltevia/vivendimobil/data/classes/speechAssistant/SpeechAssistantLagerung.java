/*
 * Carries one Lagerung result: an EinsatzZusatz, a free-text bemerkung, a MyDateTime datum, a
 * client id and the SpeechAssistantType. All five values are fixed in the constructor and read
 * through accessors. equals, hashCode and toString each cover all five fields, so two results with
 * the same values compare equal and hash alike.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantLagerung implements SpeechAssistantResult {

    private final EinsatzZusatz einsatzZusatz;
    private final String bemerkung;
    private final MyDateTime datum;
    /**
     * A primitive int, so unlike the other fields it can never be null; any value the caller
     * passes, including 0, is kept as is.
     */
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Object arguments may be null; nothing is validated or copied.
     */
    public SpeechAssistantLagerung(EinsatzZusatz einsatzZusatz, String bemerkung, MyDateTime datum, int klientId, SpeechAssistantType speechAssistantType) {
        this.einsatzZusatz = einsatzZusatz;
        this.bemerkung = bemerkung;
        this.datum = datum;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    public String bemerkung() {
        return bemerkung;
    }

    public MyDateTime datum() {
        return datum;
    }

    public EinsatzZusatz einsatzZusatz() {
        return einsatzZusatz;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantLagerung){
            SpeechAssistantLagerung other = (SpeechAssistantLagerung)o;
            // Compares klientId with == first, then the object fields with Objects.equals, where
            // two nulls match; a null argument or another class returns false.
            return this.klientId == other.klientId && Objects.equals(this.einsatzZusatz, other.einsatzZusatz) && Objects.equals(this.bemerkung, other.bemerkung) && Objects.equals(this.datum, other.datum) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 * klientId and folds in the other hashes with 31 each time; with klientId
        // 2 and every object field null the result is 62 * 31 * 31 * 31 = 1847042.
        return (((31 * klientId + Objects.hashCode(einsatzZusatz)) * 31 + Objects.hashCode(bemerkung)) * 31 + Objects.hashCode(datum)) * 31 + Objects.hashCode(speechAssistantType);
    }

    public int klientId() {
        return klientId;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        EinsatzZusatz einsatzZusatz = this.einsatzZusatz;
        String bemerkung = this.bemerkung;
        MyDateTime datum = this.datum;
        int klientId = this.klientId;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        // klientId is autoboxed to Integer here so it can sit in the Object array beside the other
        // values.
        Object[] values = new Object[]{einsatzZusatz, bemerkung, datum, klientId, speechAssistantType};
        // The order must match values exactly, since the loop pairs them by index.
        String names = "einsatzZusatz;bemerkung;datum;klientId;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantLagerung[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Builds SpeechAssistantLagerung[einsatzZusatz=..., bemerkung=..., datum=...,
            // klientId=..., speechAssistantType=...], with no separator after the last pair.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
