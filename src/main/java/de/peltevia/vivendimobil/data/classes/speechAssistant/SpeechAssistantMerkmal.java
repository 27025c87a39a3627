/*
 * Wraps one KlientMerkmal together with a SpeechAssistantType as a SpeechAssistantResult, both set
 * in the constructor and exposed through accessors. equals, hashCode and toString all rely on
 * exactly these two fields, so instances with equal contents compare equal and hash to the same
 * value.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantMerkmal implements SpeechAssistantResult {

    private final KlientMerkmal merkmal;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Either argument may be null; the references are stored unchanged.
     */
    public SpeechAssistantMerkmal(KlientMerkmal merkmal, SpeechAssistantType speechAssistantType) {
        this.merkmal = merkmal;
        this.speechAssistantType = speechAssistantType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantMerkmal){
            SpeechAssistantMerkmal other = (SpeechAssistantMerkmal)o;
            // Returns false for null or any other class; since the class is final, instanceof
            // matches only this class, and Objects.equals treats two null fields as equal.
            return Objects.equals(this.merkmal, other.merkmal) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Evaluates 31 * hash(merkmal) + hash(speechAssistantType), with null contributing 0; for
        // instance, a null type leaves 31 times the merkmal hash.
        return (31 * Objects.hashCode(merkmal)) + Objects.hashCode(speechAssistantType);
    }

    public KlientMerkmal merkmal() {
        return merkmal;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        KlientMerkmal merkmal = this.merkmal;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        Object[] values = new Object[]{merkmal, speechAssistantType};
        String names = "merkmal;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantMerkmal[");
        for (int i = 0; i < fieldNames.length; i++) {
            builder.append(fieldNames[i]).append("=").append(values[i]);
            // Joins the pairs with ", " except after the last, giving
            // SpeechAssistantMerkmal[merkmal=..., speechAssistantType=...].
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
