/*
 * Wraps one SchmerzProtokoll together with a SpeechAssistantType as a SpeechAssistantResult, both
 * fixed in the constructor and read through accessors. equals, hashCode and toString are all
 * derived from these two fields, so equal contents give equal objects and equal hashes.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantSchmerz implements SpeechAssistantResult {

    private final SchmerzProtokoll schmerz;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Neither argument is checked, so either may be null; the reference is kept as passed.
     */
    public SpeechAssistantSchmerz(SchmerzProtokoll schmerz, SpeechAssistantType speechAssistantType) {
        this.schmerz = schmerz;
        this.speechAssistantType = speechAssistantType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantSchmerz){
            SpeechAssistantSchmerz other = (SpeechAssistantSchmerz)o;
            // A null argument or any other class yields false; the class is final, so instanceof
            // is an exact-class test, and null fields equal null fields.
            return Objects.equals(this.schmerz, other.schmerz) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 31 * hash(schmerz) + hash(speechAssistantType), with null counted as 0; both
        // null gives 0.
        return (31 * Objects.hashCode(schmerz)) + Objects.hashCode(speechAssistantType);
    }

    public SchmerzProtokoll schmerz() {
        return schmerz;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        SchmerzProtokoll schmerz = this.schmerz;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        Object[] values = new Object[]{schmerz, speechAssistantType};
        String names = "schmerz;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantSchmerz[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Pairs names and values by index into SpeechAssistantSchmerz[schmerz=...,
            // speechAssistantType=...], with ", " only between pairs.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
