package unnamed

import android.app.Activity

import kotlin.coroutines.Continuation

/**
 * The step Flow.onEach runs for each value of the speech profile's close flow: the hosting
 * screen is closed. The continuation argument is the slot of the coroutine the caller may hand
 * in; it is not kept.
 */
class TextChangeCollector(
    private val screen: Activity,
    private val owner: Any?,
    continuation: Continuation<Unit>?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        screen.finish()
    }
}
