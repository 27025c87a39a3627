/*
 * Common result type whose one required accessor is its SpeechAssistantType.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;

public interface SpeechAssistantResult {

    SpeechAssistantType speechAssistantType();
}
