/*
 * Holds the outcome of a group entry: three integer lists, a group report, a map of string report
 * texts and the SpeechAssistantType, all set once in the constructor and read back through
 * accessors. equals, hashCode and toString all walk the same six fields in the same order, so two
 * instances with equal contents compare equal, hash alike and print alike. The lists and the map
 * are kept by reference, so later changes a caller makes to them show through the accessors,
 * equals and hashCode.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.List;
import java.util.Map;
import java.util.Objects;


public final class SpeechAssistantGruppenangebot implements SpeechAssistantResult {

    private final List<Integer> durchgefuehrteStandards;
    private final List<Integer> durchgefuehrteKlienten;
    private final List<Integer> neuHinzugefuegteKlienten;
    private final SpeechAssistantBericht gruppenBericht;
    /**
     * Keys and values are plain strings; nothing here checks which keys are present, and a null
     * map is accepted.
     */
    private final Map<String, String> einzelBerichte;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Stores each argument exactly as given, with no null checks or copies, so any field may be
     * null and its accessor then returns null.
     */
    public SpeechAssistantGruppenangebot(List<Integer> durchgefuehrteStandards, List<Integer> durchgefuehrteKlienten, List<Integer> neuHinzugefuegteKlienten, SpeechAssistantBericht gruppenBericht, Map<String, String> einzelBerichte, SpeechAssistantType speechAssistantType) {
        this.durchgefuehrteStandards = durchgefuehrteStandards;
        this.durchgefuehrteKlienten = durchgefuehrteKlienten;
        this.neuHinzugefuegteKlienten = neuHinzugefuegteKlienten;
        this.gruppenBericht = gruppenBericht;
        this.einzelBerichte = einzelBerichte;
        this.speechAssistantType = speechAssistantType;
    }

    public List<Integer> durchgefuehrteKlienten() {
        return durchgefuehrteKlienten;
    }

    public List<Integer> durchgefuehrteStandards() {
        return durchgefuehrteStandards;
    }

    public Map<String, String> einzelBerichte() {
        return einzelBerichte;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantGruppenangebot){
            SpeechAssistantGruppenangebot other = (SpeechAssistantGruppenangebot)o;
            // A null argument fails the instanceof test and yields false; since the class is
            // final, instanceof admits only this exact class, which keeps equals symmetric.
            // Objects.equals treats two null fields as equal and otherwise defers to the field's
            // own equals.
            return Objects.equals(this.durchgefuehrteStandards, other.durchgefuehrteStandards) && Objects.equals(this.durchgefuehrteKlienten, other.durchgefuehrteKlienten) && Objects.equals(this.neuHinzugefuegteKlienten, other.neuHinzugefuegteKlienten) && Objects.equals(this.gruppenBericht, other.gruppenBericht) && Objects.equals(this.einzelBerichte, other.einzelBerichte) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    public SpeechAssistantBericht gruppenBericht() {
        return gruppenBericht;
    }

    @Override
    public final int hashCode() {
        // Folds the six field hashes left to right with multiplier 31, in the order equals
        // compares them. Objects.hashCode gives 0 for null, so with every field null the result is
        // 0, and with only speechAssistantType set the result is just its hash; int overflow wraps
        // silently.
        return (((((31 * Objects.hashCode(this.durchgefuehrteStandards) + Objects.hashCode(durchgefuehrteKlienten)) * 31 + Objects.hashCode(neuHinzugefuegteKlienten)) * 31 + Objects.hashCode(gruppenBericht)) * 31 + Objects.hashCode(einzelBerichte)) * 31) + Objects.hashCode(speechAssistantType);
    }

    public List<Integer> neuHinzugefuegteKlienten() {
        return neuHinzugefuegteKlienten;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        List<Integer> durchgefuehrteStandards = this.durchgefuehrteStandards;
        List<Integer> durchgefuehrteKlienten = this.durchgefuehrteKlienten;
        List<Integer> neuHinzugefuegteKlienten = this.neuHinzugefuegteKlienten;
        SpeechAssistantBericht gruppenBericht = this.gruppenBericht;
        Map<String, String> einzelBerichte = this.einzelBerichte;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        Object[] values = new Object[]{durchgefuehrteStandards, durchgefuehrteKlienten, neuHinzugefuegteKlienten, gruppenBericht, einzelBerichte, speechAssistantType};
        // Must list the names in the same order as values, because the loop pairs them by index;
        // renaming, adding or reordering a field needs both places changed.
        String names = "durchgefuehrteStandards;durchgefuehrteKlienten;neuHinzugefuegteKlienten;gruppenBericht;einzelBerichte;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantGruppenangebot[");
        // Writes name=value pairs joined by ", " with none after the last, giving
        // SpeechAssistantGruppenangebot[durchgefuehrteStandards=..., ...,
        // speechAssistantType=...]; a null field prints as null.
        for (int i = 0; i < fieldNames.length; i++) {
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
