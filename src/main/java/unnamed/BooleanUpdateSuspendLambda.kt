/*
 * Suspend callback that stores a Boolean on the view model and posts the same value to observers.
 */
package unnamed

class BooleanUpdateSuspendLambda(val viewModel: DaldaroSpeechAssistant) : suspend (Boolean) -> Unit {
    public override suspend fun invoke(enabled: Boolean) {
        viewModel.sessionStarted = enabled
        viewModel.handsfreeActiveState.postValue(enabled)
    }
}
