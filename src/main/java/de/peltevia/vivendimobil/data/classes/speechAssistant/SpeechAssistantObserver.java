/*
 * A single-method callback that receives a SpeechAssistantResult and returns a boolean.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

@FunctionalInterface
public interface SpeechAssistantObserver {

    boolean onResult(SpeechAssistantResult result);
}
