/*
 * Wraps one Inkontinenz value together with a SpeechAssistantType as a SpeechAssistantResult; both
 * are fixed in the constructor and exposed through accessors. equals, hashCode and toString are
 * built from the same two fields, so equal contents mean equal objects and equal hashes.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantInkontinenz implements SpeechAssistantResult {

    private final Inkontinenz inkontinenz;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Accepts null for either argument; nothing is checked or copied.
     */
    public SpeechAssistantInkontinenz(Inkontinenz inkontinenz, SpeechAssistantType speechAssistantType) {
        this.inkontinenz = inkontinenz;
        this.speechAssistantType = speechAssistantType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantInkontinenz){
            SpeechAssistantInkontinenz other = (SpeechAssistantInkontinenz)o;
            // Null or any other class returns false; because the class is final, the instanceof
            // test matches only this class, and Objects.equals lets null fields match each other.
            return Objects.equals(this.inkontinenz, other.inkontinenz) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(inkontinenz) + hash(speechAssistantType), with 0 for null; both
        // null gives 0.
        return (31 * Objects.hashCode(inkontinenz)) + Objects.hashCode(speechAssistantType);
    }

    public Inkontinenz inkontinenz() {
        return inkontinenz;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        Inkontinenz inkontinenz = this.inkontinenz;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        Object[] values = new Object[]{inkontinenz, speechAssistantType};
        String names = "inkontinenz;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantInkontinenz[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Pairs names and values by index, giving SpeechAssistantInkontinenz[inkontinenz=...,
            // speechAssistantType=...] with ", " only between pairs.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
