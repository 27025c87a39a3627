/*
 * Contract for a speech assistant that attaches to a BaseActivity at a given position and reads
 * the current Klient and Einsatz through Suppliers. It passes each SpeechAssistantResult to
 * registered observers and exposes its open state as LiveData.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;

import unnamed.BaseActivity;

public interface SpeechAssistentInterface {
    LiveData<Boolean> isOpen();
    void init();
    void closeApp();
    void detach(BaseActivity activity);
    boolean isInitialized();
    void attach(BaseActivity activity, float x, int y);
    void setUserContext(BaseActivity activity, Supplier<Klient> klient, Supplier<Einsatz> einsatz);
    void addObserver(SpeechAssistantObserver observer);
    void removeObserver(SpeechAssistantObserver observer);
    boolean notifyObservers(SpeechAssistantResult result);
}
