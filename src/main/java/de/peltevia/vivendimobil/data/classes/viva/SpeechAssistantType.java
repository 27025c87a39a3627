/*
 * Speech assistant kinds with fixed int ids 0 to 2. getById scans values() and returns null, not
 * NONE, for any other id.
 */
package de.peltevia.vivendimobil.data.classes.viva;

public enum SpeechAssistantType {
    NONE(0),
    DALDARO(1),
    VIVA(2)
    ;

    public final int id;

    SpeechAssistantType(int id) {
        this.id = id;
    }

    public static SpeechAssistantType getById(int id) {
        for (SpeechAssistantType e : values()) {
            if (e.id == id) return e;
        }
        return null;
    }
}
