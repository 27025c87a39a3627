/*
 * Posts each emitted Boolean to the owner's openState via postValue.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SpeechUiOpenCollector(val owner: DaldaroSpeechAssistant) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.openState.postValue(value)
    }
}
