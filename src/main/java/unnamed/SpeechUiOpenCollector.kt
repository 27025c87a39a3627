package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SpeechUiOpenCollector(val owner: SpeechButtonViewModel) : FlowCollector<Boolean> {
    /**
     * postValue lets emits from a background coroutine update speechUiOpen.
     */
    override suspend fun emit(value: Boolean) {
        owner.speechUiOpen.postValue(value)
    }
}
