/*
 * Links one SIS value to a client id and a SpeechAssistantType as a SpeechAssistantResult; all
 * three are fixed in the constructor and read through accessors. equals, hashCode and toString are
 * built from the same three fields, so results with equal contents compare equal and hash alike.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

import java.util.Objects;


public final class SpeechAssistantSis implements SpeechAssistantResult {

    private final SIS sis;
    private final int klientId;
    private final SpeechAssistantType speechAssistantType;

    /**
     * Argument order is sis, klientId, type, which differs from SpeechAssistantNotiz; sis and type
     * may be null.
     */
    public SpeechAssistantSis(SIS sis, int klientId, SpeechAssistantType speechAssistantType) {
        this.sis = sis;
        this.klientId = klientId;
        this.speechAssistantType = speechAssistantType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeechAssistantSis){
            SpeechAssistantSis other = (SpeechAssistantSis)o;
            // Compares klientId with == before the object fields; Objects.equals makes two nulls
            // match, and null or another class gives false.
            return this.klientId == other.klientId && Objects.equals(this.sis, other.sis) && Objects.equals(this.speechAssistantType, other.speechAssistantType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (31 * klientId + hash(sis)) * 31 + hash(speechAssistantType); klientId 1 with
        // null sis and type yields 961.
        return (((31 * klientId + Objects.hashCode(sis)) * 31) + Objects.hashCode(speechAssistantType));
    }

    public int klientId() {
        return klientId;
    }

    public SIS sis() {
        return sis;
    }

    @Override
    public SpeechAssistantType speechAssistantType() {
        return speechAssistantType;
    }

    @Override
    public final String toString() {
        SIS sis = this.sis;
        int klientId = this.klientId;
        SpeechAssistantType speechAssistantType = this.speechAssistantType;
        // klientId is autoboxed to Integer here; the array order must stay in step with names.
        Object[] values = new Object[]{sis, klientId, speechAssistantType};
        String names = "sis;klientId;speechAssistantType";
        String[] fieldNames = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder("SpeechAssistantSis[");
        for (int i = 0; i < fieldNames.length; i++) {
            // Builds SpeechAssistantSis[sis=..., klientId=..., speechAssistantType=...], with no
            // trailing separator.
            builder.append(fieldNames[i]).append("=").append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
