/*
 * Carries a free-text note for one client: the inhalt string, the SpeechAssistantType and a client
 * id, all fixed in the constructor. equals, hashCode and toString all use the three fields, so two
 * notes with the same text, type and id are equal and hash alike.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantNotiz implements SpeechAssistantResult {

    private final String inhalt;
    private final SpeechAssistantType speechAssistantType;
    private final int klientId;

    /**
     * Argument order is inhalt, type, klientId, which toString also follows; inhalt may be null or
     * empty.
     */
    public SpeechAssistantNotiz(String inhalt, SpeechAssistantType speechAssistantType, int klientId) {
        this.inhalt = inhalt;
        this.speechAssistantType = speechAssistantType;
        this.klientId = klientId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantNotiz){
            SpeechAssistantNotiz other = (SpeechAssistantNotiz)o;
            // Checks the int id with == first, then text and type with Objects.equals, where nulls
            // match; a null argument or another class gives false.
            return this.klientId == other.klientId && Objects.equals(this.inhalt, other.inhalt) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calculates (31 * klientId + hash(inhalt)) * 31 + hash(speechAssistantType); with
        // klientId 1 and both other fields null this gives 961.
        return (((31 * klientId + Objects.hashCode(inhalt)) * 31) + Objects.hashCode(speechAssistantType));
    }

    public String inhalt() {
        return inhalt;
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
        String inhalt = this.inhalt;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        int klientId = this.klientId;
        // klientId is autoboxed so it fits into the Object array; the array order must match
        // names.
        Object[] values = new Object[]{inhalt, speechAssistantType, klientId};
        String names = "inhalt;speechAssistantType;klientId";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantNotiz[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Produces SpeechAssistantNotiz[inhalt=..., speechAssistantType=..., klientId=...], a
            // null text printing as null.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
